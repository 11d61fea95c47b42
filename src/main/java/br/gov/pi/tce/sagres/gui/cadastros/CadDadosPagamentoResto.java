/*
 * Edits a payment item (ItemPagamentoResto) together with its parent payment (PagamentoResto) of
 * one RestoInscrito, with both entities held in one shared EntityManager. The item controller owns
 * the transaction, the field bindings and the save; controllerPagamento, built on the same
 * EntityManager, holds and validates the payment. The constructor starts the transaction, loads
 * four lookup combos, reloads the remainder and any given item by id, and binds the item and its
 * payment through mostrar. Salvar checks the payment first, persists it when it has no id yet, and
 * then checks and saves the item. An approved Fechar or a frame close passes an empty
 * ItemPagamentoResto to the listener.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.controller.ItemPagamentoRestoController;
import br.gov.pi.tce.sagres.entity.v2024.ItemPagamentoResto;
import br.gov.pi.tce.sagres.entity.v2024.PagamentoResto;
import br.gov.pi.tce.sagres.entity.v2024.RestoInscrito;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.ConverterValor;
import br.gov.pi.tce.sagres.utils.EmailSuporte;
import br.gov.pi.tce.sagres.utils.ObserverListener;
import br.gov.pi.tce.sagres.utils.TceJDialog;

import java.awt.Color;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.persistence.EntityManager;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.WindowConstants;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Converter;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Janela de dados de um pagamento (parcela) de resto inscrito e dos seus itens (ItemPagamentoResto, pelo
 * ItemPagamentoRestoController). Cada 'Novo' acrescenta um item ao pagamento mostrado (ou a um pagamento novo).
 * Aberta por CadRestoInscrito, que é avisado ao fechar.
 */
public class CadDadosPagamentoResto extends TceJDialog {

    /**
     * Holds the item being edited and owns the EntityManager, the transaction calls, the field
     * bindings made in mostrar, the item validation and the save.
     */
    private ItemPagamentoRestoController controller = new ItemPagamentoRestoController();
    /**
     * Built on the item controller's EntityManager, so the payment and its items live in one
     * persistence context and one transaction; it holds the payment for validation and
     * initialization.
     */
    private ControllerTCE<PagamentoResto> controllerPagamento = new ControllerTCE<>(controller.getEntityManager());
    private Logger log = Logger.getLogger(CadDadosPagamentoResto.class);
    /**
     * Built when the field is initialized, so Principal.unidadeGestora must already be set when
     * the dialog is created.
     */
    private EmailSuporte mail = new EmailSuporte(Principal.unidadeGestora.getDescricao());
    private ConverterValor converterValor = new ConverterValor();
    /** Campo vazio vai para a entidade como null (as regras dos tipos de pagamento testam null). */
    private Converter<String, String> vazioNulo = new Converter<String, String>() {
        @Override
        public String convertForward(String valor) {
            return valor;
        }

        // Blank or all-space text becomes null, so "   " gives null, while any other text is
        // passed on untrimmed, so " 12 " keeps its spaces.
        @Override
        public String convertReverse(String texto) {
            return texto == null || texto.trim().isEmpty() ? null : texto;
        }
    };
    /**
     * The remainder as loaded by this dialog's EntityManager; a payment created by Novo is
     * attached to it.
     */
    private RestoInscrito resto;
    /**
     * The payment currently shown. It is null until the constructor shows an item or Novo creates
     * one, and no code here sets it back to null, so every later item from Novo joins the same
     * payment.
     */
    private PagamentoResto pagamento;
    private ObserverListener listener;

