/*
 * Shows the budget records (Orcamento) for the current competence in a table and lets the user
 * add, edit, remove, reload and save each one's year, law number and law date. The constructor
 * opens a transaction on the controller's EntityManager, builds the widgets, then binds the query
 * results (wrapped as an observable list) to the table and the selected row's properties to the
 * detail fields. Buttons hand that same query, list and table to the inherited TceJPanel helpers.
 * Order matters: widgets must exist before binding, and the table columns exist only after
 * binding, so redefineColunas runs last.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2024.Orcamento;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.MesclarTabelas;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.Beans;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Query;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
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
import org.jdesktop.swingx.JXDatePicker;

/**
 * Cadastro do orçamento do exercício e da sua fundamentação legal (a lei orçamentária) na competência.
 */
public class CadOrcamento extends TceJPanel {

    /**
     * Single controller for this panel; its EntityManager carries the transaction begun in the
     * constructor and feeds getQuery, and the same instance is handed to setjDialogPai.
     */
    private ControllerTCE<Orcamento> controller = new ControllerTCE<>();

    /** Creates new form CadOrcamento */
    public CadOrcamento(JDialog jDialog) {
        // Month and year of reference come from the logged managing unit; when
        // Principal.unidadeGestora is null both fall back to 0 rather than throwing.
        super((Principal.unidadeGestora == null) ? 0 : Principal.unidadeGestora.getMesReferencia(), (Principal.unidadeGestora == null) ? 0 : Principal.unidadeGestora.getAnoReferencia());
        // Skipped when Beans.isDesignTime() is true, matching initComponentsSistema, which also
        // avoids touching the database in that mode.
        if (!Beans.isDesignTime()) {
            controller.getEntityManager().getTransaction().begin();
        }
        // initComponents must run first because initComponentsSistema binds to the widgets it
        // creates; reversed, the bindings would receive null components.
        initComponents();
        initComponentsSistema();
        super.setjDialogPai(jDialog, controller);
        super.setCampoMensagem(jTFMensagem);
        addListenerWindowClosing();
        // Must follow initComponentsSistema: the three table columns are created by the table
        // binding, and redefineColunas reads columns 0 to 2 by index.
        redefineColunas();
        jTFMensagem.setText("Para cadastrar clique em 'Novo', para excluir, selecione o item e clique 'Remover'.");
    }

    private void initComponentsSistema() {
        // The query is built by the superclass for the "Orcamento" entity; in design mode it stays
        // null and the button handlers would receive null.
        queryOrcamento = Beans.isDesignTime() ? null : super.getQuery(controller, "Orcamento", "", Boolean.FALSE);
        // Wrapping the results in an observable list lets the table binding see elements added or
        // removed later through this list; in design mode an empty list keeps the binding code
        // runnable without a query.
        listOrcamento = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryOrcamento.getResultList());

        bindingGroup = new BindingGroup();

        // The table binding is READ_WRITE, but every column below is marked non-editable, so
        // values change only through the detail fields under the table.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, listOrcamento, masterTable);
        // Columns are added in the order Ano, Número da Lei, Data da Lei; redefineColunas depends
        // on these positions 0, 1 and 2.
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${ano}"));
        columnBinding.setColumnName("Ano");
        columnBinding.setColumnClass(Short.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${numeroLei}"));
        columnBinding.setColumnName("Número da Lei");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dataLei}"));
        columnBinding.setColumnName("Data da Lei");
        columnBinding.setColumnClass(Date.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();

        // Remover is enabled only while a row is selected, so removerRegistro is reached only with
        // a selection.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jBtRemover, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // READ_WRITE means text typed into the year field is written back into the selected
        // Orcamento, and the table row shows the new value.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.ano}"), jTFAno, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Each detail field is disabled when nothing is selected, since there would be no entity
        // to write into.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jTFAno, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.numeroLei}"), jTFNumeroLei, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jTFNumeroLei, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // The date picker's date property is bound directly, so a date picked here replaces
        // dataLei on the selected entity.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.dataLei}"), jDPDataLei, BeanProperty.create("date"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jDPDataLei, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Read-only label joining the selected record's mesReferencia and anoReferencia with a
        // slash; it goes blank when no row is selected.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement.mesReferencia}/${selectedElement.anoReferencia}"), jLMesAnoCompetencia, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Activates all the detail bindings added above; the table binding was already bound
        // explicitly before this.
        bindingGroup.bind();
    }

