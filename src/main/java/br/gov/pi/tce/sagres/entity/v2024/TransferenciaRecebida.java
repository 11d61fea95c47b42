/*
 * Maps one monthly transfer received by a managing unit to the TCE.TransferenciaRecebida table.
 * Import annotations with start and end positions say how each field is read from a fixed-width
 * text line. Related entities are held as foreign keys, while transient fields hold the raw codes
 * read from the line: unit numbers, period, source type and detail. inicializaTransientes refills
 * those codes from loaded associations, getNamedQuery binds the duplicate-check query to an
 * instance's key fields, and montaIdentificadorRegistro labels a raw line for messages.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import br.gov.pi.tce.sagres.importacao.AtributoChave;
import br.gov.pi.tce.sagres.importacao.AtributoSimples;
import br.gov.pi.tce.sagres.importacao.MapeamentoDireto;
import br.gov.pi.tce.sagres.importacao.MapeamentoIndireto;
import br.gov.pi.tce.sagres.importacao.Somar;
import br.gov.pi.tce.sagres.importacao.UGMapeamentoIndireto;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.validator.constraints.Range;

/**
 * Esta classe representa as transferências recebidas por uma Unidade Gestora.
 */

@Entity
@Table(name = "TransferenciaRecebida", schema = "TCE", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"id_TipoTransferencia",
        "id_UGestora", "dt_AnoReferencia", "dt_MesReferencia",
        "id_UGestoraTransferidora", "id_UGestoraBeneficiada", "id_TipoFonteRecursos", "id_Periodo_FonteRecurso"})
})
@NamedQueries({@NamedQuery(name = "TransferenciaRecebida.naoDeveExistir",
  query = "SELECT count(obj) from TransferenciaRecebida obj "
  + "WHERE obj.unidadeGestoraTransferidora = :unidadeGestoraTransferidora "
  + "AND obj.unidadeGestoraBeneficiada = :unidadeGestoraBeneficiada  "
  + "AND obj.tipoTransferencia = :tipoTransferencia "
  + "and obj.anoReferencia = :anoReferencia "
  + "and obj.mesReferencia = :mesReferencia "
  + "and obj.tipoFonteRecurso = :tipoFonteRecurso "
  + "and obj.periodoFonteRecurso = :periodoFonteRecurso ")

})
public class TransferenciaRecebida extends EntityTCE implements Serializable {

  private static final long serialVersionUID = 1L;

  // Surrogate key from a database identity column, so it is null on newly built instances until
  // they are persisted. equals and hashCode ignore it.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Basic(optional = false)
  @Column(name = "id_TransferenciaRecebida", nullable = false)
  private Integer idTransferenciaRecebida;

  // Validation accepts only years 2000 through 2024 inclusive, so a 2025 row fails with the
  // message below before reaching the database.
  @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
  @NotNull(message = "O ano de referência deve ser informado.")
  @Basic(optional = false)
  @Column(name = "dt_AnoReferencia", nullable = false)
  private Short anoReferencia;

  // Month must be 1 to 12. With the year it fixes the reference period used by the unique
  // constraint and the duplicate-check query.
  @Range(min = 1, max = 12, message = "O mês informado é inválido.")
  @NotNull(message = "O mês de referência deve ser informado.")
  @Basic(optional = false)
  @Column(name = "dt_MesReferencia", nullable = false)
  private Short mesReferencia;

  // Owning managing unit, loaded lazily. It has no import position annotation and is set only
  // through the constructor or setter. It is part of the unique constraint and of equals, but not
  // of the naoDeveExistir query.
  @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
  @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
  @ManyToOne(optional = false, fetch = FetchType.LAZY)
  @ForeignKey(name = "FK_TR_UNIDADE_GESTORA")
  private UnidadeGestora unidadeGestora;

