/*
 * Drives the initial balance screen through its menu item, clicking and typing as a user would,
 * then reads the saved SaldoInicial rows back with JPQL and compares them as text. Before each
 * test, two bank accounts are persisted directly through JPA. After each test, balances and then
 * accounts are deleted. The account fixture criarContas is package-visible so the monthly balance
 * test can reuse it.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import static br.gov.pi.tce.sagres.TesteSagres.abrirTela;
import static br.gov.pi.tce.sagres.TesteSagres.apagar;
import static br.gov.pi.tce.sagres.TesteSagres.campo;
import static br.gov.pi.tce.sagres.TesteSagres.clicar;
import static br.gov.pi.tce.sagres.TesteSagres.consulta;
import static br.gov.pi.tce.sagres.TesteSagres.digitar;
import static br.gov.pi.tce.sagres.TesteSagres.entrar;
import static br.gov.pi.tce.sagres.TesteSagres.escolher;
import static br.gov.pi.tce.sagres.TesteSagres.fechar;
import static br.gov.pi.tce.sagres.TesteSagres.mensagem;
import static br.gov.pi.tce.sagres.TesteSagres.selecionarLinha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.entity.v2024.CadastroConta;
import br.gov.pi.tce.sagres.entity.v2024.CodigoBanco;
import br.gov.pi.tce.sagres.entity.v2024.TipoContaBancaria;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestora;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestoraAdm;
import br.gov.pi.tce.sagres.gui.Principal;

import java.util.Arrays;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CadSaldoInicialTest {

    /** "conta valor" de cada saldo inicial gravado. */
    private static String saldos() {
        // Each result row is an Object[] of account number and balance, joined as "number value"
        // with "; ", so no rows gives "" and one balance of 10500.75 on account 2000-2 gives
        // "2000-2 10500.75"; the value prints with its stored scale, which is why the tests expect
        // "11000.00".
        return consulta("select s.cadastroConta.numeroConta, s.valorSaldo from SaldoInicial s").stream()
                .map(s -> ((Object[]) s)[0] + " " + ((Object[]) s)[1]).collect(Collectors.joining("; "));
    }

    /** As contas 1000-1 e 2000-2 da UG, gravadas direto no banco (a tela de contas tem o seu próprio teste). */
    static void criarContas() throws Exception {
        // entrar is called before anything else, because the rest of the method reads
        // Principal.entityManagerFactory and Principal.unidadeGestora.
        entrar();
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        // Both accounts are inserted in one transaction and committed together.
        em.getTransaction().begin();
        // Insertion order matches the account combo as the tests use it: index 0 gives 1000-1 and
        // index 1 gives 2000-2.
        for (String numero : Arrays.asList("1000-1", "2000-2")) {
            CadastroConta conta = new CadastroConta();
            // The unit is loaded through this EntityManager by its id, so the account refers to an
            // instance managed in the same persistence context as the persist below.
            conta.setUnidadeGestora(em.find(UnidadeGestora.class, Principal.unidadeGestora.getIdUnidadeGestora()));
            // Any administrative unit will do: setMaxResults(1) lets getSingleResult take the
            // first row, and it throws if there is none.
            conta.setUnidadeGestoraAdm(em.createQuery("select a from UnidadeGestoraAdm a", UnidadeGestoraAdm.class).setMaxResults(1).getSingleResult());
            conta.setCodigoBanco(em.find(CodigoBanco.class, 1));
            // The key is cast to short because EntityManager.find needs an argument of the
            // entity's exact id type.
            conta.setTipoContaBancaria(em.find(TipoContaBancaria.class, (short) 1));
            conta.setNumeroAgencia("0001");
            conta.setNumeroConta(numero);
            conta.setDescricao("Conta " + numero);
            // Reference year and month are copied from the logged-in unit.
            conta.setAnoReferencia(Principal.unidadeGestora.getAnoReferencia());
            conta.setMesReferencia(Principal.unidadeGestora.getMesReferencia());
            em.persist(conta);
        }
        em.getTransaction().commit();
        em.close();
    }

    @Before
    public void contas() throws Exception {
        criarContas();
    }

    @After
    public void limpar() {
        // Balances are deleted before accounts because each balance refers to an account through
        // cadastroConta.
        apagar("SaldoInicial");
        apagar("CadastroConta");
    }

    private CadSaldoInicial abrir() throws Exception {
        return abrirTela("jMISaldoInicioExercicio", "Cadastro de Saldo Inicial");
    }

    @Test
    public void salvaAlteraERemoveOSaldoInicial() throws Exception {
        CadSaldoInicial tela = abrir();
        clicar(tela, "jBtNovo");
        // Index 1 is account 2000-2, so the first assertion also checks that the selected item is
        // the one saved.
        escolher(tela, "jCBConta", 1);
        // The value is typed in Brazilian format, with a dot for thousands and a comma for
        // decimals: "10.500,75" is stored as 10500.75.
        digitar(tela, "jTFValor", "10.500,75");
        clicar(tela, "jBtSalvar");
        assertEquals("2000-2 10500.75", saldos());

        // Selecting row 0, the only saved balance, loads it into the form, so the new value below
        // changes that record instead of creating a second one.
        selecionarLinha(tela, 0);
        digitar(tela, "jTFValor", "11.000,00");
        clicar(tela, "jBtSalvar");
        assertEquals("2000-2 11000.00", saldos());

        selecionarLinha(tela, 0);
        // The removal is followed by Salvar before the query, so the assertion checks that the
        // deletion reached the database.
        clicar(tela, "jBtRemover");
        clicar(tela, "jBtSalvar");
        assertEquals("", saldos());
        fechar(tela);
    }

    @Test
    public void recusaContaVaziaESaldoRepetidoDaConta() throws Exception {
        CadSaldoInicial tela = abrir();
        clicar(tela, "jBtNovo");
        digitar(tela, "jTFValor", "100,00");
        // The button is clicked inside mensagem rather than through clicar, so the text of the
        // validation message is returned for the assertion; with no account chosen, nothing is
        // written.
        String erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());
        assertTrue(erro, erro.contains("A conta bancária é de preenchimento obrigatório."));
        assertEquals("", saldos());

        // Choosing the missing account and saving again persists the pending 100,00 balance for
        // 1000-1.
        escolher(tela, "jCBConta", 0);
        clicar(tela, "jBtSalvar");
        clicar(tela, "jBtNovo");
        // A second balance for the same account is refused with the duplicate warning, and the
        // stored row keeps 100.00, not the newly typed 200,00.
        escolher(tela, "jCBConta", 0);
        digitar(tela, "jTFValor", "200,00");
        erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());
        assertTrue(erro, erro.startsWith("Atenção! Já existe um registro"));
        assertEquals("1000-1 100.00", saldos());
        fechar(tela);
    }
}
