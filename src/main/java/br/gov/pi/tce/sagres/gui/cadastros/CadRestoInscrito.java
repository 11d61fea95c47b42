package br.gov.pi.tce.sagres.gui.cadastros;

import br.gov.pi.tce.sagres.controller.ItemPagamentoRestoController;
import br.gov.pi.tce.sagres.entity.v2024.ItemPagamentoResto;
import br.gov.pi.tce.sagres.entity.v2024.LiquidacaoRestos;
import br.gov.pi.tce.sagres.entity.v2024.RestoInscrito;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.CashCellRenderer;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.ConverterValor;
import br.gov.pi.tce.sagres.utils.EmailSuporte;
import br.gov.pi.tce.sagres.utils.ObserverListener;
import br.gov.pi.tce.sagres.utils.TceJPanel;
import br.gov.pi.tce.sagres.utilssagres.UtilsSagres;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.beans.Beans;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.ListSelectionModel;

import org.apache.log4j.Logger;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.Converter;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * Empenhos inscritos em restos a pagar da competência (editados no próprio painel) e, para o resto selecionado, as suas
 * liquidações e os itens dos seus pagamentos, editados nas janelas CadDadosLiquidacaoResto e CadDadosPagamentoResto,
 * que avisam ao fechar (getDado).
 */
public class CadRestoInscrito extends TceJPanel implements ObserverListener {

    private ControllerTCE<RestoInscrito> controller = new ControllerTCE<>();
    /** Os detalhes (liquidações e itens de pagamento) são lidos e excluídos em um EntityManager próprio. */
    private ItemPagamentoRestoController controllerItem = new ItemPagamentoRestoController();
    /**
     * Shares controllerItem's EntityManager, so liquidations and payment items are read, removed
     * and committed in one persistence context, separate from the context of the restos in
     * controller. The == test on payments when removing an item relies on this sharing.
     */
    private ControllerTCE<LiquidacaoRestos> controllerLiquidacao = new ControllerTCE<>(controllerItem.getEntityManager());
    private ConverterValor converterValor = new ConverterValor();
    private Logger log = Logger.getLogger(CadRestoInscrito.class);
    private EmailSuporte mail = new EmailSuporte(Principal.unidadeGestora == null ? null : Principal.unidadeGestora.getDescricao());

