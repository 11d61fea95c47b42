/*
 * Maps one extra-budgetary expense entry of TCE.DespesaExtra: reference year and month, an expense
 * code, an entry type, an amount and the owning UnidadeGestora. The id comes from the database on
 * insert, and the other setters report old and new values through the changeSupport inherited from
 * EntityTCE. The amount is stored exactly as given; nothing in this class applies a sign from the
 * entry type. Equality and hashing rest on the id alone.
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
 * Lançamento de despesa extra-orçamentária (tipo 1 soma, 2 subtrai).
 */
@Entity
@Table(name = "DespesaExtra", schema = "TCE")
public class DespesaExtra extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the key with IDENTITY, so the field is null until the insert completes.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_DespesaExtra", nullable = false)
    private Integer idDespesaExtra;

    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    /**
     * Only months 1 to 12 pass validation.
     */
    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    /**
     * Required, lazily loaded link to the expense code, enforced at validation and by the NOT NULL
     * column.
     */
    @NotNull(message = "O código da despesa extra-orçamentária é de preenchimento obrigatório.")
    @JoinColumn(name = "id_CodDespesaExtra", referencedColumnName = "id_CodDespesaExtra", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CodigoDespesaExtra codigoDespesaExtra;

    /**
     * The foreign-key column in this table is id_AtualizacaoDespExtra, while the column it refers
     * to in the entry-type table is id_TipoLancamento; queries on the raw tables must join on that
     * pair.
     */
    @NotNull(message = "O tipo do lançamento é de preenchimento obrigatório.")
    @JoinColumn(name = "id_AtualizacaoDespExtra", referencedColumnName = "id_TipoLancamento", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private TipoLancamento tipoLancamento;

    /**
     * The Java property is valorLancamento but the column is vl_LancamentoExtra; 21 integer digits
     * and two decimals are allowed.
     */
    @NotNull(message = "O valor é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_LancamentoExtra", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorLancamento;

    /**
     * Each entry belongs to one UnidadeGestora and cannot be saved without it.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public DespesaExtra() {
    }

    public Integer getIdDespesaExtra() {
        return idDespesaExtra;
    }

    /**
     * Fires no property change, unlike the other setters.
     */
    public void setIdDespesaExtra(Integer idDespesaExtra) {
        this.idDespesaExtra = idDespesaExtra;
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

    public CodigoDespesaExtra getCodigoDespesaExtra() {
        return codigoDespesaExtra;
    }

    public void setCodigoDespesaExtra(CodigoDespesaExtra newValue) {
        CodigoDespesaExtra oldValue = this.codigoDespesaExtra;
        this.codigoDespesaExtra = newValue;
        changeSupport.firePropertyChange("codigoDespesaExtra", oldValue, newValue);
    }

    public TipoLancamento getTipoLancamento() {
        return tipoLancamento;
    }

    public void setTipoLancamento(TipoLancamento newValue) {
        TipoLancamento oldValue = this.tipoLancamento;
        this.tipoLancamento = newValue;
        changeSupport.firePropertyChange("tipoLancamento", oldValue, newValue);
    }

    public BigDecimal getValorLancamento() {
        return valorLancamento;
    }

    public void setValorLancamento(BigDecimal newValue) {
        BigDecimal oldValue = this.valorLancamento;
        this.valorLancamento = newValue;
        changeSupport.firePropertyChange("valorLancamento", oldValue, newValue);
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
        // Hash is 0 for an unsaved entry and the id's hash after insertion.
        return (getIdDespesaExtra() != null ? getIdDespesaExtra().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof DespesaExtra)) {
            return false;
        }
        DespesaExtra other = (DespesaExtra) object;
        // When either id is missing, equality means the same instance only.
        if (this.getIdDespesaExtra() == null || other.getIdDespesaExtra() == null) {
            return this == other;
        }
        return this.getIdDespesaExtra().equals(other.getIdDespesaExtra());
    }

    @Override
    public String toString() {
        // A null amount is rendered as "null" by String.valueOf.
        return String.valueOf(valorLancamento);
    }
}
