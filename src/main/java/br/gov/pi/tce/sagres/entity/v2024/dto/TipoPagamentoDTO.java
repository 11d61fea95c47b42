/*
 * Immutable holder of a payment form (TipoPagamento) together with the bank, agency, account,
 * automatic debit, cheque and Pix numbers given with it, plus a description; the constructor sets
 * every field once and the getters only read them.
 */
package br.gov.pi.tce.sagres.entity.v2024.dto;

import br.gov.pi.tce.sagres.entity.v2024.TipoPagamento;

/**
 * Forma de pagamento de um item de pagamento e os dados bancários informados com ela.
 */
public class TipoPagamentoDTO {

    /**
     * All fields are final with no setters, so a changed value needs a new instance.
     */
    private final TipoPagamento tipoPagamento;
    private final String numeroBanco;
    private final String numeroAgencia;
    private final String numeroConta;
    private final String numeroDebitoAutomatico;
    private final String numeroCheque;
    private final String descricao;
    private final String numeroPix;

    /**
     * @param descricao identificação do item nas mensagens de crítica
     */
    public TipoPagamentoDTO(TipoPagamento tipoPagamento, String numeroBanco, String numeroAgencia, String numeroConta,
            String numeroDebitoAutomatico, String numeroCheque, String descricao, String numeroPix) {
        // All seven string parameters share one type, so two swapped arguments still compile;
        // numeroPix comes last, after descricao, not next to the other bank numbers.
        this.tipoPagamento = tipoPagamento;
        this.numeroBanco = numeroBanco;
        this.numeroAgencia = numeroAgencia;
        this.numeroConta = numeroConta;
        this.numeroDebitoAutomatico = numeroDebitoAutomatico;
        this.numeroCheque = numeroCheque;
        this.descricao = descricao;
        this.numeroPix = numeroPix;
    }

    public TipoPagamento getTipoPagamento() {
        return tipoPagamento;
    }

    public String getNumeroBanco() {
        return numeroBanco;
    }

    public String getNumeroAgencia() {
        return numeroAgencia;
    }

    public String getNumeroConta() {
        return numeroConta;
    }

    public String getNumeroDebitoAutomatico() {
        return numeroDebitoAutomatico;
    }

    public String getNumeroCheque() {
        return numeroCheque;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getNumeroPix() {
        return numeroPix;
    }
}
