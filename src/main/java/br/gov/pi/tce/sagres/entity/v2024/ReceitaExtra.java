/*
 * Maps TCE.ReceitaExtra, one extra-budgetary revenue entry tied to a CodigoReceitaExtra, a
 * TipoReceitaLancada and a UnidadeGestora for a reference month. The amount is stored as given,
 * and the kind of entry is known only through the TipoReceitaLancada association. Any code that
 * totals entries therefore has to read that association to separate postings from reversals. Every
 * setter except the id setter fires a property change through the inherited changeSupport, and
 * equality follows the generated id.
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
 * Lançamento de receita extra-orçamentária (tipo 1 lançamento, 2 estorno).
 */
@Entity
@Table(name = "ReceitaExtra", schema = "TCE")
public class ReceitaExtra extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Identity-generated, so it is null before insert; its setter fires no change event.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_ReceitaExtra", nullable = false)
    private Integer idReceitaExtra;

    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    /**
     * Month values outside 1 to 12 fail validation.
     */
    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    /**
     * Lazy: the CodigoReceitaExtra is not loaded with the entry, only when one of its non-id
     * members is first accessed.
     */
    @NotNull(message = "O código da receita extra-orçamentária é de preenchimento obrigatório.")
    @JoinColumn(name = "id_CodReceitaExtra", referencedColumnName = "id_CodReceitaExtra", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CodigoReceitaExtra codigoReceitaExtra;

    /**
     * This is the only field that tells a posting from a reversal, since no flag or sign rule
     * exists elsewhere in the entity. Reading anything but its id requires an open persistence
     * context.
     */
    @NotNull(message = "O tipo do lançamento é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoReceitaLancada", referencedColumnName = "id_TipoReceitaLancada", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private TipoReceitaLancada tipoReceitaLancada;

    /**
     * No sign constraint is declared, so the amount alone does not show whether the entry is a
     * reversal. The column holds up to 21 integer digits and 2 decimals.
     */
    @NotNull(message = "O valor é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_LancamentoExtra", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorLancamento;

    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public ReceitaExtra() {
    }

    public Integer getIdReceitaExtra() {
        return idReceitaExtra;
    }

    public void setIdReceitaExtra(Integer idReceitaExtra) {
        this.idReceitaExtra = idReceitaExtra;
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

    public CodigoReceitaExtra getCodigoReceitaExtra() {
        return codigoReceitaExtra;
    }

    public void setCodigoReceitaExtra(CodigoReceitaExtra newValue) {
        CodigoReceitaExtra oldValue = this.codigoReceitaExtra;
        this.codigoReceitaExtra = newValue;
        changeSupport.firePropertyChange("codigoReceitaExtra", oldValue, newValue);
    }

    public TipoReceitaLancada getTipoReceitaLancada() {
        return tipoReceitaLancada;
    }

    public void setTipoReceitaLancada(TipoReceitaLancada newValue) {
        TipoReceitaLancada oldValue = this.tipoReceitaLancada;
        this.tipoReceitaLancada = newValue;
        changeSupport.firePropertyChange("tipoReceitaLancada", oldValue, newValue);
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
        // Returns 0 for unsaved entries and the id's hash once the entity is persisted.
        return (getIdReceitaExtra() != null ? getIdReceitaExtra().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ReceitaExtra)) {
            return false;
        }
        ReceitaExtra other = (ReceitaExtra) object;
        // If either side is unsaved, only the same instance is equal; otherwise the generated ids
        // decide.
        if (this.getIdReceitaExtra() == null || other.getIdReceitaExtra() == null) {
            return this == other;
        }
        return this.getIdReceitaExtra().equals(other.getIdReceitaExtra());
    }

    @Override
    public String toString() {
        // Shows the amount; a null amount yields the text "null".
        return String.valueOf(valorLancamento);
    }
}