    /**
     * item may be null, which opens the form disabled until Novo is pressed; resto must not be
     * null because its id is read.
     */
    public CadDadosPagamentoResto(ItemPagamentoResto item, RestoInscrito resto, JFrame jFramePai, Frame parent, boolean modal) {
        super(parent, modal);
        EntityManager em = controller.getEntityManager();
        // Called before any component or query work, and called again after a failed save.
        controller.iniciarTransacao();
        initComponents();
        initComponentsSistema();
        super.setJFramePai(jFramePai, controller);
        // Reloaded by id so that the remainder belongs to this dialog's EntityManager.
        this.resto = em.find(RestoInscrito.class, resto.getIdRestosInscritos());
        jTFEmpenho.setText(this.resto.getNumeroEmpenho() + " / " + this.resto.getAno());
        if (item != null) {
            // Reloaded by id in this EntityManager, so the item and its payment are the managed
            // instances that mostrar binds.
            item = em.find(ItemPagamentoResto.class, item.getIdPagamentosRestoItem());
            mostrar((PagamentoResto) Hibernate.unproxy(item.getPagamentoResto()), item); // o validador lê os campos, não o proxy
        }
        // Fields start editable only when an existing item is shown.
        habilitar(item != null);
        addWindowListener(new WindowAdapter() {
            // Closing from the window frame notifies the listener without asking cancelarOperacao,
            // unlike jBtFechar.
            @Override
            public void windowClosing(WindowEvent evt) {
                listener.getDado(new ItemPagamentoResto());
            }
        });
    }

