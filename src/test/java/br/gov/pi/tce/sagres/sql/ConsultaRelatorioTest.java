/*
 * Runs every report query constant and query-building method of ConsultaRelatorio and
 * ConsultaRelatorioDerby as native SQL, and then the naoDeveExistir query of each entity, against
 * the seeded test database. Failures are collected rather than thrown, so one run lists every
 * broken query at once.
 */
package br.gov.pi.tce.sagres.sql;

import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.TesteSagres;
import br.gov.pi.tce.sagres.entity.v2024.EntityTCE;
import br.gov.pi.tce.sagres.gui.Principal;

import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.metamodel.EntityType;

import org.junit.Test;

/**
 * As consultas que os relatórios alcançam no modo embutido (as constantes são as cópias das consultas da janela
 * principal) e as naoDeveExistir das entidades rodam sem erro num banco novo com o seed.
 */
public class ConsultaRelatorioTest {

    /** Sem relatório que as use: texto antigo, de outro esquema. */
    private static final Set<String> FORA = Set.of("CODIGO_RECEITA_EXTRA_ORCAMENTARIA",
            "DEMONSTRATIVO_DESPESA_PAGA_FONTE_RECURSO", "getReceitaArrecadadaDespEmpenhada");

    @Test
    public void consultasRodamSemErro() throws Exception {
        TesteSagres.entrar();
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        List<String> erros = new ArrayList<>();
        // Only public static members are checked; the names in FORA are skipped.
        for (Class<?> c : new Class<?>[] {ConsultaRelatorio.class, ConsultaRelatorioDerby.class}) {
            List<Member> membros = new ArrayList<>(Arrays.asList(c.getDeclaredFields()));
            membros.addAll(Arrays.asList(c.getDeclaredMethods()));
            for (Member m : membros) {
                if (!Modifier.isPublic(m.getModifiers()) || !Modifier.isStatic(m.getModifiers()) || FORA.contains(m.getName())) {
                    continue;
                }
                try {
                    // Methods are called with month "3" and year "2024", so a public static method
                    // with any other signature fails invoke and is recorded as an error.
                    String sql = m instanceof Method ? (String) ((Method) m).invoke(null, "3", "2024")
                            : (String) c.getField(m.getName()).get(null);
                    // The rows are discarded; only whether the SQL runs matters.
                    em.createNativeQuery(sql).getResultList();
                } catch (Exception e) {
                    erros.add(c.getSimpleName() + "." + m.getName() + ": " + e);
                }
            }
        }
        for (EntityType<?> t : em.getMetamodel().getEntities()) {
            try {
                // Each entity is built with its public no-argument constructor; the query is run
                // only for EntityTCE instances whose getNamedQuery returns a query.
                Object o = t.getJavaType().getConstructor().newInstance();
                Query q = o instanceof EntityTCE ? ((EntityTCE) o).getNamedQuery(o, em) : null;
                if (q != null) {
                    // getSingleResult throws when there is no row or more than one, so those
                    // outcomes are recorded as errors too.
                    q.getSingleResult();
                }
            } catch (Exception e) {
                erros.add(t.getName() + ".naoDeveExistir: " + e);
            }
        }
        em.close();
        // The combined error list is the assertion message, one failure per line.
        assertTrue(String.join("\n", erros), erros.isEmpty());
    }
}
