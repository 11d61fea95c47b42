/*
 * Maps entry-type lookup rows in TCE.Tipo_Lancamento, with a database-generated id, a unique Short
 * number and a description of at most 20 characters. A named query lists rows ordered numerically
 * by number. Equality and hashing use only the id, which stays null until insert. setDescricao is
 * the only setter that fires a change event.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

@Entity
@Table(name = "Tipo_Lancamento", schema="TCE", uniqueConstraints = {
		@UniqueConstraint(columnNames={"nu_TipoLancamento"})})
@NamedQueries({
    @NamedQuery(name = "TipoLancamento.orderByNumero", query = "select e from TipoLancamento e order by e.numero "),    
})
public class TipoLancamento extends EntityTCE implements Serializable {
  private static final long serialVersionUID = 1L;
  // The database assigns this on insert, so a new unsaved instance carries null here.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Basic(optional = false)
  @Column(name = "id_TipoLancamento", nullable = false)
  private Short idTipoLancamento;

  @NotNull(message="O número é de preenchimento obrigatório.")
  @Basic(optional = false)
  @Column(name = "nu_TipoLancamento", nullable = false)
  private Short numero;

  @NotEmpty(message="A descrição é um campo de preenchimento obrigatório.")
  @Length(max=20, message="A descrição pode ter no máximo 20 caracteres.")  
  @Basic(optional = false)
  @Column(name = "de_TipoLancamento", nullable = false, length = 20)
  private String descricao;

  public TipoLancamento() {
  }

  public TipoLancamento(Short idTipoLancamento) {
    this.idTipoLancamento = idTipoLancamento;
  }

  // The number stays null, so validation fails until setNumero supplies it.
  public TipoLancamento(Short idTipoLancamento, String deTipoLancamento) {
    this.idTipoLancamento = idTipoLancamento;
    this.descricao = deTipoLancamento;
  }

  public Short getIdTipoLancamento() {
    return idTipoLancamento;
  }

  public void setIdTipoLancamento(Short idTipoLancamento) {
    this.idTipoLancamento = idTipoLancamento;
  }

  public Short getNumero() {
    return numero;
  }

  public void setNumero(Short numero) {
    this.numero = numero;
  }

  public String getDescricao() {
    return descricao;
  }

  public void setDescricao(String descricao) {
	// The old value is kept so the change event carries both the old and the new description.
	String oldDescricao = this.descricao;
    this.descricao = descricao;
    changeSupport.firePropertyChange("descricao", oldDescricao, descricao);    
  }
  
  @Override
  public int hashCode() {
    int hash = 0;
    // All instances with a null id share hash 0; a saved one hashes to its id, so id 4 gives 4.
    hash += (getIdTipoLancamento() != null ? getIdTipoLancamento().hashCode() : 0);
    return hash;
  }

  @Override
  public boolean equals(Object object) {
    // TODO: Warning - this method won't work in the case the id fields are not set
    if (!(object instanceof TipoLancamento)) {
      return false;
    }
    TipoLancamento other = (TipoLancamento) object;
    // Two instances with null ids compare equal; once one has an id, only an equal id on the other
    // matches.
    if ((this.getIdTipoLancamento() == null && other.getIdTipoLancamento() != null) || (this.getIdTipoLancamento() != null && !this.idTipoLancamento.equals(other.idTipoLancamento))) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
	 // Number, then " - ", then description, so number 2 with description "Débito" gives "2 -
	 // Débito"; unset parts print as "null".
	 return getNumero() + " - " + getDescricao();
  }
  
}
