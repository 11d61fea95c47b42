/*
 * Maps a row of TCE.Codigo_NaturezaDespesa to a bean keyed by idCodNatDespesa, holding a Short
 * group number and a description. Changes to numero and descricao fire events through the
 * inherited changeSupport. Equality and hash rest on the key alone.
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
 * Grupo de natureza da despesa (CODIGO_NATUREZADESPESA).
 */
@Entity
@Table(name = "Codigo_NaturezaDespesa", schema = "TCE")
public class CodigoNaturezaDespesa extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No generation strategy is declared, so the key is assigned explicitly or loaded with the
     * row.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_CodNatDespesa", nullable = false)
    private Integer idCodNatDespesa;

    /**
     * NotNull requires a value but sets no range beyond what a Short can hold.
     */
    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_NatDespesa", nullable = false)
    private Short numero;

    /**
     * Length keeps the description within the 100-character column, and NotEmpty rejects null and
     * "".
     */
    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 100, message = "O campo descrição pode ter no máximo 100 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_NatDespesa", nullable = false, length = 100)
    private String descricao;

    public CodigoNaturezaDespesa() {
    }

    public Integer getIdCodNatDespesa() {
        return idCodNatDespesa;
    }

    public void setIdCodNatDespesa(Integer idCodNatDespesa) {
        this.idCodNatDespesa = idCodNatDespesa;
    }

    public Short getNumero() {
        return numero;
    }

    public void setNumero(Short newValue) {
        Short oldValue = this.numero;
        this.numero = newValue;
        // The event is fired after the field changes, with the previous value captured first.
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
        // Returns 0 for an unsaved instance and the key's hash once it is set.
        return (getIdCodNatDespesa() != null ? getIdCodNatDespesa().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CodigoNaturezaDespesa)) {
            return false;
        }
        CodigoNaturezaDespesa other = (CodigoNaturezaDespesa) object;
        // Two instances lacking keys are equal only when they are the same object.
        if (this.getIdCodNatDespesa() == null || other.getIdCodNatDespesa() == null) {
            return this == other;
        }
        return this.getIdCodNatDespesa().equals(other.getIdCodNatDespesa());
    }

    @Override
    public String toString() {
        // Group 3 with descricao "X" prints "3 - X".
        return numero + " - " + descricao;
    }
}
