package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadDotacao extends javax.swing.JPanel {

    public CadDotacao(javax.swing.JDialog dialog) {
    }
}