  // Beneficiary unit, joined on id_UGestoraAdm and loaded eagerly. Its code comes from the line
  // through the transient numeroBeneficiadaUG, which names this field as its target.
  @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
  @JoinColumn(name = "id_UGestoraBeneficiada", referencedColumnName = "id_UGestoraAdm", nullable = false)
  @ManyToOne(optional = false, fetch = FetchType.EAGER)
  @ForeignKey(name = "FK_TR_UNIDADE_GESTORA_BENEFICIADA")
  @MapeamentoIndireto
  @UGMapeamentoIndireto
  private UnidadeGestoraAdm unidadeGestoraBeneficiada;
  // Characters 7 to 12 hold the beneficiary unit number, matched against numeroUGAdm of
  // UnidadeGestoraAdm.
  @Transient
  @AtributoChave(inicio=7, fim=12 , mapeamento="numeroUGAdm" , classeAlvo=UnidadeGestoraAdm.class,
  nomeCampo="unidadeGestoraBeneficiada")
  private String numeroBeneficiadaUG;

  // Transferring unit, referenced through CodigoUGestoraAdm by id_CodUGestoraAdm rather than
  // through UnidadeGestoraAdm as the beneficiary is.
  @NotNull(message = "A Unidade Gestora transferidora é de preenchimento obrigatório.")
  @JoinColumn(name = "id_UGestoraTransferidora", referencedColumnName = "id_CodUGestoraAdm", nullable = false)
  @ManyToOne(optional = false, fetch = FetchType.EAGER)
  @ForeignKey(name = "FK_TR_UNIDADE_GESTORA_TRANSFERIDORA")
  @MapeamentoIndireto
  private CodigoUGestoraAdm unidadeGestoraTransferidora;
  // Characters 13 to 18 hold the transferring unit number. montaIdentificadorRegistro reads the
  // same span with substring(12, 18), so these positions are 1-based and inclusive.
  @Transient
  @AtributoChave(inicio=13, fim=18 , mapeamento="numeroUGAdm" , classeAlvo=CodigoUGestoraAdm.class,
  nomeCampo="unidadeGestoraTransferidora")
  private String numeroTransferidoraUG;

  // Mapped directly from the single character at position 19, converted to Integer and looked up
  // by numero. It lacks optional = false, but NotNull and nullable = false still require it.
  @NotNull(message = "O Tipo de Transferência é de preenchimento obrigatório.")
  @JoinColumn(name = "id_TipoTransferencia", referencedColumnName = "id_TipoTransferencia", nullable = false)
  @ManyToOne(fetch = FetchType.LAZY)
  @ForeignKey(name = "FK_TRANSFERENCIA_RECEBIDA_TIPO_TRANSFERENCIA")
  @MapeamentoDireto(classeAlvo=TipoTransferencia.class,inicio = 19, fim = 19, typeParametroMapeamento = Integer.class,
        mapeamento = "numero", nomeCampo = "Número do Tipo de transferência")
  private TipoTransferencia tipoTransferencia;

  // Amount read from positions 20 to 35 (16 characters) and flagged with Somar. The column stores
  // 23 digits, 2 of them after the decimal point.
  @NotNull(message = "O valor mensal recebido é de preenchimento obrigatório.")
  @Basic(optional = false)
  @Column(name = "vl_mensalRecebido", nullable = false, precision = 23, scale = 2)
  @AtributoSimples(inicio=20, fim=35, nomeCampo="Valor Mensal Recebido")
  @Somar
  private BigDecimal valorMensalRecebido;

  @NotNull(message = "O período da fonte de recurso é de preenchimento obrigatório.")
  @JoinColumn(name = "ID_PERIODO_FONTERECURSO", referencedColumnName = "ID_PERIODO_FONTERECURSO", nullable = false)
  @ManyToOne(optional = false, fetch =  FetchType.LAZY)
  @ForeignKey(name = "FK_TR_PERIODO")
  @MapeamentoIndireto
  private PeriodoFonteRecurso periodoFonteRecurso;
  // Single character at position 36, matched to PeriodoFonteRecurso by numero.
  @Transient
  @AtributoChave(inicio = 36, fim = 36, classeAlvo=PeriodoFonteRecurso.class,
          mapeamento = "numero", nomeCampo = "Período Fonte recurso.")
  private Short numeroPeriodoFonteRecurso;


