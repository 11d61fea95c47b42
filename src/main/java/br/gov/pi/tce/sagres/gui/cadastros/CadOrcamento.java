package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadOrcamento extends javax.swing.JPanel {

    public CadOrcamento(javax.swing.JDialog dialog) {
    }
}
