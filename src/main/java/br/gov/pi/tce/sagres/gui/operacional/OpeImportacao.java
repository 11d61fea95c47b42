/*
 * Builds a panel that reads files from a chosen folder and stores them, through
 * ArquivoIntermediario.importar over the panel controller's EntityManager, one call per entry of
 * ClasseImportacao.listar() in list order. The folder is picked with escolherPasta, which
 * OpeExportacao also calls, and checked before any import starts. Each importar call appends its
 * own report to a shared StringBuilder and returns whether it succeeded; the combined flag picks
 * the final message and the report lands in the Resultado area. The read-only table shows the same
 * list, naming the file expected for each entry.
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
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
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
 * Ler Arquivos Intermediários: lê da pasta escolhida o arquivo de cada informação da lista (ArquivoIntermediario)
 * e grava os seus registros na competência atual; um arquivo com erro não grava nada e os erros são listados.
 */
public class OpeImportacao extends TceJPanel {

    /**
     * The open panel or null: assigned by the constructor and cleared by janelaFechada.
     */
    public static OpeImportacao opeImportacao;

    /**
     * Its EntityManager is the one every importar call works through; it is also passed to
     * setjDialogPai.
     */
    private final ControllerTCE<Object> controller = new ControllerTCE<>();

    public OpeImportacao(JDialog jDialog) {
        super(Principal.unidadeGestora.getMesReferencia(), Principal.unidadeGestora.getAnoReferencia());
        initComponents();
        opeImportacao = this;
        super.setjDialogPai(jDialog, controller);
        addListenerWindowClosing();
    }

    @Override
    protected void janelaFechada() {
        opeImportacao = null;
    }

    public JFrame getJFrame() {
        return super.getJFramePai();
    }

    /** Botão "...": escolhe a pasta (só pastas) e a põe no campo. */
    static void escolherPasta(JComponent tela, JTextField jTFPasta) {
        // Static and taking the parent component as an argument so OpeExportacao can reuse it; the
        // chooser opens at the path already typed, on cancel the field keeps its text, on approval
        // it receives the absolute path.
        JFileChooser seletor = new JFileChooser(jTFPasta.getText());
        seletor.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (seletor.showOpenDialog(tela) == JFileChooser.APPROVE_OPTION) {
            jTFPasta.setText(seletor.getSelectedFile().getAbsolutePath());
        }
    }

    private void jBtPastaActionPerformed(ActionEvent evt) {
        escolherPasta(this, jTFPasta);
    }

    private void jBtImportarActionPerformed(ActionEvent evt) {
        // The trimmed text serves both tests; a path that does not exist or names a regular file
        // fails isDirectory and gets the same prompt.
        File pasta = new File(jTFPasta.getText().trim());
        if (jTFPasta.getText().trim().isEmpty() || !pasta.isDirectory()) {
            jTFMensagem.setText("Escolha a pasta dos arquivos intermediários.");
            return;
        }
        // Stops before touching the database when none of the listed file names exists as a
        // regular file in the folder; a single present file is enough to go on, and importar is
        // then still called for every class.
        if (listClasseImportacao.stream().noneMatch(c -> new File(pasta, c.getNomeArquivo()).isFile())) {
            jTFMensagem.setText("A pasta não tem nenhum dos arquivos intermediários da lista.");
            return;
        }
        ArquivoIntermediario arquivos = new ArquivoIntermediario(controller.getEntityManager());
        StringBuilder resultado = new StringBuilder();
        // Stays true only if every importar call returns true.
        boolean semErros = true;
        try {
            for (ClasseImportacao classeImportacao : listClasseImportacao) {
                // &= on booleans always evaluates its right side, so a failing class does not skip
                // the rest: results true, false, true run all three classes and leave semErros
                // false.
                semErros &= arquivos.importar(classeImportacao, pasta, resultado);
            }
            // Reached only when no importar threw; the wording depends on semErros alone.
            jTFMensagem.setText(semErros ? "Arquivos lidos com sucesso." : "Os arquivos com erros não foram gravados: corrija-os e leia-os de novo.");
        } catch (Exception e) {
            Logger.getLogger(getClass()).error(getClass().getName() + " - importar", e);
            new EmailSuporte(Principal.unidadeGestora.getDescricao()).logSistema(getClass().getName() + " - importar", e);
            resultado.append(e.getMessage());
            jTFMensagem.setText("Não foi possível efetivar operação.");
        }
        // Runs on every path past the folder checks, including after an exception.
        jTAResultado.setText(resultado.toString());
    }

    private void jBtFecharActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void initComponents() {
        // Loaded once per panel; the table, the file-presence check and the import loop share this
        // list, so row order is import order.
        listClasseImportacao = ObservableCollections.observableList(ClasseImportacao.listar());
        jLbPasta = new JLabel();
        jTFPasta = new JTextField();
        jBtPasta = new JButton();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jScrollPane1 = new JScrollPane();
        jTAResultado = new JTextArea();
        jTFMensagem = new JTextField();
        jBtImportar = new JButton();
        jBtFechar = new JButton();

        jLbPasta.setText("Pasta dos arquivos:");

        jBtPasta.setText("...");
        jBtPasta.addActionListener(this::jBtPastaActionPerformed);

        // Read-only binding: three columns read idExibicao, descricao and nomeArquivo from each
        // entry, and nothing typed in the table returns to the list.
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
        // Reordering is off so column index 0 remains the number column capped at 40 pixels.
        masterTable.getTableHeader().setReorderingAllowed(false);
        masterTable.getColumnModel().getColumn(0).setMaxWidth(40);
        masterScrollPane.setViewportView(masterTable);

        jTAResultado.setEditable(false);
        jTAResultado.setColumns(80);
        jTAResultado.setRows(12);
        jScrollPane1.setBorder(BorderFactory.createTitledBorder("Resultado"));
        jScrollPane1.setViewportView(jTAResultado);

        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));
        jTFMensagem.setText("Escolha a pasta dos arquivos e clique em 'Importar'.");

        jBtImportar.setIcon(new ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jBtImportar.setText("Importar");
        jBtImportar.addActionListener(this::jBtImportarActionPerformed);

        jBtFechar.setIcon(new ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        // F4 is the mnemonic but the text has no F4 character, so the HTML markup draws the
        // underline.
        jBtFechar.setMnemonic(KeyEvent.VK_F4);
        jBtFechar.setText("<html>Fechar - <u>F4</u></html>");
        jBtFechar.addActionListener(this::jBtFecharActionPerformed);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontal layout: the folder field stretches between its label and the '...' button,
        // table and Resultado start at 640 and stretch, buttons align to the trailing edge.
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
                        .addComponent(jBtImportar)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertical layout: table fixed at 180 pixels, Resultado absorbs the extra height.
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
                    .addComponent(jBtImportar)
                    .addComponent(jBtFechar))
                .addContainerGap())
        );
    }

    /**
     * Filled by initComponents; read by the table binding, the presence check and the import loop.
     */
    private List<ClasseImportacao> listClasseImportacao;
    private JButton jBtFechar;
    private JButton jBtImportar;
    private JButton jBtPasta;
    private JLabel jLbPasta;
    private JScrollPane jScrollPane1;
    private JTextArea jTAResultado;
    private JTextField jTFMensagem;
    private JTextField jTFPasta;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
}
