/*
 * Swing dialog that creates, edits and deletes one Empenho record inside a JPA transaction that
 * stays open while the dialog is open. The constructor begins that transaction on the
 * EmpenhoController's entity manager, builds the widgets and fills the lookup combos from JPQL
 * queries. It then either binds and loads an existing record or leaves the form disabled until
 * Novo is clicked. The U.O., função, subfunção, programa and ação code fields get their
 * descriptions from the controller when they lose focus, and choosing an elemento de despesa
 * rebuilds the subelemento choices. Salvar copies the selections onto the entity, runs the checks
 * and calls controller.salvar. Fechar and the title-bar close both roll back whatever is still
 * open and hand the registered listener a blank Empenho.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.controller.EmpenhoController;
import br.gov.pi.tce.sagres.entity.v2024.CodigoElementoDespesa;
import br.gov.pi.tce.sagres.entity.v2024.CodigoSubelemento;
import br.gov.pi.tce.sagres.entity.v2024.Dotacao;
import br.gov.pi.tce.sagres.entity.v2024.Empenho;
import br.gov.pi.tce.sagres.entity.v2024.Fornecedor;
import br.gov.pi.tce.sagres.entity.v2024.Ordenador;
import br.gov.pi.tce.sagres.entity.v2024.PeriodoFonteRecurso;
import br.gov.pi.tce.sagres.entity.v2024.TipoAcao;
import br.gov.pi.tce.sagres.entity.v2024.TipoEmpenho;
import br.gov.pi.tce.sagres.entity.v2024.TipoFonteRecurso;
import br.gov.pi.tce.sagres.entity.v2024.TipoModalidadeLicitacao;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.AutoCompletar;
import br.gov.pi.tce.sagres.utils.ConverterValor;
import br.gov.pi.tce.sagres.utils.EmailSuporte;
import br.gov.pi.tce.sagres.utils.ObserverListener;
import br.gov.pi.tce.sagres.utils.TceJDialog;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.NoResultException;
import javax.persistence.Query;
import javax.persistence.RollbackException;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JComboBoxBinding;
import org.jdesktop.swingbinding.SwingBindings;
import org.jdesktop.swingx.JXDatePicker;

/**
 * Implements ObserverListener so the AutoCompletar built in the constructor can report back to
 * this dialog. The static cadDadosEmpenho field points at the instance while it is open.
 */
public class CadDadosEmpenho extends TceJDialog implements ObserverListener {

    /**
     * Autocomplete helper that gets its own entity manager from the application's factory,
     * separate from the controller's transactional one; this dialog registers itself as its
     * observer.
     */
    private AutoCompletar autoCompletar;
    /**
     * Owns the entity manager whose transaction the constructor begins and keeps open for every
     * edit. All lookup queries, the form bindings, the checks and the save go through this one
     * controller instance.
     */
    private EmpenhoController controller = new EmpenhoController();
    private Logger log = Logger.getLogger(CadDadosEmpenho.class);
    /**
     * Reads Principal.unidadeGestora in a field initializer, so the managing unit must already be
     * set when the dialog is created. The save handler passes each caught exception here together
     * with the log entry.
     */
    private EmailSuporte mail = new EmailSuporte(Principal.unidadeGestora.getDescricao());
    /**
     * Passed only to the valorEmpenho binding in getEmpenho.
     */
    private ConverterValor converterValor = new ConverterValor();
    /**
     * Assigned in the constructor once the widgets and bindings exist, and reset to null by Fechar
     * and by the window-close handler.
     */
    public static CadDadosEmpenho cadDadosEmpenho = null;
    /**
     * Receives a blank Empenho through getDado when the dialog closes. Both close paths
     * dereference it without a null check, so the opener must call setObserverListener first.
     */
    private ObserverListener listener;
    private JLabel lblAno;
    private JButton jBtFechar;
    private JButton jBtNovo;
    private JButton jBtRemover;
    private JButton jBtSalvar;
    private JComboBox jCBCodigoElementoDespesaEmpenho;
    private JComboBox jCBDespesa;
    private JComboBox jCBFornecedor;
    private JComboBox jCBOrdenador;
    private JComboBox<String> jCBPeriodoExercicio;
    private JComboBox jCBRelacionamentoFonteRecurso;
    private JComboBox jCBSubelemento;
    private JComboBox jCBTipoAcao;
    private JComboBox jCBTipoEmpenho;
    private JComboBox jCBTipoLicitacao;
    private JXDatePicker jDPDataEmpenho;
    private JLabel jLBPeriodoExercicio;
    private JLabel jLabel1;
    private JLabel jLabel11;
    private JLabel jLabel13;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JLabel jLbRelFonteRecurso;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JPanel jPanel5;
    private JScrollPane jScrollPane1;
    private JTextArea jTAHistorico;
    private JTextField jTFAcao;
    private JTextField jTFAno;
    private JTextField jTFDescAcao;
    private JTextField jTFDescFuncao;
    private JTextField jTFDescPrograma;
    private JTextField jTFDescSubFuncao;
    private JTextField jTFDescUO;
    private JTextField jTFFuncao;
    private JTextField jTFMensagem;
    private JTextField jTFNumEmpenho;
    /**
     * Masked as five digits, a slash and four digits. The text is checked on focus loss and read
     * again in Salvar.
     */
    private JFormattedTextField jTFProcedimentoLicitatorio;
    private JTextField jTFPrograma;
    private JTextField jTFSubFuncao;
    private JTextField jTFUO;
    private JTextField jTFValor;
    private JLabel labelTipoAcao;
    private JLabel lblAnoRef;
    private JLabel lblBarra;
    private JLabel lblCodigoElementoDespesaEmpenho;
    private JLabel lblCompetencia;
    private JLabel lblMesRef;
    private Dotacao dotacao;
    /**
     * Record being edited. It starts as a fresh placeholder from initComponentsSistema, is
     * replaced by the merged record in the constructor or by a newly bound instance in Novo, and
     * Salvar fills it from the combos.
     */
    private Empenho empenho;
    /**
     * Classificação strings of the reference year's dotações, shown in jCBDespesa.
     * initComponentsSistema creates it empty and the constructor fills it afterwards.
     */
    private List<String> listDespesa;
    private List<CodigoElementoDespesa> listElementoDespesa;
    private List<Fornecedor> listFornecedor;
    private List<Ordenador> listOrdenador;
    private List<TipoFonteRecurso> listRelacionamentoFonteRecurso;
    /**
     * Plain list that is rebuilt each time the elemento de despesa changes. It is empty at startup
     * because no element is selected yet.
     */
    private List<CodigoSubelemento> listSubelemento;
    private List<TipoAcao> listTipoAcao;
    private List<TipoEmpenho> listTipoEmpenho;
    private List<TipoModalidadeLicitacao> listTipoLicitacao;
    private List<PeriodoFonteRecurso> listPeriodoExercicio;
    /**
     * Kept as fields only to feed the lists below. Each query runs once, during
     * initComponentsSistema.
     */
    private Query queryPeriodoExercicio;
    private Query queryElementoDespesa;
    private Query queryFornecedor;
    private Query queryOrdenador;
    private Query queryRelacionamentoFonteRecurso;
    private Query queryTipoAcao;
    private Query queryTipoEmpenho;
    private Query queryTipoLicitacao;
    /**
     * Holds the ten combo content bindings created in initComponentsSistema. The bindings between
     * entity fields and widgets are registered separately through controller.binding in
     * getEmpenho.
     */
    private BindingGroup bindingGroup;


