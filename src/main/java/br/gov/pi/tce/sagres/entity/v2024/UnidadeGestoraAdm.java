/*
 * Maps a row of TCE.UGestoraAdm to a JPA entity with a database-generated key, a required
 * description of up to 200 characters, a required 6-character number, an optional status and a
 * required many-to-one link to a UnidadeGestora. The link is loaded lazily, so reading the unit's
 * fields may need an open persistence context. Every setter except the id's sends old and new
 * values through the inherited changeSupport; equals and hashCode use only the generated id, and
 * toString returns the description.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * UG administrativa da unidade gestora deste banco (UGESTORAADM).
 */
@Entity
@Table(name = "UGestoraAdm", schema = "TCE")
public class UnidadeGestoraAdm extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database fills this on insert, so new instances have a null id and compare only by
     * reference until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_UGestoraAdm", nullable = false)
    private Integer idUGestoraAdm;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 200, message = "O campo descrição pode ter no máximo 200 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_CodUGestoraAdm", nullable = false, length = 200)
    private String descricao;

    /**
     * Limited to 6 characters, the same width as the code in UnidadeGestora.
     */
    @NotEmpty(message = "O número da UG administrativa é de preenchimento obrigatório.")
    @Length(max = 6, message = "O campo número pode ter no máximo 6 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_CodUGestoraAdm", nullable = false, length = 6)
    private String numeroUGAdm;

    /**
     * Carries no validation and maps to a nullable column, so null is accepted.
     */
    @Column(name = "st_CodUGestoraAdm")
    private Short status;

    @NotNull(message = "A unidade gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public UnidadeGestoraAdm() {
    }

    public Integer getIdUGestoraAdm() {
        return idUGestoraAdm;
    }

    public void setIdUGestoraAdm(Integer idUGestoraAdm) {
        this.idUGestoraAdm = idUGestoraAdm;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    public String getNumeroUGAdm() {
        return numeroUGAdm;
    }

    public void setNumeroUGAdm(String newValue) {
        String oldValue = this.numeroUGAdm;
        this.numeroUGAdm = newValue;
        changeSupport.firePropertyChange("numeroUGAdm", oldValue, newValue);
    }

    public Short getStatus() {
        return status;
    }

    public void setStatus(Short newValue) {
        Short oldValue = this.status;
        this.status = newValue;
        changeSupport.firePropertyChange("status", oldValue, newValue);
    }

    public UnidadeGestora getUnidadeGestora() {
        return unidadeGestora;
    }

    public void setUnidadeGestora(UnidadeGestora newValue) {
        // The previous reference is captured first so the event reports the unit before and after
        // the change.
        UnidadeGestora oldValue = this.unidadeGestora;
        this.unidadeGestora = newValue;
        changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
    }

    @Override
    public int hashCode() {
        return (getIdUGestoraAdm() != null ? getIdUGestoraAdm().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        // instanceof also accepts subclasses and rejects null.
        if (!(object instanceof UnidadeGestoraAdm)) {
            return false;
        }
        UnidadeGestoraAdm other = (UnidadeGestoraAdm) object;
        if (this.getIdUGestoraAdm() == null || other.getIdUGestoraAdm() == null) {
            return this == other;
        }
        return this.getIdUGestoraAdm().equals(other.getIdUGestoraAdm());
    }

    @Override
    public String toString() {
        // Shows the description, not the number, and is null while the description is unset.
        return descricao;
    }
}
