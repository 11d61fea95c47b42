/*
 * Exercises the import, export and validation screens against the shared test database. The main
 * test records two budget allocations and two revenues, snapshots them as text rows, exports them
 * to a temporary folder, deletes them, imports them back and requires identical rows. It then
 * moves one allocation to another UG and checks that a second export leaves it out. Another test
 * writes a hand-built revenue file with one bad line and checks that the whole file is rejected.
 * The last test blanks a value and checks the validation report; limpar removes every table these
 * tests fill after each one.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import static br.gov.pi.tce.sagres.TesteSagres.abrirTela;
import static br.gov.pi.tce.sagres.TesteSagres.apagar;
import static br.gov.pi.tce.sagres.TesteSagres.campo;
import static br.gov.pi.tce.sagres.TesteSagres.clicar;
import static br.gov.pi.tce.sagres.TesteSagres.consulta;
import static br.gov.pi.tce.sagres.TesteSagres.digitar;
import static br.gov.pi.tce.sagres.TesteSagres.fechar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.TesteSagres;
import br.gov.pi.tce.sagres.entity.v2024.Acao;
import br.gov.pi.tce.sagres.entity.v2024.Dotacao;
import br.gov.pi.tce.sagres.entity.v2024.Orcamento;
import br.gov.pi.tce.sagres.entity.v2024.Programa;
import br.gov.pi.tce.sagres.entity.v2024.ReceitaOrcamentaria;
import br.gov.pi.tce.sagres.entity.v2024.TipoFonteRecurso;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeOrcamentaria;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.importacao.ArquivoIntermediario;
import br.gov.pi.tce.sagres.utils.ControllerTCE;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OpeImportacaoTest {

    /**
     * Selects every exported attribute as plain values, ordered by classification, so the lists
     * taken before and after the round trip compare element by element regardless of generated
     * ids.
     */
    private static final String DOTACOES = "select d.ano, d.orcamento.ano, d.unidadeOrcamentaria.numeroUnidadeOrcamentaria,"
            + " d.codigoFuncao.numero, d.codigoSubfuncao.numero, d.programa.numeroPrograma, d.acao.numero, d.codigoTipoAcao.numero,"
            + " d.periodoFonteRecurso.numero, d.tipoFonteRecurso.numeroDetalhamento, d.codigoElementoDespesa.numero, d.classificacao,"
            + " d.valorOrcado, d.valorAtualizado, d.valorUtilizado, d.unidadeGestora.codigoUG, d.mesReferencia from Dotacao d order by d.classificacao";

    /**
     * Ordering by value is stable because the two revenues carry distinct amounts (1500.25 and
     * 250.00).
     */
    private static final String RECEITAS = "select r.codigoReceitaOrcamentaria.numero, r.tipoReceitaLancada.numero, r.valorLancamento,"
            + " r.unidadeGestoraAdm.numeroUGAdm, r.periodoFonteRecurso.numero, r.tipoFonteRecurso.numeroDetalhamento, r.mesReferencia"
            + " from ReceitaOrcamentaria r order by r.valorLancamento";

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @After
    public void limpar() {
        // Dotacao and ReceitaOrcamentaria are removed first because allocations point at the
        // action, program, budget unit and budget deleted after them.
        for (String entidade : new String[] {"Dotacao", "ReceitaOrcamentaria", "Acao", "Programa", "UnidadeOrcamentaria", "Orcamento"}) {
            apagar(entidade);
        }
    }

    @Test
    public void exportaRemoveELeDeVoltaOsMesmosRegistros() throws Exception {
        cadastrar();
        List<String> dotacoes = linhas(DOTACOES);
        List<String> receitas = linhas(RECEITAS);
        OpeExportacao exportacao = abrirTela("jMIGerarInformacoesTCE", "Exportação dos dados para o TCE");
        digitar(exportacao, "jTFPasta", pasta.getRoot().getPath());
        clicar(exportacao, "jBtExportar");
        fechar(exportacao);
        // Only the two record tables are emptied; the budget, unit, program and action stay so the
        // import can resolve the codes in the files back to existing rows.
        apagar("Dotacao");
        apagar("ReceitaOrcamentaria");

        String resultado = importar();

        // The reported totals are the sums of the recorded amounts: 1000.00 + 2000.00 = 3.000,00
        // and 1500.25 + 250.00 = 1.750,25.
        assertTrue(resultado, resultado.contains("Dotações (Dotacao.txt): 2 registro(s) gravado(s), total 3.000,00"));
        assertTrue(resultado, resultado.contains("Receitas orçamentárias (ReceitaOrcamentaria.txt): 2 registro(s) gravado(s), total 1.750,25"));
        assertEquals(2, dotacoes.size());
        assertEquals(dotacoes, linhas(DOTACOES));
        assertEquals(receitas, linhas(RECEITAS));

        // a dotação de 2.000,00 passa a ser da Câmara, a outra UG deste banco: a exportação só leva as da UG
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        // Reassigns the 2000 allocation by native SQL to the UG numbered 144002, outside the
        // logged-in UG, so the next export has to filter it out.
        em.createNativeQuery("UPDATE TCE.DOTACAO SET ID_UGESTORA = (SELECT ID_UGESTORA FROM TCE.UGESTORA WHERE NU_UGESTORA = '144002')"
                + " WHERE VL_ORCADO = 2000").executeUpdate();
        em.getTransaction().commit();
        em.close();
        exportacao = abrirTela("jMIGerarInformacoesTCE", "Exportação dos dados para o TCE");
        // A fresh folder keeps the second export from mixing with the files of the first one.
        digitar(exportacao, "jTFPasta", pasta.newFolder().getPath());
        clicar(exportacao, "jBtExportar");
        String exportado = ((JTextArea) campo(exportacao, "jTAResultado")).getText();
        fechar(exportacao);
        // Only the 1000.00 allocation remains in the logged-in UG, so one record and a total of
        // 1.000,00 are expected.
        assertTrue(exportado, exportado.contains("Dotações (Dotacao.txt): 1 registro(s), total 1.000,00"));
    }

    @Test
    public void linhaErradaApontaLinhaECampoENadaDoArquivoEGravado() throws Exception {
        TesteSagres.entrar();
        TipoFonteRecurso fonte = (TipoFonteRecurso) consulta("select f from TipoFonteRecurso f order by f.numero").get(0);
        // Builds a fixed-width revenue line: the logged-in UG code, fixed literal fields, a %s
        // slot for the 16-character value, then the first source number zero-padded to three
        // digits and its detail left-aligned in four.
        String linha = Principal.unidadeGestora.getCodigoUG() + "000111250011%s1440011" + String.format("%03d%-4s", fonte.getNumero(), fonte.getNumeroDetalhamento());
        // The first line gets a valid value and the second an 'X' inside the number, written in
        // the charset the importer reads.
        Files.write(pasta.newFile("ReceitaOrcamentaria.txt").toPath(),
                Arrays.asList(String.format(linha, "0000000000012345"), String.format(linha, "00000000000123X5")), ArquivoIntermediario.CHARSET);

        String resultado = importar();

        assertTrue(resultado, resultado.contains("nada foi gravado, 1 erro(s):\n   Linha 2 ("));
        assertTrue(resultado, resultado.contains("campo Valor mensal lançado: valor inválido '00000000000123X5'"));
        assertTrue(consulta("select r from ReceitaOrcamentaria r").isEmpty());
    }

    @Test
    public void validacaoListaORegistroQueQuebraUmaRegra() throws Exception {
        cadastrar();
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        // Blanks the value of the 250 revenue (code 00011125301) so validation has exactly one
        // rule violation to report, and the expected text names that code.
        em.createNativeQuery("UPDATE TCE.RECEITAORCAMENTARIA SET VL_LANCAMENTOORC = NULL WHERE VL_LANCAMENTOORC = 250").executeUpdate();
        em.getTransaction().commit();
        em.close();
        OpeValidacao validacao = abrirTela("jMenuItem14", "Validação dos dados cadastrados");

        clicar(validacao, "jBtValidar");

        assertEquals("Receitas orçamentárias - 00011125301:\n   O valor é de preenchimento obrigatório.\n",
                ((JTextArea) campo(validacao, "jTAResultado")).getText());
        fechar(validacao);
    }

    /**
     * Runs one import of the temporary folder and returns the result text; an empty task is passed
     * to TesteSagres.edt before checking that closing the screen cleared the static
     * OpeImportacao.opeImportacao.
     */
    private String importar() throws Exception {
        OpeImportacao importacao = abrirTela("jMIArquivosIntermediarios", "Importação de Dados");
        digitar(importacao, "jTFPasta", pasta.getRoot().getPath());
        clicar(importacao, "jBtImportar");
        String resultado = ((JTextArea) campo(importacao, "jTAResultado")).getText();
        fechar(importacao);
        TesteSagres.edt(() -> {
        });
        assertNull(OpeImportacao.opeImportacao);
        return resultado;
    }

    private static List<String> linhas(String jpql) {
        // Each row must be a multi-column Object[]; turning it into its Arrays.toString text lets
        // the snapshots be compared with List.equals.
        return consulta(jpql).stream().map(linha -> Arrays.toString((Object[]) linha)).collect(Collectors.toList());
    }

    /** Duas dotações (com o orçamento, a unidade orçamentária, o programa e a ação) e duas receitas na competência. */
    private static void cadastrar() throws Exception {
        TesteSagres.entrar();
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        ControllerTCE<Object> controller = new ControllerTCE<>(em);
        em.getTransaction().begin();
        Orcamento orcamento = new Orcamento();
        orcamento.setAno((short) 2024);
        orcamento.setNumeroLei("10/2023");
        orcamento.setDataLei(new Date());
        UnidadeOrcamentaria unidade = new UnidadeOrcamentaria();
        unidade.setNumeroUnidadeOrcamentaria("0201");
        unidade.setDescricao("Secretaria de Saúde");
        // The um fragments are completed as "select e from ...", so each one must alias its entity
        // as e.
        unidade.setUnidadeGestoraAdm(um(em, "UnidadeGestoraAdm e where e.numeroUGAdm = '144001'"));
        Programa programa = new Programa();
        programa.setNumeroPrograma("0010");
        programa.setDescricao("Saúde para todos");
        Acao acao = new Acao();
        acao.setNumero("2001");
        acao.setDescricao("Manutenção da saúde");
        acao.setTipoAcao(um(em, "TipoAcao e where e.numero = '2'"));
        String[] elementos = {"11", "30"};
        // Two passes create allocations with elements 11 and 30, giving classifications 319011 and
        // 319030, valorOrcado 1000.00 and 2000.00, valorAtualizado 1250.75 and 2501.50, and
        // valorUtilizado 0.00 and 300.25.
        for (int i = 0; i < 2; i++) {
            Dotacao dotacao = new Dotacao();
            dotacao.setAno((short) 2024);
            dotacao.setOrcamento(orcamento);
            dotacao.setUnidadeOrcamentaria(unidade);
            dotacao.setCodigoFuncao(um(em, "CodigoFuncao e where e.numero = 10"));
            dotacao.setCodigoSubfuncao(um(em, "CodigoSubFuncao e"));
            dotacao.setPrograma(programa);
            dotacao.setAcao(acao);
            dotacao.setCodigoTipoAcao(acao.getTipoAcao());
            dotacao.setPeriodoFonteRecurso(um(em, "PeriodoFonteRecurso e where e.numero = 1"));
            dotacao.setTipoFonteRecurso(um(em, "TipoFonteRecurso e order by e.numero"));
            dotacao.setCodigoCategoriaEconomica(um(em, "CodigoCategoriaEconomica e where e.numero = 3"));
            dotacao.setCodigoNaturezaDespesa(um(em, "CodigoNaturezaDespesa e where e.numero = 1"));
            dotacao.setModalidadeDespesa(um(em, "CodigoModalidadeDespesa e where e.numero = 90"));
            dotacao.setCodigoElementoDespesa(um(em, "CodigoElementoDespesa e where e.numero = '" + elementos[i] + "'"));
            dotacao.setClassificacao("3190" + elementos[i]);
            dotacao.setValorOrcado(new BigDecimal(1000 * (i + 1) + ".00"));
            dotacao.setValorAtualizado(new BigDecimal("1250.75").multiply(BigDecimal.valueOf(i + 1)));
            dotacao.setValorUtilizado(new BigDecimal("300.25").multiply(BigDecimal.valueOf(i)));
            ReceitaOrcamentaria receita = new ReceitaOrcamentaria();
            // The first revenue uses code 00011125001 with 1500.25 and the second 00011125301 with
            // 250.00, which the validation test later blanks.
            receita.setCodigoReceitaOrcamentaria(um(em, "CodigoReceitaOrcamentaria e where e.numero = '" + (i == 0 ? "00011125001" : "00011125301") + "'"));
            receita.setTipoReceitaLancada(um(em, "TipoReceitaLancada e where e.numero = 1"));
            receita.setUnidadeGestoraAdm(unidade.getUnidadeGestoraAdm());
            receita.setPeriodoFonteRecurso(dotacao.getPeriodoFonteRecurso());
            receita.setTipoFonteRecurso(dotacao.getTipoFonteRecurso());
            receita.setValorLancamento(new BigDecimal(i == 0 ? "1500.25" : "250.00"));
            // The budget, unit, program and action are persisted only in the first pass; the
            // second pass stores just the new allocation and revenue, which share those same
            // parents.
            for (Object registro : i == 0 ? new Object[] {orcamento, unidade, programa, acao, dotacao, receita} : new Object[] {dotacao, receita}) {
                controller.setEntidade(registro);
                controller.initialize();
                em.persist(registro);
            }
        }
        em.getTransaction().commit();
        em.close();
    }

    @SuppressWarnings("unchecked")
    private static <T> T um(EntityManager em, String consulta) {
        // Takes the first match of "select e from " plus the fragment and casts it unchecked to
        // the caller's type; getSingleResult throws if nothing matches.
        return (T) em.createQuery("select e from " + consulta).setMaxResults(1).getSingleResult();
    }
}
