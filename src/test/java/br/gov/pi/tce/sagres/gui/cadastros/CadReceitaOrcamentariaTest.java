/*
 * Tests the budgeted-revenue screen: one entry is saved, edited, checked while moving between
 * months, and removed; a save is refused when the revenue code is empty; and a duplicate in the
 * same period is refused. preencher chooses the revenue by combo index and index 0 for every other
 * combo, then types the amount in Brazilian format. VALORES reads the stored amounts back sorted.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import static br.gov.pi.tce.sagres.TesteSagres.abrirTela;
import static br.gov.pi.tce.sagres.TesteSagres.apagar;
import static br.gov.pi.tce.sagres.TesteSagres.campo;
import static br.gov.pi.tce.sagres.TesteSagres.clicar;
import static br.gov.pi.tce.sagres.TesteSagres.consulta;
import static br.gov.pi.tce.sagres.TesteSagres.digitar;
import static br.gov.pi.tce.sagres.TesteSagres.escolher;
import static br.gov.pi.tce.sagres.TesteSagres.fechar;
import static br.gov.pi.tce.sagres.TesteSagres.mensagem;
import static br.gov.pi.tce.sagres.TesteSagres.selecionarLinha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import javax.swing.JTable;

import org.junit.Test;

public class CadReceitaOrcamentariaTest {

    private static final String VALORES = "select r.valorLancamento from ReceitaOrcamentaria r order by r.valorLancamento";

    private CadReceitaOrcamentaria abrir() throws Exception {
        return abrirTela("jMIReceitaOrcamentaria", "Cadastro de Receita Orçamentária");
    }

    /**
     * Two calls with the same codigo produce identical combo choices, which is the duplicate case
     * tested below.
     */
    private void preencher(CadReceitaOrcamentaria tela, int codigo, String valor) throws Exception {
        clicar(tela, "jBtNovo");
        escolher(tela, "jCBReceitaOrcamentaria", codigo);
        escolher(tela, "jCBTipoReceitaLancada", 0);
        escolher(tela, "jCBUnidadeGestoraAdm", 0);
        escolher(tela, "jCBRelacionamentoFonteRecurso", 0);
        escolher(tela, "jCBPeriodoExercicio", 0);
        digitar(tela, "jTFValor", valor);
    }

    @Test
    public void salvaAlteraNavegaERemove() throws Exception {
        CadReceitaOrcamentaria tela = abrir();
        // '1.500,25' is stored as 1500.25.
        preencher(tela, 3, "1.500,25");
        clicar(tela, "jBtSalvar");
        assertEquals(new BigDecimal("1500.25"), consulta(VALORES).get(0));

        selecionarLinha(tela, 0);
        digitar(tela, "jTFValor", "2.000,00");
        clicar(tela, "jBtSalvar");
        assertEquals(new BigDecimal("2000.00"), consulta(VALORES).get(0));

        JTable tabela = campo(tela, "masterTable");
        // The previous month shows an empty table and coming back shows the one entry again, so
        // the table only holds the displayed month's records.
        clicar(tela, "jBTMesAnterior");
        assertEquals(0, tabela.getRowCount());
        clicar(tela, "jBTMesPosterior");
        assertEquals(1, tabela.getRowCount());

        selecionarLinha(tela, 0);
        // Removing and then saving deletes the row, so this test needs no cleanup.
        clicar(tela, "jBtRemover");
        clicar(tela, "jBtSalvar");
        assertTrue(consulta(VALORES).isEmpty());
        fechar(tela);
    }

    @Test
    public void campoObrigatorioVazioMostraAMensagemENaoSalva() throws Exception {
        CadReceitaOrcamentaria tela = abrir();
        clicar(tela, "jBtNovo");
        // Only the amount is filled; the assertion checks just the revenue-code message.
        digitar(tela, "jTFValor", "10,00");

        String erro = mensagem(() -> ((javax.swing.AbstractButton) campo(tela, "jBtSalvar")).doClick());

        assertTrue(erro, erro.contains("O código da receita orçamentária é de preenchimento obrigatório."));
        assertTrue(consulta(VALORES).isEmpty());
        fechar(tela);
    }

    @Test
    public void recusaAMesmaReceitaDuasVezesNaCompetencia() throws Exception {
        CadReceitaOrcamentaria tela = abrir();
        // Same revenue code and combos as the next record; only the amount differs.
        preencher(tela, 0, "100,00");
        clicar(tela, "jBtSalvar");
        preencher(tela, 0, "200,00");

        String erro = mensagem(() -> ((javax.swing.AbstractButton) campo(tela, "jBtSalvar")).doClick());

        assertTrue(erro, erro.startsWith("Atenção! Já existe um registro"));
        // Only the first entry, 100,00, is stored.
        assertEquals(1, consulta(VALORES).size());
        fechar(tela);
        // Deletes the stored entry, since the refused duplicate left one row behind.
        apagar("ReceitaOrcamentaria");
    }
}
