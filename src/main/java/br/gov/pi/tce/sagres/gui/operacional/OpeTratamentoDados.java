package br.gov.pi.tce.sagres.gui.operacional;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class OpeTratamentoDados extends javax.swing.JPanel {

    public OpeTratamentoDados(javax.swing.JDialog dialog, br.gov.pi.tce.sagres.gui.Principal principal) {
    }
}
