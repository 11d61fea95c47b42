/*
 * Maps a row of TCE.Tipo_NormaAtualizacao to a JPA entity keyed by an assigned Short id, with a
 * required Short number and a description of up to 50 characters. The number and description
 * setters fire change events through the inherited changeSupport, while the id setter writes the
 * field directly; equals and hashCode use only the id, and toString returns the description.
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
 * Tipo da norma que atualiza o orçamento (lei, decreto...).
 */
@Entity
@Table(name = "Tipo_NormaAtualizacao", schema = "TCE")
public class TipoNormaAtualizacao extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the caller, since no generation strategy is declared.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_TipoNormaAtualizacao", nullable = false)
    private Short idTipoNormaAtualizacao;

    /**
     * Required both by validation and by the non-null column.
     */
    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_TipoNormaAtualizacao", nullable = false)
    private Short numero;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 50, message = "O campo descrição pode ter no máximo 50 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_TipoNormaAtualizacao", nullable = false, length = 50)
    private String descricao;

    public TipoNormaAtualizacao() {
    }

    public Short getIdTipoNormaAtualizacao() {
        return idTipoNormaAtualizacao;
    }

    public void setIdTipoNormaAtualizacao(Short idTipoNormaAtualizacao) {
        this.idTipoNormaAtualizacao = idTipoNormaAtualizacao;
    }

    public Short getNumero() {
        return numero;
    }

    public void setNumero(Short newValue) {
        // Read before overwriting so the event holds both the old and the new number.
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
        // The hash depends on the id alone, so an instance keeps its hash while other fields
        // change; a null id gives 0.
        return (getIdTipoNormaAtualizacao() != null ? getIdTipoNormaAtualizacao().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TipoNormaAtualizacao)) {
            return false;
        }
        TipoNormaAtualizacao other = (TipoNormaAtualizacao) object;
        // When either id is null the comparison falls back to the same object, so distinct unsaved
        // instances are never equal.
        if (this.getIdTipoNormaAtualizacao() == null || other.getIdTipoNormaAtualizacao() == null) {
            return this == other;
        }
        return this.getIdTipoNormaAtualizacao().equals(other.getIdTipoNormaAtualizacao());
    }

    @Override
    public String toString() {
        return descricao;
    }
}
