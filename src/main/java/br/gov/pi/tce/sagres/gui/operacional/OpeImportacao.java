package br.gov.pi.tce.sagres.gui.operacional;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class OpeImportacao extends javax.swing.JPanel {

    public static OpeImportacao opeImportacao;

    public OpeImportacao(javax.swing.JDialog dialog) {
    }

    public javax.swing.JFrame getJFrame() {
        return null;
    }
}
