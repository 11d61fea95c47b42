/*
 * Maps one row of TCE.Programa to a JPA entity pairing a number of at most four characters and a
 * description of at most 200 characters with a reference year and month and an owning
 * UnidadeGestora. Validation rejects empty texts, over-long texts, years outside 2000 to 2024 and
 * months outside 1 to 12. Setters other than the id setter report changes through changeSupport
 * from EntityTCE. Equality follows the generated id, and toString joins number and description.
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
import org.hibernate.validator.constraints.Range;

/**
 * Programa de governo da UG.
 */
@Entity
@Table(name = "Programa", schema = "TCE")
public class Programa extends EntityTCE implements Serializable {

    /**
     * Constant serial version for Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Set by the database identity column on insert, so it is null beforehand.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_Programa", nullable = false)
    private Integer idPrograma;

    /**
     * Years 2000 to 2024 pass. Null is reported by NotNull, since Range ignores null.
     */
    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    /**
     * NotEmpty rejects both null and "", and Length matches the 4-character column, so "12345"
     * fails before it reaches the database.
     */
    @NotEmpty(message = "O número do programa é de preenchimento obrigatório.")
    @Length(max = 4, message = "O campo número pode ter no máximo 4 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Programa", nullable = false, length = 4)
    private String numeroPrograma;

    /**
     * Up to 200 characters, matching the column length, and an empty string is rejected.
     */
    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 200, message = "O campo descrição pode ter no máximo 200 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_Programa", nullable = false, length = 200)
    private String descricao;

    /**
     * Required owning UnidadeGestora, loaded lazily through id_UGestora.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    /**
     * No-argument constructor used by JPA.
     */
    public Programa() {
    }

    public Integer getIdPrograma() {
        return idPrograma;
    }

    /**
     * Plain key assignment without a change event.
     */
    public void setIdPrograma(Integer idPrograma) {
        this.idPrograma = idPrograma;
    }

    public Short getAnoReferencia() {
        return anoReferencia;
    }

    public void setAnoReferencia(Short newValue) {
        Short oldValue = this.anoReferencia;
        this.anoReferencia = newValue;
        changeSupport.firePropertyChange("anoReferencia", oldValue, newValue);
    }

    public Short getMesReferencia() {
        return mesReferencia;
    }

    public void setMesReferencia(Short newValue) {
        Short oldValue = this.mesReferencia;
        this.mesReferencia = newValue;
        changeSupport.firePropertyChange("mesReferencia", oldValue, newValue);
    }

    public String getNumeroPrograma() {
        return numeroPrograma;
    }

    public void setNumeroPrograma(String newValue) {
        // The old number is captured first so that the change event carries both old and new
        // values.
        String oldValue = this.numeroPrograma;
        this.numeroPrograma = newValue;
        changeSupport.firePropertyChange("numeroPrograma", oldValue, newValue);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    public UnidadeGestora getUnidadeGestora() {
        return unidadeGestora;
    }

    public void setUnidadeGestora(UnidadeGestora newValue) {
        UnidadeGestora oldValue = this.unidadeGestora;
        this.unidadeGestora = newValue;
        changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
    }

    /**
     * Unsaved programs all hash to 0, and after insert the hash becomes the id's, so it changes at
     * save time.
     */
    @Override
    public int hashCode() {
        return (getIdPrograma() != null ? getIdPrograma().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Programa)) {
            return false;
        }
        Programa other = (Programa) object;
        // A missing id on either side reduces equality to reference identity, so two new programs
        // with the same number are still unequal.
        if (this.getIdPrograma() == null || other.getIdPrograma() == null) {
            return this == other;
        }
        return this.getIdPrograma().equals(other.getIdPrograma());
    }

    @Override
    public String toString() {
        // For example, number "0010" and description "Ensino" give "0010 - Ensino", and any unset
        // part appears as "null".
        return numeroPrograma + " - " + descricao;
    }
}
