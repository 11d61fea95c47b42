package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadPrevisaoReceita extends javax.swing.JPanel {

    public CadPrevisaoReceita(javax.swing.JDialog dialog) {
    }
}
