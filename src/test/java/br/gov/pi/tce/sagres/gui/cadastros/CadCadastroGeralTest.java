/*
 * Edits the logged-in UG through its registration screen and follows the change to the stored row,
 * the in-memory Principal.unidadeGestora and the header of a main window built by a fresh login.
 * The first test changes the description and initial month, then restores both. Later tests, here
 * and in LoginTest, therefore still find the original name with initial month 1. The second shows
 * that invalid input is refused with both messages and leaves stored and in-memory data unchanged.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import static br.gov.pi.tce.sagres.TesteSagres.abrir;
import static br.gov.pi.tce.sagres.TesteSagres.abrirTela;
import static br.gov.pi.tce.sagres.TesteSagres.campo;
import static br.gov.pi.tce.sagres.TesteSagres.clicar;
import static br.gov.pi.tce.sagres.TesteSagres.consulta;
import static br.gov.pi.tce.sagres.TesteSagres.digitar;
import static br.gov.pi.tce.sagres.TesteSagres.edt;
import static br.gov.pi.tce.sagres.TesteSagres.fechar;
import static br.gov.pi.tce.sagres.TesteSagres.mensagem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.TesteSagres;
import br.gov.pi.tce.sagres.gui.Login;
import br.gov.pi.tce.sagres.gui.Principal;

import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

public class CadCadastroGeralTest {

    private static final String SERRITA = "Prefeitura Municipal de Serrita";

    private static String ugGravada() {
        // Reads the UG by its code and renders description and initial month as "[descrição,
        // mês]".
        return Arrays.toString((Object[]) consulta("select u.descricao, u.mesInicial from UnidadeGestora u where u.codigoUG = '144003'").get(0));
    }

    private static String texto(Object janela, String campo) {
        return ((JTextField) campo(janela, campo)).getText();
    }

    private CadCadastroGeral abrirUG() throws Exception {
        return abrirTela("jMIUnidadeGestora", "Cadastro de Unidade Gestora");
    }

    /** Sistema › Trocar usuário / Unidade Gestora e entra de novo na primeira UG. */
    private Principal entrarDeNovo() throws Exception {
        Principal anterior = TesteSagres.entrar();
        Login login = (Login) abrir(() -> ((AbstractButton) campo(anterior, "jMIAlteracaoUsuarioUG")).doClick(), "SAGRES 2024 - Login");
        edt(() -> ((JTextField) campo(login, "jTFUsuario")).setText("teste"));
        return (Principal) abrir(() -> ((AbstractButton) campo(login, "jBtEntrar")).doClick(), "SAGRES 2024 - Tribunal");
    }

    private void salvarDescricao(String descricao, String mesInicial) throws Exception {
        CadCadastroGeral tela = abrirUG();
        digitar(tela, "jTFDescricao", descricao);
        digitar(tela, "jTFMesInicial", mesInicial);
        clicar(tela, "jBtSalvar");
        fechar(tela);
    }

    @Test
    public void aUGAlteradaApareceNaJanelaPrincipalAoEntrarDeNovo() throws Exception {
        CadCadastroGeral tela = abrirUG();
        assertEquals("144003", texto(tela, "jTFCodigoUG"));
        assertEquals("3/2024", texto(tela, "jTFCompetencia"));
        assertEquals(SERRITA, texto(tela, "jTFDescricao"));
        JTable adms = campo(tela, "masterTable");
        // Table reads go through edt so they run on the Swing event thread; the lambda returns a
        // value, so the Callable overload runs and hands it back. Row 0 column 0 holds a code and
        // row 1 column 1 a name.
        assertEquals("144001", edt(() -> adms.getValueAt(0, 0)));
        assertEquals("Fundo Municipal de Saúde de Serrita", edt(() -> adms.getValueAt(1, 1)));
        fechar(tela);

        salvarDescricao("Prefeitura de Serrita - Sertão Central", "2");
        assertEquals("[Prefeitura de Serrita - Sertão Central, 2]", ugGravada());
        // The static UG already carries the new description right after the save, before any new
        // login.
        assertEquals("Prefeitura de Serrita - Sertão Central", Principal.unidadeGestora.getDescricao());
        // The header shows the new name only in a Principal built by another login, which
        // entrarDeNovo returns.
        assertEquals("Prefeitura de Serrita - Sertão Central", texto(entrarDeNovo(), "jTFNomeUG"));

        salvarDescricao(SERRITA, "1");
        assertEquals("[" + SERRITA + ", 1]", ugGravada());
        assertEquals(SERRITA, texto(entrarDeNovo(), "jTFNomeUG"));
    }

    @Test
    public void descricaoVaziaEMesInicialInvalidoMostramAsMensagensENaoSalvam() throws Exception {
        CadCadastroGeral tela = abrirUG();
        // An empty description and month 13 both fail, and the single dialog lists both reasons.
        digitar(tela, "jTFDescricao", "");
        digitar(tela, "jTFMesInicial", "13");

        String erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());

        assertTrue(erro, erro.contains("A descrição é um campo de preenchimento obrigatório."));
        assertTrue(erro, erro.contains("O mês inicial informado é inválido."));
        fechar(tela);
        // Checked after the screen is closed: neither the database nor the in-memory UG took the
        // rejected values.
        assertEquals("[" + SERRITA + ", 1]", ugGravada());
        assertEquals(SERRITA, Principal.unidadeGestora.getDescricao());
    }
}
