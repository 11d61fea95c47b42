package br.gov.pi.tce.sagres.entity.v2024;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.persistence.EntityManager;
import javax.persistence.Query;

/**
 * Base das entidades: avisa as telas (beansbinding) quando uma propriedade muda e oferece os ganchos
 * da importação dos arquivos intermediários.
 */
public abstract class EntityTCE {

    protected transient PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    /**
     * @return a consulta naoDeveExistir da entidade (conta os registros iguais a obj), ou null se ela não tiver
     */
    public Query getNamedQuery(Object obj, EntityManager em) {
        return null;
    }

    /**
     * Preenche os campos transientes (as partes das chaves dos arquivos intermediários) a partir dos relacionamentos.
     */
    public void inicializaTransientes() {
    }

    /**
     * @return a identificação do registro de uma linha do arquivo intermediário, para as mensagens de erro
     */
    public String montaIdentificadorRegistro(String row) {
        return "Linha do Arquivo [" + row + "]";
    }
}
