package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadSaldoInicial extends javax.swing.JPanel {

    public CadSaldoInicial(javax.swing.JDialog dialog) {
    }
}
