package br.gov.pi.tce.sagres.gui.operacional;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class OpeBackup extends javax.swing.JPanel {

    public OpeBackup(javax.swing.JDialog dialog) {
    }
}
