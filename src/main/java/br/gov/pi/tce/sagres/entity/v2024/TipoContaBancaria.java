/*
 * Maps a row of TCE.Tipo_ContaBancaria to a JPA entity keyed by an assigned Short id, holding a
 * required number and a description limited to 50 characters. Changes to number and description go
 * out through the inherited changeSupport with old and new values, and the id setter fires
 * nothing. Identity in equals and hashCode comes from the id alone.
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
 * Tipo da conta bancária (movimento, aplicação, vinculada).
 */
@Entity
@Table(name = "Tipo_ContaBancaria", schema = "TCE")
public class TipoContaBancaria extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Basic(optional = false)
    @Column(name = "id_TipoContaBancaria", nullable = false)
    private Short idTipoContaBancaria;

    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_TipoContaBancaria", nullable = false)
    private Short numero;

    /**
     * The 50-character limit is enforced both by validation and by the column length.
     */
    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 50, message = "O campo descrição pode ter no máximo 50 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_TipoContaBancaria", nullable = false, length = 50)
    private String descricao;

    public TipoContaBancaria() {
    }

    public Short getIdTipoContaBancaria() {
        return idTipoContaBancaria;
    }

    /**
     * Unlike the other setters, no change event is fired for the key.
     */
    public void setIdTipoContaBancaria(Short idTipoContaBancaria) {
        this.idTipoContaBancaria = idTipoContaBancaria;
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
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    @Override
    public int hashCode() {
        // Uses only the id, so the hash stays the same when number or description change; an id of
        // 2 hashes to 2 and an unsaved instance to 0.
        return (getIdTipoContaBancaria() != null ? getIdTipoContaBancaria().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        // instanceof also returns false for null and accepts subclasses.
        if (!(object instanceof TipoContaBancaria)) {
            return false;
        }
        TipoContaBancaria other = (TipoContaBancaria) object;
        if (this.getIdTipoContaBancaria() == null || other.getIdTipoContaBancaria() == null) {
            return this == other;
        }
        return this.getIdTipoContaBancaria().equals(other.getIdTipoContaBancaria());
    }

    @Override
    public String toString() {
        return descricao;
    }
}
