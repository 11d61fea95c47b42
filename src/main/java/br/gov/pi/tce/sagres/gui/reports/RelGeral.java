package br.gov.pi.tce.sagres.gui.reports;

/**
 * Tela ainda não implementada: existe para que o menu da janela principal compile.
 */
public class RelGeral extends javax.swing.JPanel {

    public static RelGeral relGeral;

    public RelGeral(javax.swing.JFrame frame, String nomeRelatorio, java.util.Map parametros, String query, String atributoAno, String atributoMes) {
    }

    public RelGeral(javax.swing.JFrame frame, String nomeRelatorio, java.util.Map parametros, String query, String atributoAno, String atributoMes, String nomeConsulta) {
    }

    public javax.swing.JFrame getJFrame() {
        return null;
    }
}
