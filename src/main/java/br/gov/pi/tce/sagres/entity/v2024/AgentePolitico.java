/*
 * Maps a political agent of a unidade gestora to TCE.AgentePolitico, with bean-validation
 * annotations carrying the user-facing messages. Every setter except the id's fires a property
 * change through the changeSupport inherited from EntityTCE, so listeners see each edit. Identity
 * is the database id, and unsaved instances are equal only to themselves.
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
 * Agente político da UG (prefeito, vereador...).
 */
@Entity
@Table(name = "AgentePolitico", schema = "TCE")
public class AgentePolitico extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database generates the id on insert (IDENTITY), so it is null until the row is saved.
     * Its setter fires no change event.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_AgentesPoliticos", nullable = false)
    private Integer idAgentePolitico;

    /**
     * Only years from 2000 to 2024 pass validation; a missing year fails with its own message.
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
     * NotEmpty rejects both null and "". The 150-character limit matches the column length.
     */
    @NotEmpty(message = "O nome do agente político é de preenchimento obrigatório.")
    @Length(max = 150, message = "O campo nome pode ter no máximo 150 caracteres.")
    @Basic(optional = false)
    @Column(name = "no_AgentePolitico", nullable = false, length = 150)
    private String nome;

    /**
     * Required. It is fetched lazily, meaning only when first accessed.
     */
    @NotNull(message = "O tipo do agente político é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoAgentePolitico", referencedColumnName = "id_TipoAgentePolitico", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private TipoAgentePolitico tipoAgentePolitico;

    /**
     * Required and at most 11 characters. Only presence and length are checked here, not digits or
     * check digits.
     */
    @NotEmpty(message = "O CPF é de preenchimento obrigatório.")
    @Length(max = 11, message = "O campo CPF pode ter no máximo 11 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_CPF", nullable = false, length = 11)
    private String cpf;

    /**
     * RG and e-mail are optional and limited only in length; no format is checked here.
     */
    @Length(max = 20, message = "O campo RG pode ter no máximo 20 caracteres.")
    @Column(name = "nu_RG", length = 20)
    private String rg;

    @Length(max = 100, message = "O campo e-mail pode ter no máximo 100 caracteres.")
    @Column(name = "nm_Email", length = 100)
    private String email;

    /**
     * Marital status is optional, and its column allows null.
     */
    @JoinColumn(name = "id_TipoEstadoCivil", referencedColumnName = "id_TipoEstadoCivil")
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    private TipoEstadoCivil tipoEstadoCivil;

    /**
     * Required link to the owning UG, fetched lazily.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public AgentePolitico() {
    }

    public Integer getIdAgentePolitico() {
        return idAgentePolitico;
    }

    public void setIdAgentePolitico(Integer idAgentePolitico) {
        this.idAgentePolitico = idAgentePolitico;
    }

    public Short getAnoReferencia() {
        return anoReferencia;
    }

    public void setAnoReferencia(Short newValue) {
        Short oldValue = this.anoReferencia;
        this.anoReferencia = newValue;
        // Sends the old and new values; PropertyChangeSupport fires nothing when both are equal
        // and non-null.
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
        changeSupport.firePropertyChange("nome", oldValue, newValue);
    }

    public TipoAgentePolitico getTipoAgentePolitico() {
        return tipoAgentePolitico;
    }

    public void setTipoAgentePolitico(TipoAgentePolitico newValue) {
        TipoAgentePolitico oldValue = this.tipoAgentePolitico;
        this.tipoAgentePolitico = newValue;
        changeSupport.firePropertyChange("tipoAgentePolitico", oldValue, newValue);
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String newValue) {
        String oldValue = this.cpf;
        this.cpf = newValue;
        changeSupport.firePropertyChange("cpf", oldValue, newValue);
    }

    public String getRg() {
        return rg;
    }

    public void setRg(String newValue) {
        String oldValue = this.rg;
        this.rg = newValue;
        changeSupport.firePropertyChange("rg", oldValue, newValue);
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String newValue) {
        String oldValue = this.email;
        this.email = newValue;
        changeSupport.firePropertyChange("email", oldValue, newValue);
    }

    public TipoEstadoCivil getTipoEstadoCivil() {
        return tipoEstadoCivil;
    }

    public void setTipoEstadoCivil(TipoEstadoCivil newValue) {
        TipoEstadoCivil oldValue = this.tipoEstadoCivil;
        this.tipoEstadoCivil = newValue;
        changeSupport.firePropertyChange("tipoEstadoCivil", oldValue, newValue);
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
        // Every unsaved instance hashes to 0, and the hash changes once the id is assigned.
        return (getIdAgentePolitico() != null ? getIdAgentePolitico().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AgentePolitico)) {
            return false;
        }
        AgentePolitico other = (AgentePolitico) object;
        // When either side has no id, only the very same instance is equal, so two new agents with
        // identical data stay distinct. The ids are read through getters, so a lazily loaded proxy
        // still compares by its id.
        if (this.getIdAgentePolitico() == null || other.getIdAgentePolitico() == null) {
            return this == other;
        }
        return this.getIdAgentePolitico().equals(other.getIdAgentePolitico());
    }

    @Override
    public String toString() {
        // The display text is the name alone, which is null until a name is set.
        return nome;
    }
}
