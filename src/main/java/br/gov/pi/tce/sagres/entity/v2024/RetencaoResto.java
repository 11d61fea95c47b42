/*
 * Maps one row of TCE.RetencaoResto, an amount withheld from a PagamentoResto for a Unidade
 * Gestora in a given reference year and month. Bean Validation annotations set the rules checked
 * before save. Each setter except the id's reports the old and new value through the inherited
 * changeSupport. Equality rests on the database id: equals and hashCode use it once the IDENTITY
 * column has filled it, and fall back to object identity before that.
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
 * Retenção feita num pagamento de resto inscrito.
 */
@Entity
@Table(name = "RetencaoResto", schema = "TCE")
public class RetencaoResto extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Filled by the database on insert, and its setter sends no change event, so listeners only
     * see the business fields change.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_RetencaoResto", nullable = false)
    private Integer idRetencaoResto;

    /**
     * Valid years are 2000 through 2024 inclusive, so 1999 or 2025 fails validation with the
     * message above; a null fails the NotNull check instead.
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
     * Loaded lazily, only when first read, and required both by validation and by the non-null
     * join column.
     */
    @NotNull(message = "O pagamento é de preenchimento obrigatório.")
    @JoinColumn(name = "id_PagamentosRestos", referencedColumnName = "id_PagamentosRestos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private PagamentoResto pagamentoResto;

    /**
     * Stored with scale 2 within precision 23, which leaves 21 digits before the decimal point.
     */
    @NotNull(message = "O valor da retenção é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_Retencao", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorRetencao;

    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public RetencaoResto() {
    }

    public Integer getIdRetencaoResto() {
        return idRetencaoResto;
    }

    public void setIdRetencaoResto(Integer idRetencaoResto) {
        this.idRetencaoResto = idRetencaoResto;
    }

    public Short getAnoReferencia() {
        return anoReferencia;
    }

    public void setAnoReferencia(Short newValue) {
        Short oldValue = this.anoReferencia;
        this.anoReferencia = newValue;
        // Fired after the field is set, so a listener that calls the getter sees the new value,
        // while the event still carries the old one captured above.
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

    public PagamentoResto getPagamentoResto() {
        return pagamentoResto;
    }

    public void setPagamentoResto(PagamentoResto newValue) {
        PagamentoResto oldValue = this.pagamentoResto;
        this.pagamentoResto = newValue;
        changeSupport.firePropertyChange("pagamentoResto", oldValue, newValue);
    }

    public BigDecimal getValorRetencao() {
        return valorRetencao;
    }

    public void setValorRetencao(BigDecimal newValue) {
        BigDecimal oldValue = this.valorRetencao;
        this.valorRetencao = newValue;
        changeSupport.firePropertyChange("valorRetencao", oldValue, newValue);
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
        // Every unsaved retention hashes to 0; once the id is set the hash becomes the id's hash,
        // so the value changes at insert.
        return (getIdRetencaoResto() != null ? getIdRetencaoResto().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof RetencaoResto)) {
            return false;
        }
        RetencaoResto other = (RetencaoResto) object;
        // Without an id on either side only the same reference counts as equal, so two new
        // retentions with identical fields are still different.
        if (this.getIdRetencaoResto() == null || other.getIdRetencaoResto() == null) {
            return this == other;
        }
        return this.getIdRetencaoResto().equals(other.getIdRetencaoResto());
    }

    @Override
    public String toString() {
        // Shows only the amount; an unset amount prints as the text "null".
        return String.valueOf(valorRetencao);
    }
}
