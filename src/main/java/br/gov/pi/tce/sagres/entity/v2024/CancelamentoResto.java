/*
 * Maps the cancellation of a resto inscrito to TCE.CancelamentoResto. It records the reference
 * period, the date and value cancelled, the resto and the owning UG. Bean-validation annotations
 * make every field except the id required. Setters other than the id's notify listeners through
 * the inherited changeSupport, and identity follows the database id.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;
import java.math.BigDecimal;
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
import org.hibernate.validator.constraints.Range;

/**
 * Cancelamento de resto inscrito.
 */
@Entity
@Table(name = "CancelamentoResto", schema = "TCE")
public class CancelamentoResto extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database generates the id on insert, so it is null until the cancellation is saved. Its
     * setter fires no change event.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_CancelamentoResto", nullable = false)
    private Integer idCancelamentoResto;

    /**
     * Only reference years from 2000 to 2024 are accepted.
     */
    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    /**
     * The month must be 1 to 12.
     */
    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    /**
     * Required link to the cancelled resto inscrito, fetched lazily when first accessed.
     */
    @NotNull(message = "O resto inscrito é de preenchimento obrigatório.")
    @JoinColumn(name = "id_RestosInscritos", referencedColumnName = "id_RestosInscritos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private RestoInscrito restoInscrito;

    /**
     * TemporalType.DATE keeps only the calendar date, so any time of day set on the Date is not
     * stored.
     */
    @NotNull(message = "A data do cancelamento é de preenchimento obrigatório.")
    @Temporal(TemporalType.DATE)
    @Basic(optional = false)
    @Column(name = "dt_Cancelamento", nullable = false)
    private Date dataCancelamento;

    /**
     * Required. The column holds up to 23 digits with 2 decimal places. The sign and size of the
     * value are not checked here.
     */
    @NotNull(message = "O valor do cancelamento é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_CancelResto", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorCancelamento;

    /**
     * Required owning UG, fetched lazily.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public CancelamentoResto() {
    }

    public Integer getIdCancelamentoResto() {
        return idCancelamentoResto;
    }

    public void setIdCancelamentoResto(Integer idCancelamentoResto) {
        this.idCancelamentoResto = idCancelamentoResto;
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

    public RestoInscrito getRestoInscrito() {
        return restoInscrito;
    }

    public void setRestoInscrito(RestoInscrito newValue) {
        RestoInscrito oldValue = this.restoInscrito;
        this.restoInscrito = newValue;
        changeSupport.firePropertyChange("restoInscrito", oldValue, newValue);
    }

    public Date getDataCancelamento() {
        return dataCancelamento;
    }

    public void setDataCancelamento(Date newValue) {
        Date oldValue = this.dataCancelamento;
        this.dataCancelamento = newValue;
        changeSupport.firePropertyChange("dataCancelamento", oldValue, newValue);
    }

    public BigDecimal getValorCancelamento() {
        return valorCancelamento;
    }

    public void setValorCancelamento(BigDecimal newValue) {
        BigDecimal oldValue = this.valorCancelamento;
        this.valorCancelamento = newValue;
        // Sends the old and new values. BigDecimal equality counts scale, so 10.0 replaced by
        // 10.00 still fires.
        changeSupport.firePropertyChange("valorCancelamento", oldValue, newValue);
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
        // Every unsaved cancellation hashes to 0, and the hash changes once the id is assigned.
        return (getIdCancelamentoResto() != null ? getIdCancelamentoResto().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CancelamentoResto)) {
            return false;
        }
        CancelamentoResto other = (CancelamentoResto) object;
        // With no id on either side, only the same instance is equal, so two unsaved cancellations
        // with identical values stay distinct.
        if (this.getIdCancelamentoResto() == null || other.getIdCancelamentoResto() == null) {
            return this == other;
        }
        return this.getIdCancelamentoResto().equals(other.getIdCancelamentoResto());
    }

    @Override
    public String toString() {
        // Shows only the value, as in "150.00". An unset value gives the text "null".
        return String.valueOf(valorCancelamento);
    }
}
