package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadSaldoMensalConciliacao extends javax.swing.JPanel {

    public CadSaldoMensalConciliacao(javax.swing.JDialog dialog) {
    }
}
