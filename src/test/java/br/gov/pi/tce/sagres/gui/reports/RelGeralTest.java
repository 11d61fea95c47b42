/*
 * Checks the reports of the Relatórios menu against fixtures written once per class for competence
 * 03/2024. gravarRegistros persists budget units, revenue forecasts, a supplier, three revenues
 * and one extra revenue code; apagarRegistros removes them after all tests. Each report is opened
 * from its menu item, and texto pulls the printed text out of the JasperReports viewer as one
 * '|'-separated string for substring assertions. The second test switches the month on a report
 * screen and checks that only records of the chosen month appear.
 */
package br.gov.pi.tce.sagres.gui.reports;

import static br.gov.pi.tce.sagres.TesteSagres.abrirTela;
import static br.gov.pi.tce.sagres.TesteSagres.apagar;
import static br.gov.pi.tce.sagres.TesteSagres.campo;
import static br.gov.pi.tce.sagres.TesteSagres.clicar;
import static br.gov.pi.tce.sagres.TesteSagres.entrar;
import static br.gov.pi.tce.sagres.TesteSagres.escolher;
import static br.gov.pi.tce.sagres.TesteSagres.fechar;
import static br.gov.pi.tce.sagres.TesteSagres.procura;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.entity.v2024.CodigoReceitaOrcamentaria;
import br.gov.pi.tce.sagres.entity.v2024.CodigoUF;
import br.gov.pi.tce.sagres.entity.v2024.Fornecedor;
import br.gov.pi.tce.sagres.entity.v2024.PeriodoFonteRecurso;
import br.gov.pi.tce.sagres.entity.v2024.PrevisaoReceita;
import br.gov.pi.tce.sagres.entity.v2024.ReceitaOrcamentaria;
import br.gov.pi.tce.sagres.entity.v2024.TipoFonteRecurso;
import br.gov.pi.tce.sagres.entity.v2024.TipoReceitaLancada;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestoraAdm;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeOrcamentaria;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ControllerTCE;

import java.awt.Container;
import java.math.BigDecimal;

import javax.persistence.EntityManager;
import javax.swing.JPanel;

import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Os relatórios do menu Relatórios, abertos pelo menu sobre registros gravados na competência 03/2024.
 */
public class RelGeralTest {

    @BeforeClass
    public static void gravarRegistros() throws Exception {
        entrar();
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        ControllerTCE<Object> controller = new ControllerTCE<>(em);
        // Uses the first stored UnidadeGestoraAdm as the owner of both units and all revenues.
        UnidadeGestoraAdm adm = (UnidadeGestoraAdm) em.createQuery("from UnidadeGestoraAdm").getResultList().get(0);
        CodigoReceitaOrcamentaria iptu = em.find(CodigoReceitaOrcamentaria.class, 1);
        UnidadeOrcamentaria saude = new UnidadeOrcamentaria();
        saude.setNumeroUnidadeOrcamentaria("02001");
        saude.setDescricao("Secretaria de Saúde");
        saude.setUnidadeGestoraAdm(adm);
        UnidadeOrcamentaria obras = new UnidadeOrcamentaria();
        obras.setNumeroUnidadeOrcamentaria("03001");
        obras.setDescricao("Secretaria de Obras");
        obras.setUnidadeGestoraAdm(adm);
        PrevisaoReceita previsao = new PrevisaoReceita();
        previsao.setCodigoReceitaOrcamentaria(iptu);
        previsao.setValorPrevisto(new BigDecimal("5000.00"));
        // The new code 00021140011 is given the fixed id 90 and persisted directly, before the
        // loop that stores the forecast pointing at it; apagarRegistros deletes it by that id.
        CodigoReceitaOrcamentaria credito = new CodigoReceitaOrcamentaria(); // natureza 2.1: receita de capital
        credito.setIdCodRecOrcamentaria(90);
        credito.setNumero("00021140011");
        credito.setDescricao("Operações de Crédito Internas - Principal");
        PrevisaoReceita previsaoCredito = new PrevisaoReceita();
        previsaoCredito.setCodigoReceitaOrcamentaria(credito);
        previsaoCredito.setValorPrevisto(new BigDecimal("1500.00"));
        em.persist(credito);
        Fornecedor fornecedor = new Fornecedor();
        fornecedor.setCpfCnpj("12345678000195");
        fornecedor.setNome("Construtora Serrita Ltda");
        fornecedor.setCodigoUF(em.find(CodigoUF.class, 1));
        // The two revenues under the iptu code add up to 1000.00 + 234.56 = 1.234,56, and the
        // third adds 2000.00 for a total of 3.234,56; these are the figures the report rows look
        // for.
        for (Object registro : new Object[] {saude, obras, previsao, previsaoCredito, fornecedor,
                receita(em, adm, iptu, 2325, "1000.00"), receita(em, adm, iptu, 2326, "234.56"),
                receita(em, adm, em.find(CodigoReceitaOrcamentaria.class, 5), 2325, "2000.00")}) {
            controller.setEntidade(registro);
            controller.initialize();
            em.persist(registro);
        }
        // obras is already managed, so this change is written on commit; it moves Obras to month
        // 2, which the filter test relies on to find it only in 02/2024.
        obras.setMesReferencia((short) 2);
        em.getTransaction().commit();
        em.close();
    }

