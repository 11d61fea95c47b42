/*
 * Swing panel for listing and editing ReceitaOrcamentaria records for one month of a year, backed
 * by a single ReceitaOrcamentariaController whose entity manager transaction is opened when the
 * panel is built. Records and lookup lists are loaded through JPA queries into observable lists,
 * and Beans Binding ties the selected table row to the combo boxes, value field and competence
 * label, so edits in those widgets write into the selected entity. One FormListener routes button,
 * combo and key events to the handlers. New, Remove and Save change the shared list and the
 * controller's current entity, and Refresh reloads the list from the query. The month arrows move
 * mesAtual, rebuild that query and reload it.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.controller.ReceitaOrcamentariaController;
import br.gov.pi.tce.sagres.entity.v2024.CodigoReceitaOrcamentaria;
import br.gov.pi.tce.sagres.entity.v2024.PeriodoFonteRecurso;
import br.gov.pi.tce.sagres.entity.v2024.ReceitaOrcamentaria;
import br.gov.pi.tce.sagres.entity.v2024.TipoFonteRecurso;
import br.gov.pi.tce.sagres.entity.v2024.TipoReceitaLancada;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestoraAdm;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.CashCellRenderer;
import br.gov.pi.tce.sagres.utils.ConverterValor;
import br.gov.pi.tce.sagres.utils.EmailSuporte;
import br.gov.pi.tce.sagres.utils.MesclarTabelas;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.Beans;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.persistence.PersistenceException;
import javax.persistence.Query;
import javax.persistence.RollbackException;
import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JComboBoxBinding;

/**
 * Form panel whose state is split between the controller (current entity and persistence context),
 * the observable list shown in masterTable, and the pending-change flag kept by TceJPanel and set
 * by each handler.
 */
public class CadReceitaOrcamentaria extends TceJPanel {

    /**
     * Shared by every query, transaction, remove and save in this panel; its current entity
     * decides what Salvar validates and persists.
     */
    private ReceitaOrcamentariaController controller = new ReceitaOrcamentariaController();
    private Logger log = Logger.getLogger(CadReceitaOrcamentaria.class);
    /**
     * Built with the description of the loaded unidade gestora, or null when none is loaded; the
     * save error paths use it to report exceptions alongside the log.
     */
    private EmailSuporte mail = new EmailSuporte(Principal.unidadeGestora == null ? null : Principal.unidadeGestora.getDescricao());
    /**
     * Static handle to the open instance: each constructor assigns it, and the Fechar handler sets
     * it back to null before disposing.
     */
    public static CadReceitaOrcamentaria cadReceitaOrcamentaria = null;
    /**
     * Converter for the binding between the selected row's valorLancamento and the text of
     * jTFValor, in both directions.
     */
    private ConverterValor converterValor = new ConverterValor();

    /** Creates new form CadReceitaOrcamentaria */
    public CadReceitaOrcamentaria(JFrame jFramePai) {
        // Passes the reference month and year of the loaded unidade gestora to the base panel, or
        // 0 and 0 when none is loaded.
        super((Principal.unidadeGestora == null) ? 0: Principal.unidadeGestora.getMesReferencia(), (Principal.unidadeGestora == null) ? 0: Principal.unidadeGestora.getAnoReferencia());
        // The transaction is begun once, before any query runs, and is left open while the panel
        // lives; recuperaSessao begins a new one after a failed commit. At design time there is no
        // entity manager work.
        if (!Beans.isDesignTime()) {
            controller.getEntityManager().getTransaction().begin();
        }
        // initComponents must run first: initComponentsSistema binds lists to widgets that
        // initComponents creates, and would fail on null fields otherwise.
        initComponents();
        initComponentsSistema();

        cadReceitaOrcamentaria = this;
        // Hands the parent frame and the controller to the base panel, which the inherited close
        // and cancel logic use.
        super.setJFramePai(jFramePai, controller);

        addListenerWindowClosing();
        // Must follow initComponentsSistema: before the table binding is bound the column model is
        // empty and getColumn(0) would throw.
        redefineColunas();
        controlaSelecaoMasterTable();
        // Only warns when no CodigoReceitaOrcamentaria exists; the panel still opens, but the code
        // combo will have nothing to choose.
        if (!super.dependenciasJaCadastradas(controller, "CodigoReceitaOrcamentaria")) {
            JOptionPane.showMessageDialog(this, "Atenção! Para efetuar um lançamento de receita orçamentária, verifique se já foi cadastrado\n"
                    + "no mínimo uma associação entre os códigos de receita da TCE/UG.", "Dependências não satisfeitas...", JOptionPane.ERROR_MESSAGE);
        }
    }

