package br.gov.pi.tce.sagres.gui.operacional;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class OpeValidacao extends javax.swing.JPanel {

    public OpeValidacao(javax.swing.JDialog dialog) {
    }
}