  // Funding source type, identified on import by two transient codes: the type number and its
  // detail.
  @NotNull(message = "O código da fonte de recurso do TCE é de preenchimento obrigatório.")
  @JoinColumn(name = "id_TipoFonteRecursos", referencedColumnName = "id_TipoFonteRecursos", nullable = false)
  @ManyToOne(optional = false, fetch =  FetchType.LAZY)
  @ForeignKey(name = "FK_TR_FONTE_RECURSO")
  @MapeamentoIndireto
  private TipoFonteRecurso tipoFonteRecurso;
  // Positions 37 to 39 hold the source type number, matched by numero.
  @Transient
  @AtributoChave(inicio = 37, fim = 39,classeAlvo= TipoFonteRecurso.class,
          mapeamento = "numero", nomeCampo = "Número Tipo Fonte recurso.")
  private Short numeroTipoFonteRecurso;
  // Positions 40 to 43 hold the source detail, kept as a String and matched by numeroDetalhamento.
  @Transient
  @AtributoChave(inicio = 40, fim = 43,classeAlvo=  TipoFonteRecurso.class,
          mapeamento = "numeroDetalhamento", nomeCampo = "Número Detalhamento Fonte recurso.")
  private String numeroDetalhamentoFonteRecurso;

  public TransferenciaRecebida() {
  }

  // Builds a record from already resolved associations. Both the beneficiary and transferring
  // units stay null, so they must be set before validation, which marks them NotNull.
  public TransferenciaRecebida(Short anoReferencia, Short mesReferencia, UnidadeGestora unidadeGestora,
          TipoTransferencia tipoTransferencia, TipoFonteRecurso tipoFonteRecurso,
          BigDecimal valorMensalRecebido, PeriodoFonteRecurso periodoFonteRecurso) {
    this.anoReferencia = anoReferencia;
    this.mesReferencia = mesReferencia;
    this.unidadeGestora = unidadeGestora;
    this.tipoTransferencia = tipoTransferencia;
    this.tipoFonteRecurso = tipoFonteRecurso;
    this.periodoFonteRecurso = periodoFonteRecurso;
    this.valorMensalRecebido = valorMensalRecebido;
  }

  public Integer getIdTransferenciaRecebida() {
    return idTransferenciaRecebida;
  }

  public void setIdTransferenciaRecebida(Integer idTransferenciaRecebida) {
    this.idTransferenciaRecebida = idTransferenciaRecebida;
  }

  public Short getAnoReferencia() {
    return anoReferencia;
  }

  public void setAnoReferencia(Short anoReferencia) {
    this.anoReferencia = anoReferencia;
  }

  public Short getMesReferencia() {
    return mesReferencia;
  }

  public void setMesReferencia(Short mesReferencia) {
    this.mesReferencia = mesReferencia;
  }

  public UnidadeGestora getUnidadeGestora() {
    return this.unidadeGestora;
  }

  public void setUnidadeGestora(UnidadeGestora unidadeGestora) {
    this.unidadeGestora = unidadeGestora;
  }

  public TipoTransferencia getTipoTransferencia() {
    return tipoTransferencia;
  }

  // Replaces the value and notifies listeners on the inherited changeSupport with old and new
  // values. Only this setter and those for the amount and the two units fire such events.
  public void setTipoTransferencia(TipoTransferencia newValue) {
    TipoTransferencia oldValue = this.tipoTransferencia;
    this.tipoTransferencia = newValue;
    changeSupport.firePropertyChange("tipoTransferencia", oldValue, newValue);
  }

  public BigDecimal getValorMensalRecebido() {
    return valorMensalRecebido;
  }

  public void setValorMensalRecebido(BigDecimal newValue) {
    BigDecimal oldValue = this.valorMensalRecebido;
    this.valorMensalRecebido = newValue;
    changeSupport.firePropertyChange("valorMensalRecebido", oldValue, newValue);
  }

  public String getNumeroBeneficiadaUG() {
    return numeroBeneficiadaUG;
  }

  public void setNumeroBeneficiadaUG(String numeroBeneficiadaUG) {
    this.numeroBeneficiadaUG = numeroBeneficiadaUG;
  }

