package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.controller.EmpenhoController;
import br.gov.pi.tce.sagres.entity.v2024.Empenho;
import br.gov.pi.tce.sagres.entity.v2024.Liquidacao;
import br.gov.pi.tce.sagres.entity.v2024.Pagamento;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.CashCellRenderer;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.EmailSuporte;
import br.gov.pi.tce.sagres.utils.ObserverListener;
import br.gov.pi.tce.sagres.utils.TceJPanel;
import br.gov.pi.tce.sagres.utilssagres.UtilsSagres;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.Beans;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Query;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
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
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * Empenhos da competência e, para o empenho selecionado, as suas liquidações e os seus pagamentos. Os dados de um
 * empenho, de uma liquidação ou de um pagamento (com os seus itens) são editados nas janelas CadDadosEmpenho,
 * CadDadosLiquidacao e CadDadosPagamento, que avisam ao fechar (getDado).
 */
public class CadEmpenho extends TceJPanel implements ObserverListener {

    private EmpenhoController controller = new EmpenhoController();
    /**
     * Both helper controllers share the main controller's EntityManager, so every removal on this
     * screen runs in the single transaction begun in the constructor.
     */
    private ControllerTCE<Liquidacao> controllerLiquidacao = new ControllerTCE<>(controller.getEntityManager());
    /** Um pagamento é removido com os seus itens. */
    private ControllerTCE<Pagamento> controllerPagamento = new ControllerTCE<Pagamento>(controller.getEntityManager()) {
        @Override
        public void remover() {
            // Bulk JPQL delete of the payment's items, run inside the transaction opened in the
            // constructor. It comes before super.remover() so that no item still refers to the
            // payment when the payment itself is removed.
            getEntityManager().createQuery("delete from ItemPagamento i where i.pagamento = :pagamento")
                    .setParameter("pagamento", getEntidade()).executeUpdate();
            super.remover();
        }
    };
    private Logger log = Logger.getLogger(CadEmpenho.class);
    /**
     * The support mail gets a null description when no unidade gestora is selected.
     */
    private EmailSuporte mail = new EmailSuporte(Principal.unidadeGestora == null ? null : Principal.unidadeGestora.getDescricao());