    /**
     * Loads the accounts by numeroConta and the payment type, resource source and period tables by
     * numero, once, through read-only combo bindings. The entries come from the shared
     * EntityManager, so the selectedItem bindings in mostrar can match the item's references.
     */
    private void initComponentsSistema() {
        EntityManager em = controller.getEntityManager();
        BindingGroup bindingGroup = new BindingGroup();
        bindingGroup.addBinding(SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ, ObservableCollections.observableList(
                em.createQuery("SELECT c FROM CadastroConta c order by c.numeroConta").getResultList()), jCBConta));
        bindingGroup.addBinding(SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ, ObservableCollections.observableList(
                em.createQuery("SELECT g FROM TipoPagamento g order by g.numero").getResultList()), jCBTipoPagamento));
        bindingGroup.addBinding(SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ, ObservableCollections.observableList(
                em.createQuery("SELECT g FROM TipoFonteRecurso g order by g.numero").getResultList()), jCBRelacionamentoFonteRecurso));
        bindingGroup.addBinding(SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ, ObservableCollections.observableList(
                em.createQuery("SELECT g FROM PeriodoFonteRecurso g order by g.numero").getResultList()), jCBPeriodoExercicio));
        bindingGroup.bind();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanel1 = new JPanel();
        jTFEmpenho = new JTextField(14);
        jTFParcela = new JTextField(7);
        jDPDataPagamento = new JXDatePicker();
        jTFSequencial = new JTextField(7);
        jTFValor = new JTextField(12);
        jCBConta = new JComboBox();
        jCBTipoPagamento = new JComboBox();
        jCBRelacionamentoFonteRecurso = new JComboBox();
        jCBPeriodoExercicio = new JComboBox();
        jTFBanco = new JTextField(3);
        jTFAgencia = new JTextField(6);
        jTFContaRecebimento = new JTextField(12);
        jTFCheque = new JTextField(6);
        jTFDebitoAutomatico = new JTextField(11);
        jTFPix = new JTextField(20);
        jTFMensagem = new JTextField();
        jBtNovo = new JButton();
        jBtSalvar = new JButton();
        jBtFechar = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Dados do Pagamento e do Item"));
        jTFEmpenho.setEditable(false);
        // Typed payment dates are parsed and shown as day/month/year.
        jDPDataPagamento.setFormats(new String[] {"dd/MM/yyyy"});
        CadRestoInscrito.dispor(jPanel1, 2, new JLabel("Empenho / Ano:"), jTFEmpenho, new JLabel("Nº da Parcela:"), jTFParcela,
                new JLabel("Data do Pagamento:"), jDPDataPagamento, new JLabel("Sequencial do Item:"), jTFSequencial,
                new JLabel("Valor: R$"), jTFValor, new JLabel("Conta:"), jCBConta,
                new JLabel("Tipo de Pagamento:"), jCBTipoPagamento, new JLabel("Fonte de Recurso:"), jCBRelacionamentoFonteRecurso,
                new JLabel("Período do exercício:"), jCBPeriodoExercicio, new JLabel("Banco (crédito):"), jTFBanco,
                new JLabel("Agência (crédito):"), jTFAgencia, new JLabel("Conta (crédito):"), jTFContaRecebimento,
                new JLabel("Nº do Cheque:"), jTFCheque, new JLabel("Nº Débito Automático:"), jTFDebitoAutomatico,
                new JLabel("Nº do PIX:"), jTFPix);

        jTFMensagem.setEditable(false);
        // Read-only red line where the handlers report the outcome of Novo and Salvar.
        jTFMensagem.setForeground(new Color(255, 0, 0));
        jBtNovo.setIcon(new ImageIcon(getClass().getResource("/img/novo.png"))); // NOI18N
        jBtNovo.setMnemonic(KeyEvent.VK_F7);
        jBtNovo.setText("<html>Novo - <u>F7</u></html>");
        jBtNovo.addActionListener(this::jBtNovoActionPerformed);
        jBtSalvar.setIcon(new ImageIcon(getClass().getResource("/img/salvar.png"))); // NOI18N
        jBtSalvar.setMnemonic(KeyEvent.VK_F12);
        jBtSalvar.setText("<html>Salvar- <u>F12</u></html>");
        jBtSalvar.addActionListener(this::jBtSalvarActionPerformed);
        jBtFechar.setIcon(new ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jBtFechar.setMnemonic(KeyEvent.VK_F4);
        jBtFechar.setText("<html>Fechar - <u>F4</u></html>");
        jBtFechar.addActionListener(this::jBtFecharActionPerformed);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jTFMensagem)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
            .addContainerGap());
        layout.setVerticalGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(ComponentPlacement.RELATED)
            .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addContainerGap());
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** Liga os campos ao pagamento e ao item (que passam a ser os registros em edição). */
    private void mostrar(PagamentoResto pagamento, ItemPagamentoResto item) {
        // The payment is recorded here and in controllerPagamento first, so Salvar validates and
        // persists the same instance that the parcel and date fields edit.
        this.pagamento = pagamento;
        controllerPagamento.setEntidade(pagamento);
        // desvincula runs before the new item is registered and its bindings are added; bind at
        // the end activates them together.
        controller.desvincula();
        controller.setItemPagamentoResto(item);
        // Only the parcel number and the payment date belong to the payment; every other field
        // binds to the item.
        controller.binding(pagamento, "numeroParcela", jTFParcela, "text");
        controller.binding(pagamento, "dataPagamento", jDPDataPagamento, "date");
        controller.binding(item, "numeroSequencialPagamento", jTFSequencial, "text");
        // The value text is converted to and from the item's value through converterValor.
        controller.binding(item, "valorPagamento", jTFValor, "text", converterValor);
        controller.binding(item, "cadastroConta", jCBConta, "selectedItem");
        controller.binding(item, "tipoPagamento", jCBTipoPagamento, "selectedItem");
        controller.binding(item, "tipoFonteRecurso", jCBRelacionamentoFonteRecurso, "selectedItem");
        controller.binding(item, "periodoFonteRecurso", jCBPeriodoExercicio, "selectedItem");
        // The six optional bank, agency, account, cheque, automatic debit and PIX numbers use
        // vazioNulo, so clearing one of these fields stores null in the item rather than an empty
        // string.
        controller.binding(item, "numeroBanco", jTFBanco, "text", vazioNulo);
        controller.binding(item, "numeroAgencia", jTFAgencia, "text", vazioNulo);
        controller.binding(item, "numeroContaRecebimento", jTFContaRecebimento, "text", vazioNulo);
        controller.binding(item, "numeroCheque", jTFCheque, "text", vazioNulo);
        controller.binding(item, "numeroDebitoAutomatico", jTFDebitoAutomatico, "text", vazioNulo);
        controller.binding(item, "numeroPix", jTFPix, "text", vazioNulo);
        controller.bind();
    }

    /**
     * Switches the fourteen editable fields, including the payment's parcel and date, so an
     * existing payment's data can be changed while a new item is entered; the commitment and
     * message fields are left alone.
     */
    private void habilitar(boolean valor) {
        for (JComponent c : new JComponent[] {jTFParcela, jDPDataPagamento, jTFSequencial, jTFValor, jCBConta, jCBTipoPagamento,
                jCBRelacionamentoFonteRecurso, jCBPeriodoExercicio, jTFBanco, jTFAgencia, jTFContaRecebimento, jTFCheque,
                jTFDebitoAutomatico, jTFPix}) {
            c.setEnabled(valor);
        }
    }

    private void jBtNovoActionPerformed(ActionEvent evt) {
        // When cancelarOperacao returns false, the current records and their pending edits stay as
        // they are.
        if (!cancelarOperacao()) {
            return;
        }
        // A payment is created only when none is shown; otherwise the new item is added to the
        // current payment.
        if (pagamento == null) {
            PagamentoResto novo = new PagamentoResto();
            controllerPagamento.setEntidade(novo);
            controllerPagamento.initialize();
            // The remainder is set after initialize, so it is the value that stands whatever
            // initialize assigns.
            novo.setRestoInscrito(resto);
            pagamento = novo;
        }
        ItemPagamentoResto item = new ItemPagamentoResto();
        // The item is linked to its payment and registered with the controller before
        // initialize(null) and mostrar run.
        item.setPagamentoResto(pagamento);
        controller.setItemPagamentoResto(item);
        controller.initialize(null);
        mostrar(pagamento, item);
        habilitar(true);
        // The pending flag stays set until a successful Salvar clears it.
        setAlteracaoPendente(Boolean.TRUE);
        jTFMensagem.setText("Preencha os campos e clique em 'Salvar'.");
    }

    private void jBtSalvarActionPerformed(ActionEvent evt) {
        // There is nothing to save when no item was given and Novo has not been pressed.
        if (pagamento == null) {
            return;
        }
        // Payment rules are checked first; when they fail, the payment is not persisted and the
        // item is not checked, so only the payment messages are shown.
        String erros = controllerPagamento.validateEntity();
        if (erros == null) {
            // Only a payment with no id, such as one created by Novo, reaches persist.
            if (pagamento.getIdPagamentosRestos() == null) {
                // as regras do item consultam os itens já gravados do pagamento pelo id dele
                controller.getEntityManager().persist(pagamento);
            }
            // sem o tipo de pagamento, ItemPagamentoRestoController não critica o item: valem as mensagens da entidade
            ItemPagamentoResto item = controller.getItemPagamentoResto();
            // The item checked in both branches is the one registered with the controller by Novo
            // or mostrar.
            erros = item.getTipoPagamento() == null ? controller.validateEntity(item) : controller.validateEntity();
        }
        // Errors from either step are shown in one dialog, and nothing is saved.
        if (erros != null) {
            JOptionPane.showMessageDialog(this, erros, "Dados incorretos", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            // On success the fields are locked and the pending flag is cleared, so another item
            // needs Novo.
            controller.salvar();
            setAlteracaoPendente(Boolean.FALSE);
            habilitar(false);
            jTFMensagem.setText("Transação concluída com sucesso.");
        } catch (Exception e) {
            // The failure is logged and mailed to support. The transaction is started again
            // through the controller, and the fields stay enabled for a retry.
            log.error(getClass().getName() + " - salvar", e);
            mail.logSistema(getClass().getName() + " - salvar", e);
            controller.iniciarTransacao();
            jTFMensagem.setText("Não foi possível efetivar operação.");
        }
    }

    private void jBtFecharActionPerformed(ActionEvent evt) {
        // The listener is told and the dialog disposed only when cancelarOperacao allows leaving.
        if (cancelarOperacao()) {
            listener.getDado(new ItemPagamentoResto());
            dispose();
        }
    }

    /**
     * Must be set by the opener before the dialog can be closed, since both close paths call the
     * listener.
     */
    public void setObserverListener(ObserverListener listener) {
        this.listener = listener;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jBtFechar;
    private JButton jBtNovo;
    private JButton jBtSalvar;
    private JComboBox jCBConta;
    private JComboBox jCBPeriodoExercicio;
    private JComboBox jCBRelacionamentoFonteRecurso;
    private JComboBox jCBTipoPagamento;
    private JXDatePicker jDPDataPagamento;
    private JPanel jPanel1;
    private JTextField jTFAgencia;
    private JTextField jTFBanco;
    private JTextField jTFCheque;
    private JTextField jTFContaRecebimento;
    private JTextField jTFDebitoAutomatico;
    private JTextField jTFEmpenho;
    private JTextField jTFMensagem;
    private JTextField jTFParcela;
    private JTextField jTFPix;
    private JTextField jTFSequencial;
    private JTextField jTFValor;
    // End of variables declaration//GEN-END:variables
}
