/*
 * Maps one row of TCE.PagamentoResto, a payment instalment on a RestoInscrito rather than on a
 * current-year Empenho. Its shape follows Pagamento, but it has no summed amount field. The row id
 * is generated by the database and required fields are checked by Bean Validation. Every setter
 * except the id setter fires a property change through the inherited changeSupport after storing
 * the value. getAno reaches through the lazy restoInscrito association, which makes it the one
 * member whose result depends on another entity.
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
 * Pagamento (parcela) de um resto inscrito; os valores estão nos itens (ItemPagamentoResto).
 */
@Entity
@Table(name = "PagamentoResto", schema = "TCE")
public class PagamentoResto extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Identity-generated, so it is null before insert; its setter fires no change event.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_PagamentosRestos", nullable = false)
    private Integer idPagamentosRestos;

    /**
     * Reference year of the report, 2000 through 2024 inclusive; it is separate from the year
     * returned by getAno.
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
     * The join column and the referenced column share the name id_RestosInscritos. Loading is
     * lazy, so the RestoInscrito is fetched only when first used.
     */
    @NotNull(message = "O resto inscrito é de preenchimento obrigatório.")
    @JoinColumn(name = "id_RestosInscritos", referencedColumnName = "id_RestosInscritos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private RestoInscrito restoInscrito;

    @NotEmpty(message = "O número da parcela é de preenchimento obrigatório.")
    @Length(max = 7, message = "O campo número da parcela pode ter no máximo 7 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Parcela", nullable = false, length = 7)
    private String numeroParcela;

    /**
     * Mapped as DATE, so hours and minutes on the Date are not kept.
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

    public PagamentoResto() {
    }

    public Integer getIdPagamentosRestos() {
        return idPagamentosRestos;
    }

    public void setIdPagamentosRestos(Integer idPagamentosRestos) {
        this.idPagamentosRestos = idPagamentosRestos;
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

    /** Ano do empenho inscrito. */
    public Short getAno() {
        // Yields the ano stored on the linked RestoInscrito, not this payment's anoReferencia; for
        // example, a resto with ano 2023 paid in reference year 2024 returns 2023. Returns null
        // when no resto is linked, and reading it on an unloaded proxy triggers a fetch.
        return restoInscrito != null ? restoInscrito.getAno() : null;
    }

    @Override
    public int hashCode() {
        // The hash is 0 while unsaved and switches to the id's hash after insert, so do not rely
        // on it across persisting.
        return (getIdPagamentosRestos() != null ? getIdPagamentosRestos().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof PagamentoResto)) {
            return false;
        }
        PagamentoResto other = (PagamentoResto) object;
        // Getters rather than fields let a Hibernate proxy on either side report its id; an
        // unsaved instance equals only itself.
        if (this.getIdPagamentosRestos() == null || other.getIdPagamentosRestos() == null) {
            return this == other;
        }
        return this.getIdPagamentosRestos().equals(other.getIdPagamentosRestos());
    }

    @Override
    public String toString() {
        // Displays the parcel number, or null until it is set.
        return numeroParcela;
    }
}