    /**
     * The steps run in a fixed order: the transaction is active before any query runs, and the
     * widgets exist before bindings target them. The dialog is always modal, whatever the modal
     * argument holds. With a non-null emp the record is bound, merged into the controller's entity
     * manager and shown with its value and number locked. With null the form stays disabled until
     * Novo.
     */
    public CadDadosEmpenho(Empenho emp, JFrame jFramePai, Frame parent, boolean modal) {
        super(parent, true);
        // At design time (Beans.isDesignTime) no transaction is opened, which matches the null
        // queries and empty lists that initComponentsSistema uses in that case.
        if (!Beans.isDesignTime()) {
            controller.getEntityManager().getTransaction().begin();
        }
        // initComponents must run first, because initComponentsSistema binds lists to the combo
        // fields created there; swapping the two calls would bind to null components.
        initComponents();
        initComponentsSistema();
        cadDadosEmpenho = this;
        super.setJFramePai(jFramePai, controller);
        // Attaches the title-bar close handling. The Fechar button has its own close path in
        // jBtFecharActionPerformed.
        addListenerWindowClosing();
        // Must follow initComponentsSistema, which creates listDespesa. The strings come from
        // getListaDespesa, filtered on the managing unit's reference year.
        this.listDespesa.addAll(getListaDespesa());
        if (emp != null) {
            this.empenho = emp;
            // Binds the form fields to the incoming record and then discards the return value,
            // which is the same instance. This binding happens before the merge on the next line.
            this.getEmpenho(this.empenho);
            // merge returns the instance managed by this dialog's entity manager. That returned
            // instance, not the argument, is kept in empenho and handed to the controller.
            this.empenho = controller.getEntityManager().merge(this.empenho);
            controller.setEmpenho(this.empenho);
            // The value and number of an existing empenho start locked. Novo unlocks them again
            // through setEnableComponents(true).
            this.jTFValor.setEnabled(false);
            this.jTFNumEmpenho.setEnabled(false);

            // Runs after the bindings exist, so the selections it makes land on widgets that are
            // already bound.
            this.carregaDadosDotacao(this.empenho);
        } else {
            // Without a record every data-entry widget starts disabled. Novo is the only action
            // here that calls setEnableComponents(true).
            this.setEnableComponents(false);
        }

        // Created after the form is populated, with an entity manager of its own rather than the
        // controller's.
        autoCompletar = new AutoCompletar(Principal.entityManagerFactory.createEntityManager());
        autoCompletar.setObserverListener(this);
    }

