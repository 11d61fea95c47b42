/*
 * Maps a manager of a UnidadeGestora to the table TCE.Gestor: name, CPF, optional position, a
 * start date and an optional end date, stamped with a reference year and month. Each setter other
 * than setIdGestor stores the value and then fires a change event through the inherited
 * changeSupport, which keeps bound screens in step. Validation annotations hold the required
 * fields and maximum lengths checked before saving. equals and hashCode go by the generated id,
 * and unsaved objects are equal only to themselves.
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
 * Gestor da unidade gestora.
 */
@Entity
@Table(name = "Gestor", schema = "TCE")
public class Gestor extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_Gestor", nullable = false)
    private Integer idGestor;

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

    @NotEmpty(message = "O nome do gestor é de preenchimento obrigatório.")
    @Length(max = 150, message = "O campo nome pode ter no máximo 150 caracteres.")
    @Basic(optional = false)
    @Column(name = "no_Gestor", nullable = false, length = 150)
    private String nome;

    /**
     * The length counts characters as stored. "12345678901" (11 characters) passes, while a masked
     * "123.456.789-01" (14 characters) fails, so the value has to be kept as bare digits.
     */
    @NotEmpty(message = "O CPF é de preenchimento obrigatório.")
    @Length(max = 11, message = "O campo CPF pode ter no máximo 11 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_CPF", nullable = false, length = 11)
    private String cpf;

    @Length(max = 100, message = "O campo cargo pode ter no máximo 100 caracteres.")
    @Column(name = "de_Cargo", length = 100)
    private String cargo;

    @NotNull(message = "A data de início é de preenchimento obrigatório.")
    @Temporal(TemporalType.DATE)
    @Basic(optional = false)
    @Column(name = "dt_Inicio", nullable = false)
    private Date dataInicio;

    /**
     * The end date has no validation annotation and its column allows null, so a record can be
     * saved without it.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dt_Final")
    private Date dataFinal;

    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public Gestor() {
    }

    public Integer getIdGestor() {
        return idGestor;
    }

    /**
     * This setter fires no change event, so listeners do not see id assignments.
     */
    public void setIdGestor(Integer idGestor) {
        this.idGestor = idGestor;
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

    public String getNome() {
        return nome;
    }

    public void setNome(String newValue) {
        String oldValue = this.nome;
        this.nome = newValue;
        // Setting "A" over an equal "A" fires nothing, because PropertyChangeSupport drops events
        // whose old and new values are equal and non-null. Going from null to "A" does fire.
        changeSupport.firePropertyChange("nome", oldValue, newValue);
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String newValue) {
        String oldValue = this.cpf;
        this.cpf = newValue;
        changeSupport.firePropertyChange("cpf", oldValue, newValue);
    }

    public String getCargo() {
        return cargo;
    }

    public void setCargo(String newValue) {
        String oldValue = this.cargo;
        this.cargo = newValue;
        changeSupport.firePropertyChange("cargo", oldValue, newValue);
    }

    public Date getDataInicio() {
        return dataInicio;
    }

    public void setDataInicio(Date newValue) {
        Date oldValue = this.dataInicio;
        this.dataInicio = newValue;
        changeSupport.firePropertyChange("dataInicio", oldValue, newValue);
    }

    public Date getDataFinal() {
        return dataFinal;
    }

    public void setDataFinal(Date newValue) {
        Date oldValue = this.dataFinal;
        this.dataFinal = newValue;
        changeSupport.firePropertyChange("dataFinal", oldValue, newValue);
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
        // Returns 0 while the id is null. This stays consistent with equals: unsaved instances are
        // equal only to themselves, so sharing a hash of 0 is allowed.
        return (getIdGestor() != null ? getIdGestor().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Gestor)) {
            return false;
        }
        Gestor other = (Gestor) object;
        if (this.getIdGestor() == null || other.getIdGestor() == null) {
            return this == other;
        }
        return this.getIdGestor().equals(other.getIdGestor());
    }

    @Override
    public String toString() {
        // Returns nome without conversion, so a manager with no name yields null rather than the
        // text "null".
        return nome;
    }
}
