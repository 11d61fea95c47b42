/*
 * Tests the payment dialog of the empenho screen: a payment for parcel 1 with items of different
 * types, its change and removal, and item validation by payment type. Dotação and accounts are
 * written once per class and a liquidated empenho before each test. Everything is deleted
 * afterwards, so each test starts with one empenho in the first table row and no payments. itens()
 * reads the stored items back with a fresh query.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import static br.gov.pi.tce.sagres.TesteSagres.*;
import static br.gov.pi.tce.sagres.gui.cadastros.CadEmpenhoTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.stream.Collectors;

import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Pagamentos do empenho 0000001 (liquidado, de CadEmpenhoTest) e os seus itens pela janela CadDadosPagamento. */
public class CadDadosPagamentoTest {

    @BeforeClass
    public static void gravarDotacaoEContas() throws Exception {
        gravarDotacao();
        CadSaldoInicialTest.criarContas();
    }

    @Before
    public void gravarEmpenho() throws Exception {
        gravarEmpenhoLiquidado();
    }

    @After
    public void apagarPagamentos() {
        // Items go before payments because each item references its payment through i.pagamento;
        // the list runs from items up to the empenho.
        for (String entidade : Arrays.asList("ItemPagamento", "Pagamento", "Liquidacao", "Empenho")) {
            apagar(entidade);
        }
    }

    @AfterClass
    public static void apagarDotacaoEContas() {
        apagarDotacao();
        apagar("CadastroConta");
    }

    /** Abre um novo pagamento (parcela 1) do empenho da primeira linha. */
    private static Window novoPagamento(CadEmpenho tela) throws Exception {
        selecionarLinha(tela, 0);
        Window dados = abrir(clique(tela, "jBtNovoPagamento"), "Dados do Pagamento");
        digitar(dados, "jTFParcela", "1");
        // The calendar month is zero-based, so 2 is the third month, the same month as the
        // competência 3/2024.
        edt(() -> ((JXDatePicker) campo(dados, "jDPDataPagamento")).setDate(new GregorianCalendar(2024, 2, 20).getTime()));
        return dados;
    }

    private static void novoItem(Window dados, String tipo, String valor) throws Exception {
        clicar(dados, "jBtNovo");
        escolher(dados, "jCBTipoPagamento", tipo);
        // Values are typed with a decimal comma; "300,00" is stored as 300.00, as itens() shows.
        digitar(dados, "jTFValor", valor);
        escolher(dados, "jCBCadastroConta", "1000-1");
        escolher(dados, "jCBPeriodoExercicio", "Recursos do exercício corrente");
        escolher(dados, "jCBRelacionamentoFonteRecurso", "");
    }

    /** "parcela sequencial tipo valor banco" de cada item gravado. */
    private static String itens() {
        // Rows are joined by single spaces in sequential order, so with no items the result is an
        // empty string.
        return consulta("select i.pagamento.numeroParcela, i.numeroSequencialPagamento, i.tipoPagamento.descricao, i.valorPagamento,"
                + " i.numeroBanco from ItemPagamento i order by i.numeroSequencialPagamento").stream()
                .map(r -> Arrays.toString((Object[]) r)).collect(Collectors.joining(" "));
    }

    @Test
    public void salvaPagamentoComDoisItensAlteraERemove() throws Exception {
        CadEmpenho tela = abrirTela("jMIEmpenho", "Cadastro de Empenho -");
        Window dados = novoPagamento(tela);
        novoItem(dados, "Transferência", "300,00");
        digitar(dados, "jTFBanco", "001");
        digitar(dados, "jTFAgencia", "1234");
        digitar(dados, "jTFConta", "56789-0");
        clicar(dados, "jBtSalvar");
        novoItem(dados, "Espécie", "200,00");
        clicar(dados, "jBtSalvar");
        clicar(dados, "jBtFechar");
        // Sequential numbers have seven digits and follow save order; only the transfer item had a
        // bank typed, so the cash item shows null.
        assertEquals("[1, 0000001, Transferência bancária, 300.00, 001] [1, 0000002, Espécie, 200.00, null]", itens());
        JTable pagamentos = campo(tela, "pagamentoTable");
        // Column 0 holds the parcel and column 3 the payment total, 300.00 + 200.00 = 500.00.
        assertEquals(Arrays.asList("1", new BigDecimal("500.00")), edt(() -> Arrays.asList(pagamentos.getValueAt(0, 0), pagamentos.getValueAt(0, 3))));

        edt(() -> pagamentos.setRowSelectionInterval(0, 0));
        Window alterar = abrir(clique(tela, "jBtAlterarPagamento"), "Dados do Pagamento");
        JTable itens = campo(alterar, "itemTable");
        // Row 1 is the cash item, changed to 250,00; row 0, the transfer, is then removed, so the
        // total drops to 250.00.
        edt(() -> itens.setRowSelectionInterval(1, 1));
        digitar(alterar, "jTFValor", "250,00");
        clicar(alterar, "jBtSalvar");
        edt(() -> itens.setRowSelectionInterval(0, 0));
        clicar(alterar, "jBtRemover");
        clicar(alterar, "jBtSalvar");
        clicar(alterar, "jBtFechar");
        assertEquals("[1, 0000002, Espécie, 250.00, null]", itens());
        assertEquals(new BigDecimal("250.00"), edt(() -> pagamentos.getValueAt(0, 3)));

        edt(() -> pagamentos.setRowSelectionInterval(0, 0));
        // The confirmation text is returned and answered "Sim"; the payment and its items are
        // deleted.
        assertEquals("Confirma a exclusão do pagamento da parcela 1 e dos seus itens?", responder(tela, "jBtRemoverPagamento", "Sim"));
        assertTrue(consulta("select p from Pagamento p").isEmpty());
        assertTrue(itens().isEmpty());
        fechar(tela);
    }

