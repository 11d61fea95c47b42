/*
 * Builds a panel that writes into a folder the user picks one output per entry of
 * ClasseImportacao.listar(), each made by ArquivoIntermediario.exportar over the panel
 * controller's EntityManager. The same list feeds a read-only table (number, description, file
 * name) and the export loop, so the table shows exactly what is exported, in list order. The
 * folder is chosen through OpeImportacao.escolherPasta, which both panels share. Each exportar
 * result becomes one line of the Resultado area, and the red message field reports the outcome for
 * the current month/year.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.entity.v2024.ClasseImportacao;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.importacao.ArquivoIntermediario;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.EmailSuporte;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import org.apache.log4j.Logger;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * Gerar Informações para o TCE: grava na pasta escolhida um arquivo por informação da lista com os registros da
 * competência atual, no leiaute dos arquivos intermediários (ArquivoIntermediario), que a importação lê de volta.
 */
public class OpeExportacao extends TceJPanel {

    /**
     * Points to the open panel: assigned at the end of construction and set back to null by
     * janelaFechada, so the reference does not outlive the window.
     */
    public static OpeExportacao opeExportacao;

    /**
     * Its EntityManager is what ArquivoIntermediario reads on every export; it is also handed to
     * the parent dialog through setjDialogPai.
     */
    private final ControllerTCE<Object> controller = new ControllerTCE<>();

    /**
     * initComponents runs before the instance is published in opeExportacao and before
     * setjDialogPai, so the widgets and the bound list already exist when the dialog and the
     * closing listener are attached.
     */
    public OpeExportacao(JDialog jDialog, Principal principal) {
        super(Principal.unidadeGestora.getMesReferencia(), Principal.unidadeGestora.getAnoReferencia());
        initComponents();
        opeExportacao = this;
        super.setjDialogPai(jDialog, controller);
        addListenerWindowClosing();
    }

    @Override
    protected void janelaFechada() {
        opeExportacao = null;
    }

    public JFrame getJFrame() {
        return super.getJFramePai();
    }

    private void jBtPastaActionPerformed(ActionEvent evt) {
        OpeImportacao.escolherPasta(this, jTFPasta);
    }

    /**
     * Exports every listed class, in list order, into the chosen folder and collects one line per
     * class. A blank folder field stops here with a message and leaves Resultado as it was. If an
     * exportar call throws, the loop stops at that class: earlier lines stay, the exception
     * message follows them, later classes are not exported, and the error is logged and passed to
     * EmailSuporte. Example: with three classes and a failure on the second, Resultado shows the
     * first line and then the error text.
     */
    private void jBtExportarActionPerformed(ActionEvent evt) {
        if (jTFPasta.getText().trim().isEmpty()) {
            jTFMensagem.setText("Escolha a pasta em que os arquivos serão gravados.");
            return;
        }
        // One ArquivoIntermediario per click, bound to this panel's EntityManager, serves every
        // class of the run.
        ArquivoIntermediario arquivos = new ArquivoIntermediario(controller.getEntityManager());
        StringBuilder resultado = new StringBuilder();
        try {
            for (ClasseImportacao classeImportacao : listClasseImportacao) {
                // The trimmed field text is the target folder on each pass; whatever exportar
                // returns is written as-is, followed by a newline.
                resultado.append(arquivos.exportar(classeImportacao, new File(jTFPasta.getText().trim()))).append("\n");
            }
            // Reached only when no class threw, so this success message covers the whole list.
            jTFMensagem.setText("Arquivos da competência " + mesAtual + "/" + anoAtual + " gravados com sucesso.");
        } catch (Exception e) {
            Logger.getLogger(getClass()).error(getClass().getName() + " - exportar", e);
            new EmailSuporte(Principal.unidadeGestora.getDescricao()).logSistema(getClass().getName() + " - exportar", e);
            resultado.append(e.getMessage());
            jTFMensagem.setText("Não foi possível gerar os arquivos.");
        }
        // Runs on both paths, so the lines gathered before a failure are still shown.
        jTAResultado.setText(resultado.toString());
    }

