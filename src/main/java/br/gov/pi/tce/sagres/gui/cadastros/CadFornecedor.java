/*
 * Swing panel that edits the suppliers (creditors of commitments) of the reference period taken
 * from Principal.unidadeGestora. A query run through the controller's entity manager loads the
 * suppliers into an observable list shown in a table, and form fields are bound to whichever row
 * is selected, so edits go straight into the selected Fornecedor entity. The constructor begins a
 * transaction, builds the components, then loads data and creates the bindings, and finally hands
 * the dialog and controller to the TceJPanel base. Each button delegates to a base-class helper,
 * passing the shared list, query and table; before removing or saving, the controller is given the
 * supplier to act on.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.controller.FornecedorController;
import br.gov.pi.tce.sagres.entity.v2024.CodigoUF;
import br.gov.pi.tce.sagres.entity.v2024.Fornecedor;
import br.gov.pi.tce.sagres.gui.Principal;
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
import javax.swing.JOptionPane;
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
 * Cadastro dos fornecedores (credores dos empenhos) da competência.
 */
public class CadFornecedor extends TceJPanel {

    /**
     * Single controller for this panel; its entity manager runs both queries and holds the
     * transaction begun in the constructor, so every loaded supplier and UF belongs to that one
     * entity manager.
     */
    private FornecedorController controller = new FornecedorController();

    public CadFornecedor(JDialog dialog) {
        // With no unidadeGestora set, both month and year reach the base constructor as 0.
        super(Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getMesReferencia(),
                Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getAnoReferencia());
        // At design time nothing touches the database; initComponentsSistema makes the same check
        // and binds empty lists. The transaction is begun before any query runs.
        if (!Beans.isDesignTime()) {
            controller.getEntityManager().getTransaction().begin();
        }
        // Order matters: initComponentsSistema binds to the table and fields created here, so
        // swapping these two calls would bind null components.
        initComponents();
        initComponentsSistema();
        // Called after the bindings exist, handing the base class the owning dialog together with
        // the controller.
        super.setjDialogPai(dialog, controller);
        // Registers the read-only red field as the place where the base class shows messages.
        setCampoMensagem(jTFMensagem);
        addListenerWindowClosing();
    }

