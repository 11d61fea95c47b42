/*
 * Edits, one at a time, the liquidations (LiquidacaoRestos) of a single RestoInscrito inside one
 * EntityManager transaction owned by a ControllerTCE. The constructor opens that transaction,
 * builds the form and fills the three lookup combos. It then reloads the remainder and any given
 * liquidation by id and hands the liquidation to mostrar, which makes it the controller's entity
 * and rebinds the fields to it. Novo replaces that entity with a fresh liquidation tied to the
 * remainder, and Salvar validates and saves whatever entity the controller holds. An approved
 * Fechar and a close from the window frame both pass an empty LiquidacaoRestos to the listener set
 * with setObserverListener.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2024.LiquidacaoRestos;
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
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Janela de dados das liquidações de um resto inscrito (aberta por CadRestoInscrito, que é avisado ao fechar).
 */
public class CadDadosLiquidacaoResto extends TceJDialog {

    /**
     * Holds the liquidation being edited and supplies the EntityManager that every find, lookup
     * query, validation and save in this dialog goes through.
     */
    private ControllerTCE<LiquidacaoRestos> controller = new ControllerTCE<>();
    private Logger log = Logger.getLogger(CadDadosLiquidacaoResto.class);
    /**
     * Built when the field is initialized, so Principal.unidadeGestora must already be set when
     * the dialog is created; it is used only to report save failures.
     */
    private EmailSuporte mail = new EmailSuporte(Principal.unidadeGestora.getDescricao());
    /**
     * Converts between the value text field and the liquidation's value property; it is attached
     * in mostrar.
     */
    private ConverterValor converterValor = new ConverterValor();
    /**
     * The remainder as loaded by this dialog's EntityManager; each liquidation created by Novo is
     * attached to this instance.
     */
    private RestoInscrito resto;
    /**
     * Receives an empty LiquidacaoRestos when the dialog closes, so setObserverListener must be
     * called before the user can close the window.
     */
    private ObserverListener listener;
    /** As ligações da liquidação mostrada, refeitas a cada liquidação. */
    private BindingGroup bindingLiquidacao = new BindingGroup();

    /**
     * liquidacao may be null, which opens the form disabled until Novo is pressed; resto must not
     * be null because its id is read to reload it.
     */
    public CadDadosLiquidacaoResto(LiquidacaoRestos liquidacao, RestoInscrito resto, JFrame jFramePai, Frame parent, boolean modal) {
        super(parent, modal);
        EntityManager em = controller.getEntityManager();
        // The transaction is begun before any component or query work, so the finds below and the
        // later save run inside it.
        em.getTransaction().begin();
        initComponents();
        initComponentsSistema();
        // Registers the parent frame together with the controller in TceJDialog.
        super.setJFramePai(jFramePai, controller);
        // Reloading by id gives an instance managed by this dialog's EntityManager rather than the
        // caller's object, so new liquidations reference an entity of the same persistence
        // context.
        this.resto = em.find(RestoInscrito.class, resto.getIdRestosInscritos());
        // Shows the commitment number and its year separated by " / ", so number 45 appears as "45
        // / " followed by the year.
        jTFEmpenho.setText(this.resto.getNumeroEmpenho() + " / " + this.resto.getAno());
        if (liquidacao != null) {
            // The liquidation is reloaded by id for the same reason as the remainder and is then
            // bound through mostrar.
            mostrar(em.find(LiquidacaoRestos.class, liquidacao.getIdLiquidacaoRestos()));
        }
        // Fields start editable only when an existing liquidation is shown.
        habilitar(liquidacao != null);
        addWindowListener(new WindowAdapter() {
            // Closing from the window frame notifies the listener without asking cancelarOperacao,
            // unlike jBtFechar; DISPOSE_ON_CLOSE then disposes the dialog.
            @Override
            public void windowClosing(WindowEvent evt) {
                listener.getDado(new LiquidacaoRestos());
            }
        });
    }