    /**
     * Generated builder code creating the widgets, their fixed texts and both GroupLayouts; keep
     * hand edits out of it.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc="Generated Code">

        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jTFMensagem = new JTextField();
        jPanelDados = new JPanel();
        jLbCompetencia = new JLabel();
        jLMesAnoCompetencia = new JLabel();
        jLbAno = new JLabel();
        jTFAno = new JTextField();
        jLbNumeroLei = new JLabel();
        jTFNumeroLei = new JTextField();
        jLbDataLei = new JLabel();
        jDPDataLei = new JXDatePicker();
        jBtNovo = new JButton();
        jBtRemover = new JButton();
        jBtAtualizar = new JButton();
        jBtSalvar = new JButton();
        jBtFechar = new JButton();

        // Single selection keeps selectedElement pointing at one row, which all the detail
        // bindings and removerRegistro rely on.
        masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Columns cannot be dragged, so their screen order stays the binding order.
        masterTable.getTableHeader().setReorderingAllowed(false);
        masterScrollPane.setViewportView(masterTable);

        // Read-only and red because it serves as the status line registered through
        // setCampoMensagem.
        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));

        jPanelDados.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Dados do Orçamento (Fundamentação Legal)"));

        jLbCompetencia.setText("Competência:");

        jLbAno.setText("Ano do Orçamento:");

        jLbNumeroLei.setText("Número da Lei:");

        jLbDataLei.setText("Data da Lei:");

        // Same dd/MM/yyyy pattern the date column renderer uses, so picker and table show dates
        // alike.
        jDPDataLei.setFormats(new String[] {"dd/MM/yyyy"});

        GroupLayout jPanelDadosLayout = new GroupLayout(jPanelDados);
        jPanelDados.setLayout(jPanelDadosLayout);
        jPanelDadosLayout.setHorizontalGroup(
            jPanelDadosLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelDadosLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jLbCompetencia)
                        .addComponent(jLbAno)
                        .addComponent(jLbNumeroLei)
                        .addComponent(jLbDataLei))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLMesAnoCompetencia, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTFAno, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTFNumeroLei, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jDPDataLei, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanelDadosLayout.setVerticalGroup(
            jPanelDadosLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelDadosLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbCompetencia)
                        .addComponent(jLMesAnoCompetencia))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbAno)
                        .addComponent(jTFAno, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbNumeroLei)
                        .addComponent(jTFNumeroLei, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbDataLei)
                        .addComponent(jDPDataLei, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
        );

        // Each button gets an icon path, a label, a function key and its handler from the
        // inherited configurarBotao; Remover passes 0 in place of a key code, unlike the others.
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
                        .addComponent(masterScrollPane, GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
                        .addComponent(jTFMensagem, GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
                        .addComponent(jPanelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                            .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jBtRemover)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(ComponentPlacement.RELATED)
                            .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                    .addContainerGap())
        );
        // Gives the four action buttons one shared width; Fechar keeps its own size.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jBtAtualizar, jBtNovo, jBtRemover, jBtSalvar});
        // The table's preferred height is fixed at 160, and any extra vertical space ends up in
        // the trailing container gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(masterScrollPane, GroupLayout.PREFERRED_SIZE, 160, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanelDados, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBtRemover)
                        .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void jBtNovoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtNovoActionPerformed
        // Hands a fresh Orcamento with the bound list and table to the inherited novoRegistro;
        // because the list is observable, anything it adds appears in the table.
        novoRegistro(new Orcamento(), listOrcamento, masterTable);
    }//GEN-LAST:event_jBtNovoActionPerformed

    private void jBtRemoverActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtRemoverActionPerformed
        // The Remover button is only enabled with a selection, so this acts on the selected row of
        // the same list the table shows.
        removerRegistro(listOrcamento, masterTable);
    }//GEN-LAST:event_jBtRemoverActionPerformed

    private void jBtAtualizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtAtualizarActionPerformed
        // Reuses the query built at startup and the same bound list, so a reload stays tied to the
        // table binding.
        atualizarRegistros(queryOrcamento, listOrcamento);
    }//GEN-LAST:event_jBtAtualizarActionPerformed

    private void jBtSalvarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtSalvarActionPerformed
        // Salvar gets the query too, alongside the list and table, in addition to what Novo and
        // Remover receive.
        salvarRegistro(queryOrcamento, listOrcamento, masterTable);
    }//GEN-LAST:event_jBtSalvarActionPerformed

    private void jBtFecharActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtFecharActionPerformed
        // The panel is disposed only when cancelarOperacao returns true; on false it stays open
        // with its edits in place.
        if (cancelarOperacao()) {
            dispose();
        }
    }//GEN-LAST:event_jBtFecharActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jBtAtualizar;
    private JButton jBtFechar;
    private JButton jBtNovo;
    private JButton jBtRemover;
    private JButton jBtSalvar;
    private JXDatePicker jDPDataLei;
    private JLabel jLMesAnoCompetencia;
    private JLabel jLbAno;
    private JLabel jLbCompetencia;
    private JLabel jLbDataLei;
    private JLabel jLbNumeroLei;
    private JPanel jPanelDados;
    private JTextField jTFAno;
    private JTextField jTFMensagem;
    private JTextField jTFNumeroLei;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    // End of variables declaration//GEN-END:variables
    private List<Orcamento> listOrcamento;
    /**
     * Null in design mode; otherwise built once and kept for Atualizar and Salvar.
     */
    private Query queryOrcamento;
    /**
     * Holds every binding made in initComponentsSistema, the table binding included.
     */
    private BindingGroup bindingGroup;

    private void redefineColunas() {
        // Preferred widths 90, 300 and 120 fit year, law number and law date in the binding's
        // column order.
        masterTable.getColumnModel().getColumn(0).setPreferredWidth(90);
        masterTable.getColumnModel().getColumn(1).setPreferredWidth(300);
        masterTable.getColumnModel().getColumn(2).setPreferredWidth(120);

        // One renderer instance is shared by the year and law number columns.
        MesclarTabelas mesclar = new MesclarTabelas();
        masterTable.getColumnModel().getColumn(0).setCellRenderer(mesclar);
        masterTable.getColumnModel().getColumn(1).setCellRenderer(mesclar);
        // The date column gets its own subclass so the raw Date is formatted before display.
        masterTable.getColumnModel().getColumn(2).setCellRenderer(new MesclarTabelas() {
            @Override
            protected void setValue(Object value) {
                // A null date shows as an empty string; any other value is formatted as
                // dd/MM/yyyy, which works because the column is bound to dataLei with class Date.
                super.setValue(value == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(value));
            }
        });
    }
}
