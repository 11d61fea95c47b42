package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadTecnicoResponsavel extends javax.swing.JPanel {

    public CadTecnicoResponsavel(javax.swing.JDialog dialog) {
    }
}