    /**
     * Loads every lookup table once through the controller's entity manager, wraps each result in
     * an observable list and binds that list as the content of its combo box. TipoFonteRecurso is
     * ordered by numero and then numeroDetalhamento, CodigoElementoDespesa by numero, and the
     * other queries have no ORDER BY. This method must run after initComponents, because the
     * bindings target the combo fields created there.
     */
    private void initComponentsSistema() {

        bindingGroup = new BindingGroup();
        this.queryRelacionamentoFonteRecurso = (Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT g FROM TipoFonteRecurso g order by g.numero,g.numeroDetalhamento"));
        // observableList lets the combo binding follow later additions to or removals from the
        // list. At design time the combo gets an empty immutable list instead.
        this.listRelacionamentoFonteRecurso = (Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(this.queryRelacionamentoFonteRecurso.getResultList()));
        this.queryFornecedor = (Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT g FROM Fornecedor g"));
        this.listFornecedor = (Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(this.queryFornecedor.getResultList()));
        this.queryOrdenador = (Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT g FROM Ordenador g"));
        this.listOrdenador = (Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(this.queryOrdenador.getResultList()));
        this.queryTipoEmpenho = (Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT g FROM TipoEmpenho g"));
        this.listTipoEmpenho = (Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(this.queryTipoEmpenho.getResultList()));
        this.queryTipoLicitacao = (Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT g FROM TipoModalidadeLicitacao g"));
        this.listTipoLicitacao = (Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(this.queryTipoLicitacao.getResultList()));
        this.queryPeriodoExercicio = (Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT g FROM PeriodoFonteRecurso g "));
        this.listPeriodoExercicio = (Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(this.queryPeriodoExercicio.getResultList()));
        this.queryTipoAcao = (Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT g FROM TipoAcao g"));
        this.listTipoAcao = (Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(this.queryTipoAcao.getResultList()));
        this.queryElementoDespesa = (Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT g FROM CodigoElementoDespesa g order by g.numero"));
        this.listElementoDespesa = (Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(this.queryElementoDespesa.getResultList()));
        // Stays empty until an elemento de despesa is chosen; elementoDespesaItemStateChanged then
        // clears and refills it.
        this.listSubelemento = new ArrayList<>();
        // Placeholder entity, so Salvar always has an object to write into even before the
        // constructor or Novo assigns a bound one.
        empenho = new Empenho();
        // Created empty here; the constructor adds the classificação strings after this method
        // returns.
        this.listDespesa = new ArrayList<>();
        dotacao = new Dotacao();
        JComboBoxBinding jComboBoxBinding;
        // Each READ_WRITE combo binding ties the combo's item list to its source list. The
        // selected item of each combo is bound separately, per entity field, in getEmpenho.
        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.listTipoLicitacao, jCBTipoLicitacao);
        bindingGroup.addBinding(jComboBoxBinding);

        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.listFornecedor, jCBFornecedor);
        bindingGroup.addBinding(jComboBoxBinding);

        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.listOrdenador, jCBOrdenador);
        bindingGroup.addBinding(jComboBoxBinding);

        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.listTipoAcao, jCBTipoAcao);
        bindingGroup.addBinding(jComboBoxBinding);

        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.listDespesa, jCBDespesa);
        bindingGroup.addBinding(jComboBoxBinding);

        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.listTipoEmpenho, jCBTipoEmpenho);
        bindingGroup.addBinding(jComboBoxBinding);

        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.listSubelemento, jCBSubelemento);
        bindingGroup.addBinding(jComboBoxBinding);

        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.listRelacionamentoFonteRecurso, jCBRelacionamentoFonteRecurso);
        bindingGroup.addBinding(jComboBoxBinding);

        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.listElementoDespesa, jCBCodigoElementoDespesaEmpenho);
        bindingGroup.addBinding(jComboBoxBinding);

        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.listPeriodoExercicio, jCBPeriodoExercicio);
        bindingGroup.addBinding(jComboBoxBinding);


        // Activates all ten combo bindings at once. Before this call the combos created in
        // initComponents have no items.
        bindingGroup.bind();
    }

    /**
     * Builds the widget tree. A titled outer panel holds the dotação panel and the value and
     * parties panel side by side, with the fonte recurso panel and the histórico panel below them;
     * the status line and the four action buttons sit underneath. This method only creates
     * widgets, wires listeners and places them with GroupLayout; it loads no data.
     */
    private void initComponents() {

        this.jPanel1 = new JPanel();
        this.jPanel2 = new JPanel();
        this.jLabel19 = new JLabel();
        this.jCBTipoLicitacao = new JComboBox<>();
        this.jLabel5 = new JLabel();
        this.jScrollPane1 = new JScrollPane();
        this.jTAHistorico = new JTextArea();
        this.jTFProcedimentoLicitatorio = new JFormattedTextField();
        this.jPanel3 = new JPanel();
        this.lblAno = new JLabel();
        this.jTFAno = new JTextField();
        this.jLabel4 = new JLabel();
        this.jTFNumEmpenho = new JTextField();
        this.jCBTipoEmpenho = new JComboBox<>();
        this.jLabel11 = new JLabel();
        this.jLabel6 = new JLabel();
        this.jTFUO = new JTextField();
        this.jTFSubFuncao = new JTextField();
        this.jTFFuncao = new JTextField();
        this.jLabel8 = new JLabel();
        this.jLabel9 = new JLabel();
        this.jLabel15 = new JLabel();
        this.jLabel7 = new JLabel();
        this.jTFDescUO = new JTextField();
        this.jTFDescFuncao = new JTextField();
        this.jTFDescSubFuncao = new JTextField();
        this.jTFPrograma = new JTextField();
        this.jTFDescPrograma = new JTextField();
        this.jTFAcao = new JTextField();
        this.jTFDescAcao = new JTextField();
        this.labelTipoAcao = new JLabel();
        this.jCBTipoAcao = new JComboBox<>();
        this.jPanel4 = new JPanel();
        this.jLabel16 = new JLabel();
        this.jCBFornecedor = new JComboBox<>();
        this.jCBOrdenador = new JComboBox<>();
        this.jLabel17 = new JLabel();
        this.jDPDataEmpenho = new JXDatePicker();
        this.jTFValor = new JTextField();
        this.jLabel1 = new JLabel();
        this.jLabel3 = new JLabel();
        this.jLabel2 = new JLabel();
        this.jLabel13 = new JLabel();
        this.jCBDespesa = new JComboBox<>();
        this.jCBSubelemento = new JComboBox<>();
        this.lblCodigoElementoDespesaEmpenho = new JLabel();
        this.lblCompetencia = new JLabel();
        this.lblMesRef = new JLabel();
        this.lblBarra = new JLabel();
        this.lblAnoRef = new JLabel();
        this.jCBCodigoElementoDespesaEmpenho = new JComboBox<>();
        this.jPanel5 = new JPanel();
        this.jLbRelFonteRecurso = new JLabel();
        this.jCBRelacionamentoFonteRecurso = new JComboBox<>();
        this.jLBPeriodoExercicio = new JLabel();
        this.jCBPeriodoExercicio = new JComboBox<>();
        this.jBtNovo = new JButton();
        this.jBtRemover = new JButton();
        this.jBtSalvar = new JButton();
        this.jBtFechar = new JButton();
        this.jTFMensagem = new JTextField();

        // On a title-bar close, the windowClosing listener added in the constructor runs first and
        // the dialog is disposed afterwards.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        this.jPanel1.setBorder(BorderFactory.createTitledBorder("Dados do Empenho"));
        this.jPanel1.setPreferredSize(new Dimension(820, 454));

        this.jPanel2.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Histórico"));
        this.jPanel2.setPreferredSize(new Dimension(760, 185));

        this.jLabel19.setText("Tipo de Licitação:");

        this.jLabel5.setText("Procedimento Licitatório:");

        this.jTAHistorico.setColumns(20);
        // The histórico wraps at word boundaries inside its scroll pane, so long text never needs
        // horizontal scrolling.
        this.jTAHistorico.setLineWrap(true);
        this.jTAHistorico.setRows(5);
        this.jTAHistorico.setWrapStyleWord(true);
        this.jScrollPane1.setViewportView(this.jTAHistorico);

        try {
            // The mask has ten characters. Unfilled positions show the formatter's placeholder, a
            // space by default, which the focus-lost check trims away. With this fixed mask string
            // the ParseException branch is not expected to run.
            this.jTFProcedimentoLicitatorio.setFormatterFactory(new DefaultFormatterFactory(new MaskFormatter("#####/####")));
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
        this.jTFProcedimentoLicitatorio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTFProcedimentoLicitatorioActionPerformed(evt);
            }
        });
        // The procedure number is validated when the field loses focus; pressing Enter runs the
        // action handler, whose body is empty.
        this.jTFProcedimentoLicitatorio.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTFProcedimentoLicitatorioFocusLost(evt);
            }
        });

        GroupLayout jPanel2Layout = new GroupLayout(this.jPanel2);
        this.jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel2Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(this.jScrollPane1)
                                        .addGroup(jPanel2Layout.createSequentialGroup()
                                                .addComponent(this.jLabel5)
                                                .addGap(18, 18, 18)
                                                .addComponent(this.jTFProcedimentoLicitatorio, GroupLayout.PREFERRED_SIZE, 103, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(this.jLabel19)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(this.jCBTipoLicitacao, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                .addContainerGap())
        );
        jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(this.jScrollPane1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jLabel5)
                                        .addComponent(this.jLabel19)
                                        .addComponent(this.jCBTipoLicitacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jTFProcedimentoLicitatorio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        this.lblAno.setText("Ano:");

        // Ano is display-only; its value arrives through the binding to the entity's ano property.
        this.jTFAno.setEditable(false);

        this.jLabel4.setText("Número:");

        // Both listeners on the tipo de empenho combo have empty bodies, so changing the type has
        // no side effect in this dialog.
        this.jCBTipoEmpenho.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                tipoEmpenhoStateChangedListener(evt);
            }
        });
        this.jCBTipoEmpenho.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCBTipoEmpenhoActionPerformed(evt);
            }
        });

        this.jLabel11.setText("Tipo:");

        this.jLabel6.setText("U.O.:");

        this.jTFUO.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTFUOActionPerformed(evt);
            }
        });
        // Leaving the U.O. field runs the length check and the description lookup.
        // carregaDadosDotacao calls the same handler directly.
        this.jTFUO.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTFUOFocusLost(evt);
            }
        });

        this.jTFSubFuncao.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTFSubFuncaoFocusLost(evt);
            }
        });

        this.jTFFuncao.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTFFuncaoFocusLost(evt);
            }
        });

        this.jLabel8.setText("Função:");

        this.jLabel9.setText("SubFunção:");

        this.jLabel15.setText("Programa:");

        this.jLabel7.setText("Ação:");

        // The description fields are read-only. Their text comes from the controller lookups in
        // the focus-lost handlers of the code fields next to them.
        this.jTFDescUO.setEditable(false);
        this.jTFDescUO.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTFDescUOKeyReleased(evt);
            }
        });

        this.jTFDescFuncao.setEditable(false);
        this.jTFDescFuncao.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTFDescFuncaoKeyReleased(evt);
            }
        });

        this.jTFDescSubFuncao.setEditable(false);
        this.jTFDescSubFuncao.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTFDescSubFuncaoKeyReleased(evt);
            }
        });

        this.jTFPrograma.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTFProgramaFocusLost(evt);
            }
        });

        this.jTFDescPrograma.setEditable(false);
        this.jTFDescPrograma.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTFDescProgramaKeyReleased(evt);
            }
        });

        this.jTFAcao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTFAcaoActionPerformed(evt);
            }
        });
        this.jTFAcao.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                jTFAcaoFocusLost(evt);
            }
        });

        this.jTFDescAcao.setEditable(false);
        this.jTFDescAcao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jTFDescAcaoActionPerformed(evt);
            }
        });
        this.jTFDescAcao.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTFDescAcaoKeyReleased(evt);
            }
        });

        this.labelTipoAcao.setText("Tipo Ação:");

        jCBTipoAcao.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // Changing the tipo de ação repeats the ação lookup, because getAcao takes both the code
        // and the selected type. An ItemListener is notified for the deselected item and for the
        // newly selected one, so one change can run the lookup twice.
        jCBTipoAcao.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                tipoAcaoItemChanged(evt);
            }
        });
        jCBTipoAcao.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCBTipoAcaoActionPerformed(evt);
            }
        });

        GroupLayout jPanel3Layout = new GroupLayout(this.jPanel3);
        this.jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                .addGap(51, 51, 51)
                                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(this.lblAno)
                                                        .addComponent(this.jLabel11))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                                .addComponent(this.jTFAno, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                                .addComponent(this.jLabel4)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(this.jTFNumEmpenho, GroupLayout.PREFERRED_SIZE, 82, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(0, 267, Short.MAX_VALUE))
                                                        .addComponent(this.jCBTipoEmpenho, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                .addGap(20, 20, 20)
                                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(this.jLabel15)
                                                        .addComponent(this.jLabel9)
                                                        .addComponent(this.jLabel8)
                                                        .addComponent(this.labelTipoAcao)
                                                        .addComponent(this.jLabel7)
                                                        .addComponent(this.jLabel6))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                                .addComponent(this.jTFAcao, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(this.jTFDescAcao))
                                                        .addComponent(this.jCBTipoAcao, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                                .addComponent(this.jTFSubFuncao, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(this.jTFDescSubFuncao))
                                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                                .addComponent(this.jTFFuncao, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(this.jTFDescFuncao))
                                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                                .addComponent(this.jTFPrograma, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(this.jTFDescPrograma))
                                                        .addGroup(jPanel3Layout.createSequentialGroup()
                                                                .addComponent(this.jTFUO, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(this.jTFDescUO)))))
                                .addGap(18, 18, 18))
        );
        jPanel3Layout.setVerticalGroup(
                jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel3Layout.createSequentialGroup()
                                .addContainerGap()

                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jTFNumEmpenho, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jLabel4)
                                        .addComponent(this.jTFAno)
                                        .addComponent(this.lblAno))
                                .addGap(7, 7, 7)
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(this.jLabel11)
                                        .addComponent(this.jCBTipoEmpenho, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jTFUO, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jTFDescUO, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jLabel8)
                                        .addComponent(this.jTFFuncao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jTFDescFuncao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(this.jLabel9)
                                        .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(this.jTFSubFuncao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(this.jTFDescSubFuncao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jLabel15)
                                        .addComponent(this.jTFPrograma, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jTFDescPrograma, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jCBTipoAcao, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.labelTipoAcao))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jTFDescAcao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jTFAcao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGap(3, 3, 3))
        );

        this.jLabel16.setText("Fornecedor:");

        this.jLabel17.setText("Ordenador:");

        // Dates are shown and typed as day/month/four-digit year.
        this.jDPDataEmpenho.setFormats(new String[]{"dd/MM/yyyy"});

        this.jLabel1.setText("Valor: R$");

        this.jLabel3.setText("Data:");

        this.jLabel2.setText("Despesa:");

        this.jLabel13.setText("Subelemento:");

        // Both listeners on the despesa combo have empty bodies. The chosen classificação is read
        // only in Salvar.
        this.jCBDespesa.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                jCBDespesaItemStateChanged(evt);
            }
        });
        this.jCBDespesa.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCBDespesaActionPerformed(evt);
            }
        });

        this.lblCodigoElementoDespesaEmpenho.setText("Elemento de Despesa:");

        this.lblCompetencia.setText("Competência: ");

        this.lblBarra.setText("/");

        // Choosing an elemento de despesa rebuilds the subelemento combo. The listener is notified
        // for both the deselection and the new selection, so one change runs the rebuild twice.
        // Each run reads the current selection, so both runs give the same result.
        this.jCBCodigoElementoDespesaEmpenho.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                elementoDespesaItemStateChanged(evt);
            }
        });
        this.jCBCodigoElementoDespesaEmpenho.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCBCodigoElementoDespesaEmpenhoActionPerformed(evt);
            }
        });

        GroupLayout jPanel4Layout = new GroupLayout(this.jPanel4);
        this.jPanel4.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addGap(14, 14, 14)
                                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.jLabel1, GroupLayout.Alignment.TRAILING)
                                                        .addComponent(this.jLabel3, GroupLayout.Alignment.TRAILING)
                                                        .addComponent(this.jLabel2, GroupLayout.Alignment.TRAILING)
                                                        .addComponent(this.jLabel17, GroupLayout.Alignment.TRAILING)
                                                        .addComponent(this.jLabel16, GroupLayout.Alignment.TRAILING)
                                                        .addComponent(this.lblCodigoElementoDespesaEmpenho, GroupLayout.Alignment.TRAILING)
                                                        .addComponent(this.jLabel13, GroupLayout.Alignment.TRAILING))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(this.jCBOrdenador, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(this.jCBFornecedor, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(this.jCBCodigoElementoDespesaEmpenho, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(this.jCBSubelemento, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                                        .addComponent(this.jTFValor, GroupLayout.Alignment.LEADING)
                                                                        .addComponent(this.jDPDataEmpenho, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                .addGap(0, 214, Short.MAX_VALUE))
                                                        .addComponent(this.jCBDespesa, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                                        .addGroup(jPanel4Layout.createSequentialGroup()
                                                .addGap(53, 53, 53)
                                                .addComponent(this.lblCompetencia)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(this.lblMesRef)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(this.lblBarra)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(this.lblAnoRef)))
                                .addContainerGap())
        );
        jPanel4Layout.setVerticalGroup(
                jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel4Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.lblCompetencia)
                                        .addComponent(this.lblMesRef, GroupLayout.PREFERRED_SIZE, 11, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.lblBarra)
                                        .addComponent(this.lblAnoRef, GroupLayout.PREFERRED_SIZE, 11, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jTFValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jLabel1))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jLabel3)
                                        .addComponent(this.jDPDataEmpenho, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jLabel2)
                                        .addComponent(this.jCBDespesa, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jCBOrdenador, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jLabel17))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jLabel16)
                                        .addComponent(this.jCBFornecedor, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.lblCodigoElementoDespesaEmpenho)
                                        .addComponent(this.jCBCodigoElementoDespesaEmpenho, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jLabel13)
                                        .addComponent(this.jCBSubelemento, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        this.jPanel5.setBorder(BorderFactory.createTitledBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0))), "Fonte Recurso"));

        this.jLbRelFonteRecurso.setText("Fonte Recurso:");

        this.jCBRelacionamentoFonteRecurso.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCBRelacionamentoFonteRecursoActionPerformed(evt);
            }
        });

        this.jLBPeriodoExercicio.setText("Período do exercício:");

        this.jCBPeriodoExercicio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCBPeriodoExercicioActionPerformed(evt);
            }
        });

        GroupLayout jPanel5Layout = new GroupLayout(this.jPanel5);
        this.jPanel5.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(
                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(this.jLBPeriodoExercicio)
                                        .addComponent(this.jLbRelFonteRecurso, GroupLayout.Alignment.TRAILING))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(this.jCBRelacionamentoFonteRecurso, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(jPanel5Layout.createSequentialGroup()
                                                .addComponent(this.jCBPeriodoExercicio, GroupLayout.PREFERRED_SIZE, 276, GroupLayout.PREFERRED_SIZE)
                                                .addGap(0, 0, Short.MAX_VALUE))).addContainerGap())
        );
        jPanel5Layout.setVerticalGroup(
                jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanel5Layout.createSequentialGroup()
                                .addGap(9, 9, 9)
                                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jLBPeriodoExercicio)
                                        .addComponent(this.jCBPeriodoExercicio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jCBRelacionamentoFonteRecurso, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jLbRelFonteRecurso))
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        GroupLayout jPanel1Layout = new GroupLayout(this.jPanel1);
        this.jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(this.jPanel2, GroupLayout.DEFAULT_SIZE, 1030, Short.MAX_VALUE))
                                        .addGroup(jPanel1Layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addComponent(this.jPanel5, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addGroup(GroupLayout.Alignment.LEADING, jPanel1Layout.createSequentialGroup()
                                                .addGap(12, 12, 12)
                                                .addComponent(this.jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 15, Short.MAX_VALUE)
                                                .addComponent(this.jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addGap(20, 20, 20))
        );
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)

                        .addGroup(jPanel1Layout.createSequentialGroup()
                                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                        .addComponent(this.jPanel4, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(this.jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(this.jPanel5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(this.jPanel2, GroupLayout.PREFERRED_SIZE, 165, GroupLayout.PREFERRED_SIZE)
                                .addGap(97, 97, 97))
        );


        // The icons are loaded from the classpath. ImageIcon fails on the null URL that
        // getResource returns for a missing file, so these images must be present for the dialog
        // to open.
        this.jBtNovo.setIcon(new ImageIcon(getClass().getResource("/img/novo.png")));
        this.jBtNovo.setMnemonic('v');
        this.jBtNovo.setText("<html>Novo - <u>F7</u></html>");
        this.jBtNovo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtNovoActionPerformed(evt);
            }
        });


        this.jBtRemover.setIcon(new ImageIcon(getClass().getResource("/img/remover.png")));
        this.jBtRemover.setText("Remover");
        this.jBtRemover.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtRemoverActionPerformed(evt);
            }
        });


        this.jBtSalvar.setIcon(new ImageIcon(getClass().getResource("/img/salvar.png")));
        this.jBtSalvar.setMnemonic(KeyEvent.VK_F12);
        // The button labels underline function keys; the key bindings for them are not set up
        // here.
        this.jBtSalvar.setText("<html>Salvar- <u>F12</u></html>");
        this.jBtSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtSalvarActionPerformed(evt);
            }
        });


        this.jBtFechar.setIcon(new ImageIcon(getClass().getResource("/img/sair.png")));
        this.jBtFechar.setMnemonic('s');
        this.jBtFechar.setText("<html>Fechar - <u>F4</u></html>");
        this.jBtFechar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtFecharActionPerformed(evt);
            }
        });


        this.jTFMensagem.setEditable(false);
        // The status line is read-only and red; every action handler writes its outcome here.
        this.jTFMensagem.setForeground(new Color(255, 0, 0));

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(layout.createSequentialGroup()
                                                .addContainerGap()
                                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(this.jPanel1, GroupLayout.DEFAULT_SIZE, 1072, Short.MAX_VALUE)
                                                        .addComponent(this.jTFMensagem)))
                                        .addGroup(layout.createSequentialGroup()
                                                .addGap(366, 366, 366)
                                                .addComponent(this.jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(this.jBtRemover)
                                                .addGap(18, 18, 18)
                                                .addComponent(this.jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                .addGap(18, 18, 18)
                                                .addComponent(this.jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                .addContainerGap(224, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(this.jPanel1, GroupLayout.PREFERRED_SIZE, 545, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(this.jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE, false)
                                        .addComponent(this.jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jBtRemover)
                                        .addComponent(this.jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addContainerGap())
        );

        // Sets a fixed initial size and centres the dialog on the screen, because
        // setLocationRelativeTo receives no reference component.
        setSize(new Dimension(1322, 665));
        setLocationRelativeTo(null);
    }

    /**
     * Starts a new record. If the superclass allows dropping pending work, the form is enabled,
     * any current record is released from the controller, a fresh Empenho is bound to every field,
     * and the dialog is marked as having unsaved changes.
     */
    private void jBtNovoActionPerformed(ActionEvent evt) {
        // A false result from cancelarOperacao means the pending work is kept, and nothing
        // changes.
        if (!this.cancelarOperacao()) {
            return;
        }
        this.setEnableComponents(true);
        // Detaches only when the controller actually holds a record, for example when the dialog
        // was opened on an existing empenho or after an earlier Novo.
        if (controller.getEmpenho() != null) {
            controller.desvincula();
        }

        // getEmpenho(null) creates the entity and binds every form field to it, so from here on
        // the form edits the new record.
        empenho = getEmpenho(null);
        controller.setEmpenho(empenho);
        controller.initialize();
        // Flags unsaved work for the superclass; a successful Salvar sets the flag back to FALSE.
        super.setAlteracaoPendente(Boolean.TRUE);
        this.jTFMensagem.setText("Preencha os campos e clique em 'Salvar'.");

    }

    /**
     * Marks the current record for deletion through controller.remover and flags the work as
     * pending. The status line tells the user that the deletion takes effect on Salvar.
     */
    private void jBtRemoverActionPerformed(ActionEvent evt) {
        // A dialog opened without a record, and never given one by Novo, has nothing to remove;
        // the user is told to pick one in the main screen.
        if (controller.getEmpenho() == null) {
            JOptionPane.showMessageDialog(this, "Atenção! Selecione um empenho na lista da tela principal.", "Empenho não selecionado...", JOptionPane.ERROR_MESSAGE);
            return;
        }

        if (!super.cancelarOperacao()) {
            return;
        }
        controller.remover();
        super.setAlteracaoPendente(Boolean.TRUE);
        this.jTFMensagem.setText("Clique em 'Salvar' para efetivar a Exclusão.");
    }

    /**
     * Saves the current record. The combo selections are copied onto empenho, and then three
     * checks run: the procedimento licitatório rule from the controller, the ban on elemento 99,
     * and controller.validateEntity with the chosen despesa. A failed check shows a dialog and
     * returns with the transaction still open, so the user can correct the form and press Salvar
     * again.
     */
    private void jBtSalvarActionPerformed(ActionEvent evt) {

        try {
            // There is nothing to save when neither the constructor nor Novo has given the
            // controller a record.
            if (controller.getEmpenho() == null) {
                return;
            }

            // The despesa combo holds classificação strings. A null selection fails this
            // instanceof test and stops the save before anything is copied.
            if (!(jCBDespesa.getSelectedItem() instanceof String)) {
                JOptionPane.showMessageDialog(this, "A Despesa é de preenchimento obrigatório.",
                        "Despesa não selecionada...", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // Copies each selection onto the entity directly, in addition to the bindings
            // registered in getEmpenho.
            this.empenho.setCodigoSubelemento((CodigoSubelemento) this.jCBSubelemento.getSelectedItem());
            // Hands the displayed masked text, for example 00012/2015, to the entity.
            this.empenho.setNumeroLicitatorioProcedimento(this.jTFProcedimentoLicitatorio.getText());
            this.empenho.setFornecedor((Fornecedor) this.jCBFornecedor.getSelectedItem());
            this.empenho.setHistorico(this.jTAHistorico.getText());
            this.empenho.setCodigoElementoDespesaEmpenho((CodigoElementoDespesa) this.jCBCodigoElementoDespesaEmpenho.getSelectedItem());
            this.empenho.setDataEmpenho(this.jDPDataEmpenho.getDate());
            this.empenho.setTipoEmpenho((TipoEmpenho) this.jCBTipoEmpenho.getSelectedItem());
            // Stores only the numeric code of the tipo de ação, not the TipoAcao entity. An empty
            // selection makes this line throw, and the generic catch at the end handles it with
            // the failure message.
            this.empenho.setTipoAcao(((TipoAcao) this.jCBTipoAcao.getSelectedItem()).getNumero());
            this.empenho.setTipoFonteRecurso((TipoFonteRecurso) this.jCBRelacionamentoFonteRecurso.getSelectedItem());
            this.empenho.setTipoModalidadeLicitacao((TipoModalidadeLicitacao) this.jCBTipoLicitacao.getSelectedItem());
            this.empenho.setPeriodoFonteRecurso((PeriodoFonteRecurso) this.jCBPeriodoExercicio.getSelectedItem());

            // Computed before the elemento check but shown only after it, so an elemento 99 is
            // reported first.
            String mensagem = controller.validarObrigatoriedadeProcedimentoLicitatorio(this.empenho);
            // Elemento de Despesa 99 nao e aceito
            if ("99".equals(this.empenho.getCodigoElementoDespesaEmpenho().getNumero())) {
                JOptionPane.showMessageDialog(this, "O Elemento de Despesa selecionado não é permitido, selecione outra opção.", "Elemento de Despesa não permitido", JOptionPane.ERROR_MESSAGE);
                return;
            }
            // An empty string means the procedure rule passed; any other text is shown as the
            // error.
            if (!mensagem.equals("")) {
                JOptionPane.showMessageDialog(this, mensagem, "Dados incorretos", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // validateEntity receives the chosen classificação. A null result means no errors;
            // otherwise the returned text is shown.
            String erros = controller.validateEntity((String) this.jCBDespesa.getSelectedItem());
            if (erros != null) {
                JOptionPane.showMessageDialog(this, erros, "Dados incorretos", JOptionPane.ERROR_MESSAGE);
                return;
            }

            // The lines after this call run only if salvar returns normally; any exception jumps
            // to the catch branches.
            controller.salvar();
            // desliga o empenho gravado (só com os dígitos) dos campos: o campo com máscara não lhe devolve "#####/####"
            controller.desvincula();
            // Clears the pending flag and disables the form, so the user must press Novo to enter
            // another record.
            super.setAlteracaoPendente(Boolean.FALSE);
            this.setEnableComponents(false);
            this.jTFMensagem.setText("Transação concluída com sucesso.");
        } catch (RollbackException rex) {
            rex.printStackTrace();
            controller.getEntityManager().getTransaction().begin();
            empenho = controller.getEntityManager().merge(empenho);
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", rex);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", rex);
            this.jTFMensagem.setText("Não foi possível efetivar operação.");
        } catch (ConstraintViolationException cve) {
            JOptionPane.showMessageDialog(this,
                    "Atenção! Você está duplicando um registro já cadastrado.",
                    "Duplicação não permitida...", JOptionPane.ERROR_MESSAGE);
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", cve);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", cve);
            this.jTFMensagem.setText("Não foi possível efetivar operação.");
        } catch (Exception e) {
            e.printStackTrace();
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", e);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", e);
            this.jTFMensagem.setText("Não foi possível efetivar operação.");
        }
    }

    /**
     * Closes the dialog if the superclass allows dropping pending work. It clears the static
     * instance, detaches the record, rolls back the open transaction so unsaved edits are
     * discarded, sends the listener a blank Empenho and disposes the dialog. dispose does not
     * raise windowClosing, so the handler from addListenerWindowClosing does not run again.
     */
    private void jBtFecharActionPerformed(ActionEvent evt) {
        if (super.cancelarOperacao()) {
            cadDadosEmpenho = null;
            controller.desvincula();
            try {
                // JPA permits rollback only on an active transaction and throws
                // IllegalStateException otherwise; this check keeps Fechar from throwing in that
                // case.
                if (controller.getEntityManager().getTransaction().isActive()) {
                    controller.getEntityManager().getTransaction().rollback();
                }
            } catch (RollbackException re) {
            }
            // The listener receives a blank entity, not null, as the close signal.
            listener.getDado(new Empenho());
            dispose();
        }

    }

    /**
     * Enter in the U.O. field does nothing; the lookup runs on focus loss.
     */
    private void jTFUOActionPerformed(ActionEvent evt) {
    }

    /**
     * Looks up the U.O. description only for a code of exactly 10 characters. An empty field is
     * skipped without a message. Any other length, for example 9 characters, shows an error and
     * returns before setText, so the previous description stays.
     */
    private void jTFUOFocusLost(FocusEvent evt) {
        if (this.jTFUO.getText().equals("")) {
            return;
        }
        if (this.jTFUO.getText().length() != 10) {
            JOptionPane.showMessageDialog(this, "Código de Unidade Orçamentária inválido.", "U.O inválida", JOptionPane.ERROR_MESSAGE);
            return;
        }
        this.jTFDescUO.setText(controller.getUnidadeOrcamentaria(this.jTFUO.getText()));
    }

    /**
     * The função code has no length check; any non-empty text goes to the controller lookup.
     */
    private void jTFFuncaoFocusLost(FocusEvent evt) {
        if (this.jTFFuncao.getText().equals("")) {
            return;
        }
        this.jTFDescFuncao.setText(controller.getFuncao(this.jTFFuncao.getText()));
    }

    /**
     * Works like the função handler: no length rule, and an empty field is skipped.
     */
    private void jTFSubFuncaoFocusLost(FocusEvent evt) {
        if (this.jTFSubFuncao.getText().equals("")) {
            return;
        }
        this.jTFDescSubFuncao.setText(controller.getSubFuncao(this.jTFSubFuncao.getText()));
    }

    /**
     * Programa codes must have exactly 4 characters. A 3-character entry, for example, shows the
     * error and leaves the description unchanged.
     */
    private void jTFProgramaFocusLost(FocusEvent evt) {
        if (this.jTFPrograma.getText().equals("")) {
            return;
        }

        if (this.jTFPrograma.getText().length() != 4) {
            JOptionPane.showMessageDialog(this, "Número do Programa inválido.", "Programa inválida", JOptionPane.ERROR_MESSAGE);
            return;
        }
        this.jTFDescPrograma.setText(controller.getPrograma(this.jTFPrograma.getText()));
    }

    /**
     * Ação codes must have exactly 6 characters. The lookup also passes the selected tipo de ação,
     * which is null when nothing is selected.
     */
    private void jTFAcaoFocusLost(FocusEvent evt) {
        if (this.jTFAcao.getText().equals("")) {
            return;
        }

        if (this.jTFAcao.getText().length() != 6) {
            JOptionPane.showMessageDialog(this, "Número da Ação inválido.", "Ação inválida", JOptionPane.ERROR_MESSAGE);
            return;
        }
        this.jTFDescAcao.setText(controller.getAcao(this.jTFAcao.getText(), (TipoAcao) this.jCBTipoAcao.getSelectedItem()));
    }

    /**
     * The key handlers of the read-only description fields have empty bodies.
     */
    private void jTFDescUOKeyReleased(KeyEvent evt) {
    }

    private void jTFDescFuncaoKeyReleased(KeyEvent evt) {
    }

    private void jTFDescSubFuncaoKeyReleased(KeyEvent evt) {
    }

    private void jTFDescProgramaKeyReleased(KeyEvent evt) {
    }

    private void jTFDescAcaoKeyReleased(KeyEvent evt) {
    }

    private void jCBDespesaActionPerformed(ActionEvent evt) {
    }

    private void jCBDespesaItemStateChanged(ItemEvent evt) {
    }

    /**
     * This method and the other empty handlers down to
     * jCBCodigoElementoDespesaEmpenhoActionPerformed only receive events; they change nothing.
     */
    private void tipoEmpenhoStateChangedListener(ItemEvent evt) {
    }

    private void jTFAcaoActionPerformed(ActionEvent evt) {
    }

    private void jCBTipoEmpenhoActionPerformed(ActionEvent evt) {
    }

    /**
     * Rebuilds the subelemento choices from the collection of the selected elemento, and clears
     * listSubelemento first. When getListaSubelemento returns null, the list stays empty and the
     * combo keeps its previous model. Otherwise a new DefaultComboBoxModel is set on
     * jCBSubelemento. That model selects the first element added, so an elemento with three
     * subelementos leaves the first one selected.
     */
    private void elementoDespesaItemStateChanged(ItemEvent evt) {

        List<CodigoSubelemento> lista = this.getListaSubelemento();
        this.listSubelemento.clear();
        if (lista != null) {
            this.listSubelemento.addAll(lista);
            DefaultComboBoxModel dcb = new DefaultComboBoxModel<>();
            for (CodigoSubelemento c : lista) {
                dcb.addElement(c);
            }
            this.jCBSubelemento.setModel(dcb);
        }
    }

    private void jCBCodigoElementoDespesaEmpenhoActionPerformed(ActionEvent evt) {
    }

    /**
     * Uses the same checks as jTFAcaoFocusLost: nothing happens for an empty ação, a length other
     * than 6 shows the error, and otherwise the description is looked up again with the newly
     * selected tipo.
     */
    private void tipoAcaoItemChanged(ItemEvent evt) {
        if (this.jTFAcao.getText().equals("")) {
            return;
        }

        if (this.jTFAcao.getText().length() != 6) {
            JOptionPane.showMessageDialog(this, "Número da Ação inválido.", "Ação inválida", JOptionPane.ERROR_MESSAGE);
            return;
        }
        this.jTFDescAcao.setText(controller.getAcao(this.jTFAcao.getText(), (TipoAcao) this.jCBTipoAcao.getSelectedItem()));
    }

    /**
     * Accepts an empty mask or a complete number whose year is 1990 or later. A fully blank mask
     * trims down to "/" and clears the field. A partly filled entry trims to fewer than 10
     * characters, shows an error and clears. With all ten characters the year is at positions 6 to
     * 9: 00012/2015 gives 2015 and passes, while 00012/1985 gives 1985, which is below 1990, so it
     * is rejected and cleared.
     */
    private void jTFProcedimentoLicitatorioFocusLost(FocusEvent evt) {
        String numeroProcedimento = this.jTFProcedimentoLicitatorio.getText().trim();
        // Stays 0 unless all ten characters are present; the year check below applies only in that
        // case.
        Integer ano = 0;
        if (numeroProcedimento.length() == 10) {
            ano = Integer.parseInt(numeroProcedimento.substring(6, 10));
        }

        if (numeroProcedimento.equals("/")) {
            // setValue(null) empties the field, so Salvar reads no procedure number unless the
            // user types one again.
            this.jTFProcedimentoLicitatorio.setValue(null);
        } else if (numeroProcedimento.length() < 10) {
            JOptionPane.showMessageDialog(this, "Número do Procedimento Licitatório inválido.", "Programa inválida", JOptionPane.ERROR_MESSAGE);
            this.jTFProcedimentoLicitatorio.setValue(null);
        } else if (numeroProcedimento.length() == 10 && ano < 1990) {
            JOptionPane.showMessageDialog(this, "Ano do Procedimento Licitatório inválido.", "Programa inválida", JOptionPane.ERROR_MESSAGE);
            this.jTFProcedimentoLicitatorio.setValue(null);

        }
    }

    private void jTFProcedimentoLicitatorioActionPerformed(ActionEvent evt) {
    }

    private void jTFDescAcaoActionPerformed(ActionEvent evt) {
    }

    private void jCBTipoAcaoActionPerformed(ActionEvent evt) {
    }

    private void jCBPeriodoExercicioActionPerformed(ActionEvent evt) {
    }

    private void jCBRelacionamentoFonteRecursoActionPerformed(ActionEvent evt) {
    }

    /**
     * Public method with an empty body; calling it has no effect.
     */
    public void controlaSelecaoMasterTable() {
    }

    /**
     * Title-bar close path. It clears the static instance, detaches the record, rolls back the
     * transaction and sends the listener a blank Empenho. Unlike Fechar it does not consult
     * cancelarOperacao. The DISPOSE_ON_CLOSE setting disposes the dialog after this handler
     * returns.
     */
    public void addListenerWindowClosing() {
        this.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                cadDadosEmpenho = null;
                controller.desvincula();
                try {
                    controller.getEntityManager().getTransaction().rollback();
                } catch (RollbackException re) {
                }
                listener.getDado(new Empenho());
            }
        });
    }

    /**
     * Returns the parent frame registered with the superclass in the constructor.
     */
    public JFrame getJFrame() {
        return super.getJFramePai();
    }

    /**
     * Binds every form field to an Empenho through the controller and returns that Empenho. With
     * null a new entity is created. With an existing one, controller.desvincula runs first, as
     * Novo, Salvar and both close paths also call it. All seventeen bindings are registered and
     * then controller.bind() is called once.
     */
    private Empenho getEmpenho(Empenho emp) {
        if (emp == null) {
            emp = new Empenho();
        } else {
            controller.desvincula();
        }

        // Only the value binding passes a converter, converterValor.
        controller.binding(emp, "valorEmpenho", this.jTFValor, "text", converterValor);
        controller.binding(emp, "ano", this.jTFAno, "text");
        controller.binding(emp, "tipoFonteRecurso", this.jCBRelacionamentoFonteRecurso, "selectedItem");
        controller.binding(emp, "codigoSubelemento", this.jCBSubelemento, "selectedItem");
        controller.binding(emp, "fornecedor", this.jCBFornecedor, "selectedItem");
        controller.binding(emp, "ordenador", this.jCBOrdenador, "selectedItem");
        controller.binding(emp, "tipoEmpenho", this.jCBTipoEmpenho, "selectedItem");
        controller.binding(emp, "tipoModalidadeLicitacao", this.jCBTipoLicitacao, "selectedItem");
        controller.binding(emp, "dataEmpenho", this.jDPDataEmpenho, "date");
        controller.binding(emp, "numeroEmpenho", this.jTFNumEmpenho, "text");
        controller.binding(emp, "numeroLicitatorioProcedimento", this.jTFProcedimentoLicitatorio, "text");
        controller.binding(emp, "historico", this.jTAHistorico, "text");
        // Nested path: the tipo de ação combo follows the type of the ação in the record's
        // dotação. Salvar separately stores only that type's number through setTipoAcao.
        controller.binding(emp, "dotacao.acao.tipoAcao", this.jCBTipoAcao, "selectedItem");
        controller.binding(emp, "codigoElementoDespesaEmpenho", this.jCBCodigoElementoDespesaEmpenho, "selectedItem");
        // The reference month and year are bound to labels, so the form shows them but cannot edit
        // them.
        controller.binding(emp, "mesReferencia", this.lblMesRef, "text");
        controller.binding(emp, "anoReferencia", this.lblAnoRef, "text");
        controller.binding(emp, "periodoFonteRecurso", this.jCBPeriodoExercicio, "selectedItem");


        controller.bind();
        return emp;
    }

    /**
     * The opener must call this before the dialog can close, because both close paths call
     * listener.getDado.
     */
    public void setObserverListener(ObserverListener listener) {
        this.listener = listener;
    }

    /**
     * Callback from AutoCompletar, which registers this dialog as its observer. The body is empty,
     * so the delivered object is ignored.
     */
    @Override
    public void getDado(Object object) {
    }

    /**
     * Returns the classificação of each Dotacao whose ano equals the managing unit's reference
     * year, ordered by the number of its ação. The constructor adds the result to listDespesa.
     */
    private List<String> getListaDespesa() {
        return controller.getEntityManager().createQuery("select classificacao from Dotacao where ano = " + Principal.unidadeGestora.getAnoReferencia() + " order by acao.numero").getResultList();
    }

    /**
     * Returns the subelemento collection of the selected elemento de despesa. With no selection
     * the method call throws a NullPointerException; the general branch catches it and the method
     * returns null, which elementoDespesaItemStateChanged treats as "leave the combo as it is".
     */
    private List<CodigoSubelemento> getListaSubelemento() {
        try {
            return ((CodigoElementoDespesa) this.jCBCodigoElementoDespesaEmpenho.getSelectedItem()).getCodigoSubelementoList();
        } catch (NoResultException nre) {
            nre.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies the dotação codes of a loaded empenho into the code fields and calls each field's
     * focus-lost handler directly. The handlers never read the null event, so the descriptions
     * fill in and the same length checks run. emp.getDotacao() and its ação, programa, função,
     * subfunção and U.O. must all be present.
     */
    private void carregaDadosDotacao(Empenho emp) {
        if (emp == null) {
            return;
        }
        // This ação lookup uses the tipo selected at this moment. Selecting the record's tipo in
        // the try block below fires tipoAcaoItemChanged, which repeats the lookup with that tipo.
        this.jTFAcao.setText(emp.getDotacao().getAcao().getNumero());
        this.jTFAcaoFocusLost(null);
        this.jTFPrograma.setText(emp.getDotacao().getPrograma().getNumeroPrograma());
        this.jTFProgramaFocusLost(null);
        this.jTFFuncao.setText(String.valueOf(emp.getDotacao().getCodigoFuncao().getNumero()));
        this.jTFFuncaoFocusLost(null);
        this.jTFSubFuncao.setText(String.valueOf(emp.getDotacao().getCodigoSubfuncao().getNumero()));
        this.jTFSubFuncaoFocusLost(null);
        this.jTFUO.setText(emp.getDotacao().getUnidadeOrcamentaria().getNumeroUnidadeOrcamentaria());
        this.jTFUOFocusLost(null);
        this.jCBDespesa.setSelectedItem(emp.getDotacao().getClassificacao());
        // The called method has an empty body, so this call changes nothing.
        this.jCBDespesaItemStateChanged(null);
        // The try keeps a failure while reading the ação's tipo from stopping the remaining combos
        // from loading.
        try {
            this.jCBTipoAcao.setSelectedItem(emp.getDotacao().getAcao().getTipoAcao());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Elemento must be selected before subelemento, because selecting the elemento installs a
        // new subelemento model; in the opposite order the new model would replace the record's
        // subelemento with its first entry.
        this.jCBCodigoElementoDespesaEmpenho.setSelectedItem(emp.getCodigoElementoDespesaEmpenho());
        this.jCBSubelemento.setSelectedItem(emp.getCodigoSubelemento());
        // The fonte and período selections have no dependent fields.
        this.jCBRelacionamentoFonteRecurso.setSelectedItem(emp.getTipoFonteRecurso());
        this.jCBPeriodoExercicio.setSelectedItem(emp.getPeriodoFonteRecurso());

    }

    /**
     * Switches every data-entry widget on or off together: all text fields except the status line,
     * the histórico area, the ten combos and the date picker. The four buttons and the status line
     * are not touched, so Novo, Remover, Salvar and Fechar stay usable while the form is disabled.
     */
    private void setEnableComponents(boolean valor) {
        this.jTAHistorico.setEnabled(valor);
        this.jTFAcao.setEnabled(valor);
        // Read-only fields such as Ano and the descriptions are toggled too; this changes only how
        // they look, because they are not editable either way.
        this.jTFAno.setEnabled(valor);
        this.jTFDescAcao.setEnabled(valor);
        this.jTFDescFuncao.setEnabled(valor);
        this.jTFDescPrograma.setEnabled(valor);
        this.jTFDescSubFuncao.setEnabled(valor);
        this.jTFDescUO.setEnabled(valor);
        this.jTFFuncao.setEnabled(valor);
        this.jTFNumEmpenho.setEnabled(valor);
        this.jTFProcedimentoLicitatorio.setEnabled(valor);
        this.jTFPrograma.setEnabled(valor);
        this.jTFSubFuncao.setEnabled(valor);
        this.jTFUO.setEnabled(valor);
        this.jTFValor.setEnabled(valor);

        this.jCBPeriodoExercicio.setEnabled(valor);
        this.jCBDespesa.setEnabled(valor);
        this.jCBRelacionamentoFonteRecurso.setEnabled(valor);
        this.jCBFornecedor.setEnabled(valor);
        this.jCBOrdenador.setEnabled(valor);
        this.jCBSubelemento.setEnabled(valor);
        this.jCBTipoEmpenho.setEnabled(valor);
        this.jCBTipoAcao.setEnabled(valor);
        this.jCBCodigoElementoDespesaEmpenho.setEnabled(valor);
        this.jCBTipoLicitacao.setEnabled(valor);

        this.jDPDataEmpenho.setEnabled(valor);
    }

}
