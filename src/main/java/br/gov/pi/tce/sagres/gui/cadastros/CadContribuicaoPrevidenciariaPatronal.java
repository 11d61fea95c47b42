package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadContribuicaoPrevidenciariaPatronal extends javax.swing.JPanel {

    public CadContribuicaoPrevidenciariaPatronal(javax.swing.JDialog dialog) {
    }
}
