/*
 * Holds one Gestor and runs its persistence through the EntityManager that the inherited
 * controller gets from the application-wide factory. A caller sets the entity, may stamp its unit
 * and reference period with initialize, checks it with validateEntity and saves it with salvar.
 * salvar persists a new record, commits, and begins a fresh transaction. validateEntity adds no
 * checks of its own and passes on whatever the inherited validation reports.
 */
package br.gov.pi.tce.sagres.controller;

import br.gov.pi.tce.sagres.entity.v2024.Gestor;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ControllerTCE;

import java.util.Collection;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.RollbackException;

import org.hibernate.HibernateException;

public class GestorController extends ControllerTCE<Gestor> {

    /**
     * Null until setGestor is called; every method except salvar dereferences it.
     */
    private Gestor gestor;

    public GestorController() {
        super(Principal.entityManagerFactory.createEntityManager());
    }

    @Override
    public EntityManager getEntityManager() {
        return super.getEntityManager();
    }

    @Override
    public Collection atualizarLista(Query query) {
        return super.atualizarLista(query);
    }

    /**
     * output is never filled here, so only two outcomes occur: null when the inherited validation
     * passes, or its message.
     */
    public String validateEntity() {
        String output = "";

        String hValidator = super.validateEntity(gestor);

        if (output.equals("") && hValidator == null) {
            return null;
        } else if (!output.equals("") && hValidator == null) {
            return output;
        } else if (output.equals("") && hValidator != null) {
            return hValidator;
        } else {
            return output + hValidator;
        }
    }

    /**
     * Only marks the entity for removal; the delete reaches the database on the next commit, such
     * as in salvar.
     */
    public void remover() {
        super.getEntityManager().remove(gestor);
    }

    /**
     * Only a gestor with a null id is persisted; edits to a managed one are written by the commit.
     * Commit needs an active transaction, and a new one is begun afterwards so the EntityManager
     * stays inside one.
     */
    public void salvar() throws javax.persistence.RollbackException, HibernateException, Exception {

        if (gestor != null && gestor.getIdGestor() == null) {
            this.getEntityManager().persist(gestor);
        }

        this.getEntityManager().getTransaction().commit();
        this.getEntityManager().getTransaction().begin();
    }

    public Gestor getGestor() {
        return this.gestor;
    }

    public void setGestor(Gestor gestor) {
        this.gestor = gestor;
    }

    /**
     * Stamps the current unit and its reference year and month from Principal.unidadeGestora onto
     * the gestor.
     */
    public void initialize() {
        this.gestor.setUnidadeGestora(Principal.unidadeGestora);
        this.gestor.setAnoReferencia(Principal.unidadeGestora.getAnoReferencia());
        this.gestor.setMesReferencia(Principal.unidadeGestora.getMesReferencia());
    }

}