    /** Creates new form CadReceitaOrcamentaria */
    public CadReceitaOrcamentaria(JDialog jDialog) {
        // Same construction sequence as the JFrame constructor; the only difference is that the
        // parent is registered as a dialog through setjDialogPai.
        super((Principal.unidadeGestora == null) ? 0: Principal.unidadeGestora.getMesReferencia(), (Principal.unidadeGestora == null) ? 0: Principal.unidadeGestora.getAnoReferencia());
        if (!Beans.isDesignTime()) {
            controller.getEntityManager().getTransaction().begin();
        }
        initComponents();
        initComponentsSistema();
        cadReceitaOrcamentaria = this;
        super.setjDialogPai(jDialog, controller);

        addListenerWindowClosing();
        redefineColunas();
        controlaSelecaoMasterTable();
        if (!super.dependenciasJaCadastradas(controller, "CodigoReceitaOrcamentaria")) {
            JOptionPane.showMessageDialog(this, "Atenção! Para efetuar um lançamento de receita orçamentária, verifique se já foi cadastrado\n"
                    + "no mínimo uma associação entre os códigos de receita da TCE/UG.", "Dependências não satisfeitas...", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Loads the main list and the five lookup lists, then builds every binding into bindingGroup
     * and binds them. Lists are wrapped as observable so that later clear and addAll calls on them
     * refresh the table and combos without rebinding.
     */
    private void initComponentsSistema(){


        // Main record query built by the base panel for the current competence, fetch-joining the
        // revenue code and the optional tipoReceitaLancada so table cells need no lazy loads.
        query = super.getQuery(controller,"ReceitaOrcamentaria", " inner join fetch entity.codigoReceitaOrcamentaria left join fetch entity.tipoReceitaLancada ", Boolean.FALSE);
        // At design time an empty list stands in for the query so the form editor can render
        // without a database.
        listReceitaOrcamentaria = Beans.isDesignTime()? Collections.emptyList() : ObservableCollections.observableList(query.getResultList());
        queryTipoReceitaLancada = Beans.isDesignTime()? null : controller.getEntityManager().createQuery("SELECT g FROM TipoReceitaLancada g order by numero");
        listTipoReceitaLancada = Beans.isDesignTime()? Collections.emptyList() : ObservableCollections.observableList(queryTipoReceitaLancada.getResultList());
        // Revenue codes ordered by numero; these fill the code combo the user picks from.
        queryRelReceitaOrcamentaria = controller.getEntityManager().createQuery("SELECT g FROM CodigoReceitaOrcamentaria g order by g.numero");
        listRelReceitaOrcamentaria = Beans.isDesignTime()? Collections.emptyList() : ObservableCollections.observableList(queryRelReceitaOrcamentaria.getResultList());
        queryUnidadeGestoraAdm = Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("Select ap from UnidadeGestoraAdm ap order by descricao");
        listUnidadeGestoraAdm = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryUnidadeGestoraAdm.getResultList());
        queryRelacionamentoFonteRecurso = Beans.isDesignTime()? null : controller.getEntityManager().createQuery("SELECT g FROM TipoFonteRecurso g order by numero");
        listRelacionamentoFonteRecurso = Beans.isDesignTime()? Collections.emptyList() : ObservableCollections.observableList(queryRelacionamentoFonteRecurso.getResultList());
        // Unlike the other lookups this query has no ORDER BY, so the period combo follows
        // whatever order the database returns.
        queryPeriodoExercicio = Beans.isDesignTime()? null : controller.getEntityManager().createQuery("SELECT g FROM PeriodoFonteRecurso g ");
        listPeriodoExercicio = Beans.isDesignTime()? Collections.emptyList() : ObservableCollections.observableList(queryPeriodoExercicio.getResultList());
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // READ_WRITE table binding over the same list object the handlers mutate; replacing that
        // object instead of changing its contents would leave the table showing the old list.
        org.jdesktop.swingbinding.JTableBinding jTableBinding = org.jdesktop.swingbinding.SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, listReceitaOrcamentaria, masterTable);
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding;
        // Column 0 holds the code number as text; controlaSelecaoMasterTable reads this column to
        // compare against the controller's current entity.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${codigoReceitaOrcamentaria.numero}"));
        columnBinding.setColumnName("Código TCE");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${codigoReceitaOrcamentaria.numero}"));
        columnBinding.setColumnName("Código UG");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${codigoReceitaOrcamentaria.descricao}"));
        columnBinding.setColumnName("Descrição UG");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        // Column 3 holds the BigDecimal value; redefineColunas and jTFValorKeyReleased install
        // CashCellRenderer on this index, so moving it changes which column is formatted.
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${valorLancamento}"));
        columnBinding.setColumnName("Valor");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding.setEditable(false);
        // Concatenates month, a slash and year without padding: mesReferencia 3 with anoReferencia
        // Y shows "3/Y".
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${mesReferencia}${\"/\"}${anoReferencia}"));
        columnBinding.setColumnName("Mês/Ano");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${tipoFonteRecurso}"));
        columnBinding.setColumnName("Rel. Fonte Recurso");
        columnBinding.setColumnClass(TipoFonteRecurso.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);

        // Bound right away so the column model is populated before redefineColunas adjusts widths
        // and renderers.
        jTableBinding.bind();

        // Remove is enabled only while a row is selected, which keeps jBtRemoverActionPerformed
        // from reading selected row -1 in normal use.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement != null}"), jBtRemover, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // The combo's items come from the lookup list; the next binding keeps its selection in
        // step with the selected row.
        JComboBoxBinding jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listTipoReceitaLancada, jCBTipoReceitaLancada);
        bindingGroup.addBinding(jComboBoxBinding);

