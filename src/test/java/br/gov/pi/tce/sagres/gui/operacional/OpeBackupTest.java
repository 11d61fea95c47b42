/*
 * Drives the backup and Derby maintenance screens through the TesteSagres helpers (open by menu
 * item, type into a field, click, read a field, close) and checks what they report. The backup
 * test writes a copy into a JUnit temporary folder, then opens that copy as a separate Derby
 * database and counts its rows. The maintenance test only inspects the result area and the status
 * message.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import static br.gov.pi.tce.sagres.TesteSagres.abrirTela;
import static br.gov.pi.tce.sagres.TesteSagres.campo;
import static br.gov.pi.tce.sagres.TesteSagres.clicar;
import static br.gov.pi.tce.sagres.TesteSagres.digitar;
import static br.gov.pi.tce.sagres.TesteSagres.fechar;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OpeBackupTest {

    @Rule
    public TemporaryFolder pasta = new TemporaryFolder();

    @Test
    public void backupGravaUmaCopiaQueODerbyAbre() throws Exception {
        OpeBackup backup = abrirTela("jMIBackup", "Backup");
        digitar(backup, "jTFPasta", pasta.getRoot().getPath());

        clicar(backup, "jBtBackup");

        String mensagem = ((JTextField) campo(backup, "jTFMensagem")).getText();
        fechar(backup);
        String url = "jdbc:derby:" + new File(pasta.getRoot(), "bancoTeste").getPath();
        // The message is passed as the assertion text, so a failure shows what the screen reported
        // instead of the expected path of the bancoTeste copy.
        assertTrue(mensagem, mensagem.endsWith(new File(pasta.getRoot(), "bancoTeste").getPath()));
        try (Connection copia = DriverManager.getConnection(url, "TCE", "sagres");
                ResultSet rs = copia.createStatement().executeQuery("SELECT COUNT(*) FROM TCE.UGESTORA")) {
            rs.next();
            // The copy must answer the query as user TCE and hold exactly two TCE.UGESTORA rows,
            // so the count proves that data was copied and not just an empty database created.
            assertEquals(2, rs.getInt(1));
        }
        // Shutting down the copy releases its files before the rule removes the folder; Derby
        // signals a successful shutdown of a single database by throwing SQLException, so the
        // catch is the normal path.
        try {
            DriverManager.getConnection(url + ";shutdown=true");
        } catch (SQLException bancoFechado) {
            // o Derby avisa o fechamento do banco com uma exceção
        }
    }

    @Test
    public void manutencaoCompactaAsTabelasDoTCEERelata() throws Exception {
        OpeManutencaoDerbyDB manutencao = abrirTela("jMenuItem2", "Manutenção");

        clicar(manutencao, "jBtExecutar");

        String tabelas = ((JTextArea) campo(manutencao, "jTAResultado")).getText();
        String mensagem = ((JTextField) campo(manutencao, "jTFMensagem")).getText();
        fechar(manutencao);
        assertTrue(tabelas, tabelas.contains("TCE.DOTACAO: compactada ("));
        // The backreference \1 requires the compacted count to equal the total, so "3 de 3"
        // matches while "2 de 3" fails.
        assertTrue(mensagem, mensagem.matches("Manutenção concluída: (\\d+) de \\1 tabela\\(s\\) compactada\\(s\\)\\."));
    }
}
