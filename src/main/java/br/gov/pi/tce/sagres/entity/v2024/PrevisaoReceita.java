/*
 * Maps TCE.PrevisaoReceita, the forecast revenue amount for one CodigoReceitaOrcamentaria in a
 * reference month and UnidadeGestora. The amount is a plain stored BigDecimal set through its
 * setter. Every setter except the id setter reports old and new values through the inherited
 * changeSupport. Bean Validation guards the required fields and the month and year ranges, while
 * equals and hashCode rely only on the identity-generated id.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;
import java.math.BigDecimal;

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
import org.hibernate.validator.constraints.Range;

/**
 * Receita prevista (fixada) por código de receita orçamentária.
 */
@Entity
@Table(name = "PrevisaoReceita", schema = "TCE")
public class PrevisaoReceita extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Assigned by the database identity column, so it is null before insert; its setter fires no
     * change event.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_PrevisaoReceita", nullable = false)
    private Integer idPrevisaoReceita;

    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    /**
     * The month must be 1 to 12 inclusive; 0 or 13 fail with the range message.
     */
    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    /**
     * Required and lazily fetched: the code entity is loaded only when one of its members other
     * than the id is read.
     */
    @NotNull(message = "O código da receita orçamentária é de preenchimento obrigatório.")
    @JoinColumn(name = "id_CodRecOrcamentaria", referencedColumnName = "id_CodRecOrcamentaria", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CodigoReceitaOrcamentaria codigoReceitaOrcamentaria;

    /**
     * Precision 23 and scale 2 describe the column only. Validation checks only that a value is
     * present, so negative amounts or amounts with more decimals are not rejected here.
     */
    @NotNull(message = "O valor previsto é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_Previsto", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorPrevisto;

    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public PrevisaoReceita() {
    }

    public Integer getIdPrevisaoReceita() {
        return idPrevisaoReceita;
    }

    public void setIdPrevisaoReceita(Integer idPrevisaoReceita) {
        this.idPrevisaoReceita = idPrevisaoReceita;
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

    public CodigoReceitaOrcamentaria getCodigoReceitaOrcamentaria() {
        return codigoReceitaOrcamentaria;
    }

    public void setCodigoReceitaOrcamentaria(CodigoReceitaOrcamentaria newValue) {
        CodigoReceitaOrcamentaria oldValue = this.codigoReceitaOrcamentaria;
        this.codigoReceitaOrcamentaria = newValue;
        changeSupport.firePropertyChange("codigoReceitaOrcamentaria", oldValue, newValue);
    }

    public BigDecimal getValorPrevisto() {
        return valorPrevisto;
    }

    public void setValorPrevisto(BigDecimal newValue) {
        BigDecimal oldValue = this.valorPrevisto;
        this.valorPrevisto = newValue;
        changeSupport.firePropertyChange("valorPrevisto", oldValue, newValue);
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
        // Returns 0 until the entity is persisted, then the id's hash.
        return (getIdPrevisaoReceita() != null ? getIdPrevisaoReceita().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PrevisaoReceita)) {
            return false;
        }
        PrevisaoReceita other = (PrevisaoReceita) object;
        // If either id is null, the comparison falls back to identity, so a freshly built forecast
        // never equals a loaded one, even with the same data.
        if (this.getIdPrevisaoReceita() == null || other.getIdPrevisaoReceita() == null) {
            return this == other;
        }
        return this.getIdPrevisaoReceita().equals(other.getIdPrevisaoReceita());
    }

    @Override
    public String toString() {
        // Prints the forecast amount; a null amount gives the text "null".
        return String.valueOf(valorPrevisto);
    }
}
