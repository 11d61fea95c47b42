/*
 * Maps one row of TCE.Codigo_UGestora: a caller-assigned id, a required code of up to six
 * characters, a required description of up to 200, and optional starting year, starting month,
 * reference month, status, serial and UUID columns. Every setter except the id setter passes the
 * old and new values to the changeSupport inherited from EntityTCE under the field's own name.
 * Equality and hashing use only the id, and toString joins code and description for display.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Catálogo das unidades gestoras jurisdicionadas (CODIGO_UGESTORA).
 */
@Entity
@Table(name = "Codigo_UGestora", schema = "TCE")
public class CodigoUGestora extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Basic(optional = false)
    @Column(name = "id_CodUGestora", nullable = false)
    private Integer idCodUGestora;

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
     * This and the next three Short columns carry no validation annotations, so null or any short
     * value, including a month of 13, passes bean validation.
     */
    @Column(name = "dt_AnoInicial")
    private Short anoInicial;

    @Column(name = "dt_MesInicial")
    private Short mesInicial;

    @Column(name = "dt_MesReferencia")
    private Short mesReferencia;

    @Column(name = "st_Situacao")
    private Short situacao;

    @Column(name = "nu_Serial", length = 50)
    private String serial;

    @Column(name = "UUID", length = 36)
    private String uuid;

    public CodigoUGestora() {
    }

    public Integer getIdCodUGestora() {
        return idCodUGestora;
    }

    /**
     * Fires no property change, so id changes made here are not seen by listeners.
     */
    public void setIdCodUGestora(Integer idCodUGestora) {
        this.idCodUGestora = idCodUGestora;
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

    public Short getAnoInicial() {
        return anoInicial;
    }

    public void setAnoInicial(Short newValue) {
        Short oldValue = this.anoInicial;
        this.anoInicial = newValue;
        changeSupport.firePropertyChange("anoInicial", oldValue, newValue);
    }

    public Short getMesInicial() {
        return mesInicial;
    }

    public void setMesInicial(Short newValue) {
        Short oldValue = this.mesInicial;
        this.mesInicial = newValue;
        changeSupport.firePropertyChange("mesInicial", oldValue, newValue);
    }

    public Short getMesReferencia() {
        return mesReferencia;
    }

    public void setMesReferencia(Short newValue) {
        Short oldValue = this.mesReferencia;
        this.mesReferencia = newValue;
        changeSupport.firePropertyChange("mesReferencia", oldValue, newValue);
    }

    public Short getSituacao() {
        return situacao;
    }

    public void setSituacao(Short newValue) {
        Short oldValue = this.situacao;
        this.situacao = newValue;
        changeSupport.firePropertyChange("situacao", oldValue, newValue);
    }

    public String getSerial() {
        return serial;
    }

    public void setSerial(String newValue) {
        String oldValue = this.serial;
        this.serial = newValue;
        changeSupport.firePropertyChange("serial", oldValue, newValue);
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String newValue) {
        String oldValue = this.uuid;
        this.uuid = newValue;
        changeSupport.firePropertyChange("uuid", oldValue, newValue);
    }

    @Override
    public int hashCode() {
        // Hash is 0 while the id is null and becomes the id's own hash afterwards; with id 15 it
        // is 15, so the value changes once an id is set.
        return (getIdCodUGestora() != null ? getIdCodUGestora().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CodigoUGestora)) {
            return false;
        }
        CodigoUGestora other = (CodigoUGestora) object;
        // With a null id on either side the objects are equal only if they are the same instance.
        if (this.getIdCodUGestora() == null || other.getIdCodUGestora() == null) {
            return this == other;
        }
        return this.getIdCodUGestora().equals(other.getIdCodUGestora());
    }

    @Override
    public String toString() {
        // With code "201001" and description "X" this yields "201001 - X"; a null field is printed
        // as "null".
        return codigoUG + " - " + descricao;
    }
}