    /**
     * Builds components and layout only; no data or bindings are created here.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanel1 = new JPanel();
        jLbCpfCnpj = new JLabel();
        jTFCpfCnpj = new JTextField();
        jLbNome = new JLabel();
        jTFNome = new JTextField();
        jLbUF = new JLabel();
        jCBUF = new JComboBox();
        jLbMunicipio = new JLabel();
        jTFMunicipio = new JTextField();
        jLbDDD = new JLabel();
        jTFDDD = new JTextField();
        jLbFone = new JLabel();
        jTFFone = new JTextField();
        jTFMensagem = new JTextField();
        jBtNovo = new JButton();
        jBtRemover = new JButton();
        jBtAtualizar = new JButton();
        jBtSalvar = new JButton();
        jBtFechar = new JButton();

        // Single selection keeps the bound selectedElement and selecionado() referring to the same
        // one row.
        masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        masterScrollPane.setViewportView(masterTable);

        jPanel1.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Dados do Fornecedor"));

        jLbCpfCnpj.setText("CPF/CNPJ:");

        jLbNome.setText("Nome:");

        jLbUF.setText("UF:");

        jLbMunicipio.setText("Município:");

        jLbDDD.setText("DDD:");

        jLbFone.setText("Telefone:");

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Labels form a right-aligned column and the inputs a second column; UF with Município,
        // and DDD with Telefone, share rows. Only the name field stretches (maximum
        // Short.MAX_VALUE), while CPF/CNPJ, UF, DDD and phone keep fixed preferred widths (150,
        // 70, 50, 120).
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jLbCpfCnpj)
                    .addComponent(jLbNome)
                    .addComponent(jLbUF)
                    .addComponent(jLbDDD))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jTFCpfCnpj, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jTFNome, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jCBUF, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLbMunicipio)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTFMunicipio))
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(jTFDDD, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLbFone)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jTFFone, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Four rows, each aligned on the text baseline so labels line up with their fields.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbCpfCnpj)
                    .addComponent(jTFCpfCnpj, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbNome)
                    .addComponent(jTFNome, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbUF)
                    .addComponent(jCBUF, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbMunicipio)
                    .addComponent(jTFMunicipio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(jLbDDD)
                    .addComponent(jTFDDD, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbFone)
                    .addComponent(jTFFone, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // The message field is display-only; red text marks what the base class writes into it.
        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));

        // configurarBotao receives the icon path, an HTML caption underlining the shortcut name,
        // the key code and the handler; here F7 triggers Novo.
        configurarBotao(jBtNovo, "/img/novo.png", "<html>Novo - <u>F7</u></html>", KeyEvent.VK_F7, this::jBtNovoActionPerformed);

        // Key code 0 is passed, so Remover gets no shortcut; its enabled state comes from a
        // binding in initComponentsSistema.
        configurarBotao(jBtRemover, "/img/remover.png", "Remover", 0, this::jBtRemoverActionPerformed);

        configurarBotao(jBtAtualizar, "/img/atualizar.png", "<html>Atualizar - <u>F5</u></html>", KeyEvent.VK_F5, this::jBtAtualizarActionPerformed);

        configurarBotao(jBtSalvar, "/img/salvar.png", "<html>Salvar- <u>F12</u></html>", KeyEvent.VK_F12, this::jBtSalvarActionPerformed);

        configurarBotao(jBtFechar, "/img/sair.png", "<html>Fechar - <u>F4</u></html>", KeyEvent.VK_F4, this::jBtFecharActionPerformed);

        // Top to bottom: table, message line, form panel, then the button row.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(masterScrollPane, GroupLayout.DEFAULT_SIZE, 680, Short.MAX_VALUE)
                    .addComponent(jTFMensagem)
                    .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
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
        // The table keeps a fixed 200-pixel height; the other rows take their preferred heights.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(masterScrollPane, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtRemover)
                    .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Loads suppliers and UFs, then wires the table, form fields and Remover button to them
     * through one BindingGroup.
     */
    private void initComponentsSistema() {
        bindingGroup = new BindingGroup();

        // The left join fetch loads each supplier's codigoUF in the same query, so the UF column
        // shows its sigla, and suppliers with no UF are still kept by the outer join.
        queryFornecedor = Beans.isDesignTime() ? null : super.getQuery(controller, "Fornecedor", " left join fetch entity.codigoUF ", Boolean.FALSE);
        // Wrapping in an observable list lets the table binding see rows that the base helpers add
        // to or remove from listFornecedor.
        listFornecedor = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryFornecedor.getResultList());
        // UFs come sorted by sigla and feed the combo only; this list is never edited here.
        queryUF = Beans.isDesignTime() ? null : controller.getEntityManager().createQuery("SELECT u FROM CodigoUF u order by u.sigla");
        listUF = Beans.isDesignTime() ? Collections.emptyList() : queryUF.getResultList();

