package br.gov.pi.tce.sagres.utils;

import br.gov.pi.tce.sagres.entity.v2024.EntityTCE;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestora;
import br.gov.pi.tce.sagres.gui.Principal;

import java.awt.Component;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.hibernate.HibernateException;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.Converter;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Controlador das telas de cadastro: o EntityManager da tela (com a transação aberta enquanto a tela edita),
 * o registro em edição, a recarga das listas, a validação e a ligação (beansbinding) entre entidade e componente.
 * Uma tela simples usa esta classe diretamente; as que têm regras próprias a estendem.
 */
public class ControllerTCE<T> {

    private static Validator validator;

    private EntityManager entityManager;

    private T entidade;

    private BindingGroup bindingGroup = new BindingGroup();

    public ControllerTCE() {
        this(Principal.entityManagerFactory.createEntityManager());
    }

    public ControllerTCE(EntityManager entityManager) {
        this.entityManager = entityManager;
    }

    public EntityManager getEntityManager() {
        return entityManager;
    }

    public T getEntidade() {
        return entidade;
    }

    public void setEntidade(T entidade) {
        this.entidade = entidade;
    }

    /**
     * Descarta o que não foi salvo e lê de novo os registros da consulta.
     */
    public Collection atualizarLista(Query query) {
        if (entityManager.getTransaction().isActive()) {
            entityManager.getTransaction().rollback();
        }
        entityManager.clear();
        entityManager.getTransaction().begin();
        return query.getResultList();
    }

    /**
     * Lê de novo o registro da consulta (ou null, se não houver).
     */
    public Object atualizarObjeto(Query query) {
        List lista = query.getResultList();
        if (lista.isEmpty()) {
            return null;
        }
        entityManager.refresh(lista.get(0));
        return lista.get(0);
    }

    /**
     * Novo registro: da UG e da competência atuais.
     */
    public void initialize() {
        UnidadeGestora ug = Principal.unidadeGestora;
        try {
            entidade.getClass().getMethod("setUnidadeGestora", UnidadeGestora.class).invoke(entidade, ug);
        } catch (NoSuchMethodException e) {
            // registro sem UG (a UG administrativa é escolhida na tela)
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        try {
            entidade.getClass().getMethod("setAnoReferencia", Short.class).invoke(entidade, ug.getAnoReferencia());
            entidade.getClass().getMethod("setMesReferencia", Short.class).invoke(entidade, ug.getMesReferencia());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Valida o registro em edição: as anotações da entidade e, para um registro novo, a consulta naoDeveExistir.
     *
     * @return as críticas, uma por linha, ou null quando não há nenhuma
     */
    public String validateEntity() {
        String hValidator = validateEntity(entidade);
        if (hValidator == null && isNovo() && entidade instanceof EntityTCE) {
            Query naoDeveExistir = ((EntityTCE) entidade).getNamedQuery(entidade, entityManager);
            if (naoDeveExistir != null && registroDuplicado(naoDeveExistir)) {
                return "Atenção! Já existe um registro com estes dados na competência.\n";
            }
        }
        return hValidator;
    }

    /**
     * @return true quando o registro em edição ainda não foi gravado (não tem id)
     */
    public boolean isNovo() {
        return entityManager.getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(entidade) == null;
    }

    public void remover() {
        entityManager.remove(entidade);
    }

    /**
     * Grava o registro em edição (e as remoções pendentes) e abre a próxima transação da tela.
     */
    public void salvar() throws javax.persistence.RollbackException, HibernateException, Exception {
        if (entidade != null && isNovo()) {
            entityManager.persist(entidade);
        }
        entityManager.getTransaction().commit();
        entityManager.getTransaction().begin();
    }

    /**
     * Valida as anotações (Hibernate Validator) da entidade.
     *
     * @return as mensagens das regras violadas, uma por linha, ou null quando não há erro
     */
    public String validateEntity(T entity) {
        if (validator == null) {
            validator = Validation.buildDefaultValidatorFactory().getValidator();
        }
        Set<ConstraintViolation<T>> violacoes = validator.validate(entity);
        if (violacoes.isEmpty()) {
            return null;
        }
        StringBuilder mensagens = new StringBuilder();
        for (ConstraintViolation<T> violacao : violacoes) {
            mensagens.append(violacao.getMessage()).append("\n");
        }
        return mensagens.toString();
    }

    /**
     * Junta as críticas do controlador às mensagens do validador.
     *
     * @return null quando não há crítica nem mensagem
     */
    protected String juntarCriticas(String criticas, String hValidator) {
        if (criticas.isEmpty()) {
            return hValidator;
        }
        return hValidator == null ? criticas : criticas + hValidator;
    }

    /**
     * @return true quando a consulta naoDeveExistir da entidade encontra outro registro igual
     */
    protected boolean registroDuplicado(Query naoDeveExistir) {
        return ((Number) naoDeveExistir.getSingleResult()).longValue() > 0;
    }

    /** Liga a propriedade do objeto ao componente de uma janela de dados (ligação ativada por bind()). */
    public void binding(Object objectSource, String propertySource, Component componentTarget, String propertyTarget,
            Converter... converter) {
        Binding binding = makeBinding(objectSource, propertySource, componentTarget, propertyTarget);
        if (converter.length > 0) {
            binding.setConverter(converter[0]);
        }
        bindingGroup.addBinding(binding);
    }

    public void bind() {
        bindingGroup.bind();
    }

    /** Desfaz as ligações entre o registro e os componentes. */
    public void desvincula() {
        bindingGroup.unbind();
        bindingGroup = new BindingGroup();
    }

    protected Binding makeBinding(Object objectSource, String propertySource, Component componentTarget, String propertyTarget) {
        return Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, objectSource,
                ELProperty.create("${" + propertySource + "}"), componentTarget, BeanProperty.create(propertyTarget));
    }
}