    /**
     * Fills the document type, resource source and period combos once, each sorted by numero,
     * through read-only bindings. The items come from the same EntityManager as the liquidation,
     * so the selectedItem bindings made in mostrar can match the liquidation's references to these
     * entries.
     */
    private void initComponentsSistema() {
        EntityManager em = controller.getEntityManager();
        BindingGroup bindingGroup = new BindingGroup();
        bindingGroup.addBinding(SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ, ObservableCollections.observableList(
                em.createQuery("SELECT g FROM TipoDocumentoFiscal g order by g.numero").getResultList()), jCBTipoDocFiscal));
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
        jTFNumLiquidacao = new JTextField(8);
        jTFValorLiquidacao = new JTextField(12);
        jDPDataLiquidacao = new JXDatePicker();
        jCBTipoDocFiscal = new JComboBox();
        jTFNumeroChaveNFE = new JTextField(30);
        jCBRelacionamentoFonteRecurso = new JComboBox();
        jCBPeriodoExercicio = new JComboBox();
        jTFHistorico = new JTextField(30);
        jTFMensagem = new JTextField();
        jBtNovo = new JButton();
        jBtSalvar = new JButton();
        jBtFechar = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Dados da Liquidação"));
        jTFEmpenho.setEditable(false);
        // Typed dates are parsed and shown as day/month/year.
        jDPDataLiquidacao.setFormats(new String[] {"dd/MM/yyyy"});
        CadRestoInscrito.dispor(jPanel1, 2, new JLabel("Empenho / Ano:"), jTFEmpenho, new JLabel("No. Liquidação:"), jTFNumLiquidacao,
                new JLabel("Valor: R$"), jTFValorLiquidacao, new JLabel("Data:"), jDPDataLiquidacao,
                new JLabel("Tipo Doc. Fiscal:"), jCBTipoDocFiscal, new JLabel("Nº Chave Acesso NFE.:"), jTFNumeroChaveNFE,
                new JLabel("Fonte de Recurso:"), jCBRelacionamentoFonteRecurso, new JLabel("Período do exercício:"), jCBPeriodoExercicio,
                new JLabel("Histórico:"), jTFHistorico);