    private static ReceitaOrcamentaria receita(EntityManager em, UnidadeGestoraAdm adm, CodigoReceitaOrcamentaria codigo, int fonte, String valor) {
        // Fetches the lookups by key: received type 1, period 1 and the source numbered by fonte.
        ReceitaOrcamentaria receita = new ReceitaOrcamentaria(); // duas do mesmo código: fontes diferentes
        receita.setCodigoReceitaOrcamentaria(codigo);
        receita.setTipoReceitaLancada(em.find(TipoReceitaLancada.class, (short) 1));
        receita.setUnidadeGestoraAdm(adm);
        receita.setPeriodoFonteRecurso(em.find(PeriodoFonteRecurso.class, (short) 1));
        receita.setTipoFonteRecurso(em.find(TipoFonteRecurso.class, (short) fonte));
        receita.setValorLancamento(new BigDecimal(valor));
        return receita;
    }

    @AfterClass
    public static void apagarRegistros() {
        // The last entry carries a where clause, so only the code with id 90 created in
        // gravarRegistros is removed, not the existing codes.
        for (String entidade : new String[] {"UnidadeOrcamentaria", "PrevisaoReceita", "Fornecedor", "ReceitaOrcamentaria",
                "CodigoReceitaOrcamentaria c where c.idCodRecOrcamentaria = 90"}) {
            apagar(entidade);
        }
    }

    /** O texto das páginas do relatório exibido no visualizador da janela. */
    public static String texto(Container tela) {
        StringBuilder texto = new StringBuilder();
        // Reaches the viewer's viewerContext through campo to get the JasperPrint being shown,
        // then walks every page and every element on it.
        for (JRPrintPage pagina : ((JRViewerController) campo(procura(tela, JRViewer.class), "viewerContext")).getJasperPrint().getPages()) {
            for (JRPrintElement elemento : pagina.getElements()) {
                if (elemento instanceof JRPrintText) {
                    // Each text element ends with '|', so expectations such as "|1.234,56|" pin a
                    // whole cell and not a fragment of a longer number.
                    texto.append(((JRPrintText) elemento).getFullText()).append('|');
                }
            }
        }
        return texto.toString();
    }

