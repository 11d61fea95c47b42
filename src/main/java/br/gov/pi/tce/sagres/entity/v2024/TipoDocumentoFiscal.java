/*
 * Maps a row of TCE.Tipo_DocumentoFiscal to a JPA entity keyed by an assigned Short id, with an
 * Integer number and a description of at most 60 characters, both required. Setters for number and
 * description fire change events through the inherited changeSupport; equals and hashCode look
 * only at the id, and toString returns the description.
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
 * Tipo do documento fiscal da liquidação.
 */
@Entity
@Table(name = "Tipo_DocumentoFiscal", schema = "TCE")
public class TipoDocumentoFiscal extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Basic(optional = false)
    @Column(name = "id_TipoDocumento", nullable = false)
    private Short idTipoDocumento;

    /**
     * Here the number is an Integer while the key stays a Short, so getNumero and setNumero take
     * Integer values.
     */
    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_TipoDocumento", nullable = false)
    private Integer numero;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 60, message = "O campo descrição pode ter no máximo 60 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_TipoDocumento", nullable = false, length = 60)
    private String descricao;

    public TipoDocumentoFiscal() {
    }

    public Short getIdTipoDocumento() {
        return idTipoDocumento;
    }

    public void setIdTipoDocumento(Short idTipoDocumento) {
        this.idTipoDocumento = idTipoDocumento;
    }

    public Integer getNumero() {
        return numero;
    }

    public void setNumero(Integer newValue) {
        // The old value is saved first so the event carries the number before and after the
        // change.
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
        return (getIdTipoDocumento() != null ? getIdTipoDocumento().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TipoDocumentoFiscal)) {
            return false;
        }
        TipoDocumentoFiscal other = (TipoDocumentoFiscal) object;
        // Falls back to reference identity when an id is missing, keeping unsaved instances apart.
        if (this.getIdTipoDocumento() == null || other.getIdTipoDocumento() == null) {
            return this == other;
        }
        return this.getIdTipoDocumento().equals(other.getIdTipoDocumento());
    }

    @Override
    public String toString() {
        // Null until a description is set.
        return descricao;
    }
}