        // Read-only red line where the handlers report the outcome of Novo and Salvar.
        jTFMensagem.setEditable(false);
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
        // Sizes the dialog to its contents and, because the argument is null, centres it on the
        // screen.
        pack();
        setLocationRelativeTo(null);
    }// </editor-fold>//GEN-END:initComponents

    /** Liga os campos à liquidação (e a torna a liquidação em edição). */
    private void mostrar(LiquidacaoRestos liquidacao) {
        // The controller gets the entity first, so Salvar validates and saves the same instance
        // that the fields now edit.
        controller.setEntidade(liquidacao);
        // The old group is unbound before a new one is built, so typing no longer writes into the
        // previously shown liquidation and bindings do not pile up across calls.
        bindingLiquidacao.unbind();
        bindingLiquidacao = new BindingGroup();
        ligar(liquidacao, "numeroLiquidacao", jTFNumLiquidacao, "text");
        // The converter is set here, before bindingLiquidacao.bind, because a Beans Binding
        // binding refuses setConverter once it is bound.
        ligar(liquidacao, "valorLiquidacao", jTFValorLiquidacao, "text").setConverter(converterValor);
        ligar(liquidacao, "dataLiquidacao", jDPDataLiquidacao, "date");
        // Combo selections bind to entity references, so the chosen TipoDocumentoFiscal instance
        // is stored directly in the liquidation.
        ligar(liquidacao, "tipoDocumento", jCBTipoDocFiscal, "selectedItem");
        ligar(liquidacao, "numeroChaveNFE", jTFNumeroChaveNFE, "text");
        ligar(liquidacao, "tipoFonteRecurso", jCBRelacionamentoFonteRecurso, "selectedItem");
        ligar(liquidacao, "periodoFonteRecurso", jCBPeriodoExercicio, "selectedItem");
        ligar(liquidacao, "historico", jTFHistorico, "text");
        // Binding the group copies each property of the liquidation into its field; from then on,
        // edits flow back into the entity.
        bindingLiquidacao.bind();
    }

    /**
     * Builds one READ_WRITE binding from the liquidation's EL property (for example "historico"
     * becomes "${historico}") to the named property of the component. It adds the binding to the
     * current group without binding it and returns it so the caller can still set a converter.
     */
    private Binding ligar(LiquidacaoRestos liquidacao, String propriedade, JComponent campo, String propriedadeCampo) {
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, liquidacao,
                ELProperty.create("${" + propriedade + "}"), campo, BeanProperty.create(propriedadeCampo));
        bindingLiquidacao.addBinding(binding);
        return binding;
    }

    /**
     * Switches only the editable liquidation fields; the commitment and message fields keep their
     * state.
     */
    private void habilitar(boolean valor) {
        for (JComponent c : new JComponent[] {jTFNumLiquidacao, jTFValorLiquidacao, jDPDataLiquidacao, jCBTipoDocFiscal,
                jTFNumeroChaveNFE, jCBRelacionamentoFonteRecurso, jCBPeriodoExercicio, jTFHistorico}) {
            c.setEnabled(valor);
        }
    }

    private void jBtNovoActionPerformed(ActionEvent evt) {
        // When cancelarOperacao returns false, the current liquidation and its pending edits stay
        // as they are.
        if (!cancelarOperacao()) {
            return;
        }
        LiquidacaoRestos liquidacao = new LiquidacaoRestos();
        controller.setEntidade(liquidacao);
        // The remainder is set after initialize, so it is the value that stands whatever
        // initialize assigns.
        controller.initialize();
        liquidacao.setRestoInscrito(resto);
        // mostrar rebinds the fields to the new, still unsaved liquidation.
        mostrar(liquidacao);
        habilitar(true);
        // The pending flag stays set until a successful Salvar clears it.
        setAlteracaoPendente(Boolean.TRUE);
        jTFMensagem.setText("Preencha os campos e clique em 'Salvar'.");
    }

    private void jBtSalvarActionPerformed(ActionEvent evt) {
        // There is nothing to save when the dialog was opened without a liquidation and Novo has
        // not been pressed.
        if (controller.getEntidade() == null) {
            return;
        }
        // A null result means the entity passed validation; otherwise the returned text is shown
        // to the user and nothing is saved.
        String erros = controller.validateEntity();
        if (erros != null) {
            JOptionPane.showMessageDialog(this, erros, "Dados incorretos", JOptionPane.ERROR_MESSAGE);
            return;
        }
        try {
            // On success the fields are locked and the pending flag is cleared, so a further entry
            // needs Novo.
            controller.salvar();
            setAlteracaoPendente(Boolean.FALSE);
            habilitar(false);
            jTFMensagem.setText("Transação concluída com sucesso.");
        } catch (Exception e) {
            // The failure is logged and mailed to support. The fields stay enabled and the pending
            // flag stays set, so the user can correct the data and retry.
            log.error(getClass().getName() + " - salvar", e);
            mail.logSistema(getClass().getName() + " - salvar", e);
            // If the failed save left no active transaction, one is begun again, so later finds
            // and saves run inside a transaction as the constructor arranged.
            if (!controller.getEntityManager().getTransaction().isActive()) {
                controller.getEntityManager().getTransaction().begin();
            }
            jTFMensagem.setText("Não foi possível efetivar operação.");
        }
    }

    private void jBtFecharActionPerformed(ActionEvent evt) {
        // The listener is told and the dialog disposed only when cancelarOperacao allows leaving.
        if (cancelarOperacao()) {
            listener.getDado(new LiquidacaoRestos());
            dispose();
        }
    }

    /**
     * Must be called by the opener before the dialog can be closed, since both close paths call
     * the listener.
     */
    public void setObserverListener(ObserverListener listener) {
        this.listener = listener;
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jBtFechar;
    private JButton jBtNovo;
    private JButton jBtSalvar;
    private JComboBox jCBPeriodoExercicio;
    private JComboBox jCBRelacionamentoFonteRecurso;
    private JComboBox jCBTipoDocFiscal;
    private JXDatePicker jDPDataLiquidacao;
    private JPanel jPanel1;
    private JTextField jTFEmpenho;
    private JTextField jTFHistorico;
    private JTextField jTFMensagem;
    private JTextField jTFNumLiquidacao;
    private JTextField jTFNumeroChaveNFE;
    private JTextField jTFValorLiquidacao;
    // End of variables declaration//GEN-END:variables
}
