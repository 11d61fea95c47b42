package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadAgentePolitico extends javax.swing.JPanel {

    public CadAgentePolitico(javax.swing.JDialog dialog) {
    }
}
