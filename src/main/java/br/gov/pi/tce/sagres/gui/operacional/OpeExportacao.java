package br.gov.pi.tce.sagres.gui.operacional;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class OpeExportacao extends javax.swing.JPanel {

    public static OpeExportacao opeExportacao;

    public OpeExportacao(javax.swing.JDialog dialog, br.gov.pi.tce.sagres.gui.Principal principal) {
    }

    public javax.swing.JFrame getJFrame() {
        return null;
    }
}
