/*
 * Maps one row of TCE.Codigo_UF to an entity with a caller-assigned integer id, an abbreviation of
 * at most two characters and a name of at most 50. The two text setters report old and new values
 * to the changeSupport inherited from EntityTCE, while equality and hashing rest on the id alone.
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
 * Unidade da federação (CODIGO_UF).
 */
@Entity
@Table(name = "Codigo_UF", schema = "TCE")
public class CodigoUF extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No generator is declared, so the id must be set through setIdCodigoUF before the row is
     * persisted.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_CodigoUF", nullable = false)
    private Integer idCodigoUF;

    @NotEmpty(message = "A sigla da UF é de preenchimento obrigatório.")
    @Length(max = 2, message = "O campo sigla pode ter no máximo 2 caracteres.")
    @Basic(optional = false)
    @Column(name = "sg_UF", nullable = false, length = 2)
    private String sigla;

    @NotEmpty(message = "O nome da UF é de preenchimento obrigatório.")
    @Length(max = 50, message = "O campo nome pode ter no máximo 50 caracteres.")
    @Basic(optional = false)
    @Column(name = "nm_UF", nullable = false, length = 50)
    private String nome;

    public CodigoUF() {
    }

    public Integer getIdCodigoUF() {
        return idCodigoUF;
    }

    /**
     * Unlike the text setters, this fires no property change, so listeners are not told when the
     * id is assigned through it.
     */
    public void setIdCodigoUF(Integer idCodigoUF) {
        this.idCodigoUF = idCodigoUF;
    }

    public String getSigla() {
        return sigla;
    }

    public void setSigla(String newValue) {
        String oldValue = this.sigla;
        this.sigla = newValue;
        changeSupport.firePropertyChange("sigla", oldValue, newValue);
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String newValue) {
        String oldValue = this.nome;
        this.nome = newValue;
        changeSupport.firePropertyChange("nome", oldValue, newValue);
    }

    @Override
    public int hashCode() {
        return (getIdCodigoUF() != null ? getIdCodigoUF().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CodigoUF)) {
            return false;
        }
        CodigoUF other = (CodigoUF) object;
        // If either side has no id, equality falls back to reference identity, so two new
        // instances with the same abbreviation are still unequal.
        if (this.getIdCodigoUF() == null || other.getIdCodigoUF() == null) {
            return this == other;
        }
        return this.getIdCodigoUF().equals(other.getIdCodigoUF());
    }

    @Override
    public String toString() {
        return sigla;
    }
}
