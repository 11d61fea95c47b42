/*
 * Lets the user list, add, edit, remove and save budget units, each linked to an administrative UG
 * chosen from a combo box. The constructor opens a transaction on the controller's EntityManager,
 * builds the Swing components, then loads both lists through that same EntityManager and ties them
 * to the widgets with Beans Binding. The table shows the loaded units, and the fields below edit
 * whichever row is selected, writing straight into that entity. The buttons pass the list, table
 * and query to the inherited novoRegistro, removerRegistro, atualizarRegistros and salvarRegistro.
 * Column widths and renderers are set last, once the table binding has created the columns.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestoraAdm;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeOrcamentaria;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.MesclarTabelas;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.Beans;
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
import org.jdesktop.swingbinding.JComboBoxBinding;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * Cadastro das unidades orçamentárias da UG, com a sua UG administrativa, na competência.
 */
public class CadUnidadeOrcamentaria extends TceJPanel {

    /**
     * Owns the EntityManager that both queries and the open transaction use, and is handed to
     * setjDialogPai together with the dialog.
     */
    private ControllerTCE<UnidadeOrcamentaria> controller = new ControllerTCE<>();

    /** Creates new form CadUnidadeOrcamentaria */
    public CadUnidadeOrcamentaria(JDialog jDialog) {
        // When no UG is loaded (Principal.unidadeGestora is null), month and year 0 are passed
        // instead, so the panel can still be built, as in the form designer.
        super((Principal.unidadeGestora == null) ? 0 : Principal.unidadeGestora.getMesReferencia(), (Principal.unidadeGestora == null) ? 0 : Principal.unidadeGestora.getAnoReferencia());
        // The transaction is begun only at run time and before any query, so the entities loaded
        // afterwards are changed inside one open transaction.
        if (!Beans.isDesignTime()) {
            controller.getEntityManager().getTransaction().begin();
        }
        // The components must exist before initComponentsSistema binds them and before jTFMensagem
        // is given to setCampoMensagem.
        initComponents();
        initComponentsSistema();
        super.setjDialogPai(jDialog, controller);
        super.setCampoMensagem(jTFMensagem);
        addListenerWindowClosing();
        // Runs after the bindings because the table's three columns exist only once the
        // JTableBinding is bound; getColumn(2) would fail any earlier.
        redefineColunas();
        jTFMensagem.setText("Para cadastrar clique em 'Novo', para excluir, selecione o item e clique 'Remover'.");
    }

