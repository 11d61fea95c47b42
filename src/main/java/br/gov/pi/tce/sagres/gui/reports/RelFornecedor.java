package br.gov.pi.tce.sagres.gui.reports;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class RelFornecedor extends javax.swing.JPanel {

    public RelFornecedor(javax.swing.JFrame frame) {
    }
}
