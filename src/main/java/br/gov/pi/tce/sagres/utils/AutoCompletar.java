package br.gov.pi.tce.sagres.utils;

import javax.persistence.EntityManager;

/**
 * Auto-completar das janelas de dados: guarda o EntityManager das consultas e quem recebe os registros
 * encontrados (ObserverListener.getDado).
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
}
