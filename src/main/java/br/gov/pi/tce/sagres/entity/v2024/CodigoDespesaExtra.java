/*
 * Maps a row of TCE.Codigo_DespesaExtra to a bean keyed by idCodDespesaExtra, with an item number
 * stored as text and a description. Setting numero or descricao fires a change event through the
 * inherited changeSupport. equals and hashCode use the key alone.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Item de despesa extra-orçamentária do TCE (CODIGO_DESPESAEXTRA).
 */
@Entity
@Table(name = "Codigo_DespesaExtra", schema = "TCE")
public class CodigoDespesaExtra extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No generation strategy is declared, so the key must be assigned by setIdCodDespesaExtra or
     * loaded from the row.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_CodDespesaExtra", nullable = false)
    private Integer idCodDespesaExtra;

    /**
     * The number is text of up to 11 characters, the same limit as the column, and NotEmpty
     * rejects both null and "".
     */
    @NotEmpty(message = "O número é de preenchimento obrigatório.")
    @Length(max = 11, message = "O campo número pode ter no máximo 11 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_ItemDespesaExtraTCE", nullable = false, length = 11)
    private String numero;

    /**
     * Length checks the 250-character limit during validation, before the column limit is reached.
     */
    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 250, message = "O campo descrição pode ter no máximo 250 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_ItemDespesaExtraTCE", nullable = false, length = 250)
    private String descricao;

    public CodigoDespesaExtra() {
    }

    public Integer getIdCodDespesaExtra() {
        return idCodDespesaExtra;
    }

    public void setIdCodDespesaExtra(Integer idCodDespesaExtra) {
        this.idCodDespesaExtra = idCodDespesaExtra;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String newValue) {
        String oldValue = this.numero;
        this.numero = newValue;
        changeSupport.firePropertyChange("numero", oldValue, newValue);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        // The old value is captured before the assignment, so listeners get both the previous and
        // the new description.
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    @Override
    public int hashCode() {
        // A null key hashes to 0, and the hash changes once the key is assigned, so assign it
        // before adding the object to a hash-based set or map.
        return (getIdCodDespesaExtra() != null ? getIdCodDespesaExtra().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CodigoDespesaExtra)) {
            return false;
        }
        CodigoDespesaExtra other = (CodigoDespesaExtra) object;
        // Falls back to identity when either key is null, so two unsaved items are never equal to
        // each other.
        if (this.getIdCodDespesaExtra() == null || other.getIdCodDespesaExtra() == null) {
            return this == other;
        }
        return this.getIdCodDespesaExtra().equals(other.getIdCodDespesaExtra());
    }

    @Override
    public String toString() {
        // The number is printed as stored, so "12" with "X" gives "12 - X".
        return numero + " - " + descricao;
    }
}
