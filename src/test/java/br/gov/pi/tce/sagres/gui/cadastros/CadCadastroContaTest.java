/*
 * Registers, edits and removes bank accounts through the account screen and compares the database
 * with CONTAS, one slash-joined string per account. The second test clears the bank on an
 * otherwise valid form. It checks that the save is refused with the bank message and that no
 * account is stored, which relies on the first test deleting its rows.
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

import java.util.Arrays;

import javax.swing.AbstractButton;

import org.junit.Test;

public class CadCadastroContaTest {

    /**
     * Ordering by account number puts "11111-1" before "22222-2", so the expected list does not
     * depend on insertion order.
     */
    private static final String CONTAS = "select concat(c.codigoBanco.numero, '/', c.numeroAgencia, '/', c.numeroConta, '/', c.descricao, '/', "
            + "c.tipoContaBancaria.descricao, '/', c.unidadeGestoraAdm.numeroUGAdm) from CadastroConta c order by c.numeroConta";

    private CadCadastroConta abrir() throws Exception {
        return abrirTela("jMIContasBancarias", "Cadastro de Conta Bancária");
    }

    private void preencher(CadCadastroConta tela, int banco, String agencia, String conta, String descricao) throws Exception {
        clicar(tela, "jBtNovo");
        // The expected strings take ug from the first administrative UG by description, the one
        // index 0 is assumed to select; type index 1 yields the "Aplicação financeira"
        // description.
        escolher(tela, "jCBUnidadeGestoraAdm", 0);
        escolher(tela, "jCBBanco", banco);
        escolher(tela, "jCBTipoConta", 1);
        digitar(tela, "jTFAgencia", agencia);
        digitar(tela, "jTFConta", conta);
        digitar(tela, "jTFDescricao", descricao);
    }

    @Test
    public void salvaDuasContasAlteraUmaERemoveOutra() throws Exception {
        CadCadastroConta tela = abrir();
        preencher(tela, 0, "0123", "11111-1", "Movimento FPM");
        clicar(tela, "jBtSalvar");
        preencher(tela, 3, "0456", "22222-2", "FUNDEB");
        clicar(tela, "jBtSalvar");
        String ug = (String) consulta("select a.numeroUGAdm from UnidadeGestoraAdm a order by a.descricao").get(0);
        assertEquals(Arrays.asList("001/0123/11111-1/Movimento FPM/Aplicação financeira/" + ug, "104/0456/22222-2/FUNDEB/Aplicação financeira/" + ug), consulta(CONTAS));

        selecionarLinha(tela, 0);
        digitar(tela, "jTFDescricao", "Movimento FPM Alterada");
        clicar(tela, "jBtSalvar");
        selecionarLinha(tela, 1);
        // The removal only persists with the save on the next line.
        clicar(tela, "jBtRemover");
        clicar(tela, "jBtSalvar");
        assertEquals(Arrays.asList("001/0123/11111-1/Movimento FPM Alterada/Aplicação financeira/" + ug), consulta(CONTAS));
        fechar(tela);
        apagar("CadastroConta");
    }

    @Test
    public void bancoVazioMostraAMensagemENaoSalva() throws Exception {
        CadCadastroConta tela = abrir();
        preencher(tela, 0, "0123", "11111-1", "Movimento");
        // Index -1 clears the combo's selection, leaving only the bank empty while the other
        // fields stay valid.
        escolher(tela, "jCBBanco", -1);

        String erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());

        assertTrue(erro, erro.contains("O banco é de preenchimento obrigatório."));
        assertTrue(consulta(CONTAS).isEmpty());
        fechar(tela);
    }
}
