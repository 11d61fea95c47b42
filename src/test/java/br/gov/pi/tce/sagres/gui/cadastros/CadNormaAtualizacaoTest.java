/*
 * Tests the budget-update norm screen. A norm is saved and selected, updates to a single
 * allocation are entered in its detail table, and the allocation's updated value is checked. Each
 * test starts from a dotação of 10.000,00 created through CadDotacaoTest's screen helpers, and the
 * budget records are deleted afterward. abrirComNorma and novaAtualizacao are package-visible
 * statics: the first builds and selects the norm, the second fills one update form. Every combo
 * except the change type takes index 0, so two updates differ only by type, period or value.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import static br.gov.pi.tce.sagres.TesteSagres.abrirTela;
import static br.gov.pi.tce.sagres.TesteSagres.campo;
import static br.gov.pi.tce.sagres.TesteSagres.clicar;
import static br.gov.pi.tce.sagres.TesteSagres.consulta;
import static br.gov.pi.tce.sagres.TesteSagres.digitar;
import static br.gov.pi.tce.sagres.TesteSagres.edt;
import static br.gov.pi.tce.sagres.TesteSagres.escolher;
import static br.gov.pi.tce.sagres.TesteSagres.fechar;
import static br.gov.pi.tce.sagres.TesteSagres.mensagem;
import static br.gov.pi.tce.sagres.TesteSagres.selecionarLinha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.entity.v2024.AtualizacaoOrcamentaria;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CadNormaAtualizacaoTest {

    /**
     * Ordering by value keeps the expected lists independent of save order.
     */
    private static final String VALORES = "select a.valor from AtualizacaoOrcamentaria a order by a.valor";
    /**
     * Has no ordering; the tests read element 0 and rely on the single dotação made before each
     * test.
     */
    private static final String ATUALIZADO = "select d.valorAtualizado from Dotacao d";

    @Before
    public void criarDotacao() throws Exception {
        // The budget records must exist before the dotação screen can be filled.
        CadDotacaoTest.criarCadastrosDoOrcamento();
        CadDotacao dotacao = CadDotacaoTest.abrir();
        CadDotacaoTest.preencher(dotacao, 0, "10.000,00");
        clicar(dotacao, "jBtSalvar");
        fechar(dotacao);
    }

    /**
     * Undoes the setup's budget records after each test, so every test starts from the same
     * 10.000,00 allocation.
     */
    @After
    public void limpar() {
        CadDotacaoTest.apagarCadastrosDoOrcamento();
    }

    static CadNormaAtualizacao abrir() throws Exception {
        return abrirTela("jMIAtualizacaoOrcamentaria", "Cadastro de Norma de Atualização");
    }

    /** Salva a norma e a seleciona, para lançar as suas atualizações. */
    static CadNormaAtualizacao abrirComNorma() throws Exception {
        CadNormaAtualizacao tela = abrir();
        clicar(tela, "jBtNovo");
        digitar(tela, "jTFNumero", "15/2024");
        // The norm date is set to today, on the event thread.
        edt(() -> ((JXDatePicker) campo(tela, "jDPDataNorma")).setDate(new Date()));
        escolher(tela, "jCBTipoNormaAtualizacao", 0);
        clicar(tela, "jBtSalvar");
        // Selecting the saved norm makes the update buttons act on it.
        selecionarLinha(tela, 0);
        return tela;
    }

    static void novaAtualizacao(CadNormaAtualizacao tela, int tipoAlteracao, String valor) throws Exception {
        clicar(tela, "jBtNovoAtualizacao");
        escolher(tela, "jCBDotacao", 0);
        escolher(tela, "jCBTipoAlteracao", tipoAlteracao);
        escolher(tela, "jCBRelacionamentoFonteRecurso", 0);
        escolher(tela, "jCBPeriodoExercicio", 0);
        digitar(tela, "jTFValor", valor);
    }

    @Test
    public void salvaNormaComDuasAtualizacoesListadasAoReabrir() throws Exception {
        CadNormaAtualizacao tela = abrirComNorma();
        assertEquals(Arrays.asList("15/2024"), consulta("select n.numero from NormaAtualizacao n"));
        novaAtualizacao(tela, 0, "500,00");
        clicar(tela, "jBtSalvarAtualizacao");
        novaAtualizacao(tela, 9, "250,00"); // anulação (tipo 11)
        clicar(tela, "jBtSalvarAtualizacao");
        assertEquals(Arrays.asList(new BigDecimal("250.00"), new BigDecimal("500.00")), consulta(VALORES));
        // 10.000,00 + 500,00 − 250,00 = 10.250,00, so the assertion expects the anulação to
        // subtract its value.
        assertEquals(new BigDecimal("10250.00"), consulta(ATUALIZADO).get(0));
        fechar(tela);

        CadNormaAtualizacao reaberta = abrir();
        selecionarLinha(reaberta, 0);
        JTable atualizacoes = campo(reaberta, "detailTable");
        assertEquals(2, atualizacoes.getRowCount());
        // Detail row 0 is edited; the expected 10.550,00 = 10.000,00 + 800,00 − 250,00 means that
        // row was the 500,00 update.
        edt(() -> atualizacoes.setRowSelectionInterval(0, 0));
        digitar(reaberta, "jTFValor", "800,00");
        clicar(reaberta, "jBtSalvarAtualizacao");
        assertEquals(new BigDecimal("10550.00"), consulta(ATUALIZADO).get(0));
        fechar(reaberta);
    }

    @Test
    public void recusaAMesmaAtualizacaoDuasVezesNaNorma() throws Exception {
        CadNormaAtualizacao tela = abrirComNorma();
        novaAtualizacao(tela, 0, "500,00");
        clicar(tela, "jBtSalvarAtualizacao");
        // Same dotação, type, source and period as the saved update; only the value differs.
        novaAtualizacao(tela, 0, "100,00");

        String erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvarAtualizacao")).doClick());

        assertTrue(erro, erro.startsWith("Atenção! Já existe um registro"));
        // The refused update is not stored, so there is still one value.
        assertEquals(1, consulta(VALORES).size());

        // em outro período é outra atualização; Remover retira da lista a selecionada, não a primeira igual a ela
        escolher(tela, "jCBPeriodoExercicio", 1);
        clicar(tela, "jBtSalvarAtualizacao");
        // listAtualizacao is the screen's own list, read directly to check which object Remove
        // takes out.
        List<AtualizacaoOrcamentaria> lista = campo(tela, "listAtualizacao");
        edt(() -> ((JTable) campo(tela, "detailTable")).setRowSelectionInterval(1, 1));
        AtualizacaoOrcamentaria removida = lista.get(1);
        BigDecimal mantida = lista.get(0).getValor();
        clicar(tela, "jBtRemoverAtualizacao");
        assertEquals(1, lista.size());
        // assertNotSame checks identity, because the remaining update may be equal to the removed
        // one.
        assertNotSame(removida, lista.get(0));
        // The removal reaches the database only with this save; afterward the stored value is the
        // one that was kept.
        clicar(tela, "jBtSalvarAtualizacao");
        assertEquals(Arrays.asList(mantida), consulta(VALORES));
        fechar(tela);
    }
}
