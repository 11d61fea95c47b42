package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadFornecedor extends javax.swing.JPanel {

    public CadFornecedor(javax.swing.JDialog dialog) {
    }
}
