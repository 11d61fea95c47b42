/*
 * Maps a row of TCE.Tipo_Transferencia to a JPA entity keyed by an assigned Short id, with a
 * required Integer number and a description of up to 100 characters. Number and description
 * setters report old and new values through the inherited changeSupport, while the id setter does
 * not; equals and hashCode use only the id, and toString returns the description.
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
 * Tipo da transferência financeira concedida ou recebida.
 */
@Entity
@Table(name = "Tipo_Transferencia", schema = "TCE")
public class TipoTransferencia extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the caller, as no generator is declared.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_TipoTransferencia", nullable = false)
    private Short idTipoTransferencia;

    /**
     * An Integer, unlike the Short key, so number values may exceed 32767.
     */
    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_TipoTransferencia", nullable = false)
    private Integer numero;

    /**
     * Validation and the column width agree on 100 characters.
     */
    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 100, message = "O campo descrição pode ter no máximo 100 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_TipoTransferencia", nullable = false, length = 100)
    private String descricao;

    public TipoTransferencia() {
    }

    public Short getIdTipoTransferencia() {
        return idTipoTransferencia;
    }

    public void setIdTipoTransferencia(Short idTipoTransferencia) {
        this.idTipoTransferencia = idTipoTransferencia;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer newValue) {
        Integer oldValue = this.numero;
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
        // The hash ignores number and description; an id of 4 gives 4 and a null id gives 0.
        return (getIdTipoTransferencia() != null ? getIdTipoTransferencia().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TipoTransferencia)) {
            return false;
        }
        TipoTransferencia other = (TipoTransferencia) object;
        // Missing ids fall back to reference identity, so only the same object matches.
        if (this.getIdTipoTransferencia() == null || other.getIdTipoTransferencia() == null) {
            return this == other;
        }
        return this.getIdTipoTransferencia().equals(other.getIdTipoTransferencia());
    }

    @Override
    public String toString() {
        return descricao;
    }
}
