/*
 * Maps a row of TCE.Codigo_SubFuncao to a bean keyed by idCodSubFuncao, holding an Integer
 * subfunction number and a description. Setters for those two fields fire change events through
 * the inherited changeSupport. equals and hashCode depend only on the key.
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
 * Subfunção de governo (CODIGO_SUBFUNCAO).
 */
@Entity
@Table(name = "Codigo_SubFuncao", schema = "TCE")
public class CodigoSubFuncao extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No generation strategy is declared, so the key comes from setIdCodSubFuncao or from the row.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_CodSubfuncao", nullable = false)
    private Integer idCodSubFuncao;

    /**
     * NotNull checks only presence, so any Integer value passes validation.
     */
    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_SubFuncao", nullable = false)
    private Integer numero;

    /**
     * NotEmpty and Length keep the description between 1 and 100 characters, the column length.
     */
    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 100, message = "O campo descrição pode ter no máximo 100 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_SubFuncao", nullable = false, length = 100)
    private String descricao;

    public CodigoSubFuncao() {
    }

    public Integer getIdCodSubFuncao() {
        return idCodSubFuncao;
    }

    public void setIdCodSubFuncao(Integer idCodSubFuncao) {
        this.idCodSubFuncao = idCodSubFuncao;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer newValue) {
        Integer oldValue = this.numero;
        this.numero = newValue;
        // The previous value is read first, so the event carries both values and fires after the
        // update.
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
        // Returns 0 while the key is null, and the key's hash afterwards.
        return (getIdCodSubFuncao() != null ? getIdCodSubFuncao().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CodigoSubFuncao)) {
            return false;
        }
        CodigoSubFuncao other = (CodigoSubFuncao) object;
        // Without keys on both sides, only the same instance is equal, regardless of number.
        if (this.getIdCodSubFuncao() == null || other.getIdCodSubFuncao() == null) {
            return this == other;
        }
        return this.getIdCodSubFuncao().equals(other.getIdCodSubFuncao());
    }

    @Override
    public String toString() {
        // Number 122 with descricao "X" prints "122 - X".
        return numero + " - " + descricao;
    }
}
