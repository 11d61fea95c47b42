/*
 * Drives four look-alike registration screens through the same steps and checks the database after
 * each save. salvaAlteraERemove saves two records with a fixed amount and combo index 0, edits one
 * row's first value field, removes another row, and compares the amounts read back by a sorted
 * JPQL query. recusaCampoVazio fills everything except one field and expects only that field's
 * message, with nothing written. Each field-name array decides which widgets a screen gets: a name
 * starting with jCB is treated as a combo, and any other name as a text field.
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
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * Receita e Despesa Extra-Orçamentária e Contribuição Previdenciária Patronal e dos Segurados: telas de mesma forma
 * (combos e valores da competência). O primeiro campo de valor de cada lista é o da propriedade consultada.
 */
public class CadExtraOrcamentarioEContribuicaoTest {

    private static final String[] RECEITA = {"jCBCodigoReceitaExtra", "jCBTipoReceitaLancada", "jTFValor"};
    private static final String[] DESPESA = {"jCBCodigoDespesaExtra", "jCBTipoLancamento", "jTFValor"};
    /**
     * Every value field gets the same amount, so a patronal record saved with 100,00 holds 100,00
     * in all five amounts.
     */
    private static final String[] PATRONAL = {"jCBTipoFolhaPagamento", "jTFValorDevido", "jTFValorContabilizado",
        "jTFValorBeneficiosPagosDiretamente", "jTFValorRecolhidoPrincipal", "jTFValorRecolhidoMultasJuros"};
    private static final String[] SEGURADO = {"jCBTipoFolhaPagamento", "jTFValorRetido", "jTFValorContabilizado",
        "jTFValorRecolhidoPrincipal", "jTFValorRecolhidoMultasJuros"};

    private void preencher(JPanel tela, String[] campos, String valor) throws Exception {
        // Starts a fresh record before filling, so each call prepares exactly one unsaved record;
        // the caller does the save.
        clicar(tela, "jBtNovo");
        for (String campo : campos) {
            if (campo.startsWith("jCB")) {
                escolher(tela, campo, 0);
            } else {
                // Amounts are typed in Brazilian format, with a comma for decimals and a dot for
                // thousands, as in '1.150,75'.
                digitar(tela, campo, valor);
            }
        }
    }

    /** Dois registros salvos, o primeiro alterado, o segundo removido: o banco acompanha cada passo. */
    private void salvaAlteraERemove(String itemMenu, String titulo, String entidade, String valor, String[] campos) throws Exception {
        // Ordering by the amount keeps the expected list independent of insertion order; for
        // PATRONAL it reads valorDevido, which jTFValorDevido feeds.
        String jpql = "select e." + valor + " from " + entidade + " e order by e." + valor;
        // findFirst().get() throws NoSuchElementException if a list has no jTF entry; each of the
        // four lists has at least one.
        String campoValor = Arrays.stream(campos).filter(c -> c.startsWith("jTF")).findFirst().get();
        JPanel tela = abrirTela(itemMenu, titulo);
        preencher(tela, campos, "100,00");
        clicar(tela, "jBtSalvar");
        preencher(tela, campos, "200,00");
        clicar(tela, "jBtSalvar");
        // Typed '100,00' and '200,00' come back as BigDecimal 100.00 and 200.00; BigDecimal.equals
        // also compares scale, so 100.0 would not match.
        assertEquals(Arrays.asList(new BigDecimal("100.00"), new BigDecimal("200.00")), consulta(jpql));

        selecionarLinha(tela, 0);
        // Row 0 holds the 100,00 record: after the edit the sorted amounts become 200.00 then
        // 1150.75.
        digitar(tela, campoValor, "1.150,75");
        clicar(tela, "jBtSalvar");
        assertEquals(Arrays.asList(new BigDecimal("200.00"), new BigDecimal("1150.75")), consulta(jpql));

        // Row 1 is then the 200,00 record, since only 1150.75 remains; the removal reaches the
        // database only with the following Save.
        selecionarLinha(tela, 1);
        clicar(tela, "jBtRemover");
        clicar(tela, "jBtSalvar");
        assertEquals(Arrays.asList(new BigDecimal("1150.75")), consulta(jpql));
        fechar(tela);
        // Deletes the remaining row, so later tests start with an empty table for this entity.
        apagar(entidade);
    }

