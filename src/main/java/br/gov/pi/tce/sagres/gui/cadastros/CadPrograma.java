package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadPrograma extends javax.swing.JPanel {

    public static CadPrograma cadPrograma;

    public CadPrograma(javax.swing.JDialog dialog) {
    }

    public javax.swing.JFrame getJFrame() {
        return null;
    }
}
