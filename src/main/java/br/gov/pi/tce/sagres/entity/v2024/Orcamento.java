/*
 * Maps a budget record to the table TCE.Orcamento: the budget year, the number and date of its
 * budget law and the owning UnidadeGestora, stamped with a reference year and month. Each setter
 * apart from setIdOrcamento stores the value and then fires a change event through the
 * changeSupport from EntityTCE. Validation annotations define the required fields, the year ranges
 * and the law-number length checked before saving. equals and hashCode rely on the
 * database-generated id, and an unsaved object is equal only to itself.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.validation.constraints.NotNull;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

/**
 * Orçamento do exercício e a sua fundamentação legal (lei orçamentária).
 */
@Entity
@Table(name = "Orcamento", schema = "TCE")
public class Orcamento extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_Orcamento", nullable = false)
    private Integer idOrcamento;

    /**
     * The reference year must be non-null and within 2000..2024, so 1999 and 2025 both fail
     * validation.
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
     * The budget year is validated separately from anoReferencia with the same 2000..2024 range.
     * Nothing in this class requires the two to match, so ano 2023 with anoReferencia 2024 passes.
     */
    @NotNull(message = "O ano do orçamento é de preenchimento obrigatório.")
    @Range(min = 2000, max = 2024, message = "O ano do orçamento informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_Ano", nullable = false)
    private Short ano;

    @NotEmpty(message = "O número da lei orçamentária é de preenchimento obrigatório.")
    @Length(max = 20, message = "O campo número da lei pode ter no máximo 20 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Lei", nullable = false, length = 20)
    private String numeroLei;

    @NotNull(message = "A data da lei orçamentária é de preenchimento obrigatório.")
    @Temporal(TemporalType.DATE)
    @Basic(optional = false)
    @Column(name = "dt_Lei", nullable = false)
    private Date dataLei;

    /**
     * A unit is required both by the validator and by the mapping. LAZY allows the provider to
     * load it on first access.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public Orcamento() {
    }

    public Integer getIdOrcamento() {
        return idOrcamento;
    }

    /**
     * Assigning the id fires no change event, so bound screens are not notified of it.
     */
    public void setIdOrcamento(Integer idOrcamento) {
        this.idOrcamento = idOrcamento;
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

    public Short getAno() {
        return ano;
    }

    public void setAno(Short newValue) {
        Short oldValue = this.ano;
        this.ano = newValue;
        // No event is fired when the new year equals the old one and neither is null; changing
        // 2023 to 2024 fires one event with both values.
        changeSupport.firePropertyChange("ano", oldValue, newValue);
    }

    public String getNumeroLei() {
        return numeroLei;
    }

    public void setNumeroLei(String newValue) {
        String oldValue = this.numeroLei;
        this.numeroLei = newValue;
        changeSupport.firePropertyChange("numeroLei", oldValue, newValue);
    }

    public Date getDataLei() {
        return dataLei;
    }

    public void setDataLei(Date newValue) {
        Date oldValue = this.dataLei;
        this.dataLei = newValue;
        changeSupport.firePropertyChange("dataLei", oldValue, newValue);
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
        // Returns 0 while the id is null, so every unsaved budget shares that hash. equals still
        // keeps them apart by identity.
        return (getIdOrcamento() != null ? getIdOrcamento().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Orcamento)) {
            return false;
        }
        Orcamento other = (Orcamento) object;
        if (this.getIdOrcamento() == null || other.getIdOrcamento() == null) {
            return this == other;
        }
        return this.getIdOrcamento().equals(other.getIdOrcamento());
    }

    @Override
    public String toString() {
        // String.valueOf turns a Short of 2024 into "2024" and null into "null".
        return String.valueOf(ano);
    }
}
