/*
 * Exercises the supplier screen: it saves one CPF supplier and one CNPJ supplier, renames and
 * removes one through the screen, and refuses an invalid CNPJ and a repeated CPF/CNPJ. preencher
 * fills every field of a fresh record, using the same state, city and phone each time. The
 * FORNECEDORES query reads the suppliers back sorted by document number, and limpar empties the
 * table after each test.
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

import org.junit.After;
import org.junit.Test;

public class CadFornecedorTest {

    /**
     * Sorting cpfCnpj as text puts '11222333000181' before '52998224725', because '1' < '5'.
     */
    private static final String FORNECEDORES = "select f.cpfCnpj, f.nome, f.codigoUF.sigla, f.municipio, f.ddd, f.fone from Fornecedor f order by f.cpfCnpj";

    private void preencher(CadFornecedor tela, String cpfCnpj, String nome) throws Exception {
        clicar(tela, "jBtNovo");
        digitar(tela, "jTFCpfCnpj", cpfCnpj);
        digitar(tela, "jTFNome", nome);
        escolher(tela, "jCBUF", 0);
        digitar(tela, "jTFMunicipio", "Serrita");
        digitar(tela, "jTFDDD", "087");
        digitar(tela, "jTFFone", "38711234");
    }

    /**
     * Clicks Save inside mensagem and returns the message text; it is meant for saves that are
     * expected to be refused.
     */
    private String salvarComErro(CadFornecedor tela) throws Exception {
        return mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());
    }

    /**
     * Runs after each test, whether it passes or fails, so no test leaves suppliers behind.
     */
    @After
    public void limpar() {
        apagar("Fornecedor");
    }

    @Test
    public void salvaCpfECnpjAlteraERemove() throws Exception {
        CadFornecedor tela = abrirTela("jMIFornecedores", "Cadastro de Fornecedores");
        preencher(tela, "52998224725", "José da Silva");
        clicar(tela, "jBtSalvar");
        preencher(tela, "11222333000181", "Construtora Serrita Ltda");
        clicar(tela, "jBtSalvar");
        // The CNPJ supplier is query row 0, and its state is read back as the sigla of combo index
        // 0.
        assertEquals(Arrays.asList("11222333000181", "Construtora Serrita Ltda", "AC", "Serrita", "087", "38711234"),
                Arrays.asList((Object[]) consulta(FORNECEDORES).get(0)));
        assertEquals("52998224725", ((Object[]) consulta(FORNECEDORES).get(1))[0]);

        // Screen row 0 is the CPF supplier, not query row 0: the new name shows up at query index
        // 1.
        selecionarLinha(tela, 0);
        digitar(tela, "jTFNome", "José da Silva Filho");
        clicar(tela, "jBtSalvar");
        assertEquals("José da Silva Filho", ((Object[]) consulta(FORNECEDORES).get(1))[1]);

        // Removing screen row 0 leaves only the CNPJ supplier, as the next assertions confirm.
        selecionarLinha(tela, 0);
        clicar(tela, "jBtRemover");
        clicar(tela, "jBtSalvar");
        assertEquals(1, consulta(FORNECEDORES).size());
        assertEquals("11222333000181", ((Object[]) consulta(FORNECEDORES).get(0))[0]);
        fechar(tela);
    }

    @Test
    public void recusaCnpjInvalidoECpfRepetido() throws Exception {
        CadFornecedor tela = abrirTela("jMIFornecedores", "Cadastro de Fornecedores");
        // Differs from the valid CNPJ used above only in its last digit.
        preencher(tela, "11222333000182", "Dígito Errado Ltda");
        String erro = salvarComErro(tela);
        assertTrue(erro, erro.contains("O CNPJ informado é inválido."));
        assertTrue(consulta(FORNECEDORES).isEmpty());

        // The form keeps the refused record's other fields, so changing only the document to a
        // valid CPF lets this save succeed.
        digitar(tela, "jTFCpfCnpj", "52998224725");
        clicar(tela, "jBtSalvar");
        // A new record with the same CPF must be refused, and the first supplier stays the only
        // row.
        preencher(tela, "52998224725", "Outro Nome");
        erro = salvarComErro(tela);
        assertTrue(erro, erro.contains("Já existe um fornecedor com este mesmo número de CPF/CNPJ"));
        assertEquals(1, consulta(FORNECEDORES).size());
        fechar(tela);
    }
}
