/*
 * Edits the AgentePolitico records of the current UG in a master-detail form. A sortable table
 * lists the rows loaded by the inherited getQuery. Text fields for name, CPF, RG and e-mail, plus
 * combos for TipoAgentePolitico and TipoEstadoCivil, edit the selected row through Beans Binding.
 * The constructor begins a transaction on the controller's EntityManager, builds and binds the
 * widgets, then registers the dialog, controller and message field with TceJPanel. Every button
 * passes listAgentePolitico, its query or the table to the inherited record operations, so all of
 * them work on the same list the table shows.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.entity.v2024.AgentePolitico;
import br.gov.pi.tce.sagres.entity.v2024.TipoAgentePolitico;
import br.gov.pi.tce.sagres.entity.v2024.TipoEstadoCivil;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.Beans;
import java.util.Collections;
import java.util.List;

import javax.persistence.Query;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;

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
 * Panel tied to the dialog given to its constructor; that dialog and the controller are handed
 * together to setjDialogPai.
 */
public class CadAgentePolitico extends TceJPanel {

    /**
     * One controller per panel. Its EntityManager runs all three queries, and its transaction
     * holds every edit made through the bound fields until saved or discarded.
     */
    private ControllerTCE<AgentePolitico> controller = new ControllerTCE<>();

