/*
 * Maintains the budget allocations (Dotacao) of the current management unit in a master table with
 * a detail form below it. The constructor opens a transaction on the DotacaoController's
 * EntityManager and builds the layout. initComponentsSistema then loads the allocations into an
 * observable list shown by a table binding and binds every form control READ_WRITE to a property
 * of the table's selected element, so edits go straight into the selected entity. Novo, Remover,
 * Atualizar and Salvar hand listDotacao, queryDotacao and masterTable to the record operations of
 * TceJPanel, and bindingGroup collects every binding of the panel. After setup, the constructor
 * sizes the columns and warns when the budget, budget units, programs or actions have not yet been
 * registered.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.controller.DotacaoController;
import br.gov.pi.tce.sagres.entity.v2024.Dotacao;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.CashCellRenderer;
import br.gov.pi.tce.sagres.utils.ConverterValor;
import br.gov.pi.tce.sagres.utils.MesclarTabelas;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.List;

import javax.persistence.Query;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;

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
 * Despesa Fixada: as dotações da UG (orçamento, unidade orçamentária, funcional programática, classificação da
 * despesa, fonte de recurso e valor orçado).
 */
public class CadDotacao extends TceJPanel {

    /**
     * Fetch-joins the six references shown as table columns so that they load with the allocation
     * query. The joins use the alias entity, so the query built by getQuery must use that alias.
     */
    private static final String JOINS = " left join fetch entity.unidadeOrcamentaria left join fetch entity.codigoFuncao "
            + "left join fetch entity.codigoSubfuncao left join fetch entity.programa left join fetch entity.acao "
            + "left join fetch entity.tipoFonteRecurso ";

    /**
     * Supplies the EntityManager for the transaction, the allocation query and every combo query,
     * and is handed to TceJPanel together with the dialog.
     */
    private DotacaoController controller = new DotacaoController();
    /**
     * Converts between the value text field and valorOrcado.
     */
    private ConverterValor converterValor = new ConverterValor();

