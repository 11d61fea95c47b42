/*
 * Maps TCE.Periodo_FonteRecurso, a small lookup of periods for a funding source, each with a
 * number and a description of up to 50 characters. Unlike the other entities alongside it, its id
 * is not generated, so the caller must assign it before persisting. Equality and hashing follow
 * that id, and toString shows the description.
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
 * Período (exercício) da fonte de recurso.
 */
@Entity
@Table(name = "Periodo_FonteRecurso", schema = "TCE")
public class PeriodoFonteRecurso extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Basic(optional = false)
    @Column(name = "ID_PERIODO_FONTERECURSO", nullable = false)
    private Short idPeriodoFonteRecurso;

    /**
     * Only presence is checked, so any Short value, including zero or a negative number, passes
     * validation.
     */
    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_Periodo_FonteRecurso", nullable = false)
    private Short numero;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 50, message = "O campo descrição pode ter no máximo 50 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_Periodo_FonteRecurso", nullable = false, length = 50)
    private String descricao;

    public PeriodoFonteRecurso() {
    }

    public Short getIdPeriodoFonteRecurso() {
        return idPeriodoFonteRecurso;
    }

    public void setIdPeriodoFonteRecurso(Short idPeriodoFonteRecurso) {
        this.idPeriodoFonteRecurso = idPeriodoFonteRecurso;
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
        return (getIdPeriodoFonteRecurso() != null ? getIdPeriodoFonteRecurso().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PeriodoFonteRecurso)) {
            return false;
        }
        PeriodoFonteRecurso other = (PeriodoFonteRecurso) object;
        // Because ids are assigned by hand, two separately built instances with the same id are
        // already equal before either is saved; identity is used only when an id is missing.
        if (this.getIdPeriodoFonteRecurso() == null || other.getIdPeriodoFonteRecurso() == null) {
            return this == other;
        }
        return this.getIdPeriodoFonteRecurso().equals(other.getIdPeriodoFonteRecurso());
    }

    @Override
    public String toString() {
        // Returns the description, or null if it is not yet set.
        return descricao;
    }
}
