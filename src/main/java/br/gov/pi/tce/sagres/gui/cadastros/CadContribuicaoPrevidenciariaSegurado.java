package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadContribuicaoPrevidenciariaSegurado extends javax.swing.JPanel {

    public CadContribuicaoPrevidenciariaSegurado(javax.swing.JDialog dialog) {
    }
}
