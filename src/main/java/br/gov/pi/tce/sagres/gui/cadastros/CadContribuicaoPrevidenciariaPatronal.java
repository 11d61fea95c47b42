/*
 * Swing panel that edits a list of employer social-security contribution records, one per payroll
 * type, in a master table above a detail form, all wired with Beans Binding. The constructor opens
 * a transaction on the controller's entity manager and builds the components. It then loads the
 * records and the payroll types into observable lists, and the table and combo box are bound to
 * those lists. Selecting a row pushes its values into the form through two-way bindings, so typing
 * in a field changes the selected entity in place. The fields, combo and Remover button are
 * enabled only while a row is selected. The five buttons pass the list, table and stored query to
 * the inherited new, remove, refresh, save and close routines.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2024.ContribuicaoPrevidenciariaPatronal;
import br.gov.pi.tce.sagres.entity.v2024.TipoFolhaPagamento;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.CashCellRenderer;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.ConverterValor;
import br.gov.pi.tce.sagres.utils.MesclarTabelas;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.Beans;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import javax.persistence.Query;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * Contribuição previdenciária patronal da competência, por tipo de folha: valor devido, contabilizado, benefícios pagos
 * diretamente e recolhido (principal e multas e juros), os valores que o Resumo da Remessa soma.
 */
public class CadContribuicaoPrevidenciariaPatronal extends TceJPanel {

    /**
     * Typed to this panel's entity. Its entity manager carries the transaction opened in the
     * constructor and creates both queries. The same instance is handed to the base panel together
     * with the parent dialog.
     */
    private ControllerTCE<ContribuicaoPrevidenciariaPatronal> controller = new ControllerTCE<>();
    /**
     * One converter instance shared by all five monetary text-field bindings. It turns each bound
     * value into field text and turns typed text back into the entity property.
     */
    private ConverterValor converterValor = new ConverterValor();

    /** Creates new form CadContribuicaoPrevidenciariaPatronal */
    public CadContribuicaoPrevidenciariaPatronal(JDialog jDialog) {
        // The reference month and year come from the current managing unit. When no unit is set,
        // as in a GUI builder preview, both fall back to 0.
        super(Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getMesReferencia(),
                Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getAnoReferencia());
        // The transaction is opened only at run time and before any query runs, so the loaded
        // entities and the later edits belong to it. At design time no database work happens at
        // all.
        if (!Beans.isDesignTime()) {
            controller.getEntityManager().getTransaction().begin();
        }
        // The components must exist before initComponentsSistema runs, because its bindings use
        // masterTable, the buttons and the fields as sources and targets. Swapping these two calls
        // would bind to null components.
        initComponents();
        initComponentsSistema();
        super.setjDialogPai(jDialog, controller);
        setCampoMensagem(jTFMensagem);
        addListenerWindowClosing();
        // Runs last because the table's columns are created only when the table binding is bound
        // in initComponentsSistema. Earlier, the column model would have no columns to configure.
        redefineColunas();
    }

