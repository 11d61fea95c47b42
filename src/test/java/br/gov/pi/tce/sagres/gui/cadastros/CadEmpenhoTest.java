/*
 * Writes, once for the class, a fornecedor and a dotação classified 339030 worth 10.000,00
 * together with its orçamento chain. It then drives the CadEmpenho screen and its empenho and
 * liquidação windows to save, edit, refuse and remove records, and reads the despesa reports.
 * Helpers run Swing work through edt, fire focus-lost to make the windows look up typed codes,
 * pick combo items by text prefix, and answer JOptionPane prompts by polling the open windows. The
 * static dotacao and fornecedor carry the ids gravarEmpenhoLiquidado reloads, so gravarDotacao
 * must run first. @After clears empenhos, liquidações and estornos after each test; @AfterClass
 * removes the dotação chain and the fornecedor.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import static br.gov.pi.tce.sagres.TesteSagres.*;
import static br.gov.pi.tce.sagres.gui.reports.RelGeralTest.texto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.entity.v2024.*;
import br.gov.pi.tce.sagres.gui.Principal;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.persistence.EntityManager;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Empenhos e liquidações pelas janelas CadDadosEmpenho e CadDadosLiquidacao, sobre uma dotação gravada aqui. */
public class CadEmpenhoTest {

    /**
     * GregorianCalendar counts months from zero, so 2 is the third month. Every empenho,
     * liquidação and estorno written here uses this date.
     */
    private static final Date DATA = new GregorianCalendar(2024, 2, 10).getTime();
    private static Dotacao dotacao;
    private static Fornecedor fornecedor;

    @BeforeClass
    public static void gravarDotacao() throws Exception {
        entrar();
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        fornecedor = new Fornecedor();
        fornecedor.setCpfCnpj("11444777000161");
        fornecedor.setNome("Papelaria Central");
        // The code tables are read by fixed ids; em.find returns null when such a row is missing.
        fornecedor.setCodigoUF(em.find(CodigoUF.class, 1));
        Orcamento orcamento = new Orcamento();
        orcamento.setAno((short) 2024);
        orcamento.setNumeroLei("10/2023");
        orcamento.setDataLei(DATA);
        UnidadeOrcamentaria uo = new UnidadeOrcamentaria();
        uo.setNumeroUnidadeOrcamentaria("0200100001");
        uo.setDescricao("Secretaria de Administração");
        uo.setUnidadeGestoraAdm((UnidadeGestoraAdm) em.createQuery("from UnidadeGestoraAdm").setMaxResults(1).getSingleResult());
        Programa programa = new Programa();
        programa.setNumeroPrograma("0001");
        programa.setDescricao("Gestão Administrativa");
        Acao acao = new Acao();
        acao.setNumero("200001");
        acao.setDescricao("Manutenção da Secretaria");
        acao.setTipoAcao(em.find(TipoAcao.class, (short) 2));
        dotacao = new Dotacao();
        dotacao.setAno((short) 2024);
        dotacao.setOrcamento(orcamento);
        dotacao.setUnidadeOrcamentaria(uo);
        dotacao.setCodigoFuncao(em.find(CodigoFuncao.class, 2));
        dotacao.setCodigoSubfuncao(em.find(CodigoSubFuncao.class, 2));
        dotacao.setPrograma(programa);
        dotacao.setAcao(acao);
        dotacao.setCodigoTipoAcao(acao.getTipoAcao());
        dotacao.setPeriodoFonteRecurso(em.find(PeriodoFonteRecurso.class, (short) 1));
        // Ordering by numero and numeroDetalhamento makes the fixture always take the lowest fonte
        // instead of an arbitrary row.
        dotacao.setTipoFonteRecurso((TipoFonteRecurso) em.createQuery("from TipoFonteRecurso t order by t.numero, t.numeroDetalhamento")
                .setMaxResults(1).getSingleResult());
        dotacao.setCodigoCategoriaEconomica(em.find(CodigoCategoriaEconomica.class, 1));
        dotacao.setCodigoNaturezaDespesa(em.find(CodigoNaturezaDespesa.class, 3));
        dotacao.setModalidadeDespesa(em.find(CodigoModalidadeDespesa.class, 5));
        dotacao.setCodigoElementoDespesa(em.find(CodigoElementoDespesa.class, 2));
        // preencherEmpenho must reach exactly these values: UO 0200100001, programa 0001, ação
        // 200001 and classification 339030.
        dotacao.setClassificacao("339030");
        // Saldo arithmetic in the tests starts here. After the 1.000,00 empenho from
        // gravarEmpenhoLiquidado, 9.500,00 more would total 10.500,00 and is refused, while
        // 3.000,00 (total 4.000,00) is accepted.
        dotacao.setValorOrcado(new BigDecimal("10000.00"));
        dotacao.setValorAtualizado(new BigDecimal("10000.00"));
        dotacao.setValorUtilizado(BigDecimal.ZERO);
        // gravar commits and closes em, so nothing may use this EntityManager afterwards.
        gravar(em, fornecedor, orcamento, uo, programa, acao, dotacao);
    }