        // READ_WRITE on selectedItem: choosing a type in the combo writes it into the selected
        // entity, and selecting a row shows that entity's type.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement.tipoReceitaLancada}"), jCBTipoReceitaLancada, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement != null}"), jCBTipoReceitaLancada, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement != null}"), jCBTipoReceitaLancada, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Edits in the value field pass through converterValor into valorLancamento of the
        // selected entity; with no selection the field is disabled by the next binding.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement.valorLancamento}"), jTFValor, org.jdesktop.beansbinding.BeanProperty.create("text"));
        binding.setConverter(converterValor);
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement != null}"), jTFValor, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listRelReceitaOrcamentaria, jCBReceitaOrcamentaria);
        bindingGroup.addBinding(jComboBoxBinding);

        // Choosing a code writes the CodigoReceitaOrcamentaria into the selected entity, which
        // also changes what column 0 shows for that row.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement.codigoReceitaOrcamentaria}"), jCBReceitaOrcamentaria, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement != null}"), jCBReceitaOrcamentaria, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Shows the selected row's competence in the form panel, as month and year separated by a
        // slash.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement.mesReferencia}/${selectedElement.anoReferencia}"), jLMesAnoCompetencia, org.jdesktop.beansbinding.BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listUnidadeGestoraAdm, jCBUnidadeGestoraAdm);
        bindingGroup.addBinding(jComboBoxBinding);

        // Same selection-to-entity pattern for the administrative unit; the combo is enabled only
        // while a row is selected.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement.unidadeGestoraAdm}"), jCBUnidadeGestoraAdm, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement != null}"), jCBUnidadeGestoraAdm, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listRelacionamentoFonteRecurso, jCBRelacionamentoFonteRecurso);
        bindingGroup.addBinding(jComboBoxBinding);

        // Writes the chosen TipoFonteRecurso into the selected entity; column 5 of the table
        // displays the same property.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement.tipoFonteRecurso}"), jCBRelacionamentoFonteRecurso, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement != null}"), jCBRelacionamentoFonteRecurso, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jComboBoxBinding = org.jdesktop.swingbinding.SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listPeriodoExercicio, jCBPeriodoExercicio);
        bindingGroup.addBinding(jComboBoxBinding);

        // Writes the chosen PeriodoFonteRecurso into the selected entity; the combo's own action
        // event goes to an empty handler.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement.periodoFonteRecurso}"), jCBPeriodoExercicio, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, masterTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement != null}"), jCBPeriodoExercicio, org.jdesktop.beansbinding.BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);


        // Activates all bindings added to the group above; widgets do not follow the table
        // selection until this call.
        bindingGroup.bind();
    }

    /**
     * Creates the widgets, wires them to one FormListener and lays them out with GroupLayout; the
     * table has no columns yet, since its binding is made later in initComponentsSistema.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc="Generated Code">

        cashCellRenderer = new CashCellRenderer();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jBtSalvar = new JButton();
        jBtAtualizar = new JButton();
        jBtNovo = new JButton();
        jBtRemover = new JButton();
        jBtFechar = new JButton();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLbTipoReceitaLancada = new JLabel();
        jCBTipoReceitaLancada = new JComboBox<String>();
        jTFValor = new JTextField();
        jLbReceitaOrcamentaria = new JLabel();
        jCBReceitaOrcamentaria = new JComboBox<String>();
        jLbCompetencia = new JLabel();
        jLMesAnoCompetencia = new JLabel();
        jLbUnidadeGestora = new JLabel();
        jCBUnidadeGestoraAdm = new JComboBox<String>();
        jLbFonteRecurso = new JLabel();
        jCBRelacionamentoFonteRecurso = new JComboBox<String>();
        jLBPeriodoExercicio = new JLabel();
        jCBPeriodoExercicio = new JComboBox<String>();
        jBTMesAnterior = new JButton();
        jLBCompetencia = new JLabel();
        jBTMesPosterior = new JButton();
        jTFMensagem = new JTextField();
        jLabel2 = new JLabel();
        jCBBuscar = new JComboBox<String>();
        jTFBuscar = new JTextField();

        // One listener instance serves every button, the period combo and both text fields; it
        // tells them apart by event source.
        FormListener formListener = new FormListener();

        cashCellRenderer.setText("cashCellRenderer1");

        // With sorting on, view row indexes can differ from list indexes, which is why the
        // handlers convert the selected row with convertRowIndexToModel before indexing
        // listReceitaOrcamentaria.
        masterTable.setAutoCreateRowSorter(true);
        // Column reordering is disabled, so view column 0 stays the code column that the selection
        // listener reads with getValueAt.
        masterTable.getTableHeader().setReorderingAllowed(false);
        masterScrollPane.setViewportView(masterTable);

        // Single selection means each handler deals with one entity at a time.
        masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Skipped during construction because the table has no columns yet; the renderer is
        // installed in redefineColunas instead.
        if (masterTable.getColumnModel().getColumnCount() > 0) {
            masterTable.getColumnModel().getColumn(3).setCellRenderer(cashCellRenderer);
        }

        jBtSalvar.setIcon(new ImageIcon(getClass().getResource("/img/salvar.png"))); // NOI18N
        jBtSalvar.setMnemonic(KeyEvent.VK_F12);
        jBtSalvar.setText("<html>Salvar- <u>F12</u></html>");
        jBtSalvar.addActionListener(formListener);

        jBtAtualizar.setIcon(new ImageIcon(getClass().getResource("/img/atualizar.png"))); // NOI18N
        jBtAtualizar.setMnemonic(KeyEvent.VK_F5);
        jBtAtualizar.setText("<html>Atualizar - <u>F5</u></html>");
        jBtAtualizar.addActionListener(formListener);

        jBtNovo.setIcon(new ImageIcon(getClass().getResource("/img/novo.png"))); // NOI18N
        jBtNovo.setMnemonic(KeyEvent.VK_F7);
        jBtNovo.setText("<html>Novo - <u>F7</u></html>");
        jBtNovo.addActionListener(formListener);

        jBtRemover.setIcon(new ImageIcon(getClass().getResource("/img/remover.png"))); // NOI18N
        jBtRemover.setText("Remover");
        jBtRemover.addActionListener(formListener);

        jBtFechar.setIcon(new ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jBtFechar.setMnemonic(KeyEvent.VK_F4);
        jBtFechar.setText("<html>Fechar - <u>F4</u></html>");
        jBtFechar.addActionListener(formListener);

        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Dados da Receita Orçamentária"));

        jLabel1.setText("Valor R$:");

        jLbTipoReceitaLancada.setText("Tipo da Receita:");

        // Each key release in the value field re-installs the currency renderer on column 3
        // through jTFValorKeyReleased.
        jTFValor.addKeyListener(formListener);

        jLbReceitaOrcamentaria.setText("Código da Receita:");

        jLbCompetencia.setText("Competência:");

        jLbUnidadeGestora.setText("Unidade Gestora:");

        jLbFonteRecurso.setText("Fonte Recurso:");

        jLBPeriodoExercicio.setText("Período do exercício:");

        jCBPeriodoExercicio.addActionListener(formListener);

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addGap(6, 6, 6)
                                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                                        .addComponent(jLbTipoReceitaLancada)
                                        .addComponent(jLbReceitaOrcamentaria)))
                                .addComponent(jLbFonteRecurso, Alignment.TRAILING))
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jCBRelacionamentoFonteRecurso, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jCBTipoReceitaLancada, GroupLayout.PREFERRED_SIZE, 373, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLabel1)
                                    .addGap(10, 10, 10)
                                    .addComponent(jTFValor, GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE))
                                .addComponent(jCBReceitaOrcamentaria, 0, 657, Short.MAX_VALUE)))
                        .addGroup(jPanel1Layout.createSequentialGroup()
                            .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addGap(12, 12, 12)
                                    .addComponent(jLbUnidadeGestora)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jCBUnidadeGestoraAdm, GroupLayout.PREFERRED_SIZE, 413, GroupLayout.PREFERRED_SIZE)
                                    .addGap(26, 26, 26)
                                    .addComponent(jLbCompetencia)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jLMesAnoCompetencia, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE))
                                .addGroup(jPanel1Layout.createSequentialGroup()
                                    .addComponent(jLBPeriodoExercicio)
                                    .addGap(1, 1, 1)
                                    .addComponent(jCBPeriodoExercicio, GroupLayout.PREFERRED_SIZE, 285, GroupLayout.PREFERRED_SIZE)))
                            .addGap(0, 0, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                            .addComponent(jCBUnidadeGestoraAdm)
                            .addComponent(jLbUnidadeGestora))
                        .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING, false)
                            .addComponent(jLMesAnoCompetencia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLbCompetencia)))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbReceitaOrcamentaria)
                        .addComponent(jCBReceitaOrcamentaria, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbTipoReceitaLancada)
                        .addComponent(jCBTipoReceitaLancada, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel1)
                        .addComponent(jTFValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(7, 7, 7)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLBPeriodoExercicio)
                        .addComponent(jCBPeriodoExercicio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbFonteRecurso)
                        .addComponent(jCBRelacionamentoFonteRecurso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
        );

        jBTMesAnterior.setIcon(new ImageIcon(getClass().getResource("/img/setaesquerda.png"))); // NOI18N
        jBTMesAnterior.addActionListener(formListener);

        jLBCompetencia.setFont(new Font("Dialog", Font.BOLD, 15));
        // Pads single-digit months: mesAtual 3 gives "03/" followed by anoAtual, while 11 gives
        // "11/" followed by anoAtual. The month arrow handlers repeat this formula.
        jLBCompetencia.setText((((mesAtual<10) ? "0" + mesAtual : mesAtual) + "/" + anoAtual));

        jBTMesPosterior.setIcon(new ImageIcon(getClass().getResource("/img/setadireita.png"))); // NOI18N
        jBTMesPosterior.addActionListener(formListener);

        // Read-only red status line that every handler overwrites with its next instruction or
        // result.
        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));

        jLabel2.setText("Buscar:");

        // Index 0 and 1 build a search condition; the blank third option leaves the condition
        // empty, so the search lists every record of the competence.
        jCBBuscar.setModel(new DefaultComboBoxModel<String>(new String[] { "Código TCE", "Código UG", " " }));

        // Every key release in the search field runs a new database query through
        // jTFBuscarKeyReleased.
        jTFBuscar.addKeyListener(formListener);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(jLabel2)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jCBBuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jTFBuscar, GroupLayout.DEFAULT_SIZE, 661, Short.MAX_VALUE))
                                .addComponent(jTFMensagem, GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE)
                                .addComponent(masterScrollPane, GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE)
                                .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                                    .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jBtRemover)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(ComponentPlacement.RELATED)
                                    .addComponent(jBtFechar, GroupLayout.DEFAULT_SIZE, 264, Short.MAX_VALUE)))
                            .addContainerGap())
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                            .addComponent(jBTMesAnterior)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jLBCompetencia)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jBTMesPosterior)
                            .addGap(266, 266, 266))))
        );
        // Gives the four action buttons the same width; Fechar is left out and stretches instead.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jBtAtualizar, jBtNovo, jBtRemover, jBtSalvar});
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(masterScrollPane, GroupLayout.PREFERRED_SIZE, 132, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jBTMesAnterior)
                        .addComponent(jBTMesPosterior)
                        .addComponent(jLBCompetencia, GroupLayout.PREFERRED_SIZE, 28, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLabel2)
                        .addComponent(jCBBuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTFBuscar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBtRemover)
                        .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

/**
 * Dispatches by comparing the event source with each widget field, so a new button only reaches a
 * handler once it has a branch here and is registered with this listener in initComponents.
 */