    /**
     * Loads the data and builds every binding, then activates them together in one bind call at
     * the end.
     */
    private void initComponentsSistema() {
        // The fetch join loads each record's payroll type with it, and as a left join it keeps
        // records that have no payroll type. The query object is stored in a field so refresh and
        // save can be given it later.
        queryContribuicaoPrevidenciariaPatronal = super.getQuery(controller, "ContribuicaoPrevidenciariaPatronal", " left join fetch entity.tipoFolhaPagamento ", Boolean.FALSE);
        // Wrapping the results in an observable list lets the table binding see elements being
        // added and removed. Rows inserted or deleted through the inherited routines therefore
        // show up without rebinding. At design time an empty list avoids touching the database.
        listContribuicaoPrevidenciariaPatronal = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryContribuicaoPrevidenciariaPatronal.getResultList());
        // Payroll types for the combo box, loaded once here through a named query. Refresh is
        // given only the contribution query and list, so this list stays as it was first loaded.
        queryTipoFolhaPagamento = controller.getEntityManager().createNamedQuery("TipoFolhaPagamento.orderByNumero");
        listTipoFolhaPagamento = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryTipoFolhaPagamento.getResultList());
        bindingGroup = new BindingGroup();

        // Read-write table binding over the observable list. The order of the column bindings
        // below fixes the indices 0 to 6 that redefineColunas uses, so adding or moving a column
        // means adjusting its renderer range.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, listContribuicaoPrevidenciariaPatronal, masterTable);
        // Reaches through the association for the description. A record without a payroll type has
        // no value in this column.
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${tipoFolhaPagamento.descricao}"));
        columnBinding.setColumnName("Tipo da Folha");
        columnBinding.setColumnClass(String.class);
        // Every column is read-only, so values change only through the detail fields below the
        // table.
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${valorDevido}"));
        columnBinding.setColumnName("Devido");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${valorContabilizado}"));
        columnBinding.setColumnName("Contabilizado");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${valorBeneficiosPagosDiretamente}"));
        columnBinding.setColumnName("Benef. Pagos Dir.");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${valorRecolhidoPrincipal}"));
        columnBinding.setColumnName("Rec. Principal");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${valorRecolhidoMultasJuros}"));
        columnBinding.setColumnName("Rec. Multas/Juros");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding.setEditable(false);
        // Composite expression that joins the month, a literal slash and the year. A record with
        // month 3 and year 2024 shows as 3/2024.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${mesReferencia}${\"/\"}${anoReferencia}"));
        columnBinding.setColumnName("Mês/Ano");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);

        // Remover is enabled only while a row is selected, so the button cannot fire without a
        // selection.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jBtRemover, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Shows the selected record's competence as month/year, for example 3/2024, beside the
        // Competência caption.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.mesReferencia}/${selectedElement.anoReferencia}"), jLMesAnoCompetencia, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Fills the combo's items from the payroll type list. This binding is added to the group
        // ahead of the selectedItem binding below.
        bindingGroup.addBinding(SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listTipoFolhaPagamento, jCBTipoFolhaPagamento));
        // Two-way: selecting a row puts its payroll type in the combo, and picking another type
        // writes it back into the selected entity.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.tipoFolhaPagamento}"), jCBTipoFolhaPagamento, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        // The combo and each value field follow the same pattern: a READ binding enables the
        // control only while a row is selected, so there is always an entity to receive the input.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jCBTipoFolhaPagamento, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Two-way text binding through the shared converter. The selected entity's devido value is
        // formatted into the field, and edited text is converted back into that property.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.valorDevido}"), jTFValorDevido, BeanProperty.create("text"));
        binding.setConverter(converterValor);
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jTFValorDevido, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Same wiring for the contabilizado value, which fills table column 2.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.valorContabilizado}"), jTFValorContabilizado, BeanProperty.create("text"));
        binding.setConverter(converterValor);
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jTFValorContabilizado, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Same wiring for the value of benefits paid directly, which fills table column 3.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.valorBeneficiosPagosDiretamente}"), jTFValorBeneficiosPagosDiretamente, BeanProperty.create("text"));
        binding.setConverter(converterValor);
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jTFValorBeneficiosPagosDiretamente, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Same wiring for the recolhido principal value, which fills column 4.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.valorRecolhidoPrincipal}"), jTFValorRecolhidoPrincipal, BeanProperty.create("text"));
        binding.setConverter(converterValor);
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jTFValorRecolhidoPrincipal, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Same wiring for the recolhido multas e juros value, which fills column 5, the last money
        // column.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.valorRecolhidoMultasJuros}"), jTFValorRecolhidoMultasJuros, BeanProperty.create("text"));
        binding.setConverter(converterValor);
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jTFValorRecolhidoMultasJuros, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Activates every binding in the group at once. Until this call the table has no model or
        // columns and the form shows nothing.
        bindingGroup.bind();
    }

    /**
     * Creates and lays out the components: the table on top, a red message line, the titled detail
     * panel and a row of five buttons. Nothing is bound here.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc="Generated Code">

        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jTFMensagem = new JTextField();
        jPanel1 = new JPanel();
        jLbCompetencia = new JLabel();
        jLMesAnoCompetencia = new JLabel();
        jLbTipoFolhaPagamento = new JLabel();
        jCBTipoFolhaPagamento = new JComboBox();
        jLbValorDevido = new JLabel();
        jTFValorDevido = new JTextField();
        jLbValorContabilizado = new JLabel();
        jTFValorContabilizado = new JTextField();
        jLbValorBeneficiosPagosDiretamente = new JLabel();
        jTFValorBeneficiosPagosDiretamente = new JTextField();
        jLbValorRecolhidoPrincipal = new JLabel();
        jTFValorRecolhidoPrincipal = new JTextField();
        jLbValorRecolhidoMultasJuros = new JLabel();
        jTFValorRecolhidoMultasJuros = new JTextField();
        jBtNovo = new JButton();
        jBtRemover = new JButton();
        jBtAtualizar = new JButton();
        jBtSalvar = new JButton();
        jBtFechar = new JButton();

        // The sorter lets the user sort by clicking headers, so view row order can differ from
        // list order. Single selection keeps selectedElement to one entity. A fixed header order
        // keeps view column indices equal to the model indices that redefineColunas assigns
        // renderers to.
        masterTable.setAutoCreateRowSorter(true);
        masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        masterTable.getTableHeader().setReorderingAllowed(false);
        masterScrollPane.setViewportView(masterTable);

        // Read-only hint line in red. The constructor hands it to the base panel as the message
        // field.
        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));
        jTFMensagem.setText("Para cadastrar clique em 'Novo', para excluir, selecione o item e clique 'Remover'.");

        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Dados da Contribuição Previdenciária Patronal"));

        jLbCompetencia.setText("Competência:");

        jLbTipoFolhaPagamento.setText("Tipo da Folha:");

        jLbValorDevido.setText("Valor Devido R$:");

        jLbValorContabilizado.setText("Valor Contabilizado R$:");

        jLbValorBeneficiosPagosDiretamente.setText("Benefícios Pagos Diretamente R$:");

        jLbValorRecolhidoPrincipal.setText("Recolhido (Principal) R$:");

        jLbValorRecolhidoMultasJuros.setText("Recolhido (Multas e Juros) R$:");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Captions are right-aligned in one column and their inputs left-aligned in the next. The
        // combo is 300 wide and each value field is 160 wide.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jLbCompetencia)
                        .addComponent(jLbTipoFolhaPagamento)
                        .addComponent(jLbValorDevido)
                        .addComponent(jLbValorContabilizado)
                        .addComponent(jLbValorBeneficiosPagosDiretamente)
                        .addComponent(jLbValorRecolhidoPrincipal)
                        .addComponent(jLbValorRecolhidoMultasJuros))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLMesAnoCompetencia, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jCBTipoFolhaPagamento, GroupLayout.PREFERRED_SIZE, 300, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTFValorDevido, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTFValorContabilizado, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTFValorBeneficiosPagosDiretamente, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTFValorRecolhidoPrincipal, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTFValorRecolhidoMultasJuros, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbCompetencia)
                        .addComponent(jLMesAnoCompetencia))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbTipoFolhaPagamento)
                        .addComponent(jCBTipoFolhaPagamento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbValorDevido)
                        .addComponent(jTFValorDevido, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbValorContabilizado)
                        .addComponent(jTFValorContabilizado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbValorBeneficiosPagosDiretamente)
                        .addComponent(jTFValorBeneficiosPagosDiretamente, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbValorRecolhidoPrincipal)
                        .addComponent(jTFValorRecolhidoPrincipal, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbValorRecolhidoMultasJuros)
                        .addComponent(jTFValorRecolhidoMultasJuros, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Each button gets an icon, an HTML label with its function key underlined, that key's
        // code and its handler. Remover passes 0 instead of a key code and shows no underlined
        // key.
        configurarBotao(jBtNovo, "/img/novo.png", "<html>Novo - <u>F7</u></html>", KeyEvent.VK_F7, this::jBtNovoActionPerformed);

        configurarBotao(jBtRemover, "/img/remover.png", "Remover", 0, this::jBtRemoverActionPerformed);

        configurarBotao(jBtAtualizar, "/img/atualizar.png", "<html>Atualizar - <u>F5</u></html>", KeyEvent.VK_F5, this::jBtAtualizarActionPerformed);

        configurarBotao(jBtSalvar, "/img/salvar.png", "<html>Salvar- <u>F12</u></html>", KeyEvent.VK_F12, this::jBtSalvarActionPerformed);

        configurarBotao(jBtFechar, "/img/sair.png", "<html>Fechar - <u>F4</u></html>", KeyEvent.VK_F4, this::jBtFecharActionPerformed);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(layout.createParallelGroup(Alignment.LEADING)
                        .addComponent(masterScrollPane, GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
                        .addComponent(jTFMensagem, GroupLayout.DEFAULT_SIZE, 720, Short.MAX_VALUE)
                        .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                            .addComponent(jBtNovo)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jBtRemover)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jBtAtualizar)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jBtSalvar)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jBtFechar)))
                    .addContainerGap())
        );
        // Gives the five buttons one shared width.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jBtAtualizar, jBtFechar, jBtNovo, jBtRemover, jBtSalvar});
        // The table takes the spare height, from a preferred 180, while the message line and the
        // detail panel keep their preferred heights.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(masterScrollPane, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jBtNovo)
                        .addComponent(jBtRemover)
                        .addComponent(jBtAtualizar)
                        .addComponent(jBtSalvar)
                        .addComponent(jBtFechar))
                    .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void jBtNovoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtNovoActionPerformed
        // Passes a fresh entity, still as its no-arg constructor leaves it, to the inherited
        // routine together with the bound list and the table.
        novoRegistro(new ContribuicaoPrevidenciariaPatronal(), listContribuicaoPrevidenciariaPatronal, masterTable);
    }//GEN-LAST:event_jBtNovoActionPerformed

    private void jBtRemoverActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtRemoverActionPerformed
        // Hands the bound list and the table to the inherited removal. The button only reaches
        // this point with a row selected.
        removerRegistro(listContribuicaoPrevidenciariaPatronal, masterTable);
    }//GEN-LAST:event_jBtRemoverActionPerformed

    private void jBtAtualizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtAtualizarActionPerformed
        // Passes the stored contribution query and the bound list to the inherited refresh, which
        // is why both are kept in fields rather than locals.
        atualizarRegistros(queryContribuicaoPrevidenciariaPatronal, listContribuicaoPrevidenciariaPatronal);
    }//GEN-LAST:event_jBtAtualizarActionPerformed

    private void jBtSalvarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtSalvarActionPerformed
        // The entities the inherited save receives already hold the form edits, because the
        // two-way bindings write into the list's elements as the user types or picks.
        salvarRegistro(queryContribuicaoPrevidenciariaPatronal, listContribuicaoPrevidenciariaPatronal, masterTable);
    }//GEN-LAST:event_jBtSalvarActionPerformed

    private void jBtFecharActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtFecharActionPerformed
        // Disposes of the panel only when cancelarOperacao returns true. Otherwise the panel stays
        // open with its edits.
        if (cancelarOperacao()) {
            dispose();
        }
    }//GEN-LAST:event_jBtFecharActionPerformed

    /**
     * Widens the payroll type column to 150 and picks a renderer for each column index. With seven
     * columns, i = 0 and i = 6 (type and month/year) share one MesclarTabelas instance. Columns i
     * = 1 to 5, the five money columns, each get their own CashCellRenderer.
     */
    private void redefineColunas() {
        masterTable.getColumnModel().getColumn(0).setPreferredWidth(150);
        MesclarTabelas mesclar = new MesclarTabelas();
        for (int i = 0; i < masterTable.getColumnModel().getColumnCount(); i++) {
            masterTable.getColumnModel().getColumn(i).setCellRenderer(i >= 1 && i <= 5 ? new CashCellRenderer() : mesclar);
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jBtAtualizar;
    private JButton jBtFechar;
    private JButton jBtNovo;
    private JButton jBtRemover;
    private JButton jBtSalvar;
    /**
     * Raw combo box whose items come from the payroll type list binding and whose selection is
     * bound to the selected record.
     */
    private JComboBox jCBTipoFolhaPagamento;
    /**
     * Caption-less label that displays the selected record's month/year through its binding.
     */
    private JLabel jLMesAnoCompetencia;
    private JLabel jLbCompetencia;
    private JLabel jLbTipoFolhaPagamento;
    private JLabel jLbValorDevido;
    private JLabel jLbValorContabilizado;
    private JLabel jLbValorBeneficiosPagosDiretamente;
    private JLabel jLbValorRecolhidoPrincipal;
    private JLabel jLbValorRecolhidoMultasJuros;
    private JPanel jPanel1;
    /**
     * Message field passed to the base panel through setCampoMensagem.
     */
    private JTextField jTFMensagem;
    private JTextField jTFValorDevido;
    private JTextField jTFValorContabilizado;
    private JTextField jTFValorBeneficiosPagosDiretamente;
    private JTextField jTFValorRecolhidoPrincipal;
    private JTextField jTFValorRecolhidoMultasJuros;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    // End of variables declaration//GEN-END:variables
    private List<ContribuicaoPrevidenciariaPatronal> listContribuicaoPrevidenciariaPatronal;
    /**
     * Observable list that supplies the combo items. It is loaded once in initComponentsSistema.
     */
    private List<TipoFolhaPagamento> listTipoFolhaPagamento;
    /**
     * Kept so refresh and save can be handed the same query that filled the table.
     */
    private Query queryContribuicaoPrevidenciariaPatronal;
    private Query queryTipoFolhaPagamento;
    /**
     * Holds every binding built in initComponentsSistema. It is bound once and never rebuilt in
     * this class.
     */
    private BindingGroup bindingGroup;
}
