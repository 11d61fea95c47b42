/*
 * Maps budget resource-source lookup rows in TCE.Tipo_FonteRecursoOrcamentaria, keyed by an
 * application-assigned Integer id, with a unique Short number and a required description. A named
 * query returns rows in numeric order of that number. Equality and hashing rely only on the id.
 * Only setDescricao announces a change through the inherited changeSupport.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

@Entity
@Table(name = "Tipo_FonteRecursoOrcamentaria", schema="TCE", uniqueConstraints = {
		@UniqueConstraint(columnNames={"nu_TipoFonteRecursoOrc"})})
@NamedQueries(
    @NamedQuery(name = "TipoFonteRecursoOrcamentaria.orderByNumero", query = "select e from TipoFonteRecursoOrcamentaria e order by e.numero"))

public class TipoFonteRecursoOrcamentaria extends EntityTCE implements Serializable {
  private static final long serialVersionUID = 1L;
  // No generator is declared, so the caller supplies this id before persisting.
  @Id
  @Basic(optional = false)
  @Column(name = "id_TipoFonteRecursoOrc", nullable = false)
  private Integer idTipoFonteRecursoOrc;
  
  @Basic(optional = false)
  @NotNull(message="O número é um campo de preenchimento obrigatório.")
  @Column(name = "nu_TipoFonteRecursoOrc", nullable = false)
  private Short numero;
  
  @NotEmpty(message="A descrição é um campo de preenchimento obrigatório.")
  @Length(max=80, message="A descrição pode ter no máximo 80 caracteres.")
  @Basic(optional = false)
  @Column(name = "de_TipoFonteRecursoOrc", nullable = false, length = 80)
  private String descricao;

  public TipoFonteRecursoOrcamentaria() {
  }

  public TipoFonteRecursoOrcamentaria(Integer idTipoFonteRecursoOrc) {
    this.idTipoFonteRecursoOrc = idTipoFonteRecursoOrc;
  }

  // Leaves numero null, which fails @NotNull until setNumero is called.
  public TipoFonteRecursoOrcamentaria(Integer idTipoFonteRecursoOrc, String deTipoFonteRecursoOrc) {
    this.idTipoFonteRecursoOrc = idTipoFonteRecursoOrc;
    this.descricao = deTipoFonteRecursoOrc;
  }

  public Integer getIdTipoFonteRecursoOrc() {
    return idTipoFonteRecursoOrc;
  }

  public void setIdTipoFonteRecursoOrc(Integer idTipoFonteRecursoOrc) {
    this.idTipoFonteRecursoOrc = idTipoFonteRecursoOrc;
  }

  public String getDescricao() {
    return descricao;
  }

  public void setDescricao(String newValue) {
	// The old value is read first so the "descricao" event reports the transition, for example
	// from "A" to "B".
	String oldValue = this.descricao;
    this.descricao = newValue;
    changeSupport.firePropertyChange("descricao", oldValue, newValue);    
  }

  public Short getNumero() {
	return numero;
  }

  public void setNumero(Short numero) {
	this.numero = numero;
  }
  
  @Override
  public int hashCode() {
    int hash = 0;
    // A null id hashes to 0; otherwise the Integer's own value is used, so 42 gives 42.
    hash += (getIdTipoFonteRecursoOrc() != null ? getIdTipoFonteRecursoOrc().hashCode() : 0);
    return hash;
  }

  @Override
  public boolean equals(Object object) {
    // TODO: Warning - this method won't work in the case the id fields are not set
    if (!(object instanceof TipoFonteRecursoOrcamentaria)) {
      return false;
    }
    TipoFonteRecursoOrcamentaria other = (TipoFonteRecursoOrcamentaria) object;
    // Two null ids count as equal; otherwise the ids must be equal Integers, so 42 matches only
    // 42.
    if ((this.getIdTipoFonteRecursoOrc() == null && other.getIdTipoFonteRecursoOrc() != null) || (this.getIdTipoFonteRecursoOrc() != null && !this.idTipoFonteRecursoOrc.equals(other.idTipoFonteRecursoOrc))) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    // Shows only the description; the number is left out of the display text.
    return getDescricao();
  }
  
}