    private void jBtFecharActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void initComponents() {
        // Loaded once when the panel is built and wrapped as observable so the table binding can
        // follow it; the export loop iterates this same list.
        listClasseImportacao = ObservableCollections.observableList(ClasseImportacao.listar());
        jLbPasta = new JLabel();
        jTFPasta = new JTextField();
        jBtPasta = new JButton();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jScrollPane1 = new JScrollPane();
        jTAResultado = new JTextArea();
        jTFMensagem = new JTextField();
        jBtExportar = new JButton();
        jBtFechar = new JButton();

        jLbPasta.setText("Pasta dos arquivos:");

        jBtPasta.setText("...");
        jBtPasta.addActionListener(this::jBtPastaActionPerformed);

        // READ strategy: the table only reflects the list and nothing flows back; each column
        // reads a ClasseImportacao bean property through its EL expression.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ, listClasseImportacao, masterTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${idExibicao}"));
        columnBinding.setColumnName("Nº");
        columnBinding.setColumnClass(Integer.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${descricao}"));
        columnBinding.setColumnName("Informação");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${nomeArquivo}"));
        columnBinding.setColumnName("Arquivo");
        columnBinding.setColumnClass(String.class);
        jTableBinding.setEditable(false);
        jTableBinding.bind();
        // Reordering is off so index 0 of the column model stays the number column capped at 40
        // pixels.
        masterTable.getTableHeader().setReorderingAllowed(false);
        masterTable.getColumnModel().getColumn(0).setMaxWidth(40);
        masterScrollPane.setViewportView(masterTable);

        jTAResultado.setEditable(false);
        jTAResultado.setColumns(80);
        jTAResultado.setRows(12);
        jScrollPane1.setBorder(BorderFactory.createTitledBorder("Resultado"));
        jScrollPane1.setViewportView(jTAResultado);

        jTFMensagem.setEditable(false);
        // The red line starts with instructions naming the current competence and is overwritten
        // by each export attempt.
        jTFMensagem.setForeground(new Color(255, 0, 0));
        jTFMensagem.setText("Escolha a pasta e clique em 'Gerar arquivos' para gravar os dados da competência " + mesAtual + "/" + anoAtual + ".");

        jBtExportar.setIcon(new ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jBtExportar.setText("Gerar arquivos");
        jBtExportar.addActionListener(this::jBtExportarActionPerformed);

        jBtFechar.setIcon(new ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        // F4 is the mnemonic, but the text holds no F4 character, so the HTML label draws the
        // underline itself.
        jBtFechar.setMnemonic(KeyEvent.VK_F4);
        jBtFechar.setText("<html>Fechar - <u>F4</u></html>");
        jBtFechar.addActionListener(this::jBtFecharActionPerformed);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontal layout: the folder field stretches between its label and the '...' button,
        // table and Resultado start at 640 and stretch, buttons sit at the trailing edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLbPasta)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTFPasta, GroupLayout.DEFAULT_SIZE, 480, Short.MAX_VALUE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtPasta))
                    .addComponent(masterScrollPane, GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                    .addComponent(jTFMensagem)
                    .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jBtExportar)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertical layout: the table keeps a fixed 180-pixel height while Resultado takes any
        // extra height when the window grows.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbPasta)
                    .addComponent(jTFPasta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtPasta))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(masterScrollPane, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 220, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jBtExportar)
                    .addComponent(jBtFechar))
                .addContainerGap())
        );
    }

    /**
     * Filled in initComponents; shared by the table binding and the export loop.
     */
    private List<ClasseImportacao> listClasseImportacao;
    private JButton jBtFechar;
    private JButton jBtExportar;
    private JButton jBtPasta;
    private JLabel jLbPasta;
    private JScrollPane jScrollPane1;
    private JTextArea jTAResultado;
    private JTextField jTFMensagem;
    private JTextField jTFPasta;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
}
