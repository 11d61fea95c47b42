/*
 * Maps marital-status lookup rows in the TCE.Tipo_Estado_Civil table as a JPA entity whose key the
 * database generates on insert. Identity rests only on the id: hashCode and equals read nothing
 * else. setDescricao is the only setter that reports a change through the inherited changeSupport.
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

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

@Entity
@Table(name = "Tipo_Estado_Civil", schema="TCE")
public class TipoEstadoCivil extends EntityTCE implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * IDENTITY generation leaves this null until the row is inserted, so a new instance hashes and
   * compares as an unsaved one until then.
   */
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Basic(optional = false)
  @Column(name = "id_TipoEstadoCivil", nullable = false)
  private Short idTipoEstadoCivil;
  @NotEmpty(message="A descrição é um campo de preenchimento obrigatório.")
  @Length(max=20, message="A descrição pode ter no máximo 20 caracteres.")      
  @Basic(optional = false)
  @Column(name = "de_TipoEstadoCivil", nullable = false, length = 20)
  private String descricao;

  public TipoEstadoCivil() {
  }

  public TipoEstadoCivil(Short idTipoEstadoCivil) {
    this.idTipoEstadoCivil = idTipoEstadoCivil;
  }

  public TipoEstadoCivil(Short idTipoEstadoCivil, String deTipoEstadoCivil) {
    this.idTipoEstadoCivil = idTipoEstadoCivil;
    this.descricao = deTipoEstadoCivil;
  }

  public Short getIdTipoEstadoCivil() {
    return idTipoEstadoCivil;
  }

  public void setIdTipoEstadoCivil(Short idTipoEstadoCivil) {
    this.idTipoEstadoCivil = idTipoEstadoCivil;
  }

  public String getDescricao() {
    return descricao;
  }

  public void setDescricao(String descricao) {
	// The old value is read before it is overwritten so the "descricao" change event carries both
	// the old and the new value.
	String oldDescricao = this.descricao;
    this.descricao = descricao;
    changeSupport.firePropertyChange("descricao", oldDescricao, descricao);    
  }

  @Override
  public int hashCode() {
    int hash = 0;
    // A null id hashes to 0; otherwise the Short's hash is used, which is its numeric value, so id
    // 3 gives 3.
    hash += (getIdTipoEstadoCivil() != null ? getIdTipoEstadoCivil().hashCode() : 0);
    return hash;
  }

  @Override
  public boolean equals(Object object) {
    // TODO: Warning - this method won't work in the case the id fields are not set
    if (!(object instanceof TipoEstadoCivil)) {
      return false;
    }
    TipoEstadoCivil other = (TipoEstadoCivil) object;
    // Two instances with null ids pass both tests and count as equal; a null id against a set one,
    // or two different ids, returns false.
    if ((this.getIdTipoEstadoCivil() == null && other.getIdTipoEstadoCivil() != null) || (this.getIdTipoEstadoCivil() != null && !this.idTipoEstadoCivil.equals(other.idTipoEstadoCivil))) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
  	// Shows only the description, so the result is null while the description is unset.
  	return getDescricao();
  }
  
}
