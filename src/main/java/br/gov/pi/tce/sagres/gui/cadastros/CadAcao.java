package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadAcao extends javax.swing.JPanel {

    public CadAcao(javax.swing.JDialog dialog) {
    }
}
