/*
 * Edits one ItemPagamentoResto tied to a PagamentoResto, binding its fields to Swing components
 * through a beansbinding BindingGroup and persisting through an EntityManager from the
 * application-wide factory. iniciarTransacao opens a fresh transaction, and initialize stamps the
 * reference period. binding and bind wire the form, and validateEntity collects messages. salvar
 * persists or merges, then commits, unbinds and begins again. atualizarLista discards any open
 * transaction, reloads results in a new one and refreshes each. The item and the binding group
 * exist from construction, so no setter is needed before use.
 */
package br.gov.pi.tce.sagres.controller;

import br.gov.pi.tce.sagres.entity.v2024.Empenho;
import br.gov.pi.tce.sagres.entity.v2024.ItemPagamentoResto;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utilssagres.UtilsSagres;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.RollbackException;

import org.hibernate.HibernateException;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Converter;

public class ItemPagamentoRestoController extends ControllerTCE<ItemPagamentoResto> {

    /**
     * Starts as an empty item so initialize and binding can run before setItemPagamentoResto
     * replaces it.
     */
    private ItemPagamentoResto itemPagamentoResto = new ItemPagamentoResto();
    /**
     * Collects the bindings created by binding() until desvincula unbinds and removes them.
     */
    private BindingGroup bindingGroup = new BindingGroup();

    public ItemPagamentoRestoController() {
        super(Principal.entityManagerFactory.createEntityManager());
    }

    @Override
    public EntityManager getEntityManager() {
        return super.getEntityManager();
    }

    @Override
    public Collection atualizarLista(Query query) {
        // Rolling back first discards any unsaved edits, and a new transaction is begun before the
        // query runs.
        if (getEntityManager().getTransaction().isActive()) {
            getEntityManager().getTransaction().rollback();
        }

        getEntityManager().getTransaction().begin();

        Collection data = query.getResultList();
        // Results are merged and refreshed against the database; the returned collection is the
        // list from getResultList, since only the loop variable is reassigned.
        for (Object entity : data) {
            entity = getEntityManager().merge(entity);
            getEntityManager().refresh(entity);
        }
        return data;
    }

    public ItemPagamentoResto atualizaItemPagamento() {
        // Appends the current PagamentoResto id to the query text and passes it to the inherited
        // atualizarObjeto; getPagamentoResto() must not be null.
        Query query = super.getEntityManager().createQuery("select e from ItemPagamentoResto e where e.id_PagamentosRestos = "
                + this.itemPagamentoResto.getPagamentoResto().getIdPagamentosRestos());
        return (ItemPagamentoResto) super.atualizarObjeto(query);
    }

