/*
 * Advances and then returns the competence of UG 144003 from the data treatment screen, checking
 * the stored mesReferencia and the competence shown in the main window after each click.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import static br.gov.pi.tce.sagres.TesteSagres.abrirTela;
import static br.gov.pi.tce.sagres.TesteSagres.clicar;
import static br.gov.pi.tce.sagres.TesteSagres.consulta;
import static br.gov.pi.tce.sagres.TesteSagres.fechar;
import static org.junit.Assert.assertEquals;

import br.gov.pi.tce.sagres.TesteSagres;

import org.junit.Test;

public class OpeTratamentoDadosTest {

    private static final String MES = "select u.mesReferencia from UnidadeGestora u where u.codigoUG = '144003'";

    @Test
    public void avancaERetornaACompetenciaDaUG() throws Exception {
        OpeTratamentoDados tratamento = abrirTela("jMITratamentoDados", "Tratamento de Dados");

        clicar(tratamento, "jBtAvancar");
        // mesReferencia is a Short, so the expected value is cast; advancing from the initial
        // 3/2024 gives month 4, and returning restores 3.
        assertEquals((short) 4, consulta(MES).get(0));
        assertEquals("4/2024", TesteSagres.entrar().getJTFCompetencia().getText());

        clicar(tratamento, "jBtRetornar");
        assertEquals((short) 3, consulta(MES).get(0));
        assertEquals("3/2024", TesteSagres.entrar().getJTFCompetencia().getText());
        fechar(tratamento);
    }
}
