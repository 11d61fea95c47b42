/*
 * Checks the technical responsible screen: two records are saved, one is edited and the other
 * removed, and missing name and CPF are refused. The class has no @Before or @After; the first
 * test deletes its rows as its last statement. Rows are read back with JPQL, each turned into an
 * Arrays.toString string, sorted by name.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import static br.gov.pi.tce.sagres.TesteSagres.abrirTela;
import static br.gov.pi.tce.sagres.TesteSagres.apagar;
import static br.gov.pi.tce.sagres.TesteSagres.campo;
import static br.gov.pi.tce.sagres.TesteSagres.clicar;
import static br.gov.pi.tce.sagres.TesteSagres.consulta;
import static br.gov.pi.tce.sagres.TesteSagres.digitar;
import static br.gov.pi.tce.sagres.TesteSagres.fechar;
import static br.gov.pi.tce.sagres.TesteSagres.mensagem;
import static br.gov.pi.tce.sagres.TesteSagres.selecionarLinha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;

import org.junit.Test;

public class CadTecnicoResponsavelTest {

    private static List<String> tecnicos() {
        // Besides the typed fields, each row includes reference month, year and UG code, which the
        // form never types, so the assertions also check the values the screen fills in on its
        // own.
        return consulta("select t.nome, t.cpf, t.ddd, t.fone, t.email, t.mesReferencia, t.anoReferencia, t.unidadeGestora.codigoUG"
                + " from TecnicoResponsavel t order by t.nome").stream()
                .map(linha -> Arrays.toString((Object[]) linha)).collect(Collectors.toList());
    }

    private CadTecnicoResponsavel abrir() throws Exception {
        return abrirTela("jMIResponsavelTecnico", "Cadastro de Técnico Responsável");
    }

    /**
     * Clicks Novo first, so each call starts a new record; only name and CPF vary, while DDD,
     * phone and email are fixed.
     */
    private void preencher(CadTecnicoResponsavel tela, String nome, String cpf) throws Exception {
        clicar(tela, "jBtNovo");
        digitar(tela, "jTFNome", nome);
        digitar(tela, "jTFCpf", cpf);
        digitar(tela, "jTFDdd", "87");
        digitar(tela, "jTFFone", "38741100");
        digitar(tela, "jTFEmail", "contabilidade@serrita.pe.gov.br");
    }

    @Test
    public void salvaDoisAlteraUmERemoveOutro() throws Exception {
        CadTecnicoResponsavel tela = abrir();
        preencher(tela, "Carla Contadora", "52998224725");
        clicar(tela, "jBtSalvar");
        preencher(tela, "Diego Técnico", "11144477735");
        clicar(tela, "jBtSalvar");
        // The last three values in each string are the month, year and UG code filled in by the
        // screen, not by the test.
        assertEquals(Arrays.asList("[Carla Contadora, 52998224725, 87, 38741100, contabilidade@serrita.pe.gov.br, 3, 2024, 144003]",
                "[Diego Técnico, 11144477735, 87, 38741100, contabilidade@serrita.pe.gov.br, 3, 2024, 144003]"), tecnicos());

        // The final assertion shows that row 0 held the first record, whose phone changes, and row
        // 1 the second, which is removed.
        selecionarLinha(tela, 0);
        digitar(tela, "jTFFone", "38741200");
        clicar(tela, "jBtSalvar");
        selecionarLinha(tela, 1);
        clicar(tela, "jBtRemover");
        clicar(tela, "jBtSalvar");

        assertEquals(Arrays.asList("[Carla Contadora, 52998224725, 87, 38741200, contabilidade@serrita.pe.gov.br, 3, 2024, 144003]"), tecnicos());
        fechar(tela);
        apagar("TecnicoResponsavel");
    }

    @Test
    public void nomeECpfVaziosMostramAsMensagensENaoSalvam() throws Exception {
        CadTecnicoResponsavel tela = abrir();
        clicar(tela, "jBtNovo");
        digitar(tela, "jTFEmail", "contabilidade@serrita.pe.gov.br");

        // Both required-field messages must appear in the single message text returned by the
        // click.
        String erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());

        assertTrue(erro, erro.contains("O nome do técnico responsável é de preenchimento obrigatório."));
        assertTrue(erro, erro.contains("O CPF é de preenchimento obrigatório."));
        // An empty list confirms that the refused save wrote nothing.
        assertTrue(tecnicos().isEmpty());
        fechar(tela);
    }
}
