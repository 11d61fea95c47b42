/*
 * Copies the Derby database in use into a folder that the user picks. The folder is chosen through
 * OpeImportacao.escolherPasta into a text field. Fazer backup opens a JDBC connection with the
 * user, password and URL from the login configuration, then calls Derby's online backup procedure
 * with that folder. It closes the connection in a finally block. The database's own name, taken
 * from the end of the URL, tells the user where the copy went, and any failure is logged, passed
 * to EmailSuporte and shown in the message field.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.gui.Login;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.EmailSuporte;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Map;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import org.apache.log4j.Logger;

/**
 * Backup do banco de dados embutido (Derby): cópia do banco em uso para a pasta escolhida, pelo backup on-line
 * do Derby (SYSCS_UTIL.SYSCS_BACKUP_DATABASE). A cópia fica em pasta/nome-do-banco e abre como um banco Derby.
 */
public class OpeBackup extends TceJPanel {

    /**
     * No entity is edited here; the controller exists to be handed to setjDialogPai with the
     * dialog.
     */
    private final ControllerTCE<Object> controller = new ControllerTCE<>();

    public OpeBackup(JDialog jDialog) {
        // Month and year are read straight from Principal.unidadeGestora, so a UG must be loaded
        // before this panel is built.
        super(Principal.unidadeGestora.getMesReferencia(), Principal.unidadeGestora.getAnoReferencia());
        initComponents();
        super.setjDialogPai(jDialog, controller);
        addListenerWindowClosing();
    }

    /** @return a conexão JDBC ao banco da UG (sagres.properties) */
    static ManipulaBD conectar() throws Exception {
        // User and password come from the login configuration, while the URL and driver class come
        // from the UG's connection parameters under their hibernate.connection keys; the method is
        // static and needs no panel instance.
        Map<String, String> parametros = Login.configDB.getParametrosBancoUG();
        return new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(),
                parametros.get("hibernate.connection.url"), parametros.get("hibernate.connection.driver_class"));
    }

    private void jBtPastaActionPerformed(ActionEvent evt) {
        OpeImportacao.escolherPasta(this, jTFPasta);
    }

    private void jBtBackupActionPerformed(ActionEvent evt) {
        // An empty or blank folder is refused before any connection is opened.
        if (jTFPasta.getText().trim().isEmpty()) {
            jTFMensagem.setText("Escolha a pasta em que a cópia do banco será gravada.");
            return;
        }
        // Made absolute so that the path sent to Derby and the path reported in the message are
        // the same full path.
        File pasta = new File(jTFPasta.getText().trim()).getAbsoluteFile();
        String url = Login.configDB.getParametrosBancoUG().get("hibernate.connection.url");
        // Cuts the jdbc:derby: prefix by its length, drops any ;attributes and keeps the last path
        // component; for example, jdbc:derby:C:/dados/sagresdb;create=true gives sagresdb.
        String banco = new File(url.substring("jdbc:derby:".length()).split(";")[0]).getName();
        try {
            ManipulaBD mBD = conectar();
            try {
                // Single quotes in the path are doubled so that it stays one SQL string literal;
                // for example, C:\bk's becomes C:\bk''s.
                mBD.executeUpdate("CALL SYSCS_UTIL.SYSCS_BACKUP_DATABASE('" + pasta.getPath().replace("'", "''") + "')");
            } finally {
                // Disconnects whether the backup succeeded or threw, and any exception still
                // reaches the catch below.
                mBD.desconecta();
            }
            // Reached only if the call returned without error; the reported path is the chosen
            // folder plus the database name.
            jTFMensagem.setText("Backup concluído: cópia do banco em " + new File(pasta, banco).getPath());
        } catch (Exception e) {
            // Errors from connecting or from the backup call are logged, passed to EmailSuporte
            // with the UG's description and shown to the user.
            Logger.getLogger(getClass()).error(getClass().getName() + " - backup", e);
            new EmailSuporte(Principal.unidadeGestora.getDescricao()).logSistema(getClass().getName() + " - backup", e);
            jTFMensagem.setText("Não foi possível fazer o backup: " + e.getMessage());
        }
    }

    private void jBtFecharActionPerformed(ActionEvent evt) {
        // Closes at once, without the cancelarOperacao check that other panels use.
        dispose();
    }

    /**
     * Builds the folder row, message line and the two buttons, and attaches their handlers through
     * method references.
     */
    private void initComponents() {
        jLbPasta = new JLabel();
        jTFPasta = new JTextField();
        jBtPasta = new JButton();
        jTFMensagem = new JTextField();
        jBtBackup = new JButton();
        jBtFechar = new JButton();

        jLbPasta.setText("Pasta do backup:");

        jBtPasta.setText("...");
        jBtPasta.addActionListener(this::jBtPastaActionPerformed);

        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));
        jTFMensagem.setText("Escolha a pasta e clique em 'Fazer backup' para copiar o banco de dados.");

        jBtBackup.setIcon(new ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jBtBackup.setText("Fazer backup");
        jBtBackup.addActionListener(this::jBtBackupActionPerformed);

        jBtFechar.setIcon(new ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jBtFechar.setMnemonic(KeyEvent.VK_F4);
        jBtFechar.setText("<html>Fechar - <u>F4</u></html>");
        jBtFechar.addActionListener(this::jBtFecharActionPerformed);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLbPasta)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTFPasta, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtPasta))
                    .addComponent(jTFMensagem, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
                    .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jBtBackup)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbPasta)
                    .addComponent(jTFPasta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtPasta))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jBtBackup)
                    .addComponent(jBtFechar))
                .addContainerGap())
        );
    }

    private JButton jBtBackup;
    private JButton jBtFechar;
    private JButton jBtPasta;
    private JLabel jLbPasta;
    private JTextField jTFMensagem;
    private JTextField jTFPasta;
}
