/*
 * Maintains received transfer records in a Swing panel: a table lists each TransferenciaRecebida
 * loaded through the controller's entity manager, and a form below it edits the selected row.
 * Beans Binding ties each form field to a property of the selected entity, so edits go straight
 * onto that entity object. The Novo, Remover, Atualizar and Salvar handlers move entities between
 * the observable list, the controller and the database, and the status line reports each outcome.
 * Two pieces of shared state steer Salvar. The first is the controller's current entity, which the
 * selection listener clears for rows that already have a transferring unit. The second is
 * tipoAlteracao, which is "E" only after a removal and then skips field validation.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.controller.TransferenciaRecebidaController;
import br.gov.pi.tce.sagres.entity.v2024.CodigoUGestoraAdm;
import br.gov.pi.tce.sagres.entity.v2024.PeriodoFonteRecurso;
import br.gov.pi.tce.sagres.entity.v2024.TipoFonteRecurso;
import br.gov.pi.tce.sagres.entity.v2024.TipoTransferencia;
import br.gov.pi.tce.sagres.entity.v2024.TransferenciaRecebida;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestoraAdm;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.CashCellRenderer;
import br.gov.pi.tce.sagres.utils.ConverterValor;
import br.gov.pi.tce.sagres.utils.EmailSuporte;
import br.gov.pi.tce.sagres.utils.MesclarTabelas;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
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
import javax.swing.GroupLayout;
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
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JComboBoxBinding;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

public class CadTransferenciaRecebida extends TceJPanel {

    /**
     * Every query in this panel runs through this controller's entity manager, and the controller
     * holds the entity that Salvar acts on; the constructor begins its transaction.
     */
    private TransferenciaRecebidaController controller = new TransferenciaRecebidaController();
    /**
     * Set once construction has built and bound the panel, and set back to null by Fechar just
     * before dispose.
     */
    public static CadTransferenciaRecebida cadTransfRecebida = null;
    private Logger log = Logger.getLogger(CadTransferenciaRecebida.class);
    /**
     * Receives the managing unit's description, or null when Principal.unidadeGestora is not
     * loaded; each catch in Salvar reports its exception through it.
     */
    private EmailSuporte mail = new EmailSuporte(Principal.unidadeGestora == null ? null : Principal.unidadeGestora.getDescricao());
    /**
     * Used only by the value field binding, to convert between the entity's valorMensalRecebido
     * and the text shown in jTFValor.
     */
    private ConverterValor converterValor = new ConverterValor();
    /**
     * Holds either "" or "E". Remover sets "E" so that the next Salvar skips screen validation;
     * every other handler, each catch and the selection listener set it back to "".
     */
    private String tipoAlteracao = "";

    /**
     * Builds the panel in a fixed order. The transaction is opened first, because the queries in
     * initComponentsSistema use the same entity manager. Widgets are created before the bindings
     * that reference them. Column setup runs only after binding has created the table's columns.
     */
    public CadTransferenciaRecebida(JDialog dialog) {
        // Month and year of reference come from the current managing unit, with 0 for both when
        // none is loaded.
        super((Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getMesReferencia()),
            (Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getAnoReferencia()));

        // A GUI designer has no database, so the transaction is opened only at run time.
        if (!Beans.isDesignTime()) {
            controller.getEntityManager().getTransaction().begin();
        }

        initComponents();
        initComponentsSistema();
        cadTransfRecebida = this;
        super.setjDialogPai(dialog, controller);
        // redefineColunas indexes columns 0 to 3, which exist only once the table binding in
        // initComponentsSistema is bound.
        redefineColunas();
        controlaSelecaoMasterTable();
        addListenerWindowClosing();
        // The panel starts with the value field and three combos disabled. The enabled bindings on
        // these fields recompute from the selection when it changes.
        setEnableComponents(false);

    }

    /**
     * Loads the transfer list and every lookup list through the controller's entity manager, then
     * wires the table and form bindings. At design time the queries stay null and the lists empty,
     * so the designer can still render the panel.
     */
    private void initComponentsSistema() {

        bindingGroup = new BindingGroup();

        // The inner joins leave out any transfer that lacks a transferring unit, a beneficiary
        // unit or a type.
        queryTransferencia = Beans.isDesignTime() ? null : controller.getEntityManager().createQuery(
            "SELECT a FROM TransferenciaRecebida a inner join a.unidadeGestoraTransferidora inner join a.unidadeGestoraBeneficiada inner join a.tipoTransferencia");
        // Wrapped as an observable list so that adds, removes and clears made by the handlers show
        // in the table at once. For that reason the handlers change this list in place and never
        // replace it.
        listTransferencia = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryTransferencia.getResultList());
        
        queryTipoTransferencia = Beans.isDesignTime() ? null : controller.getEntityManager().createQuery(
            "SELECT a FROM TipoTransferencia a order by a.numero");
        // The lookup lists are plain lists read once here. Atualizar reloads only the transfers,
        // so changes to lookups appear only in a newly built panel.
        listTipoTransferencia = Beans.isDesignTime() ? Collections.emptyList() : queryTipoTransferencia.getResultList();
        
        queryUGsTransferidoras = Beans.isDesignTime() ? null : controller.getEntityManager().createQuery(
        "SELECT a FROM CodigoUGestoraAdm a order by a.descricao");
        listUGsTransferidoras = Beans.isDesignTime() ? Collections.emptyList() : queryUGsTransferidoras.getResultList();
        
        queryUGsBeneficiadas = Beans.isDesignTime() ? null : controller.getEntityManager().createQuery(
        "SELECT a FROM UnidadeGestoraAdm a order by a.descricao");
        listUGsBeneficiadas = Beans.isDesignTime() ? Collections.emptyList() : queryUGsBeneficiadas.getResultList();
        
        queryRelacionamentoFonteRecurso = Beans.isDesignTime() ? null : controller.getEntityManager().createQuery(
        "SELECT t FROM TipoFonteRecurso t order by t.numero");
        listRelacionamentoFonteRecurso = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryRelacionamentoFonteRecurso.getResultList());
        
        queryPeriodoExercicio = Beans.isDesignTime() ? null : controller.getEntityManager().createQuery(
        "SELECT g FROM PeriodoFonteRecurso g ");
        // This query has no ORDER BY, so the period options follow whatever order the database
        // returns.
        listPeriodoExercicio = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryPeriodoExercicio.getResultList());
        
        // The column order set here fixes the indexes used elsewhere: 0 transferring unit, 1
        // beneficiary unit, 2 type, 3 value. Column 3 is the one given the currency renderer.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, listTransferencia, masterTable);
        
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${unidadeGestoraTransferidora.descricao}"));
        columnBinding.setColumnName("Unidade Gestora Transferidora");
        columnBinding.setColumnClass(String.class);
        // Table cells are read-only; all editing goes through the form under the table.
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${unidadeGestoraBeneficiada.descricao}"));
        columnBinding.setColumnName("Unidade Gestora Beneficiada");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${tipoTransferencia.descricao}"));
        columnBinding.setColumnName("Tipo");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${valorMensalRecebido}"));
        columnBinding.setColumnName("Valor R$");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        // Bound immediately rather than waiting for bindingGroup.bind() at the end, so the table
        // has its columns straight away.
        jTableBinding.bind();
        JComboBoxBinding jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listUGsTransferidoras,
        jCBUnidadeGestoraTransferidora);
        bindingGroup.addBinding(jComboBoxBinding);
        // Two-way link: choosing a unit in the combo writes it into the selected entity, and
        // moving to another row shows that row's unit. This is how form edits reach the entity.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable,
        ELProperty.create("${selectedElement.unidadeGestoraTransferidora}"), jCBUnidadeGestoraTransferidora,
        BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        // The combo is enabled only while a row is selected. The other form fields and the Remover
        // button repeat this rule through their own bindings.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement != null}"),
        jCBUnidadeGestoraTransferidora, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);
        
        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listUGsBeneficiadas,
        jCBUnidadeGestoraBeneficiada);
        bindingGroup.addBinding(jComboBoxBinding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable,
        ELProperty.create("${selectedElement.unidadeGestoraBeneficiada}"), jCBUnidadeGestoraBeneficiada,
        BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement != null}"),
        jCBUnidadeGestoraBeneficiada, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listTipoTransferencia,
        jCBTipo);
        bindingGroup.addBinding(jComboBoxBinding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable,
            ELProperty.create("${selectedElement.tipoTransferencia}"), jCBTipo,
            BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement != null}"),
            jCBTipo, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);
        
        // Text in the value field passes through converterValor and is written back into the
        // selected entity's valorMensalRecebido.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
            masterTable,
            ELProperty.create("${selectedElement.valorMensalRecebido}"), jTFValor,
            BeanProperty.create("text"));
        binding.setConverter(converterValor);
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement != null}"),
            jTFValor, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Shows the selected row's mesReferencia and anoReferencia joined by a slash.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
            masterTable,
            ELProperty.create("${selectedElement.mesReferencia}/${selectedElement.anoReferencia}"), lblMesAnoRef,
            BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        
        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listRelacionamentoFonteRecurso,
            jCBRelacionamentoFonteRecurso);
        bindingGroup.addBinding(jComboBoxBinding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable,
            ELProperty.create("${selectedElement.tipoFonteRecurso}"), jCBRelacionamentoFonteRecurso,
            BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement != null}"),
            jCBRelacionamentoFonteRecurso, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Remover is enabled only while a row is selected, so its handler normally sees a selected
        // row index of zero or above.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable,
            ELProperty.create("${selectedElement != null}"), jBtRemover,
            BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listPeriodoExercicio,
            jCBPeriodoExercicio);
        bindingGroup.addBinding(jComboBoxBinding);
        
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable,
            ELProperty.create("${selectedElement.periodoFonteRecurso}"), jCBPeriodoExercicio,
            BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable,
            ELProperty.create("${selectedElement != null}"), jCBPeriodoExercicio,
            BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Binds the remaining bindings of the group. Until this call the combos and the value
        // field do not follow the selection.
        bindingGroup.bind();

    }

    /**
     * Creates the widgets, their listeners and the nested GroupLayouts; it holds no data logic.
     */
    private void initComponents() {

        cashCellRenderer = new CashCellRenderer();
        jPanelTabela = new JPanel();
        jScrollPane1 = new JScrollPane();
        masterTable = new JTable();
        jTFMensagem = new JTextField();
        jPanelDadosTransferencia = new JPanel();
        labelUnidadeGestoraTransferidora = new JLabel();
        labelUnidadeGestoraBeneficiada = new JLabel();
        labelTipo = new JLabel();
        labelValor = new JLabel();
        jCBUnidadeGestoraTransferidora = new JComboBox<>();
        jCBUnidadeGestoraBeneficiada = new JComboBox<>();
        jCBTipo = new JComboBox<>();
        jTFValor = new JTextField();
        lblCompetencia = new JLabel();
        lblMesAnoRef = new JLabel();
        jLabel1 = new JLabel();
        jCBRelacionamentoFonteRecurso = new JComboBox<>();
        jLBPeriodoExercicio = new JLabel();
        jCBPeriodoExercicio = new JComboBox<>();
        jBtNovo = new JButton();
        jBtRemover = new JButton();
        jBtAtualizar = new JButton();
        jBtSalvar = new JButton();
        jBtFechar = new JButton();

        cashCellRenderer.setText("cashCellRenderer1");

        masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(masterTable);
        // A newly built JTable has no columns yet, so this guard skips the renderer here;
        // redefineColunas sets it after binding.
        if (masterTable.getColumnModel().getColumnCount() > 0) {
            masterTable.getColumnModel().getColumn(3).setCellRenderer(cashCellRenderer);
        }

        // Read-only red status line where each handler writes its outcome or the next step the
        // user should take.
        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));

        jPanelDadosTransferencia.setBorder(
            BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Dados da Transferência Recebida"));

        labelUnidadeGestoraTransferidora.setText("Unidade Gestora Transferidora:");

        labelUnidadeGestoraBeneficiada.setText("Unidade Gestora Beneficiada:");

        labelTipo.setText("Tipo:");

        labelValor.setText("Valor R$:");

        // Each key release in the value field puts a fresh CashCellRenderer on column 3.
        jTFValor.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTFValorKeyReleasedListener(evt);
            }
        });

        lblCompetencia.setText("Competência: ");

        jLabel1.setText("Fonte de Recurso:");

        jLBPeriodoExercicio.setText("Período do exercício:");

        jCBPeriodoExercicio.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jCBPeriodoExercicioActionPerformed(evt);
            }
        });

        // Form rows from top to bottom: competence, transferring unit, beneficiary unit, type next
        // to the value, period, then source of funds.
        GroupLayout jPanelDadosTransferenciaLayout = new GroupLayout(jPanelDadosTransferencia);
        jPanelDadosTransferencia.setLayout(jPanelDadosTransferenciaLayout);
        jPanelDadosTransferenciaLayout.setHorizontalGroup(
            jPanelDadosTransferenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelDadosTransferenciaLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanelDadosTransferenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(jPanelDadosTransferenciaLayout.createSequentialGroup()
                            .addComponent(lblCompetencia)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(lblMesAnoRef)
                            .addGap(91, 91, 91)
                        )
                        .addGroup(jPanelDadosTransferenciaLayout.createSequentialGroup()
                            .addGroup(jPanelDadosTransferenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanelDadosTransferenciaLayout.createSequentialGroup()
                                    .addComponent(labelUnidadeGestoraTransferidora)
                                    .addGap(14, 14, 14)
                                )
                                .addGroup(GroupLayout.Alignment.TRAILING, jPanelDadosTransferenciaLayout.createSequentialGroup()
                                    .addGroup(jPanelDadosTransferenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(labelTipo, GroupLayout.Alignment.TRAILING)
                                        .addComponent(labelUnidadeGestoraBeneficiada, GroupLayout.Alignment.TRAILING)
                                        .addComponent(jLabel1, GroupLayout.Alignment.TRAILING)
                                    )
                                    .addGap(18, 18, 18)
                                )
                            )
                            .addGroup(jPanelDadosTransferenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(jCBRelacionamentoFonteRecurso, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(jPanelDadosTransferenciaLayout.createSequentialGroup()
                                    .addComponent(jCBTipo, GroupLayout.PREFERRED_SIZE, 269, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(labelValor)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(jTFValor, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                                )
                                .addComponent(jCBUnidadeGestoraTransferidora, GroupLayout.Alignment.TRAILING, 0, 579, Short.MAX_VALUE)
                                .addComponent(jCBUnidadeGestoraBeneficiada, 0, 579, Short.MAX_VALUE)
                            )
                            .addContainerGap()
                        )
                    )
                )
                .addGroup(jPanelDadosTransferenciaLayout.createSequentialGroup()
                    .addGap(60, 60, 60)
                    .addComponent(jLBPeriodoExercicio)
                    .addGap(18, 18, 18)
                    .addComponent(jCBPeriodoExercicio, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap()
                )
        );
        jPanelDadosTransferenciaLayout.setVerticalGroup(
            jPanelDadosTransferenciaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelDadosTransferenciaLayout.createSequentialGroup()
                    .addGroup(jPanelDadosTransferenciaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(lblCompetencia)
                        .addComponent(lblMesAnoRef)
                    )
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanelDadosTransferenciaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jCBUnidadeGestoraTransferidora, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(labelUnidadeGestoraTransferidora)
                    )
                    .addGap(6, 6, 6)
                    .addGroup(jPanelDadosTransferenciaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jCBUnidadeGestoraBeneficiada, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(labelUnidadeGestoraBeneficiada)
                    )
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanelDadosTransferenciaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jCBTipo, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                        .addComponent(labelTipo)
                        .addComponent(jTFValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(labelValor)
                    )
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 7, Short.MAX_VALUE)
                    .addGroup(jPanelDadosTransferenciaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLBPeriodoExercicio)
                        .addComponent(jCBPeriodoExercicio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    )
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanelDadosTransferenciaLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel1)
                        .addComponent(jCBRelacionamentoFonteRecurso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    )
                )
        );

        // Stacks the transfer table (155 pixels high), the status line and the form, each
        // stretching to the panel's width.
        GroupLayout jPanelTabelaLayout = new GroupLayout(jPanelTabela);
        jPanelTabela.setLayout(jPanelTabelaLayout);
        jPanelTabelaLayout.setHorizontalGroup(
            jPanelTabelaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanelTabelaLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanelTabelaLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                        .addComponent(jPanelDadosTransferencia, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
                        .addComponent(jTFMensagem, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 775, Short.MAX_VALUE)
                    )
                    .addContainerGap()
                )
        );
        jPanelTabelaLayout.setVerticalGroup(
            jPanelTabelaLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelTabelaLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 155, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGap(7, 7, 7)
                    .addComponent(jPanelDadosTransferencia, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap()
                )
        );

        // Each button label underlines the key named beside its action.
        jBtNovo.setIcon(new ImageIcon(getClass().getResource("/img/novo.png")));
        jBtNovo.setMnemonic(KeyEvent.VK_F7);
        jBtNovo.setText("<html>Novo - <u>F7</u></html>");
        jBtNovo.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtNovoActionPerformed(evt);
            }
        });

        jBtRemover.setIcon(new ImageIcon(getClass().getResource("/img/remover.png")));
        jBtRemover.setText("Remover");
        jBtRemover.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtRemoverActionPerformed(evt);
            }
        });

        jBtAtualizar.setIcon(new ImageIcon(getClass().getResource("/img/atualizar.png")));
        jBtAtualizar.setMnemonic(KeyEvent.VK_F5);
        jBtAtualizar.setText("<html>Atualizar - <u>F5</u></html>");
        jBtAtualizar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtAtualizarActionPerformed(evt);
            }
        });

        jBtSalvar.setIcon(new ImageIcon(getClass().getResource("/img/salvar.png")));
        jBtSalvar.setMnemonic(KeyEvent.VK_F12);
        jBtSalvar.setText("<html>Salvar- <u>F12</u></html>");
        jBtSalvar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtSalvarActionPerformed(evt);
            }
        });

        jBtFechar.setIcon(new ImageIcon(getClass().getResource("/img/sair.png")));
        jBtFechar.setMnemonic(KeyEvent.VK_F4);
        jBtFechar.setText("<html>Fechar - <u>F4</u></html>");
        jBtFechar.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jBtFecharActionPerformed(evt);
            }
        });

        // The button row sits below the table panel and is right-aligned, in the order Novo,
        // Remover, Atualizar, Salvar, Fechar.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jPanelTabela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                            .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jBtRemover)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        )
                    )
                    .addContainerGap()
                )
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jPanelTabela, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGap(18, 18, 18)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBtRemover)
                        .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    )
                    .addContainerGap()
                )
        );
    }

    /**
     * Closes only when the superclass's cancelarOperacao returns true, and clears the static
     * handle before disposing.
     */
    private void jBtFecharActionPerformed(ActionEvent evt) {

        if (super.cancelarOperacao() == false) {
            return;
        }
        cadTransfRecebida = null;
        super.dispose();
    }

    /**
     * Validates and saves through the controller, then reloads the list. Any failure clears the
     * pending state, reloads the list and reports on the status line.
     */
    private void jBtSalvarActionPerformed(ActionEvent evt) {
        try {

        // The selection listener clears the controller's entity when an existing row is selected,
        // so Salvar then takes the entity from the selected row. An entity placed in the
        // controller by Novo or Remover stays there and is used instead.
        if (controller.getTransferencia() == null) {
            if (masterTable.getSelectedRow() < 0) { // nenhuma linha selecionada: nada a salvar
                return;
            }
            // The view row is converted to a model index before it indexes listTransferencia, so
            // the right entity is picked even when the view order differs from the list.
            TransferenciaRecebida entity = listTransferencia.get(masterTable.convertRowIndexToModel(masterTable.getSelectedRow()));
            controller.setTransferencia(entity);
        }
        
        // Na remoção a validação dos campos da tela não é feita
        if (!tipoAlteracao.equals("E")) {
            // A non-null result is the error text. It is shown in a dialog and the save stops,
            // leaving tipoAlteracao and the pending flag as they were.
            String erros = controller.validateTelaEntity();
            if (erros != null) {
                JOptionPane.showMessageDialog(this, erros, "Dados incorretos", JOptionPane.ERROR_MESSAGE);
                return;
            }
        }

        // Reset before salvar, so a removal mode never survives the attempt; each catch also
        // resets it.
        tipoAlteracao = "";

        controller.salvar();

        // The pending flag is cleared before the reload, because jBtAtualizarActionPerformed first
        // passes through cancelarOperacao.
        super.setAlteracaoPendente(false);
        jBtAtualizarActionPerformed(null);
        // Written after the reload, because the reload puts its own hint on the status line.
        jTFMensagem.setText("Transação concluída com sucesso.");

        } catch (RollbackException rex) {

            // RollbackException is a subclass of PersistenceException, so this catch has to stay
            // above the next one or it would never be reached.
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", rex);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", rex);

            // A rollback leaves the transaction inactive. recuperaSessao opens a new one and
            // merges the listed entities back before the reload.
            recuperaSessao();

            super.setAlteracaoPendente(false);
            tipoAlteracao = "";
            jBtAtualizarActionPerformed(null);
            jTFMensagem.setText("Não foi possível efetivar operação.");
        } catch (PersistenceException cve) {
            // The duplicate-record dialog appears only when the direct cause's class is exactly
            // Hibernate's ConstraintViolationException. A subclass or a deeper cause gets only the
            // status message.
            if (cve.getCause() != null && cve.getCause().getClass().equals(ConstraintViolationException.class)) {
                JOptionPane.showMessageDialog(this, "Atenção! Você está duplicando um registro já cadastrado.",
                    "Duplicação não permitida...", JOptionPane.ERROR_MESSAGE);
            }
            super.setAlteracaoPendente(false);
            tipoAlteracao = "";
            jBtAtualizarActionPerformed(null);
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", cve);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", cve);
            jTFMensagem.setText("Não foi possível efetivar operação.");

        } catch (Exception e) {

            // Any other failure gets the same reset, reload, log and support mail, plus a stack
            // trace on standard error.
            super.setAlteracaoPendente(false);
            tipoAlteracao = "";
            e.printStackTrace();
            jBtAtualizarActionPerformed(null);
            log.error(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", e);
            mail.logSistema(this.getClass().getName() + " - metodo jBtSalvarActionPerformed", e);
            jTFMensagem.setText("Não foi possível efetivar operação.");
        }
    }

    private void jBtNovoActionPerformed(ActionEvent evt) {
        // Stops when the superclass's cancelarOperacao returns false.
        if (cancelarOperacao() == false) {
            return;
        }

        // Enables the value field and the three combos that start disabled.
        setEnableComponents(true);

        // The new entity is placed in the controller so Salvar uses it instead of the selected-row
        // fallback; controller.initialize runs after it has been set.
        controller.setTransferencia(new TransferenciaRecebida());
        controller.initialize();
        // Adding to the observable list creates a table row at the end. For example, with 5 rows
        // listed, the new entity sits at index 5.
        listTransferencia.add(controller.getTransferencia());

        int row = listTransferencia.size() - 1;
        // Selecting the new row fires the selection listener. The listener clears the pending flag
        // and tipoAlteracao, and clears the controller's entity if the row's first column reads as
        // non-null.
        masterTable.setRowSelectionInterval(row, row);
        masterTable.scrollRectToVisible(masterTable.getCellRect(row, 0, true));

        // Set after the selection, so the listener's reset does not undo it.
        super.setAlteracaoPendente(true);
        tipoAlteracao = "";
        jTFMensagem.setText("Preencha os campos e clique em 'Salvar'. Para cancelar, clique em 'Atualizar'.");
    }

    private void jBtRemoverActionPerformed(ActionEvent evt) {

        // Stops when the superclass's cancelarOperacao returns false.
        if (super.cancelarOperacao() == false) {
            return;
        }

        // Relies on Remover being enabled only with a selection; the view row is mapped to the
        // model index before the entity is looked up.
        TransferenciaRecebida entity = listTransferencia.get(masterTable.convertRowIndexToModel(masterTable.getSelectedRow()));
        controller.setTransferencia(entity);
        // The controller is given the entity to remove, then the row leaves the observable list
        // and disappears from the table. The on-screen hint says Salvar makes the deletion final
        // and Atualizar reloads the list to cancel it.
        controller.remover();
        listTransferencia.remove(entity);

        // The flags are set after the list removal, because any selection change during the
        // removal runs the listener's reset. "E" makes the next Salvar skip validating an entity
        // that is no longer on screen.
        super.setAlteracaoPendente(true);
        tipoAlteracao = "E";
        jTFMensagem.setText("Clique em 'Salvar' para efetivar a exclusão, ou clique em 'Atualizar' para cancelar.");
    }

    private void jBtAtualizarActionPerformed(ActionEvent evt) {

        // Stops when the superclass's cancelarOperacao returns false, keeping the current list and
        // flags.
        if (super.cancelarOperacao() == false) {
            return;
        }

        // The list is cleared and refilled on the same instance, because the table binding
        // observes this object. Assigning a new list would leave the table showing the old one.
        Collection data = controller.atualizarLista(queryTransferencia);
        listTransferencia.clear();
        listTransferencia.addAll(data);

        // After a reload nothing is pending, so both the flag and the removal mode go back to
        // their idle values.
        super.setAlteracaoPendente(false);
        tipoAlteracao = "";
        jTFMensagem.setText("Para cadastrar clique em 'Novo', para excluir, selecione o item e clique 'Remover'.");
    }

    private void jTFValorKeyReleasedListener(KeyEvent evt) {
        // Replaces the value column's renderer with a new currency renderer on each key release.
        masterTable.getColumnModel().getColumn(3).setCellRenderer(new CashCellRenderer());

    }

    private void jCBPeriodoExercicioActionPerformed(ActionEvent evt) {

    }

    /**
     * Sets column widths and renderers. It must run after the table binding has created the
     * columns.
     */
    private void redefineColunas() {

        // Widths follow the column order set in initComponentsSistema: 300 for each unit name, 160
        // for the type and 100 for the value.
        masterTable.getColumnModel().getColumn(0).setPreferredWidth(300);
        masterTable.getColumnModel().getColumn(1).setPreferredWidth(300);
        masterTable.getColumnModel().getColumn(2).setPreferredWidth(160);
        masterTable.getColumnModel().getColumn(3).setPreferredWidth(100);
        masterTable.getColumnModel().getColumn(3).setCellRenderer(cashCellRenderer); // as colunas só existem depois da ligação da tabela

        // A single MesclarTabelas instance serves as the renderer for all the columns it is
        // assigned to.
        MesclarTabelas mesclar = new MesclarTabelas();

        // Every column whose renderer is not a CashCellRenderer gets mesclar, so the value column
        // keeps the currency renderer set just above. With four columns, indexes 0 to 2 get
        // mesclar.
        for (int i = 0; i < masterTable.getModel().getColumnCount(); i++) {
            if (masterTable.getColumnModel().getColumn(i).getCellRenderer() instanceof CashCellRenderer) {
                continue;
            }
            masterTable.getColumnModel().getColumn(i).setCellRenderer(mesclar);
        }
    }

    /**
     * Used after a rollback to get a working transaction and managed entities back before the list
     * is reloaded.
     */
    private void recuperaSessao() {

        // Begins only when no transaction is active, since JPA's EntityTransaction.begin throws
        // IllegalStateException on an active one.
        if (!controller.getEntityManager().getTransaction().isActive()) {
            controller.getEntityManager().getTransaction().begin();
        }

        // merge returns the managed instance, which can be a different object from the one passed
        // in, so the list is rebuilt from the returned values.
        List<TransferenciaRecebida> merged = new ArrayList<>(listTransferencia.size());

        for (TransferenciaRecebida item : listTransferencia) {
            merged.add(controller.getEntityManager().merge(item));
        }

        // Replaced in place so the table binding keeps watching the same list.
        listTransferencia.clear();
        listTransferencia.addAll(merged);
    }

    /**
     * Toggles only the value field and the transferring, beneficiary and type combos. The
     * source-of-funds and period combos follow only their bindings.
     */
    private void setEnableComponents(boolean valor) {
        
        jTFValor.setEnabled(valor);
        jCBUnidadeGestoraBeneficiada.setEnabled(valor);
        jCBUnidadeGestoraTransferidora.setEnabled(valor);
        jCBTipo.setEnabled(valor);
        
    }

    /**
     * Installs the listener that decides whether Salvar uses the controller's entity or the
     * selected row. The constructor calls it once, after binding.
     */
    public void controlaSelecaoMasterTable() {

        ListSelectionModel rowSM = masterTable.getSelectionModel();
        
        rowSM.addListSelectionListener(new ListSelectionListener() {
            
            public void valueChanged(ListSelectionEvent e) {

                // Events fired while the selection is still adjusting are ignored; only the final
                // selection is handled.
                if (e.getValueIsAdjusting()) {
                    return;
                }

                ListSelectionModel lsm = (ListSelectionModel) e.getSource();

                // An empty selection changes nothing, so the controller keeps whatever entity it
                // holds.
                if (!lsm.isSelectionEmpty()) {

                    // Selecting a row drops the pending flag and any removal mode. This is why
                    // Novo and Remover set their flags only after their own selection changes.
                    setAlteracaoPendente(false);
                    tipoAlteracao = "";

                    // Column 0 holds the transferring unit's description. getValueAt takes the
                    // view row, which matches the index that getSelectedRow returns.
                    String ugTransferidora = (String) masterTable.getValueAt(masterTable.getSelectedRow(), 0);

                    // Only rows with a transferring unit make the controller forget its entity, so
                    // Salvar reads the selected row. A row whose first column is null, such as a
                    // fresh Novo entry, leaves the controller's entity in place.
                    if (ugTransferidora != null) {
                        controller.setTransferencia(null);
                    }

                }
            }
        });
    }

    /**
     * Exposes the parent frame held by the superclass.
     */
    public JFrame getJFrame() {
        return super.getJFramePai();
    }

    /**
     * Shared instance that redefineColunas puts on the value column. The key listener later swaps
     * in new instances.
     */
    private CashCellRenderer cashCellRenderer;
    private JButton jBtAtualizar;
    private JButton jBtFechar;
    private JButton jBtNovo;
    private JButton jBtRemover;
    private JButton jBtSalvar;
    private JComboBox<String> jCBPeriodoExercicio;
    private JComboBox jCBRelacionamentoFonteRecurso;
    private JComboBox jCBTipo;
    private JComboBox jCBUnidadeGestoraBeneficiada;
    private JComboBox jCBUnidadeGestoraTransferidora;
    private JLabel jLBPeriodoExercicio;
    private JLabel jLabel1;
    private JPanel jPanelDadosTransferencia;
    private JPanel jPanelTabela;
    private JScrollPane jScrollPane1;
    private JTextField jTFMensagem;
    private JTextField jTFValor;
    private JLabel labelTipo;
    private JLabel labelUnidadeGestoraBeneficiada;
    private JLabel labelUnidadeGestoraTransferidora;
    private JLabel labelValor;
    private JLabel lblCompetencia;
    private JLabel lblMesAnoRef;
    /**
     * Single-selection table. Its selectedElement feeds every form binding, and its selection
     * listener steers Salvar.
     */
    private JTable masterTable;
    private List<TipoFonteRecurso> listRelacionamentoFonteRecurso;
    private List<TipoTransferencia> listTipoTransferencia;
    /**
     * Observable list shared by the table binding and by Novo, Remover, Atualizar and
     * recuperaSessao, which all change it in place.
     */
    private List<TransferenciaRecebida> listTransferencia;
    private List<UnidadeGestoraAdm> listUGsBeneficiadas;
    private List<CodigoUGestoraAdm> listUGsTransferidoras;
    private List<PeriodoFonteRecurso> listPeriodoExercicio;
    private Query queryPeriodoExercicio;
    private Query queryRelacionamentoFonteRecurso;
    private Query queryTipoTransferencia;
    /**
     * Built once in initComponentsSistema and passed to the controller again by each Atualizar.
     */
    private Query queryTransferencia;
    private Query queryUGsBeneficiadas;
    private Query queryUGsTransferidoras;
    /**
     * Holds the combo, field, label and button bindings from initComponentsSistema, plus the table
     * binding, which is bound on its own before the rest.
     */
    private BindingGroup bindingGroup;
}
