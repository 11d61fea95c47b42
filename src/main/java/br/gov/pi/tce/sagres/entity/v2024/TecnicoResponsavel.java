/*
 * Maps one row of TCE.TecnicoResponsavel: a person's name, CPF and optional phone and e-mail, tied
 * to a Unidade Gestora and a reference year and month. Annotations make name, CPF, year, month and
 * the unit required, and cap each text field at its column size. Each setter except the id's
 * reports the old and new value through the inherited changeSupport. Equality follows the
 * generated id, falling back to object identity while it is unset.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;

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
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

/**
 * Técnico responsável pelas informações da UG.
 */
@Entity
@Table(name = "TecnicoResponsavel", schema = "TCE")
public class TecnicoResponsavel extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Generated by the database on insert, and set without a change event.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_TecnicoResponsavel", nullable = false)
    private Integer idTecnicoResponsavel;

    /**
     * Accepted years are 2000 through 2024 inclusive; months 1 through 12 are checked on the next
     * field.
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
     * NotEmpty rejects both null and the empty string; the 150-character cap matches the column
     * length.
     */
    @NotEmpty(message = "O nome do técnico responsável é de preenchimento obrigatório.")
    @Length(max = 150, message = "O campo nome pode ter no máximo 150 caracteres.")
    @Basic(optional = false)
    @Column(name = "no_TecnicoResponsavel", nullable = false, length = 150)
    private String nome;

    /**
     * Only presence and a maximum of 11 characters are checked here, so shorter values or
     * non-digit characters pass these constraints.
     */
    @NotEmpty(message = "O CPF é de preenchimento obrigatório.")
    @Length(max = 11, message = "O campo CPF pode ter no máximo 11 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_CPF", nullable = false, length = 11)
    private String cpf;

    /**
     * Optional, since the column is nullable and a null passes the length check; a value may have
     * at most 3 characters.
     */
    @Length(max = 3, message = "O campo DDD pode ter no máximo 3 caracteres.")
    @Column(name = "nu_DDD", length = 3)
    private String ddd;

    /**
     * Up to 10 characters, stored apart from the DDD above.
     */
    @Length(max = 10, message = "O campo telefone pode ter no máximo 10 caracteres.")
    @Column(name = "nu_Fone", length = 10)
    private String fone;

    /**
     * Only the length is checked; no e-mail format constraint is declared.
     */
    @Length(max = 100, message = "O campo e-mail pode ter no máximo 100 caracteres.")
    @Column(name = "nm_Email", length = 100)
    private String email;

    /**
     * Required, and fetched lazily, only when first read.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public TecnicoResponsavel() {
    }

    public Integer getIdTecnicoResponsavel() {
        return idTecnicoResponsavel;
    }

    public void setIdTecnicoResponsavel(Integer idTecnicoResponsavel) {
        this.idTecnicoResponsavel = idTecnicoResponsavel;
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
        // Fired after assignment, so a listener reading getNome sees the new name while the event
        // still holds the previous one.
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

    public String getDdd() {
        return ddd;
    }

    public void setDdd(String newValue) {
        String oldValue = this.ddd;
        this.ddd = newValue;
        changeSupport.firePropertyChange("ddd", oldValue, newValue);
    }

    public String getFone() {
        return fone;
    }

    public void setFone(String newValue) {
        String oldValue = this.fone;
        this.fone = newValue;
        changeSupport.firePropertyChange("fone", oldValue, newValue);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String newValue) {
        String oldValue = this.email;
        this.email = newValue;
        changeSupport.firePropertyChange("email", oldValue, newValue);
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
        return (getIdTecnicoResponsavel() != null ? getIdTecnicoResponsavel().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TecnicoResponsavel)) {
            return false;
        }
        TecnicoResponsavel other = (TecnicoResponsavel) object;
        // Without ids on both sides, two técnicos with the same name and CPF are unequal unless
        // they are the same object.
        if (this.getIdTecnicoResponsavel() == null || other.getIdTecnicoResponsavel() == null) {
            return this == other;
        }
        return this.getIdTecnicoResponsavel().equals(other.getIdTecnicoResponsavel());
    }

    @Override
    public String toString() {
        // Displays the name alone; before a name is set it returns null rather than text.
        return nome;
    }
}
