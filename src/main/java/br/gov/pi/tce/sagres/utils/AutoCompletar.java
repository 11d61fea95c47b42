package br.gov.pi.tce.sagres.utils;

import java.util.List;

import javax.persistence.EntityManager;

/**
 * Auto-completar das janelas de dados: consulta, no EntityManager recebido, os registros que começam pelo
 * texto digitado e os entrega a quem pediu (ObserverListener.getDado).
 */
public class AutoCompletar {

    private final EntityManager entityManager;

    private ObserverListener observerListener;

    public AutoCompletar(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    public void setObserverListener(ObserverListener observerListener) {
        this.observerListener = observerListener;
    }

    /**
     * @param jpql consulta com o parâmetro :texto (ex.: "select f from Fornecedor f where f.nome like :texto")
     * @param texto o início digitado
     */
    public void pesquisar(String jpql, String texto) {
        List<?> encontrados = entityManager.createQuery(jpql).setParameter("texto", texto + "%").getResultList();
        if (observerListener != null) {
            observerListener.getDado(encontrados);
        }
    }
}
