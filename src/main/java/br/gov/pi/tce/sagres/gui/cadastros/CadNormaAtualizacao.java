package br.gov.pi.tce.sagres.gui.cadastros;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class CadNormaAtualizacao extends javax.swing.JPanel {

    public static CadNormaAtualizacao cadNormaAtualizacao;

    public CadNormaAtualizacao(javax.swing.JFrame frame) {
    }

    public javax.swing.JFrame getJFrame() {
        return null;
    }
}
