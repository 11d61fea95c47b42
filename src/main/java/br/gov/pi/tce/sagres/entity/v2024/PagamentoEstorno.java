/*
 * Maps one row of TCE.PagamentoEstorno, a reversal of payment against an Empenho for a reference
 * month and UnidadeGestora. The reversed amount is stored directly in valorEstorno rather than
 * summed from items. Every setter except the id setter records the previous value and reports the
 * change through the inherited changeSupport. Bean Validation enforces presence and ranges, and
 * equals and hashCode depend only on the generated id.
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
 * Estorno de pagamento de um empenho.
 */
@Entity
@Table(name = "PagamentoEstorno", schema = "TCE")
public class PagamentoEstorno extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until the identity column assigns it on insert; unlike the other setters, its setter
     * fires no change event.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_PagamentoEstorno", nullable = false)
    private Integer idPagamentoEstorno;

    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    /**
     * Months 1 to 12 are valid; 0 or 13 fail with the range message.
     */
    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    /**
     * The foreign key column on this table is id_Empenho, singular, while the referenced column on
     * Empenho is id_Empenhos; native queries against this table must use the singular name.
     */
    @NotNull(message = "O empenho é de preenchimento obrigatório.")
    @JoinColumn(name = "id_Empenho", referencedColumnName = "id_Empenhos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private Empenho empenho;

    /**
     * Only the calendar date is persisted.
     */
    @NotNull(message = "A data do estorno é de preenchimento obrigatório.")
    @Temporal(TemporalType.DATE)
    @Basic(optional = false)
    @Column(name = "dt_Estorno", nullable = false)
    private Date dataEstorno;

    /**
     * The column is declared with precision 23 and scale 2, that is, up to 21 integer digits and 2
     * decimals. No annotation here restricts sign or scale, so validation accepts any non-null
     * BigDecimal.
     */
    @NotNull(message = "O valor do estorno é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_EstornoPagamento", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorEstorno;

    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public PagamentoEstorno() {
    }

    public Integer getIdPagamentoEstorno() {
        return idPagamentoEstorno;
    }

    public void setIdPagamentoEstorno(Integer idPagamentoEstorno) {
        this.idPagamentoEstorno = idPagamentoEstorno;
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

    public Empenho getEmpenho() {
        return empenho;
    }

    public void setEmpenho(Empenho newValue) {
        Empenho oldValue = this.empenho;
        this.empenho = newValue;
        changeSupport.firePropertyChange("empenho", oldValue, newValue);
    }

    public Date getDataEstorno() {
        return dataEstorno;
    }

    public void setDataEstorno(Date newValue) {
        Date oldValue = this.dataEstorno;
        this.dataEstorno = newValue;
        changeSupport.firePropertyChange("dataEstorno", oldValue, newValue);
    }

    public BigDecimal getValorEstorno() {
        return valorEstorno;
    }

    public void setValorEstorno(BigDecimal newValue) {
        BigDecimal oldValue = this.valorEstorno;
        this.valorEstorno = newValue;
        changeSupport.firePropertyChange("valorEstorno", oldValue, newValue);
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
        // Returns 0 for every unsaved reversal and the id's hash after insert, so the value
        // changes when the entity is persisted.
        return (getIdPagamentoEstorno() != null ? getIdPagamentoEstorno().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PagamentoEstorno)) {
            return false;
        }
        PagamentoEstorno other = (PagamentoEstorno) object;
        // Unsaved reversals compare by reference only; saved ones compare by id, so two loaded
        // copies of the same row are equal.
        if (this.getIdPagamentoEstorno() == null || other.getIdPagamentoEstorno() == null) {
            return this == other;
        }
        return this.getIdPagamentoEstorno().equals(other.getIdPagamentoEstorno());
    }

    @Override
    public String toString() {
        // String.valueOf turns a null amount into the text "null" instead of throwing; an amount
        // of 12.50 prints as 12.50.
        return String.valueOf(valorEstorno);
    }
}
