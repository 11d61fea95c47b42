package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadDespesaExtra extends javax.swing.JPanel {

    public CadDespesaExtra(javax.swing.JDialog dialog) {
    }
}
