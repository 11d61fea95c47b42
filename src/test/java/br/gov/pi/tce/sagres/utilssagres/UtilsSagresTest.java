/*
 * Checks the UtilsSagres totals for commitments, reversals, settlements, payments, withholdings
 * and settled carry-overs. gravar fills every required field of an entity by reflection, creates
 * or reuses related entities, applies the given overrides and persists the entity. All of this
 * happens in one transaction that is rolled back in the finally block, so nothing remains in the
 * database.
 */
package br.gov.pi.tce.sagres.utilssagres;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.TesteSagres;
import br.gov.pi.tce.sagres.entity.v2024.*;
import br.gov.pi.tce.sagres.gui.Principal;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.EntityManager;
import javax.persistence.GeneratedValue;
import javax.persistence.JoinColumn;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;

import org.junit.Test;

/**
 * Os totais de UtilsSagres somam os registros gravados (numa transação desfeita no fim).
 */
public class UtilsSagresTest {

    /**
     * Must be set and have an open transaction before gravar is called; gravar both queries and
     * persists through it.
     */
    private EntityManager em;

    /** Grava a entidade com os valores dados (campo, valor...) e um valor qualquer nos demais campos obrigatórios
     * (numa relação, o primeiro registro gravado daquele tipo, ou um novo). */
    private <T> T gravar(T e, Object... valores) throws Exception {
        for (Field f : e.getClass().getDeclaredFields()) {
            Column col = f.getAnnotation(Column.class);
            JoinColumn jc = f.getAnnotation(JoinColumn.class);
            // A field counts as required when it has @NotNull, or a @Column or @JoinColumn with
            // nullable = false.
            boolean obrigatorio = f.isAnnotationPresent(NotNull.class) || col != null && !col.nullable() || jc != null && !jc.nullable();
            if (Modifier.isStatic(f.getModifiers()) || f.isAnnotationPresent(GeneratedValue.class) || f.isAnnotationPresent(Transient.class) || !obrigatorio) {
                continue;
            }
            f.setAccessible(true);
            Class<?> t = f.getType();
            List<?> lista = t.isAnnotationPresent(javax.persistence.Entity.class)
                    ? em.createQuery("select x from " + t.getSimpleName() + " x").setMaxResults(1).getResultList() : null;
            // Defaults by type: Short gets 3 for fields named mes... and 2024 otherwise, Integer
            // 1, String "1", BigDecimal zero, Date now; an entity field takes the first stored row
            // of that type or a new one recorded recursively.
            f.set(e, t == Short.class ? (Object) (short) (f.getName().startsWith("mes") ? 3 : 2024) : t == Integer.class ? 1
                    : t == String.class ? "1" : t == BigDecimal.class ? BigDecimal.ZERO : t == Date.class ? new Date()
                    : lista.isEmpty() ? gravar(t.getConstructor().newInstance()) : lista.get(0));
        }
        // valores is read as name/value pairs; a String aimed at a BigDecimal field is converted,
        // so ("valorEmpenho", "1000.00") stores 1000.00.
        for (int i = 0; i < valores.length; i += 2) {
            Field f = e.getClass().getDeclaredField((String) valores[i]);
            f.setAccessible(true);
            f.set(e, valores[i + 1] instanceof String && f.getType() == BigDecimal.class ? v((String) valores[i + 1]) : valores[i + 1]);
        }
        // Persisted without commit, so later queries in the same transaction see the entity and
        // the rollback discards it.
        em.persist(e);
        return e;
    }

    private static BigDecimal v(String valor) {
        return new BigDecimal(valor);
    }