private class FormListener implements ActionListener, KeyListener {
    FormListener() {}
    /**
     * Sources without a branch are ignored; no event reaches more than one handler.
     */
    public void actionPerformed(ActionEvent evt) {
        if (evt.getSource() == jBtSalvar) {
            CadReceitaOrcamentaria.this.jBtSalvarActionPerformed(evt);
        }
        else if (evt.getSource() == jBtAtualizar) {
            CadReceitaOrcamentaria.this.jBtAtualizarActionPerformed(evt);
        }
        else if (evt.getSource() == jBtNovo) {
            CadReceitaOrcamentaria.this.jBtNovoActionPerformed(evt);
        }
        else if (evt.getSource() == jBtRemover) {
            CadReceitaOrcamentaria.this.jBtRemoverActionPerformed(evt);
        }
        else if (evt.getSource() == jBtFechar) {
            CadReceitaOrcamentaria.this.jBtFecharActionPerformed(evt);
        }
        else if (evt.getSource() == jBTMesAnterior) {
            CadReceitaOrcamentaria.this.jBTMesAnteriorActionPerformed(evt);
        }
        else if (evt.getSource() == jBTMesPosterior) {
            CadReceitaOrcamentaria.this.jBTMesPosteriorActionPerformed(evt);
        }
        else if (evt.getSource() == jCBPeriodoExercicio) {
            CadReceitaOrcamentaria.this.jCBPeriodoExercicioActionPerformed(evt);
        }
    }