    /** Tipo ausente, uma regra de UtilsSagres.validarTiposPagamento por tipo e o valor zero; campo apagado é dado não informado. */
    @Test
    public void itemRecusaDadosQueOTipoPedeOuNaoAceitaEValorZero() throws Exception {
        CadEmpenho tela = abrirTela("jMIEmpenho", "Cadastro de Empenho -");
        Window dados = novoPagamento(tela);
        Runnable salvar = clique(dados, "jBtSalvar");
        // Suffix of the messages for data a type requires; it names the empenho, the parcel and
        // the sequential of the unsaved item.
        String item = " para este tipo de pagamento (Empenho 0000001, Parcela: 1 e Sequencial: 0000001).";
        novoItem(dados, "Cheque", "100,00");
        // Each mensagem call presses save with the form as it stands and returns the dialog's
        // text; the form changes between calls so that each call meets a different rule.
        escolher(dados, "jCBTipoPagamento", -1);
        assertEquals("O tipo de pagamento deve ser informado.", mensagem(salvar));
        escolher(dados, "jCBTipoPagamento", "Cheque");
        assertEquals("O Nº do cheque emitido é obrigatório" + item, mensagem(salvar));
        digitar(dados, "jTFCheque", "123456");
        digitar(dados, "jTFValor", "0,00");
        assertEquals("O valor do item de pagamento deve ser maior que zero.", mensagem(salvar));
        digitar(dados, "jTFValor", "100,00");
        // The cheque is cleared before switching to PIX, leaving the bank code as the only
        // conflict.
        digitar(dados, "jTFCheque", "");
        escolher(dados, "jCBTipoPagamento", "PIX");
        digitar(dados, "jTFPix", "pagamentos@serrita.pi.gov.br");
        digitar(dados, "jTFBanco", "001");
        assertEquals("O Código do banco para crédito em conta (FEBRABAN) não deve ser informado para este tipo de pagamento (PIX).",
                mensagem(salvar));
        digitar(dados, "jTFPix", "");
        // Bank 001 is still filled, so the transfer misses only the agency and the account,
        // reported together on two lines.
        escolher(dados, "jCBTipoPagamento", "Transferência");
        assertEquals("O Código da agência para crédito em conta é obrigatório para este tipo de pagamento (Transferência bancária).\n"
                + "O Nº da conta bancária para crédito é obrigatório para este tipo de pagamento (Transferência bancária).", mensagem(salvar));
        digitar(dados, "jTFBanco", "");
        escolher(dados, "jCBTipoPagamento", "Débito");
        assertEquals("O Nº do doc. de débito automático é obrigatório" + item, mensagem(salvar));
        escolher(dados, "jCBTipoPagamento", "Espécie");
        // A cheque number on a cash item triggers the incompatibility rule.
        digitar(dados, "jTFCheque", "123456");
        assertEquals("Tipo de pagamento em espécie é incompatível com dados bancários.", mensagem(salvar));
        assertTrue(itens().isEmpty());
        digitar(dados, "jTFCheque", "");
        // With the cheque cleared the cash item is valid; clicar fails on any dialog, so this save
        // must pass silently.
        clicar(dados, "jBtSalvar");
        clicar(dados, "jBtFechar");
        assertEquals("[1, 0000001, Espécie, 100.00, null]", itens());
        fechar(tela);
    }
}
