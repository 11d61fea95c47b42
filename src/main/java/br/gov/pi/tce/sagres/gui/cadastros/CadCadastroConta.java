package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadCadastroConta extends javax.swing.JPanel {

    public CadCadastroConta(javax.swing.JDialog dialog) {
    }
}
