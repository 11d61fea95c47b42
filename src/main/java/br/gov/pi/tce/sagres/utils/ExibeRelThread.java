/*
 * Fills a JasperReports report whose query runs over a JDBC connection opened just for the fill,
 * then shows the result in a viewer window. exibeRelatorioTabelas must be called before start(),
 * because run() only displays the jasperPrint that the fill stored. The fill runs on the calling
 * thread, and only the display is passed to the Swing event thread.
 */
package br.gov.pi.tce.sagres.utils;

import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.gui.reports.RelGeral;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Relatório cuja consulta está no próprio layout (como a lista das tabelas internas): exibeRelatorioTabelas o preenche
 * por uma conexão JDBC própria e start() o mostra em uma janela do visualizador do JasperReports.
 */
public class ExibeRelThread extends Thread {

    private JasperPrint jasperPrint;

    public ExibeRelThread(String nome) {
        super(nome);
    }

    public void exibeRelatorioTabelas(String relatorio, Map parametros, String url, String driver, String usuario, String senha) throws Exception {
        // The parameters are copied so that adding the three header values leaves the caller's map
        // unchanged; a null map yields only those three.
        Map<String, Object> valores = parametros == null ? new HashMap<>() : new HashMap<>(parametros);
        valores.put("UNIDADE_GESTORA", Principal.unidadeGestora.getDescricao());
        valores.put("MES_REFERENCIA", (int) Principal.unidadeGestora.getMesReferencia());
        valores.put("ANO_REFERENCIA", (int) Principal.unidadeGestora.getAnoReferencia());
        // Loads the driver class before DriverManager looks up a driver for the url.
        Class.forName(driver);
        // try-with-resources closes the connection as soon as the fill ends; the filled
        // JasperPrint keeps its pages, so the viewer needs no connection.
        try (Connection conexao = DriverManager.getConnection(url, usuario, senha)) {
            jasperPrint = JasperFillManager.fillReport(RelGeral.compilar(relatorio), valores, conexao);
        }
    }

    @Override
    public void run() {
        // The viewer is built on the event thread; the false argument keeps closing the window
        // from exiting the application.
        SwingUtilities.invokeLater(() -> {
            JasperViewer visualizador = new JasperViewer(jasperPrint, false, new Locale("pt", "BR"));
            visualizador.setTitle("Tabelas Internas - Sagres 2024");
            visualizador.setVisible(true);
        });
    }
}
