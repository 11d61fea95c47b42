/*
 * Tests unpaid-commitment records (restos inscritos) opened from the Restos a Pagar menu, with
 * their liquidations and payment items entered in separate data windows that open from buttons on
 * the main screen. A bank account is written once for the class so the payment window's account
 * combo has an entry, and it is deleted after all tests. The records each test creates are deleted
 * after it, dependents first. clique wraps a button click as a Runnable, so abrir can open a
 * window from it and mensagem can return the text of a refused save. One test covers the normal
 * flow and the block on removing a record that has movements; the other covers item validations
 * and the competência lock.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import static br.gov.pi.tce.sagres.TesteSagres.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.entity.v2024.*;
import br.gov.pi.tce.sagres.gui.Principal;

import java.awt.Window;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.persistence.EntityManager;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Restos inscritos pelo menu Restos a Pagar, com liquidação e pagamento pelas janelas de dados. */
public class CadRestoInscritoTest {

    /**
     * Calendar months count from zero, so (2024, 2, 10) is 10 March 2024.
     */
    private static final Date DATA = new GregorianCalendar(2024, 2, 10).getTime();

    /** A conta bancária dos itens de pagamento. */
    @BeforeClass
    public static void gravarConta() throws Exception {
        // Logs in before Principal.unidadeGestora and the factory are used.
        entrar();
        executar(em -> {
            UnidadeGestora ug = em.find(UnidadeGestora.class, Principal.unidadeGestora.getIdUnidadeGestora());
            CadastroConta conta = new CadastroConta();
            conta.setUnidadeGestora(ug);
            conta.setAnoReferencia(ug.getAnoReferencia());
            conta.setMesReferencia(ug.getMesReferencia());
            conta.setCodigoBanco(em.find(CodigoBanco.class, 1));
            conta.setNumeroAgencia("0123");
            conta.setNumeroConta("11111-1");
            conta.setDescricao("Movimento");
            conta.setTipoContaBancaria(em.find(TipoContaBancaria.class, (short) 1));
            // setMaxResults(1) with getSingleResult takes one administrative unit; it throws if
            // there is none.
            conta.setUnidadeGestoraAdm((UnidadeGestoraAdm) em.createQuery("from UnidadeGestoraAdm").setMaxResults(1).getSingleResult());
            em.persist(conta);
        });
    }

    /**
     * Runs acao inside one transaction and commits it; used both for setup and for changing data
     * behind the screen.
     */
    private static void executar(java.util.function.Consumer<EntityManager> acao) {
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        acao.accept(em);
        em.getTransaction().commit();
        em.close();
    }

    @After
    public void apagarRestos() {
        // Deletes dependent records, the items first, before the restos they belong to.
        for (String entidade : Arrays.asList("ItemPagamentoResto", "PagamentoResto", "LiquidacaoRestos", "RestoInscrito")) {
            apagar(entidade);
        }
    }

    @AfterClass
    public static void apagarConta() {
        apagar("CadastroConta");
    }

    private static Runnable clique(Object tela, String botao) {
        return () -> ((AbstractButton) campo(tela, botao)).doClick();
    }

    private static CadRestoInscrito abrirRestos() throws Exception {
        return abrirTela("jMIRestoAPagar", "Cadastro de Empenhos de Restos Inscritos");
    }

    private static void salvarResto(CadRestoInscrito tela, String numero, String valor) throws Exception {
        clicar(tela, "jBtNovo");
        // All nine fields are typed; ano is typed as 2023 and, as a later assertion shows, stored
        // as a short.
        String[][] campos = {{"jTFNumeroEmpenho", numero}, {"jTFAno", "2023"}, {"jTFUnidadeOrcamentaria", "0200100001"},
            {"jTFFuncao", "04"}, {"jTFSubfuncao", "122"}, {"jTFPrograma", "0001"}, {"jTFAcao", "200001"},
            {"jTFClassificacao", "339030"}, {"jTFValor", valor}};
        for (String[] c : campos) {
            digitar(tela, c[0], c[1]);
        }
        clicar(tela, "jBtSalvar");
    }

