/*
 * Maps a row of the TCE.Tipo_AgentePolitico lookup table: a numeric code and a description under a
 * manually assigned id. The number and description setters report changes through the inherited
 * changeSupport; the id setter does not. Equality and hash follow the id and fall back to object
 * identity while it is null.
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
 * Cargo do agente político (prefeito, vereador...).
 */
@Entity
@Table(name = "Tipo_AgentePolitico", schema = "TCE")
public class TipoAgentePolitico extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No generator is declared, so the caller must set the id before persisting.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_TipoAgentePolitico", nullable = false)
    private Short idTipoAgentePolitico;

    /**
     * Unlike the number in TipoAcao this is a Short, so only null is rejected and any short value
     * passes.
     */
    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_TipoAgentePolitico", nullable = false)
    private Short numero;

    /**
     * Required and at most 50 characters; the empty string is rejected as well as null.
     */
    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 50, message = "O campo descrição pode ter no máximo 50 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_TipoAgentePolitico", nullable = false, length = 50)
    private String descricao;

    public TipoAgentePolitico() {
    }

    public Short getIdTipoAgentePolitico() {
        return idTipoAgentePolitico;
    }

    public void setIdTipoAgentePolitico(Short idTipoAgentePolitico) {
        this.idTipoAgentePolitico = idTipoAgentePolitico;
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
        return (getIdTipoAgentePolitico() != null ? getIdTipoAgentePolitico().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TipoAgentePolitico)) {
            return false;
        }
        TipoAgentePolitico other = (TipoAgentePolitico) object;
        if (this.getIdTipoAgentePolitico() == null || other.getIdTipoAgentePolitico() == null) {
            // Both ids must be set for a value comparison; otherwise only the same reference is
            // equal.
            return this == other;
        }
        return this.getIdTipoAgentePolitico().equals(other.getIdTipoAgentePolitico());
    }

    @Override
    public String toString() {
        // Returns only the description, without the number.
        return descricao;
    }
}
