/*
 * Maps one row of TCE.UnidadeOrcamentaria: a numbered, described budget unit belonging to an
 * administrative UG (UnidadeGestoraAdm) and to a UG, for a reference year and month. Validation
 * requires a non-empty number and description within the column lengths; every setter past the id
 * notifies listeners through the inherited changeSupport. toString joins number and description,
 * and equality and hashing go by the database id.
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
 * Unidade orçamentária da UG.
 */
@Entity
@Table(name = "UnidadeOrcamentaria", schema = "TCE")
public class UnidadeOrcamentaria extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Set by the database on insert (IDENTITY); remains null on a new instance until it is
     * persisted and flushed.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_UnOrcamentaria", nullable = false)
    private Integer idUnOrcamentaria;

    /**
     * Validation admits years 2000 to 2024 inclusive; anything else, or null, fails with the
     * message above.
     */
    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    /**
     * Months 1 to 12 only; 0 or 13 is rejected.
     */
    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    /**
     * NotEmpty rejects null and the empty string, while a string of spaces passes; Length caps it
     * at the column's 10 characters, so an 11-character value fails validation before any database
     * write.
     */
    @NotEmpty(message = "O número da unidade orçamentária é de preenchimento obrigatório.")
    @Length(max = 10, message = "O campo número pode ter no máximo 10 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_UnOrcamentaria", nullable = false, length = 10)
    private String numeroUnidadeOrcamentaria;

    /**
     * Same rule as the number with a cap of 200 characters, matching the column length.
     */
    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 200, message = "O campo descrição pode ter no máximo 200 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_UOrcamentaria", nullable = false, length = 200)
    private String descricao;

    /**
     * Joins on id_UGestoraAdm, is lazily loaded and must be present; it is a separate link from
     * the UG one below.
     */
    @NotNull(message = "A UG administrativa é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestoraAdm", referencedColumnName = "id_UGestoraAdm", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestoraAdm unidadeGestoraAdm;

    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public UnidadeOrcamentaria() {
    }

    public Integer getIdUnOrcamentaria() {
        return idUnOrcamentaria;
    }

    public void setIdUnOrcamentaria(Integer idUnOrcamentaria) {
        this.idUnOrcamentaria = idUnOrcamentaria;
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

    public String getNumeroUnidadeOrcamentaria() {
        return numeroUnidadeOrcamentaria;
    }

    public void setNumeroUnidadeOrcamentaria(String newValue) {
        String oldValue = this.numeroUnidadeOrcamentaria;
        this.numeroUnidadeOrcamentaria = newValue;
        // The old value is captured before assignment so listeners receive both; the other setters
        // past the id repeat these steps.
        changeSupport.firePropertyChange("numeroUnidadeOrcamentaria", oldValue, newValue);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    public UnidadeGestoraAdm getUnidadeGestoraAdm() {
        return unidadeGestoraAdm;
    }

    public void setUnidadeGestoraAdm(UnidadeGestoraAdm newValue) {
        UnidadeGestoraAdm oldValue = this.unidadeGestoraAdm;
        this.unidadeGestoraAdm = newValue;
        changeSupport.firePropertyChange("unidadeGestoraAdm", oldValue, newValue);
    }

    public UnidadeGestora getUnidadeGestora() {
        return unidadeGestora;
    }

    public void setUnidadeGestora(UnidadeGestora newValue) {
        UnidadeGestora oldValue = this.unidadeGestora;
        this.unidadeGestora = newValue;
        changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
    }

    @Override
    public int hashCode() {
        // An unsaved instance hashes to 0; a saved one hashes as its Integer id.
        return (getIdUnOrcamentaria() != null ? getIdUnOrcamentaria().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof UnidadeOrcamentaria)) {
            return false;
        }
        UnidadeOrcamentaria other = (UnidadeOrcamentaria) object;
        // When either side lacks an id only the same instance is equal; two new units with the
        // same number and description are not.
        if (this.getIdUnOrcamentaria() == null || other.getIdUnOrcamentaria() == null) {
            return this == other;
        }
        return this.getIdUnOrcamentaria().equals(other.getIdUnOrcamentaria());
    }

    @Override
    public String toString() {
        // Number "02001" with description "Secretaria de Saúde" gives "02001 - Secretaria de
        // Saúde"; an unset field prints as "null".
        return numeroUnidadeOrcamentaria + " - " + descricao;
    }
}
