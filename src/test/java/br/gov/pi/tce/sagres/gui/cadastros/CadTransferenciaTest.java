/*
 * Runs one save, remove and duplicate check against the granted transfer screen and the received
 * transfer screen, which share field names. salvaERemove is parameterised by menu item, window
 * title, entity name and value attribute, and builds its JPQL from the last two. preencher picks
 * the first item of every combo, so each record saved has the same choices. A third test checks
 * the required-value message on the granted screen only.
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

import javax.swing.AbstractButton;
import javax.swing.JPanel;

import org.junit.Test;

/**
 * Transferência Concedida e Transferência Recebida: as duas telas têm os mesmos campos.
 */
public class CadTransferenciaTest {

    /**
     * Takes a JPanel so the same code serves both screen classes; clicking Novo first starts a new
     * record each call.
     */
    private void preencher(JPanel tela, String valor) throws Exception {
        clicar(tela, "jBtNovo");
        escolher(tela, "jCBUnidadeGestoraTransferidora", 0);
        escolher(tela, "jCBUnidadeGestoraBeneficiada", 0);
        escolher(tela, "jCBTipo", 0);
        escolher(tela, "jCBRelacionamentoFonteRecurso", 0);
        escolher(tela, "jCBPeriodoExercicio", 0);
        digitar(tela, "jTFValor", valor);
    }

    private void salvaERemove(String itemMenu, String titulo, String entidade, String valor) throws Exception {
        // The query selects only the value attribute of the given entity, such as
        // valorMensalConcedido of TransferenciaConcedida.
        String jpql = "select t." + valor + " from " + entidade + " t";
        JPanel tela = abrirTela(itemMenu, titulo);
        preencher(tela, "300,50");
        clicar(tela, "jBtSalvar");
        // BigDecimal.equals compares scale as well, so the stored value must be exactly 300.50
        // with two decimals.
        assertEquals(new BigDecimal("300.50"), consulta(jpql).get(0));

        selecionarLinha(tela, 0);
        clicar(tela, "jBtRemover");
        clicar(tela, "jBtSalvar");
        assertTrue(consulta(jpql).isEmpty());

        // A record is saved again, then a second one with the same combo choices but value 10,00
        // is refused: the value alone does not make a record distinct.
        preencher(tela, "300,50");
        clicar(tela, "jBtSalvar");
        preencher(tela, "10,00");
        String erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());
        assertTrue(erro, erro.startsWith("Atenção! Já existe um registro"));
        // One row remains after the refusal, the 300,50 saved just before.
        assertEquals(1, consulta(jpql).size());
        fechar(tela);
        // Cleanup is the last statement, so rows are deleted only when every assertion above
        // passes.
        apagar(entidade);
    }

    @Test
    public void transferenciaConcedidaSalvaRemoveERecusaDuplicada() throws Exception {
        salvaERemove("jMITransferenciaConcedida", "Cadastro de Tranferência Concedida", "TransferenciaConcedida", "valorMensalConcedido");
    }

    @Test
    public void transferenciaRecebidaSalvaRemoveERecusaDuplicada() throws Exception {
        salvaERemove("jMITransferenciaRecebida", "Cadastro de Tranferência Recebida", "TransferenciaRecebida", "valorMensalRecebido");
    }

    @Test
    public void valorVazioMostraAMensagemENaoSalva() throws Exception {
        // With nothing typed after Novo, Salvar must show the required-value message and write no
        // row.
        JPanel tela = abrirTela("jMITransferenciaConcedida", "Cadastro de Tranferência Concedida");
        clicar(tela, "jBtNovo");

        String erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());

        assertTrue(erro, erro.contains("O valor mensal concedido é de preenchimento obrigatório."));
        assertTrue(consulta("select t from TransferenciaConcedida t").isEmpty());
        fechar(tela);
    }
}