    /** Novo item (no pagamento da janela, ou em um pagamento novo, parcela 1) pago em espécie. */
    private static void preencherItem(Window dados, String sequencial, String valor) throws Exception {
        // Every field except sequencial and valor is the same on each call, so two items differ
        // only in those two.
        clicar(dados, "jBtNovo");
        digitar(dados, "jTFParcela", "1");
        edt(() -> ((JXDatePicker) campo(dados, "jDPDataPagamento")).setDate(DATA));
        digitar(dados, "jTFSequencial", sequencial);
        digitar(dados, "jTFValor", valor);
        escolher(dados, "jCBConta", 0);
        escolher(dados, "jCBTipoPagamento", 3);
        escolher(dados, "jCBRelacionamentoFonteRecurso", 0);
        escolher(dados, "jCBPeriodoExercicio", 0);
    }

    @Test
    public void salvaRestosAlteraRemoveELiquidaEPagaUmResto() throws Exception {
        CadRestoInscrito tela = abrirRestos();
        salvarResto(tela, "0000001", "1.000,00");
        salvarResto(tela, "0000002", "500,00");
        JTable restos = campo(tela, "masterTable");
        // Table cells are read on the event thread through edt, which returns them.
        assertEquals(Arrays.asList("0000001", "0000002"), edt(() -> Arrays.asList(restos.getValueAt(0, 0), restos.getValueAt(1, 0))));
        selecionarLinha(tela, 0);
        digitar(tela, "jTFValor", "1.200,00");
        clicar(tela, "jBtSalvar");
        selecionarLinha(tela, 1);
        clicar(tela, "jBtRemover");
        clicar(tela, "jBtSalvar");
        // Record 0000001 now holds 1200.00 and the other was removed, so exactly one record
        // remains.
        assertEquals(Arrays.asList("0000001", (short) 2023, "0200100001", "04", "122", "0001", "200001", "339030", new BigDecimal("1200.00")),
                Arrays.asList((Object[]) consulta("select r.numeroEmpenho, r.ano, r.unidadeOrcamentaria, r.numeroFuncao, r.numeroSubfuncao,"
                        + " r.numeroPrograma, r.numeroAcao, r.classificacao, r.valorEmpenho from RestoInscrito r").get(0)));
        assertEquals(1, consulta("select r from RestoInscrito r").size());

        selecionarLinha(tela, 0);
        // The resto is selected first, so the liquidation window opened by the click belongs to
        // it.
        Window liquidacao = abrir(clique(tela, "jBtNovaLiquidacao"), "Dados da Liquidação de Resto");
        clicar(liquidacao, "jBtNovo");
        digitar(liquidacao, "jTFNumLiquidacao", "1");
        digitar(liquidacao, "jTFValorLiquidacao", "400,00");
        edt(() -> ((JXDatePicker) campo(liquidacao, "jDPDataLiquidacao")).setDate(DATA));
        escolher(liquidacao, "jCBRelacionamentoFonteRecurso", 0);
        escolher(liquidacao, "jCBPeriodoExercicio", 0);
        digitar(liquidacao, "jTFHistorico", "Entrega do material");
        clicar(liquidacao, "jBtSalvar");
        clicar(liquidacao, "jBtFechar");
        assertEquals(Collections.singletonList(new BigDecimal("400.00")), consulta("select l.valorLiquidacao from LiquidacaoRestos l"));
        assertEquals(1, ((JTable) campo(tela, "liquidacaoTable")).getRowCount());
        // The label totals the year's liquidations, here only 400,00.
        assertEquals("Total liquidado em 2024: R$ 400,00", ((JLabel) campo(tela, "jLbTotalLiquidado")).getText());

        Window pagamento = abrir(clique(tela, "jBtNovoPagamento"), "Dados do Pagamento de Resto");
        preencherItem(pagamento, "0000001", "300,00");
        clicar(pagamento, "jBtSalvar");
        preencherItem(pagamento, "0000001", "100,00");
        // A second item with sequencial 0000001 in the same payment is refused; the expected
        // message starts with a newline.
        assertEquals("\nAtenção! Já existe um item de pagamento para o pagamento selecionado com este mesmo número sequencial.",
                mensagem(clique(pagamento, "jBtSalvar")));
        // Only the sequencial changes; the other filled fields are kept, and this save succeeds.
        digitar(pagamento, "jTFSequencial", "0000002");
        clicar(pagamento, "jBtSalvar");
        clicar(pagamento, "jBtFechar");
        // Both items, 300,00 and 100,00, belong to one payment.
        assertEquals(Collections.singletonList(1L), consulta("select count(p) from PagamentoResto p"));
        assertEquals(Arrays.asList(new BigDecimal("300.00"), new BigDecimal("100.00")),
                consulta("select i.valorPagamento from ItemPagamentoResto i order by i.numeroSequencialPagamento"));
        // The main screen's payment table lists both items.
        assertEquals(2, ((JTable) campo(tela, "pagamentoTable")).getRowCount());

        // Removal is refused because the record has a liquidation and payments, and the record
        // stays stored.
        assertEquals("Atenção! Este resto inscrito possui liquidações ou pagamentos e não pode ser removido.", mensagem(clique(tela, "jBtRemover")));
        assertEquals(1, consulta("select r from RestoInscrito r").size());
        fechar(tela);
    }