    /**
     * Loads the units and the administrative UGs, then binds them to the table, fields, combo box
     * and label; at design time both lists are empty and no query is built.
     */
    private void initComponentsSistema() {
        // The join fetch loads each unit's administrative UG in the same query, so the third
        // column can show its descricao without a separate load per row.
        queryUnidadeOrcamentaria = Beans.isDesignTime() ? null : super.getQuery(controller, "UnidadeOrcamentaria", " left join fetch entity.unidadeGestoraAdm ", Boolean.FALSE);
        // Wrapped in an observable list so that rows added or removed by the inherited handlers
        // show up in the table through the binding.
        listUnidadeOrcamentaria = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryUnidadeOrcamentaria.getResultList());
        // Uses the same EntityManager as the unit query, so a unit's unidadeGestoraAdm and its
        // entry in this list are the same managed instance, which lets the combo box match and
        // show the current selection.
        queryUnidadeGestoraAdm = Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT u FROM UnidadeGestoraAdm u order by u.descricao");
        listUnidadeGestoraAdm = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryUnidadeGestoraAdm.getResultList());

        bindingGroup = new BindingGroup();

        // READ_WRITE table binding over the observable list; all three columns are set read-only,
        // so editing happens only in the fields below the table.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, listUnidadeOrcamentaria, masterTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${numeroUnidadeOrcamentaria}"));
        columnBinding.setColumnName("Número");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${descricao}"));
        columnBinding.setColumnName("Descrição");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${unidadeGestoraAdm.descricao}"));
        columnBinding.setColumnName("UG Administrativa");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();

        // Remover is enabled only while a row is selected.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jBtRemover, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // READ_WRITE: typing in the field writes the number back into the selected entity, and
        // selecting another row reloads the field from that row.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.numeroUnidadeOrcamentaria}"), jTFNumero, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // With no row selected, the field is disabled, because there is no entity for its text to
        // go into; the description field and the combo box follow the same rule.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jTFNumero, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.descricao}"), jTFDescricao, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jTFDescricao, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // The combo box items come from the administrative UG list, which its query orders by
        // descricao.
        JComboBoxBinding jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listUnidadeGestoraAdm, jCBUnidadeGestoraAdm);
        bindingGroup.addBinding(jComboBoxBinding);

        // Choosing an item sets it as the selected unit's unidadeGestoraAdm, and selecting a row
        // shows that unit's UG in the combo box.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.unidadeGestoraAdm}"), jCBUnidadeGestoraAdm, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jCBUnidadeGestoraAdm, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Read-only label built from two properties; for example, month 3 and year 2024 show as
        // 3/2024.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement.mesReferencia}/${selectedElement.anoReferencia}"), jLMesAnoCompetencia, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Binds the rest of the group, bringing the field, combo box and label links to life.
        bindingGroup.bind();
    }

    /**
     * Creates the widgets and lays out the table, message line, data panel and button row; no data
     * is loaded here.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc="Generated Code">

        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jTFMensagem = new JTextField();
        jPanelDados = new JPanel();
        jLbCompetencia = new JLabel();
        jLMesAnoCompetencia = new JLabel();
        jLbNumero = new JLabel();
        jTFNumero = new JTextField();
        jLbDescricao = new JLabel();
        jTFDescricao = new JTextField();
        jLbUnidadeGestoraAdm = new JLabel();
        jCBUnidadeGestoraAdm = new JComboBox();
        jBtNovo = new JButton();
        jBtRemover = new JButton();
        jBtAtualizar = new JButton();
        jBtSalvar = new JButton();
        jBtFechar = new JButton();

        // Single selection matches the bindings, which follow one selectedElement, and the header
        // columns cannot be dragged into another order.
        masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        masterTable.getTableHeader().setReorderingAllowed(false);
        masterScrollPane.setViewportView(masterTable);

        // Read-only red line used as the status message area, which the constructor registers as
        // the panel's message field.
        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));

        jPanelDados.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Dados da Unidade Orçamentária"));

        jLbCompetencia.setText("Competência:");

        jLbNumero.setText("Número:");

        jLbDescricao.setText("Descrição:");

        jLbUnidadeGestoraAdm.setText("UG Administrativa:");

        GroupLayout jPanelDadosLayout = new GroupLayout(jPanelDados);
        jPanelDados.setLayout(jPanelDadosLayout);
        jPanelDadosLayout.setHorizontalGroup(
            jPanelDadosLayout.createParallelGroup(Alignment.LEADING)
                .addGroup(jPanelDadosLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.TRAILING)
                        .addComponent(jLbCompetencia)
                        .addComponent(jLbNumero)
                        .addComponent(jLbDescricao)
                        .addComponent(jLbUnidadeGestoraAdm))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.LEADING)
                        .addComponent(jLMesAnoCompetencia, GroupLayout.PREFERRED_SIZE, 114, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTFNumero, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jTFDescricao, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
                        .addComponent(jCBUnidadeGestoraAdm, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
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
                        .addComponent(jLbNumero)
                        .addComponent(jTFNumero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbDescricao)
                        .addComponent(jTFDescricao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                        .addComponent(jLbUnidadeGestoraAdm)
                        .addComponent(jCBUnidadeGestoraAdm, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap())
        );

        // Each button gets its icon, label, shortcut key and handler in one call; Remover gets 0
        // in place of a key constant.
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
        // The four action buttons share one width, and Fechar keeps its own.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {jBtAtualizar, jBtNovo, jBtRemover, jBtSalvar});
        // Vertically, the table is fixed at 160 pixels and any spare height goes to the gap below
        // the buttons.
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
        // Works on the observable list, so whatever novoRegistro adds to it appears in the table
        // through the binding.
        novoRegistro(new UnidadeOrcamentaria(), listUnidadeOrcamentaria, masterTable);
    }//GEN-LAST:event_jBtNovoActionPerformed

    private void jBtRemoverActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtRemoverActionPerformed
        removerRegistro(listUnidadeOrcamentaria, masterTable);
    }//GEN-LAST:event_jBtRemoverActionPerformed

    private void jBtAtualizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtAtualizarActionPerformed
        // The query is passed along with the list so the inherited handler can reload the rows
        // that the table shows.
        atualizarRegistros(queryUnidadeOrcamentaria, listUnidadeOrcamentaria);
    }//GEN-LAST:event_jBtAtualizarActionPerformed

    private void jBtSalvarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtSalvarActionPerformed
        salvarRegistro(queryUnidadeOrcamentaria, listUnidadeOrcamentaria, masterTable);
    }//GEN-LAST:event_jBtSalvarActionPerformed

    private void jBtFecharActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtFecharActionPerformed
        // The panel closes only when cancelarOperacao returns true; otherwise it stays open with
        // its data.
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
    /**
     * Raw JComboBox; its items come only from listUnidadeGestoraAdm through the binding.
     */
    private JComboBox jCBUnidadeGestoraAdm;
    /**
     * Filled only by the binding with the selected unit's month and year.
     */
    private JLabel jLMesAnoCompetencia;
    private JLabel jLbCompetencia;
    private JLabel jLbDescricao;
    private JLabel jLbNumero;
    private JLabel jLbUnidadeGestoraAdm;
    private JPanel jPanelDados;
    private JTextField jTFDescricao;
    private JTextField jTFMensagem;
    private JTextField jTFNumero;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    // End of variables declaration//GEN-END:variables
    private List<UnidadeOrcamentaria> listUnidadeOrcamentaria;
    private List<UnidadeGestoraAdm> listUnidadeGestoraAdm;
    /**
     * Kept so that Atualizar and Salvar can pass it on; it is null at design time.
     */
    private Query queryUnidadeOrcamentaria;
    private Query queryUnidadeGestoraAdm;
    /**
     * Holds every binding created in initComponentsSistema.
     */
    private BindingGroup bindingGroup;

    /**
     * Sets widths for the three bound columns (90, 350 and 250, which is 690 in all, near the
     * table's 700 default width) and gives every column the same MesclarTabelas renderer.
     */
    private void redefineColunas() {
        masterTable.getColumnModel().getColumn(0).setPreferredWidth(90);
        masterTable.getColumnModel().getColumn(1).setPreferredWidth(350);
        masterTable.getColumnModel().getColumn(2).setPreferredWidth(250);

        MesclarTabelas mesclar = new MesclarTabelas();
        // Counts columns from the model, which the binding filled with three.
        for (int i = 0; i < masterTable.getModel().getColumnCount(); i++) {
            masterTable.getColumnModel().getColumn(i).setCellRenderer(mesclar);
        }
    }
}
