/*
 * Swing dialog for creating, editing and removing one Liquidacao that belongs to an Empenho, with
 * all work done inside a single JPA transaction that opens in the constructor and stays open until
 * a save or a close. The constructor begins the transaction, builds the widgets, loads three
 * reference lists into the combo boxes, and then binds the entity's properties to the fields
 * through the controller. Novo and Remover prepare changes and mark them pending; Salvar validates
 * and persists them through the controller. Fechar and the window close button both roll back the
 * transaction, clear the static instance handle, release bindings and pass a new empty Liquidacao
 * to the observer.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.controller.LiquidacaoController;
import br.gov.pi.tce.sagres.entity.v2024.Empenho;
import br.gov.pi.tce.sagres.entity.v2024.Liquidacao;
import br.gov.pi.tce.sagres.entity.v2024.PeriodoFonteRecurso;
import br.gov.pi.tce.sagres.entity.v2024.TipoDocumentoFiscal;
import br.gov.pi.tce.sagres.entity.v2024.TipoFonteRecurso;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ConverterValor;
import br.gov.pi.tce.sagres.utils.EmailSuporte;
import br.gov.pi.tce.sagres.utils.ObserverListener;
import br.gov.pi.tce.sagres.utils.TceJDialog;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.util.Collections;
import java.util.List;

import javax.persistence.RollbackException;
import javax.swing.GroupLayout;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JComboBoxBinding;
import org.jdesktop.swingbinding.SwingBindings;

public class CadDadosLiquidacao extends TceJDialog {

    /**
     * Owns the entity manager whose transaction this dialog begins and rolls back; the list
     * queries, the merges and the field bindings all go through it.
     */
    private LiquidacaoController controller = new LiquidacaoController();
    private Logger log = Logger.getLogger(CadDadosLiquidacao.class);
    /**
     * Built during field initialisation, so Principal.unidadeGestora must already be set when the
     * dialog is constructed, or getDescricao() throws a NullPointerException.
     */
    private EmailSuporte mail = new EmailSuporte(Principal.unidadeGestora.getDescricao());
    /**
     * Converter for the text binding of valorLiquidacao, between the typed text and the stored
     * value.
     */
    private ConverterValor converterValor = new ConverterValor();
    private Empenho empenho;
    /**
     * Must be set through setObserverListener before the dialog closes, because both close paths
     * call listener.getDado without a null check.
     */
    private ObserverListener listener;
    /**
     * Static handle to the open dialog: assigned once construction has bound the widgets, and set
     * back to null by Fechar and by the window-closing listener.
     */
    public static CadDadosLiquidacao cadDadosLiquidacao = null;
    /**
     * Entity currently bound to the fields. It is replaced by Novo and replaced again by the
     * managed copy after a RollbackException in Salvar.
     */
    private Liquidacao liquidacao;
    /**
     * Reference lists loaded once, when the dialog is built, from the queries below. They supply
     * the items of the three combo boxes.
     */
    private List<TipoFonteRecurso> listRelacionamentoFonteRecurso;
    private List<TipoDocumentoFiscal> listTipoDocumentoFiscal;
    private javax.persistence.Query queryRelacionamentoFonteRecurso;
    private javax.persistence.Query queryTipoDocumentoFiscal;
    private List<PeriodoFonteRecurso> listPeriodoExercicio;
    private javax.persistence.Query queryPeriodoExercicio;
    /**
     * Holds only the three combo item-list bindings; the bindings between entity properties and
     * fields are registered separately on the controller.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;

    /**
     * A null liq means new-record mode: the fields stay disabled until Novo. A non-null liq is
     * attached to this dialog's transaction and opened for editing with its number locked.
     */
    public CadDadosLiquidacao(Liquidacao liq, Empenho empenho, javax.swing.JFrame jFramePai, java.awt.Frame parent, boolean modal) {
        super(parent, modal);

        // Design-time instances, such as those made by a GUI builder, skip the transaction.
        // Otherwise it begins first, so the merge below and every later save share one transaction
        // that lives until Salvar commits or a close rolls back.
        if (!java.beans.Beans.isDesignTime()) {
            controller.getEntityManager().getTransaction().begin();
        }

        // Must come before initComponentsSistema, whose combo bindings target the combo boxes
        // created here.
        initComponents();
        initComponentsSistema();
        cadDadosLiquidacao = this;
        this.empenho = empenho;
        // Hands the parent frame and the controller to the base dialog, which also supplies
        // cancelarOperacao and the pending-change flag used by the buttons.
        super.setJFramePai(jFramePai, controller);
        addListenerWindowClosing();
        if (liq != null) {
            // merge returns the managed copy and leaves the passed instance detached, so liq is
            // reassigned and later edits go to the copy the transaction tracks.
            liq = controller.getEntityManager().merge(liq);
            controller.setLiquidacao(liq);
            jTFNumLiquidacao.setEnabled(false);
        } else {
            // The NFE key field is switched off separately because setEnableComponents does not
            // cover it.
            jTFNumeroChaveNFE.setEnabled(false);
            setEnableComponents(false);
        }
        // For an existing record this drops any earlier bindings and binds the merged entity. For
        // null it binds a fresh Liquidacao that is not passed to the controller; Novo does that
        // later.
        liquidacao = getLiquidacao(liq);

    }

    private void initComponentsSistema() {
        bindingGroup = new BindingGroup();
        liquidacao = new Liquidacao();
        // Each query and list has a design-time branch, a null query and an empty list, so the
        // form can be built with no entity manager.
        queryTipoDocumentoFiscal = java.beans.Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT g FROM TipoDocumentoFiscal g");
        listTipoDocumentoFiscal = Beans.isDesignTime() ? Collections.<TipoDocumentoFiscal>emptyList() : ObservableCollections.observableList(queryTipoDocumentoFiscal.getResultList());
        // Ordered by numero, so the funding-source combo lists its items in numeric order.
        queryRelacionamentoFonteRecurso = java.beans.Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT g FROM TipoFonteRecurso g order by g.numero");
        listRelacionamentoFonteRecurso = Beans.isDesignTime() ? Collections.<TipoFonteRecurso>emptyList() : queryRelacionamentoFonteRecurso.getResultList();
        queryPeriodoExercicio = java.beans.Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT g FROM PeriodoFonteRecurso g ");
        listPeriodoExercicio = Beans.isDesignTime() ? Collections.<PeriodoFonteRecurso>emptyList() : ObservableCollections.observableList(queryPeriodoExercicio.getResultList());

        // READ_WRITE combo bindings fill each box's item list from the loaded list. The selected
        // item is bound to the entity separately, through the controller in getLiquidacao.
        JComboBoxBinding jComboBoxBinding = SwingBindings.createJComboBoxBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, listTipoDocumentoFiscal, jCBTipoDocFiscal);
        bindingGroup.addBinding(jComboBoxBinding);
        // The extra "" argument is the binding's name; it does not change the item list.
        jComboBoxBinding = SwingBindings.createJComboBoxBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, listRelacionamentoFonteRecurso, jCBRelacionamentoFonteRecurso, "");
        bindingGroup.addBinding(jComboBoxBinding);
        jComboBoxBinding = SwingBindings.createJComboBoxBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, listPeriodoExercicio, jCBPeriodoExercicio);
        bindingGroup.addBinding(jComboBoxBinding);
        // Activates the three combo bindings together. This runs before any entity binding, so the
        // items exist when a selectedItem binding later selects one.
        bindingGroup.bind();
    }

    /**
     * Creates the widgets, wires each button and field to its handler, and lays out the data
     * panel, the message bar and the button row.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jBtNovo = new javax.swing.JButton();
        jBtRemover = new javax.swing.JButton();
        jBtSalvar = new javax.swing.JButton();
        jBtFechar = new javax.swing.JButton();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jTFValorLiquidacao = new javax.swing.JTextField();
        jDPDataLiquidacao = new org.jdesktop.swingx.JXDatePicker();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jTFNumLiquidacao = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jTFEmpenho = new javax.swing.JTextField();
        jCBTipoDocFiscal = new javax.swing.JComboBox<String>();
        jLabel9 = new javax.swing.JLabel();
        labelHistorico = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jTAHistorico = new javax.swing.JTextArea();
        jLblRelacionamentoFonteRecurso = new javax.swing.JLabel();
        jCBRelacionamentoFonteRecurso = new javax.swing.JComboBox<String>();
        jLblNumeroChaveNFE = new javax.swing.JLabel();
        jTFNumeroChaveNFE = new javax.swing.JTextField();
        jCBPeriodoExercicio = new javax.swing.JComboBox<String>();
        jLBPeriodoExercicio = new javax.swing.JLabel();
        jTFMensagem = new javax.swing.JTextField();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jBtNovo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/novo.png")));
        // The mnemonic key matches the key underlined in the HTML label text; Salvar and Fechar
        // follow the same pattern.
        jBtNovo.setMnemonic(java.awt.event.KeyEvent.VK_F7);
        jBtNovo.setText("<html>Novo - <u>F7</u></html>");
        jBtNovo.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtNovoActionPerformed(evt);
            }
        });

        jBtRemover.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/remover.png")));
        jBtRemover.setText("Remover");
        jBtRemover.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtRemoverActionPerformed(evt);
            }
        });

        jBtSalvar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/salvar.png")));
        jBtSalvar.setMnemonic(java.awt.event.KeyEvent.VK_F12);
        jBtSalvar.setText("<html>Salvar- <u>F12</u></html>");
        jBtSalvar.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtSalvarActionPerformed(evt);
            }
        });

        jBtFechar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/sair.png")));
        jBtFechar.setMnemonic(java.awt.event.KeyEvent.VK_F4);
        jBtFechar.setText("<html>Fechar - <u>F4</u></html>");
        jBtFechar.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jBtFecharActionPerformed(evt);
            }
        });

        jPanel1.setBorder(javax.swing.BorderFactory.createTitledBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)), "Dados da Liquidação"));

        jLabel1.setText("Valor: R$");

        // The date picker shows and parses dates only in the day/month/four-digit-year format.
        jDPDataLiquidacao.setFormats(new String[] {"dd/MM/yyyy"});

        jLabel3.setText("Data:");

        jLabel4.setText("No. Liquidação:");

        jLabel5.setText("Empenho:");

        // Read-only: its text comes from the binding to the entity's empenho.numeroEmpenho and
        // cannot be typed.
        jTFEmpenho.setEditable(false);
        jTFEmpenho.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTFEmpenhoActionPerformed(evt);
            }
        });

        // Changing the fiscal document type turns the NFE access key field on or off; see
        // jCBTipoDocFiscalActionPerformed.
        jCBTipoDocFiscal.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCBTipoDocFiscalActionPerformed(evt);
            }
        });

        jLabel9.setText("Tipo Doc. Fiscal:");

        labelHistorico.setText("Histórico:");

        jTAHistorico.setColumns(20);
        jTAHistorico.setRows(5);
        jScrollPane1.setViewportView(jTAHistorico);

        jLblRelacionamentoFonteRecurso.setText("Fonte de Recurso:");

        jCBRelacionamentoFonteRecurso.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCBRelacionamentoFonteRecursoActionPerformed(evt);
            }
        });

        jLblNumeroChaveNFE.setText("Nº Chave Acesso NFE.:");

        // Checked on every typed key so the key text cannot pass its length limit; see
        // jTFNumeroChaveNFEKeyTyped.
        jTFNumeroChaveNFE.addKeyListener(new java.awt.event.KeyAdapter() {

            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTFNumeroChaveNFEKeyTyped(evt);
            }
        });

        jCBPeriodoExercicio.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jCBPeriodoExercicioActionPerformed(evt);
            }
        });

        jLBPeriodoExercicio.setText("Período do exercício:");

        // Panel layout, horizontally: the Empenho row, then one row with number, value and date,
        // then a label column with combos, key field and history area to its right.
        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGap(65, 65, 65)
                                .addComponent(jLabel5)
                                .addGap(18, 18, 18)
                                .addComponent(jTFEmpenho))
                            .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jLblNumeroChaveNFE)
                                    .addComponent(jLblRelacionamentoFonteRecurso, GroupLayout.Alignment.TRAILING)
                                    .addComponent(jLabel9, GroupLayout.Alignment.TRAILING)
                                    .addComponent(labelHistorico, GroupLayout.Alignment.TRAILING)
                                    .addComponent(jLBPeriodoExercicio, GroupLayout.Alignment.TRAILING))
                                .addGap(18, 18, 18)
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(jCBPeriodoExercicio, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jTFNumeroChaveNFE)
                                    .addComponent(jCBRelacionamentoFonteRecurso, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jCBTipoDocFiscal, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jScrollPane1)))))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addGap(53, 53, 53)
                        .addComponent(jLabel4)
                        .addGap(14, 14, 14)
                        .addComponent(jTFNumLiquidacao, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                        .addGap(59, 59, 59)
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jTFValorLiquidacao, GroupLayout.PREFERRED_SIZE, 124, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 70, Short.MAX_VALUE)
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jDPDataLiquidacao, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically the same rows stack from top to bottom, with the history area fixed at 88
        // pixels high and both combos at 22.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTFEmpenho, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel5))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jTFNumLiquidacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(jDPDataLiquidacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTFValorLiquidacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel1)
                    .addComponent(jLabel4))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLabel9)
                    .addComponent(jCBTipoDocFiscal, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 13, Short.MAX_VALUE)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLBPeriodoExercicio)
                    .addComponent(jCBPeriodoExercicio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLblRelacionamentoFonteRecurso)
                    .addComponent(jCBRelacionamentoFonteRecurso, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                .addGap(10, 10, 10)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLblNumeroChaveNFE)
                    .addComponent(jTFNumeroChaveNFE, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(labelHistorico)
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 88, GroupLayout.PREFERRED_SIZE)))
        );

        // Read-only status line in red; every action writes its outcome or next step here.
        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new java.awt.Color(255, 0, 0));
        jTFMensagem.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTFMensagemActionPerformed(evt);
            }
        });

        // Content pane layout: the data panel, then the message bar, then the button row, where an
        // elastic gap pushes Fechar to the right edge.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jBtRemover)
                        .addGap(18, 18, 18)
                        .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanel1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jTFMensagem, GroupLayout.Alignment.LEADING))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE, false)
                    .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtRemover)
                    .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(16, 16, 16))
        );

        // Fixed starting size; a null relative component centres the dialog on the screen.
        setSize(new java.awt.Dimension(788, 416));
        setLocationRelativeTo(null);
    }

    /**
     * Starts a new record for the same empenho. A false answer from cancelarOperacao leaves
     * everything unchanged; otherwise the fields open, any previous entity is released, and the
     * new one is bound.
     */
    private void jBtNovoActionPerformed(java.awt.event.ActionEvent evt) {
        if (!cancelarOperacao()) {
            return;
        }
        setEnableComponents(true);
        // desvincula is called only when the controller already holds an entity, for example after
        // construction with a non-null liq or after an earlier Novo.
        if (controller.getLiquidacao() != null) {
            controller.desvincula();
        }
        liquidacao = getLiquidacao(null);
        // The controller receives the new entity before initialize(empenho) runs, so initialize
        // acts with the new record already set.
        controller.setLiquidacao(liquidacao);
        controller.initialize(empenho);

        // Marks unsaved work so the base dialog sees a pending change until Salvar clears it.
        super.setAlteracaoPendente(Boolean.TRUE);
        jTFMensagem.setText("Preencha os campos e clique em 'Salvar'.");
    }

    /**
     * Needs an entity on the controller, or it shows the error and returns. It also asks
     * cancelarOperacao before calling controller.remover.
     */
    private void jBtRemoverActionPerformed(java.awt.event.ActionEvent evt) {
        if (controller.getLiquidacao() == null) {
            JOptionPane.showMessageDialog(this, "Atenção! Selecione um estorno na lista da tela principal.", "Estorno não selecionado...", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (!super.cancelarOperacao()) {
            return;
        }
        controller.remover();
        // The removal is left pending; the message tells the user that the exclusion takes effect
        // only after Salvar.
        super.setAlteracaoPendente(Boolean.TRUE);
        jTFMensagem.setText("Clique em 'Salvar' para efetivar a Exclusão.");
    }

    /**
     * Returns silently when the controller holds no entity. validateEntity returns null when the
     * data is valid; otherwise the returned text is shown and nothing is saved.
     */
    private void jBtSalvarActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            if (controller.getLiquidacao() == null) {
                return;
            }

            String erros = controller.validateEntity();
            if (erros != null) {
                JOptionPane.showMessageDialog(this, erros, "Dados incorretos", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // After a successful save the pending flag is cleared and every editable field,
            // including the NFE key, is disabled until Novo is pressed.
            controller.salvar();
            super.setAlteracaoPendente(Boolean.FALSE);
            jTFNumeroChaveNFE.setEnabled(false);
            setEnableComponents(false);
            jTFMensagem.setText("Transação concluída com sucesso.");
        } catch (RollbackException rex) {
            rex.printStackTrace();
            controller.getEntityManager().getTransaction().begin();
            // The managed copy returned by merge replaces the liquidacao field; the controller is
            // not handed this copy here.
            liquidacao = controller.getEntityManager().merge(liquidacao);
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", rex);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", rex);
            jTFMensagem.setText("Não foi possível efetivar operação.");
        } catch (ConstraintViolationException cve) {
            JOptionPane.showMessageDialog(this, "Atenção! Você está duplicando um registro já cadastrado.", "Duplicação não permitida...", JOptionPane.ERROR_MESSAGE);
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", cve);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", cve);
            jTFMensagem.setText("Não foi possível efetivar operação.");
        } catch (Exception e) {
            e.printStackTrace();
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", e);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", e);
            jTFMensagem.setText("Não foi possível efetivar operação.");
        }
    }

    /**
     * Closes only when cancelarOperacao returns true. The rollback throws away everything not
     * saved, and a RollbackException during it is ignored so the close still happens.
     */
    private void jBtFecharActionPerformed(java.awt.event.ActionEvent evt) {
        if (super.cancelarOperacao()) {
            cadDadosLiquidacao = null;
            controller.desvincula();
            try {
                controller.getEntityManager().getTransaction().rollback();
            } catch (RollbackException e) {
            }
            // The observer always receives a new empty Liquidacao, never the edited entity.
            listener.getDado(new Liquidacao());
            dispose();
        }
    }

    private void jTFMensagemActionPerformed(java.awt.event.ActionEvent evt) {
    }

    private void jCBRelacionamentoFonteRecursoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Enables the NFE key field only when the selected document type's id is 1 and disables it for
     * any other type; a null selection leaves the field as it was.
     */
    private void jCBTipoDocFiscalActionPerformed(java.awt.event.ActionEvent evt) {
        if(jCBTipoDocFiscal.getSelectedItem() != null){
            if(((TipoDocumentoFiscal) jCBTipoDocFiscal.getSelectedItem()).getIdTipoDocumento() == 1){
                jTFNumeroChaveNFE.setEnabled(true);
            } else {
                jTFNumeroChaveNFE.setEnabled(false);
            }
        }
    }

    private void jTFEmpenhoActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Consumes the typed key once the text already holds 44 or more characters, so with 44 present
     * the 45th keystroke is dropped.
     */
    private void jTFNumeroChaveNFEKeyTyped(java.awt.event.KeyEvent evt) {
        // a chave de acesso da NF-e tem no máximo 44 caracteres
        if (jTFNumeroChaveNFE.getText().length() >= 44) {
            evt.consume();
        }
    }

    private void jCBPeriodoExercicioActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Public no-op; this dialog has no master table to follow.
     */
    public void controlaSelecaoMasterTable() {
        // por enquanto não estamos fazendo usa de masterTable neste GUI
    }

    /**
     * Handles the title-bar close with the same cleanup as Fechar, but with no cancelarOperacao
     * check; DISPOSE_ON_CLOSE then disposes the dialog. Each call adds another listener, so the
     * constructor calls it once.
     */
    public void addListenerWindowClosing() {
        this.addWindowListener(new WindowAdapter() {

            @Override
            public void windowClosing(WindowEvent evt) {
                cadDadosLiquidacao = null;
                controller.desvincula();
                try {
                    controller.getEntityManager().getTransaction().rollback();
                } catch (RollbackException e) {
                }
                listener.getDado(new Liquidacao());
            }
        });
    }

    /**
     * Returns the parent frame that the constructor passed to the base dialog.
     */
    public JFrame getJFrame() {
        return super.getJFramePai();
    }

    /**
     * Binds an entity to the nine fields through the controller and returns it. A null argument
     * gets a new Liquidacao; a non-null one first drops the controller's earlier bindings through
     * desvincula.
     */
    private Liquidacao getLiquidacao(Liquidacao liq) {
        if (liq == null) {
            liq = new Liquidacao();
        } else {
            controller.desvincula();
        }

        // A nested property path, so the Empenho field shows the number of the entity's linked
        // empenho.
        controller.binding(liq, "empenho.numeroEmpenho", jTFEmpenho, "text");
        // The value field alone uses converterValor between the text and the stored value.
        controller.binding(liq, "valorLiquidacao", jTFValorLiquidacao, "text", converterValor);
        controller.binding(liq, "dataLiquidacao", jDPDataLiquidacao, "date");
        controller.binding(liq, "numeroLiquidacao", jTFNumLiquidacao, "text");
        controller.binding(liq, "numeroChaveNFE", jTFNumeroChaveNFE, "text");
        // The three selectedItem bindings choose entries from the item lists bound in
        // initComponentsSistema.
        controller.binding(liq, "tipoFonteRecurso", jCBRelacionamentoFonteRecurso, "selectedItem");
        controller.binding(liq, "periodoFonteRecurso", jCBPeriodoExercicio, "selectedItem");
        controller.binding(liq, "tipoDocumento", jCBTipoDocFiscal, "selectedItem");
        controller.binding(liq, "historico", jTAHistorico, "text");
        // Activates every binding registered above at once, so the fields show the entity's
        // current values.
        controller.bind();
        return liq;
    }

    /**
     * Must be called before the dialog can close, because both close paths notify this listener.
     */
    public void setObserverListener(ObserverListener listener) {
        this.listener = listener;
    }

    /**
     * Toggles the seven data-entry widgets. The NFE key field is left out, because the
     * document-type combo and direct calls control it, and the Empenho field is never editable.
     */
    private void setEnableComponents(boolean valor) {
        jCBRelacionamentoFonteRecurso.setEnabled(valor);
        jCBPeriodoExercicio.setEnabled(valor);
        jTFNumLiquidacao.setEnabled(valor);
        jTFValorLiquidacao.setEnabled(valor);
        jDPDataLiquidacao.setEnabled(valor);
        jCBTipoDocFiscal.setEnabled(valor);
        jTAHistorico.setEnabled(valor);
    }

    /**
     * Widget fields created in initComponents; the handlers and the binding code refer to them by
     * these names.
     */
    private javax.swing.JButton jBtFechar;
    private javax.swing.JButton jBtNovo;
    private javax.swing.JButton jBtRemover;
    private javax.swing.JButton jBtSalvar;
    private javax.swing.JComboBox<String> jCBPeriodoExercicio;
    /**
     * These two combos are raw types because they hold entity objects from the bound lists; the
     * cast in jCBTipoDocFiscalActionPerformed depends on that.
     */
    private javax.swing.JComboBox jCBRelacionamentoFonteRecurso;
    private javax.swing.JComboBox jCBTipoDocFiscal;
    private org.jdesktop.swingx.JXDatePicker jDPDataLiquidacao;
    private javax.swing.JLabel jLBPeriodoExercicio;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JLabel jLblNumeroChaveNFE;
    private javax.swing.JLabel jLblRelacionamentoFonteRecurso;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextArea jTAHistorico;
    private javax.swing.JTextField jTFEmpenho;
    private javax.swing.JTextField jTFMensagem;
    private javax.swing.JTextField jTFNumLiquidacao;
    private javax.swing.JTextField jTFNumeroChaveNFE;
    private javax.swing.JTextField jTFValorLiquidacao;
    private javax.swing.JLabel labelHistorico;
}
