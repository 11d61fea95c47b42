package br.gov.pi.tce.sagres.utils;

/**
 * Relatório ainda não implementado: existe para que o menu da janela principal compile.
 */
public class ExibeRelThread extends Thread {

    public ExibeRelThread(String nome) {
    }

    public void exibeRelatorioTabelas(String relatorio, java.util.Map parametros, String url, String driver, String usuario, String senha) {
    }
}