  public String getNumeroTransferidoraUG() {
    return numeroTransferidoraUG;
  }

  public void setNumeroTransferidoraUG(String numeroTransferidoraUG) {
    this.numeroTransferidoraUG = numeroTransferidoraUG;
  }

  public UnidadeGestoraAdm getUnidadeGestoraBeneficiada() {
    return unidadeGestoraBeneficiada;
  }

  public void setUnidadeGestoraBeneficiada(UnidadeGestoraAdm newValue) {
    UnidadeGestoraAdm oldValue = this.unidadeGestoraBeneficiada;
    this.unidadeGestoraBeneficiada = newValue;
    changeSupport.firePropertyChange("unidadeGestoraBeneficiada", oldValue, newValue);
  }

  public CodigoUGestoraAdm getUnidadeGestoraTransferidora() {
    return unidadeGestoraTransferidora;
  }

  public void setUnidadeGestoraTransferidora(CodigoUGestoraAdm newValue) {
    CodigoUGestoraAdm oldValue = this.unidadeGestoraTransferidora;
    this.unidadeGestoraTransferidora = newValue;
    changeSupport.firePropertyChange("unidadeGestoraTransferidora", oldValue, newValue);
  }

  // Copies the codes of the loaded associations back into the transient fields, the reverse of the
  // import mapping. An absent association is skipped, and the transient field it would fill keeps
  // its previous value.
  public void inicializaTransientes() {
	  if (unidadeGestoraTransferidora != null) {
		  setNumeroTransferidoraUG(unidadeGestoraTransferidora.getNumeroUGAdm());
	  }
	  if (unidadeGestoraBeneficiada != null) {
		  setNumeroBeneficiadaUG(unidadeGestoraBeneficiada.getNumeroUGAdm());
	  }
	  if (tipoFonteRecurso != null) {
		  this.numeroDetalhamentoFonteRecurso = tipoFonteRecurso.getNumeroDetalhamento();
		  this.numeroTipoFonteRecurso = tipoFonteRecurso.getNumero();
	  }
	  if (periodoFonteRecurso != null)
		  this.numeroPeriodoFonteRecurso = periodoFonteRecurso.getNumero();
  }

