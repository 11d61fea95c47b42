/*
 * Maps one conciliation item of TCE.ConciliacaoBancaria: a reference year and month, a conciliated
 * amount and required links to a SaldoMensal, a TipoConciliacao and a UnidadeGestora, each loaded
 * lazily. The database generates the id on insert, and every other setter reports old and new
 * values through the changeSupport inherited from EntityTCE. Equality and hashing depend only on
 * the id, falling back to object identity while it is still null.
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
 * Item da conciliação bancária de um saldo mensal.
 */
@Entity
@Table(name = "ConciliacaoBancaria", schema = "TCE")
public class ConciliacaoBancaria extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With IDENTITY generation the id stays null until the insert runs and the database returns
     * the key, so equals and hashCode act on identity until then.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_ConciliacaoBancaria", nullable = false)
    private Integer idConciliacaoBancaria;

    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    /**
     * Only 1 to 12 pass; 0 or 13 produce the invalid-month message.
     */
    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    @NotNull(message = "O saldo mensal é de preenchimento obrigatório.")
    @JoinColumn(name = "id_SaldoMensal", referencedColumnName = "id_SaldoMensal", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private SaldoMensal saldoMensal;

    /**
     * Same required, lazily loaded pattern as the monthly balance link, pointing at the
     * conciliation type.
     */
    @NotNull(message = "O tipo da conciliação é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoConciliacao", referencedColumnName = "id_TipoConciliacao", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private TipoConciliacao tipoConciliacao;

    /**
     * Precision 23 with scale 2 leaves 21 digits before the decimal point and two after, so 1234.5
     * is held as 1234.50.
     */
    @NotNull(message = "O valor conciliado é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_Conciliado", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorConciliado;

    /**
     * Every record of this kind is tied to exactly one UnidadeGestora through id_UGestora,
     * enforced both by validation and by the column.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public ConciliacaoBancaria() {
    }

    public Integer getIdConciliacaoBancaria() {
        return idConciliacaoBancaria;
    }

    /**
     * No property change is fired here, unlike the other setters.
     */
    public void setIdConciliacaoBancaria(Integer idConciliacaoBancaria) {
        this.idConciliacaoBancaria = idConciliacaoBancaria;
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

    public SaldoMensal getSaldoMensal() {
        return saldoMensal;
    }

    public void setSaldoMensal(SaldoMensal newValue) {
        SaldoMensal oldValue = this.saldoMensal;
        this.saldoMensal = newValue;
        changeSupport.firePropertyChange("saldoMensal", oldValue, newValue);
    }

    public TipoConciliacao getTipoConciliacao() {
        return tipoConciliacao;
    }

    public void setTipoConciliacao(TipoConciliacao newValue) {
        TipoConciliacao oldValue = this.tipoConciliacao;
        this.tipoConciliacao = newValue;
        changeSupport.firePropertyChange("tipoConciliacao", oldValue, newValue);
    }

    public BigDecimal getValorConciliado() {
        return valorConciliado;
    }

    public void setValorConciliado(BigDecimal newValue) {
        BigDecimal oldValue = this.valorConciliado;
        this.valorConciliado = newValue;
        changeSupport.firePropertyChange("valorConciliado", oldValue, newValue);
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
        // Returns 0 for a new, unsaved instance and the id's hash once the database has assigned
        // one.
        return (getIdConciliacaoBancaria() != null ? getIdConciliacaoBancaria().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ConciliacaoBancaria)) {
            return false;
        }
        ConciliacaoBancaria other = (ConciliacaoBancaria) object;
        // Two unsaved items are equal only if they are the same object, even with identical
        // amounts and months.
        if (this.getIdConciliacaoBancaria() == null || other.getIdConciliacaoBancaria() == null) {
            return this == other;
        }
        return this.getIdConciliacaoBancaria().equals(other.getIdConciliacaoBancaria());
    }

    @Override
    public String toString() {
        // String.valueOf turns a null amount into the text "null" instead of throwing.
        return String.valueOf(valorConciliado);
    }
}