    public CadDotacao(JDialog dialog) {
        // Without a management unit, the month and year passed to TceJPanel are 0.
        super(Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getMesReferencia(),
                Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getAnoReferencia());
        // Begun before any query or binding, so all loading and the later record operations run
        // inside one transaction.
        controller.getEntityManager().getTransaction().begin();
        initComponents();
        initComponentsSistema();
        // The dialog and controller are handed to TceJPanel, whose record operations the buttons
        // call.
        super.setjDialogPai(dialog, controller);
        // Messages from the base class go to the red line above the form.
        setCampoMensagem(jTFMensagem);
        addListenerWindowClosing();
        // Must follow initComponentsSistema, because the table's columns exist only after its
        // binding is bound and redefineColunas reads columns 0 to 7.
        redefineColunas();
        // The four checks stop at the first missing dependency, and the warning does not stop the
        // panel from opening.
        if (!dependenciasJaCadastradas(controller, "Orcamento") || !dependenciasJaCadastradas(controller, "UnidadeOrcamentaria")
                || !dependenciasJaCadastradas(controller, "Programa") || !dependenciasJaCadastradas(controller, "Acao")) {
            JOptionPane.showMessageDialog(this, "Atenção! Para cadastrar uma dotação, verifique se já foram cadastrados\n"
                    + "o orçamento, as unidades orçamentárias, os programas e as ações.", "Dependências não satisfeitas...", JOptionPane.ERROR_MESSAGE);
        }
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jTFMensagem = new JTextField();
        jPanelDados = new JPanel();
        jLbCompetencia = new JLabel();
        jLMesAnoCompetencia = new JLabel();
        jLbOrcamento = new JLabel();
        jCBOrcamento = new JComboBox();
        jLbUnidadeOrcamentaria = new JLabel();
        jCBUnidadeOrcamentaria = new JComboBox();
        jLbFuncao = new JLabel();
        jCBFuncao = new JComboBox();
        jLbSubfuncao = new JLabel();
        jCBSubfuncao = new JComboBox();
        jLbPrograma = new JLabel();
        jCBPrograma = new JComboBox();
        jLbAcao = new JLabel();
        jCBAcao = new JComboBox();
        jLbTipoAcao = new JLabel();
        jCBTipoAcao = new JComboBox();
        jLbClassificacao = new JLabel();
        jLClassificacao = new JLabel();
        jLbCategoriaEconomica = new JLabel();
        jCBCategoriaEconomica = new JComboBox();
        jLbNaturezaDespesa = new JLabel();
        jCBNaturezaDespesa = new JComboBox();
        jLbModalidadeDespesa = new JLabel();
        jCBModalidadeDespesa = new JComboBox();
        jLbElementoDespesa = new JLabel();
        jCBElementoDespesa = new JComboBox();
        jLbFonteRecurso = new JLabel();
        jCBRelacionamentoFonteRecurso = new JComboBox();
        jLBPeriodoExercicio = new JLabel();
        jCBPeriodoExercicio = new JComboBox();
        jLbValor = new JLabel();
        jTFValor = new JTextField();
        jBtNovo = new JButton();
        jBtRemover = new JButton();
        jBtAtualizar = new JButton();
        jBtSalvar = new JButton();
        jBtFechar = new JButton();

        // Clicking a column header sorts the rows.
        masterTable.setAutoCreateRowSorter(true);
        masterTable.getTableHeader().setReorderingAllowed(false);
        // One row at a time, so selectedElement names a single allocation for the form bindings.
        masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        masterScrollPane.setViewportView(masterTable);

        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));

        jPanelDados.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Dados da Dotação"));

        jLbCompetencia.setText("Competência:");
        jLbOrcamento.setText("Orçamento (ano):");
        jLbUnidadeOrcamentaria.setText("Unidade Orçamentária:");
        jLbFuncao.setText("Função:");
        jLbSubfuncao.setText("Subfunção:");
        jLbPrograma.setText("Programa:");
        jLbAcao.setText("Ação:");
        jLbTipoAcao.setText("Tipo da Ação:");
        jLbClassificacao.setText("Classificação:");
        jLbCategoriaEconomica.setText("Categoria Econômica:");
        jLbNaturezaDespesa.setText("Natureza da Despesa:");
        jLbModalidadeDespesa.setText("Modalidade de Aplicação:");
        jLbElementoDespesa.setText("Elemento de Despesa:");
        jLbFonteRecurso.setText("Fonte de Recurso:");
        jLBPeriodoExercicio.setText("Período do exercício:");
        jLbValor.setText("Valor Orçado R$:");

        // Two label/control columns side by side. Combo boxes start 260 pixels wide and can grow,
        // while the value field is fixed at 150.
        GroupLayout jPanelDadosLayout = new GroupLayout(jPanelDados);
        jPanelDados.setLayout(jPanelDadosLayout);
        jPanelDadosLayout.setHorizontalGroup(
            jPanelDadosLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanelDadosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jLbCompetencia)
                    .addComponent(jLbOrcamento)
                    .addComponent(jLbUnidadeOrcamentaria)
                    .addComponent(jLbFuncao)
                    .addComponent(jLbSubfuncao)
                    .addComponent(jLbPrograma)
                    .addComponent(jLbAcao)
                    .addComponent(jLbTipoAcao))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLMesAnoCompetencia)
                    .addComponent(jCBOrcamento, 0, 260, Short.MAX_VALUE)
                    .addComponent(jCBUnidadeOrcamentaria, 0, 260, Short.MAX_VALUE)
                    .addComponent(jCBFuncao, 0, 260, Short.MAX_VALUE)
                    .addComponent(jCBSubfuncao, 0, 260, Short.MAX_VALUE)
                    .addComponent(jCBPrograma, 0, 260, Short.MAX_VALUE)
                    .addComponent(jCBAcao, 0, 260, Short.MAX_VALUE)
                    .addComponent(jCBTipoAcao, 0, 260, Short.MAX_VALUE))
                .addGap(18, 18, 18)
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jLbClassificacao)
                    .addComponent(jLbCategoriaEconomica)
                    .addComponent(jLbNaturezaDespesa)
                    .addComponent(jLbModalidadeDespesa)
                    .addComponent(jLbElementoDespesa)
                    .addComponent(jLbFonteRecurso)
                    .addComponent(jLBPeriodoExercicio)
                    .addComponent(jLbValor))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLClassificacao)
                    .addComponent(jCBCategoriaEconomica, 0, 260, Short.MAX_VALUE)
                    .addComponent(jCBNaturezaDespesa, 0, 260, Short.MAX_VALUE)
                    .addComponent(jCBModalidadeDespesa, 0, 260, Short.MAX_VALUE)
                    .addComponent(jCBElementoDespesa, 0, 260, Short.MAX_VALUE)
                    .addComponent(jCBRelacionamentoFonteRecurso, 0, 260, Short.MAX_VALUE)
                    .addComponent(jCBPeriodoExercicio, 0, 260, Short.MAX_VALUE)
                    .addComponent(jTFValor, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // Each row pairs a left and a right control on a shared baseline, for example Função with
        // Modalidade de Aplicação.
        jPanelDadosLayout.setVerticalGroup(
            jPanelDadosLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanelDadosLayout.createSequentialGroup()
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbCompetencia)
                    .addComponent(jLMesAnoCompetencia)
                    .addComponent(jLbClassificacao)
                    .addComponent(jLClassificacao))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbOrcamento)
                    .addComponent(jCBOrcamento, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbCategoriaEconomica)
                    .addComponent(jCBCategoriaEconomica, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbUnidadeOrcamentaria)
                    .addComponent(jCBUnidadeOrcamentaria, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbNaturezaDespesa)
                    .addComponent(jCBNaturezaDespesa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbFuncao)
                    .addComponent(jCBFuncao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbModalidadeDespesa)
                    .addComponent(jCBModalidadeDespesa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbSubfuncao)
                    .addComponent(jCBSubfuncao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbElementoDespesa)
                    .addComponent(jCBElementoDespesa, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbPrograma)
                    .addComponent(jCBPrograma, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbFonteRecurso)
                    .addComponent(jCBRelacionamentoFonteRecurso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbAcao)
                    .addComponent(jCBAcao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLBPeriodoExercicio)
                    .addComponent(jCBPeriodoExercicio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbTipoAcao)
                    .addComponent(jCBTipoAcao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbValor)
                    .addComponent(jTFValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        // Each button gets an icon, a label, a key and a handler. Remover is given 0 as its key
        // and shows no shortcut, and its enabled state follows the selection through a binding
        // made in initComponentsSistema.
        configurarBotao(jBtNovo, "/img/novo.png", "<html>Novo - <u>F7</u></html>", KeyEvent.VK_F7, this::jBtNovoActionPerformed);

        configurarBotao(jBtRemover, "/img/remover.png", "Remover", 0, this::jBtRemoverActionPerformed);

        configurarBotao(jBtAtualizar, "/img/atualizar.png", "<html>Atualizar - <u>F5</u></html>", KeyEvent.VK_F5, this::jBtAtualizarActionPerformed);

        configurarBotao(jBtSalvar, "/img/salvar.png", "<html>Salvar- <u>F12</u></html>", KeyEvent.VK_F12, this::jBtSalvarActionPerformed);

        configurarBotao(jBtFechar, "/img/sair.png", "<html>Fechar - <u>F4</u></html>", KeyEvent.VK_F4, this::jBtFecharActionPerformed);

        // From top to bottom: the table (860 wide by default and able to grow), the message line,
        // the form and the button row.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(masterScrollPane, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 860, Short.MAX_VALUE)
                    .addComponent(jTFMensagem, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 860, Short.MAX_VALUE)
                    .addComponent(jPanelDados, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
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
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(masterScrollPane, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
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
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void initComponentsSistema() {
        // The allocation query carries the JOINS fetches and is kept in queryDotacao for Atualizar
        // and Salvar.
        queryDotacao = super.getQuery(controller, "Dotacao", JOINS, Boolean.FALSE);
        // The observable list lets the table binding pick up rows that the record operations add
        // or remove.
        listDotacao = ObservableCollections.observableList(queryDotacao.getResultList());
        // JPQL filter on the current management unit with the alias e. A unit id of 12 gives "
        // where e.unidadeGestora.idUnidadeGestora = 12", and a missing unit gives id 0.
        String daUG = " where e.unidadeGestora.idUnidadeGestora = " + (Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getIdUnidadeGestora());
        // Created before ligar and ligarCombo run, since both add their bindings to this field.
        bindingGroup = new BindingGroup();

        // Every column below is read-only in the table, so editing happens only through the form.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, listDotacao, masterTable);
        // Columns are added in the order that the widths in redefineColunas follow, index 0 to 7,
        // with the value last.
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${unidadeOrcamentaria.numeroUnidadeOrcamentaria}"));
        columnBinding.setColumnName("Unid. Orçamentária");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${codigoFuncao.numero}"));
        columnBinding.setColumnName("Função");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${codigoSubfuncao.numero}"));
        columnBinding.setColumnName("Subfunção");
        columnBinding.setColumnClass(Integer.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${programa.numeroPrograma}"));
        columnBinding.setColumnName("Programa");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${acao.numero}"));
        columnBinding.setColumnName("Ação");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${classificacao}"));
        columnBinding.setColumnName("Classificação");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${tipoFonteRecurso.numero}"));
        columnBinding.setColumnName("Fonte");
        columnBinding.setColumnClass(Short.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${valorOrcado}"));
        columnBinding.setColumnName("Valor Orçado R$");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding.setEditable(false);
        // Bound right away. The group records it as already bound, so bindingGroup.bind below
        // binds only the form and label bindings.
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();

        // The budget, budget unit, program and action lists hold only the current unit's records
        // through daUG; the other lists are shared tables ordered by number.
        ligarCombo(jCBOrcamento, "select e from Orcamento e" + daUG + " order by e.ano", "orcamento");
        ligarCombo(jCBUnidadeOrcamentaria, "select e from UnidadeOrcamentaria e" + daUG + " order by e.numeroUnidadeOrcamentaria", "unidadeOrcamentaria");
        ligarCombo(jCBFuncao, "select e from CodigoFuncao e order by e.numero", "codigoFuncao");
        ligarCombo(jCBSubfuncao, "select e from CodigoSubFuncao e order by e.numero", "codigoSubfuncao");
        ligarCombo(jCBPrograma, "select e from Programa e" + daUG + " order by e.numeroPrograma", "programa");
        ligarCombo(jCBAcao, "select e from Acao e" + daUG + " order by e.numero", "acao");
        // Property names are used as they stand: this combo binds codigoTipoAcao, and the modality
        // combo binds modalidadeDespesa.
        ligarCombo(jCBTipoAcao, "select e from TipoAcao e order by e.numero", "codigoTipoAcao");
        ligarCombo(jCBCategoriaEconomica, "select e from CodigoCategoriaEconomica e order by e.numero", "codigoCategoriaEconomica");
        ligarCombo(jCBNaturezaDespesa, "select e from CodigoNaturezaDespesa e order by e.numero", "codigoNaturezaDespesa");
        ligarCombo(jCBModalidadeDespesa, "select e from CodigoModalidadeDespesa e order by e.numero", "modalidadeDespesa");
        ligarCombo(jCBElementoDespesa, "select e from CodigoElementoDespesa e order by e.numero", "codigoElementoDespesa");
        ligarCombo(jCBRelacionamentoFonteRecurso, "select e from TipoFonteRecurso e order by e.numero", "tipoFonteRecurso");
        ligarCombo(jCBPeriodoExercicio, "select e from PeriodoFonteRecurso e order by e.numero", "periodoFonteRecurso");

        // The converter is set on the returned binding before bindingGroup.bind, since a bound
        // binding refuses setConverter.
        ligar("${selectedElement.valorOrcado}", jTFValor, "text").setConverter(converterValor);

        // Read-only label built from two EL expressions, so month 3 and year Y show as "3/Y".
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement.mesReferencia}/${selectedElement.anoReferencia}"), jLMesAnoCompetencia, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // The classification is shown here but is not edited in this form.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement.classificacao}"), jLClassificacao, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // Remover is enabled only while a row is selected.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jBtRemover, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // Binds every form binding at once; with no selection, the enabled bindings turn the
        // controls off.
        bindingGroup.bind();
    }

    /** Campo ligado à propriedade da dotação selecionada (e habilitado só com uma dotação selecionada). */
    private Binding ligar(String propriedade, Object campo, String atributo) {
        // Each field gets a READ_WRITE value binding and a READ enabled binding on the selection.
        // The value binding is returned so that a converter can be added before the group binds,
        // and bindingGroup must already exist when this runs.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable, ELProperty.create(propriedade), campo, BeanProperty.create(atributo));
        bindingGroup.addBinding(binding);
        bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), campo, BeanProperty.create("enabled")));
        return binding;
    }

    /** Combo com os registros da consulta, com o item escolhido ligado à propriedade da dotação selecionada. */
    private void ligarCombo(JComboBox combo, String jpql, String propriedade) {
        // The query runs only while the panel is built, so records registered later do not appear
        // in this combo until a new panel is built. The list binding is registered before the
        // selectedItem binding, and a non-editable JComboBox selects only an object found in its
        // list. The allocation's reference must therefore be one of these loaded instances, which
        // the shared EntityManager provides.
        List lista = ObservableCollections.observableList(controller.getEntityManager().createQuery(jpql).getResultList());
        bindingGroup.addBinding(SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, lista, combo));
        ligar("${selectedElement." + propriedade + "}", combo, "selectedItem");
    }

    private void redefineColunas() {
        // One width per column, from index 0 (budget unit) to 7 (value). The array length must
        // match the eight column bindings, because getColumn(i) fails for a column that does not
        // exist.
        int[] larguras = {110, 60, 70, 70, 70, 90, 60, 120};
        MesclarTabelas mesclar = new MesclarTabelas();
        for (int i = 0; i < larguras.length; i++) {
            masterTable.getColumnModel().getColumn(i).setPreferredWidth(larguras[i]);
            // Column 7, the value, gets CashCellRenderer; all the other columns share one
            // MesclarTabelas renderer.
            masterTable.getColumnModel().getColumn(i).setCellRenderer(i == 7 ? new CashCellRenderer() : mesclar);
        }
    }

    private void jBtNovoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtNovoActionPerformed
        // The new Dotacao goes into the shared list and the table through TceJPanel.
        novoRegistro(new Dotacao(), listDotacao, masterTable);
    }//GEN-LAST:event_jBtNovoActionPerformed

    private void jBtRemoverActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtRemoverActionPerformed
        // Works on the row selected in masterTable, which the Remover binding guarantees exists
        // when the button is enabled.
        removerRegistro(listDotacao, masterTable);
    }//GEN-LAST:event_jBtRemoverActionPerformed

    private void jBtAtualizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtAtualizarActionPerformed
        // Atualizar and Salvar both reuse queryDotacao with the same list the table shows.
        atualizarRegistros(queryDotacao, listDotacao);
    }//GEN-LAST:event_jBtAtualizarActionPerformed

    private void jBtSalvarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtSalvarActionPerformed
        salvarRegistro(queryDotacao, listDotacao, masterTable);
    }//GEN-LAST:event_jBtSalvarActionPerformed

    private void jBtFecharActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtFecharActionPerformed
        // The panel is disposed only when cancelarOperacao allows leaving.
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
    private JComboBox jCBAcao;
    private JComboBox jCBCategoriaEconomica;
    private JComboBox jCBElementoDespesa;
    private JComboBox jCBFuncao;
    private JComboBox jCBModalidadeDespesa;
    private JComboBox jCBNaturezaDespesa;
    private JComboBox jCBOrcamento;
    private JComboBox jCBPeriodoExercicio;
    private JComboBox jCBPrograma;
    private JComboBox jCBRelacionamentoFonteRecurso;
    private JComboBox jCBSubfuncao;
    private JComboBox jCBTipoAcao;
    private JComboBox jCBUnidadeOrcamentaria;
    private JLabel jLBPeriodoExercicio;
    private JLabel jLClassificacao;
    private JLabel jLMesAnoCompetencia;
    private JLabel jLbAcao;
    private JLabel jLbCategoriaEconomica;
    private JLabel jLbClassificacao;
    private JLabel jLbCompetencia;
    private JLabel jLbElementoDespesa;
    private JLabel jLbFonteRecurso;
    private JLabel jLbFuncao;
    private JLabel jLbModalidadeDespesa;
    private JLabel jLbNaturezaDespesa;
    private JLabel jLbOrcamento;
    private JLabel jLbPrograma;
    private JLabel jLbSubfuncao;
    private JLabel jLbTipoAcao;
    private JLabel jLbUnidadeOrcamentaria;
    private JLabel jLbValor;
    private JPanel jPanelDados;
    private JTextField jTFMensagem;
    private JTextField jTFValor;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    // End of variables declaration//GEN-END:variables
    private List<Dotacao> listDotacao;
    /**
     * The allocation query, built once in initComponentsSistema and reused by Atualizar and
     * Salvar.
     */
    private Query queryDotacao;
    /**
     * Holds every binding of the panel: the table, combos, fields, labels and the Remover state.
     */
    private BindingGroup bindingGroup;
}