    @Test
    public void itemDePagamentoRecusaTipoVazioValorZeroDadosDoTipoPixLongoEForaDaCompetencia() throws Exception {
        CadRestoInscrito tela = abrirRestos();
        salvarResto(tela, "0000009", "1.000,00");
        selecionarLinha(tela, 0);
        Window pagamento = abrir(clique(tela, "jBtNovoPagamento"), "Dados do Pagamento de Resto");
        preencherItem(pagamento, "0000001", "0,00");
        // Index -1 clears the selection and leaves the type empty; with the type empty, the
        // expected text has only the type message, even though the value is 0,00.
        escolher(pagamento, "jCBTipoPagamento", -1);
        assertEquals("O tipo de pagamento deve ser informado.\n", mensagem(clique(pagamento, "jBtSalvar")));
        escolher(pagamento, "jCBTipoPagamento", 1);
        // With type index 1 the message asks for a cheque number and also reports the zero value,
        // naming the empenho, parcel and sequencial.
        assertEquals("\nO Nº do cheque emitido é obrigatório para este tipo de pagamento (Empenho 0000009, Parcela: 1 e Sequencial: 0000001)."
                + "\nO valor do item de pagamento deve ser maior que zero.", mensagem(clique(pagamento, "jBtSalvar")));
        digitar(pagamento, "jTFValor", "10,00");
        escolher(pagamento, "jCBTipoPagamento", 4);
        // 78 characters, one past the 77 limit, produce two messages about that same limit.
        digitar(pagamento, "jTFPix", String.join("", Collections.nCopies(78, "x")));
        assertEquals("\nO Nº do PIX deve conter no máximo 77 caracteres.\nO número do pix deve ter no máximo 77 caracteres.\n",
                mensagem(clique(pagamento, "jBtSalvar")));
        // None of the refused saves stored an item.
        assertTrue(consulta("select i from ItemPagamentoResto i").isEmpty());
        digitar(pagamento, "jTFPix", "pagamentos@serrita.pi.gov.br");
        clicar(pagamento, "jBtSalvar");
        clicar(pagamento, "jBtFechar");

        // Sets every item's month to 2 directly in the database; the later message shows the
        // screen then treats the item as outside the current competência.
        executar(em -> em.createQuery("update ItemPagamentoResto i set i.mesReferencia = 2").executeUpdate());
        edt(() -> ((JTable) campo(tela, "pagamentoTable")).setRowSelectionInterval(0, 0));
        // The selected item opens for change in a window with the same title.
        Window alterar = abrir(clique(tela, "jBtAlterarPagamento"), "Dados do Pagamento de Resto");
        digitar(alterar, "jTFValor", "20,00");
        assertEquals("\nNão é permitido alterar um registro fora da competência atual.", mensagem(clique(alterar, "jBtSalvar")));
        clicar(alterar, "jBtFechar");
        // The refused change leaves the stored value at 10.00.
        assertEquals(Collections.singletonList(new BigDecimal("10.00")), consulta("select i.valorPagamento from ItemPagamentoResto i"));
        fechar(tela);
    }
}
