package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadUnidadeOrcamentaria extends javax.swing.JPanel {

    public CadUnidadeOrcamentaria(javax.swing.JDialog dialog) {
    }
}
