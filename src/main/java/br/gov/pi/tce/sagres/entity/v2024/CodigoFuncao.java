/*
 * Maps a row of TCE.Codigo_Funcao to a bean keyed by idCodFuncao, holding an Integer function
 * number and a description. Setters for those two fields fire change events through the inherited
 * changeSupport. Equality and hash use only the key.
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
 * Função de governo (CODIGO_FUNCAO).
 */
@Entity
@Table(name = "Codigo_Funcao", schema = "TCE")
public class CodigoFuncao extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No generation strategy is declared, so the key is either set explicitly or read from the
     * row.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_CodFuncao", nullable = false)
    private Integer idCodFuncao;

    /**
     * NotNull checks only that a value is present, so any Integer value passes validation.
     */
    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_Funcao", nullable = false)
    private Integer numero;

    /**
     * NotEmpty and Length together bound the description to between 1 and 100 characters, the
     * column length.
     */
    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 100, message = "O campo descrição pode ter no máximo 100 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_Funcao", nullable = false, length = 100)
    private String descricao;

    public CodigoFuncao() {
    }

    public Integer getIdCodFuncao() {
        return idCodFuncao;
    }

    public void setIdCodFuncao(Integer idCodFuncao) {
        this.idCodFuncao = idCodFuncao;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer newValue) {
        Integer oldValue = this.numero;
        this.numero = newValue;
        // The old value is read before the assignment, so the event carries both the previous and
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
        // Returns 0 while the key is null, so all unsaved functions share one hash bucket.
        return (getIdCodFuncao() != null ? getIdCodFuncao().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CodigoFuncao)) {
            return false;
        }
        CodigoFuncao other = (CodigoFuncao) object;
        // Instances without keys are equal only to themselves, even with the same number.
        if (this.getIdCodFuncao() == null || other.getIdCodFuncao() == null) {
            return this == other;
        }
        return this.getIdCodFuncao().equals(other.getIdCodFuncao());
    }

    @Override
    public String toString() {
        // Number 4 with descricao "X" prints "4 - X".
        return numero + " - " + descricao;
    }
}
