package br.gov.pi.tce.sagres.controller;

import br.gov.pi.tce.sagres.entity.v2024.Dotacao;
import br.gov.pi.tce.sagres.utils.ControllerTCE;

import java.math.BigDecimal;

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
