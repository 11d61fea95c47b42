/*
 * Maps one row of TCE.Ordenador to a JPA entity that binds an AgentePolitico to a
 * UnidadeOrcamentaria and an UnidadeGestora for the span from dataInicio to dataFinal, tagged with
 * a reference year and month. Validation annotations require every field except the id and
 * dataFinal, so an open-ended span is allowed. Setters other than the id setter publish their
 * changes through changeSupport from EntityTCE. Equality uses the generated id, and toString
 * prefers the agent's name.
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
import org.hibernate.validator.constraints.Range;

/**
 * Ordenador de despesa: agente político responsável por uma unidade orçamentária num período.
 */
@Entity
@Table(name = "Ordenador", schema = "TCE")
public class Ordenador extends EntityTCE implements Serializable {

    /**
     * Fixed serial version for Serializable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Generated by the database identity column during insert, so it is null until the entity is
     * persisted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_Ordenador", nullable = false)
    private Integer idOrdenador;

    /**
     * The reference year must lie in 2000 to 2024, so 1999 fails with the invalid-year message,
     * while a missing year is reported by NotNull.
     */
    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    /**
     * The reference month must lie in 1 to 12.
     */
    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    /**
     * Required link stored in id_AgentePolitico that refers to the id_AgentesPoliticos column.
     * LAZY lets the provider load the agent only on access.
     */
    @NotNull(message = "O agente político é de preenchimento obrigatório.")
    @JoinColumn(name = "id_AgentePolitico", referencedColumnName = "id_AgentesPoliticos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private AgentePolitico agentePolitico;

    /**
     * Required link through id_UnOrcamentaria to the UnidadeOrcamentaria table.
     */
    @NotNull(message = "A unidade orçamentária é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UnOrcamentaria", referencedColumnName = "id_UnOrcamentaria", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeOrcamentaria unidadeOrcamentaria;

    /**
     * Start of the period, stored as a date with no time part because of TemporalType.DATE.
     */
    @NotNull(message = "A data de início é de preenchimento obrigatório.")
    @Temporal(TemporalType.DATE)
    @Basic(optional = false)
    @Column(name = "dt_Inicio", nullable = false)
    private Date dataInicio;

    /**
     * Only field with neither NotNull nor nullable=false, so it may stay null when no end date is
     * known. Its order relative to dataInicio is not checked in this class.
     */
    @Temporal(TemporalType.DATE)
    @Column(name = "dt_Final")
    private Date dataFinal;

    /**
     * Mandatory owning UnidadeGestora, referenced through id_UGestora.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    /**
     * Required by JPA to instantiate rows.
     */
    public Ordenador() {
    }

    public Integer getIdOrdenador() {
        return idOrdenador;
    }

    /**
     * Sets the key directly and fires no property change.
     */
    public void setIdOrdenador(Integer idOrdenador) {
        this.idOrdenador = idOrdenador;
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

    public AgentePolitico getAgentePolitico() {
        return agentePolitico;
    }

    public void setAgentePolitico(AgentePolitico newValue) {
        AgentePolitico oldValue = this.agentePolitico;
        this.agentePolitico = newValue;
        changeSupport.firePropertyChange("agentePolitico", oldValue, newValue);
    }

    public UnidadeOrcamentaria getUnidadeOrcamentaria() {
        return unidadeOrcamentaria;
    }

    public void setUnidadeOrcamentaria(UnidadeOrcamentaria newValue) {
        UnidadeOrcamentaria oldValue = this.unidadeOrcamentaria;
        this.unidadeOrcamentaria = newValue;
        changeSupport.firePropertyChange("unidadeOrcamentaria", oldValue, newValue);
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
        // The prior end date, possibly null, is saved before assignment so that the event reports
        // the real transition, for example from null to a closing date.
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

    /**
     * Unsaved instances share hash 0, and a saved one hashes like its Integer id, so the hash
     * changes when the id is generated.
     */
    @Override
    public int hashCode() {
        return (getIdOrdenador() != null ? getIdOrdenador().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Ordenador)) {
            return false;
        }
        Ordenador other = (Ordenador) object;
        // Without an id on either side, only reference identity decides, so two unsaved Ordenador
        // objects for the same agent are still unequal.
        if (this.getIdOrdenador() == null || other.getIdOrdenador() == null) {
            return this == other;
        }
        return this.getIdOrdenador().equals(other.getIdOrdenador());
    }

    @Override
    public String toString() {
        // Uses the agent's name when agentePolitico is set, which may trigger loading of the lazy
        // association. Otherwise it falls back to the id as text, which gives "null" for an
        // unsaved instance with no agent.
        return agentePolitico != null ? agentePolitico.getNome() : String.valueOf(idOrdenador);
    }
}
