/*
 * Edits one ItemPagamento while keeping form fields in sync through a beansbinding BindingGroup,
 * using an EntityManager from the application-wide factory. iniciarTransacao opens a fresh
 * transaction, and initialize stamps the reference period. binding and bind connect entity
 * properties to Swing components, and validateEntity gathers error messages. salvar persists or
 * merges the item, commits, drops the bindings and begins the next transaction. atualizarLista
 * reloads query results in a new transaction and refreshes each from the database.
 */
package br.gov.pi.tce.sagres.controller;

import br.gov.pi.tce.sagres.entity.v2024.Empenho;
import br.gov.pi.tce.sagres.entity.v2024.ItemPagamento;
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

public class ItemPagamentoController extends ControllerTCE<ItemPagamento> {

    /**
     * Starts as an empty item, so initialize and binding work before any call to setItemPagamento.
     */
    private ItemPagamento itemPagamento = new ItemPagamento();
    /**
     * Bindings added through binding() accumulate here until desvincula removes them.
     */
    private BindingGroup bindingGroup = new BindingGroup();

    public ItemPagamentoController() {
        super(Principal.entityManagerFactory.createEntityManager());
    }

    @Override
    public EntityManager getEntityManager() {
        return super.getEntityManager();
    }

    @Override
    public Collection atualizarLista(Query query) {
        // Any open transaction is rolled back first, discarding unsaved changes, and a new one is
        // begun before querying.
        if (getEntityManager().getTransaction().isActive()) {
            getEntityManager().getTransaction().rollback();
        }

        getEntityManager().getTransaction().begin();

        Collection data = query.getResultList();
        // Each result is merged and refreshed so it reflects its database row; the reassignment
        // only changes the loop variable, and the collection returned is the one getResultList
        // produced.
        for (Object entity : data) {
            entity = getEntityManager().merge(entity);
            getEntityManager().refresh(entity);
        }
        return data;
    }

    public ItemPagamento atualizaItemPagamento() {
        // Builds the query text with the current payment's id appended and hands it to the
        // inherited atualizarObjeto; getPagamento() must not be null.
        Query query = super.getEntityManager().createQuery("select e from Pagamento_Item e where e.idPagamentos = "
                + this.itemPagamento.getPagamento().getIdPagamentos());
        return (ItemPagamento) super.atualizarObjeto(query);
    }

    /**
     * Each message starts with a newline; returns null when nothing fails, otherwise this class's
     * messages followed by the inherited validation text.
     */
    public String validateEntity() {
        String output = "";

        List<ItemPagamento> listaItemPagamento = null;

        List<String> listaCriticas = new ArrayList<>();

        // PIX length is checked only for payment type number 5 with a non-empty PIX: 78 characters
        // fails, 77 passes; getTipoPagamento() must not be null.
        if (itemPagamento.getTipoPagamento().getNumero() == 5 && itemPagamento.getNumeroPix() != null && itemPagamento.getNumeroPix().length() != 0) {
            if (itemPagamento.getNumeroPix().length() > 77) {
                output += "\nO Nº do PIX deve conter no máximo 77 caracteres.\n";
            }
        }

        // The utility adds its messages to listaCriticas; two entries A and B become "\nA\nB" in
        // output.
        UtilsSagres.validarTiposPagamento(listaCriticas, itemPagamento);

        if (!listaCriticas.isEmpty()) {
            String breakline = "\n";
            output += breakline + String.join(breakline, listaCriticas);
        }

        // A null value is not reported; zero or a negative amount is.
        if (itemPagamento.getValorPagamento() != null && itemPagamento.getValorPagamento().doubleValue() <= 0) {
            output += "\nO valor do item de pagamento deve ser maior que zero.";
        }

        // Runs only for a new item whose payment is already saved, looking for another item of the
        // same payment with the same sequential number.
        if (itemPagamento.getIdPagamentoItem() == null && itemPagamento.getPagamento().getIdPagamentos() != null) {
            listaItemPagamento = this.getEntityManager().createQuery("select i from ItemPagamento i where i.pagamento = :pagamento"
                    + " and i.numeroSequencialPagamento = :numeroSequencialPagamento")
                    .setParameter("pagamento", itemPagamento.getPagamento())
                    .setParameter("numeroSequencialPagamento", itemPagamento.getNumeroSequencialPagamento()).getResultList();
        }

        if (listaItemPagamento != null && !listaItemPagamento.isEmpty()) {
            output = output + "\nAtenção! Já existe um pagamento para o empenho selecionado com este mesmo número de parcela e número sequencial.";
        }

        // Month and year must both match the current unit; an item for 2/2024 fails when the unit
        // is on 3/2024, and intValue throws if either value is null.
        if (Principal.unidadeGestora.getMesReferencia().intValue() != itemPagamento.getMesReferencia().intValue()
                || Principal.unidadeGestora.getAnoReferencia().intValue() != itemPagamento.getAnoReferencia().intValue()) {
            output = output + "\nNão é permitido alterar um registro fora da competência atual.";
        }

        String hValidator = super.validateEntity(itemPagamento);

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
        // merge returns a managed instance, so a detached item can still be removed; the delete
        // reaches the database on the next commit.
        super.getEntityManager().remove(getEntityManager().merge(itemPagamento));
        desvincula();
    }

