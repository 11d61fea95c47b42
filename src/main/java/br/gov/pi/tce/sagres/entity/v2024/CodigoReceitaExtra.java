/*
 * Maps a row of TCE.Codigo_ReceitaExtra to a bean keyed by idCodReceitaExtra, with an item number
 * kept as text and a description. Setting numero or descricao fires a change event through the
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
 * Item de receita extra-orçamentária do TCE (CODIGO_RECEITAEXTRA).
 */
@Entity
@Table(name = "Codigo_ReceitaExtra", schema = "TCE")
public class CodigoReceitaExtra extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No generation strategy is declared, so the key must be set through setIdCodReceitaExtra or
     * come from the loaded row.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_CodReceitaExtra", nullable = false)
    private Integer idCodReceitaExtra;

    /**
     * The number is text of at most 11 characters, equal to the column length, and NotEmpty
     * rejects both null and "".
     */
    @NotEmpty(message = "O número é de preenchimento obrigatório.")
    @Length(max = 11, message = "O campo número pode ter no máximo 11 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_ItemReceitaExtraTCE", nullable = false, length = 11)
    private String numero;

    /**
     * Length enforces the 250-character description limit during validation, in step with the
     * column.
     */
    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 250, message = "O campo descrição pode ter no máximo 250 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_ItemReceitaExtraTCE", nullable = false, length = 250)
    private String descricao;

    public CodigoReceitaExtra() {
    }

    public Integer getIdCodReceitaExtra() {
        return idCodReceitaExtra;
    }

    public void setIdCodReceitaExtra(Integer idCodReceitaExtra) {
        this.idCodReceitaExtra = idCodReceitaExtra;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String newValue) {
        String oldValue = this.numero;
        this.numero = newValue;
        // The old value is saved before the assignment, so listeners receive both the previous and
        // the new number.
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
        // A null key hashes to 0, and the hash changes once the key is assigned, so assign it
        // before storing the object in a hash-based collection.
        return (getIdCodReceitaExtra() != null ? getIdCodReceitaExtra().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CodigoReceitaExtra)) {
            return false;
        }
        CodigoReceitaExtra other = (CodigoReceitaExtra) object;
        // Identity decides equality when either key is null, so unsaved items never match each
        // other.
        if (this.getIdCodReceitaExtra() == null || other.getIdCodReceitaExtra() == null) {
            return this == other;
        }
        return this.getIdCodReceitaExtra().equals(other.getIdCodReceitaExtra());
    }

    @Override
    public String toString() {
        // Numbers print as stored, so "12" with "X" gives "12 - X".
        return numero + " - " + descricao;
    }
}