    public void keyPressed(KeyEvent evt) {
    }

    /**
     * Handles release rather than press so the field text already includes the typed key when the
     * handler reads it.
     */
    public void keyReleased(KeyEvent evt) {
        if (evt.getSource() == jTFValor) {
            CadReceitaOrcamentaria.this.jTFValorKeyReleased(evt);
        }
        else if (evt.getSource() == jTFBuscar) {
            CadReceitaOrcamentaria.this.jTFBuscarKeyReleased(evt);
        }
    }

    public void keyTyped(KeyEvent evt) {
    }
}

    /**
     * Refresh: asks the base panel whether pending changes may be dropped and stops on false. It
     * then reloads with the current query and replaces the list contents in place, so the table
     * binding sees the new rows. It also runs with a null event after save and month changes, so
     * it must not use evt.
     */
    private void jBtAtualizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtAtualizarActionPerformed
        if (!super.cancelarOperacao()) {
            return;
        }
        Collection data = controller.atualizarLista(query);
        listReceitaOrcamentaria.clear();
        listReceitaOrcamentaria.addAll(data);
        // Cleared after the reload so the panel no longer reports unsaved work for the discarded
        // edits.
        super.setAlteracaoPendente(Boolean.FALSE);
        jTFMensagem.setText("Para cadastrar clique em 'Novo', para excluir, selecione o item e clique 'Remover'.");
}//GEN-LAST:event_jBtAtualizarActionPerformed

    /**
     * Remove: marks the selected entity for removal through the controller and drops it from the
     * list; nothing is committed until Salvar, and Atualizar restores it by reloading.
     */
    private void jBtRemoverActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtRemoverActionPerformed
        // competenciaInvalida comes from the base panel; when it is true, remove, new and save all
        // stop before touching data.
        if (competenciaInvalida()) {
            return;
        }

        if (!super.cancelarOperacao()) {
            return;
        }

        // The selected view row is converted to a model index because the table can be sorted;
        // indexing the list with the view row could remove a different record.
        ReceitaOrcamentaria entity = listReceitaOrcamentaria.get(masterTable.convertRowIndexToModel(masterTable.getSelectedRow()));
        controller.setReceitaOrcamentaria(entity);
        controller.remover();
        listReceitaOrcamentaria.remove(entity);
        // Set to TRUE so a later refresh, month change or close asks before discarding the
        // removal.
        super.setAlteracaoPendente(Boolean.TRUE);
        jTFMensagem.setText("Clique em 'Salvar' para efetivar a exclusão, ou clique em 'Atualizar' para cancelar.");
}//GEN-LAST:event_jBtRemoverActionPerformed

    /**
     * New: gives the controller a fresh entity, lets it initialise defaults, appends it to the
     * list and selects and scrolls to the last list position, where the bindings then let the user
     * fill its fields.
     */
    private void jBtNovoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtNovoActionPerformed
        if (competenciaInvalida()) {
            return;
        }
        // Unlike the other handlers this calls cancelarOperacao without super, which resolves to
        // the same inherited method since this class does not declare one.
        if (!cancelarOperacao()) {
            return;
        }
        controller.setReceitaOrcamentaria(new ReceitaOrcamentaria());
        controller.initialize();
        listReceitaOrcamentaria.add(controller.getReceitaOrcamentaria());
        int row = listReceitaOrcamentaria.size() - 1;
        masterTable.setRowSelectionInterval(row, row);
        masterTable.scrollRectToVisible(masterTable.getCellRect(row, 0, true));
        super.setAlteracaoPendente(Boolean.TRUE);
        jTFMensagem.setText("Preencha os campos e clique em 'Salvar'. Para cancelar, clique em 'Atualizar'.");
}//GEN-LAST:event_jBtNovoActionPerformed

    /**
     * Save: picks the entity to persist, validates it, saves through the controller, then reloads
     * the list. Each failure path logs, reports by mail, clears the pending flag and reloads too,
     * so the table always ends up showing the database state.
     */
    private void jBtSalvarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtSalvarActionPerformed
        if (competenciaInvalida()) {
            return;
        }
        try {
            // The controller has no current entity after the selection listener clears it, so the
            // selected row is used instead; together these make Save act on the row the user is
            // looking at.
            if (controller.getReceitaOrcamentaria() == null) {
                if (masterTable.getSelectedRow() < 0) { // nenhuma linha selecionada: nada a salvar
                    return;
                }
                ReceitaOrcamentaria entity = listReceitaOrcamentaria.get(masterTable.convertRowIndexToModel(masterTable.getSelectedRow()));
                controller.setReceitaOrcamentaria(entity);
            }
            // validateEntity returns null when valid, otherwise a message that is shown while the
            // save is skipped; the edits stay pending.
            String erros = controller.validateEntity();
            if (erros != null) {
                JOptionPane.showMessageDialog(this, erros, "Dados incorretos", JOptionPane.ERROR_MESSAGE);
                return;
            }
            controller.salvar();
            // Cleared before the reload because the reload first consults cancelarOperacao, which
            // checks this flag.
            super.setAlteracaoPendente(Boolean.FALSE);
            jBtAtualizarActionPerformed(null);
            // Set after the reload, since the reload writes its own instruction text into the same
            // field.
            jTFMensagem.setText("Transação concluída com sucesso.");
        } catch (RollbackException rex) {
            rex.printStackTrace();
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", rex);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", rex);
            // Begins a new transaction and re-merges the listed entities before the reload, so the
            // panel can keep working after the failed commit.
            recuperaSessao();
            super.setAlteracaoPendente(Boolean.FALSE);
            jBtAtualizarActionPerformed(null);
            jTFMensagem.setText("Não foi possível efetivar operação.");
        } catch (PersistenceException cve) {
            cve.printStackTrace();
            // Only a Hibernate ConstraintViolationException as the direct cause gets the
            // duplicate-record dialog; other persistence errors fall through to the generic status
            // text.
            if (cve.getCause().getClass().equals(ConstraintViolationException.class )) {
                JOptionPane.showMessageDialog(this, "Atenção! Você está duplicando um registro já cadastrado.", "Duplicação não permitida...", JOptionPane.ERROR_MESSAGE);
            }
            super.setAlteracaoPendente(Boolean.FALSE);
            jBtAtualizarActionPerformed(null);
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", cve);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", cve);
            jTFMensagem.setText("Não foi possível efetivar operação.");
        }
        catch (Exception e) {
            e.printStackTrace();
            super.setAlteracaoPendente(Boolean.FALSE);
            jBtAtualizarActionPerformed(null);
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", e);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", e);
            jTFMensagem.setText("Não foi possível efetivar operação.");
        }
}//GEN-LAST:event_jBtSalvarActionPerformed

    /**
     * Close goes ahead only when the base panel agrees to drop pending changes; the static
     * instance is cleared first so callers no longer see a disposed panel.
     */
    private void jBtFecharActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtFecharActionPerformed
        if (super.cancelarOperacao()) {
            cadReceitaOrcamentaria = null;
            super.dispose();
        }
}//GEN-LAST:event_jBtFecharActionPerformed

    /**
     * Previous month: stops at month 1 instead of rolling into the prior year, and stops if the
     * user keeps pending changes.
     */
    private void jBTMesAnteriorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBTMesAnteriorActionPerformed
         if (mesAtual == 1 || !super.cancelarOperacao()) {
             return;
         }
         mesAtual--;
         // The query is rebuilt after mesAtual changes, before the reload that runs it; refreshing
         // with the old query object would show the previous month again.
         query = super.getQuery(controller,"ReceitaOrcamentaria", " inner join fetch entity.codigoReceitaOrcamentaria left join fetch entity.tipoReceitaLancada ", Boolean.FALSE);
         jBtAtualizarActionPerformed(null);
         // Label is updated last, after the list already shows the new month.
         jLBCompetencia.setText((((mesAtual<10) ? "0" + mesAtual : mesAtual) + "/" + anoAtual));
}//GEN-LAST:event_jBTMesAnteriorActionPerformed

    /**
     * Next month: stops at month 12, mirroring the lower bound of the previous-month handler, so
     * navigation stays within anoAtual.
     */
    private void jBTMesPosteriorActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBTMesPosteriorActionPerformed
        if (mesAtual == 12 || !super.cancelarOperacao()) {
            return;
        }
        mesAtual++;
        query = super.getQuery(controller,"ReceitaOrcamentaria", " inner join fetch entity.codigoReceitaOrcamentaria left join fetch entity.tipoReceitaLancada ", Boolean.FALSE);
        jBtAtualizarActionPerformed(null);
        jLBCompetencia.setText((((mesAtual<10) ? "0" + mesAtual : mesAtual) + "/" + anoAtual));
}//GEN-LAST:event_jBTMesPosteriorActionPerformed

    /**
     * Installs a new CashCellRenderer on column 3 on every key release; other columns keep the
     * MesclarTabelas renderer set in redefineColunas.
     */
    private void jTFValorKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTFValorKeyReleased
        masterTable.getColumnModel().getColumn(3).setCellRenderer(new CashCellRenderer());
}//GEN-LAST:event_jTFValorKeyReleased

    /**
     * Search: builds a prefix LIKE condition on the code number from the typed text and replaces
     * the list contents with the result. Typing 11 with option 0 matches numbers starting with 11;
     * empty or blank text gives an empty condition and so all records of the competence.
     */
    private void jTFBuscarKeyReleased(KeyEvent evt) {//GEN-FIRST:event_jTFBuscarKeyReleased
        String condicao = "";
        if (!jTFBuscar.getText().trim().equals("")) {
            // apostrophes are doubled so the typed text stays inside the JPQL string literal
            if (jCBBuscar.getSelectedIndex() == 0) {
                // Options 0 and 1 produce the same condition on codigoReceitaOrcamentaria.numero,
                // matching the two table columns that both show that number.
                condicao =  " entity.codigoReceitaOrcamentaria.numero like '" + jTFBuscar.getText().replace("'", "''") + "%' ";
            }
            else if (jCBBuscar.getSelectedIndex()  == 1) {
                condicao =  " entity.codigoReceitaOrcamentaria.numero like '" + jTFBuscar.getText().replace("'", "''") + "%' ";
            }
        }
        // Uses the base panel overload that takes an extra condition; the pending-change flag is
        // not consulted here, so rows added but unsaved leave the table when the list is replaced.
        List<ReceitaOrcamentaria> lista = super.getQuery(controller, "ReceitaOrcamentaria", " inner join fetch entity.codigoReceitaOrcamentaria left join fetch entity.tipoReceitaLancada ", condicao, Boolean.FALSE).getResultList();
        listReceitaOrcamentaria.clear();
        listReceitaOrcamentaria.addAll(lista);
    }//GEN-LAST:event_jTFBuscarKeyReleased

    /**
     * Receives the period combo's action events from FormListener and does nothing with them.
     */
    private void jCBPeriodoExercicioActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jCBPeriodoExercicioActionPerformed
    }//GEN-LAST:event_jCBPeriodoExercicioActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private CashCellRenderer cashCellRenderer;
    /**
     * Arrow buttons that move mesAtual down and up between 1 and 12.
     */
    private JButton jBTMesAnterior;
    private JButton jBTMesPosterior;
    private JButton jBtAtualizar;
    private JButton jBtFechar;
    private JButton jBtNovo;
    private JButton jBtRemover;
    private JButton jBtSalvar;
    /**
     * Search field selector; only its selected index is read, not the option text.
     */
    private JComboBox jCBBuscar;
    private JComboBox<String> jCBPeriodoExercicio;
    private JComboBox jCBReceitaOrcamentaria;
    private JComboBox jCBRelacionamentoFonteRecurso;
    private JComboBox jCBTipoReceitaLancada;
    private JComboBox jCBUnidadeGestoraAdm;
    private JLabel jLBCompetencia;
    private JLabel jLBPeriodoExercicio;
    /**
     * Shows the selected row's competence through a binding; it is distinct from jLBCompetencia,
     * which shows the month being browsed.
     */
    private JLabel jLMesAnoCompetencia;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLbCompetencia;
    private JLabel jLbUnidadeGestora;
    private JPanel jPanel1;
    private JTextField jTFBuscar;
    /**
     * Red read-only status line shared by all handlers.
     */
    private JTextField jTFMensagem;
    private JTextField jTFValor;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JLabel jLbTipoReceitaLancada;
    private JLabel jLbReceitaOrcamentaria;
    private JLabel jLbFonteRecurso;
    // End of variables declaration//GEN-END:variables
    private List<ReceitaOrcamentaria> listReceitaOrcamentaria;
    /**
     * Revenue codes for the code combo, loaded once in initComponentsSistema and not reloaded by
     * Atualizar.
     */
    private List<CodigoReceitaOrcamentaria> listRelReceitaOrcamentaria;
    private List<TipoFonteRecurso> listRelacionamentoFonteRecurso;
    private List<TipoReceitaLancada> listTipoReceitaLancada;
    private List<UnidadeGestoraAdm> listUnidadeGestoraAdm;
    private List<PeriodoFonteRecurso> listPeriodoExercicio;
    private Query queryPeriodoExercicio;
    /**
     * Record query for the current competence; rebuilt on month changes and reused by every
     * refresh.
     */
    private Query query;
    private Query queryRelReceitaOrcamentaria;
    private Query queryRelacionamentoFonteRecurso;
    private Query queryTipoReceitaLancada;
    private Query queryUnidadeGestoraAdm;
    /**
     * Holds every binding made in initComponentsSistema, activated together by one bind call.
     */
    private BindingGroup bindingGroup;


    /**
     * Sets preferred widths for the six bound columns, puts the currency renderer on column 3 and
     * MesclarTabelas on every other column; the renderer check in the loop is what keeps column 3
     * from being overwritten.
     */
    private void redefineColunas() {
        masterTable.getColumnModel().getColumn(0).setPreferredWidth(90);
        masterTable.getColumnModel().getColumn(1).setPreferredWidth(90);
        masterTable.getColumnModel().getColumn(2).setPreferredWidth(350);
        masterTable.getColumnModel().getColumn(3).setPreferredWidth(100);
        masterTable.getColumnModel().getColumn(4).setPreferredWidth(80);
        masterTable.getColumnModel().getColumn(5).setPreferredWidth(200);
        masterTable.getColumnModel().getColumn(3).setCellRenderer(cashCellRenderer); // as colunas só existem depois da ligação da tabela

        MesclarTabelas mesclar = new MesclarTabelas();
        // Iterates by model column count and indexes the column model; the two counts match here
        // because no columns are hidden or reordered.
        for (int i=0; i < masterTable.getModel().getColumnCount(); i++) {
            if (!(masterTable.getColumnModel().getColumn(i).getCellRenderer() instanceof CashCellRenderer )) {
                masterTable.getColumnModel().getColumn(i).setCellRenderer(mesclar);
            }
        }
    }

    /**
     * Exposes the parent frame registered through setJFramePai in the JFrame constructor.
     */
    public JFrame getJFrame() {
        return super.getJFramePai();
    }
    
    /**
     * Registers the listener that reconciles the controller's current entity with the table
     * selection, so Save knows which entity to persist.
     */
    public void controlaSelecaoMasterTable(){
      ListSelectionModel rowSM = masterTable.getSelectionModel();
        rowSM.addListSelectionListener(new ListSelectionListener() {
              public void valueChanged(ListSelectionEvent e) {
                    //Ignore extra messages.
                  if (e.getValueIsAdjusting()){
                    return;
                  }
                  ListSelectionModel lsm =    (ListSelectionModel)e.getSource();
                  if (!lsm.isSelectionEmpty()) {
                    // Any completed selection clears the pending-change flag, including one made
                    // by the New handler.
                    setAlteracaoPendente(Boolean.FALSE);
                    // Read through view coordinates on both sides, so sorting does not affect
                    // which code is compared.
                    String codTCE = (String) masterTable.getValueAt(masterTable.getSelectedRow(),0);
                    // Clears the controller's entity when it has no code yet or when its code
                    // equals the selected row's code. Example: the controller holds an entity
                    // coded A and the user selects a row showing A, so it is cleared and Save
                    // takes the selected row. If the row shows B, the entity is kept and Save
                    // persists it instead.
                    if (controller.getReceitaOrcamentaria()!=null && (controller.getReceitaOrcamentaria().getCodigoReceitaOrcamentaria()==null || controller.getReceitaOrcamentaria().getCodigoReceitaOrcamentaria().getNumero().equals(codTCE))){
                          controller.setReceitaOrcamentaria(null);
                    }
                  }
              }
          });
    }

    /**
     * Restores a usable session after a rollback: begins a new transaction, merges every listed
     * entity into the persistence context and replaces the list with the managed instances
     * returned by merge, so later edits go to attached objects.
     */
    private void recuperaSessao() {
        controller.getEntityManager().getTransaction().begin();
        List<ReceitaOrcamentaria> merged = new ArrayList<ReceitaOrcamentaria>(listReceitaOrcamentaria.size());
        for (ReceitaOrcamentaria registro : listReceitaOrcamentaria) {
            merged.add(controller.getEntityManager().merge(registro));
        }
        // The list is refilled in place rather than replaced, keeping the table binding attached
        // to the same object.
        listReceitaOrcamentaria.clear();
        listReceitaOrcamentaria.addAll(merged);
    }
}
