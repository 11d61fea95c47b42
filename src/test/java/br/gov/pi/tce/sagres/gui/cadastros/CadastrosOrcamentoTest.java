/*
 * Tests the five budget screens with two shared routines, each given a Preencher lambda that knows
 * one screen's fields. salvaAlteraERemove saves two records, changes the first and removes the
 * second, checking the database through gravados and the master table through linha. recusa checks
 * required-field messages on an empty form, then one field rule, through naoGrava. The program
 * test also checks that closing clears CadPrograma.cadPrograma, reopening through the menu sets it
 * again, and Novo answered with Sim discards a pending removal.
 */
package br.gov.pi.tce.sagres.gui.cadastros;

import static br.gov.pi.tce.sagres.TesteSagres.abrirTela;
import static br.gov.pi.tce.sagres.TesteSagres.apagar;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.Test;

/**
 * As cinco telas de Informes › Orçamento: Fundamentação Legal, Unidade Orçamentária, Programa, Ação e Receita Fixada.
 */
public class CadastrosOrcamentoTest {

    /** Preenche os campos do registro selecionado; o valor vai para o campo que a consulta do teste lê. */
    private interface Preencher {
        /**
         * valor goes into the field that the caller's JPQL reads back, so the same string can be
         * compared with the stored value.
         */
        void campos(JPanel tela, String valor) throws Exception;
    }

    /**
     * The year is the value read back; law number and date are fixed, and the date picker is set
     * through edt, the Swing-thread helper.
     */
    private static final Preencher ORCAMENTO = (t, v) -> {
        digitar(t, "jTFAno", v);
        digitar(t, "jTFNumeroLei", "Lei 100/2023");
        edt(() -> ((JXDatePicker) campo(t, "jDPDataLei")).setDate(new Date()));
    };
    /**
     * The description is derived from the number, and the first administrative unit is chosen.
     */
    private static final Preencher UNIDADE = (t, v) -> {
        digitar(t, "jTFNumero", v);
        digitar(t, "jTFDescricao", "Secretaria " + v);
        escolher(t, "jCBUnidadeGestoraAdm", 0);
    };
    private static final Preencher PROGRAMA = (t, v) -> {
        digitar(t, "jTFNumero", v);
        digitar(t, "jTFDescricao", "Programa " + v);
    };
    /**
     * Type index 1 is picked, so the required-type rule is satisfied.
     */
    private static final Preencher ACAO = (t, v) -> {
        digitar(t, "jTFNumero", v);
        digitar(t, "jTFDescricao", "Ação " + v);
        escolher(t, "jCBTipoAcao", 1);
    };
    /**
     * The value is given as the database prints it and turned into the typed format: "100.00"
     * becomes "100,00".
     */
    private static final Preencher RECEITA = (t, v) -> {
        escolher(t, "jCBReceitaOrcamentaria", 0);
        digitar(t, "jTFValor", v.replace('.', ','));
    };

    /** Salva os dois primeiros valores, altera o primeiro para o terceiro e remove o segundo: o banco tem o que a tela mostra. */
    private JPanel salvaAlteraERemove(String item, String titulo, String jpql, Preencher preencher, String... v) throws Exception {
        // v needs at least three values, and v[0] must sort before v[1] as text, because gravados
        // sorts before comparing with the list of v[0] and v[1]; every caller passes ascending
        // values.
        JPanel tela = abrirTela(item, titulo);
        for (int i = 0; i < 2; i++) {
            clicar(tela, "jBtNovo");
            // Filling after Novo creates a new record each time, so the loop saves two.
            preencher.campos(tela, v[i]);
            clicar(tela, "jBtSalvar");
        }
        assertEquals(Arrays.asList(v[0], v[1]), gravados(jpql));

        // Rows are located by the value they show, not by position, so the test does not depend on
        // table order.
        selecionarLinha(tela, linha(tela, v[0]));
        // Refilling the selected record with v[2] changes it in place rather than adding a row.
        preencher.campos(tela, v[2]);
        clicar(tela, "jBtSalvar");
        selecionarLinha(tela, linha(tela, v[1]));
        clicar(tela, "jBtRemover");
        clicar(tela, "jBtSalvar");

        assertEquals(Collections.singletonList(v[2]), gravados(jpql));
        // The table must match the database: one row, showing v[2], in row 0.
        assertEquals(1, (int) edt(() -> ((JTable) campo(tela, "masterTable")).getRowCount()));
        assertEquals(0, linha(tela, v[2]));
        // The screen is returned open; every caller closes it.
        return tela;
    }

