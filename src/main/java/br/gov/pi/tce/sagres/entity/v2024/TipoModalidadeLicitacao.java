/*
 * Maps bidding-modality lookup rows in TCE.Tipo_Modalidade_Licitacao, with a database-generated
 * id, a unique Short number and a description. It also exposes the Empenho and RestoInscrito rows
 * that point at it. Both collections are the inverse side of relations owned by a
 * tipoModalidadeLicitacao field on those entities, so the foreign key follows that field, not
 * these lists. Equality and hashing use only the id, and only setDescricao fires a change event.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

@Entity
@Table(name = "Tipo_Modalidade_Licitacao", schema="TCE", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"nu_TipoModalidadeLicitacao"})})
@NamedQueries({
    @NamedQuery(name = "TipoModalidadeLicitacao.orderByNumero", query = "select e from TipoModalidadeLicitacao e order by e.numero ")
})
public class TipoModalidadeLicitacao extends EntityTCE implements Serializable {
  private static final long serialVersionUID = 1L;
  // Filled by the database on insert; it is null on a new instance, which then hashes to 0.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Basic(optional = false)
  @Column(name = "id_TipoModalidadeLicitacao", nullable = false)
  private Short idTipoModalidadeLicitacao;

 
  @NotNull(message="O número é de preenchimento obrigatório.")
  @Basic(optional = false)
  @Column(name = "nu_TipoModalidadeLicitacao", nullable = false)
  private Short numero;

  @NotEmpty(message="A descrição é um campo de preenchimento obrigatório.")
  @Length(max=40, message="A descrição pode ter no máximo 40 caracteres.")
  @Basic(optional = false)
  @Column(name = "de_TipoModalidadeLicitacao", nullable = false, length = 40)
  private String descricao;

  // Inverse side: adding to this list alone does not set the link, because the Empenho's
  // tipoModalidadeLicitacao must reference this row. A one-to-many is lazy by default, so the list
  // loads on first access within an open persistence context.
  @OneToMany(mappedBy = "tipoModalidadeLicitacao")
  private List<Empenho> empenhoList;
  // The same inverse mapping for RestoInscrito, also owned by its tipoModalidadeLicitacao field.
  @OneToMany(mappedBy = "tipoModalidadeLicitacao")
  private List<RestoInscrito> restoInscritoList;

  public TipoModalidadeLicitacao() {
  }

  public TipoModalidadeLicitacao(Short idTipoModalidadeLicitacao) {
    this.idTipoModalidadeLicitacao = idTipoModalidadeLicitacao;
  }

  public TipoModalidadeLicitacao(Short idTipoModalidadeLicitacao, String deTipoModalidadeLicitacao) {
    this.idTipoModalidadeLicitacao = idTipoModalidadeLicitacao;
    this.descricao = deTipoModalidadeLicitacao;
  }

  public Short getIdTipoModalidadeLicitacao() {
    return idTipoModalidadeLicitacao;
  }

  public void setIdTipoModalidadeLicitacao(Short idTipoModalidadeLicitacao) {
    this.idTipoModalidadeLicitacao = idTipoModalidadeLicitacao;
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
	String oldDescricao = this.descricao;
    this.descricao = descricao;
    changeSupport.firePropertyChange("descricao", oldDescricao, descricao);    
  }

	public List<Empenho> getEmpenhoList() {
    return empenhoList;
  }

	// Replaces only the list reference; it does not change which rows reference this modality.
	public void setEmpenhoList(List<Empenho> empenhoList) {
    this.empenhoList = empenhoList;
  }

	public List<RestoInscrito> getRestoInscritoList() {
    return restoInscritoList;
  }

	public void setRestoInscritoList(List<RestoInscrito> restoInscritoList) {
    this.restoInscritoList = restoInscritoList;
  }

  @Override
  public int hashCode() {
    int hash = 0;
    hash += (getIdTipoModalidadeLicitacao() != null ? getIdTipoModalidadeLicitacao().hashCode() : 0);
    return hash;
  }

  @Override
  public boolean equals(Object object) {
    // TODO: Warning - this method won't work in the case the id fields are not set
    if (!(object instanceof TipoModalidadeLicitacao)) {
      return false;
    }
    TipoModalidadeLicitacao other = (TipoModalidadeLicitacao) object;
    // Two instances without ids are equal; otherwise the ids must match exactly, so ids 1 and 1
    // are equal and 1 and 2 are not.
    if ((this.getIdTipoModalidadeLicitacao() == null && other.getIdTipoModalidadeLicitacao() != null) || (this.getIdTipoModalidadeLicitacao() != null && !this.idTipoModalidadeLicitacao.equals(other.idTipoModalidadeLicitacao))) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
	// Number, then description, so 1 and "Convite" give "1 - Convite"; null parts print as "null".
	return getNumero()+" - "+getDescricao();
  }
  
}
