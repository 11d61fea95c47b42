/*
 * Maps a row of TCE.Tipo_Receita_Lancada to a JPA entity keyed by an assigned Short id, with a
 * required Short number and a required description of at most 50 characters. Setters for number
 * and description announce old and new values through the inherited changeSupport; equals and
 * hashCode take identity from the id only, and toString returns the description.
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
 * Tipo do lançamento da receita: 1 receita, 2 estorno.
 */
@Entity
@Table(name = "Tipo_Receita_Lancada", schema = "TCE")
public class TipoReceitaLancada extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Not generated, so the id must be set before persisting.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_TipoReceitaLancada", nullable = false)
    private Short idTipoReceitaLancada;

    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_TipoReceitaLancada", nullable = false)
    private Short numero;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 50, message = "O campo descrição pode ter no máximo 50 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_TipoReceitaLancada", nullable = false, length = 50)
    private String descricao;

    public TipoReceitaLancada() {
    }

    public Short getIdTipoReceitaLancada() {
        return idTipoReceitaLancada;
    }

    /**
     * Writes the key without a change event.
     */
    public void setIdTipoReceitaLancada(Short idTipoReceitaLancada) {
        this.idTipoReceitaLancada = idTipoReceitaLancada;
    }

    public Short getNumero() {
        return numero;
    }

    public void setNumero(Short newValue) {
        // Saved before the assignment so the event can carry the previous number.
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
        return (getIdTipoReceitaLancada() != null ? getIdTipoReceitaLancada().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TipoReceitaLancada)) {
            return false;
        }
        TipoReceitaLancada other = (TipoReceitaLancada) object;
        // Two unsaved instances compare equal only if they are the same object, even with
        // identical number and description.
        if (this.getIdTipoReceitaLancada() == null || other.getIdTipoReceitaLancada() == null) {
            return this == other;
        }
        return this.getIdTipoReceitaLancada().equals(other.getIdTipoReceitaLancada());
    }

    @Override
    public String toString() {
        // Returns null until a description is set.
        return descricao;
    }
}