    /**
     * Values become text with String.valueOf, so a BigDecimal prints with its scale, and sorting
     * removes any dependence on query order.
     */
    private static List<String> gravados(String jpql) {
        List<String> lista = new ArrayList<>();
        for (Object valor : consulta(jpql)) {
            lista.add(String.valueOf(valor));
        }
        Collections.sort(lista);
        return lista;
    }

    /** A linha da tabela que mostra o valor (-1 se nenhuma), lida na thread do Swing. */
    private static int linha(JPanel tela, String valor) throws Exception {
        // Every cell is scanned by row and then column, and the first row holding the value is
        // returned; a null cell compares as "null".
        return edt(() -> {
            JTable tabela = campo(tela, "masterTable");
            for (int i = 0; i < tabela.getRowCount(); i++) {
                for (int j = 0; j < tabela.getColumnCount(); j++) {
                    if (valor.equals(String.valueOf(tabela.getValueAt(i, j)))) {
                        return i;
                    }
                }
            }
            return -1;
        });
    }

    /** Novo e Salvar sem preencher, depois preenchido com o valor inválido: as mensagens são mostradas e nada é gravado. */
    private void recusa(String item, String titulo, String entidade, String[] obrigatorios, Preencher preencher, String invalido, String regra) throws Exception {
        // First Salvar runs on an empty form and must list every obrigatorios message; when
        // preencher is not null, the form is then filled with the invalid value, which must
        // produce the regra message.
        JPanel tela = abrirTela(item, titulo);
        clicar(tela, "jBtNovo");
        naoGrava(tela, entidade, obrigatorios);
        if (preencher != null) {
            preencher.campos(tela, invalido);
            naoGrava(tela, entidade, regra);
        }
        fechar(tela);
    }

    private static void naoGrava(JPanel tela, String entidade, String... mensagens) throws Exception {
        // Each expected message must occur in the one message text, and the entity's table must
        // still be empty afterwards.
        String erro = mensagem(() -> ((AbstractButton) campo(tela, "jBtSalvar")).doClick());
        for (String m : mensagens) {
            assertTrue(erro, erro.contains(m));
        }
        assertTrue(consulta("select e from " + entidade + " e").isEmpty());
    }

    @Test
    public void orcamentoSalvaAlteraERemove() throws Exception {
        fechar(salvaAlteraERemove("jMIFundamentacaoLegal", "Cadastro de Orçamento", "select o.ano from Orcamento o", ORCAMENTO, "2022", "2023", "2024"));
        apagar("Orcamento");
    }

    @Test
    public void orcamentoRegrasDeValidacao() throws Exception {
        // Year "1999" fills every required field but must be rejected as invalid.
        recusa("jMIFundamentacaoLegal", "Cadastro de Orçamento", "Orcamento", new String[] {"O ano do orçamento é de preenchimento obrigatório.",
            "O número da lei orçamentária é de preenchimento obrigatório.", "A data da lei orçamentária é de preenchimento obrigatório."},
                ORCAMENTO, "1999", "O ano do orçamento informado é inválido.");
    }

    @Test
    public void unidadeOrcamentariaSalvaAlteraERemove() throws Exception {
        fechar(salvaAlteraERemove("jMIUnidadeOrcamentaria", "Cadastro de Unidade Orçamentária",
                "select u.numeroUnidadeOrcamentaria from UnidadeOrcamentaria u", UNIDADE, "02001", "02002", "02003"));
        apagar("UnidadeOrcamentaria");
    }