    /** Grava os registros na UG e na competência atuais. */
    private static void gravar(EntityManager em, Object... registros) throws Exception {
        // The UG is loaded in this EntityManager, so each record references a managed instance.
        UnidadeGestora ug = em.find(UnidadeGestora.class, Principal.unidadeGestora.getIdUnidadeGestora());
        for (Object r : registros) {
            // Through reflection, each record must have setUnidadeGestora, setAnoReferencia and
            // setMesReferencia with exactly these parameter types; otherwise NoSuchMethodException
            // propagates and nothing is committed.
            r.getClass().getMethod("setUnidadeGestora", UnidadeGestora.class).invoke(r, ug);
            r.getClass().getMethod("setAnoReferencia", Short.class).invoke(r, ug.getAnoReferencia());
            r.getClass().getMethod("setMesReferencia", Short.class).invoke(r, ug.getMesReferencia());
            em.persist(r);
        }
        // The caller must have begun the transaction. This commit covers every record passed in.
        em.getTransaction().commit();
        em.close();
    }

    /** Empenho 0000001 de R$ 1.000,00 com a liquidação 1 de R$ 900,00. */
    static void gravarEmpenhoLiquidado() throws Exception {
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        // The dotação is reloaded by id in this EntityManager, because the static one belongs to
        // an EntityManager already closed.
        Dotacao d = em.find(Dotacao.class, dotacao.getIdDotacao());
        Empenho empenho = new Empenho();
        empenho.setAno((short) 2024);
        empenho.setNumeroEmpenho("0000001");
        empenho.setDotacao(d);
        empenho.setDataEmpenho(DATA);
        empenho.setValorEmpenho(new BigDecimal("1000.00"));
        empenho.setHistorico("Material de expediente");
        empenho.setFornecedor(em.find(Fornecedor.class, fornecedor.getIdFornecedor()));
        empenho.setTipoEmpenho(em.find(TipoEmpenho.class, (short) 1));
        empenho.setTipoFonteRecurso(d.getTipoFonteRecurso());
        empenho.setPeriodoFonteRecurso(d.getPeriodoFonteRecurso());
        empenho.setCodigoElementoDespesaEmpenho(d.getCodigoElementoDespesa());
        Liquidacao liquidacao = new Liquidacao();
        liquidacao.setEmpenho(empenho);
        // Liquidação 900,00 of a 1.000,00 empenho leaves a saldo of 100,00. So a new liquidação of
        // 200,00 is refused, and one of 100,00 passes the saldo check.
        liquidacao.setNumeroLiquidacao(1);
        liquidacao.setDataLiquidacao(DATA);
        liquidacao.setValorLiquidacao(new BigDecimal("900.00"));
        liquidacao.setHistorico("Primeira entrega");
        liquidacao.setTipoFonteRecurso(d.getTipoFonteRecurso());
        liquidacao.setPeriodoFonteRecurso(d.getPeriodoFonteRecurso());
        gravar(em, empenho, liquidacao);
    }