    public void salvar() throws javax.persistence.RollbackException, HibernateException, Exception {

        // A null id means a new item to persist; any other item is merged into the persistence
        // context.
        if (itemPagamento != null && itemPagamento.getIdPagamentoItem() == null) {
            this.getEntityManager().persist(itemPagamento);
        } else {
            this.getEntityManager().merge(itemPagamento);
        }
        salvarTransacao();
    }

    public void salvarTransacao() throws javax.persistence.RollbackException, HibernateException, Exception {
        // Commit comes first, so if it throws, the bindings stay and no new transaction is begun;
        // otherwise the EntityManager is left with an open transaction.
        this.getEntityManager().getTransaction().commit();
        desvincula();
        this.getEntityManager().getTransaction().begin();
    }

    public ItemPagamento getItemPagamento() {
        return itemPagamento;
    }

    public void setItemPagamento(ItemPagamento itemPagamento) {
        this.itemPagamento = itemPagamento;
    }

    /**
     * Stamps the current unit's reference year and month, which the period check in validateEntity
     * compares against.
     */
    public void initialize(Empenho empenho) {
        this.itemPagamento.setAnoReferencia(Principal.unidadeGestora.getAnoReferencia());
        this.itemPagamento.setMesReferencia(Principal.unidadeGestora.getMesReferencia());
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
        // Only the first converter, if any, is set on the binding; the binding is added to the
        // group but not bound until bind() runs.
        Binding binding = super.makeBinding(objectSource, propertySource, componentTarget, propertyTarget);
        if (converter != null && converter.length > 0) {
            binding.setConverter(converter[0]);
        }
        this.bindingGroup.addBinding(binding);
    }

    public void bind() {
        // Activates every binding currently in the group.
        bindingGroup.bind();
    }

    public void desvincula() {
        if (bindingGroup == null) {
            return;
        }
        // Each pass unbinds the whole group before removing one binding; an
        // IllegalArgumentException from removeBinding is swallowed so the loop continues.
        for (Binding b : bindingGroup.getBindings()) {
            bindingGroup.unbind();
            try {
                bindingGroup.removeBinding(b);
            } catch (IllegalArgumentException e) {

            }
        }
    }

    public void iniciarTransacao() {
        // Either branch ends with one fresh active transaction; an already open one is rolled
        // back, losing its pending changes.
        if (!this.getEntityManager().getTransaction().isActive()) {
            this.getEntityManager().getTransaction().begin();
        } else {
            this.getEntityManager().getTransaction().rollback();
            this.getEntityManager().getTransaction().begin();
        }
    }

}
