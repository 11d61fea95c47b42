/*
 * Edits one payment of an empenho together with its payment items. The payment's instalment and
 * date are bound straight to a Pagamento. A table lists the stored ItemPagamento rows, and a
 * single item form is rebound to whichever item is selected or newly created. Every find, query
 * and save goes through the EntityManager and transaction of one ItemPagamentoController, which
 * also holds the item in edit; controllerPagamento shares that manager to initialize and validate
 * the payment. The flow is construct, pick or create an item, fill the form, then Salvar, which
 * validates, persists a new payment, saves the item or commits a removal, and rereads the table;
 * on close the caller's ObserverListener receives the payment.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.controller.ItemPagamentoController;
import br.gov.pi.tce.sagres.entity.v2024.Empenho;
import br.gov.pi.tce.sagres.entity.v2024.ItemPagamento;
import br.gov.pi.tce.sagres.entity.v2024.Pagamento;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.CashCellRenderer;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.ConverterValor;
import br.gov.pi.tce.sagres.utils.EmailSuporte;
import br.gov.pi.tce.sagres.utils.ObserverListener;
import br.gov.pi.tce.sagres.utils.TceJDialog;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.persistence.EntityManager;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.Converter;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Dados de um pagamento (parcela e data) do empenho e os seus itens (forma de pagamento, valor, conta pagadora, fonte
 * e os dados bancários que a forma pede), editados pelo ItemPagamentoController. Ao fechar, avisa quem a abriu (getDado).
 */
public class CadDadosPagamento extends TceJDialog {

    /**
     * Owns the EntityManager and transaction used by the whole dialog and keeps the item currently
     * in the form (getItemPagamento/setItemPagamento); null there means no item is being edited.
     */
    private ItemPagamentoController controller = new ItemPagamentoController();
    /**
     * Built on the same EntityManager as controller, so the Pagamento it validates is the very
     * instance that the item queries and the persist in Salvar work with.
     */
    private ControllerTCE<Pagamento> controllerPagamento = new ControllerTCE<>(controller.getEntityManager());
    private Logger log = Logger.getLogger(CadDadosPagamento.class);
    /**
     * Created when the dialog is built, so Principal.unidadeGestora must already be set by then;
     * used only to report a failed save.
     */
    private EmailSuporte mail = new EmailSuporte(Principal.unidadeGestora.getDescricao());
    /**
     * Converts between the text of jTFValor and the item's valorPagamento in both directions.
     */
    private ConverterValor converterValor = new ConverterValor();
    /** Campo vazio é dado não informado (null), como as regras de UtilsSagres.validarTiposPagamento esperam. */
    private Converter<String, String> vazioNulo = new Converter<String, String>() {
        // Model to field: the stored value is shown as it is, null included.
        @Override
        public String convertForward(String valor) {
            return valor;
        }

        @Override
        public String convertReverse(String texto) {
            // Field to model: trims the text and turns null or blank input into null, so "  341 "
            // is stored as "341" and "   " as null.
            return texto == null || texto.trim().isEmpty() ? null : texto.trim();
        }
    };
    /**
     * The empenho reread in this dialog's EntityManager; new payments and new items are tied to
     * this managed instance, not to the object passed in.
     */
    private Empenho empenho;
    /**
     * Bound to the payment fields at the top; either found by id or a fresh instance that has no
     * id until the first successful Salvar persists it.
     */
    private Pagamento pagamento;
    /**
     * Receives the payment when the dialog closes; set through setObserverListener.
     */
    private ObserverListener listener;
    /**
     * Observable list behind itemTable: adding, removing or clearing it updates the table through
     * the READ binding, and its order is the model order used with convertRowIndexToModel.
     */
    private List<ItemPagamento> listItens;
    /**
     * Holds the dialog-wide bindings (lookup combos, table, payment fields); the per-item form
     * bindings are kept by controller instead.
     */
    private BindingGroup bindingGroup;

