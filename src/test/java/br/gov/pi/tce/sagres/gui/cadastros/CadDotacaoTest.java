/*
 * Before each test this class writes an orçamento, a unidade orçamentária, a programa and an ação
 * straight through JPA, and after each test it deletes them along with the tables that hang from
 * them. The tests then drive the CadDotacao screen through the TesteSagres helpers: they open it,
 * fill the value and every code combo, save, and check the outcome with JPQL queries against the
 * same database. One test creates, edits and removes dotações. The other checks that a dotação
 * without a programa, and a second dotação with the same codes, are both refused. The static
 * helpers have package access, so other classes in the package can call them.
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

import br.gov.pi.tce.sagres.entity.v2024.Acao;
import br.gov.pi.tce.sagres.entity.v2024.Orcamento;
import br.gov.pi.tce.sagres.entity.v2024.Programa;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeOrcamentaria;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ControllerTCE;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

import javax.persistence.EntityManager;
import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CadDotacaoTest {

    private static final String DOTACOES = "select d.classificacao, d.valorOrcado from Dotacao d";
    /**
     * escolherCodigos sets each of these combos to its first item, in this order. Only
     * jCBElementoDespesa is chosen separately, so the element index alone tells apart the dotações
     * saved in one test.
     */
    private static final String[] COMBOS = {"jCBOrcamento", "jCBUnidadeOrcamentaria", "jCBFuncao", "jCBSubfuncao", "jCBPrograma",
        "jCBAcao", "jCBTipoAcao", "jCBCategoriaEconomica", "jCBNaturezaDespesa", "jCBModalidadeDespesa",
        "jCBRelacionamentoFonteRecurso", "jCBPeriodoExercicio"};

    /** Orçamento, unidade orçamentária, programa e ação da UG, gravados direto com JPA. */
    static void criarCadastrosDoOrcamento() throws Exception {
        entrar();
        // All four records are persisted in the one transaction opened here and committed at the
        // end of the method.
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        Orcamento orcamento = new Orcamento();
        orcamento.setAno((short) 2024);
        orcamento.setNumeroLei("1234/2023");
        orcamento.setDataLei(new Date());
        UnidadeOrcamentaria unidade = new UnidadeOrcamentaria();
        unidade.setNumeroUnidadeOrcamentaria("02001");
        unidade.setDescricao("Secretaria de Administração");
        // primeiro takes whichever UnidadeGestoraAdm and TipoAcao row the database returns first,
        // so such rows must already exist; with none, getSingleResult throws NoResultException.
        unidade.setUnidadeGestoraAdm(primeiro(em, "UnidadeGestoraAdm"));
        Programa programa = new Programa();
        programa.setNumeroPrograma("0004");
        programa.setDescricao("Gestão Administrativa");
        Acao acao = new Acao();
        acao.setNumero("2001");
        acao.setDescricao("Manutenção da Secretaria");
        acao.setTipoAcao(primeiro(em, "TipoAcao"));
        gravar(em, orcamento, unidade, programa, acao);
        em.getTransaction().commit();
        em.close();
    }

    /** Grava os registros na UG e na competência atuais. */
    private static void gravar(EntityManager em, Object... registros) {
        // One controller is reused for every record, and setEntidade and initialize run on each
        // record before persist, so whatever initialize fills in is set before the insert.
        ControllerTCE<Object> controller = new ControllerTCE<>(em);
        for (Object registro : registros) {
            controller.setEntidade(registro);
            controller.initialize();
            em.persist(registro);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T primeiro(EntityManager em, String entidade) {
        // setMaxResults(1) keeps getSingleResult from failing when the table has several rows. The
        // entity name is pasted into the JPQL, and the unchecked cast only fails at the caller's
        // assignment.
        return (T) em.createQuery("select e from " + entidade + " e").setMaxResults(1).getSingleResult();
    }

    static void apagarCadastrosDoOrcamento() {
        // Dotacao is deleted before Acao, Programa, UnidadeOrcamentaria and Orcamento, which a
        // dotação references; keep dependents ahead of the rows they point to when adding entities
        // here.
        for (String entidade : new String[]{"AtualizacaoOrcamentaria", "NormaAtualizacao", "Dotacao", "Acao", "Programa",
            "UnidadeOrcamentaria", "Orcamento"}) {
            apagar(entidade);
        }
    }

    @Before
    public void criar() throws Exception {
        criarCadastrosDoOrcamento();
    }

    @After
    public void limpar() {
        apagarCadastrosDoOrcamento();
    }

    static CadDotacao abrir() throws Exception {
        return abrirTela("jMIDespesaFixada", "Cadastro de Dotação");
    }

    /**
     * jBtNovo starts a new record before the value is typed in Brazilian format; elemento is an
     * index into jCBElementoDespesa.
     */
    static void preencher(CadDotacao tela, int elemento, String valor) throws Exception {
        clicar(tela, "jBtNovo");
        digitar(tela, "jTFValor", valor);
        escolherCodigos(tela, elemento);
    }

    private static void escolherCodigos(CadDotacao tela, int elemento) throws Exception {
        for (String combo : COMBOS) {
            escolher(tela, combo, 0);
        }
        escolher(tela, "jCBElementoDespesa", elemento);
    }

    @Test
    public void salvaDuasAlteraUmaERemoveOutra() throws Exception {
        CadDotacao tela = abrir();
        preencher(tela, 0, "1.000,00");
        clicar(tela, "jBtSalvar");
        preencher(tela, 1, "2.000,00");
        clicar(tela, "jBtSalvar");
        // classificação = categoria 3 + natureza 1 + modalidade 20 + elemento 01 (ou 04)
        assertEquals(Arrays.asList("312001", "312004"), consulta("select d.classificacao from Dotacao d order by d.classificacao"));

        // After row 0 is edited, the queries below expect both valorOrcado and valorAtualizado to
        // read 1500.00, so the edit must reach valorAtualizado too.
        selecionarLinha(tela, 0);
        digitar(tela, "jTFValor", "1.500,00");
        clicar(tela, "jBtSalvar");
        assertEquals(Arrays.asList(new BigDecimal("1500.00"), new BigDecimal("2000.00")),
                consulta("select d.valorOrcado from Dotacao d order by d.valorOrcado"));
        assertEquals(Arrays.asList(new BigDecimal("1500.00"), new BigDecimal("2000.00")),
                consulta("select d.valorAtualizado from Dotacao d order by d.valorAtualizado"));

        selecionarLinha(tela, 1);
        // The removal is checked only after jBtSalvar, and one of the two dotações must remain.
        clicar(tela, "jBtRemover");
        clicar(tela, "jBtSalvar");
        assertEquals(1, consulta(DOTACOES).size());
        fechar(tela);
    }

    @Test
    public void recusaDotacaoSemProgramaEAMesmaDotacaoDuasVezes() throws Exception {
        CadDotacao tela = abrir();
        clicar(tela, "jBtNovo");
        digitar(tela, "jTFValor", "100,00");
        // The click runs inside the runnable handed to mensagem, which returns the message text.
        // The record has a value but no codes yet, so the programa error is expected and nothing
        // may be saved.
        String erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());
        assertTrue(erro, erro.contains("O programa é de preenchimento obrigatório."));
        assertTrue(consulta(DOTACOES).isEmpty());

        // The same unsaved record, now with every code chosen, saves as the first dotação.
        escolherCodigos(tela, 0);
        clicar(tela, "jBtSalvar");
        assertEquals(1, consulta(DOTACOES).size());
        // Same codes and element 0 as the saved dotação, so only the value differs; saving is
        // refused as a repeat and the count stays at 1.
        preencher(tela, 0, "200,00");
        erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());
        assertTrue(erro, erro.startsWith("Atenção! Já existe um registro"));
        assertEquals(1, consulta(DOTACOES).size());
        fechar(tela);
    }
}