    public CadEmpenho(JFrame frame) {
        // The month and year come from the selected unidade gestora, or 0 and 0 when there is
        // none. They feed the panel title and the query built by getQuery.
        super(Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getMesReferencia(),
                Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getAnoReferencia());
        if (!Beans.isDesignTime()) {
            // The transaction is opened once, when the screen is built, and only outside design
            // time. The salvar() calls in remover() work inside it.
            controller.getEntityManager().getTransaction().begin();
        }
        initComponents();
        initComponentsSistema();
        super.setJFramePai(frame, controller);
        setCampoMensagem(jTFMensagem);
        addListenerWindowClosing();
        controlaSelecaoMasterTable();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanelEmpenhos = new JPanel();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jBtNovo = new JButton();
        jBtAlterar = new JButton();
        jBtRemover = new JButton();
        jBtAtualizar = new JButton();
        jPanelLiquidacoes = new JPanel();
        liquidacaoScrollPane = new JScrollPane();
        liquidacaoTable = new JTable();
        jBtNovaLiquidacao = new JButton();
        jBtAlterarLiquidacao = new JButton();
        jBtRemoverLiquidacao = new JButton();
        jPanelPagamentos = new JPanel();
        pagamentoScrollPane = new JScrollPane();
        pagamentoTable = new JTable();
        jBtNovoPagamento = new JButton();
        jBtAlterarPagamento = new JButton();
        jBtRemoverPagamento = new JButton();
        jTFMensagem = new JTextField();
        jBtFechar = new JButton();

        // The month is zero-padded to two digits: month 3 shows as "03", month 11 as "11".
        jPanelEmpenhos.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)),
                "Empenhos da competência " + (mesAtual < 10 ? "0" : "") + mesAtual + "/" + anoAtual));

        masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        masterScrollPane.setViewportView(masterTable);

        configurarBotao(jBtNovo, "/img/novo.png", "<html>Novo - <u>F7</u></html>", KeyEvent.VK_F7, this::jBtNovoActionPerformed);

        jBtAlterar.setText("Alterar");
        jBtAlterar.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtAlterarActionPerformed(evt);
            }
        });

        configurarBotao(jBtRemover, "/img/remover.png", "Remover", 0, this::jBtRemoverActionPerformed);

        configurarBotao(jBtAtualizar, "/img/atualizar.png", "<html>Atualizar - <u>F5</u></html>", KeyEvent.VK_F5, this::jBtAtualizarActionPerformed);

        GroupLayout jPanelEmpenhosLayout = new GroupLayout(jPanelEmpenhos);
        jPanelEmpenhos.setLayout(jPanelEmpenhosLayout);
        jPanelEmpenhosLayout.setHorizontalGroup(
            jPanelEmpenhosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelEmpenhosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelEmpenhosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(masterScrollPane, GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
                    .addGroup(jPanelEmpenhosLayout.createSequentialGroup()
                        .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtAlterar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtRemover)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        jPanelEmpenhosLayout.setVerticalGroup(
            jPanelEmpenhosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelEmpenhosLayout.createSequentialGroup()
                .addComponent(masterScrollPane, GroupLayout.PREFERRED_SIZE, 200, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelEmpenhosLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtAlterar)
                    .addComponent(jBtRemover)
                    .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );

        jPanelLiquidacoes.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Liquidações do empenho selecionado"));

        liquidacaoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        liquidacaoScrollPane.setViewportView(liquidacaoTable);

        configurarBotao(jBtNovaLiquidacao, "/img/novo.png", "Nova Liquidação", 0, this::jBtNovaLiquidacaoActionPerformed);

        jBtAlterarLiquidacao.setText("Alterar Liquidação");
        jBtAlterarLiquidacao.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtAlterarLiquidacaoActionPerformed(evt);
            }
        });

        configurarBotao(jBtRemoverLiquidacao, "/img/remover.png", "Remover Liquidação", 0, this::jBtRemoverLiquidacaoActionPerformed);

        GroupLayout jPanelLiquidacoesLayout = new GroupLayout(jPanelLiquidacoes);
        jPanelLiquidacoes.setLayout(jPanelLiquidacoesLayout);
        jPanelLiquidacoesLayout.setHorizontalGroup(
            jPanelLiquidacoesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelLiquidacoesLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelLiquidacoesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(liquidacaoScrollPane, GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
                    .addGroup(jPanelLiquidacoesLayout.createSequentialGroup()
                        .addComponent(jBtNovaLiquidacao)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtAlterarLiquidacao)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtRemoverLiquidacao)))
                .addContainerGap())
        );
        jPanelLiquidacoesLayout.setVerticalGroup(
            jPanelLiquidacoesLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelLiquidacoesLayout.createSequentialGroup()
                .addComponent(liquidacaoScrollPane, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelLiquidacoesLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jBtNovaLiquidacao)
                    .addComponent(jBtAlterarLiquidacao)
                    .addComponent(jBtRemoverLiquidacao))
                .addContainerGap())
        );

        jPanelPagamentos.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Pagamentos do empenho selecionado"));

        pagamentoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        pagamentoScrollPane.setViewportView(pagamentoTable);

        configurarBotao(jBtNovoPagamento, "/img/novo.png", "Novo Pagamento", 0, this::jBtNovoPagamentoActionPerformed);

        jBtAlterarPagamento.setText("Alterar Pagamento");
        jBtAlterarPagamento.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                jBtAlterarPagamentoActionPerformed(evt);
            }
        });

        configurarBotao(jBtRemoverPagamento, "/img/remover.png", "Remover Pagamento", 0, this::jBtRemoverPagamentoActionPerformed);

        GroupLayout jPanelPagamentosLayout = new GroupLayout(jPanelPagamentos);
        jPanelPagamentos.setLayout(jPanelPagamentosLayout);
        jPanelPagamentosLayout.setHorizontalGroup(
            jPanelPagamentosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelPagamentosLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelPagamentosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(pagamentoScrollPane, GroupLayout.DEFAULT_SIZE, 820, Short.MAX_VALUE)
                    .addGroup(jPanelPagamentosLayout.createSequentialGroup()
                        .addComponent(jBtNovoPagamento)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtAlterarPagamento)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtRemoverPagamento)))
                .addContainerGap())
        );
        jPanelPagamentosLayout.setVerticalGroup(
            jPanelPagamentosLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanelPagamentosLayout.createSequentialGroup()
                .addComponent(pagamentoScrollPane, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanelPagamentosLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jBtNovoPagamento)
                    .addComponent(jBtAlterarPagamento)
                    .addComponent(jBtRemoverPagamento))
                .addContainerGap())
        );

        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));

        configurarBotao(jBtFechar, "/img/sair.png", "<html>Fechar - <u>F4</u></html>", KeyEvent.VK_F4, this::jBtFecharActionPerformed);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jPanelEmpenhos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanelLiquidacoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jPanelPagamentos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jTFMensagem)
                    .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jPanelEmpenhos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelLiquidacoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelPagamentos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    private void initComponentsSistema() {
        bindingGroup = new BindingGroup();

        // The fetch joins load fornecedor and dotacao with each empenho, because the table reads
        // fornecedor.nome and dotacao properties for every row. At design time there is no query,
        // and listEmpenho is empty.
        queryEmpenho = Beans.isDesignTime() ? null : super.getQuery(controller, "Empenho", " left join fetch entity.fornecedor left join fetch entity.dotacao ", Boolean.FALSE);
        // The list is observable so that the READ table binding redraws the table whenever
        // atualizar() clears and refills it.
        listEmpenho = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryEmpenho.getResultList());
        // The detail lists start empty. listarLiquidacoes() fills them for the selected empenho.
        listLiquidacao = ObservableCollections.observableList(new ArrayList<Liquidacao>());
        listPagamento = ObservableCollections.observableList(new ArrayList<Pagamento>());

        // With READ, the table only shows the list. Nothing typed into a cell flows back to the
        // entities, and coluna() also makes every column non-editable.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ, listEmpenho, masterTable);
        coluna(jTableBinding, "${numeroEmpenho}", "Número", String.class);
        coluna(jTableBinding, "${dataEmpenho}", "Data", Date.class);
        coluna(jTableBinding, "${fornecedor.nome}", "Fornecedor", String.class);
        coluna(jTableBinding, "${dotacao.unidadeOrcamentaria.numeroUnidadeOrcamentaria}", "U.O.", String.class);
        coluna(jTableBinding, "${dotacao.classificacao}", "Despesa", String.class);
        coluna(jTableBinding, "${valorEmpenho}", "Valor R$", BigDecimal.class);
        bindingGroup.addBinding(jTableBinding);

        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ, listLiquidacao, liquidacaoTable);
        coluna(jTableBinding, "${numeroLiquidacao}", "Número", Integer.class);
        coluna(jTableBinding, "${dataLiquidacao}", "Data", Date.class);
        coluna(jTableBinding, "${tipoDocumento.descricao}", "Documento Fiscal", String.class);
        // The value is the month, a slash and the year, with no zero-padding, unlike the panel
        // title.
        coluna(jTableBinding, "${mesReferencia}${\"/\"}${anoReferencia}", "Mês/Ano", String.class);
        coluna(jTableBinding, "${valorLiquidacao}", "Valor R$", BigDecimal.class);
        bindingGroup.addBinding(jTableBinding);

        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ, listPagamento, pagamentoTable);
        coluna(jTableBinding, "${numeroParcela}", "Parcela", String.class);
        coluna(jTableBinding, "${dataPagamento}", "Data", Date.class);
        coluna(jTableBinding, "${mesReferencia}${\"/\"}${anoReferencia}", "Mês/Ano", String.class);
        coluna(jTableBinding, "${valorPagamento}", "Valor R$", BigDecimal.class);
        bindingGroup.addBinding(jTableBinding);

        // Each button is enabled only while its table has a selected element. The handlers for
        // Alterar and Remover rely on this when they read the selected row without checking for
        // none. New liquidations and payments depend on the empenho table, because their dialogs
        // receive empenhoSelecionado().
        habilitarComSelecao(masterTable, jBtAlterar);
        habilitarComSelecao(masterTable, jBtRemover);
        habilitarComSelecao(masterTable, jBtNovaLiquidacao);
        habilitarComSelecao(liquidacaoTable, jBtAlterarLiquidacao);
        habilitarComSelecao(liquidacaoTable, jBtRemoverLiquidacao);
        habilitarComSelecao(masterTable, jBtNovoPagamento);
        habilitarComSelecao(pagamentoTable, jBtAlterarPagamento);
        habilitarComSelecao(pagamentoTable, jBtRemoverPagamento);

        // The bindings must be bound before the renderers are set, because the table columns exist
        // only after binding. The indexes 5, 4 and 3 are the positions of the "Valor R$" columns,
        // so they must change if a column is added before them.
        bindingGroup.bind();

        masterTable.getColumnModel().getColumn(5).setCellRenderer(new CashCellRenderer());
        liquidacaoTable.getColumnModel().getColumn(4).setCellRenderer(new CashCellRenderer());
        pagamentoTable.getColumnModel().getColumn(3).setCellRenderer(new CashCellRenderer());
    }

    /**
     * Adds one read-only column bound to an EL expression, with a header name and a column class.
     * The class lets the table render dates and numbers by type.
     */
    private void coluna(JTableBinding jTableBinding, String propriedade, String nome, Class<?> classe) {
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create(propriedade));
        columnBinding.setColumnName(nome);
        columnBinding.setColumnClass(classe);
        columnBinding.setEditable(false);
    }

    /**
     * Ties the button's enabled state to whether the table has a selection, and updates it as the
     * selection changes.
     */
    private void habilitarComSelecao(JTable tabela, JButton botao) {
        bindingGroup.addBinding(Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, tabela,
                ELProperty.create("${selectedElement != null}"), botao, BeanProperty.create("enabled")));
    }

    /** Ao selecionar um empenho, lista as suas liquidações e os seus pagamentos. */
    public void controlaSelecaoMasterTable() {
        masterTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            @Override
            public void valueChanged(ListSelectionEvent e) {
                // Intermediate selection events are skipped, so the two detail queries run once
                // per final selection. Clearing listEmpenho in atualizar() also fires this
                // listener and empties the detail tables.
                if (!e.getValueIsAdjusting()) {
                    listarLiquidacoes();
                }
            }
        });
    }

    private void listarLiquidacoes() {
        // Both detail lists are cleared even when no empenho is selected, so they never keep rows
        // of a previous empenho.
        listLiquidacao.clear();
        listPagamento.clear();
        Empenho empenho = empenhoSelecionado();
        if (empenho != null) {
            // Liquidations are ordered by number and payments by parcel number. The tipoDocumento
            // fetch serves the "Documento Fiscal" column.
            listLiquidacao.addAll(controller.getEntityManager()
                    .createQuery("select l from Liquidacao l left join fetch l.tipoDocumento where l.empenho = :empenho order by l.numeroLiquidacao")
                    .setParameter("empenho", empenho).getResultList());
            listPagamento.addAll(controller.getEntityManager()
                    .createQuery("select p from Pagamento p where p.empenho = :empenho order by p.numeroParcela")
                    .setParameter("empenho", empenho).getResultList());
        }
    }

    private Empenho empenhoSelecionado() {
        int linha = masterTable.getSelectedRow();
        // A row index of -1 means nothing is selected. The view index is converted to the model
        // index before reading listEmpenho.
        return linha < 0 ? null : listEmpenho.get(masterTable.convertRowIndexToModel(linha));
    }

    private Liquidacao liquidacaoSelecionada() {
        int linha = liquidacaoTable.getSelectedRow();
        // Same rule as empenhoSelecionado(), applied to the liquidation table.
        return linha < 0 ? null : listLiquidacao.get(liquidacaoTable.convertRowIndexToModel(linha));
    }

    /** As janelas de dados avisam aqui quando fecham: as listas são lidas de novo. */
    @Override
    public void getDado(Object dado) {
        // Every closing of a data window reloads everything, whatever dado holds.
        atualizar();
    }

    /** Lê de novo os empenhos da competência, mantendo selecionado o empenho que estava. */
    private void atualizar() {
        // The id is taken before the list is cleared, because clearing the list drops the table
        // selection.
        Empenho selecionado = empenhoSelecionado();
        Integer id = selecionado == null ? null : selecionado.getIdEmpenhos();
        List<Empenho> empenhos = new ArrayList<>(controller.atualizarLista(queryEmpenho));
        listEmpenho.clear();
        listEmpenho.addAll(empenhos);
        for (int i = 0; i < listEmpenho.size(); i++) {
            // A null id never matches, so nothing is reselected. Reselecting the row fires the
            // selection listener, which reloads the liquidations and payments of that empenho.
            if (listEmpenho.get(i).getIdEmpenhos().equals(id)) {
                int linha = masterTable.convertRowIndexToView(i);
                masterTable.setRowSelectionInterval(linha, linha);
            }
        }
        // remover() writes its own message after calling this method, so this text shows only
        // after a plain refresh or after a data window closes.
        jTFMensagem.setText("Para cadastrar clique em 'Novo'; para alterar ou excluir, selecione o item.");
    }

    private void abrirDadosEmpenho(Empenho empenho) {
        // A null empenho opens the window for a new empenho. The window reports back through
        // getDado when it closes.
        CadDadosEmpenho dados = new CadDadosEmpenho(empenho, getJFrame(), getJFrame(), true);
        dados.setObserverListener(this);
        dados.setTitle("Dados do Empenho - Sagres 2024");
        dados.setVisible(true);
    }

    private void abrirDadosLiquidacao(Liquidacao liquidacao) {
        // The liquidation window receives the selected empenho as its parent. A null liquidation
        // means a new one.
        CadDadosLiquidacao dados = new CadDadosLiquidacao(liquidacao, empenhoSelecionado(), getJFrame(), getJFrame(), true);
        dados.setObserverListener(this);
        dados.setTitle("Dados da Liquidação - Sagres 2024");
        dados.setVisible(true);
    }

    private void abrirDadosPagamento(Pagamento pagamento) {
        // The payment window likewise receives the selected empenho, and a null payment means a
        // new one.
        CadDadosPagamento dados = new CadDadosPagamento(pagamento, empenhoSelecionado(), getJFrame(), getJFrame(), true);
        dados.setObserverListener(this);
        dados.setTitle("Dados do Pagamento - Sagres 2024");
        dados.setVisible(true);
    }

    /** Pergunta e, com a confirmação, exclui o registro do controlador. */
    private void remover(ControllerTCE controle, Object registro, String pergunta) {
        // Any answer other than YES, including closing the dialog, cancels without touching the
        // entity.
        if (UtilsSagres.perguntar(this, pergunta, "Confirmação de exclusão") != JOptionPane.YES_OPTION) {
            return;
        }
        try {
            // The entity is set first, then removed, then saved.
            controle.setEntidade(registro);
            controle.remover();
            controle.salvar();
            atualizar();
            jTFMensagem.setText("Transação concluída com sucesso.");
        } catch (Exception e) {
            log.error(getClass().getName() + " - remover", e);
            mail.logSistema(getClass().getName() + " - remover", e);
            atualizar();
            jTFMensagem.setText("Não foi possível efetivar operação.");
        }
    }

    private void jBtNovoActionPerformed(ActionEvent evt) {
        abrirDadosEmpenho(null);
    }

    private void jBtAlterarActionPerformed(ActionEvent evt) {
        abrirDadosEmpenho(empenhoSelecionado());
    }

    private void jBtRemoverActionPerformed(ActionEvent evt) {
        Empenho empenho = empenhoSelecionado();
        // listLiquidacao holds the liquidations of the selected empenho, loaded on selection. Only
        // liquidations block the removal.
        if (!listLiquidacao.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Atenção! Este empenho possui liquidações e não pode ser removido.",
                    "Remoção não permitida...", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // The empenho goes through the main controller, not through either helper controller.
        remover(controller, empenho, "Confirma a exclusão do empenho " + empenho.getNumeroEmpenho() + "?");
    }

    private void jBtAtualizarActionPerformed(ActionEvent evt) {
        atualizar();
    }

    private void jBtNovaLiquidacaoActionPerformed(ActionEvent evt) {
        abrirDadosLiquidacao(null);
    }

    private void jBtAlterarLiquidacaoActionPerformed(ActionEvent evt) {
        abrirDadosLiquidacao(liquidacaoSelecionada());
    }

    private void jBtRemoverLiquidacaoActionPerformed(ActionEvent evt) {
        Liquidacao liquidacao = liquidacaoSelecionada();
        remover(controllerLiquidacao, liquidacao, "Confirma a exclusão da liquidação " + liquidacao.getNumeroLiquidacao() + "?");
    }

    private void jBtNovoPagamentoActionPerformed(ActionEvent evt) {
        abrirDadosPagamento(null);
    }

    private void jBtAlterarPagamentoActionPerformed(ActionEvent evt) {
        // The button is enabled only with a payment row selected, so getSelectedRow() is not -1
        // here.
        abrirDadosPagamento(listPagamento.get(pagamentoTable.convertRowIndexToModel(pagamentoTable.getSelectedRow())));
    }

    private void jBtRemoverPagamentoActionPerformed(ActionEvent evt) {
        // Same reliance on the selection binding as the Alterar Pagamento button.
        Pagamento pagamento = listPagamento.get(pagamentoTable.convertRowIndexToModel(pagamentoTable.getSelectedRow()));
        remover(controllerPagamento, pagamento, "Confirma a exclusão do pagamento da parcela " + pagamento.getNumeroParcela() + " e dos seus itens?");
    }

    private void jBtFecharActionPerformed(ActionEvent evt) {
        // Closing the panel does not commit the transaction begun in the constructor.
        dispose();
    }

    public JFrame getJFrame() {
        return super.getJFramePai();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jBtAlterar;
    private JButton jBtAlterarLiquidacao;
    private JButton jBtAtualizar;
    private JButton jBtFechar;
    private JButton jBtNovaLiquidacao;
    private JButton jBtNovoPagamento;
    private JButton jBtAlterarPagamento;
    private JButton jBtRemoverPagamento;
    private JButton jBtNovo;
    private JButton jBtRemover;
    private JButton jBtRemoverLiquidacao;
    private JPanel jPanelEmpenhos;
    private JPanel jPanelLiquidacoes;
    private JPanel jPanelPagamentos;
    private JTextField jTFMensagem;
    private JScrollPane liquidacaoScrollPane;
    private JTable liquidacaoTable;
    private JScrollPane masterScrollPane;
    private JScrollPane pagamentoScrollPane;
    private JTable pagamentoTable;
    private JTable masterTable;
    // End of variables declaration//GEN-END:variables
    private List<Empenho> listEmpenho;
    private List<Liquidacao> listLiquidacao;
    private List<Pagamento> listPagamento;
    private Query queryEmpenho;
    private BindingGroup bindingGroup;
}
