/*
 * Holds one Fornecedor under edit and runs its persistence through an EntityManager that the
 * inherited controller receives from the application-wide factory at construction. A caller sets
 * the entity, may stamp its unit and reference period with initialize, checks it with
 * validateEntity and then calls salvar. salvar persists a new record, commits the open transaction
 * and begins the next one. validateEntity joins this class's CPF/CNPJ checks with the messages
 * from the inherited validation. possuiEmpenho counts Empenho rows carrying the supplier's
 * CPF/CNPJ.
 */
package br.gov.pi.tce.sagres.controller;

import br.gov.pi.tce.sagres.entity.v2024.Fornecedor;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.Utils;

import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.RollbackException;

import org.hibernate.HibernateException;

public class FornecedorController extends ControllerTCE<Fornecedor> {

    /**
     * Starts null, so setFornecedor must run before validateEntity, initialize, remover or
     * possuiEmpenho; only salvar checks for null.
     */
    private Fornecedor fornecedor;

    public FornecedorController() {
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
     * Returns null when every check passes, otherwise this class's messages followed by the
     * inherited validation text.
     */
    public String validateEntity() {
        String output = "";
        String testeAlteracao = "";

        // An existing supplier gets an extra clause that excludes its own row, so editing it does
        // not report itself as a duplicate; for id 42 the query ends with "and r.idFornecedor <>
        // 42 ".
        if(this.fornecedor.getIdFornecedor() != null) {
            testeAlteracao = "and r.idFornecedor <> "+ fornecedor.getIdFornecedor() +" ";
        }

        List<Fornecedor> lista = null;

        // Without a CPF/CNPJ no lookup runs and lista stays null, so the duplicate message is
        // skipped.
        if(this.fornecedor.getCpfCnpj() != null) {
            lista = this.getEntityManager().createQuery("Select r from Fornecedor r WHERE r.cpfCnpj = :cpfCnpj "+testeAlteracao)
                    .setParameter("cpfCnpj", fornecedor.getCpfCnpj()).getResultList();
        }

        if(lista != null && !lista.isEmpty()) {
            output = "Já existe um fornecedor com este mesmo número de CPF/CNPJ\n";
        }

        // Length chooses the check: 11 characters is validated as a CPF, 14 as a CNPJ, and any
        // other non-empty length is rejected; an empty string skips all three.
        if ((fornecedor.getCpfCnpj() != null && !fornecedor.getCpfCnpj().equals(""))) {
            if (fornecedor.getCpfCnpj().length() == 11 && !Utils.isCPFValido(fornecedor.getCpfCnpj())) {
                output += "O CPF informado é inválido.\n";
            } else if (fornecedor.getCpfCnpj().length() == 14 && !Utils.isCNPJValido(fornecedor.getCpfCnpj())) {
                output += "O CNPJ informado é inválido.\n";
            } else if (fornecedor.getCpfCnpj().length() != 14 && fornecedor.getCpfCnpj().length() != 11) {
                output += "O CPF/CNPJ informado é inválido.\n";
            }
        }

        String hValidator = super.validateEntity(fornecedor);

        // For example, an invalid CPF plus an inherited message returns "O CPF informado é
        // inválido.\n" with that message appended.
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
     * Only marks the entity for removal; the delete reaches the database when the transaction is
     * committed, such as by salvar.
     */
    public void remover() {
        super.getEntityManager().remove(fornecedor);
    }

    /**
     * Only an entity with a null id is persisted; changes to one already managed are written by
     * the commit. A transaction must already be active for commit, and a new one is begun right
     * after so the next operation has one.
     */
    public void salvar() throws javax.persistence.RollbackException, HibernateException, Exception {

        if (fornecedor != null && fornecedor.getIdFornecedor() == null) {
            this.getEntityManager().persist(fornecedor);
        }

        this.getEntityManager().getTransaction().commit();
        this.getEntityManager().getTransaction().begin();
    }

    public Fornecedor getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(Fornecedor entity) {
        this.fornecedor = entity;
    }

    /**
     * Copies Principal.unidadeGestora and its reference year and month into the supplier.
     */
    public void initialize() {
        this.fornecedor.setUnidadeGestora(Principal.unidadeGestora);
        this.fornecedor.setAnoReferencia(Principal.unidadeGestora.getAnoReferencia());
        this.fornecedor.setMesReferencia(Principal.unidadeGestora.getMesReferencia());
    }

    /**
     * Matches by CPF/CNPJ rather than by supplier id, and returns true for any count other than
     * "0"; the condition executes the query twice, once for the null test and once for the value.
     */
    public boolean possuiEmpenho() {
        Query q = super.getEntityManager()
                .createQuery("select count(*) from Empenho obj where obj.fornecedor.cpfCnpj = :cpfCnpj")
                .setParameter("cpfCnpj", fornecedor.getCpfCnpj());

        if (q.getSingleResult() != null && !"0".equalsIgnoreCase(q.getSingleResult().toString())) {
            return true;
        }

        return false;
    }

}