    @Test
    public void receitaExtraSalvaAlteraERemove() throws Exception {
        salvaAlteraERemove("jMIReceita", "Cadastro de Receita Extra Orçamentária", "ReceitaExtra", "valorLancamento", RECEITA);
    }

    @Test
    public void despesaExtraSalvaAlteraERemove() throws Exception {
        salvaAlteraERemove("jMIDespesa", "Cadastro de Despesa Extra Orçamentária", "DespesaExtra", "valorLancamento", DESPESA);
    }

    @Test
    public void contribuicaoPatronalSalvaAlteraERemove() throws Exception {
        salvaAlteraERemove("jMIContribuicaoPrevidenciariaPatronal", "Cadastro de Contribuição Previdenciária Patronal",
                "ContribuicaoPrevidenciariaPatronal", "valorDevido", PATRONAL);
    }

    @Test
    public void contribuicaoSeguradoSalvaAlteraERemove() throws Exception {
        salvaAlteraERemove("jMIContribuicaoPrevidenciariaSegurado", "Cadastro de Contribuição Previdenciária Segurado",
                "ContribuicaoPrevidenciariaSegurado", "valorRetido", SEGURADO);
    }

    /** Preenche todos os campos menos o omitido: Salvar mostra só a mensagem dele e nada é gravado. */
    private void recusaCampoVazio(String itemMenu, String titulo, String entidade, String[] campos, String omitido, String esperada) throws Exception {
        JPanel tela = abrirTela(itemMenu, titulo);
        // The omitted name is filtered out, so that widget stays as jBtNovo left it; the others
        // get 10,00 or combo index 0.
        preencher(tela, Arrays.stream(campos).filter(c -> !c.equals(omitido)).toArray(String[]::new), "10,00");

        // The click runs inside mensagem, which returns the text the assertion compares.
        String erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());

        // trim drops surrounding whitespace, so only the wording of the message is compared.
        assertEquals(esperada, erro.trim());
        // The refused save leaves no rows, so this helper needs no cleanup.
        assertTrue(consulta("select e from " + entidade + " e").isEmpty());
        fechar(tela);
    }

    @Test
    public void campoObrigatorioVazioMostraAMensagemENaoSalva() throws Exception {
        // Each call opens and closes its own screen, so the four checks run one after another in
        // one test. The two extra-budget screens omit a combo, while the contribution screens omit
        // a value field.
        recusaCampoVazio("jMIReceita", "Cadastro de Receita Extra Orçamentária", "ReceitaExtra", RECEITA,
                "jCBCodigoReceitaExtra", "O código da receita extra-orçamentária é de preenchimento obrigatório.");
        recusaCampoVazio("jMIDespesa", "Cadastro de Despesa Extra Orçamentária", "DespesaExtra", DESPESA,
                "jCBCodigoDespesaExtra", "O código da despesa extra-orçamentária é de preenchimento obrigatório.");
        recusaCampoVazio("jMIContribuicaoPrevidenciariaPatronal", "Cadastro de Contribuição Previdenciária Patronal",
                "ContribuicaoPrevidenciariaPatronal", PATRONAL, "jTFValorBeneficiosPagosDiretamente",
                "O valor dos benefícios pagos diretamente é de preenchimento obrigatório.");
        recusaCampoVazio("jMIContribuicaoPrevidenciariaSegurado", "Cadastro de Contribuição Previdenciária Segurado",
                "ContribuicaoPrevidenciariaSegurado", SEGURADO, "jTFValorRetido", "O valor retido é de preenchimento obrigatório.");
    }
}