    public CadDadosPagamento(Pagamento pag, Empenho empenho, JFrame jFramePai, Frame parent, boolean modal) {
        super(parent, modal);
        // The transaction is opened before any find, so every entity loaded below belongs to the
        // controller's EntityManager and is saved in its transaction.
        controller.iniciarTransacao();
        EntityManager em = controller.getEntityManager();
        // Rereading by id attaches the empenho to this EntityManager; only getIdEmpenhos of the
        // argument is used.
        this.empenho = em.find(Empenho.class, empenho.getIdEmpenhos());
        // An existing payment is reread by id the same way; with null a new Pagamento is
        // initialized by controllerPagamento and linked to the managed empenho, and it stays
        // unsaved until Salvar.
        if (pag != null) {
            pagamento = em.find(Pagamento.class, pag.getIdPagamentos());
            controllerPagamento.setEntidade(pagamento);
        } else {
            pagamento = new Pagamento();
            controllerPagamento.setEntidade(pagamento);
            controllerPagamento.initialize();
            pagamento.setEmpenho(this.empenho);
        }
        // Starts with no item in edit, so a Salvar before choosing an item only validates and
        // commits the payment.
        controller.setItemPagamento(null);
        // Order matters: components must exist before they are bound, pagamento must be set before
        // initComponentsSistema binds to it, and listItens is created there, so listarItens can
        // only run afterwards.
        initComponents();
        initComponentsSistema();
        super.setJFramePai(jFramePai, controller);
        // Closing from the window frame calls getDado and then DISPOSE_ON_CLOSE disposes the
        // dialog; this path does not ask cancelarOperacao the way Fechar does.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                listener.getDado(pagamento);
            }
        });
        // The item form stays disabled until a row is selected or Novo is pressed.
        setEnableComponents(false);
        listarItens();
        jTFMensagem.setText("Para incluir um item clique em 'Novo'; para alterar ou excluir, selecione o item.");
    }

    /**
     * Fills the lookup combos, builds the item table and binds the payment fields, all in one
     * BindingGroup that is bound once at the end.
     */
    private void initComponentsSistema() {
        bindingGroup = new BindingGroup();
        EntityManager em = controller.getEntityManager();
        // Each lookup list is read once when the dialog opens and is what the item combos select
        // from; types and sources come ordered by numero, accounts by numeroConta, and periods
        // with no order clause.
        combo(em.createQuery("select t from TipoPagamento t order by t.numero").getResultList(), jCBTipoPagamento);
        combo(em.createQuery("select c from CadastroConta c order by c.numeroConta").getResultList(), jCBCadastroConta);
        combo(em.createQuery("select p from PeriodoFonteRecurso p").getResultList(), jCBPeriodoExercicio);
        combo(em.createQuery("select f from TipoFonteRecurso f order by f.numero").getResultList(), jCBRelacionamentoFonteRecurso);

        listItens = ObservableCollections.observableList(new ArrayList<ItemPagamento>());
        // READ only: the table shows the list and never writes back, and coluna also marks every
        // column as not editable.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ, listItens, itemTable);
        coluna(jTableBinding, "${numeroSequencialPagamento}", "Sequencial", String.class);
        coluna(jTableBinding, "${tipoPagamento.descricao}", "Tipo de Pagamento", String.class);
        coluna(jTableBinding, "${cadastroConta.numeroConta}", "Conta Pagadora", String.class);
        // This value column is index 3 (zero-based); the renderer set below relies on that
        // position, so adding or reordering columns means changing that index too.
        coluna(jTableBinding, "${valorPagamento}", "Valor R$", BigDecimal.class);
        bindingGroup.addBinding(jTableBinding);

        // The empenho number is display only (READ); instalment and date are READ_WRITE, so typing
        // in them changes pagamento directly, and the change is stored at the next commit.
        bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, pagamento,
                ELProperty.create("${empenho.numeroEmpenho}"), jTFEmpenho, BeanProperty.create("text")));
        bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, pagamento,
                ELProperty.create("${numeroParcela}"), jTFParcela, BeanProperty.create("text")));
        bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, pagamento,
                ELProperty.create("${dataPagamento}"), jDPDataPagamento, BeanProperty.create("date")));
        // bind() runs after every binding is added, so the combos get their lists and the fields
        // their first values in one pass.
        bindingGroup.bind();

        // Formats column 3, valorPagamento, with CashCellRenderer.
        itemTable.getColumnModel().getColumn(3).setCellRenderer(new CashCellRenderer());
        itemTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Reacts only when the selection has settled and a row is selected, so
                // clearSelection (selected row -1) never opens an item; the view index is
                // converted to the model index before reading listItens.
                if (!e.getValueIsAdjusting() && itemTable.getSelectedRow() >= 0) {
                    editarItem(listItens.get(itemTable.convertRowIndexToModel(itemTable.getSelectedRow())));
                }
            }
        });
    }

    /**
     * Binds the list as the combo's items; the combo's selectedItem is what the per-item bindings
     * in editarItem read and write.
     */
    private void combo(List<?> lista, JComboBox combo) {
        bindingGroup.addBinding(SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, lista, combo));
    }

    /**
     * Adds a read-only column that shows the EL expression propriedade, with header nome and the
     * given column class used to choose its renderer.
     */
    private void coluna(JTableBinding jTableBinding, String propriedade, String nome, Class<?> classe) {
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create(propriedade));
        columnBinding.setColumnName(nome);
        columnBinding.setColumnClass(classe);
        columnBinding.setEditable(false);
    }

    /**
     * Builds and lays out the Swing components only, with no data or binding, which is why the
     * constructor can run it before initComponentsSistema.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        jPanelPagamento = new JPanel();
        jLbEmpenho = new JLabel();
        jTFEmpenho = new JTextField();
        jLbParcela = new JLabel();
        jTFParcela = new JTextField();
        jLbData = new JLabel();
        jDPDataPagamento = new JXDatePicker();
        itemScrollPane = new JScrollPane();
        itemTable = new JTable();
        jPanelItem = new JPanel();
        jLbSequencial = new JLabel();
        jTFSequencial = new JTextField();
        jLbTipoPagamento = new JLabel();
        jCBTipoPagamento = new JComboBox();
        jLbValor = new JLabel();
        jTFValor = new JTextField();
        jLbCadastroConta = new JLabel();
        jCBCadastroConta = new JComboBox();
        jLbPeriodoExercicio = new JLabel();
        jCBPeriodoExercicio = new JComboBox();
        jLbFonteRecurso = new JLabel();
        jCBRelacionamentoFonteRecurso = new JComboBox();
        jLbBanco = new JLabel();
        jTFBanco = new JTextField();
        jLbAgencia = new JLabel();
        jTFAgencia = new JTextField();
        jLbConta = new JLabel();
        jTFConta = new JTextField();
        jLbCheque = new JLabel();
        jTFCheque = new JTextField();
        jLbDebitoAutomatico = new JLabel();
        jTFDebitoAutomatico = new JTextField();
        jLbPix = new JLabel();
        jTFPix = new JTextField();
        jTFMensagem = new JTextField();
        jBtNovo = new JButton();
        jBtRemover = new JButton();
        jBtSalvar = new JButton();
        jBtFechar = new JButton();

        // DISPOSE_ON_CLOSE releases the dialog after the windowClosing listener added in the
        // constructor has run.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

        jPanelPagamento.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Dados do Pagamento"));
        jLbEmpenho.setText("Empenho:");
        jTFEmpenho.setEditable(false);
        jLbParcela.setText("No. Parcela:");
        jLbData.setText("Data:");
        // The date picker parses and shows dates as day/month/four-digit year.
        jDPDataPagamento.setFormats(new String[] {"dd/MM/yyyy"});

        // The payment data sit on one baseline-aligned row: label and field for empenho,
        // instalment and date, with 30 px between the pairs.
        GroupLayout jPanelPagamentoLayout = new GroupLayout(jPanelPagamento);
        jPanelPagamento.setLayout(jPanelPagamentoLayout);
        jPanelPagamentoLayout.setHorizontalGroup(
            jPanelPagamentoLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLbEmpenho)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTFEmpenho, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addGap(30, 30, 30)
                .addComponent(jLbParcela)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTFParcela, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
                .addGap(30, 30, 30)
                .addComponent(jLbData)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jDPDataPagamento, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        jPanelPagamentoLayout.setVerticalGroup(
            jPanelPagamentoLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(jLbEmpenho)
                .addComponent(jTFEmpenho, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLbParcela)
                .addComponent(jTFParcela, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLbData)
                .addComponent(jDPDataPagamento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // Single selection keeps exactly one row tied to the form at a time, the item editarItem
        // bound.
        itemTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        itemScrollPane.setViewportView(itemTable);

        jPanelItem.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Dados do Item de Pagamento"));
        jLbSequencial.setText("No. Sequencial:");
        jLbTipoPagamento.setText("Tipo de Pagamento:");
        jLbValor.setText("Valor: R$");
        jLbCadastroConta.setText("Conta Pagadora:");
        jLbPeriodoExercicio.setText("Período do exercício:");
        jLbFonteRecurso.setText("Fonte de Recurso:");
        jLbBanco.setText("Banco (crédito):");
        jLbAgencia.setText("Agência:");
        jLbConta.setText("Conta:");
        jLbCheque.setText("No. Cheque:");
        jLbDebitoAutomatico.setText("Débito Automático:");
        jLbPix.setText("No. PIX:");

        // Left-column labels are right-aligned in one group and their fields start together in the
        // next; rows with several fields (sequence/type/value, bank/agency/account,
        // cheque/debit/PIX) are sequential groups inside the leading group.
        GroupLayout jPanelItemLayout = new GroupLayout(jPanelItem);
        jPanelItem.setLayout(jPanelItemLayout);
        jPanelItemLayout.setHorizontalGroup(
            jPanelItemLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelItemLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLbSequencial)
                    .addComponent(jLbCadastroConta)
                    .addComponent(jLbPeriodoExercicio)
                    .addComponent(jLbFonteRecurso)
                    .addComponent(jLbBanco)
                    .addComponent(jLbCheque))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelItemLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelItemLayout.createSequentialGroup()
                        .addComponent(jTFSequencial, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLbTipoPagamento)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jCBTipoPagamento, 0, 180, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(jLbValor)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTFValor, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jCBCadastroConta, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jCBPeriodoExercicio, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jCBRelacionamentoFonteRecurso, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(jPanelItemLayout.createSequentialGroup()
                        .addComponent(jTFBanco, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLbAgencia)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTFAgencia, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLbConta)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTFConta, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanelItemLayout.createSequentialGroup()
                        .addComponent(jTFCheque, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLbDebitoAutomatico)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTFDebitoAutomatico, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLbPix)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTFPix, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)))
                .addContainerGap()
        );
        jPanelItemLayout.setVerticalGroup(
            jPanelItemLayout.createSequentialGroup()
                .addGroup(jPanelItemLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbSequencial)
                    .addComponent(jTFSequencial, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbTipoPagamento)
                    .addComponent(jCBTipoPagamento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbValor)
                    .addComponent(jTFValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelItemLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbCadastroConta)
                    .addComponent(jCBCadastroConta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelItemLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbPeriodoExercicio)
                    .addComponent(jCBPeriodoExercicio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelItemLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbFonteRecurso)
                    .addComponent(jCBRelacionamentoFonteRecurso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelItemLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbBanco)
                    .addComponent(jTFBanco, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbAgencia)
                    .addComponent(jTFAgencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbConta)
                    .addComponent(jTFConta, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelItemLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbCheque)
                    .addComponent(jTFCheque, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbDebitoAutomatico)
                    .addComponent(jTFDebitoAutomatico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbPix)
                    .addComponent(jTFPix, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap()
        );

        // Read-only red status line; each action writes its next step or its result here.
        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));

        // Novo gets F7, Salvar F12 and Fechar F4 through TceJPanel.configurarBotao; Remover is
        // passed 0 and its label shows no key.
        TceJPanel.configurarBotao(jBtNovo, "/img/novo.png", "<html>Novo - <u>F7</u></html>", KeyEvent.VK_F7, this::jBtNovoActionPerformed);

        TceJPanel.configurarBotao(jBtRemover, "/img/remover.png", "Remover", 0, this::jBtRemoverActionPerformed);

        TceJPanel.configurarBotao(jBtSalvar, "/img/salvar.png", "<html>Salvar - <u>F12</u></html>", KeyEvent.VK_F12, this::jBtSalvarActionPerformed);

        TceJPanel.configurarBotao(jBtFechar, "/img/sair.png", "<html>Fechar - <u>F4</u></html>", KeyEvent.VK_F4, this::jBtFecharActionPerformed);

        // Top to bottom: payment panel, item table (the only part that grows vertically), item
        // form, status line, and the button row with Fechar pushed right by a flexible gap.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jPanelPagamento, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(itemScrollPane, GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
                    .addComponent(jPanelItem, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jTFMensagem)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jBtRemover)
                        .addGap(18, 18, 18)
                        .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap()
        );
        layout.setVerticalGroup(
            layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanelPagamento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemScrollPane, GroupLayout.DEFAULT_SIZE, 120, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelItem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtRemover)
                    .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap()
        );

        // Opens at 840 x 600, centred on the screen.
        setSize(new Dimension(840, 600));
        setLocationRelativeTo(null);
    }

    /** Lê de novo os itens gravados do pagamento. */
    private void listarItens() {
        // Clearing first means a payment with no id shows an empty table; only a payment already
        // stored is queried.
        listItens.clear();
        if (pagamento.getIdPagamentos() != null) {
            // Sequence numbers are stored as seven-digit zero-padded strings, so the text order of
            // the query matches numeric order, e.g. "0000002" before "0000010".
            listItens.addAll(controller.atualizarLista(controller.getEntityManager()
                    .createQuery("select i from ItemPagamento i where i.pagamento = :pagamento order by i.numeroSequencialPagamento")
                    .setParameter("pagamento", pagamento)));
        }
    }

    /** Liga os campos do item ao item dado (o item em edição no controlador). */
    private void editarItem(ItemPagamento item) {
        // The same form fields serve every item, so they are detached from the previous item
        // before being bound to this one; the item also becomes the controller's current item, the
        // one Remover and Salvar act on.
        controller.desvincula();
        controller.setItemPagamento(item);
        controller.binding(item, "numeroSequencialPagamento", jTFSequencial, "text");
        controller.binding(item, "tipoPagamento", jCBTipoPagamento, "selectedItem");
        // The value passes through converterValor; the bank and payment-detail fields below pass
        // through vazioNulo so a cleared field stores null rather than an empty string.
        controller.binding(item, "valorPagamento", jTFValor, "text", converterValor);
        controller.binding(item, "cadastroConta", jCBCadastroConta, "selectedItem");
        controller.binding(item, "periodoFonteRecurso", jCBPeriodoExercicio, "selectedItem");
        controller.binding(item, "tipoFonteRecurso", jCBRelacionamentoFonteRecurso, "selectedItem");
        controller.binding(item, "numeroBanco", jTFBanco, "text", vazioNulo);
        controller.binding(item, "numeroAgencia", jTFAgencia, "text", vazioNulo);
        controller.binding(item, "numeroConta", jTFConta, "text", vazioNulo);
        controller.binding(item, "numeroCheque", jTFCheque, "text", vazioNulo);
        controller.binding(item, "numeroDebitoAutomatico", jTFDebitoAutomatico, "text", vazioNulo);
        controller.binding(item, "numeroPix", jTFPix, "text", vazioNulo);
        // The twelve bindings take effect together at bind(); only then is the form enabled.
        controller.bind();
        setEnableComponents(true);
    }

    private void jBtNovoActionPerformed(ActionEvent evt) {
        // cancelarOperacao decides whether unsaved work may be dropped; when it returns false
        // nothing changes.
        if (!cancelarOperacao()) {
            return;
        }
        // No row looks selected while the new item is in the form; the listener ignores the empty
        // selection, so the form is not rebound to an old item.
        itemTable.clearSelection();
        ItemPagamento item = new ItemPagamento();
        controller.setItemPagamento(item);
        // controller.initialize runs with the new item already set and gets the managed empenho;
        // unit and payment are assigned after it.
        controller.initialize(empenho);
        item.setUnidadeGestora(Principal.unidadeGestora);
        item.setPagamento(pagamento);
        // Next number is one above the largest in listItens, starting at 1: with "0000001" and
        // "0000003" it is 4, stored as "0000004"; with no items it is "0000001". Each stored
        // number must parse as an int or parseInt throws, and a row removed but not yet saved no
        // longer counts.
        int sequencial = 1;
        for (ItemPagamento i : listItens) {
            sequencial = Math.max(sequencial, Integer.parseInt(i.getNumeroSequencialPagamento()) + 1);
        }
        item.setNumeroSequencialPagamento(String.format("%07d", sequencial));
        editarItem(item);
        // Marks the dialog as holding unsaved changes until a Salvar succeeds.
        setAlteracaoPendente(Boolean.TRUE);
        jTFMensagem.setText("Preencha os campos e clique em 'Salvar'.");
    }

    private void jBtRemoverActionPerformed(ActionEvent evt) {
        // A row must be selected; selecting it already made its item the controller's current item
        // through editarItem, and that is the item controller.remover works on.
        int linha = itemTable.getSelectedRow();
        if (linha < 0) {
            JOptionPane.showMessageDialog(this, "Atenção! Selecione um item na lista.", "Item não selecionado...", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The row leaves the table at once, but the current item is then set to null, so the next
        // Salvar takes the salvarTransacao branch that commits the removal.
        controller.remover();
        listItens.remove(itemTable.convertRowIndexToModel(linha));
        controller.setItemPagamento(null);
        setEnableComponents(false);
        setAlteracaoPendente(Boolean.TRUE);
        jTFMensagem.setText("Clique em 'Salvar' para efetivar a exclusão.");
    }

    /** Grava o pagamento e o item em edição (ou a exclusão do item removido). */
    private void jBtSalvarActionPerformed(ActionEvent evt) {
        // Null when no item is in edit, e.g. after Remover, after a save, or when the dialog has
        // just opened.
        ItemPagamento item = controller.getItemPagamento();
        // sem o tipo de pagamento, ItemPagamentoController não critica o item: valem as mensagens da entidade
        String erros = Objects.toString(controllerPagamento.validateEntity(), "")
                + (item == null ? "" : Objects.toString(item.getTipoPagamento() == null
                ? controller.validateEntity(item) : controller.validateEntity(), ""));
        // Payment messages come first, then the item's; a null result counts as no message, and
        // any text at all blocks the save.
        if (!erros.isEmpty()) {
            JOptionPane.showMessageDialog(this, erros.trim(), "Dados incorretos", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            // A new payment is persisted before the item is saved, so the item's pagamento
            // reference points to a managed entity.
            if (pagamento.getIdPagamentos() == null) {
                controller.getEntityManager().persist(pagamento);
            }
            // With an item in edit controller.salvar saves it; without one, salvarTransacao
            // commits what is pending, such as a removal or changed payment fields.
            if (item != null) {
                controller.salvar();
            } else {
                controller.salvarTransacao();
            }
            // After success the form is emptied and disabled and the table is reread, so new
            // sequence numbers and removals show as stored.
            controller.setItemPagamento(null);
            setAlteracaoPendente(Boolean.FALSE);
            setEnableComponents(false);
            listarItens();
            jTFMensagem.setText("Transação concluída com sucesso.");
        } catch (Exception e) {
            // After a failure the error is logged and e-mailed, and a new transaction is opened so
            // the next Salvar has one to work in; the form keeps its values and the pending flag
            // stays set.
            log.error(getClass().getName() + " - metodo jBtSalvarActionPerformed", e);
            mail.logSistema(getClass().getName() + " - metodo jBtSalvarActionPerformed", e);
            controller.iniciarTransacao();
            jTFMensagem.setText("Não foi possível efetivar operação.");
        }
    }

    private void jBtFecharActionPerformed(ActionEvent evt) {
        // Fechar asks cancelarOperacao first. dispose() does not fire windowClosing, so getDado is
        // called once, here, after the dialog is gone.
        if (cancelarOperacao()) {
            dispose();
            listener.getDado(pagamento);
        }
    }

    /**
     * Must be set before the dialog is closed by either path, since both call listener.getDado.
     */
    public void setObserverListener(ObserverListener listener) {
        this.listener = listener;
    }

    private void setEnableComponents(boolean valor) {
        // Enables or disables every direct child of the item panel, labels included; the table,
        // status line and buttons are left as they are.
        for (java.awt.Component c : jPanelItem.getComponents()) {
            c.setEnabled(valor);
        }
    }

    /**
     * Shows listItens; its selection decides which item the form edits.
     */
    private JTable itemTable;
    private JScrollPane itemScrollPane;
    private JButton jBtFechar;
    private JButton jBtNovo;
    private JButton jBtRemover;
    private JButton jBtSalvar;
    private JComboBox jCBCadastroConta;
    private JComboBox jCBPeriodoExercicio;
    private JComboBox jCBRelacionamentoFonteRecurso;
    private JComboBox jCBTipoPagamento;
    private JXDatePicker jDPDataPagamento;
    private JLabel jLbAgencia;
    private JLabel jLbBanco;
    private JLabel jLbCadastroConta;
    private JLabel jLbCheque;
    private JLabel jLbConta;
    private JLabel jLbData;
    private JLabel jLbDebitoAutomatico;
    private JLabel jLbEmpenho;
    private JLabel jLbFonteRecurso;
    private JLabel jLbParcela;
    private JLabel jLbPeriodoExercicio;
    private JLabel jLbPix;
    private JLabel jLbSequencial;
    private JLabel jLbTipoPagamento;
    private JLabel jLbValor;
    private JPanel jPanelItem;
    private JPanel jPanelPagamento;
    private JTextField jTFAgencia;
    private JTextField jTFBanco;
    private JTextField jTFCheque;
    private JTextField jTFConta;
    private JTextField jTFDebitoAutomatico;
    private JTextField jTFEmpenho;
    private JTextField jTFMensagem;
    private JTextField jTFParcela;
    private JTextField jTFPix;
    private JTextField jTFSequencial;
    private JTextField jTFValor;
}
