/*
 * Tests the manager screen. In one test two managers are saved, one is given an end date, the
 * other is removed, and the screen is reopened through its menu; in the other, a save is refused
 * when name, CPF and start date are empty. gestores() turns each stored row into its
 * Arrays.toString text, so whole rows are compared as single strings ordered by name. data()
 * parses dd/MM/yyyy input and sets the date picker on the event thread.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import static br.gov.pi.tce.sagres.TesteSagres.abrirTela;
import static br.gov.pi.tce.sagres.TesteSagres.apagar;
import static br.gov.pi.tce.sagres.TesteSagres.campo;
import static br.gov.pi.tce.sagres.TesteSagres.clicar;
import static br.gov.pi.tce.sagres.TesteSagres.consulta;
import static br.gov.pi.tce.sagres.TesteSagres.digitar;
import static br.gov.pi.tce.sagres.TesteSagres.edt;
import static br.gov.pi.tce.sagres.TesteSagres.fechar;
import static br.gov.pi.tce.sagres.TesteSagres.mensagem;
import static br.gov.pi.tce.sagres.TesteSagres.selecionarLinha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.Test;

public class CadGestorTest {

    /**
     * A null end date prints as 'null' inside the string, and the expected rows rely on that.
     */
    private static List<String> gestores() {
        return consulta("select g.nome, g.cpf, g.cargo, g.dataInicio, g.dataFinal, g.mesReferencia, g.anoReferencia from Gestor g order by g.nome").stream()
                .map(linha -> Arrays.toString((Object[]) linha)).collect(Collectors.toList());
    }

    private CadGestor abrir() throws Exception {
        return abrirTela("jMIGestor", "Cadastro de Gestor");
    }

    private void data(CadGestor tela, String campo, String data) throws Exception {
        Date valor = new SimpleDateFormat("dd/MM/yyyy").parse(data);
        // The picker is changed through edt, so the Swing component is only touched on the event
        // dispatch thread.
        edt(() -> ((JXDatePicker) campo(tela, campo)).setDate(valor));
    }

    private void preencher(CadGestor tela, String nome, String cpf, String inicio) throws Exception {
        clicar(tela, "jBtNovo");
        digitar(tela, "jTFNome", nome);
        digitar(tela, "jTFCpf", cpf);
        digitar(tela, "jTFCargo", "Secretário de Finanças");
        // The end date is left empty, so new managers are stored with a null dataFinal.
        data(tela, "jDPDataInicio", inicio);
    }

    @Test
    public void salvaDoisAlteraUmRemoveOutroEOMenuAbreDeNovo() throws Exception {
        CadGestor tela = abrir();
        // The opened screen must be the same instance held in the static CadGestor.cadGestor.
        assertEquals(tela, CadGestor.cadGestor);
        preencher(tela, "Elisa Gestora", "52998224725", "01/01/2024");
        clicar(tela, "jBtSalvar");
        preencher(tela, "Fábio Gestor", "11144477735", "01/02/2024");
        clicar(tela, "jBtSalvar");
        assertEquals(Arrays.asList("[Elisa Gestora, 52998224725, Secretário de Finanças, 2024-01-01, null, 3, 2024]",
                "[Fábio Gestor, 11144477735, Secretário de Finanças, 2024-02-01, null, 3, 2024]"), gestores());

        // Screen row 0 is Elisa, who gets the end date; 29/02/2024 is a real date because 2024 is
        // a leap year.
        selecionarLinha(tela, 0);
        data(tela, "jDPDataFinal", "29/02/2024");
        clicar(tela, "jBtSalvar");
        // Row 1, Fábio, is removed, which leaves only Elisa's row.
        selecionarLinha(tela, 1);
        clicar(tela, "jBtRemover");
        clicar(tela, "jBtSalvar");
        assertEquals(Arrays.asList("[Elisa Gestora, 52998224725, Secretário de Finanças, 2024-01-01, 2024-02-29, 3, 2024]"), gestores());

        fechar(tela);
        // Closing must clear the static reference; the check runs on the event thread.
        edt(() -> assertNull(CadGestor.cadGestor));
        CadGestor outra = abrir();
        // A freshly opened screen lists the one stored manager.
        assertEquals(1, ((JTable) campo(outra, "masterTable")).getRowCount());
        fechar(outra);
        // Removes the remaining manager; the other test stores none.
        apagar("Gestor");
    }

    @Test
    public void camposObrigatoriosVaziosMostramAsMensagensENaoSalvam() throws Exception {
        CadGestor tela = abrir();
        clicar(tela, "jBtNovo");
        // Only the position is filled, so all three required-field messages appear in the one
        // returned text.
        digitar(tela, "jTFCargo", "Prefeito");

        String erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());

        assertTrue(erro, erro.contains("O nome do gestor é de preenchimento obrigatório."));
        assertTrue(erro, erro.contains("O CPF é de preenchimento obrigatório."));
        assertTrue(erro, erro.contains("A data de início é de preenchimento obrigatório."));
        assertTrue(gestores().isEmpty());
        fechar(tela);
    }
}