    @After
    public void apagarEmpenhos() {
        // Estornos and liquidações reference the empenho through setEmpenho, so they are deleted
        // before Empenho.
        apagar("PagamentoEstorno");
        apagar("LiquidacaoEstorno");
        apagar("Liquidacao");
        apagar("Empenho");
    }

    @AfterClass
    public static void apagarDotacao() {
        for (String entidade : Arrays.asList("AtualizacaoOrcamentaria", "NormaAtualizacao", "Dotacao", "Acao", "Programa", "UnidadeOrcamentaria", "Orcamento", "Fornecedor")) {
            apagar(entidade);
        }
    }

    /**
     * Only builds the click; callers decide where it runs, whether through mensagem, abrir or
     * invokeLater.
     */
    static Runnable clique(Object tela, String botao) {
        return () -> ((AbstractButton) campo(tela, botao)).doClick();
    }

    /** Escreve no campo e sai dele (a janela busca então a descrição do código). */
    private static void sair(Object tela, String campo, String texto) throws Exception {
        edt(saida(tela, campo, texto));
    }

    /**
     * The text is set and each registered FocusListener gets focusLost directly, with no real
     * focus change. Returning a Runnable lets mensagem capture a dialog raised by that validation.
     */
    private static Runnable saida(Object tela, String campo, String texto) {
        return () -> {
            JTextComponent c = campo(tela, campo);
            c.setText(texto);
            for (FocusListener l : c.getFocusListeners()) {
                l.focusLost(new FocusEvent(c, FocusEvent.FOCUS_LOST));
            }
        };
    }

    /** Escolhe o primeiro item cujo texto começa com o início dado. */
    static void escolher(Object tela, String combo, String inicio) throws Exception {
        // Steps from index 0 until an item's text starts with inicio. An empty inicio matches the
        // first item, which is how jCBRelacionamentoFonteRecurso gets its first entry.
        edt(() -> {
            JComboBox c = campo(tela, combo);
            int i = 0;
            while (!String.valueOf(c.getItemAt(i)).startsWith(inicio)) {
                i++;
            }
            c.setSelectedIndex(i);
        });
    }

