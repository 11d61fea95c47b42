package br.gov.pi.tce.sagres.controller;

import br.gov.pi.tce.sagres.entity.v2024.Dotacao;
import br.gov.pi.tce.sagres.utils.ControllerTCE;

import java.math.BigDecimal;

import javax.persistence.EntityManager;

/**
 * Dotação: o ano vem do orçamento e a classificação (6 dígitos) é composta pela categoria econômica, natureza,
 * modalidade (2 dígitos) e elemento de despesa escolhidos.
 */
public class DotacaoController extends ControllerTCE<Dotacao> {

    /** Nova dotação: da UG e da competência atuais, ainda sem valor utilizado. */
    @Override
    public void initialize() {
        super.initialize();
        getEntidade().setValorUtilizado(BigDecimal.ZERO);
    }

    /** Compõe o ano e a classificação (na dotação nova, o valor atualizado é o orçado) e valida. */
    @Override
    public String validateEntity() {
        Dotacao dotacao = getEntidade();
        dotacao.setAno(dotacao.getOrcamento() == null ? dotacao.getAnoReferencia() : dotacao.getOrcamento().getAno());
        dotacao.setClassificacao(classificacao(dotacao));
        if (isNovo()) {
            dotacao.setValorAtualizado(dotacao.getValorOrcado());
        }
        return super.validateEntity();
    }

    /** Grava a dotação e recalcula o valor atualizado das dotações (o orçado pode ter mudado). */
    @Override
    public void salvar() throws Exception {
        super.salvar();
        atualizarValoresAtualizados(getEntityManager());
    }

    /**
     * Valor atualizado das dotações: o orçado mais as atualizações orçamentárias de créditos suplementares (tipos 1 a 4),
     * especiais (6 a 9) e extraordinários (10), menos as anulações (11), como a "Dotação Atualizada" de
     * ConsultaRelatorio.getDemAtualizacaoOrcamentaria.
     */
    public static void atualizarValoresAtualizados(EntityManager em) {
        em.createNativeQuery("UPDATE TCE.DOTACAO D SET VL_ATUALIZADO = VL_ORCADO + (SELECT COALESCE(SUM(CASE WHEN T.NU_TIPOALTERACAO = 11"
                + " THEN -A.VL_ALTERACAO ELSE A.VL_ALTERACAO END), 0) FROM TCE.ATUALIZACAO_ORCAMENTARIA A INNER JOIN TCE.TIPO_ALTERACAOORCAMENTARIA T"
                + " ON A.ID_TIPOALTERACAO = T.ID_TIPOALTERACAO WHERE A.ID_DOTACAO = D.ID_DOTACAO AND T.NU_TIPOALTERACAO IN (1,2,3,4,6,7,8,9,10,11))")
                .executeUpdate();
        em.getTransaction().commit();
        em.getTransaction().begin();
    }

    /** @return categoria + natureza + modalidade + elemento, ou null enquanto faltar algum deles */
    private String classificacao(Dotacao dotacao) {
        if (dotacao.getCodigoCategoriaEconomica() == null || dotacao.getCodigoNaturezaDespesa() == null
                || dotacao.getModalidadeDespesa() == null || dotacao.getCodigoElementoDespesa() == null) {
            return null;
        }
        return "" + dotacao.getCodigoCategoriaEconomica().getNumero() + dotacao.getCodigoNaturezaDespesa().getNumero()
                + String.format("%02d", dotacao.getModalidadeDespesa().getNumero())
                + dotacao.getCodigoElementoDespesa().getNumero();
    }
}