    /**
     * Messages are built with leading newlines; returns null only when both this class's checks
     * and the inherited validation pass, otherwise the two are concatenated.
     */
    public String validateEntity() {
        String output = "";

        List<ItemPagamentoResto> listaItemPagamento = null;

        List<String> listaCriticas = new ArrayList<>();

        // Only payment type number 5 with a non-empty PIX is length-checked: at most 77
        // characters; getTipoPagamento() must be set.
        if (itemPagamentoResto.getTipoPagamento().getNumero() == 5 && itemPagamentoResto.getNumeroPix() != null && itemPagamentoResto.getNumeroPix().length() != 0) {
            if (itemPagamentoResto.getNumeroPix().length() > 77) {
                output += "\nO Nº do PIX deve conter no máximo 77 caracteres.\n";
            }
        }

        // Messages from the utility are joined by newlines after one leading newline, so entries A
        // and B add "\nA\nB".
        UtilsSagres.validarTiposPagamento(listaCriticas, itemPagamentoResto);

        if (!listaCriticas.isEmpty()) {
            String breakline = "\n";
            output += breakline + String.join(breakline, listaCriticas);
        }

        // An id of null or 0 counts as new here. The duplicate lookup matches the same
        // PagamentoResto id and sequential number, and the message is added inside this branch.
        if (itemPagamentoResto.getIdPagamentosRestoItem() == null || itemPagamentoResto.getIdPagamentosRestoItem() == 0) {
            listaItemPagamento = this.getEntityManager().createQuery("Select r from ItemPagamentoResto r WHERE r.pagamentoResto.idPagamentosRestos = " + itemPagamentoResto.getPagamentoResto().getIdPagamentosRestos()
                    + " and r.numeroSequencialPagamento = :numeroSequencialPagamento ")
                    .setParameter("numeroSequencialPagamento", itemPagamentoResto.getNumeroSequencialPagamento()).getResultList();

            if (listaItemPagamento != null && !listaItemPagamento.isEmpty()) {
                output = output + "\nAtenção! Já existe um item de pagamento para o pagamento selecionado com este mesmo número sequencial.";
            }
        }

        // A null value passes; zero or below is reported, compared as a double.
        if (itemPagamentoResto.getValorPagamento() != null && itemPagamentoResto.getValorPagamento().doubleValue() <= 0) {
            output += "\nO valor do item de pagamento deve ser maior que zero.";
        }

        // Both month and year must equal those of Principal.unidadeGestora; if either value is
        // null, intValue throws.
        if (Principal.unidadeGestora.getMesReferencia().intValue() != itemPagamentoResto.getMesReferencia().intValue()
                || Principal.unidadeGestora.getAnoReferencia().intValue() != itemPagamentoResto.getAnoReferencia().intValue()) {
            output = output + "\nNão é permitido alterar um registro fora da competência atual.";
        }

        String hValidator = super.validateEntity(itemPagamentoResto);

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

    public void remover() {
        // Merging first yields a managed instance to remove, and the bindings are dropped; the
        // delete is written on the next commit.
        super.getEntityManager().remove(getEntityManager().merge(itemPagamentoResto));
        desvincula();
    }

    public void salvar() throws javax.persistence.RollbackException, HibernateException, Exception {

        // Only a null id is persisted; an id of 0 goes to merge here, even though validateEntity
        // treats 0 as new.
        if (itemPagamentoResto != null && itemPagamentoResto.getIdPagamentosRestoItem() == null) {
            this.getEntityManager().persist(itemPagamentoResto);
        } else {
            this.getEntityManager().merge(itemPagamentoResto);
        }
        salvarTransacao();
    }

    public void salvarTransacao() throws javax.persistence.RollbackException, HibernateException, Exception {
        // If commit throws, desvincula and begin are skipped; on success a new transaction stays
        // open for the next edit.
        this.getEntityManager().getTransaction().commit();
        desvincula();
        this.getEntityManager().getTransaction().begin();
    }

    public ItemPagamentoResto getItemPagamentoResto() {
        return itemPagamentoResto;
    }

    public void setItemPagamentoResto(ItemPagamentoResto itemPagamentoResto) {
        this.itemPagamentoResto = itemPagamentoResto;
    }

    public void initialize(Empenho empenho) {
        // Stamps the current unit's reference year and month, which the period check in
        // validateEntity compares.
        this.itemPagamentoResto.setAnoReferencia(Principal.unidadeGestora.getAnoReferencia());
        this.itemPagamentoResto.setMesReferencia(Principal.unidadeGestora.getMesReferencia());
    }

    /**
     *
     * @param objectSource the object that contains the source value
     * @param propertySource the property of objectSource ("read from")
     * @param componentTarget the target component
     * @param propertyTarget the property of componentTarget ("write to")
     * @param converter um conversor diferente para o calculo do bind na forma
     * objeto -> componente
     */
    public void binding(Object objectSource, String propertySource, Component componentTarget, String propertyTarget,
            Converter... converter) {
        // Only the first converter passed is applied; the binding is activated later, when bind()
        // is called.
        Binding binding = super.makeBinding(objectSource, propertySource, componentTarget, propertyTarget);
        if (converter != null && converter.length > 0) {
            binding.setConverter(converter[0]);
        }
        this.bindingGroup.addBinding(binding);
    }

    public void bind() {
        // Activates all bindings currently held in the group.
        bindingGroup.bind();
    }

    public void desvincula() {
        if (bindingGroup == null) {
            return;
        }
        // Unbinds the whole group on every pass, then removes one binding; an
        // IllegalArgumentException from removeBinding is ignored so the remaining bindings are
        // still handled.
        for (Binding b : bindingGroup.getBindings()) {
            bindingGroup.unbind();
            try {
                bindingGroup.removeBinding(b);
            } catch (IllegalArgumentException e) {

            }
        }
    }

    public void iniciarTransacao() {
        // Leaves exactly one fresh active transaction; one already open is rolled back first,
        // discarding its pending changes.
        if (!this.getEntityManager().getTransaction().isActive()) {
            this.getEntityManager().getTransaction().begin();
        } else {
            this.getEntityManager().getTransaction().rollback();
            this.getEntityManager().getTransaction().begin();
        }
    }

}