    @Test
    public void totaisSomamOsRegistros() throws Exception {
        TesteSagres.entrar();
        em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        try {
            Empenho e1 = gravar(new Empenho(), "valorEmpenho", "1000.00");
            Empenho e2 = gravar(new Empenho(), "valorEmpenho", "500.00");
            gravar(new EmpenhoEstorno(), "empenho", e1, "valorEstorno", "100.00");
            gravar(new EmpenhoEstorno(), "empenho", e1, "valorEstorno", "50.00");
            gravar(new EmpenhoEstorno(), "empenho", e1, "valorEstorno", "20.00", "anoReferencia", (short) 2023);
            gravar(new EmpenhoEstorno(), "empenho", e2, "valorEstorno", "30.00");
            gravar(new Liquidacao(), "empenho", e1, "valorLiquidacao", "400.00", "numeroLiquidacao", 1);
            gravar(new Liquidacao(), "empenho", e1, "valorLiquidacao", "200.00", "numeroLiquidacao", 2);
            Pagamento p1 = gravar(new Pagamento(), "empenho", e1);
            Pagamento p2 = gravar(new Pagamento(), "empenho", e1);
            gravar(new ItemPagamento(), "pagamento", p1, "valorPagamento", "250.00", "numeroSequencialPagamento", "0000001");
            gravar(new ItemPagamento(), "pagamento", p1, "valorPagamento", "150.00", "numeroSequencialPagamento", "0000002");
            gravar(new ItemPagamento(), "pagamento", p2, "valorPagamento", "100.00", "numeroSequencialPagamento", "0000001");
            gravar(new Retencao(), "pagamento", p1, "valorRetencao", "20.00");
            gravar(new Retencao(), "pagamento", p2, "valorRetencao", "5.00");
            gravar(new PagamentoEstorno(), "empenho", e1, "valorEstorno", "40.00");
            RestoInscrito resto = gravar(new RestoInscrito());
            gravar(new LiquidacaoRestos(), "restoInscrito", resto, "valorLiquidacao", "70.00", "numeroLiquidacao", 1);
            gravar(new LiquidacaoRestos(), "restoInscrito", resto, "valorLiquidacao", "30.00", "numeroLiquidacao", 2);
            Short ano = 2024;
            int id = e1.getIdEmpenhos();

            // Only the 2024 reversals of e1 count: 100 + 50 = 150, while the 20.00 reversal dated
            // 2023 is left out.
            assertEquals(v("150.00"), UtilsSagres.getTotalEmpenhoEstornado(em, id, ano));
            assertEquals(v("30.00"), UtilsSagres.getTotalEmpenhoEstornado(em, e2.getIdEmpenhos(), ano));
            // Both commitments take the first Dotacao found, so 1000 + 500 minus all four
            // reversals (100 + 50 + 20 + 30) gives 1300.
            assertEquals(v("1300.00"), UtilsSagres.getTotalUtilizado(em, e1.getDotacao().getIdDotacao()));
            // Settlements 400 + 200 = 600 for e1.
            assertEquals(v("600.00"), UtilsSagres.getTotalEmpenhoLiquidado(em, id, ano));
            // Carry-over settlements 70 + 30 = 100.
            assertEquals(v("100.00"), UtilsSagres.getTotalRestoInscritoLiquidado(em, resto.getIdRestosInscritos(), ano));
            // Withholdings of both payments of e1: 20 + 5 = 25.
            assertEquals(v("25.00"), UtilsSagres.getTotalEmpenhoRetencao(em, id, ano));
            // Payment items 250 + 150 + 100 = 500 across the two payments of e1.
            assertEquals(v("500.00"), UtilsSagres.getTotalEmpenhoPago(em, id, ano));
            // Paid plus withheld: 500 + 25 = 525.
            assertEquals(v("525.00"), UtilsSagres.getTotalEmpenhoPagamentoRetencao(em, id, ano));
            assertEquals(v("40.00"), UtilsSagres.getTotalEmpenhoPagoEstornado(em, id, ano));
            // The boundary sits at 850, which matches 1000 minus the 150 reversed in 2024: 851 is
            // above it and 850 is not.
            assertTrue(UtilsSagres.isSaldoEmpenhoMenor(v("851"), v("1000"), em, id, ano));
            assertFalse(UtilsSagres.isSaldoEmpenhoMenor(v("850"), v("1000"), em, id, ano));
        } finally {
            em.getTransaction().rollback();
            em.close();
        }
    }
}