    /** Clica e responde à pergunta (JOptionPane) do clique; devolve o texto da pergunta. */
    static String responder(Object tela, String botao, Object resposta) throws Exception {
        // The click is queued with invokeLater, so this thread is not held while the modal dialog
        // the click opens waits for an answer.
        javax.swing.SwingUtilities.invokeLater(clique(tela, botao));
        // Polls up to 300 times at 100 ms intervals, about 30 seconds, before failing.
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                JOptionPane painel = w.isShowing() ? procura(w, JOptionPane.class) : null;
                if (painel != null) {
                    // Setting the pane's value answers and closes the dialog. The answer must be
                    // what the dialog compares against: a label such as "Sim" or
                    // JOptionPane.YES_OPTION.
                    edt(() -> painel.setValue(resposta));
                    // An empty task is queued on the event thread behind the events setValue
                    // posted.
                    edt(() -> {
                    });
                    return String.valueOf(painel.getMessage());
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("Nenhuma pergunta foi exibida");
    }

    /**
     * Codes are entered with sair, so each field's focus-lost lookup runs; the combos are picked
     * by text prefix matching the fixture's fornecedor CNPJ and element 30.
     */
    private static void preencherEmpenho(Window dados, String numero, String valor) throws Exception {
        clicar(dados, "jBtNovo");
        digitar(dados, "jTFNumEmpenho", numero);
        escolher(dados, "jCBTipoEmpenho", "Ordinário");
        sair(dados, "jTFUO", "0200100001");
        sair(dados, "jTFFuncao", "4");
        sair(dados, "jTFSubFuncao", "122");
        sair(dados, "jTFPrograma", "0001");
        escolher(dados, "jCBTipoAcao", "Atividade");
        sair(dados, "jTFAcao", "200001");
        escolher(dados, "jCBDespesa", "339030");
        digitar(dados, "jTFValor", valor);
        edt(() -> ((JXDatePicker) campo(dados, "jDPDataEmpenho")).setDate(DATA));
        escolher(dados, "jCBFornecedor", "11444777000161");
        escolher(dados, "jCBCodigoElementoDespesaEmpenho", "30");
        escolher(dados, "jCBPeriodoExercicio", "Recursos do exercício corrente");
        escolher(dados, "jCBRelacionamentoFonteRecurso", "");
        sair(dados, "jTAHistorico", "Material de expediente");
    }

    private static void preencherLiquidacao(Window dados, String numero, String valor) throws Exception {
        clicar(dados, "jBtNovo");
        digitar(dados, "jTFNumLiquidacao", numero);
        digitar(dados, "jTFValorLiquidacao", valor);
        edt(() -> ((JXDatePicker) campo(dados, "jDPDataLiquidacao")).setDate(DATA));
        escolher(dados, "jCBTipoDocFiscal", "Nota Fiscal");
        escolher(dados, "jCBPeriodoExercicio", "Recursos do exercício corrente");
        escolher(dados, "jCBRelacionamentoFonteRecurso", "");
        sair(dados, "jTAHistorico", "Entrega do material");
    }

    /**
     * Saved liquidações total 400,00 + 500,00 = 900,00, and 950,00 after the edit, staying within
     * the 1.000,00 empenho.
     */
    @Test
    public void salvaEmpenhoAlteraLiquidaERemove() throws Exception {
        CadEmpenho tela = abrirTela("jMIEmpenho", "Cadastro de Empenho -");
        Window dados = abrir(clique(tela, "jBtNovo"), "Dados do Empenho");
        preencherEmpenho(dados, "0000001", "1.000,00");
        clicar(dados, "jBtSalvar");
        clicar(dados, "jBtFechar");
        // A multi-column query returns one Object[] per row; the cast makes asList list that row's
        // columns.
        assertEquals(Arrays.asList("0000001", new BigDecimal("1000.00"), "339030"), Arrays.asList((Object[]) consulta(
                "select e.numeroEmpenho, e.valorEmpenho, e.dotacao.classificacao from Empenho e").get(0)));
        JTable empenhos = campo(tela, "masterTable");
        assertEquals("0000001", edt(() -> empenhos.getValueAt(0, 0)));

        selecionarLinha(tela, 0);
        dados = abrir(clique(tela, "jBtAlterar"), "Dados do Empenho");
        sair(dados, "jTAHistorico", "Material de expediente e limpeza");
        clicar(dados, "jBtSalvar");
        clicar(dados, "jBtFechar");
        assertEquals("Material de expediente e limpeza", consulta("select e.historico from Empenho e").get(0));

        // jBtNovaLiquidacao works on the empenho row still selected in the master table.
        dados = abrir(clique(tela, "jBtNovaLiquidacao"), "Dados da Liquidação");
        preencherLiquidacao(dados, "1", "400,00");
        clicar(dados, "jBtSalvar");
        preencherLiquidacao(dados, "2", "500,00");
        clicar(dados, "jBtSalvar");
        clicar(dados, "jBtFechar");
        JTable liquidacoes = campo(tela, "liquidacaoTable");
        assertEquals(2, liquidacoes.getRowCount());

        edt(() -> liquidacoes.setRowSelectionInterval(0, 0));
        dados = abrir(clique(tela, "jBtAlterarLiquidacao"), "Dados da Liquidação");
        digitar(dados, "jTFValorLiquidacao", "450,00");
        clicar(dados, "jBtSalvar");
        clicar(dados, "jBtFechar");
        assertEquals(Arrays.asList(new BigDecimal("450.00"), new BigDecimal("500.00")),
                consulta("select l.valorLiquidacao from Liquidacao l order by l.numeroLiquidacao"));

        // Row 0 is selected twice because removing the first liquidação moves the second up to row
        // 0; each removal is confirmed with "Sim".
        for (int i = 0; i < 2; i++) {
            edt(() -> liquidacoes.setRowSelectionInterval(0, 0));
            responder(tela, "jBtRemoverLiquidacao", "Sim");
        }
        assertTrue(consulta("select l from Liquidacao l").isEmpty());
        // The empenho is removed only after its liquidações are gone; with a liquidação left,
        // removal is refused.
        assertEquals("Confirma a exclusão do empenho 0000001?", responder(tela, "jBtRemover", "Sim"));
        assertTrue(consulta("select e from Empenho e").isEmpty());
        assertEquals(0, empenhos.getRowCount());
        fechar(tela);
    }

    /** Os estornos do mês nos relatórios da despesa (os estornos vêm dos arquivos intermediários). */
    @Test
    public void relatoriosDaDespesaContamOsEstornosDoEmpenho() throws Exception {
        gravarEmpenhoLiquidado();
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        Empenho empenho = (Empenho) em.createQuery("from Empenho").getSingleResult();
        // PagamentoEstorno and LiquidacaoEstorno are filled by reflection with the same setters.
        // The two liquidação estornos sum 50,00 + 30,00 = 80,00, the last figure of the Relação de
        // Empenhos total.
        Object[][] estornos = {{new PagamentoEstorno(), "100.00"}, {new LiquidacaoEstorno(), "50.00"}, {new LiquidacaoEstorno(), "30.00"}};
        for (Object[] estorno : estornos) {
            estorno[0].getClass().getMethod("setEmpenho", Empenho.class).invoke(estorno[0], empenho);
            estorno[0].getClass().getMethod("setDataEstorno", Date.class).invoke(estorno[0], DATA);
            estorno[0].getClass().getMethod("setValorEstorno", BigDecimal.class).invoke(estorno[0], new BigDecimal((String) estorno[1]));
        }
        gravar(em, estornos[0][0], estornos[1][0], estornos[2][0]);

        JPanel tela = abrirTela("jMIRelDespesaPagaFonte", "Despesa Paga por Fonte");
        assertTrue(texto(tela), texto(tela).contains("|Paga até o Mês|Paga no Mês|") && texto(tela).contains("|Total|-100,00|-100,00|"));
        fechar(tela);
        tela = abrirTela("jMIRelEmpenhos", "Relação de Empenhos"); // uma linha do empenho, com os dois estornos da liquidação
        assertTrue(texto(tela), texto(tela).contains("|Liquidado|Estorno da Liquidação|")
                && texto(tela).contains("|Total|1.000,00|0,00|0,00|0,00|0,00|100,00|900,00|80,00|"));
        fechar(tela);
        em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        // A native update that moves the reference month of every empenho row; only the fixture's
        // empenho exists at this point.
        em.createNativeQuery("UPDATE TCE.EMPENHO SET DT_MESREFERENCIA = 2").executeUpdate();
        em.getTransaction().commit();
        em.close();
        tela = abrirTela("jMIDemExecucaoDespesa", "Demonstrativo da Execução"); // o empenho, agora de fevereiro, sai do Sem Créditos
        // The expected 9.000,00 equals the 10.000,00 credit less the 1.000,00 empenho.
        assertTrue(texto(tela), texto(tela).contains("|Elemento|Créditos|Sem Créditos|") && texto(tela).contains("|Total|10.000,00|9.000,00|9.000,00|"));
        fechar(tela);
    }

    @Test
    public void empenhoAceitoNoSaldoQueASuplementacaoDaDotacaoAbre() throws Exception {
        CadNormaAtualizacao normas = CadNormaAtualizacaoTest.abrirComNorma();
        CadNormaAtualizacaoTest.novaAtualizacao(normas, 0, "5.000,00"); // suplementação (tipo 1)
        clicar(normas, "jBtSalvarAtualizacao");
        // A 5.000,00 suplementação raises valorAtualizado from 10.000,00 to 15.000,00. The empenho
        // then fails at 15.000,01, one cent over, and passes at 12.000,00.
        assertEquals(new BigDecimal("15000.00"), consulta("select d.valorAtualizado from Dotacao d").get(0));

        CadEmpenho tela = abrirTela("jMIEmpenho", "Cadastro de Empenho -");
        Window dados = abrir(clique(tela, "jBtNovo"), "Dados do Empenho");
        preencherEmpenho(dados, "0000001", "15.000,01");
        assertEquals("O valor do empenho ultrapassa o saldo da dotação.\n", mensagem(clique(dados, "jBtSalvar")));
        digitar(dados, "jTFValor", "12.000,00");
        clicar(dados, "jBtSalvar");
        clicar(dados, "jBtFechar");
        assertEquals(Arrays.asList(new BigDecimal("12000.00")), consulta("select e.valorEmpenho from Empenho e"));
        fechar(tela);

        // The empenho is deleted before the atualização is removed, after which valorAtualizado
        // returns to 10.000,00.
        apagar("Empenho");
        edt(() -> ((JTable) campo(normas, "detailTable")).setRowSelectionInterval(0, 0));
        clicar(normas, "jBtRemoverAtualizacao");
        clicar(normas, "jBtSalvarAtualizacao");
        assertEquals(new BigDecimal("10000.00"), consulta("select d.valorAtualizado from Dotacao d").get(0));
        fechar(normas);
    }

    @Test
    public void empenhoRecusaDotacaoInexistenteProcedimentoSaldoENumeroRepetido() throws Exception {
        gravarEmpenhoLiquidado();
        CadEmpenho tela = abrirTela("jMIEmpenho", "Cadastro de Empenho -");
        Window dados = abrir(clique(tela, "jBtNovo"), "Dados do Empenho");
        preencherEmpenho(dados, "0000001", "9.500,00");
        sair(dados, "jTFPrograma", "0002");
        // With programa 0002, no dotação matches the typed codes, so the search fails before any
        // saldo check.
        assertTrue(mensagem(clique(dados, "jBtSalvar")).startsWith("Não existe dotação com a U.O., a função"));
        sair(dados, "jTFPrograma", "0001");
        escolher(dados, "jCBTipoLicitacao", "6 - Pregão");
        assertEquals("O número do procedimento licitatório é obrigatório para a modalidade de licitação informada.\n",
                mensagem(clique(dados, "jBtSalvar")));
        // o campo (máscara "#####/####") recusa o ano anterior a 1990 e o número incompleto
        assertEquals("Ano do Procedimento Licitatório inválido.", mensagem(saida(dados, "jTFProcedimentoLicitatorio", "00012/1980")));
        assertEquals("Número do Procedimento Licitatório inválido.", mensagem(saida(dados, "jTFProcedimentoLicitatorio", "00012/202")));
        sair(dados, "jTFProcedimentoLicitatorio", "00012/2024");
        // Both rules fire together: 1.000,00 + 9.500,00 exceeds the 10.000,00 saldo, and 0000001
        // repeats the stored empenho.
        assertEquals("O valor do empenho ultrapassa o saldo da dotação.\n"
                + "Já existe um empenho com este número no ano e na unidade orçamentária.\n", mensagem(clique(dados, "jBtSalvar")));
        assertEquals(1, consulta("select e from Empenho e").size());

        digitar(dados, "jTFValor", "3.000,00");
        digitar(dados, "jTFNumEmpenho", "0000002");
        clicar(dados, "jBtSalvar");
        edt(() -> { // depois de salvar, o campo com máscara perde o foco e confirma o texto "00012/2024"
            Component procedimento = campo(dados, "jTFProcedimentoLicitatorio");
            procedimento.dispatchEvent(new FocusEvent(procedimento, FocusEvent.FOCUS_LOST));
        });
        // na mesma janela, outro empenho com procedimento, um sem, e um que repete o número
        preencherEmpenho(dados, "0000003", "1.250,00");
        escolher(dados, "jCBTipoLicitacao", "6 - Pregão");
        sair(dados, "jTFProcedimentoLicitatorio", "00013/2024");
        clicar(dados, "jBtSalvar");
        preencherEmpenho(dados, "0000004", "500,00");
        clicar(dados, "jBtSalvar");
        preencherEmpenho(dados, "0000004", "100,00");
        assertEquals("Já existe um empenho com este número no ano e na unidade orçamentária.\n", mensagem(clique(dados, "jBtSalvar")));
        // Closing asks a question that is answered yes, leaving the refused 0000004 unsaved.
        responder(dados, "jBtFechar", JOptionPane.YES_OPTION);
        // The procedimento is stored without its slash, and the zero-padded string comparison
        // excludes the fixture's 0000001.
        assertEquals(Arrays.asList("0000002 000122024 Pregão", "0000003 000132024 Pregão", "0000004 - -"), consulta("select concat("
                + "e.numeroEmpenho, ' ', coalesce(e.numeroLicitatorioProcedimento, '-'), ' ', coalesce(m.descricao, '-')) from Empenho e"
                + " left join e.tipoModalidadeLicitacao m where e.numeroEmpenho > '0000001' order by e.numeroEmpenho"));
        fechar(tela);
    }

    @Test
    public void liquidacaoRecusaSaldoChaveNFeERepeticaoEOsRegistrosUsadosNaoSaoRemovidos() throws Exception {
        gravarEmpenhoLiquidado();
        CadEmpenho tela = abrirTela("jMIEmpenho", "Cadastro de Empenho -");
        selecionarLinha(tela, 0);
        Window dados = abrir(clique(tela, "jBtNovaLiquidacao"), "Dados da Liquidação");
        preencherLiquidacao(dados, "2", "200,00");
        // 200,00 exceeds the 100,00 left after the 900,00 liquidação.
        assertEquals("O valor liquidado ultrapassa o saldo do empenho.\n", mensagem(clique(dados, "jBtSalvar")));
        digitar(dados, "jTFValorLiquidacao", "100,00");
        sair(dados, "jTFNumeroChaveNFE", "12345");
        assertEquals("A chave de acesso da NF-e informada é inválida.\n", mensagem(clique(dados, "jBtSalvar")));
        sair(dados, "jTFNumeroChaveNFE", "");
        // Number 1 repeats the fixture's liquidação, so the save is refused as a duplicate.
        digitar(dados, "jTFNumLiquidacao", "1");
        assertTrue(mensagem(clique(dados, "jBtSalvar")).startsWith("Atenção! Já existe um registro"));
        responder(dados, "jBtFechar", JOptionPane.YES_OPTION);
        assertEquals(1, consulta("select l from Liquidacao l").size());

        assertEquals("Atenção! Este empenho possui liquidações e não pode ser removido.", mensagem(clique(tela, "jBtRemover")));
        CadFornecedor fornecedores = abrirTela("jMIFornecedores", "Cadastro de Fornecedores");
        // Row 0 is the fixture's fornecedor, the only one stored, and its empenho blocks the
        // removal.
        selecionarLinha(fornecedores, 0);
        assertEquals("Atenção! Este fornecedor possui empenhos e não pode ser removido.", mensagem(clique(fornecedores, "jBtRemover")));
        fechar(fornecedores);
        assertEquals(1, consulta("select e from Empenho e").size());
        assertEquals(1, consulta("select f from Fornecedor f").size());
        fechar(tela);
    }
}