    public CadAgentePolitico(JDialog dialog) {
        // Month and year come from Principal.unidadeGestora, or 0 for both when no UG is set, as
        // in the GUI designer.
        super(Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getMesReferencia(),
                Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getAnoReferencia());
        if (!Beans.isDesignTime()) {
            // The transaction is begun only outside the GUI designer, where there is no database
            // to reach.
            controller.getEntityManager().getTransaction().begin();
        }
        // Widgets must exist before initComponentsSistema binds them, and both steps finish before
        // TceJPanel receives the dialog and the message field.
        initComponents();
        initComponentsSistema();
        super.setjDialogPai(dialog, controller);
        setCampoMensagem(jTFMensagem);
        addListenerWindowClosing();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jTFMensagem = new JTextField();
        jPanel1 = new JPanel();
        jLbNome = new JLabel();
        jTFNome = new JTextField();
        jLbTipoAgentePolitico = new JLabel();
        jCBTipoAgentePolitico = new JComboBox();
        jLbCpf = new JLabel();
        jTFCpf = new JTextField();
        jLbRg = new JLabel();
        jTFRg = new JTextField();
        jLbEmail = new JLabel();
        jTFEmail = new JTextField();
        jLbEstadoCivil = new JLabel();
        jCBEstadoCivil = new JComboBox();
        jLbCompetencia = new JLabel();
        jLMesAnoCompetencia = new JLabel();
        jBtNovo = new JButton();
        jBtRemover = new JButton();
        jBtAtualizar = new JButton();
        jBtSalvar = new JButton();
        jBtFechar = new JButton();

        // Clicking a header sorts only the view; listAgentePolitico keeps its own order, so a view
        // row index can differ from the list index of the same agent.
        masterTable.setAutoCreateRowSorter(true);
        masterTable.getTableHeader().setReorderingAllowed(false);
        // Single selection keeps the form tied to exactly one agent at a time.
        masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        masterScrollPane.setViewportView(masterTable);

        // Read-only red line passed to TceJPanel through setCampoMensagem in the constructor; the
        // constructor writes no initial text into it.
        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));

        // Titled frame around the fields that edit the selected agent.
        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Dados do Agente Político"));

        jLbNome.setText("Nome:");

        jLbTipoAgentePolitico.setText("Tipo:");

        jLbCpf.setText("CPF:");

        jLbRg.setText("RG:");

        jLbEmail.setText("E-mail:");

        jLbEstadoCivil.setText("Estado Civil:");

        jLbCompetencia.setText("Competência:");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally, Nome, Tipo, CPF and E-mail labels form a right-aligned column. The
        // Competência, RG and Estado Civil labels sit inside their rows after 18-pixel gaps. The
        // name and e-mail fields start at 560 wide and stretch; CPF and RG stay at 130.
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLbNome)
                    .addComponent(jLbTipoAgentePolitico)
                    .addComponent(jLbCpf)
                    .addComponent(jLbEmail))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTFNome, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jCBTipoAgentePolitico, 0, 250, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addComponent(jLbCompetencia)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLMesAnoCompetencia, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jTFCpf, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLbRg)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTFRg, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLbEstadoCivil)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jCBEstadoCivil, 0, 150, Short.MAX_VALUE))
                    .addComponent(jTFEmail, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically, four baseline-aligned rows: nome; tipo with competência; CPF, RG and estado
        // civil; e-mail. Extra height collects below them.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbNome)
                    .addComponent(jTFNome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbTipoAgentePolitico)
                    .addComponent(jCBTipoAgentePolitico, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbCompetencia)
                    .addComponent(jLMesAnoCompetencia))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbCpf)
                    .addComponent(jTFCpf, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbRg)
                    .addComponent(jTFRg, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbEstadoCivil)
                    .addComponent(jCBEstadoCivil, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbEmail)
                    .addComponent(jTFEmail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Each call passes an icon path, a label naming the key, a key code and the handler.
        // Remover gets 0 in place of a key code.
        configurarBotao(jBtNovo, "/img/novo.png", "<html>Novo - <u>F7</u></html>", KeyEvent.VK_F7, this::jBtNovoActionPerformed);

        configurarBotao(jBtRemover, "/img/remover.png", "Remover", 0, this::jBtRemoverActionPerformed);

        configurarBotao(jBtAtualizar, "/img/atualizar.png", "<html>Atualizar - <u>F5</u></html>", KeyEvent.VK_F5, this::jBtAtualizarActionPerformed);

        configurarBotao(jBtSalvar, "/img/salvar.png", "<html>Salvar- <u>F12</u></html>", KeyEvent.VK_F12, this::jBtSalvarActionPerformed);

        configurarBotao(jBtFechar, "/img/sair.png", "<html>Fechar - <u>F4</u></html>", KeyEvent.VK_F4, this::jBtFecharActionPerformed);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The table, message line and data panel stretch with the width, and the button row aligns
        // to the right. No linkSize is set here, so each button keeps its own width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(masterScrollPane, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
                    .addComponent(jTFMensagem, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtRemover)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically, the table is fixed at 150 pixels and the data panel absorbs any extra
        // height, since its maximum size is unbounded.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(masterScrollPane, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtRemover)
                    .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void initComponentsSistema() {
        // Types come from the controller's EntityManager, ordered by numero. The list is not
        // wrapped as observable, so changes made to it after binding would not reach the combo.
        queryTipoAgentePolitico = Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT t FROM TipoAgentePolitico t order by t.numero");
        listTipoAgentePolitico = Beans.isDesignTime() ? Collections.emptyList() : queryTipoAgentePolitico.getResultList();
        // Marital statuses are ordered by idTipoEstadoCivil and kept as a plain list, like the
        // types above.
        queryEstadoCivil = Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT t FROM TipoEstadoCivil t order by t.idTipoEstadoCivil");
        listEstadoCivil = Beans.isDesignTime() ? Collections.emptyList() : queryEstadoCivil.getResultList();
        // Two left fetch joins load both the type and the marital status with each agent. The Tipo
        // column and both combos then need no further query, and agents missing either one still
        // appear.
        queryAgentePolitico = super.getQuery(controller, "AgentePolitico", " left join fetch entity.tipoAgentePolitico left join fetch entity.tipoEstadoCivil ", Boolean.FALSE);
        // Observable wrapper so rows added to or removed from this list appear in the table
        // without rebinding.
        listAgentePolitico = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryAgentePolitico.getResultList());

        bindingGroup = new BindingGroup();

        // Five read-only columns in this order: nome, tipo, CPF, RG, e-mail. Estado civil appears
        // only in the form, and edits go through the fields bound below.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, listAgentePolitico, masterTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${nome}"));
        columnBinding.setColumnName("Nome");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${tipoAgentePolitico.descricao}"));
        columnBinding.setColumnName("Tipo");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${cpf}"));
        columnBinding.setColumnName("CPF");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${rg}"));
        columnBinding.setColumnName("RG");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${email}"));
        columnBinding.setColumnName("E-mail");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();

        // READ_WRITE binding: selecting a row fills the field, and typing writes straight into
        // that agent's nome, pending in the open transaction.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.nome}"), jTFNome, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // Disabled while nothing is selected, so typing always has an entity to receive it. Each
        // field below repeats this READ_WRITE value plus READ enabled pair.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jTFNome, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // The item list is bound before selectedItem, so the types already exist when the selected
        // agent's type is pushed in.
        JComboBoxBinding jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listTipoAgentePolitico, jCBTipoAgentePolitico);
        bindingGroup.addBinding(jComboBoxBinding);
        // The agent's type and the combo items come from the same EntityManager. The fetched type
        // is therefore one of the listed instances, and the combo can show it as selected; picking
        // another writes it back to tipoAgentePolitico.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.tipoAgentePolitico}"), jCBTipoAgentePolitico, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jCBTipoAgentePolitico, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // CPF and RG are bound as plain text properties of the selected agent.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.cpf}"), jTFCpf, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jTFCpf, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.rg}"), jTFRg, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jTFRg, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Second combo, following the same order: items first, then the selected agent's
        // tipoEstadoCivil.
        jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listEstadoCivil, jCBEstadoCivil);
        bindingGroup.addBinding(jComboBoxBinding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.tipoEstadoCivil}"), jCBEstadoCivil, BeanProperty.create("selectedItem"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jCBEstadoCivil, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // E-mail field, bound in the same way as the name.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create("${selectedElement.email}"), jTFEmail, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jTFEmail, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Read-only label joining the selected agent's month and year; for example, mesReferencia
        // 3 and anoReferencia 2024 give "3/2024".
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement.mesReferencia}/${selectedElement.anoReferencia}"), jLMesAnoCompetencia, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);

        // Remover is enabled only while a row is selected.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jBtRemover, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Activates every binding in the group. The table binding was already bound above, so its
        // columns existed when the selection bindings were created.
        bindingGroup.bind();
    }

    private void jBtNovoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtNovoActionPerformed
        // The new AgentePolitico goes into the same list the table is bound to.
        novoRegistro(new AgentePolitico(), listAgentePolitico, masterTable);
    }//GEN-LAST:event_jBtNovoActionPerformed

    private void jBtRemoverActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtRemoverActionPerformed
        // Works on the selected row; the button is enabled only when there is one.
        removerRegistro(listAgentePolitico, masterTable);
    }//GEN-LAST:event_jBtRemoverActionPerformed

    private void jBtAtualizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtAtualizarActionPerformed
        // The query is passed so the inherited method can reload listAgentePolitico from it.
        atualizarRegistros(queryAgentePolitico, listAgentePolitico);
    }//GEN-LAST:event_jBtAtualizarActionPerformed

    private void jBtSalvarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtSalvarActionPerformed
        // Receives the query, list and table together, the same objects the other buttons use.
        salvarRegistro(queryAgentePolitico, listAgentePolitico, masterTable);
    }//GEN-LAST:event_jBtSalvarActionPerformed

    private void jBtFecharActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtFecharActionPerformed
        // The panel is disposed only when cancelarOperacao returns true; otherwise it stays open
        // with its pending edits.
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
    private JComboBox jCBEstadoCivil;
    private JComboBox jCBTipoAgentePolitico;
    private JLabel jLMesAnoCompetencia;
    private JLabel jLbCompetencia;
    private JLabel jLbCpf;
    private JLabel jLbEmail;
    private JLabel jLbEstadoCivil;
    private JLabel jLbNome;
    private JLabel jLbRg;
    private JLabel jLbTipoAgentePolitico;
    private JPanel jPanel1;
    private JTextField jTFCpf;
    private JTextField jTFEmail;
    private JTextField jTFMensagem;
    private JTextField jTFNome;
    private JTextField jTFRg;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    // End of variables declaration//GEN-END:variables
    private List<AgentePolitico> listAgentePolitico;
    private List<TipoAgentePolitico> listTipoAgentePolitico;
    private List<TipoEstadoCivil> listEstadoCivil;
    private Query queryAgentePolitico;
    private Query queryTipoAgentePolitico;
    private Query queryEstadoCivil;
    /**
     * Holds every binding created in initComponentsSistema.
     */
    private BindingGroup bindingGroup;
}
