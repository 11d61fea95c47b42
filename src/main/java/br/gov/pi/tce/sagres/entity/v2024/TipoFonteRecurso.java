/*
 * Maps resource-source lookup rows in TCE.Tipo_FonteRecurso, each with an assigned id, a numeric
 * number, a description, a detail number and a specification, all required by bean validation. A
 * named query lists rows by number in numeric order. Equality and hashing read only the id.
 * setDescricao is the only setter that fires a change event, so edits to the number, detail or
 * specification are not reported to listeners.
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
@Table(name = "Tipo_FonteRecurso", schema="TCE", uniqueConstraints = { @UniqueConstraint(columnNames = {"id_TipoFonteRecursos", "nu_TipoFonteRecurso"}) })
@NamedQueries({
    @NamedQuery(name = "TipoFonteRecurso.orderByNumero", query = "select e from TipoFonteRecurso e order by e.numero"),
})
public class TipoFonteRecurso extends EntityTCE implements Serializable {
  private static final long serialVersionUID = 1L;
  // No generator is declared, so the id must be assigned before persisting.
  @Id
  @Basic(optional = false)
  @Column(name = "id_TipoFonteRecursos", nullable = false)
  private Short idTipoFonteRecursos;

  @NotNull(message="O número é de preenchimento obrigatório.")
  @Basic(optional = false)
  @Column(name = "nu_TipoFonteRecurso", nullable = false)
  private Short numero;

  // Validation rejects descriptions over 80 characters even though the column mapping declares
  // 500.
  @NotEmpty(message="A descrição é um campo de preenchimento obrigatório.")
  @Length(max=80, message="A descrição pode ter no máximo 80 caracteres.")
  @Basic(optional = false)
  @Column(name = "de_TipoFonteRecursos", nullable = false, length = 500)
  private String descricao;

  @NotEmpty(message="O número de detalhamento é de preenchimento obrigatório")
  @Length(max=500, message="O número de detalhamento pode ter no máximo 500 caracteres.")
  @Basic(optional = false)
  @Column(name = "nu_detalhamento", nullable = false, length = 500)
  private String numeroDetalhamento;  

  @NotEmpty(message="A especificação é um campo de preenchimento obrigatório.")
  @Length(max=1000, message="A especificação pode ter no máximo 1000 caracteres.")
  @Basic(optional = false)
  @Column(name = "de_especificacao", nullable = false, length = 1000)
  private String especificacao; 
  
  public TipoFonteRecurso() {
  }

  public TipoFonteRecurso(Short idTipoFonteRecursos) {
    this.idTipoFonteRecursos = idTipoFonteRecursos;
  }

  // Sets only the id and description; the number, detail and specification stay null and fail
  // validation until set.
  public TipoFonteRecurso(Short idTipoFonteRecursos, String deTipoFonteRecursos) {
    this.idTipoFonteRecursos = idTipoFonteRecursos;
    this.descricao = deTipoFonteRecursos;
  }

  public Short getIdTipoFonteRecursos() {
    return idTipoFonteRecursos;
  }

  public void setIdTipoFonteRecursos(Short idTipoFonteRecursos) {
    this.idTipoFonteRecursos = idTipoFonteRecursos;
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
	// The old value is kept before assignment so the "descricao" event reports both values.
	String oldDescricao = this.descricao;
    this.descricao = descricao;
    changeSupport.firePropertyChange("descricao", oldDescricao, descricao);        
  }  

  public String getNumeroDetalhamento() {
	return numeroDetalhamento;
  }

  public void setNumeroDetalhamento(String numeroDetalhamento) {
	this.numeroDetalhamento = numeroDetalhamento;
  }

  public String getEspecificacao() {
	return especificacao;
  }

  public void setEspecificacao(String especificacao) {
	this.especificacao = especificacao;
  }

@Override
  public boolean equals(Object object) {
    // TODO: Warning - this method won't work in the case the id fields are not set
    if (!(object instanceof TipoFonteRecurso)) {
      return false;
    }
    TipoFonteRecurso other = (TipoFonteRecurso) object;
    // Null ids on both sides count as equal; a null id against a set one, or two different ids,
    // gives false.
    if ((this.getIdTipoFonteRecursos() == null && other.getIdTipoFonteRecursos() != null) || (this.getIdTipoFonteRecursos() != null && !this.getIdTipoFonteRecursos().equals(other.getIdTipoFonteRecursos()))) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode() {
	    int hash = 7;
	    // Seeded with 7 and multiplied by 13: a null id gives 91, and id 5 gives 91 + 5 = 96,
	    // since a Short hashes to its value.
	    hash = 13 * hash + (this.getIdTipoFonteRecursos() != null ? this.getIdTipoFonteRecursos().hashCode() : 0);
	    return hash;
  }	  

  @Override
  public String toString() {
	 // Joins all four fields with " - ", so number 1, description "A", detail "1.1" and
	 // specification "B" give "1 - A - 1.1 - B"; null fields print as "null".
	 return getNumero()+" - "+getDescricao()+" - "+getNumeroDetalhamento()+" - "+getEspecificacao();
  }
  
}
