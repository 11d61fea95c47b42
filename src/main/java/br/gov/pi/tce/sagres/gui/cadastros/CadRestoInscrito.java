package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadRestoInscrito extends javax.swing.JPanel {

    public CadRestoInscrito(javax.swing.JFrame frame) {
    }
}
