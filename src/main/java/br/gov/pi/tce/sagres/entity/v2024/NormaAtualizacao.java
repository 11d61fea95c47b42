/*
 * Maps a norm record to the table TCE.NormaAtualizacao: its number, its date, its type through
 * TipoNormaAtualizacao and its owning UnidadeGestora, stamped with a reference year and month.
 * Each setter except the id setter stores the value and then fires a change event through the
 * changeSupport from EntityTCE, so bound screens follow. Bean Validation annotations carry the
 * required-field and size rules checked before saving, and the column attributes mirror them in
 * the table. Equality goes by the generated id, and unsaved objects are equal only to themselves.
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
 * Norma (lei, decreto...) que autoriza as atualizações orçamentárias.
 */
@Entity
@Table(name = "NormaAtualizacao", schema = "TCE")
public class NormaAtualizacao extends EntityTCE implements Serializable {

    /**
     * EntityTCE is not Serializable, so after deserialization its constructor creates a new
     * changeSupport and any earlier listeners are gone.
     */
    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_NormaAtualizacao", nullable = false)
    private Integer idNormaAtualizacao;

    /**
     * The validator rejects null and any year outside 2000..2024. For example, 2024 passes and
     * 2025 fails with the range message.
     */
    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    /**
     * The month must lie in 1..12, so 0 and 13 fail with the month message.
     */
    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    /**
     * The number is stored as text of at most 9 characters, so leading zeros count toward the
     * limit. "000123456" (9 characters) passes and "0001234567" (10 characters) fails.
     */
    @NotEmpty(message = "O número da norma é de preenchimento obrigatório.")
    @Length(max = 9, message = "O campo número pode ter no máximo 9 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_NormaAtualizacao", nullable = false, length = 9)
    private String numero;

    @NotNull(message = "A data da norma é de preenchimento obrigatório.")
    @Temporal(TemporalType.DATE)
    @Basic(optional = false)
    @Column(name = "dt_Norma", nullable = false)
    private Date dataNorma;

    @NotNull(message = "O tipo da norma é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoNormaAtualizacao", referencedColumnName = "id_TipoNormaAtualizacao", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private TipoNormaAtualizacao tipoNormaAtualizacao;

    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public NormaAtualizacao() {
    }

    public Integer getIdNormaAtualizacao() {
        return idNormaAtualizacao;
    }

    public void setIdNormaAtualizacao(Integer idNormaAtualizacao) {
        // The id setter fires no change event, unlike the property setters below.
        this.idNormaAtualizacao = idNormaAtualizacao;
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

    public String getNumero() {
        return numero;
    }

    public void setNumero(String newValue) {
        String oldValue = this.numero;
        this.numero = newValue;
        changeSupport.firePropertyChange("numero", oldValue, newValue);
    }

    public Date getDataNorma() {
        return dataNorma;
    }

    public void setDataNorma(Date newValue) {
        Date oldValue = this.dataNorma;
        this.dataNorma = newValue;
        changeSupport.firePropertyChange("dataNorma", oldValue, newValue);
    }

    public TipoNormaAtualizacao getTipoNormaAtualizacao() {
        return tipoNormaAtualizacao;
    }

    public void setTipoNormaAtualizacao(TipoNormaAtualizacao newValue) {
        TipoNormaAtualizacao oldValue = this.tipoNormaAtualizacao;
        this.tipoNormaAtualizacao = newValue;
        // Setting the same TipoNormaAtualizacao instance again fires nothing. A different instance
        // fires an event unless the two compare equal through that type's equals.
        changeSupport.firePropertyChange("tipoNormaAtualizacao", oldValue, newValue);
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
        return (getIdNormaAtualizacao() != null ? getIdNormaAtualizacao().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NormaAtualizacao)) {
            return false;
        }
        NormaAtualizacao other = (NormaAtualizacao) object;
        // If either id is null, only the same instance is equal. Two unsaved norms with the same
        // number and date therefore differ.
        if (this.getIdNormaAtualizacao() == null || other.getIdNormaAtualizacao() == null) {
            return this == other;
        }
        return this.getIdNormaAtualizacao().equals(other.getIdNormaAtualizacao());
    }

    @Override
    public String toString() {
        // Returns numero without conversion, so a norm with no number yields null.
        return numero;
    }
}
