package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.controller.DotacaoController;
import br.gov.pi.tce.sagres.entity.v2024.AtualizacaoOrcamentaria;
import br.gov.pi.tce.sagres.entity.v2024.Dotacao;
import br.gov.pi.tce.sagres.entity.v2024.NormaAtualizacao;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.CashCellRenderer;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.ConverterValor;
import br.gov.pi.tce.sagres.utils.MesclarTabelas;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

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
 * Normas de atualização da competência (master) e, da norma selecionada, as atualizações orçamentárias (detail).
 * As atualizações têm controlador e EntityManager próprios: salvá-las ou recarregá-las não mexe nas normas.
 */
public class CadNormaAtualizacao extends TceJPanel {

    /**
     * Holds the open screen between the constructor and janelaFechada, and is null otherwise.
     */
    public static CadNormaAtualizacao cadNormaAtualizacao = null;
    private ControllerTCE<NormaAtualizacao> controller = new ControllerTCE<>();
    /**
     * A separate controller for atualizações, so saving or reloading them does not touch the
     * normas' persistence context.
     */
    private ControllerTCE<AtualizacaoOrcamentaria> controllerAtualizacao = new ControllerTCE<>();
    private ConverterValor converterValor = new ConverterValor();

    public CadNormaAtualizacao(JFrame jFramePai) {
        super(Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getMesReferencia(),
                Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getAnoReferencia());
        // Each controller gets its own transaction, begun before initComponentsSistema runs any
        // query through these EntityManagers. Work on atualizações stays in a separate unit from
        // the normas.
        controller.getEntityManager().getTransaction().begin();
        controllerAtualizacao.getEntityManager().getTransaction().begin();
        // initComponents must come first: initComponentsSistema binds to the components it
        // creates.
        initComponents();
        initComponentsSistema();
        // The static reference is set only after both init steps, so it never exposes a half-built
        // screen.
        cadNormaAtualizacao = this;
        // The base panel receives the master controller only; the detail controller is handled
        // separately here and in janelaFechada.
        super.setJFramePai(jFramePai, controller);
        setCampoMensagem(jTFMensagem);
        addListenerWindowClosing();
        // Must run after initComponentsSistema. The table columns exist only once the
        // JTableBindings are bound, so getColumn(i) would fail on an empty column model.
        redefineColunas();
        // Registered after the bindings, so the detail query runs only once the list and its table
        // binding exist.
        masterTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // Skipping adjusting events reloads the detail list once per selection change, not
                // for every intermediate event.
                if (!e.getValueIsAdjusting()) {
                    listarAtualizacoes();
                }
            }
        });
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
        jLbNumero = new JLabel();
        jTFNumero = new JTextField();
        jLbDataNorma = new JLabel();
        jDPDataNorma = new JXDatePicker();
        jLbTipoNormaAtualizacao = new JLabel();
        jCBTipoNormaAtualizacao = new JComboBox();
        jBtNovo = new JButton();
        jBtRemover = new JButton();
        jBtAtualizar = new JButton();
        jBtSalvar = new JButton();
        jBtFechar = new JButton();
        jPanelAtualizacoes = new JPanel();
        detailScrollPane = new JScrollPane();
        detailTable = new JTable();
        jLbDotacao = new JLabel();
        jCBDotacao = new JComboBox();
        jLbTipoAlteracao = new JLabel();
        jCBTipoAlteracao = new JComboBox();
        jLbFonteRecurso = new JLabel();
        jCBRelacionamentoFonteRecurso = new JComboBox();
        jLBPeriodoExercicio = new JLabel();
        jCBPeriodoExercicio = new JComboBox();
        jLbValor = new JLabel();
        jTFValor = new JTextField();
        jBtNovoAtualizacao = new JButton();
        jBtRemoverAtualizacao = new JButton();
        jBtSalvarAtualizacao = new JButton();

        // With the sorter on, view indices differ from model indices. Every lookup into listNorma
        // goes through convertRowIndexToModel. The detail table has no sorter.
        masterTable.setAutoCreateRowSorter(true);
        masterTable.getTableHeader().setReorderingAllowed(false);
        masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        masterScrollPane.setViewportView(masterTable);

        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));

        jPanelDados.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Dados da Norma de Atualização"));

        jLbCompetencia.setText("Competência:");
        jLbNumero.setText("Número:");
        jLbDataNorma.setText("Data:");
        // The date picker displays and parses in day/month/year form.
        jDPDataNorma.setFormats(new String[]{"dd/MM/yyyy"});
        jLbTipoNormaAtualizacao.setText("Tipo da Norma:");

        GroupLayout jPanelDadosLayout = new GroupLayout(jPanelDados);
        jPanelDados.setLayout(jPanelDadosLayout);
        jPanelDadosLayout.setHorizontalGroup(
            jPanelDadosLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanelDadosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jLbCompetencia)
                    .addComponent(jLbNumero)
                    .addComponent(jLbTipoNormaAtualizacao))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLMesAnoCompetencia)
                    .addGroup(jPanelDadosLayout.createSequentialGroup()
                        .addComponent(jTFNumero, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addComponent(jLbDataNorma)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jDPDataNorma, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jCBTipoNormaAtualizacao, 0, 300, Short.MAX_VALUE))
                .addContainerGap())
        );
        jPanelDadosLayout.setVerticalGroup(
            jPanelDadosLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanelDadosLayout.createSequentialGroup()
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbCompetencia)
                    .addComponent(jLMesAnoCompetencia))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbNumero)
                    .addComponent(jTFNumero, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbDataNorma)
                    .addComponent(jDPDataNorma, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelDadosLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbTipoNormaAtualizacao)
                    .addComponent(jCBTipoNormaAtualizacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        configurarBotao(jBtNovo, "/img/novo.png", "<html>Novo - <u>F7</u></html>", KeyEvent.VK_F7, this::jBtNovoActionPerformed);

        configurarBotao(jBtRemover, "/img/remover.png", "Remover", 0, this::jBtRemoverActionPerformed);

        configurarBotao(jBtAtualizar, "/img/atualizar.png", "<html>Atualizar - <u>F5</u></html>", KeyEvent.VK_F5, this::jBtAtualizarActionPerformed);

        configurarBotao(jBtSalvar, "/img/salvar.png", "<html>Salvar- <u>F12</u></html>", KeyEvent.VK_F12, this::jBtSalvarActionPerformed);

        configurarBotao(jBtFechar, "/img/sair.png", "<html>Fechar - <u>F4</u></html>", KeyEvent.VK_F4, this::jBtFecharActionPerformed);

        jPanelAtualizacoes.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Atualizações Orçamentárias da Norma"));

        detailTable.getTableHeader().setReorderingAllowed(false);
        detailTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        detailScrollPane.setViewportView(detailTable);

        jLbDotacao.setText("Dotação:");
        jLbTipoAlteracao.setText("Tipo de Alteração:");
        jLbFonteRecurso.setText("Fonte de Recurso:");
        jLBPeriodoExercicio.setText("Período do exercício:");
        jLbValor.setText("Valor R$:");

        configurarBotao(jBtNovoAtualizacao, "/img/novo.png", "Nova Atualização", 0, this::jBtNovoAtualizacaoActionPerformed);

        configurarBotao(jBtRemoverAtualizacao, "/img/remover.png", "Remover Atualização", 0, this::jBtRemoverAtualizacaoActionPerformed);

        configurarBotao(jBtSalvarAtualizacao, "/img/salvar.png", "Salvar Atualização", 0, this::jBtSalvarAtualizacaoActionPerformed);

        GroupLayout jPanelAtualizacoesLayout = new GroupLayout(jPanelAtualizacoes);
        jPanelAtualizacoes.setLayout(jPanelAtualizacoesLayout);
        jPanelAtualizacoesLayout.setHorizontalGroup(
            jPanelAtualizacoesLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanelAtualizacoesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelAtualizacoesLayout.createParallelGroup(Alignment.LEADING)
                    .addComponent(detailScrollPane, GroupLayout.DEFAULT_SIZE, 700, Short.MAX_VALUE)
                    .addGroup(jPanelAtualizacoesLayout.createSequentialGroup()
                        .addGroup(jPanelAtualizacoesLayout.createParallelGroup(Alignment.TRAILING)
                            .addComponent(jLbDotacao)
                            .addComponent(jLbTipoAlteracao)
                            .addComponent(jLbFonteRecurso)
                            .addComponent(jLBPeriodoExercicio))
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addGroup(jPanelAtualizacoesLayout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jCBDotacao, 0, 400, Short.MAX_VALUE)
                            .addGroup(jPanelAtualizacoesLayout.createSequentialGroup()
                                .addComponent(jCBTipoAlteracao, 0, 300, Short.MAX_VALUE)
                                .addGap(18, 18, 18)
                                .addComponent(jLbValor)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jTFValor, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jCBRelacionamentoFonteRecurso, 0, 400, Short.MAX_VALUE)
                            .addComponent(jCBPeriodoExercicio, 0, 400, Short.MAX_VALUE)))
                    .addGroup(jPanelAtualizacoesLayout.createSequentialGroup()
                        .addComponent(jBtNovoAtualizacao)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtRemoverAtualizacao)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtSalvarAtualizacao)))
                .addContainerGap())
        );
        jPanelAtualizacoesLayout.setVerticalGroup(
            jPanelAtualizacoesLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanelAtualizacoesLayout.createSequentialGroup()
                .addComponent(detailScrollPane, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelAtualizacoesLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbDotacao)
                    .addComponent(jCBDotacao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelAtualizacoesLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbTipoAlteracao)
                    .addComponent(jCBTipoAlteracao, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbValor)
                    .addComponent(jTFValor, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelAtualizacoesLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbFonteRecurso)
                    .addComponent(jCBRelacionamentoFonteRecurso, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelAtualizacoesLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLBPeriodoExercicio)
                    .addComponent(jCBPeriodoExercicio, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addGroup(jPanelAtualizacoesLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jBtNovoAtualizacao)
                    .addComponent(jBtRemoverAtualizacao)
                    .addComponent(jBtSalvarAtualizacao))
                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(masterScrollPane, GroupLayout.DEFAULT_SIZE, 730, Short.MAX_VALUE)
                    .addComponent(jTFMensagem, GroupLayout.DEFAULT_SIZE, 730, Short.MAX_VALUE)
                    .addComponent(jPanelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtRemover)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addComponent(jPanelAtualizacoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(masterScrollPane, GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanelDados, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtRemover)
                    .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jPanelAtualizacoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void initComponentsSistema() {
        // The detail query and the detail combos all use this EntityManager. The dotação, tipos
        // and períodos picked in the combos then belong to the same persistence context as the
        // atualização that references them. The norma type combo uses the master EntityManager for
        // the same reason.
        EntityManager emAtualizacao = controllerAtualizacao.getEntityManager();
        // The tipoNormaAtualizacao fetch join loads the type with each norma for the "Tipo da
        // Norma" column.
        queryNorma = super.getQuery(controller, "NormaAtualizacao", " left join fetch entity.tipoNormaAtualizacao ", Boolean.FALSE);
        listNorma = ObservableCollections.observableList(queryNorma.getResultList());
        // The fetch joins load dotação, its unidade orçamentária and the two tipos together with
        // each atualização, for the table and combos. Ordering by id lists them in creation order.
        // The :norma parameter is set in listarAtualizacoes before every run.
        queryAtualizacao = emAtualizacao.createQuery("select a from AtualizacaoOrcamentaria a left join fetch a.dotacao d "
                + "left join fetch d.unidadeOrcamentaria left join fetch a.tipoAlteracaoOrcamentaria left join fetch a.tipoFonteRecurso "
                + "where a.normaAtualizacao = :norma order by a.idAtualizacaoOrcamentaria");
        // This list starts empty and is filled only when a saved norma is selected.
        listAtualizacao = ObservableCollections.observableList(new ArrayList<AtualizacaoOrcamentaria>());
        bindingGroup = new BindingGroup();

        // Adds and removes on the observable list show up in the table. All columns are
        // non-editable, so changes go through the bound fields below.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, listNorma, masterTable);
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${numero}"));
        columnBinding.setColumnName("Número");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dataNorma}"));
        columnBinding.setColumnName("Data");
        columnBinding.setColumnClass(Date.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${tipoNormaAtualizacao.descricao}"));
        columnBinding.setColumnName("Tipo da Norma");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();

        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, listAtualizacao, detailTable);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dotacao}"));
        columnBinding.setColumnName("Dotação");
        columnBinding.setColumnClass(Dotacao.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${tipoAlteracaoOrcamentaria.descricao}"));
        columnBinding.setColumnName("Tipo de Alteração");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${tipoFonteRecurso.numero}"));
        columnBinding.setColumnName("Fonte");
        // The fonte column is typed Short, matching tipoFonteRecurso.numero.
        columnBinding.setColumnClass(Short.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${valor}"));
        columnBinding.setColumnName("Valor R$");
        columnBinding.setColumnClass(BigDecimal.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();

        ligar(masterTable, "${selectedElement.numero}", jTFNumero, "text");
        ligar(masterTable, "${selectedElement.dataNorma}", jDPDataNorma, "date");
        ligarCombo(masterTable, jCBTipoNormaAtualizacao, controller.getEntityManager().createQuery("select e from TipoNormaAtualizacao e order by e.numero"), "tipoNormaAtualizacao");
        // Only dotações of the current unidade gestora are offered, ordered by classificação.
        ligarCombo(detailTable, jCBDotacao, emAtualizacao.createQuery("select e from Dotacao e left join fetch e.unidadeOrcamentaria where e.unidadeGestora.idUnidadeGestora = "
                + Principal.unidadeGestora.getIdUnidadeGestora() + " order by e.classificacao"), "dotacao");
        ligarCombo(detailTable, jCBTipoAlteracao, emAtualizacao.createQuery("select e from TipoAlteracaoOrcamentaria e order by e.numero"), "tipoAlteracaoOrcamentaria");
        ligarCombo(detailTable, jCBRelacionamentoFonteRecurso, emAtualizacao.createQuery("select e from TipoFonteRecurso e order by e.numero"), "tipoFonteRecurso");
        ligarCombo(detailTable, jCBPeriodoExercicio, emAtualizacao.createQuery("select e from PeriodoFonteRecurso e order by e.numero"), "periodoFonteRecurso");
        // The returned READ_WRITE binding gets converterValor, so the text field and the
        // BigDecimal valor pass through it in both directions.
        ligar(detailTable, "${selectedElement.valor}", jTFValor, "text").setConverter(converterValor);

        // The label shows month and year joined by a slash. With mesReferencia 3 and anoReferencia
        // 2024 it reads "3/2024".
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement.mesReferencia}/${selectedElement.anoReferencia}"), jLMesAnoCompetencia, BeanProperty.create("text"));
        bindingGroup.addBinding(binding);
        // Removing a norma needs only a selected row, saved or not.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement != null}"), jBtRemover, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);
        // New atualização is enabled only when the selected norma has an id. listarAtualizacoes
        // and the detail query filter by the persisted norma, so an unsaved norma could not list
        // its own atualizações.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement.idNormaAtualizacao != null}"), jBtNovoAtualizacao, BeanProperty.create("enabled"));
        // When the expression cannot be read, for example with no row selected, the button gets
        // false instead of keeping its last state.
        binding.setSourceUnreadableValue(Boolean.FALSE);
        bindingGroup.addBinding(binding);
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, masterTable, ELProperty.create("${selectedElement.idNormaAtualizacao != null}"), jBtSalvarAtualizacao, BeanProperty.create("enabled"));
        // Same rule as the New button, so Save atualização is also disabled while no saved norma
        // is selected.
        binding.setSourceUnreadableValue(Boolean.FALSE);
        bindingGroup.addBinding(binding);
        // Removing an atualização likewise needs only a selected detail row.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, detailTable, ELProperty.create("${selectedElement != null}"), jBtRemoverAtualizacao, BeanProperty.create("enabled"));
        bindingGroup.addBinding(binding);

        // All bindings added above take effect only here.
        bindingGroup.bind();
    }

    /** Campo ligado à propriedade do registro selecionado na tabela (e habilitado só com um registro selecionado). */
    private Binding ligar(JTable tabela, String propriedade, Object campo, String atributo) {
        // READ_WRITE: edits in the field go straight into the entity selected in the table, not
        // into a copy.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, tabela, ELProperty.create(propriedade), campo, BeanProperty.create(atributo));
        bindingGroup.addBinding(binding);
        // The field is disabled while no row is selected, so nothing can be typed with no entity
        // to receive it.
        bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, tabela, ELProperty.create("${selectedElement != null}"), campo, BeanProperty.create("enabled")));
        return binding;
    }

    /** Combo com os registros da consulta, com o item escolhido ligado à propriedade do registro selecionado na tabela. */
    private void ligarCombo(JTable tabela, JComboBox combo, Query consulta, String propriedade) {
        // The combo items are read once, when the screen opens. Records created afterwards do not
        // appear until the screen is built again.
        bindingGroup.addBinding(SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, ObservableCollections.observableList(consulta.getResultList()), combo));
        // The chosen item is written into the selected row's property, so the combo's list must
        // hold the entities that property expects.
        ligar(tabela, "${selectedElement." + propriedade + "}", combo, "selectedItem");
    }

    private void redefineColunas() {
        MesclarTabelas mesclar = new MesclarTabelas();
        // Master column 1 (Date) keeps the table's default renderer.
        masterTable.getColumnModel().getColumn(0).setCellRenderer(mesclar);
        masterTable.getColumnModel().getColumn(2).setCellRenderer(mesclar);
        // One width per detail column in binding order (Dotação, Tipo de Alteração, Fonte, Valor).
        // The array length must not exceed the detail column count.
        int[] larguras = {420, 160, 60, 110};
        for (int i = 0; i < larguras.length; i++) {
            detailTable.getColumnModel().getColumn(i).setPreferredWidth(larguras[i]);
            // Column 3 holds the BigDecimal valor and gets the cash renderer; the others share the
            // merging renderer.
            detailTable.getColumnModel().getColumn(i).setCellRenderer(i == 3 ? new CashCellRenderer() : mesclar);
        }
    }

    private NormaAtualizacao normaSelecionada() {
        int linha = masterTable.getSelectedRow();
        // The master table has a row sorter, so a view row must be converted before indexing
        // listNorma. Returns null when nothing is selected.
        return linha < 0 ? null : listNorma.get(masterTable.convertRowIndexToModel(linha));
    }

    /** Lista as atualizações da norma selecionada (nenhuma enquanto a norma não estiver salva). */
    private void listarAtualizacoes() {
        NormaAtualizacao norma = normaSelecionada();
        // The list is cleared and refilled, never replaced. The detail JTableBinding holds this
        // exact observable instance, and a new list would leave the table showing stale rows.
        // Clearing first also leaves the detail empty when no norma is selected or the selected
        // one is unsaved.
        listAtualizacao.clear();
        if (norma != null && norma.getIdNormaAtualizacao() != null) {
            queryAtualizacao.setParameter("norma", norma);
            listAtualizacao.addAll(controllerAtualizacao.atualizarLista(queryAtualizacao));
        }
    }

    /**
     * Ao fechar a janela: esquece a tela aberta e libera também o EntityManager das atualizações.
     */
    @Override
    protected void janelaFechada() {
        // The static reference goes back to null, so it only points at a screen that is still
        // open.
        cadNormaAtualizacao = null;
        // Only the detail EntityManager is released here. The master controller is the one passed
        // to setJFramePai.
        liberarEntityManager(controllerAtualizacao);
    }

    public JFrame getJFrame() {
        return super.getJFramePai();
    }

    private void jBtNovoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtNovoActionPerformed
        novoRegistro(new NormaAtualizacao(), listNorma, masterTable);
    }//GEN-LAST:event_jBtNovoActionPerformed

    private void jBtRemoverActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtRemoverActionPerformed
        removerRegistro(listNorma, masterTable);
    }//GEN-LAST:event_jBtRemoverActionPerformed

    private void jBtAtualizarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtAtualizarActionPerformed
        atualizarRegistros(queryNorma, listNorma);
    }//GEN-LAST:event_jBtAtualizarActionPerformed

    private void jBtSalvarActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtSalvarActionPerformed
        salvarRegistro(queryNorma, listNorma, masterTable);
    }//GEN-LAST:event_jBtSalvarActionPerformed

    private void jBtFecharActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtFecharActionPerformed
        // The screen is disposed only when cancelarOperacao returns true.
        if (cancelarOperacao()) {
            dispose();
        }
    }//GEN-LAST:event_jBtFecharActionPerformed

    private void jBtNovoAtualizacaoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtNovoAtualizacaoActionPerformed
        final AtualizacaoOrcamentaria atualizacao = new AtualizacaoOrcamentaria();
        // The selected norma is always a saved one here, because this button is enabled only when
        // its id is non-null.
        atualizacao.setNormaAtualizacao(normaSelecionada());
        // anoAtual comes from the base panel and is narrowed to short; for example, 2024 stays
        // 2024.
        atualizacao.setAno((short) anoAtual);
        novoRegistro(controllerAtualizacao, atualizacao, listAtualizacao, detailTable);
    }//GEN-LAST:event_jBtNovoAtualizacaoActionPerformed

    private void jBtRemoverAtualizacaoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtRemoverAtualizacaoActionPerformed
        removerRegistro(controllerAtualizacao, listAtualizacao, detailTable);
    }//GEN-LAST:event_jBtRemoverAtualizacaoActionPerformed

    private void jBtSalvarAtualizacaoActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jBtSalvarAtualizacaoActionPerformed
        // The dotação values are recalculated only when the save returns true. It uses the same
        // EntityManager that saved the atualização.
        if (salvarRegistro(controllerAtualizacao, queryAtualizacao, listAtualizacao, detailTable)) {
            DotacaoController.atualizarValoresAtualizados(controllerAtualizacao.getEntityManager());
        }
    }//GEN-LAST:event_jBtSalvarAtualizacaoActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JScrollPane detailScrollPane;
    private JTable detailTable;
    private JButton jBtAtualizar;
    private JButton jBtFechar;
    private JButton jBtNovo;
    private JButton jBtNovoAtualizacao;
    private JButton jBtRemover;
    private JButton jBtRemoverAtualizacao;
    private JButton jBtSalvar;
    private JButton jBtSalvarAtualizacao;
    private JComboBox jCBDotacao;
    private JComboBox jCBPeriodoExercicio;
    private JComboBox jCBRelacionamentoFonteRecurso;
    private JComboBox jCBTipoAlteracao;
    private JComboBox jCBTipoNormaAtualizacao;
    private JXDatePicker jDPDataNorma;
    private JLabel jLBPeriodoExercicio;
    private JLabel jLMesAnoCompetencia;
    private JLabel jLbCompetencia;
    private JLabel jLbDataNorma;
    private JLabel jLbDotacao;
    private JLabel jLbFonteRecurso;
    private JLabel jLbNumero;
    private JLabel jLbTipoAlteracao;
    private JLabel jLbTipoNormaAtualizacao;
    private JLabel jLbValor;
    private JPanel jPanelAtualizacoes;
    private JPanel jPanelDados;
    private JTextField jTFMensagem;
    private JTextField jTFNumero;
    private JTextField jTFValor;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    // End of variables declaration//GEN-END:variables
    private List<NormaAtualizacao> listNorma;
    /**
     * It must be an observable list for the JTableBinding to see changes, and it stays the same
     * instance for the screen's lifetime.
     */
    private List<AtualizacaoOrcamentaria> listAtualizacao;
    private Query queryNorma;
    private Query queryAtualizacao;
    private BindingGroup bindingGroup;
}
