/*
 * Maps one row of TCE.Fornecedor, a supplier registered by a managing unit in a reference month.
 * Each supplier is identified by a CPF or CNPJ of up to 14 characters and has a name and a state
 * (UF). Municipality, area code and phone are optional. Bean Validation enforces the required
 * fields and column lengths. Setters other than the id's fire change events through the inherited
 * changeSupport, and equality follows the generated id.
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
 * Fornecedor (credor) dos empenhos.
 */
@Entity
@Table(name = "Fornecedor", schema = "TCE")
public class Fornecedor extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_Fornecedor", nullable = false)
    private Integer idFornecedor;

    /**
     * The range is inclusive, from 2000 to 2024; together with the month and unit, the year places
     * the record in a reference period.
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
     * Only emptiness and length are checked. An 11-digit CPF and a 14-digit CNPJ both fit, but so
     * would any other text up to 14 characters, since no check digit is tested.
     */
    @NotEmpty(message = "O CPF/CNPJ é de preenchimento obrigatório.")
    @Length(max = 14, message = "O campo CPF/CNPJ pode ter no máximo 14 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_CpfCnpj", nullable = false, length = 14)
    private String cpfCnpj;

    @NotEmpty(message = "O nome do fornecedor é de preenchimento obrigatório.")
    @Length(max = 150, message = "O campo nome pode ter no máximo 150 caracteres.")
    @Basic(optional = false)
    @Column(name = "no_Fornecedor", nullable = false, length = 150)
    private String nome;

    /**
     * Required and loaded lazily; unlike the municipality, the state must be given.
     */
    @NotNull(message = "A UF é de preenchimento obrigatório.")
    @JoinColumn(name = "id_CodigoUF", referencedColumnName = "id_CodigoUF", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CodigoUF codigoUF;

    /**
     * Optional: Length accepts null, so a supplier without a municipality validates; only values
     * over 100 characters fail.
     */
    @Length(max = 100, message = "O campo município pode ter no máximo 100 caracteres.")
    @Column(name = "de_Municipio", length = 100)
    private String municipio;

    /**
     * Up to three characters; a code like "011" keeps its leading zero because it is stored as
     * text.
     */
    @Length(max = 3, message = "O campo DDD pode ter no máximo 3 caracteres.")
    @Column(name = "nu_DDD", length = 3)
    private String ddd;

    /**
     * Up to ten characters and separate from the DDD. A nine-digit number fits, but prefixing the
     * three-character DDD makes twelve characters and fails.
     */
    @Length(max = 10, message = "O campo telefone pode ter no máximo 10 caracteres.")
    @Column(name = "nu_Fone", length = 10)
    private String fone;

    /**
     * Required managing unit, loaded lazily like codigoUF.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    /**
     * No-argument constructor used by JPA; a new Fornecedor fails validation until its required
     * fields are set.
     */
    public Fornecedor() {
    }

    public Integer getIdFornecedor() {
        return idFornecedor;
    }

    public void setIdFornecedor(Integer idFornecedor) {
        this.idFornecedor = idFornecedor;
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

    public String getCpfCnpj() {
        return cpfCnpj;
    }

    /**
     * No event fires when the same CPF/CNPJ string is set again, because PropertyChangeSupport
     * skips equal non-null values.
     */
    public void setCpfCnpj(String newValue) {
        String oldValue = this.cpfCnpj;
        this.cpfCnpj = newValue;
        changeSupport.firePropertyChange("cpfCnpj", oldValue, newValue);
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String newValue) {
        String oldValue = this.nome;
        this.nome = newValue;
        changeSupport.firePropertyChange("nome", oldValue, newValue);
    }

    public CodigoUF getCodigoUF() {
        return codigoUF;
    }

    public void setCodigoUF(CodigoUF newValue) {
        CodigoUF oldValue = this.codigoUF;
        this.codigoUF = newValue;
        changeSupport.firePropertyChange("codigoUF", oldValue, newValue);
    }

    public String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String newValue) {
        String oldValue = this.municipio;
        this.municipio = newValue;
        changeSupport.firePropertyChange("municipio", oldValue, newValue);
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

    public UnidadeGestora getUnidadeGestora() {
        return unidadeGestora;
    }

    public void setUnidadeGestora(UnidadeGestora newValue) {
        UnidadeGestora oldValue = this.unidadeGestora;
        this.unidadeGestora = newValue;
        changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
    }

    /**
     * All unsaved suppliers share hash 0; the hash changes once the database assigns the id.
     */
    @Override
    public int hashCode() {
        return (getIdFornecedor() != null ? getIdFornecedor().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Fornecedor)) {
            return false;
        }
        Fornecedor other = (Fornecedor) object;
        // Without ids only the same instance is equal, so two unsaved suppliers with the same
        // CPF/CNPJ are different objects for equals.
        if (this.getIdFornecedor() == null || other.getIdFornecedor() == null) {
            return this == other;
        }
        return this.getIdFornecedor().equals(other.getIdFornecedor());
    }

    /**
     * Reads only basic fields, so printing does not load the lazy UF or unit; a blank supplier
     * prints "null - null".
     */
    @Override
    public String toString() {
        return cpfCnpj + " - " + nome;
    }
}
