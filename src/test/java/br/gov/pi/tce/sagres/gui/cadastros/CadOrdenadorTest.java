/*
 * Tests the screen that links a political agent to a budget unit with start and end dates. Before
 * each test, two agents and two budget units are written straight through JPA for the logged-in
 * unit, and the screen's combos then offer them. As the expected rows show, index 0 gives Ana and
 * the Gabinete unit, and index 1 gives Bruno and Saúde. After each test the rows are deleted, the
 * linking rows first. ordenadores() reads each stored link as one Arrays.toString line, ordered by
 * agent name.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import static br.gov.pi.tce.sagres.TesteSagres.abrirTela;
import static br.gov.pi.tce.sagres.TesteSagres.apagar;
import static br.gov.pi.tce.sagres.TesteSagres.campo;
import static br.gov.pi.tce.sagres.TesteSagres.clicar;
import static br.gov.pi.tce.sagres.TesteSagres.consulta;
import static br.gov.pi.tce.sagres.TesteSagres.edt;
import static br.gov.pi.tce.sagres.TesteSagres.escolher;
import static br.gov.pi.tce.sagres.TesteSagres.fechar;
import static br.gov.pi.tce.sagres.TesteSagres.mensagem;
import static br.gov.pi.tce.sagres.TesteSagres.selecionarLinha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.TesteSagres;
import br.gov.pi.tce.sagres.entity.v2024.AgentePolitico;
import br.gov.pi.tce.sagres.entity.v2024.TipoAgentePolitico;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestora;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestoraAdm;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeOrcamentaria;
import br.gov.pi.tce.sagres.gui.Principal;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.swing.AbstractButton;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CadOrdenadorTest {

    /** Os agentes políticos e as unidades orçamentárias que o ordenador escolhe, gravados direto com JPA. */
    @Before
    public void cadastraAgentesEUnidades() throws Exception {
        // Logs in first, so Principal.unidadeGestora and the factory are set before they are used
        // below.
        TesteSagres.entrar();
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        // The unit is loaded through this EntityManager, so the new records point at an instance
        // it manages.
        UnidadeGestora ug = em.find(UnidadeGestora.class, Principal.unidadeGestora.getIdUnidadeGestora());
        // Takes the first administrative unit by number; get(0) throws if there is none.
        UnidadeGestoraAdm adm = (UnidadeGestoraAdm) em.createQuery("select a from UnidadeGestoraAdm a order by a.numeroUGAdm").getResultList().get(0);
        // Each row gives agent name, CPF, unit number and unit description, and produces one agent
        // and one unit.
        for (String[] dados : new String[][] {{"Ana Prefeita", "52998224725", "01", "Gabinete do Prefeito"}, {"Bruno Secretário", "11144477735", "02", "Secretaria de Saúde"}}) {
            AgentePolitico agente = new AgentePolitico();
            agente.setNome(dados[0]);
            agente.setCpf(dados[1]);
            agente.setTipoAgentePolitico(em.find(TipoAgentePolitico.class, (short) 1));
            agente.setUnidadeGestora(ug);
            agente.setMesReferencia(ug.getMesReferencia());
            agente.setAnoReferencia(ug.getAnoReferencia());
            em.persist(agente);
            UnidadeOrcamentaria unidade = new UnidadeOrcamentaria();
            unidade.setNumeroUnidadeOrcamentaria(dados[2]);
            unidade.setDescricao(dados[3]);
            unidade.setUnidadeGestoraAdm(adm);
            unidade.setUnidadeGestora(ug);
            unidade.setMesReferencia(ug.getMesReferencia());
            unidade.setAnoReferencia(ug.getAnoReferencia());
            em.persist(unidade);
        }
        // All four records are committed together in this one transaction.
        em.getTransaction().commit();
        em.close();
    }

    @After
    public void apagaOsRegistros() {
        // Ordenador rows refer to both agents and units, so they are deleted before those.
        apagar("Ordenador");
        apagar("UnidadeOrcamentaria");
        apagar("AgentePolitico");
    }

    private static List<String> ordenadores() {
        // Path navigation through agentePolitico and unidadeOrcamentaria forms inner joins, so a
        // link missing either one would not be listed.
        return consulta("select o.agentePolitico.nome, o.unidadeOrcamentaria.descricao, o.dataInicio, o.dataFinal, o.mesReferencia, o.anoReferencia"
                + " from Ordenador o order by o.agentePolitico.nome").stream()
                .map(linha -> Arrays.toString((Object[]) linha)).collect(Collectors.toList());
    }

    private CadOrdenador abrir() throws Exception {
        return abrirTela("jMIOrdenador", "Cadastro de Ordenador");
    }

    private void data(CadOrdenador tela, String campo, String data) throws Exception {
        Date valor = new SimpleDateFormat("dd/MM/yyyy").parse(data);
        // The picker is set on the event thread through edt.
        edt(() -> ((JXDatePicker) campo(tela, campo)).setDate(valor));
    }

    /**
     * agente and unidade are combo indexes, and the end date is left empty.
     */
    private void preencher(CadOrdenador tela, int agente, int unidade, String inicio) throws Exception {
        clicar(tela, "jBtNovo");
        escolher(tela, "jCBAgentePolitico", agente);
        escolher(tela, "jCBUnidadeOrcamentaria", unidade);
        data(tela, "jDPDataInicio", inicio);
    }

    @Test
    public void salvaDoisAlteraUmERemoveOutro() throws Exception {
        CadOrdenador tela = abrir();
        preencher(tela, 0, 0, "01/01/2024");
        clicar(tela, "jBtSalvar");
        preencher(tela, 1, 1, "15/01/2024");
        clicar(tela, "jBtSalvar");
        // The last two columns are month and year reference, 3 and 2024 here.
        assertEquals(Arrays.asList("[Ana Prefeita, Gabinete do Prefeito, 2024-01-01, null, 3, 2024]",
                "[Bruno Secretário, Secretaria de Saúde, 2024-01-15, null, 3, 2024]"), ordenadores());

        // Row 0 is Ana's link, which moves to unit index 1 and gets an end date.
        selecionarLinha(tela, 0);
        escolher(tela, "jCBUnidadeOrcamentaria", 1);
        data(tela, "jDPDataFinal", "31/03/2024");
        clicar(tela, "jBtSalvar");
        // Row 1, Bruno's link, is removed; the following save stores the removal.
        selecionarLinha(tela, 1);
        clicar(tela, "jBtRemover");
        clicar(tela, "jBtSalvar");

        assertEquals(Arrays.asList("[Ana Prefeita, Secretaria de Saúde, 2024-01-01, 2024-03-31, 3, 2024]"), ordenadores());
        fechar(tela);
    }

    @Test
    public void camposObrigatoriosVaziosMostramAsMensagensENaoSalvam() throws Exception {
        CadOrdenador tela = abrir();
        clicar(tela, "jBtNovo");
        // Only the end date is set, so agent, unit and start date are all reported missing in one
        // message text.
        data(tela, "jDPDataFinal", "31/03/2024");

        String erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());

        assertTrue(erro, erro.contains("O agente político é de preenchimento obrigatório."));
        assertTrue(erro, erro.contains("A unidade orçamentária é de preenchimento obrigatório."));
        assertTrue(erro, erro.contains("A data de início é de preenchimento obrigatório."));
        // The refusal stores nothing.
        assertTrue(ordenadores().isEmpty());
        fechar(tela);
    }
}
