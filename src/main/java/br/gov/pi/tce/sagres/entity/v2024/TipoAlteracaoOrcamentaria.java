/*
 * Maps a row of the TCE.Tipo_AlteracaoOrcamentaria lookup table: a numeric code and a description
 * of up to 100 characters under a manually assigned id. Setters for number and description report
 * changes through the inherited changeSupport. Equality follows the id, and toString joins number
 * and description for display.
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
 * Tipo da alteração orçamentária: 1-4 suplementar, 6-9 especial, 10 extraordinário, 11 anulação.
 */
@Entity
@Table(name = "Tipo_AlteracaoOrcamentaria", schema = "TCE")
public class TipoAlteracaoOrcamentaria extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No generator is declared, so the caller supplies the id, and its setter fires no change
     * event.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_TipoAlteracao", nullable = false)
    private Short idTipoAlteracao;

    /**
     * Any non-null short is accepted; no range check ties it to a particular set of codes.
     */
    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_TipoAlteracao", nullable = false)
    private Short numero;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 100, message = "O campo descrição pode ter no máximo 100 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_TipoAlteracao", nullable = false, length = 100)
    private String descricao;

    public TipoAlteracaoOrcamentaria() {
    }

    public Short getIdTipoAlteracao() {
        return idTipoAlteracao;
    }

    public void setIdTipoAlteracao(Short idTipoAlteracao) {
        this.idTipoAlteracao = idTipoAlteracao;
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
        // Hash is 0 while the id is null, which stays consistent with the identity fallback in
        // equals.
        return (getIdTipoAlteracao() != null ? getIdTipoAlteracao().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TipoAlteracaoOrcamentaria)) {
            return false;
        }
        TipoAlteracaoOrcamentaria other = (TipoAlteracaoOrcamentaria) object;
        if (this.getIdTipoAlteracao() == null || other.getIdTipoAlteracao() == null) {
            return this == other;
        }
        return this.getIdTipoAlteracao().equals(other.getIdTipoAlteracao());
    }

    @Override
    public String toString() {
        // String concatenation turns nulls into text: number 10 with description "Extra" gives "10
        // - Extra", while an empty object gives "null - null".
        return numero + " - " + descricao;
    }
}
