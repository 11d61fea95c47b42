/*
 * Drives the agent registration screen through its named fields and checks what reaches the
 * database with a fresh EntityManager query. One test saves two agents, edits one and removes the
 * other. The other test shows that blank mandatory fields give one combined message and that
 * nothing is written. Its empty-table check depends on the first test deleting its rows at the
 * end.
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
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;

import org.junit.Test;

public class CadAgentePoliticoTest {

    /**
     * The inner join drops agents without a type, while the left join keeps an agent without
     * marital status, with null in that column; Arrays.toString renders each row as "[nome, tipo,
     * ...]", ordered by name.
     */
    private static List<String> agentes() {
        return consulta("select a.nome, t.descricao, a.cpf, a.rg, a.email, e.descricao, a.mesReferencia, a.anoReferencia"
                + " from AgentePolitico a join a.tipoAgentePolitico t left join a.tipoEstadoCivil e order by a.nome").stream()
                .map(linha -> Arrays.toString((Object[]) linha)).collect(Collectors.toList());
    }

    private CadAgentePolitico abrir() throws Exception {
        return abrirTela("jMIAgentePolitico", "Cadastro de Agente Político");
    }

    private void preencher(CadAgentePolitico tela, String nome, int tipo, String cpf) throws Exception {
        // clicar fails the test if any message dialog appears, so every save made through it here
        // must pass validation silently.
        clicar(tela, "jBtNovo");
        digitar(tela, "jTFNome", nome);
        escolher(tela, "jCBTipoAgentePolitico", tipo);
        digitar(tela, "jTFCpf", cpf);
        digitar(tela, "jTFRg", "1234567");
        digitar(tela, "jTFEmail", "agente@serrita.pe.gov.br");
        escolher(tela, "jCBEstadoCivil", 1);
    }

    @Test
    public void salvaDoisAlteraUmERemoveOutro() throws Exception {
        CadAgentePolitico tela = abrir();
        preencher(tela, "Ana Prefeita", 0, "52998224725");
        clicar(tela, "jBtSalvar");
        preencher(tela, "Bruno Vice", 1, "11144477735");
        clicar(tela, "jBtSalvar");
        // Month 3 and year 2024 are never typed; they match the competência 3/2024 that the main
        // window shows.
        assertEquals(Arrays.asList("[Ana Prefeita, Prefeito, 52998224725, 1234567, agente@serrita.pe.gov.br, Casado(a), 3, 2024]",
                "[Bruno Vice, Vice-Prefeito, 11144477735, 1234567, agente@serrita.pe.gov.br, Casado(a), 3, 2024]"), agentes());

        selecionarLinha(tela, 0);
        digitar(tela, "jTFNome", "Ana Maria Prefeita");
        clicar(tela, "jBtSalvar");
        selecionarLinha(tela, 1);
        // The removal reaches the database only with the save that follows, as the final list
        // shows.
        clicar(tela, "jBtRemover");
        clicar(tela, "jBtSalvar");

        assertEquals(Arrays.asList("[Ana Maria Prefeita, Prefeito, 52998224725, 1234567, agente@serrita.pe.gov.br, Casado(a), 3, 2024]"), agentes());
        fechar(tela);
        apagar("AgentePolitico");
    }

    @Test
    public void camposObrigatoriosVaziosMostramAsMensagensENaoSalvam() throws Exception {
        CadAgentePolitico tela = abrir();
        clicar(tela, "jBtNovo");
        digitar(tela, "jTFEmail", "agente@serrita.pe.gov.br");

        // clicar would fail on the expected dialog, so mensagem presses the button, closes the
        // dialog and returns its text, which lists all three missing fields.
        String erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());

        assertTrue(erro, erro.contains("O nome do agente político é de preenchimento obrigatório."));
        assertTrue(erro, erro.contains("O tipo do agente político é de preenchimento obrigatório."));
        assertTrue(erro, erro.contains("O CPF é de preenchimento obrigatório."));
        assertTrue(consulta("select a from AgentePolitico a").isEmpty());
        fechar(tela);
    }
}
