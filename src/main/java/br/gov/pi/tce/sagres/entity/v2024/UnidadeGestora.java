/*
 * Maps a row of TCE.UGestora to a JPA entity holding a unit code, a description, a reference year,
 * a reference month and an initial month. The database generates the key, so a new instance has a
 * null id until it is inserted. Every setter except the id's reports old and new values through
 * the inherited changeSupport. Validation annotations bound the lengths of code and description
 * and the ranges of the year and months, and equality rests on the generated id alone.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

/**
 * Unidade gestora (UG) do banco de dados e a sua competência atual.
 */
@Entity
@Table(name = "UGestora", schema = "TCE")
public class UnidadeGestora extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IDENTITY means the database fills the id on insert; until then, equals falls back to
     * reference identity.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_UGestora", nullable = false)
    private Integer idUnidadeGestora;

    /**
     * Required and at most 6 characters; as a String it keeps leading zeros, so "001234" stays
     * distinct from "1234".
     */
    @NotEmpty(message = "O código da unidade gestora é de preenchimento obrigatório.")
    @Length(max = 6, message = "O campo código pode ter no máximo 6 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_UGestora", nullable = false, length = 6)
    private String codigoUG;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 200, message = "O campo descrição pode ter no máximo 200 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_UGestora", nullable = false, length = 200)
    private String descricao;

    /**
     * Accepts years 2000 through 2024; a value of 2025 or 1999 fails validation with this message.
     */
    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    /**
     * Accepts 1 through 13, one more than the initial month allows; 0 or 14 fails.
     */
    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 13, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    /**
     * Limited to 1 through 12.
     */
    @NotNull(message = "O mês inicial deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês inicial informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesInicial", nullable = false)
    private Short mesInicial;

    public UnidadeGestora() {
    }

    public Integer getIdUnidadeGestora() {
        return idUnidadeGestora;
    }

    /**
     * The database normally supplies this value, and this setter fires no change event.
     */
    public void setIdUnidadeGestora(Integer idUnidadeGestora) {
        this.idUnidadeGestora = idUnidadeGestora;
    }

    public String getCodigoUG() {
        return codigoUG;
    }

    public void setCodigoUG(String newValue) {
        String oldValue = this.codigoUG;
        this.codigoUG = newValue;
        changeSupport.firePropertyChange("codigoUG", oldValue, newValue);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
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

    public Short getMesInicial() {
        return mesInicial;
    }

    public void setMesInicial(Short newValue) {
        Short oldValue = this.mesInicial;
        this.mesInicial = newValue;
        changeSupport.firePropertyChange("mesInicial", oldValue, newValue);
    }

    @Override
    public int hashCode() {
        // The hash stays stable when code, description or months change; an id of 10 hashes to 10.
        return (getIdUnidadeGestora() != null ? getIdUnidadeGestora().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof UnidadeGestora)) {
            return false;
        }
        UnidadeGestora other = (UnidadeGestora) object;
        if (this.getIdUnidadeGestora() == null || other.getIdUnidadeGestora() == null) {
            return this == other;
        }
        return this.getIdUnidadeGestora().equals(other.getIdUnidadeGestora());
    }

    @Override
    public String toString() {
        // For code "123456" and description "Câmara" this yields "123456 - Câmara"; an unset field
        // appears as "null".
        return codigoUG + " - " + descricao;
    }
}
