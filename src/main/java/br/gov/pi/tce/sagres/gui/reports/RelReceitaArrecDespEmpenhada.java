package br.gov.pi.tce.sagres.gui.reports;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class RelReceitaArrecDespEmpenhada extends javax.swing.JPanel {

    public static RelReceitaArrecDespEmpenhada relReceitaArrecDespEmpenhada;

    public RelReceitaArrecDespEmpenhada(javax.swing.JFrame frame) {
    }

    public javax.swing.JFrame getJFrame() {
        return null;
    }
}
