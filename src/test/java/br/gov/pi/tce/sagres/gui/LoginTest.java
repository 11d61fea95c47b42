/*
 * Checks the login through the session TesteSagres.entrar opens once and reuses: the main window's
 * header fields and the database after the first entry, the message for a blank user name, and
 * that changing user opens a new main window without adding a second version row. Every test calls
 * entrar first, so the same database and window serve them in any order.
 */
package br.gov.pi.tce.sagres.gui;

import static br.gov.pi.tce.sagres.TesteSagres.abrir;
import static br.gov.pi.tce.sagres.TesteSagres.campo;
import static br.gov.pi.tce.sagres.TesteSagres.consulta;
import static br.gov.pi.tce.sagres.TesteSagres.edt;
import static br.gov.pi.tce.sagres.TesteSagres.mensagem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import br.gov.pi.tce.sagres.TesteSagres;

import javax.swing.AbstractButton;
import javax.swing.JTextField;

import org.junit.Test;

public class LoginTest {

    private static String texto(Object janela, String campo) {
        return ((JTextField) campo(janela, campo)).getText();
    }

    @Test
    public void entraNaJanelaPrincipalComAUGEOUsuario() throws Exception {
        // entrar reuses a main window that is already showing, so these values come from whichever
        // test logged in first, always as user "teste" in the first UG.
        Principal principal = TesteSagres.entrar();

        assertEquals("144003", texto(principal, "jTFCodigoUG"));
        assertEquals("Prefeitura Municipal de Serrita", texto(principal, "jTFNomeUG"));
        assertEquals("teste", texto(principal, "jTFUsuario"));
        assertEquals("3/2024", texto(principal, "jTFCompetencia"));
        assertEquals("2.10", texto(principal, "jTFVersao"));
        // a atualização do banco na abertura copiou as UGs administrativas do catálogo e chegou à versão atual
        assertEquals(2, consulta("select u from UnidadeGestoraAdm u").size());
        assertEquals("2.10", consulta("select v.numero from VersaoBanco v").get(0));
    }

    @Test
    public void recusaUsuarioVazio() throws Exception {
        TesteSagres.entrar();
        // A second Login is opened by hand because entrar would not show one; its user field stays
        // blank, and mensagem presses Entrar, closes the dialog and returns its text.
        Login login = edt(() -> {
            Login l = new Login();
            l.setVisible(true);
            l.conecta();
            return l;
        });

        assertEquals("Informe o nome do usuário.", mensagem(() -> ((AbstractButton) campo(login, "jBtEntrar")).doClick()));
        edt(login::dispose);
    }

    @Test
    public void trocaDeUsuarioVoltaAoLoginEEntraDeNovo() throws Exception {
        Principal anterior = TesteSagres.entrar();

        Login login = (Login) abrir(() -> ((AbstractButton) campo(anterior, "jMIAlteracaoUsuarioUG")).doClick(), "SAGRES 2024 - Login");
        edt(() -> ((JTextField) campo(login, "jTFUsuario")).setText("teste"));
        Principal nova = (Principal) abrir(() -> ((AbstractButton) campo(login, "jBtEntrar")).doClick(), "SAGRES 2024 - Tribunal");

        assertNotSame(anterior, nova);
        assertEquals("teste", texto(nova, "jTFUsuario"));
        // Exactly one version row after a second login shows that entering again does not add
        // another version record.
        assertEquals(1, consulta("select v from VersaoBanco v").size());
    }
}
