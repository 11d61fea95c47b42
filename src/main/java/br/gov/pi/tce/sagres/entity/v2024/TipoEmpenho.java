/*
 * Maps a row of TCE.Tipo_Empenho to a JPA entity keyed by an assigned Short id, with a required
 * Short number and a description capped at 30 characters. Number and description setters pass old
 * and new values to the inherited changeSupport; equality and hashing use only the id, and
 * toString shows the description.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Tipo do empenho: ordinário, estimativo, global.
 */
@Entity
@Table(name = "Tipo_Empenho", schema = "TCE")
public class TipoEmpenho extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key is not generated, so it must be assigned before persisting.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_TipoEmpenho", nullable = false)
    private Short idTipoEmpenho;

    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_TipoEmpenho", nullable = false)
    private Short numero;

    /**
     * The limit here is 30 characters, both in validation and in the column definition.
     */
    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 30, message = "O campo descrição pode ter no máximo 30 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_TipoEmpenho", nullable = false, length = 30)
    private String descricao;

    public TipoEmpenho() {
    }

    public Short getIdTipoEmpenho() {
        return idTipoEmpenho;
    }

    public void setIdTipoEmpenho(Short idTipoEmpenho) {
        this.idTipoEmpenho = idTipoEmpenho;
    }

    public Short getNumero() {
        return numero;
    }

    public void setNumero(Short newValue) {
        Short oldValue = this.numero;
        this.numero = newValue;
        changeSupport.firePropertyChange("numero", oldValue, newValue);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        // Keeps the previous text so the change event reports both values.
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    @Override
    public int hashCode() {
        // An id of 1 hashes to 1 and a null id to 0, independent of number and description.
        return (getIdTipoEmpenho() != null ? getIdTipoEmpenho().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        // instanceof also answers false for null.
        if (!(object instanceof TipoEmpenho)) {
            return false;
        }
        TipoEmpenho other = (TipoEmpenho) object;
        if (this.getIdTipoEmpenho() == null || other.getIdTipoEmpenho() == null) {
            return this == other;
        }
        return this.getIdTipoEmpenho().equals(other.getIdTipoEmpenho());
    }

    @Override
    public String toString() {
        return descricao;
    }
}
