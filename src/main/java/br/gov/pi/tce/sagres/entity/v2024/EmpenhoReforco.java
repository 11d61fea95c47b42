/*
 * Maps one reinforcement of a commitment to the JPA table TCE.EmpenhoReforco, linked to an Empenho
 * and a UnidadeGestora and stamped with a reference year and month. Each setter except
 * setIdEmpenhoReforco stores the new value and then reports the old and new values through the
 * changeSupport inherited from EntityTCE, so bound screens follow the change. Bean Validation
 * annotations hold the rules checked before saving, and the column attributes describe the table.
 * Equality rests on the database-generated id: equals and hashCode compare ids, and an object that
 * has not been saved is equal only to itself.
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
 * Reforço de empenho.
 */
@Entity
@Table(name = "EmpenhoReforco", schema = "TCE")
public class EmpenhoReforco extends EntityTCE implements Serializable {

    /**
     * EntityTCE is not Serializable, so deserializing runs its no-arg constructor and builds a
     * fresh changeSupport with no listeners. Only the fields declared in this class are written to
     * the stream.
     */
    private static final long serialVersionUID = 1L;

    /**
     * With IDENTITY the id stays null until the row is inserted and the database returns the key.
     * Until then equals falls back to instance identity and hashCode returns 0.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_EmpenhoReforco", nullable = false)
    private Integer idEmpenhoReforco;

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

    @NotNull(message = "O empenho é de preenchimento obrigatório.")
    @JoinColumn(name = "id_Empenhos", referencedColumnName = "id_Empenhos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private Empenho empenho;

    @NotNull(message = "A data do reforço é de preenchimento obrigatório.")
    @Temporal(TemporalType.DATE)
    @Basic(optional = false)
    @Column(name = "dt_Reforco", nullable = false)
    private Date dataReforco;

    @NotNull(message = "O valor do reforço é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_Reforco", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorReforco;

    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public EmpenhoReforco() {
    }

    public Integer getIdEmpenhoReforco() {
        return idEmpenhoReforco;
    }

    /**
     * Unlike the other setters, this one fires no change event, so listeners are never told when
     * the id changes.
     */
    public void setIdEmpenhoReforco(Integer idEmpenhoReforco) {
        this.idEmpenhoReforco = idEmpenhoReforco;
    }

    public Short getAnoReferencia() {
        return anoReferencia;
    }

    public void setAnoReferencia(Short newValue) {
        Short oldValue = this.anoReferencia;
        this.anoReferencia = newValue;
        // PropertyChangeSupport drops the event when the old and new values are equal and
        // non-null. Setting 2024 over 2024 notifies nobody, while going from null to 2024 does.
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

    public Date getDataReforco() {
        return dataReforco;
    }

    public void setDataReforco(Date newValue) {
        Date oldValue = this.dataReforco;
        this.dataReforco = newValue;
        changeSupport.firePropertyChange("dataReforco", oldValue, newValue);
    }

    public BigDecimal getValorReforco() {
        return valorReforco;
    }

    public void setValorReforco(BigDecimal newValue) {
        BigDecimal oldValue = this.valorReforco;
        this.valorReforco = newValue;
        changeSupport.firePropertyChange("valorReforco", oldValue, newValue);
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
        return (getIdEmpenhoReforco() != null ? getIdEmpenhoReforco().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof EmpenhoReforco)) {
            return false;
        }
        EmpenhoReforco other = (EmpenhoReforco) object;
        if (this.getIdEmpenhoReforco() == null || other.getIdEmpenhoReforco() == null) {
            // When either id is null, only the very same instance counts as equal, so two unsaved
            // reinforcements with identical values are still different.
            return this == other;
        }
        return this.getIdEmpenhoReforco().equals(other.getIdEmpenhoReforco());
    }

    @Override
    public String toString() {
        // String.valueOf returns the text "null" instead of throwing when no value is set; a value
        // of 1500.00 gives "1500.00".
        return String.valueOf(valorReforco);
    }
}
