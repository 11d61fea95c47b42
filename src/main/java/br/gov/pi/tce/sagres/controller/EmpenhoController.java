/*
 * Drives the empenho data window. As the user types each code, the lookup methods store the
 * matching unidade orçamentária, função, subfunção, programa and ação in fields and return a
 * description or a warning for the screen. validateEntity(String) then uses those fields, the
 * chosen classification and the empenho's fonte de recurso to find the dotação, links it, and
 * checks the value, the bean constraints, the dotação balance and the number's uniqueness. The
 * lookups must run before validation, because getDotacao reads only the stored fields.
 * validarObrigatoriedadeProcedimentoLicitatorio is a separate check that also normalizes the
 * stored number.
 */
package br.gov.pi.tce.sagres.controller;

import br.gov.pi.tce.sagres.entity.v2024.Acao;
import br.gov.pi.tce.sagres.entity.v2024.CodigoFuncao;
import br.gov.pi.tce.sagres.entity.v2024.CodigoSubFuncao;
import br.gov.pi.tce.sagres.entity.v2024.Dotacao;
import br.gov.pi.tce.sagres.entity.v2024.Empenho;
import br.gov.pi.tce.sagres.entity.v2024.Programa;
import br.gov.pi.tce.sagres.entity.v2024.TipoAcao;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeOrcamentaria;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utilssagres.UtilsSagres;

import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Query;


/**
 * Controlador da janela de dados do empenho (CadDadosEmpenho): a dotação é achada pelos códigos que o usuário
 * digita (U.O., função, subfunção, programa, ação) e pela despesa (classificação) escolhida.
 */
public class EmpenhoController extends ControllerTCE<Empenho> {

    /**
     * These five fields hold the result of the last lookup of each code and are the only source of
     * those filters in getDotacao. A lookup that finds nothing stores null and overwrites any
     * earlier match.
     */
    private UnidadeOrcamentaria unidadeOrcamentaria;

    private CodigoFuncao funcao;

    private CodigoSubFuncao subFuncao;

    private Programa programa;

    private Acao acao;

    public Empenho getEmpenho() {
        return getEntidade();
    }

    public void setEmpenho(Empenho empenho) {
        setEntidade(empenho);
    }

    /** Novo empenho: da UG e da competência atuais, do ano da competência. */
    @Override
    public void initialize() {
        super.initialize();
        // getDotacao and numeroRepetido both filter by this year, which is taken from the current
        // UG's reference year.
        getEntidade().setAno(Principal.unidadeGestora.getAnoReferencia());
    }

    /**
     * Liga a dotação da despesa (classificação) escolhida ao empenho e valida o empenho.
     *
     * @return as críticas, uma por linha, ou null quando não há nenhuma
     */
    public String validateEntity(String despesa) {
        Empenho empenho = getEntidade();
        String criticas = "";
        // When no dotação matches, setDotacao(null) follows, so the empenho loses any dotação it
        // had before instead of keeping a stale one.
        Dotacao dotacao = getDotacao(despesa);
        if (dotacao == null) {
            criticas += "Não existe dotação com a U.O., a função, a subfunção, o programa, a ação, a despesa e a fonte de recurso informados.\n";
        }
        empenho.setDotacao(dotacao);
        // Only a value that is present is checked here; a null value is not flagged by this
        // method.
        if (empenho.getValorEmpenho() != null && empenho.getValorEmpenho().signum() <= 0) {
            criticas += "O valor do empenho deve ser maior que zero.\n";
        }
        String hValidator = validateEntity();
        // Lookup, value and constraint critiques are collected before returning, so the user sees
        // them together. The balance and number checks below run only when none were found, which
        // also means dotacao is non-null from here on.
        if (!criticas.isEmpty() || hValidator != null) {
            return juntarCriticas(criticas, hValidator);
        }
        // Applies only to a new empenho. Balance = the dotação's updated value minus
        // UtilsSagres.getTotalUtilizado for that dotação. Example: an updated value of 10,000 with
        // 7,500 used leaves 2,500, so 3,000 is rejected and 2,500 passes, since compareTo must be
        // greater than zero. An edited empenho skips this check.
        if (isNovo() && empenho.getValorEmpenho().compareTo(dotacao.getValorAtualizado()
                .subtract(UtilsSagres.getTotalUtilizado(getEntityManager(), dotacao.getIdDotacao()))) > 0) {
            criticas += "O valor do empenho ultrapassa o saldo da dotação.\n";
        }
        // Uniqueness is per year and per the dotação's unidade orçamentária, so the same number
        // may appear in another U.O. or year.
        if (numeroRepetido(empenho, dotacao)) {
            criticas += "Já existe um empenho com este número no ano e na unidade orçamentária.\n";
        }
        // Returns null as the "no critiques" signal, the same convention validateEntity() uses.
        return criticas.isEmpty() ? null : criticas;
    }

    private Dotacao getDotacao(String despesa) {
        Empenho empenho = getEntidade();
        List<Dotacao> dotacoes = getEntityManager().createQuery("select d from Dotacao d where d.ano = :ano"
                + " and d.unidadeOrcamentaria = :uo and d.codigoFuncao = :funcao and d.codigoSubfuncao = :subFuncao"
                + " and d.programa = :programa and d.acao = :acao and d.classificacao = :despesa"
                + " and d.tipoFonteRecurso = :fonte and d.periodoFonteRecurso = :periodo")
                .setParameter("ano", empenho.getAno()).setParameter("uo", unidadeOrcamentaria)
                .setParameter("funcao", funcao).setParameter("subFuncao", subFuncao)
                .setParameter("programa", programa).setParameter("acao", acao).setParameter("despesa", despesa)
                .setParameter("fonte", empenho.getTipoFonteRecurso()).setParameter("periodo", empenho.getPeriodoFonteRecurso())
                .getResultList();
        // When several dotações match, the first row returned is used; the query has no ordering,
        // so which one is not fixed.
        return dotacoes.isEmpty() ? null : dotacoes.get(0);
    }