    @Test
    public void unidadeOrcamentariaRegrasDeValidacao() throws Exception {
        // An 11-character number exceeds the 10-character limit.
        recusa("jMIUnidadeOrcamentaria", "Cadastro de Unidade Orçamentária", "UnidadeOrcamentaria", new String[] {
            "O número da unidade orçamentária é de preenchimento obrigatório.", "A descrição é um campo de preenchimento obrigatório.",
            "A UG administrativa é de preenchimento obrigatório."}, UNIDADE, "12345678901", "O campo número pode ter no máximo 10 caracteres.");
    }

    @Test
    public void programaSalvaAlteraRemoveEReabrePeloMenu() throws Exception {
        fechar(salvaAlteraERemove("jMIPrograma", "Cadastro de Programa", "select p.numeroPrograma from Programa p", PROGRAMA, "0001", "0002", "0003"));
        // edt returns its task's result, so it waits for it; an empty task queued behind the
        // events from closing lets the assertion below see the state after the close.
        edt(() -> {
        });
        // Closing clears the static reference, and opening from the menu sets it to the new
        // screen.
        assertNull(CadPrograma.cadPrograma);

        JPanel tela = abrirTela("jMIPrograma", "Cadastro de Programa");
        assertEquals(CadPrograma.cadPrograma, tela);
        // After reopening, only the altered record 0003 is shown, in row 0.
        assertEquals(0, linha(tela, "0003"));

        // a exclusão e o novo descartados (Novo, "Sim") são desfeitos: o Salvar seguinte grava só o último novo
        selecionarLinha(tela, 0);
        clicar(tela, "jBtRemover");
        CadEmpenhoTest.responder(tela, "jBtNovo", JOptionPane.YES_OPTION);
        CadEmpenhoTest.responder(tela, "jBtNovo", JOptionPane.YES_OPTION);
        PROGRAMA.campos(tela, "0004");
        clicar(tela, "jBtSalvar");
        // 0003 still being stored shows the removal was undone, and 0004 is the only new record
        // written.
        assertEquals(Arrays.asList("0003", "0004"), gravados("select p.numeroPrograma from Programa p"));
        assertEquals(2, (int) edt(() -> ((JTable) campo(tela, "masterTable")).getRowCount()));
        fechar(tela);
        apagar("Programa");
    }

    @Test
    public void programaRegrasDeValidacao() throws Exception {
        // Five characters exceed the 4-character limit for the program number.
        recusa("jMIPrograma", "Cadastro de Programa", "Programa", new String[] {"O número do programa é de preenchimento obrigatório.",
            "A descrição é um campo de preenchimento obrigatório."}, PROGRAMA, "12345", "O campo número pode ter no máximo 4 caracteres.");
    }

    @Test
    public void acaoSalvaAlteraERemove() throws Exception {
        fechar(salvaAlteraERemove("jMIAcao", "Cadastro de Ação", "select a.numero from Acao a", ACAO, "2001", "2002", "2003"));
        apagar("Acao");
    }

    @Test
    public void acaoRegrasDeValidacao() throws Exception {
        // Seven characters exceed the 6-character limit for the action number.
        recusa("jMIAcao", "Cadastro de Ação", "Acao", new String[] {"O número da ação é de preenchimento obrigatório.",
            "A descrição é um campo de preenchimento obrigatório.", "O tipo da ação é de preenchimento obrigatório."},
                ACAO, "1234567", "O campo número pode ter no máximo 6 caracteres.");
    }

    @Test
    public void previsaoReceitaSalvaAlteraERemove() throws Exception {
        fechar(salvaAlteraERemove("jMIPrevisaoReceita", "Cadastro de Receita Prevista", "select p.valorPrevisto from PrevisaoReceita p",
                RECEITA, "100.00", "200.00", "300.00"));
        apagar("PrevisaoReceita");
    }

    @Test
    public void previsaoReceitaCamposObrigatorios() throws Exception {
        // With null preencher, only the required-field messages are checked; the screen has no
        // extra field rule in this test.
        recusa("jMIPrevisaoReceita", "Cadastro de Receita Prevista", "PrevisaoReceita", new String[] {
            "O código da receita orçamentária é de preenchimento obrigatório.", "O valor previsto é de preenchimento obrigatório."}, null, null, null);
    }
}