    @Test
    public void cadaItemDoMenuExibeSeuRelatorioDaCompetencia() throws Exception {
        // Each row holds the menu item, the start of the window title, the report title, and then
        // any substrings the report must contain; an empty string adds no condition.
        String[][] relatorios = {
            {"jMIUnidadeOrc", "Unidade Orçamentária - ", "Unidades Orçamentárias", "Secretaria de Saúde"},
            {"jMIProgramas", "Programa - ", "Programas", ""},
            {"jMIAcoes", "Ação - ", "Ações", ""},
            {"jMIRelContaBancaria", "Conta Bancária - ", "Contas Bancárias", ""},
            {"jMIRelReceitaOrc", "Código Receita Orçamentária - ", "Códigos de Receita Orçamentária", "|00011125001|"},
            {"jMIRelAgPolitico", "Agentes Políticos - ", "Agentes Políticos", ""},
            {"jMIOrdenadorDespesa", "Ordenadores de Despesa - ", "Ordenadores de Despesa", ""},
            {"jMenuItem1", "Receita Prevista - ", "Receita Prevista", "|Receitas Tributárias|5.000,00|",
                "|21|00021140011|Operações de Crédito Internas - Principal|Receitas de Capital|1.500,00|"},
            {"jMenuItem7", "Quadro de Detalhamento da Despesa - ", "Quadro de Detalhamento da Despesa", ""},
            {"jMIRelSaldoMensal", "Saldo Mensal - ", "Saldo Mensal", ""},
            {"jMIRelReceitaOrcamentaria", "Receita Orçamentária - ", "Receita Orçamentária", "|1.234,56|"},
            {"jMIRelEmpenhos", "Relação de Empenhos", "Relação de Empenhos", ""},
            {"jMIRelDespesaPagaFonte", "Despesa Paga por Fonte", "Despesa Paga por Fonte de Recurso", ""},
            {"jMIRelAtualizacoesOrc", "Demonstrativo das Atualizações", "Demonstrativo das Atualizações Orçamentárias", ""},
            {"jMIRelDespesaEmpenhada", "Despesa Empenhada e Paga", "Despesa Empenhada e Paga no Mês", ""},
            {"jMIRelRestosPagar", "Restos a Pagar - ", "Restos a Pagar", ""},
            {"jMIDemExecucaoDespesa", "Demonstrativo da Execução", "Demonstrativo da Execução da Despesa Orçamentária", ""},
            {"jMenuItem8", "Receita Arrecadada - ", "Receita Arrecadada", "|Receita Tributária|00011125001|1.234,56|",
                "|Transferências Correntes|00017115111|2.000,00|"},
            {"jMIRemessaConferencia", "Remessa para conferência", "Resumo da Remessa (para conferência)", "|Receita Orçamentária|3.234,56|"},
            {"jMIRelFornecedor", "Fornecedores - ", "Fornecedores", "Construtora Serrita Ltda"},
            {"jMIRelReceitaArrecadada", "Receita Arrecadada e Despesa", "Receita Arrecadada e Despesa Empenhada", "|11|Receita Tributária",
                "|17|Transferências Correntes", "|Total|3.234,56|3.234,56|"},
            {"jMITabelasInternas", "Tabelas Internas", "Tabelas Internas", "|Legislativa|"}};
        for (String[] relatorio : relatorios) {
            JPanel tela = abrirTela(relatorio[0], relatorio[1]);
            String texto = texto(tela);
            // Every report must open with its title, the UG name and the 03/2024 competence, in
            // that order.
            assertTrue(relatorio[2] + ": " + texto, texto.startsWith(relatorio[2] + "|Unidade Gestora: Prefeitura Municipal de Serrita|Competência: 03/2024|"));
            for (int i = 3; i < relatorio.length; i++) {
                assertTrue(relatorio[2] + ": " + texto, texto.contains(relatorio[i]));
            }
            fechar(tela);
        }
    }

    @Test
    public void relatorioComConsultaDaJanelaPrincipalMostraSoOMesEAnoEscolhidos() throws Exception {
        JPanel tela = abrirTela("jMIUnidadeOrc", "Unidade Orçamentária - ");
        assertTrue(texto(tela).contains("Secretaria de Saúde"));
        assertFalse(texto(tela).contains("Secretaria de Obras"));

        // Index 1 of the month combo gives competence 02/2024, where only Obras is recorded; index
        // 0 further down yields the report title with no unit rows at all.
        escolher(tela, "jCBMes", 1);
        clicar(tela, "jBtExibir");
        assertTrue(texto(tela).contains("Competência: 02/2024|"));
        assertTrue(texto(tela).contains("Secretaria de Obras"));
        assertFalse(texto(tela).contains("Secretaria de Saúde"));

        escolher(tela, "jCBMes", 0);
        clicar(tela, "jBtExibir");
        assertFalse(texto(tela).contains("Secretaria"));
        assertTrue(texto(tela).contains("Unidades Orçamentárias|"));
        fechar(tela);
    }
}