    public CadRestoInscrito(JFrame frame) {
        // Without a unidadeGestora, the month and year are both 0.
        super(Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getMesReferencia(),
                Principal.unidadeGestora == null ? 0 : Principal.unidadeGestora.getAnoReferencia());
        if (!Beans.isDesignTime()) {
            // The transaction on the restos EntityManager starts here and stays open for the life
            // of the panel. It is skipped in the GUI builder, where no EntityManager work is done.
            controller.getEntityManager().getTransaction().begin();
        }
        initComponents();
        initComponentsSistema();
        super.setJFramePai(frame, controller);
        setCampoMensagem(jTFMensagem);
        addListenerWindowClosing();
        // Registered after initComponentsSistema, because listarDetalhes needs the lists and
        // bindings. Adjusting events are ignored so that one click queries the database only once.
        masterTable.getSelectionModel().addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting()) {
                listarDetalhes();
            }
        });
        jTFMensagem.setText("Para cadastrar clique em 'Novo', para excluir, selecione o item e clique 'Remover'.");
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        jPanelRestos = new JPanel();
        masterScrollPane = new JScrollPane();
        masterTable = new JTable();
        jPanelDados = new JPanel();
        jTFNumeroEmpenho = new JTextField(10);
        jTFAno = new JTextField(4);
        jTFUnidadeOrcamentaria = new JTextField(10);
        jTFFuncao = new JTextField(2);
        jTFSubfuncao = new JTextField(3);
        jTFPrograma = new JTextField(4);
        jTFAcao = new JTextField(6);
        jTFClassificacao = new JTextField(6);
        jTFValor = new JTextField(12);
        jBtNovo = new JButton();
        jBtSalvar = new JButton();
        jBtRemover = new JButton();
        jBtAtualizar = new JButton();
        jPanelLiquidacoes = new JPanel();
        liquidacaoScrollPane = new JScrollPane();
        liquidacaoTable = new JTable();
        jLbTotalLiquidado = new JLabel();
        jBtNovaLiquidacao = new JButton("Nova");
        jBtAlterarLiquidacao = new JButton("Alterar");
        jBtRemoverLiquidacao = new JButton("Remover");
        jPanelPagamentos = new JPanel();
        pagamentoScrollPane = new JScrollPane();
        pagamentoTable = new JTable();
        jBtNovoPagamento = new JButton("Novo Pagamento");
        jBtAlterarPagamento = new JButton("Alterar");
        jBtRemoverPagamento = new JButton("Remover Item");
        jTFMensagem = new JTextField();
        jBtFechar = new JButton();

        jPanelRestos.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)),
                "Restos inscritos da competência " + (mesAtual < 10 ? "0" : "") + mesAtual + "/" + anoAtual));
        masterTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        masterScrollPane.setViewportView(masterTable);
        jPanelDados.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Dados do Resto Inscrito"));
        dispor(jPanelDados, 3, new JLabel("Nº do Empenho:"), jTFNumeroEmpenho, new JLabel("Ano:"), jTFAno,
                new JLabel("Unid. Orçamentária:"), jTFUnidadeOrcamentaria, new JLabel("Função:"), jTFFuncao,
                new JLabel("Subfunção:"), jTFSubfuncao, new JLabel("Programa:"), jTFPrograma, new JLabel("Ação:"), jTFAcao,
                new JLabel("Classificação:"), jTFClassificacao, new JLabel("Valor: R$"), jTFValor);

        jBtNovo.setIcon(new ImageIcon(getClass().getResource("/img/novo.png"))); // NOI18N
        jBtNovo.setMnemonic(KeyEvent.VK_F7);
        jBtNovo.setText("<html>Novo - <u>F7</u></html>");
        jBtNovo.addActionListener(this::jBtNovoActionPerformed);
        jBtSalvar.setIcon(new ImageIcon(getClass().getResource("/img/salvar.png"))); // NOI18N
        jBtSalvar.setMnemonic(KeyEvent.VK_F12);
        jBtSalvar.setText("<html>Salvar- <u>F12</u></html>");
        jBtSalvar.addActionListener(this::jBtSalvarActionPerformed);
        jBtRemover.setIcon(new ImageIcon(getClass().getResource("/img/remover.png"))); // NOI18N
        jBtRemover.setText("Remover");
        jBtRemover.addActionListener(this::jBtRemoverActionPerformed);
        jBtAtualizar.setIcon(new ImageIcon(getClass().getResource("/img/atualizar.png"))); // NOI18N
        jBtAtualizar.setMnemonic(KeyEvent.VK_F5);
        jBtAtualizar.setText("<html>Atualizar - <u>F5</u></html>");
        jBtAtualizar.addActionListener(this::jBtAtualizarActionPerformed);

        GroupLayout restosLayout = new GroupLayout(jPanelRestos);
        jPanelRestos.setLayout(restosLayout);
        restosLayout.setHorizontalGroup(restosLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(restosLayout.createParallelGroup(Alignment.LEADING)
                .addComponent(masterScrollPane, GroupLayout.DEFAULT_SIZE, 860, Short.MAX_VALUE)
                .addComponent(jPanelDados, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(Alignment.TRAILING, restosLayout.createSequentialGroup()
                    .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jBtRemover, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
            .addContainerGap());
        restosLayout.setVerticalGroup(restosLayout.createSequentialGroup()
            .addComponent(masterScrollPane, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(ComponentPlacement.RELATED)
            .addComponent(jPanelDados, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(restosLayout.createParallelGroup(Alignment.BASELINE)
                .addComponent(jBtNovo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jBtSalvar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jBtRemover, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jBtAtualizar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addContainerGap());

        jPanelLiquidacoes.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Liquidações do resto selecionado"));
        liquidacaoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        liquidacaoScrollPane.setViewportView(liquidacaoTable);
        jBtNovaLiquidacao.setIcon(new ImageIcon(getClass().getResource("/img/novo.png"))); // NOI18N
        jBtNovaLiquidacao.addActionListener(this::jBtNovaLiquidacaoActionPerformed);
        jBtAlterarLiquidacao.addActionListener(this::jBtAlterarLiquidacaoActionPerformed);
        jBtRemoverLiquidacao.setIcon(new ImageIcon(getClass().getResource("/img/remover.png"))); // NOI18N
        jBtRemoverLiquidacao.addActionListener(this::jBtRemoverLiquidacaoActionPerformed);
        detalhe(jPanelLiquidacoes, liquidacaoScrollPane, jLbTotalLiquidado, jBtNovaLiquidacao, jBtAlterarLiquidacao, jBtRemoverLiquidacao);

        jPanelPagamentos.setBorder(BorderFactory.createTitledBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)), "Pagamentos (itens) do resto selecionado"));
        pagamentoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        pagamentoScrollPane.setViewportView(pagamentoTable);
        jBtNovoPagamento.setIcon(new ImageIcon(getClass().getResource("/img/novo.png"))); // NOI18N
        jBtNovoPagamento.addActionListener(this::jBtNovoPagamentoActionPerformed);
        jBtAlterarPagamento.addActionListener(this::jBtAlterarPagamentoActionPerformed);
        jBtRemoverPagamento.setIcon(new ImageIcon(getClass().getResource("/img/remover.png"))); // NOI18N
        jBtRemoverPagamento.addActionListener(this::jBtRemoverPagamentoActionPerformed);
        detalhe(jPanelPagamentos, pagamentoScrollPane, new JLabel(), jBtNovoPagamento, jBtAlterarPagamento, jBtRemoverPagamento);

        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));
        jBtFechar.setIcon(new ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jBtFechar.setMnemonic(KeyEvent.VK_F4);
        jBtFechar.setText("<html>Fechar - <u>F4</u></html>");
        jBtFechar.addActionListener(this::jBtFecharActionPerformed);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                .addComponent(jPanelRestos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(jPanelLiquidacoes, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(ComponentPlacement.RELATED)
                    .addComponent(jPanelPagamentos, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addComponent(jTFMensagem)
                .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addContainerGap());
        layout.setVerticalGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addComponent(jPanelRestos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(Alignment.LEADING)
                .addComponent(jPanelLiquidacoes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jPanelPagamentos, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(ComponentPlacement.UNRELATED)
            .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(ComponentPlacement.RELATED)
            .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap());
    }// </editor-fold>//GEN-END:initComponents

    /** Painel de uma tabela de detalhes: a tabela, uma linha de informação e os botões Novo, Alterar e Remover. */
    private static void detalhe(JPanel painel, JScrollPane tabela, JLabel info, JButton novo, JButton alterar, JButton remover) {
        GroupLayout layout = new GroupLayout(painel);
        painel.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING)
            .addComponent(tabela, GroupLayout.DEFAULT_SIZE, 420, Short.MAX_VALUE)
            .addComponent(info)
            .addGroup(layout.createSequentialGroup().addComponent(novo).addComponent(alterar).addComponent(remover)));
        layout.setVerticalGroup(layout.createSequentialGroup()
            .addComponent(tabela, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
            .addComponent(info)
            .addGroup(layout.createParallelGroup(Alignment.BASELINE).addComponent(novo).addComponent(alterar).addComponent(remover)));
    }

    /**
     * Dispõe os pares rótulo/campo no painel (GroupLayout), {@code pares} por linha; serve também às janelas de dados
     * dos restos.
     */
    static void dispor(JPanel painel, int pares, JComponent... rotulosECampos) {
        GroupLayout layout = new GroupLayout(painel);
        painel.setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
        GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
        // Two columns per pair: even indexes hold labels, right-aligned, and odd indexes hold
        // fields, left-aligned. With 18 components and pares = 3 there are 6 columns and 3 rows.
        GroupLayout.ParallelGroup[] colunas = new GroupLayout.ParallelGroup[2 * pares];
        for (int i = 0; i < colunas.length; i++) {
            colunas[i] = layout.createParallelGroup(i % 2 == 0 ? Alignment.TRAILING : Alignment.LEADING);
            horizontal.addGroup(colunas[i]);
        }
        // Each row starts at a multiple of colunas.length, and j - i is the column within the row.
        // The Math.min bound lets the last row be shorter. An odd count leaves its final label
        // without a field.
        for (int i = 0; i < rotulosECampos.length; i += colunas.length) {
            GroupLayout.ParallelGroup linha = layout.createParallelGroup(Alignment.BASELINE);
            for (int j = i; j < Math.min(i + colunas.length, rotulosECampos.length); j++) {
                JComponent c = rotulosECampos[j];
                if (j % 2 == 0) {
                    colunas[j - i].addComponent(c);
                } else {
                    // a largura das listas não segue o item mais longo
                    int largura = c instanceof JComboBox ? 240 : GroupLayout.DEFAULT_SIZE;
                    // Combo boxes may shrink to 100 and prefer 240. Other fields keep their own
                    // preferred width, and every field can grow.
                    colunas[j - i].addComponent(c, c instanceof JComboBox ? 100 : GroupLayout.DEFAULT_SIZE, largura, Short.MAX_VALUE);
                }
                // Row components keep their preferred height, so a tall panel does not stretch the
                // fields vertically.
                linha.addComponent(c, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
            }
            vertical.addGroup(linha);
        }
        layout.setHorizontalGroup(horizontal);
        layout.setVerticalGroup(vertical);
    }

    private void initComponentsSistema() {
        // In the GUI builder there is no query, and the table binds to an empty list.
        queryResto = Beans.isDesignTime() ? null : getQuery(controller, "RestoInscrito", "", Boolean.FALSE);
        // An observable list, so rows added or removed by novoRegistro and removerRegistro show up
        // in the bound table.
        listResto = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(queryResto.getResultList());
        // The detail lists are created once and bound to their tables. listarDetalhes refills them
        // with clear/addAll; assigning a new list would leave the tables showing the old one.
        listLiquidacao = ObservableCollections.observableList(new ArrayList<LiquidacaoRestos>());
        listItem = ObservableCollections.observableList(new ArrayList<ItemPagamentoResto>());
        bindingGroup = new BindingGroup();

        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ, listResto, masterTable);
        coluna(jTableBinding, "${numeroEmpenho}", "Empenho", String.class);
        coluna(jTableBinding, "${ano}", "Ano", Short.class);
        coluna(jTableBinding, "${unidadeOrcamentaria}", "Unid. Orçamentária", String.class);
        coluna(jTableBinding, "${numeroFuncao}", "Função", String.class);
        coluna(jTableBinding, "${numeroSubfuncao}", "Subfunção", String.class);
        coluna(jTableBinding, "${numeroPrograma}", "Programa", String.class);
        coluna(jTableBinding, "${numeroAcao}", "Ação", String.class);
        coluna(jTableBinding, "${classificacao}", "Classificação", String.class);
        coluna(jTableBinding, "${valorEmpenho}", "Valor R$", BigDecimal.class);
        bindingGroup.addBinding(jTableBinding);

        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ, listLiquidacao, liquidacaoTable);
        coluna(jTableBinding, "${numeroLiquidacao}", "Número", Integer.class);
        coluna(jTableBinding, "${dataLiquidacao}", "Data", Date.class);
        // The EL concatenation gives no padding: month 3 of 2024 appears as "3/2024".
        coluna(jTableBinding, "${mesReferencia}${\"/\"}${anoReferencia}", "Mês/Ano", String.class);
        coluna(jTableBinding, "${valorLiquidacao}", "Valor R$", BigDecimal.class);
        bindingGroup.addBinding(jTableBinding);

        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ, listItem, pagamentoTable);
        coluna(jTableBinding, "${pagamentoResto.numeroParcela}", "Parcela", String.class);
        coluna(jTableBinding, "${pagamentoResto.dataPagamento}", "Data", Date.class);
        coluna(jTableBinding, "${numeroSequencialPagamento}", "Sequencial", String.class);
        coluna(jTableBinding, "${tipoPagamento.descricao}", "Tipo", String.class);
        coluna(jTableBinding, "${valorPagamento}", "Valor R$", BigDecimal.class);
        bindingGroup.addBinding(jTableBinding);

        ligar("numeroEmpenho", jTFNumeroEmpenho, null);
        ligar("ano", jTFAno, null);
        ligar("unidadeOrcamentaria", jTFUnidadeOrcamentaria, null);
        ligar("numeroFuncao", jTFFuncao, null);
        ligar("numeroSubfuncao", jTFSubfuncao, null);
        ligar("numeroPrograma", jTFPrograma, null);
        ligar("numeroAcao", jTFAcao, null);
        ligar("classificacao", jTFClassificacao, null);
        // The value goes through converterValor in both directions between the text field and
        // valorEmpenho.
        ligar("valorEmpenho", jTFValor, converterValor);
        habilitar(masterTable, "${selectedElement != null}", jBtRemover);
        // liquidações e pagamentos só para um resto já gravado
        for (JButton botao : new JButton[] {jBtNovaLiquidacao, jBtNovoPagamento}) {
            habilitar(masterTable, "${selectedElement.idRestosInscritos != null}", botao);
        }
        habilitar(liquidacaoTable, "${selectedElement != null}", jBtAlterarLiquidacao);
        habilitar(liquidacaoTable, "${selectedElement != null}", jBtRemoverLiquidacao);
        habilitar(pagamentoTable, "${selectedElement != null}", jBtAlterarPagamento);
        habilitar(pagamentoTable, "${selectedElement != null}", jBtRemoverPagamento);
        bindingGroup.bind();

        // The column indexes follow the order of the coluna calls above: 8 is valorEmpenho, the
        // ninth column. The renderers are set after bind() because the binding is what creates the
        // table columns.
        masterTable.getColumnModel().getColumn(8).setCellRenderer(new CashCellRenderer());
        // Index 3 is valorLiquidacao, the fourth column bound for liquidacaoTable.
        liquidacaoTable.getColumnModel().getColumn(3).setCellRenderer(new CashCellRenderer());
        // Index 4 is valorPagamento, the fifth column bound for pagamentoTable.
        pagamentoTable.getColumnModel().getColumn(4).setCellRenderer(new CashCellRenderer());
    }

    private void coluna(JTableBinding jTableBinding, String propriedade, String nome, Class<?> classe) {
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create(propriedade));
        columnBinding.setColumnName(nome);
        columnBinding.setColumnClass(classe);
        columnBinding.setEditable(false);
    }

    /** Liga o campo à propriedade do resto selecionado; o campo só fica habilitado com um resto selecionado. */
    private void ligar(String propriedade, JTextField campo, Converter conversor) {
        // READ_WRITE: edits in the field are written straight into the selected RestoInscrito and
        // reach the database only when Salvar is used.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, masterTable,
                ELProperty.create("${selectedElement." + propriedade + "}"), campo, BeanProperty.create("text"));
        if (conversor != null) {
            binding.setConverter(conversor);
        }
        bindingGroup.addBinding(binding);
        habilitar(masterTable, "${selectedElement != null}", campo);
    }

    private void habilitar(JTable tabela, String condicao, JComponent componente) {
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, tabela, ELProperty.create(condicao),
                componente, BeanProperty.create("enabled"));
        // With nothing selected, paths such as selectedElement.idRestosInscritos cannot be read.
        // The component then gets false, so it stays disabled instead of keeping its last state.
        binding.setSourceUnreadableValue(false);
        bindingGroup.addBinding(binding);
    }

    private static <T> T selecionado(JTable tabela, List<T> lista) {
        int linha = tabela.getSelectedRow();
        // The selected view row is converted to the model index because the list is indexed in
        // model order. A sorted table would otherwise return the wrong entity. No selection gives
        // null.
        return linha < 0 ? null : lista.get(tabela.convertRowIndexToModel(linha));
    }

    /** Lê de novo do banco as liquidações e os itens de pagamento do resto selecionado e o total liquidado no ano. */
    private void listarDetalhes() {
        // Clearing first means that with no selection, or with a resto not yet saved (null id),
        // the detail tables end up empty. The single space keeps the label's height.
        listLiquidacao.clear();
        listItem.clear();
        jLbTotalLiquidado.setText(" ");
        RestoInscrito resto = selecionado(masterTable, listResto);
        if (resto == null || resto.getIdRestosInscritos() == null) {
            return;
        }
        // The id is an int, so the JPQL below receives only digits.
        int id = resto.getIdRestosInscritos();
        EntityManager em = controllerLiquidacao.getEntityManager();
        listLiquidacao.addAll(controllerLiquidacao.atualizarLista(em.createQuery(
                "select l from LiquidacaoRestos l where l.restoInscrito.idRestosInscritos = " + id + " order by l.numeroLiquidacao")));
        // The payment is fetched with each item because the table shows
        // pagamentoResto.numeroParcela and pagamentoResto.dataPagamento. The left join keeps items
        // that have no tipoPagamento. Rows are ordered by installment, then by sequence number.
        listItem.addAll(em.createQuery("select i from ItemPagamentoResto i join fetch i.pagamentoResto p left join fetch i.tipoPagamento"
                + " where p.restoInscrito.idRestosInscritos = " + id + " order by p.numeroParcela, i.numeroSequencialPagamento").getResultList());
        // The total covers only liquidations in anoAtual, cast to short for UtilsSagres.
        jLbTotalLiquidado.setText("Total liquidado em " + anoAtual + ": R$ "
                + converterValor.convertForward(UtilsSagres.getTotalRestoInscritoLiquidado(em, id, (short) anoAtual)));
    }

    /** As janelas de dados avisam aqui quando fecham: os detalhes são lidos de novo. */
    @Override
    public void getDado(Object dado) {
        // The argument is ignored; any close of a data window triggers a fresh read.
        listarDetalhes();
    }

    private void abrirLiquidacao(LiquidacaoRestos liquidacao) {
        // The currently selected resto is passed in. A null liquidacao opens the window for a new
        // one.
        CadDadosLiquidacaoResto dados = new CadDadosLiquidacaoResto(liquidacao, selecionado(masterTable, listResto), getJFrame(), getJFrame(), true);
        dados.setObserverListener(this);
        dados.setTitle("Dados da Liquidação de Resto - Sagres 2024");
        dados.setVisible(true);
    }

    private void abrirPagamento(ItemPagamentoResto item) {
        // The currently selected resto is passed in. A null item opens the window for a new
        // payment.
        CadDadosPagamentoResto dados = new CadDadosPagamentoResto(item, selecionado(masterTable, listResto), getJFrame(), getJFrame(), true);
        dados.setObserverListener(this);
        dados.setTitle("Dados do Pagamento de Resto - Sagres 2024");
        dados.setVisible(true);
    }

    /** Pergunta e, com a confirmação, executa a exclusão de um detalhe (que grava a transação). */
    private void removerDetalhe(String pergunta, Callable<?> exclusao) {
        // Any answer other than Yes, including closing the dialog, leaves everything unchanged.
        if (UtilsSagres.perguntar(this, pergunta, "Confirmação de exclusão") != JOptionPane.YES_OPTION) {
            return;
        }
        try {
            exclusao.call();
            jTFMensagem.setText("Transação concluída com sucesso.");
        } catch (Exception e) {
            log.error(getClass().getName() + " - removerDetalhe", e);
            mail.logSistema(getClass().getName() + " - removerDetalhe", e);
            jTFMensagem.setText("Não foi possível efetivar operação.");
        }
        // Runs whether the deletion succeeded or failed, so the tables are read again from the
        // detail EntityManager.
        listarDetalhes();
    }

    private void jBtNovoActionPerformed(ActionEvent evt) {
        novoRegistro(new RestoInscrito(), listResto, masterTable);
    }

    private void jBtSalvarActionPerformed(ActionEvent evt) {
        salvarRegistro(queryResto, listResto, masterTable);
    }

    private void jBtRemoverActionPerformed(ActionEvent evt) {
        // The guard uses the detail lists that listarDetalhes loaded when this resto was selected.
        // A resto with any liquidation or payment item cannot be removed.
        if (!listLiquidacao.isEmpty() || !listItem.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Atenção! Este resto inscrito possui liquidações ou pagamentos e não pode ser removido.",
                    "Remoção não permitida...", JOptionPane.ERROR_MESSAGE);
            return;
        }
        removerRegistro(listResto, masterTable);
    }

    private void jBtAtualizarActionPerformed(ActionEvent evt) {
        atualizarRegistros(queryResto, listResto);
    }

    private void jBtNovaLiquidacaoActionPerformed(ActionEvent evt) {
        abrirLiquidacao(null);
    }

    private void jBtAlterarLiquidacaoActionPerformed(ActionEvent evt) {
        abrirLiquidacao(selecionado(liquidacaoTable, listLiquidacao));
    }

    private void jBtRemoverLiquidacaoActionPerformed(ActionEvent evt) {
        LiquidacaoRestos liquidacao = selecionado(liquidacaoTable, listLiquidacao);
        // The Remove button is enabled only while a liquidation row is selected, so liquidacao is
        // expected to be non-null here.
        removerDetalhe("Confirma a exclusão da liquidação " + liquidacao.getNumeroLiquidacao() + "?", () -> {
            // Removal and commit both go through the EntityManager shared with controllerItem.
            controllerLiquidacao.setEntidade(liquidacao);
            controllerLiquidacao.remover();
            controllerLiquidacao.salvar();
            return null;
        });
    }

    private void jBtNovoPagamentoActionPerformed(ActionEvent evt) {
        abrirPagamento(null);
    }

    private void jBtAlterarPagamentoActionPerformed(ActionEvent evt) {
        abrirPagamento(selecionado(pagamentoTable, listItem));
    }

    /** Exclui o item selecionado e, se era o último item do pagamento, também o pagamento. */
    private void jBtRemoverPagamentoActionPerformed(ActionEvent evt) {
        ItemPagamentoResto item = selecionado(pagamentoTable, listItem);
        // The Remove Item button is enabled only while an item row is selected, so item is
        // expected to be non-null here.
        removerDetalhe("Confirma a exclusão do item " + item.getNumeroSequencialPagamento() + " da parcela "
                + item.getPagamentoResto().getNumeroParcela() + "?", () -> {
            controllerItem.setItemPagamentoResto(item);
            controllerItem.remover();
            // Checks the in-memory list of the selected resto for another item of the same
            // payment. The item being removed is still in listItem at this point, hence the i !=
            // item test. Comparing by == works because every item comes from the one query in the
            // shared EntityManager, which returns a single instance per payment.
            if (listItem.stream().noneMatch(i -> i != item && i.getPagamentoResto() == item.getPagamentoResto())) {
                // The payment is removed through the same EntityManager that loaded it, so the
                // item and its payment are committed together by salvarTransacao.
                controllerItem.getEntityManager().remove(item.getPagamentoResto());
            }
            controllerItem.salvarTransacao();
            return null;
        });
    }

    private void jBtFecharActionPerformed(ActionEvent evt) {
        // The panel closes only when cancelarOperacao returns true.
        if (cancelarOperacao()) {
            dispose();
        }
    }

    @Override
    protected void janelaFechada() {
        // Only the detail EntityManager is rolled back and closed here. Anything not yet committed
        // there is discarded, and the context of controller is left untouched.
        EntityManager em = controllerItem.getEntityManager();
        if (em.isOpen()) {
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    public JFrame getJFrame() {
        return super.getJFramePai();
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton jBtAlterarLiquidacao;
    private JButton jBtAlterarPagamento;
    private JButton jBtAtualizar;
    private JButton jBtFechar;
    private JButton jBtNovaLiquidacao;
    private JButton jBtNovo;
    private JButton jBtNovoPagamento;
    private JButton jBtRemover;
    private JButton jBtRemoverLiquidacao;
    private JButton jBtRemoverPagamento;
    private JButton jBtSalvar;
    private JLabel jLbTotalLiquidado;
    private JPanel jPanelDados;
    private JPanel jPanelLiquidacoes;
    private JPanel jPanelPagamentos;
    private JPanel jPanelRestos;
    private JTextField jTFAcao;
    private JTextField jTFAno;
    private JTextField jTFClassificacao;
    private JTextField jTFFuncao;
    private JTextField jTFMensagem;
    private JTextField jTFNumeroEmpenho;
    private JTextField jTFPrograma;
    private JTextField jTFSubfuncao;
    private JTextField jTFUnidadeOrcamentaria;
    private JTextField jTFValor;
    private JScrollPane liquidacaoScrollPane;
    private JTable liquidacaoTable;
    private JScrollPane masterScrollPane;
    private JTable masterTable;
    private JScrollPane pagamentoScrollPane;
    private JTable pagamentoTable;
    // End of variables declaration//GEN-END:variables
    private List<RestoInscrito> listResto;
    private List<LiquidacaoRestos> listLiquidacao;
    private List<ItemPagamentoResto> listItem;
    private Query queryResto;
    private BindingGroup bindingGroup;
}