        // Every column below is marked non-editable, so values change only through the form
        // fields, which write into the same entity the row displays.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, listFornecedor, masterTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${cpfCnpj}"));
        columnBinding.setColumnName("CPF/CNPJ");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${nome}"));
        columnBinding.setColumnName("Nome");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        // Nested path: reads the sigla of the supplier's related CodigoUF.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${codigoUF.sigla}"));
        columnBinding.setColumnName("UF");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${municipio}"));
        columnBinding.setColumnName("Município");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${ddd}"));
        columnBinding.setColumnName("DDD");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${fone}"));
        columnBinding.setColumnName("Telefone");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);

        // Each ligarCampo call adds two bindings: the value and the enabled state.
        ligarCampo("cpfCnpj", jTFCpfCnpj, "text");
        ligarCampo("nome", jTFNome, "text");
        // The combo's items binding is added before its selectedItem binding, so the UF entities
        // from the same entity manager are in the combo when a supplier's codigoUF is shown as the
        // selected item.
        bindingGroup.addBinding(SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, listUF, jCBUF));
        ligarCampo("codigoUF", jCBUF, "selectedItem");
        ligarCampo("municipio", jTFMunicipio, "text");
        ligarCampo("ddd", jTFDDD, "text");
        ligarCampo("fone", jTFFone, "text");

        // Remover is enabled only while a row is selected, which is what selecionado() needs when
        // Remover calls it.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jBtRemover, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // No binding syncs anything until this call activates the whole group.
        bindingGroup.bind();
    }

    /** Liga o campo à propriedade do fornecedor selecionado na tabela (e o habilita só com um fornecedor selecionado). */
    private void ligarCampo(String propriedade, javax.swing.JComponent campo, String propriedadeCampo) {
        // READ_WRITE: changing the selection copies that supplier's property into the component,
        // and editing the component writes back to the selected entity. The property name is
        // spliced into the EL path, e.g. "nome" gives ${selectedElement.nome}.
        bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable,
                ELProperty.create("${selectedElement." + propriedade + "}"), campo, BeanProperty.create(propriedadeCampo)));
        // Read-only binding: the field is disabled while no row is selected.
        bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable,
                ELProperty.create("${selectedElement != null}"), campo, BeanProperty.create("enabled")));
    }

    /**
     * Needs a selected row. The view index is converted to the model index before indexing
     * listFornecedor, so a sorted view still maps to the right entity, e.g. view row 0 may be
     * model row 3.
     */
    private Fornecedor selecionado() {
        return listFornecedor.get(masterTable.convertRowIndexToModel(masterTable.getSelectedRow()));
    }

    private void jBtNovoActionPerformed(ActionEvent evt) {
        // The new entity goes to the controller first, then novoRegistro receives it with the list
        // and table.
        Fornecedor fornecedor = new Fornecedor();
        controller.setFornecedor(fornecedor);
        novoRegistro(fornecedor, listFornecedor, masterTable);
    }

    private void jBtRemoverActionPerformed(ActionEvent evt) {
        // The controller must hold the selected supplier before possuiEmpenho checks it.
        controller.setFornecedor(selecionado());
        if (controller.possuiEmpenho()) {
            JOptionPane.showMessageDialog(this, "Atenção! Este fornecedor possui empenhos e não pode ser removido.",
                    "Remoção não permitida...", JOptionPane.ERROR_MESSAGE);
            // Returning here leaves listFornecedor and the table untouched when the supplier has
            // commitments.
            return;
        }
        removerRegistro(listFornecedor, masterTable);
    }

    private void jBtSalvarActionPerformed(ActionEvent evt) {
        // getSelectedRow() is -1 with no selection; the controller then keeps whichever supplier
        // it held before, such as one set by Novo.
        if (masterTable.getSelectedRow() >= 0) {
            controller.setFornecedor(selecionado());
        }
        // salvarRegistro gets the query along with the list and table.
        salvarRegistro(queryFornecedor, listFornecedor, masterTable);
    }

    private void jBtAtualizarActionPerformed(ActionEvent evt) {
        // The query is passed so atualizarRegistros can reload the list that the table shows.
        atualizarRegistros(queryFornecedor, listFornecedor);
    }

    private void jBtFecharActionPerformed(ActionEvent evt) {
        // The panel is disposed only when cancelarOperacao returns true; otherwise it stays open.
        if (cancelarOperacao()) {
            dispose();
        }
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jBtAtualizar;
    private JButton jBtFechar;
    private JButton jBtNovo;
    private JButton jBtRemover;
    private JButton jBtSalvar;
    private JComboBox jCBUF;
    private JLabel jLbCpfCnpj;
    private JLabel jLbDDD;
    private JLabel jLbFone;
    private JLabel jLbMunicipio;
    private JLabel jLbNome;
    private JLabel jLbUF;
    private JPanel jPanel1;
    private JTextField jTFCpfCnpj;
    private JTextField jTFDDD;
    private JTextField jTFFone;
    private JTextField jTFMensagem;
    private JTextField jTFMunicipio;
    private JTextField jTFNome;
    private JScrollPane masterScrollPane;
    /**
     * Source of every form binding through its selectedElement property.
     */
    private JTable masterTable;
    // End of variables declaration//GEN-END:variables
    private List<Fornecedor> listFornecedor;
    /**
     * Items of the UF combo; the same entity instances are assigned to Fornecedor.codigoUF through
     * the combo.
     */
    private List<CodigoUF> listUF;
    /**
     * Kept as a field because save and refresh pass it to the base helpers after loading.
     */
    private Query queryFornecedor;
    /**
     * Used only to load listUF in initComponentsSistema.
     */
    private Query queryUF;
    /**
     * Holds every binding created in initComponentsSistema and ligarCampo.
     */
    private BindingGroup bindingGroup;
}
