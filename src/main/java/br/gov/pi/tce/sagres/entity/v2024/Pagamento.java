/*
 * Maps one row of TCE.Pagamento, a payment instalment against an Empenho for a reference month and
 * UnidadeGestora, with field rules checked by Bean Validation before the row is written. Every
 * setter except the id setter stores the new value and then reports old and new values through the
 * inherited changeSupport. The paid amount is not stored in this table: Hibernate fills
 * valorPagamento from a subquery over the item table each time the entity is loaded. equals and
 * hashCode rest on the generated id alone.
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
import org.hibernate.annotations.Formula;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

/**
 * Pagamento (parcela) de um empenho; os valores estão nos itens (ItemPagamento).
 */
@Entity
@Table(name = "Pagamento", schema = "TCE")
public class Pagamento extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Filled by the database identity column on insert, so it is null until the entity is
     * persisted and flushed; its setter fires no change event, unlike the others.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_Pagamentos", nullable = false)
    private Integer idPagamentos;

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
     * Lazy many-to-one: the Empenho is fetched only when one of its non-id members is first read,
     * which needs an open persistence context.
     */
    @NotNull(message = "O empenho é de preenchimento obrigatório.")
    @JoinColumn(name = "id_Empenhos", referencedColumnName = "id_Empenhos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private Empenho empenho;

    @NotEmpty(message = "O número da parcela é de preenchimento obrigatório.")
    @Length(max = 7, message = "O campo número da parcela pode ter no máximo 7 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Parcela", nullable = false, length = 7)
    private String numeroParcela;

    /**
     * Mapped as DATE, so any time-of-day part of the Date is not kept.
     */
    @NotNull(message = "A data do pagamento é de preenchimento obrigatório.")
    @Temporal(TemporalType.DATE)
    @Basic(optional = false)
    @Column(name = "dt_Pagamento", nullable = false)
    private Date dataPagamento;

    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    /** Valor do pagamento: a soma dos seus itens (só leitura). */
    @Formula("(select sum(i.vl_Pagamento) from TCE.Pagamento_Item i where i.id_Pagamentos = id_Pagamentos)")
    private BigDecimal valorPagamento;

    public Pagamento() {
    }

    public Integer getIdPagamentos() {
        return idPagamentos;
    }

    public void setIdPagamentos(Integer idPagamentos) {
        this.idPagamentos = idPagamentos;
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

    public String getNumeroParcela() {
        return numeroParcela;
    }

    public void setNumeroParcela(String newValue) {
        String oldValue = this.numeroParcela;
        this.numeroParcela = newValue;
        changeSupport.firePropertyChange("numeroParcela", oldValue, newValue);
    }

    public Date getDataPagamento() {
        return dataPagamento;
    }

    public void setDataPagamento(Date newValue) {
        Date oldValue = this.dataPagamento;
        this.dataPagamento = newValue;
        changeSupport.firePropertyChange("dataPagamento", oldValue, newValue);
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
     * Returns the sum read at load time and has no setter, so adding or changing items leaves it
     * stale until the entity is reloaded. With items of 100.00 and 50.50 it is 150.50; with no
     * items SQL SUM yields NULL, so this returns null rather than zero.
     */
    public BigDecimal getValorPagamento() {
        return valorPagamento;
    }

    /** Ano do empenho pago. */
    public Short getAno() {
        // Null when no Empenho is set; otherwise reading getAno on a lazy Empenho may trigger its
        // load.
        return empenho != null ? empenho.getAno() : null;
    }

    @Override
    public int hashCode() {
        // Every unsaved instance hashes to 0, and once the id is assigned the hash becomes the
        // id's, so an instance added to a hash-based collection before persisting is not found
        // there afterwards.
        return (getIdPagamentos() != null ? getIdPagamentos().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Pagamento)) {
            return false;
        }
        Pagamento other = (Pagamento) object;
        // Ids are read through getters so that a lazy proxy passed as other still reports its id.
        // If either side is unsaved, only the same instance counts as equal, so two new payments
        // with identical data stay distinct.
        if (this.getIdPagamentos() == null || other.getIdPagamentos() == null) {
            return this == other;
        }
        return this.getIdPagamentos().equals(other.getIdPagamentos());
    }

    @Override
    public String toString() {
        // Shows the parcel number, which is null until set.
        return numeroParcela;
    }
}
