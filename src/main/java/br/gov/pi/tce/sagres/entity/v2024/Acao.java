/*
 * Maps one row of TCE.Acao, an action of a managing unit in a reference month. Each action is
 * identified by a number of up to six characters and tied to an action type and a managing unit.
 * Bean Validation annotations enforce the required fields, ranges and lengths before saving. Every
 * setter except the id's reports old and new values through the inherited changeSupport, so bound
 * screens refresh. Identity follows the generated id and falls back to the instance itself while
 * the id is null.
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
 * Ação (projeto, atividade ou operação especial) da UG.
 */
@Entity
@Table(name = "Acao", schema = "TCE")
public class Acao extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The database assigns the key on insert (IDENTITY), so a new Acao has a null id until it is
     * persisted and flushed; equals and hashCode depend on that.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_Acao", nullable = false)
    private Integer idAcao;

    /**
     * The range is inclusive: 2000 and 2024 pass, while 2025 fails with the message above; null is
     * caught only by NotNull.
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
     * NotEmpty rejects null and "" but accepts blanks such as "   "; Length matches the
     * six-character column.
     */
    @NotEmpty(message = "O número da ação é de preenchimento obrigatório.")
    @Length(max = 6, message = "O campo número pode ter no máximo 6 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Acao", nullable = false, length = 6)
    private String numero;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 200, message = "O campo descrição pode ter no máximo 200 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_Acao", nullable = false, length = 200)
    private String descricao;

    /**
     * Loaded lazily, so reading the type's fields may need the persistence context that loaded
     * this Acao to still be open.
     */
    @NotNull(message = "O tipo da ação é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoAcao", referencedColumnName = "id_Tipo_Acao", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private TipoAcao tipoAcao;

    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public Acao() {
    }

    public Integer getIdAcao() {
        return idAcao;
    }

    /**
     * Unlike the other setters, the id setter fires no change event.
     */
    public void setIdAcao(Integer idAcao) {
        this.idAcao = idAcao;
    }

    public Short getAnoReferencia() {
        return anoReferencia;
    }

    /**
     * PropertyChangeSupport fires nothing when old and new are equal and non-null, so setting the
     * same year again notifies no listener.
     */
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

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    public TipoAcao getTipoAcao() {
        return tipoAcao;
    }

    public void setTipoAcao(TipoAcao newValue) {
        TipoAcao oldValue = this.tipoAcao;
        this.tipoAcao = newValue;
        changeSupport.firePropertyChange("tipoAcao", oldValue, newValue);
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
     * Every unsaved Acao hashes to 0, and the hash changes once the id is generated. An instance
     * put in a hash set or map before saving is therefore filed under a different hash afterwards.
     */
    @Override
    public int hashCode() {
        return (getIdAcao() != null ? getIdAcao().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Acao)) {
            return false;
        }
        Acao other = (Acao) object;
        // While either id is null, only the same instance counts as equal, so two unsaved actions
        // with the same number and description are different.
        if (this.getIdAcao() == null || other.getIdAcao() == null) {
            return this == other;
        }
        return this.getIdAcao().equals(other.getIdAcao());
    }

    /**
     * Uses only basic fields, so printing does not load the lazy relations. Null fields print as
     * "null", giving "null - null" for a blank Acao.
     */
    @Override
    public String toString() {
        return numero + " - " + descricao;
    }
}