    // Equal only when the exact class matches and all eight key fields match: unit, transfer type,
    // year, month, transferring and beneficiary units, source type and period. Two nulls count as
    // equal, and since the id is ignored, a new instance can equal a stored one.
    @Override
    public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (getClass() != obj.getClass()) {
      return false;
    }
    final TransferenciaRecebida other = (TransferenciaRecebida) obj;
    if (this.getUnidadeGestora() == null ? (other.getUnidadeGestora() != null) :
      !this.getUnidadeGestora().equals(other.getUnidadeGestora())) {
      return false;
    }
    if (this.getTipoTransferencia() == null ? (other.getTipoTransferencia() != null) :
      !this.getTipoTransferencia().equals(other.getTipoTransferencia())) {
      return false;
    }
    if (this.getAnoReferencia() == null ? (other.getAnoReferencia() != null) :
      !this.getAnoReferencia().equals(other.getAnoReferencia())) {
      return false;
    }
    if (this.getMesReferencia() == null ? (other.getMesReferencia() != null) :
      !this.getMesReferencia().equals(other.getMesReferencia())) {
      return false;
    }
    if (this.getUnidadeGestoraTransferidora() == null ? (other.getUnidadeGestoraTransferidora() != null) :
      !this.getUnidadeGestoraTransferidora().equals(other.getUnidadeGestoraTransferidora())) {
      return false;
    }
    if (this.getUnidadeGestoraBeneficiada() == null ? (other.getUnidadeGestoraBeneficiada() != null) :
      !this.getUnidadeGestoraBeneficiada().equals(other.getUnidadeGestoraBeneficiada())) {
      return false;
    }
    if (this.getTipoFonteRecurso() == null ? (other.getTipoFonteRecurso() != null) :
      !this.getTipoFonteRecurso().equals(other.getTipoFonteRecurso())) {
      return false;
    }
    if (this.getPeriodoFonteRecurso() == null ? (other.getPeriodoFonteRecurso() != null) :
      !this.getPeriodoFonteRecurso().equals(other.getPeriodoFonteRecurso())) {
      return false;
    }
    return true;
  }

    // Hashes only year and month, a subset of what equals compares, so equal records always hash
    // alike. Keep both in equals if it changes. Example: year 2024 and month 3 give 7*53+2024 =
    // 2395, then 2395*53+3 = 126938.
    @Override
    public int hashCode() {
    int hash = 7;
    hash = 53 * hash + (this.getAnoReferencia() != null ? this.getAnoReferencia().hashCode() : 0);
    hash = 53 * hash + (this.getMesReferencia() != null ? this.getMesReferencia().hashCode() : 0);
    return hash;
  }

    // Builds the naoDeveExistir count query. The object must be a TransferenciaRecebida, or the
    // cast throws ClassCastException. Seven key fields are bound but not the owning
    // unidadeGestora, so the count spans every owning unit. The caller runs the query, which
    // returns a single count.
    public Query getNamedQuery(Object obj, EntityManager em) {
    TransferenciaRecebida entity = (TransferenciaRecebida) obj;
    Query q = em.createNamedQuery("TransferenciaRecebida.naoDeveExistir");
    q.setParameter("unidadeGestoraTransferidora", entity.getUnidadeGestoraTransferidora());
    q.setParameter("unidadeGestoraBeneficiada", entity.getUnidadeGestoraBeneficiada());
    q.setParameter("tipoTransferencia", entity.getTipoTransferencia());
    q.setParameter("anoReferencia", entity.getAnoReferencia());
    q.setParameter("mesReferencia", entity.getMesReferencia());
    q.setParameter("tipoFonteRecurso", entity.getTipoFonteRecurso());
    q.setParameter("periodoFonteRecurso", entity.getPeriodoFonteRecurso());
    return q;
  }

    // Labels a raw line with the transferring unit (positions 13 to 18), the transfer type (19)
    // and the amount (20 to 35). A line under 35 characters makes substring throw, and a null row
    // throws on the first call.
    public String montaIdentificadorRegistro(String row) {
		try{
            return " Unidade Transferidora: " + row.substring(12, 18)
                    + " Id: Tipo Transferência"
                    + row.substring(18, 19)
                    + " Valor Recebido: " + row.substring(19, 35);
		}catch(Exception ex){
            // Fallback for the throwing cases: a 20-character line comes back whole in brackets,
            // and a null row gives the text with null inside.
            return "Linha do Arquivo [" + row + "]";
		}
	}

  public TipoFonteRecurso getTipoFonteRecurso() {
    return this.tipoFonteRecurso;
  }

  public void setTipoFonteRecurso(TipoFonteRecurso tipoFonteRecurso) {
    this.tipoFonteRecurso = tipoFonteRecurso;
  }

	public PeriodoFonteRecurso getPeriodoFonteRecurso() {
		return this.periodoFonteRecurso;
	}

	public void setPeriodoFonteRecurso(PeriodoFonteRecurso periodoFonteRecurso) {
		this.periodoFonteRecurso = periodoFonteRecurso;
	}

	public Short getNumeroPeriodoFonteRecurso() {
		return this.numeroPeriodoFonteRecurso;
	}

	public void setNumeroPeriodoFonteRecurso(Short numeroPeriodoFonteRecurso) {
		this.numeroPeriodoFonteRecurso = numeroPeriodoFonteRecurso;
	}

	public Short getNumeroTipoFonteRecurso() {
		return numeroTipoFonteRecurso;
	}

	public void setNumeroTipoFonteRecurso(Short numeroTipoFonteRecurso) {
		this.numeroTipoFonteRecurso = numeroTipoFonteRecurso;
	}

	public String getNumeroDetalhamentoFonteRecurso() {
		return numeroDetalhamentoFonteRecurso;
	}

	public void setNumeroDetalhamentoFonteRecurso(String numeroDetalhamentoFonteRecurso) {
		this.numeroDetalhamentoFonteRecurso = numeroDetalhamentoFonteRecurso;
	}
}
