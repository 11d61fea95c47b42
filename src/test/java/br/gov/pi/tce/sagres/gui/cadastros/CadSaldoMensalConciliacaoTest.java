/*
 * Exercises the monthly balance screen, where a balance for an account and its bank
 * reconciliations are edited together and written by one Salvar. The accounts come from
 * CadSaldoInicialTest.criarContas before each test. Results are read back by JPQL and flattened
 * into strings by juntar. Rows are deleted after each test in dependency order: reconciliations,
 * then balances, then accounts.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import static br.gov.pi.tce.sagres.TesteSagres.abrirTela;
import static br.gov.pi.tce.sagres.TesteSagres.apagar;
import static br.gov.pi.tce.sagres.TesteSagres.campo;
import static br.gov.pi.tce.sagres.TesteSagres.clicar;
import static br.gov.pi.tce.sagres.TesteSagres.consulta;
import static br.gov.pi.tce.sagres.TesteSagres.digitar;
import static br.gov.pi.tce.sagres.TesteSagres.edt;
import static br.gov.pi.tce.sagres.TesteSagres.escolher;
import static br.gov.pi.tce.sagres.TesteSagres.fechar;
import static br.gov.pi.tce.sagres.TesteSagres.mensagem;
import static br.gov.pi.tce.sagres.TesteSagres.selecionarLinha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CadSaldoMensalConciliacaoTest {

    private static String juntar(String jpql) {
        // Takes the first two columns of each row as "a b" joined with "; ", so an empty result is
        // "".
        return consulta(jpql).stream().map(r -> ((Object[]) r)[0] + " " + ((Object[]) r)[1]).collect(Collectors.joining("; "));
    }

    /** "conta valor" de cada saldo mensal gravado. */
    private static String saldos() {
        return juntar("select s.cadastroConta.numeroConta, s.valorSaldo from SaldoMensal s");
    }

    /** "número do tipo  valor" de cada conciliação gravada para o saldo da conta 1000-1. */
    private static String conciliacoes() {
        // Results are filtered to account 1000-1 and sorted by type number, so the expected string
        // does not depend on insertion order.
        return juntar("select c.tipoConciliacao.numero, c.valorConciliado from ConciliacaoBancaria c "
                + "where c.saldoMensal.cadastroConta.numeroConta = '1000-1' order by c.tipoConciliacao.numero");
    }

    @Before
    public void contas() throws Exception {
        CadSaldoInicialTest.criarContas();
    }

    @After
    public void limpar() {
        // Reconciliations go first because they refer to a balance, and balances refer to an
        // account.
        apagar("ConciliacaoBancaria");
        apagar("SaldoMensal");
        apagar("CadastroConta");
    }

    private CadSaldoMensalConciliacao abrir() throws Exception {
        return abrirTela("jMISaldoMesSeguinte", "Cadastro de Saldo Mensal e Conciliação Bancária");
    }

    /**
     * Always chooses combo index 0, which is account 1000-1.
     */
    private void novoSaldo(CadSaldoMensalConciliacao tela, String valor) throws Exception {
        clicar(tela, "jBtNovo");
        escolher(tela, "jCBConta", 0);
        digitar(tela, "jTFValor", valor);
    }

    /**
     * tipo is a combo index, not the type number: the assertions show index 0 saved as number 1
     * and index 3 as number 4, and -1 is used to leave the type unset.
     */
    private void novaConciliacao(CadSaldoMensalConciliacao tela, int tipo, String valor) throws Exception {
        clicar(tela, "jBtNovaConciliacao");
        escolher(tela, "jCBTipoConciliacao", tipo);
        digitar(tela, "jTFValorConciliado", valor);
    }

    @Test
    public void salvaSaldoComDuasConciliacoesAlteraERemove() throws Exception {
        CadSaldoMensalConciliacao tela = abrir();
        novoSaldo(tela, "5.000,00");
        novaConciliacao(tela, 0, "100,00");
        novaConciliacao(tela, 3, "250,00");
        // One Salvar persists the balance together with both reconciliations typed before it.
        clicar(tela, "jBtSalvar");
        assertEquals("1000-1 5000.00", saldos());
        assertEquals("1 100.00; 4 250.00", conciliacoes());

        selecionarLinha(tela, 0);
        digitar(tela, "jTFValor", "5.200,00");
        // The detail table's selection is changed through edt, the Swing-thread helper, because
        // the change goes straight to the JTable rather than through a helper.
        edt(() -> ((JTable) campo(tela, "detailTable")).setRowSelectionInterval(0, 0));
        clicar(tela, "jBtRemoverConciliacao");
        clicar(tela, "jBtSalvar");
        assertEquals("1000-1 5200.00", saldos());
        // Only the count is checked, since which reconciliation sat in the first detail row is not
        // asserted.
        assertEquals(1, consulta("select c from ConciliacaoBancaria c").size());

        selecionarLinha(tela, 0);
        // Removing the balance and saving also leaves no reconciliation for 1000-1, as the empty
        // result of conciliacoes shows.
        clicar(tela, "jBtRemover");
        clicar(tela, "jBtSalvar");
        assertEquals("", saldos());
        assertEquals("", conciliacoes());
        fechar(tela);
    }

    @Test
    public void recusaConciliacaoSemTipoESaldoRepetidoDaConta() throws Exception {
        CadSaldoMensalConciliacao tela = abrir();
        novoSaldo(tela, "10,00");
        novaConciliacao(tela, -1, "5,00");
        String erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());
        assertTrue(erro, erro.contains("O tipo da conciliação é de preenchimento obrigatório."));
        assertEquals("", saldos());

        // After the type is set (index 1, number 2), the same pending balance and reconciliation
        // save on the next Salvar.
        escolher(tela, "jCBTipoConciliacao", 1);
        clicar(tela, "jBtSalvar");
        assertEquals("2 5.00", conciliacoes());
        // A second balance for account 1000-1 is refused as a duplicate, and the stored value
        // stays 10.00.
        novoSaldo(tela, "20,00");
        erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());
        assertTrue(erro, erro.startsWith("Atenção! Já existe um registro"));
        assertEquals("1000-1 10.00", saldos());
        fechar(tela);
    }
}
