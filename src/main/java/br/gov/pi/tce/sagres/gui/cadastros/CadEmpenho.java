package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadEmpenho extends javax.swing.JPanel {

    public CadEmpenho(javax.swing.JFrame frame) {
    }
}
