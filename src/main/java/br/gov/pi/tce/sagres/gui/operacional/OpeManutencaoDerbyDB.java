/*
 * Builds a panel that compacts each base table of the TCE schema in the embedded Derby database
 * and reports the disk space of each before and after. A click opens a connection through
 * OpeBackup.conectar, reads the table names from the system catalogs, calls SYSCS_COMPRESS_TABLE
 * on each, measures with espaco, and disconnects in a finally block. Each table's outcome is a
 * line in the text area, and the message field states how many were compacted out of how many were
 * found.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.EmailSuporte;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import org.apache.log4j.Logger;

/**
 * Manutenção do banco de dados embutido (Derby): compacta cada tabela do esquema TCE
 * (SYSCS_UTIL.SYSCS_COMPRESS_TABLE), devolvendo ao disco o espaço dos registros apagados, e lista o que fez.
 */
public class OpeManutencaoDerbyDB extends TceJPanel {

    /**
     * Only passed to setjDialogPai; the maintenance runs on the connection from OpeBackup.conectar
     * instead.
     */
    private final ControllerTCE<Object> controller = new ControllerTCE<>();

    public OpeManutencaoDerbyDB(JDialog jDialog) {
        super(Principal.unidadeGestora.getMesReferencia(), Principal.unidadeGestora.getAnoReferencia());
        initComponents();
        super.setjDialogPai(jDialog, controller);
        addListenerWindowClosing();
    }

    /**
     * A SQLException from the CALL is caught per table and recorded, so the loop goes on;
     * compactadas counts successes, e.g. 40 tables with 2 failing give 38 de 40. compactadas rises
     * right after the CALL, before the second espaco, so a failure measuring afterwards counts the
     * table while its line reports the error. Errors from connecting, the catalog query or the
     * first espaco reach the outer catch, which logs them, passes them to EmailSuporte and shows
     * the message.
     */
    private void jBtExecutarActionPerformed(ActionEvent evt) {
        StringBuilder resultado = new StringBuilder();
        int compactadas = 0;
        try {
            ManipulaBD mBD = OpeBackup.conectar();
            try {
                List<String> tabelas = new ArrayList<>();
                // Base tables only (TABLETYPE 'T', so no views or system tables) of schema TCE,
                // sorted by name.
                ResultSet rs = mBD.consulta("SELECT T.TABLENAME FROM SYS.SYSTABLES T, SYS.SYSSCHEMAS S WHERE T.SCHEMAID = S.SCHEMAID"
                        + " AND S.SCHEMANAME = 'TCE' AND T.TABLETYPE = 'T' ORDER BY T.TABLENAME");
                // All names are read before any CALL, so this ResultSet is fully consumed before
                // other statements run on the same connection.
                while (rs.next()) {
                    tabelas.add(rs.getString(1));
                }
                for (String tabela : tabelas) {
                    long antes = espaco(mBD, tabela);
                    try {
                        // The third argument, 1, is non-zero, which asks Derby for its sequential
                        // mode of compression.
                        mBD.executeUpdate("CALL SYSCS_UTIL.SYSCS_COMPRESS_TABLE('TCE', '" + tabela + "', 1)");
                        compactadas++;
                        // Sizes in KB by integer division: 10,000 bytes shows as 9 KB.
                        resultado.append("TCE.").append(tabela).append(": compactada (").append(antes / 1024).append(" KB -> ")
                                .append(espaco(mBD, tabela) / 1024).append(" KB)\n");
                    } catch (SQLException e) {
                        resultado.append("TCE.").append(tabela).append(": não compactada (").append(e.getMessage()).append(")\n");
                    }
                }
                jTFMensagem.setText("Manutenção concluída: " + compactadas + " de " + tabelas.size() + " tabela(s) compactada(s).");
            } finally {
                // Runs whether the loop ends or throws, so the connection is released before the
                // outer catch reports.
                mBD.desconecta();
            }
        } catch (Exception e) {
            Logger.getLogger(getClass()).error(getClass().getName() + " - manutenção", e);
            new EmailSuporte(Principal.unidadeGestora.getDescricao()).logSistema(getClass().getName() + " - manutenção", e);
            jTFMensagem.setText("Não foi possível efetivar a manutenção: " + e.getMessage());
        }
        // Lines gathered before an exception are still shown.
        jTAResultado.setText(resultado.toString());
    }

    /** @return os bytes que a tabela (com os seus índices) ocupa no disco */
    private static long espaco(ManipulaBD mBD, String tabela) throws SQLException {
        // SPACE_TABLE returns one row per conglomerate, the table and each of its indexes; summing
        // pages times page size over them gives the total, e.g. 10, 4 and 2 pages of 4096 bytes
        // make 65,536 bytes, shown as 64 KB.
        ResultSet rs = mBD.consulta("SELECT SUM(NUMALLOCATEDPAGES * PAGESIZE) FROM TABLE (SYSCS_DIAG.SPACE_TABLE('TCE', '" + tabela + "')) S");
        // With no row the result is 0; a NULL sum is also read as 0 by getLong.
        return rs.next() ? rs.getLong(1) : 0;
    }

    private void jBtFecharActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void initComponents() {
        jLbDescricao = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTAResultado = new JTextArea();
        jTFMensagem = new JTextField();
        jBtExecutar = new JButton();
        jBtFechar = new JButton();

        jLbDescricao.setText("Compacta as tabelas do banco de dados, liberando o espaço dos registros excluídos.");

        jTAResultado.setEditable(false);
        jTAResultado.setColumns(70);
        jTAResultado.setRows(16);
        jScrollPane1.setBorder(BorderFactory.createTitledBorder("Tabelas"));
        jScrollPane1.setViewportView(jTAResultado);

        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));
        jTFMensagem.setText("Feche as demais telas e clique em 'Executar'.");

        jBtExecutar.setIcon(new ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jBtExecutar.setText("Executar");
        jBtExecutar.addActionListener(this::jBtExecutarActionPerformed);

        jBtFechar.setIcon(new ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jBtFechar.setMnemonic(KeyEvent.VK_F4);
        jBtFechar.setText("<html>Fechar - <u>F4</u></html>");
        jBtFechar.addActionListener(this::jBtFecharActionPerformed);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Layout: description label, a text area that starts at 560 by 280 and grows, the message
        // line, and buttons at the trailing edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLbDescricao)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
                    .addComponent(jTFMensagem)
                    .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jBtExecutar)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLbDescricao)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 280, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jBtExecutar)
                    .addComponent(jBtFechar))
                .addContainerGap())
        );
    }

    private JButton jBtExecutar;
    private JButton jBtFechar;
    private JLabel jLbDescricao;
    private JScrollPane jScrollPane1;
    private JTextArea jTAResultado;
    private JTextField jTFMensagem;
}
