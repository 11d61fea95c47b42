/*
 * Maps payroll-type lookup rows in TCE.Tipo_FolhaPagamento, whose number column must be unique and
 * which a named query lists ordered by that number. No generator is declared, so the caller must
 * assign the id before persisting. Equality and hashing read only the id, and only setDescricao
 * fires a change event.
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
@Table(name = "Tipo_FolhaPagamento", schema="TCE", uniqueConstraints = {
		@UniqueConstraint(columnNames={"nu_TipoFolhaPagamento"})})
@NamedQueries({
    // numero is a String, so the ordering is textual: "10" sorts before "2".
    @NamedQuery(name = "TipoFolhaPagamento.orderByNumero", query = "select e from TipoFolhaPagamento e order by e.numero ")
})
public class TipoFolhaPagamento extends EntityTCE implements Serializable {
  private static final long serialVersionUID = 1L;
  @Id
  @Basic(optional = false)
  @Column(name = "id_TipoFolhaPagamento", nullable = false)
  private Short idTipoFolhaPagamento;
  
  // The number is a String of at most two characters checked only with @NotNull, so an empty
  // string passes bean validation; the unique constraint still allows only one row per value.
  @NotNull(message="O número é de preenchimento obrigatório.")
  @Basic(optional = false)
  @Column(name = "nu_TipoFolhaPagamento", nullable = false, length = 2)
  private String numero;

  @NotEmpty(message="A descrição é um campo de preenchimento obrigatório.")
  @Length(max=50, message="A descrição pode ter no máximo 50 caracteres.")
  @Basic(optional = false)
  @Column(name = "de_TipoFolhaPagamento", nullable = false, length = 50)
  private String descricao;

  public TipoFolhaPagamento() {
  }

  public TipoFolhaPagamento(Short idTipoFolhaPagamento) {
    this.idTipoFolhaPagamento = idTipoFolhaPagamento;
  }

  // Leaves numero null, so such an instance fails the @NotNull check until setNumero is called.
  public TipoFolhaPagamento(Short idTipoFolhaPagamento, String deTipoFolhaPagamento) {
    this.idTipoFolhaPagamento = idTipoFolhaPagamento;
    this.descricao = deTipoFolhaPagamento;
  }

  public Short getIdTipoFolhaPagamento() {
    return idTipoFolhaPagamento;
  }

  public void setIdTipoFolhaPagamento(Short idTipoFolhaPagamento) {
    this.idTipoFolhaPagamento = idTipoFolhaPagamento;
  }

  public String getNumero() {
    return numero;
  }

  public void setNumero(String nuTipoFolhaPagamento) {
    this.numero = nuTipoFolhaPagamento;
  }

  public String getDescricao() {
    return descricao;
  }

  public void setDescricao(String descricao) {
	String oldDescricao = this.descricao;
    this.descricao = descricao;
    changeSupport.firePropertyChange("descricao", oldDescricao, descricao);    
  }

  @Override
  public int hashCode() {
    int hash = 0;
    hash += (getIdTipoFolhaPagamento() != null ? getIdTipoFolhaPagamento().hashCode() : 0);
    return hash;
  }

  @Override
  public boolean equals(Object object) {
    // TODO: Warning - this method won't work in the case the id fields are not set
    if (object == this) {
      return true;
    }
    if (object instanceof TipoFolhaPagamento) {
    	TipoFolhaPagamento other = (TipoFolhaPagamento) object;
    	// Both ids must be non-null and equal, so ids 2 and 2 match, while null against null falls
    	// through to false.
    	if ((this.getIdTipoFolhaPagamento() != null && other.getIdTipoFolhaPagamento() != null && this.idTipoFolhaPagamento.equals(other.idTipoFolhaPagamento)))
    		return true;    	
    }
    return false;
  }

  @Override
  public String toString() {
    // Joins number and description with " - ", so number "1" and description "Mensal" give "1 -
    // Mensal"; a null part prints as "null".
    return getNumero() + " - " + getDescricao();
  }  
}
