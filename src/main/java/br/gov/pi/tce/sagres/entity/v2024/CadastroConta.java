/*
 * Maps a bank account to TCE.CadastroConta and ties it to both an administrative UG and a UG. The
 * annotations give required fields and maximum lengths, with messages shown to the user. Setters
 * other than the id's notify listeners through the inherited changeSupport. Equality and hashing
 * follow the database id, and unsaved accounts are equal only to themselves.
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
 * Conta bancária de uma UG administrativa.
 */
@Entity
@Table(name = "CadastroConta", schema = "TCE")
public class CadastroConta extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database generates the id on insert, so it stays null until the account is persisted.
     * setIdCadastroContas fires no change event.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_CadastroContas", nullable = false)
    private Integer idCadastroContas;

    /**
     * A reference year outside 2000 to 2024 fails validation.
     */
    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    /**
     * The month must be 1 to 12.
     */
    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    /**
     * Required bank, fetched lazily when first accessed.
     */
    @NotNull(message = "O banco é de preenchimento obrigatório.")
    @JoinColumn(name = "id_Banco", referencedColumnName = "id_Banco", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CodigoBanco codigoBanco;

    /**
     * The agency is kept as text of at most 6 characters, so leading zeros and check characters
     * survive. NotEmpty rejects both null and "".
     */
    @NotEmpty(message = "A agência é de preenchimento obrigatório.")
    @Length(max = 6, message = "O campo agência pode ter no máximo 6 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Agencia", nullable = false, length = 6)
    private String numeroAgencia;

    /**
     * The account number is text of at most 12 characters; its format is not checked here.
     */
    @NotEmpty(message = "O número da conta é de preenchimento obrigatório.")
    @Length(max = 12, message = "O campo conta pode ter no máximo 12 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Conta", nullable = false, length = 12)
    private String numeroConta;

    /**
     * Required description of at most 100 characters, which toString shows after the number.
     */
    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 100, message = "O campo descrição pode ter no máximo 100 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_Conta", nullable = false, length = 100)
    private String descricao;

    /**
     * Required account type, fetched lazily.
     */
    @NotNull(message = "O tipo da conta é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoContaBancaria", referencedColumnName = "id_TipoContaBancaria", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private TipoContaBancaria tipoContaBancaria;

    /**
     * Required administrative UG that owns the account, held alongside the UG below.
     */
    @NotNull(message = "A UG administrativa é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestoraAdm", referencedColumnName = "id_UGestoraAdm", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestoraAdm unidadeGestoraAdm;

    /**
     * Required UG, validated separately from the administrative UG above.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public CadastroConta() {
    }

    public Integer getIdCadastroContas() {
        return idCadastroContas;
    }

    public void setIdCadastroContas(Integer idCadastroContas) {
        this.idCadastroContas = idCadastroContas;
    }

    public Short getAnoReferencia() {
        return anoReferencia;
    }

    public void setAnoReferencia(Short newValue) {
        Short oldValue = this.anoReferencia;
        this.anoReferencia = newValue;
        // Listeners receive the old and new years; nothing fires when the two are equal and
        // non-null.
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

    public CodigoBanco getCodigoBanco() {
        return codigoBanco;
    }

    public void setCodigoBanco(CodigoBanco newValue) {
        CodigoBanco oldValue = this.codigoBanco;
        this.codigoBanco = newValue;
        // A bank change is announced under the property name "codigoBanco", which bound listeners
        // must use.
        changeSupport.firePropertyChange("codigoBanco", oldValue, newValue);
    }

    public String getNumeroAgencia() {
        return numeroAgencia;
    }

    public void setNumeroAgencia(String newValue) {
        String oldValue = this.numeroAgencia;
        this.numeroAgencia = newValue;
        changeSupport.firePropertyChange("numeroAgencia", oldValue, newValue);
    }

    public String getNumeroConta() {
        return numeroConta;
    }

    public void setNumeroConta(String newValue) {
        String oldValue = this.numeroConta;
        this.numeroConta = newValue;
        changeSupport.firePropertyChange("numeroConta", oldValue, newValue);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    public TipoContaBancaria getTipoContaBancaria() {
        return tipoContaBancaria;
    }

    public void setTipoContaBancaria(TipoContaBancaria newValue) {
        TipoContaBancaria oldValue = this.tipoContaBancaria;
        this.tipoContaBancaria = newValue;
        changeSupport.firePropertyChange("tipoContaBancaria", oldValue, newValue);
    }

    public UnidadeGestoraAdm getUnidadeGestoraAdm() {
        return unidadeGestoraAdm;
    }

    public void setUnidadeGestoraAdm(UnidadeGestoraAdm newValue) {
        UnidadeGestoraAdm oldValue = this.unidadeGestoraAdm;
        this.unidadeGestoraAdm = newValue;
        changeSupport.firePropertyChange("unidadeGestoraAdm", oldValue, newValue);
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
        // Every unsaved account hashes to 0, and the hash changes once the database assigns the
        // id.
        return (getIdCadastroContas() != null ? getIdCadastroContas().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CadastroConta)) {
            return false;
        }
        CadastroConta other = (CadastroConta) object;
        // Without an id on either side, equality falls back to the same instance. instanceof also
        // accepts proxy subclasses, and the ids are read through their getters.
        if (this.getIdCadastroContas() == null || other.getIdCadastroContas() == null) {
            return this == other;
        }
        return this.getIdCadastroContas().equals(other.getIdCadastroContas());
    }

    @Override
    public String toString() {
        // Joins number and description with " - ": number "12345" and description "Movimento" give
        // "12345 - Movimento". A missing part appears as "null".
        return numeroConta + " - " + descricao;
    }
}