    private boolean numeroRepetido(Empenho empenho, Dotacao dotacao) {
        // For an edited empenho, its own id is excluded so it does not count against itself; a new
        // one has no id yet. registroDuplicado interprets the count.
        Query q = getEntityManager().createQuery("select count(e) from Empenho e where e.ano = :ano"
                + " and e.numeroEmpenho = :numero and e.dotacao.unidadeOrcamentaria = :uo"
                + (isNovo() ? "" : " and e.idEmpenhos <> " + empenho.getIdEmpenhos()))
                .setParameter("ano", empenho.getAno()).setParameter("numero", empenho.getNumeroEmpenho())
                .setParameter("uo", dotacao.getUnidadeOrcamentaria());
        return registroDuplicado(q);
    }

    /**
     * O número do procedimento licitatório (gravado só com os dígitos: número e ano) e a modalidade de licitação
     * são informados juntos.
     *
     * @return as críticas, ou "" quando não há nenhuma
     */
    public String validarObrigatoriedadeProcedimentoLicitatorio(Empenho empenho) {
        String numero = empenho.getNumeroLicitatorioProcedimento();
        // Keeps only the digits, so "012/2024" becomes "0122024"; null, or text without digits,
        // becomes "".
        numero = numero == null ? "" : numero.replaceAll("\\D", "");
        // Writes the normalized number back, with null in place of "". This changes the entity
        // even when the method then returns a critique.
        empenho.setNumeroLicitatorioProcedimento(numero.isEmpty() ? null : numero);
        // The modality and the number must be present together or absent together. Only the first
        // mismatch found produces a message.
        if (empenho.getTipoModalidadeLicitacao() != null && numero.isEmpty()) {
            return "O número do procedimento licitatório é obrigatório para a modalidade de licitação informada.\n";
        }
        if (empenho.getTipoModalidadeLicitacao() == null && !numero.isEmpty()) {
            return "Informe o tipo de licitação do procedimento licitatório.\n";
        }
        return "";
    }

    /** @return a descrição da unidade orçamentária da UG com o número, ou o aviso de que não existe */
    public String getUnidadeOrcamentaria(String numero) {
        // Searches only within the current UG. The result is kept for getDotacao, and a miss
        // returns the warning instead of a description.
        unidadeOrcamentaria = primeiro(getEntityManager().createQuery("select u from UnidadeOrcamentaria u"
                + " where u.numeroUnidadeOrcamentaria = :numero and u.unidadeGestora = :ug")
                .setParameter("numero", numero).setParameter("ug", Principal.unidadeGestora));
        return unidadeOrcamentaria == null ? "Unidade orçamentária não cadastrada." : unidadeOrcamentaria.getDescricao();
    }

    public String getFuncao(String numero) {
        // Função and subfunção are not filtered by UG and are matched numerically: inteiro turns "
        // 04 " into 4, and text that does not parse is bound as null.
        funcao = primeiro(getEntityManager().createQuery("select f from CodigoFuncao f where f.numero = :numero")
                .setParameter("numero", inteiro(numero)));
        return funcao == null ? "Função não cadastrada." : funcao.getDescricao();
    }

    public String getSubFuncao(String numero) {
        subFuncao = primeiro(getEntityManager().createQuery("select s from CodigoSubFuncao s where s.numero = :numero")
                .setParameter("numero", inteiro(numero)));
        return subFuncao == null ? "Subfunção não cadastrada." : subFuncao.getDescricao();
    }

    public String getPrograma(String numero) {
        // Programa is looked up within the current UG and matched by the number as typed.
        programa = primeiro(getEntityManager().createQuery("select p from Programa p"
                + " where p.numeroPrograma = :numero and p.unidadeGestora = :ug")
                .setParameter("numero", numero).setParameter("ug", Principal.unidadeGestora));
        return programa == null ? "Programa não cadastrado." : programa.getDescricao();
    }

    public String getAcao(String numero, TipoAcao tipoAcao) {
        // The ação must also match the chosen TipoAcao, so the same number under another type is
        // reported as not registered.
        acao = primeiro(getEntityManager().createQuery("select a from Acao a"
                + " where a.numero = :numero and a.tipoAcao = :tipoAcao and a.unidadeGestora = :ug")
                .setParameter("numero", numero).setParameter("tipoAcao", tipoAcao).setParameter("ug", Principal.unidadeGestora));
        return acao == null ? "Ação não cadastrada para o tipo de ação informado." : acao.getDescricao();
    }

    private static <E> E primeiro(Query query) {
        // setMaxResults(1) fetches at most one row, and an empty result gives null. The caller's
        // assignment fixes E, through an unchecked conversion.
        List<E> lista = query.setMaxResults(1).getResultList();
        return lista.isEmpty() ? null : lista.get(0);
    }

    private static Integer inteiro(String numero) {
        try {
            // Trimming first means surrounding spaces do not break the parse. Empty or non-numeric
            // text raises NumberFormatException, which becomes null instead of propagating.
            return Integer.valueOf(numero.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
