/*
 * Maps a row of the TCE.Tipo_Acao lookup table holding a one-character number and a description,
 * keyed by an id that is not generated. Setters for the two text fields report changes through the
 * inherited changeSupport, and the id setter does not. Equality follows the id, falling back to
 * object identity while it is null.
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
 * Tipo da ação: 1 projeto, 2 atividade, 3 operação especial.
 */
@Entity
@Table(name = "Tipo_Acao", schema = "TCE")
public class TipoAcao extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No generator is declared, so the caller must set the id before the row is persisted.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_Tipo_Acao", nullable = false)
    private Short idTipoAcao;

    /**
     * NotEmpty together with a maximum of 1 makes exactly one character valid; the value is text,
     * not a number type.
     */
    @NotEmpty(message = "O número é de preenchimento obrigatório.")
    @Length(max = 1, message = "O campo número pode ter no máximo 1 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_TipoAcao", nullable = false, length = 1)
    private String numero;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 50, message = "O campo descrição pode ter no máximo 50 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_TipoAcao", nullable = false, length = 50)
    private String descricao;

    public TipoAcao() {
    }

    public Short getIdTipoAcao() {
        return idTipoAcao;
    }

    public void setIdTipoAcao(Short idTipoAcao) {
        this.idTipoAcao = idTipoAcao;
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
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    @Override
    public int hashCode() {
        return (getIdTipoAcao() != null ? getIdTipoAcao().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TipoAcao)) {
            return false;
        }
        TipoAcao other = (TipoAcao) object;
        if (this.getIdTipoAcao() == null || other.getIdTipoAcao() == null) {
            // Until an id is assigned only the same object is equal, and the hash is 0 in that
            // state.
            return this == other;
        }
        return this.getIdTipoAcao().equals(other.getIdTipoAcao());
    }

    @Override
    public String toString() {
        // Shows the description only, without the number.
        return descricao;
    }
}
