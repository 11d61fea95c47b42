package br.gov.pi.tce.sagres.gui.operacional;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class OpeManutencaoDerbyDB extends javax.swing.JPanel {

    public OpeManutencaoDerbyDB(javax.swing.JDialog dialog) {
    }
}
