/*
 * JPA entity for one row of the TCE.LiquidacaoRestos table, also used as the target of a
 * fixed-width text import. Import annotations give each field's character range. Transient fields
 * hold the key values read from the record, and those values tie the row to its RestoInscrito,
 * TipoDocumentoFiscal, PeriodoFonteRecurso and TipoFonteRecurso. After a database load,
 * inicializaTransientes copies the same keys back from the loaded associations. getNamedQuery
 * builds a duplicate check on the table's unique columns. equals and hashCode rely on the
 * transient key fields rather than the generated id.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import br.gov.pi.tce.sagres.importacao.AtributoChave;
import br.gov.pi.tce.sagres.importacao.AtributoSimples;
import br.gov.pi.tce.sagres.importacao.MapeamentoDireto;
import br.gov.pi.tce.sagres.importacao.MapeamentoIndireto;
import br.gov.pi.tce.sagres.importacao.Somar;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

@Entity
@Table(name = "LiquidacaoRestos", uniqueConstraints =
    @UniqueConstraint(columnNames = { "id_RestosInscritos", "dt_Liquidacao", "nu_Liquidacao" }), schema = "TCE")
@NamedQueries({
    // Counts rows that share the three columns of the table's unique constraint: resto inscrito,
    // liquidation date and liquidation number. A count above zero means inserting this row would
    // break that constraint.
    @NamedQuery(name = "LiquidacaoRestos.naoDeveExistir", query = "select count(obj) from LiquidacaoRestos obj where "
            + "obj.restoInscrito = :restoInscrito and obj.dataLiquidacao = :dataLiquidacao and obj.numeroLiquidacao"
            + " "
            + "= :numeroLiquidacao") })

public class LiquidacaoRestos extends EntityTCE implements Serializable {

  private static final long serialVersionUID = 1L;

  // Filled by the database identity column on insert, so it stays null for a new instance until it
  // is persisted, unless set through the one-argument constructor.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Basic(optional = false)
  @Column(name = "id_liquidacaoRestos", nullable = false)
  private Integer idLiquidacaoRestos;

  // The range is inclusive, so 2000 and 2024 pass and 2025 fails validation with the message
  // shown.
  @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
  @NotNull(message = "O ano de referência deve ser informado.")
  @Basic(optional = false)
  @Column(name = "dt_AnoReferencia", nullable = false)
  private Short anoReferencia;

  @Range(min = 1, max = 12, message = "O mês informado é inválido.")
  @NotNull(message = "O mês de referência deve ser informado.")
  @Basic(optional = false)
  @Column(name = "dt_MesReferencia", nullable = false)
  private Short mesReferencia;

  // Not persisted. Import ranges are inclusive at both ends, so 7..10 reads four characters, and
  // together with the next two fields it identifies the RestoInscrito.
  @Transient
  @AtributoChave(inicio = 7, fim = 10, mapeamento = "ano", classeAlvo = RestoInscrito.class,
      nomeCampo = "Ano do Empenho")
  private Short ano;

  // Characters 11..20 give ten characters, matched against RestoInscrito's unidadeOrcamentaria.
  @Transient
  @AtributoChave(inicio = 11, fim = 20, mapeamento = "unidadeOrcamentaria",
      classeAlvo = RestoInscrito.class, nomeCampo = "Unidade Orcamentaria do Empenho")
  private String unidadeOrcamentaria;

  // Characters 21..30 give ten characters, the third part of the RestoInscrito key.
  @Transient
  @AtributoChave(inicio = 21, fim = 30, mapeamento = "numeroEmpenho", classeAlvo = RestoInscrito.class,
      nomeCampo = "Número do Empenho")
  private String numeroEmpenho;

  // Characters 31..37 give a seven-character number.
  @NotNull(message = "O número da liquidação é de preenchimento obrigatório.")
  @Basic(optional = false)
  @Column(name = "nu_Liquidacao", nullable = false)
  @AtributoSimples(inicio = 31, fim = 37, nomeCampo = "Número da liquidação")
  private Integer numeroLiquidacao;

  // Characters 38..45 give eight characters for the date, which is stored with TIMESTAMP
  // precision.
  @NotNull(message = "A data da liquidação é de preenchimento obrigatório.")
  @Basic(optional = false)
  @Column(name = "dt_Liquidacao", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  @AtributoSimples(inicio = 38, fim = 45, nomeCampo = "Data da liquidação")
  private Date dataLiquidacao;

  // Characters 46..61 span 16 characters, the same as the column precision of 16 with scale 2.
  @NotNull(message = "O valor da liquidação é de preenchimento obrigatório.")
  @Basic(optional = false)
  @Column(name = "vl_Liquidacao", nullable = false, precision = 16, scale = 2)
  @AtributoSimples(inicio = 46, fim = 61, nomeCampo = "Valor da liquidação")
  @Somar
  private BigDecimal valorLiquidacao;

  // This link is optional, unlike the other associations, since it has neither NotNull nor
  // optional=false. It is resolved from the single character at position 62, matched against
  // TipoDocumentoFiscal's numero as an Integer.
  @JoinColumn(name = "id_TipoDocumento", referencedColumnName = "id_TipoDocumento")
  @ManyToOne(fetch = FetchType.LAZY)
  @ForeignKey(name = "FK_LIQUIDACAO_RESTOS_TIPO_DOC_FISCAL")
  @MapeamentoDireto(inicio = 62, fim = 62, classeAlvo = TipoDocumentoFiscal.class,
      mapeamento = "numero", typeParametroMapeamento = Integer.class,
      nomeCampo = "Número do Tipo de Documento Fiscal")
  private TipoDocumentoFiscal tipoDocumento;

  // Reads the same position 62 as tipoDocumento, as a transient key. inicializaTransientes does
  // not refill it from the loaded association.
  @Transient
  @AtributoChave(classeAlvo = TipoDocumentoFiscal.class, inicio = 62, fim = 62,
      mapeamento = "numero", nomeCampo = "Número do Tipo de Documento Fiscal")
  private Integer numeroTipoDocumento;

  // Range 63..106 spans exactly 44 characters, the column length. The column accepts null.
  @Column(name = "nu_chaveNFE", nullable = true, length = 44)
  @AtributoSimples(inicio = 63, fim = 106, nomeCampo = "Número da chave de acesso da NFE")
  private String numeroChaveNFE;

  // Required, but it has no character range of its own; its key is numeroPeriodoFonteRecurso at
  // position 107.
  @NotNull(message = "O período da fonte de recurso é de preenchimento obrigatório.")
  @JoinColumn(name = "ID_PERIODO_FONTERECURSO", referencedColumnName = "ID_PERIODO_FONTERECURSO", nullable = false)
  @ManyToOne(optional = false, fetch = FetchType.LAZY)
  @ForeignKey(name = "FK_LIQUIDACAO_RESTOS_PERIODO")
  @MapeamentoIndireto()
  private PeriodoFonteRecurso periodoFonteRecurso;

  // Transient key from the single character at position 107. After a load it is refilled from
  // periodoFonteRecurso.getNumero().
  @Transient
  @AtributoChave(inicio = 107, fim = 107, classeAlvo = PeriodoFonteRecurso.class,
      mapeamento = "numero", nomeCampo = "Período Fonte recurso.")
  private Short numeroPeriodoFonteRecurso;

  // Required association, keyed by two transient fields: numeroTipoFonteRecurso and
  // numeroDetalhamentoFonteRecurso.
  @NotNull(message = "O código da fonte de recurso do TCE é de preenchimento obrigatório.")
  @JoinColumn(name = "id_TipoFonteRecursos", referencedColumnName = "id_TipoFonteRecursos", nullable = false)
  @ManyToOne(optional = false, fetch = FetchType.LAZY)
  @ForeignKey(name = "FK_LIQUIDACAO_RESTOS_FONTE_RECURSO")
  @MapeamentoIndireto()
  private TipoFonteRecurso tipoFonteRecurso;

  // Characters 108..110 give three characters, matched against TipoFonteRecurso's numero.
  @Transient
  @AtributoChave(inicio = 108, fim = 110, classeAlvo = TipoFonteRecurso.class,
      mapeamento = "numero", nomeCampo = "Número Tipo Fonte recurso.")
  private Short numeroTipoFonteRecurso;

  // Characters 111..114 give four characters, matched against numeroDetalhamento, the second half
  // of the fonte key.
  @Transient
  @AtributoChave(inicio = 111, fim = 114, classeAlvo = TipoFonteRecurso.class,
      mapeamento = "numeroDetalhamento", nomeCampo = "Número Detalhamento Fonte recurso.")
  private String numeroDetalhamentoFonteRecurso;

  // Range 115..264 spans 150 characters, the same limit as Length and the column. Blank text fails
  // NotEmpty.
  @NotEmpty(message = "O histórico é de preenchimento obrigatório.")
  @Length(max = 150, message = "O histórico deve ter no máximo 150 caracteres.")
  @Basic(optional = false)
  @Column(name = "de_Historico", nullable = false, length = 150)
  @AtributoSimples(inicio = 115, fim = 264, nomeCampo = "Histórico da liquidação")
  private String historico;

  // Required, and keyed by ano, unidadeOrcamentaria and numeroEmpenho. It also supplies the first
  // column of the unique constraint.
  @NotNull(message = "O resto inscrito é de preenchimento obrigatório.")
  @ManyToOne(optional = false, fetch = FetchType.LAZY)
  @ForeignKey(name = "FK_LIQUIDACAO_RESTOS_RESTOSINSCRITOS")
  @JoinColumn(name = "id_RestosInscritos", referencedColumnName = "id_RestosInscritos", nullable = false)
  @MapeamentoIndireto()
  private RestoInscrito restoInscrito;

  public String getUnidadeOrcamentaria() {
    return unidadeOrcamentaria;
  }

  public void setUnidadeOrcamentaria(String unidadeOrcamentaria) {
    this.unidadeOrcamentaria = unidadeOrcamentaria;
  }

  // No-argument constructor used by JPA when it builds instances from query results.
  public LiquidacaoRestos() {
  }

  // Builds an instance that carries only an id, with every other field null.
  public LiquidacaoRestos(Integer idLiquidacaoRestos) {
    this.idLiquidacaoRestos = idLiquidacaoRestos;
  }

  public RestoInscrito getRestoInscrito() {
    return restoInscrito;
  }

  public void setRestoInscrito(RestoInscrito restoInscrito) {
    this.restoInscrito = restoInscrito;
  }

  public Integer getIdLiquidacaoRestos() {
    return idLiquidacaoRestos;
  }

  public void setIdLiquidacaoRestos(Integer idLiquidacaoRestos) {
    this.idLiquidacaoRestos = idLiquidacaoRestos;
  }

  public Short getAno() {
    return ano;
  }

  public void setAno(Short ano) {
    this.ano = ano;
  }

  public String getNumeroEmpenho() {
    return numeroEmpenho;
  }

  public void setNumeroEmpenho(String numeroEmpenho) {
    this.numeroEmpenho = numeroEmpenho;
  }

  public Short getAnoReferencia() {
    return anoReferencia;
  }

  // One of only two setters that notify listeners; changeSupport comes from EntityTCE and receives
  // the old and new values.
  public void setAnoReferencia(final Short anoReferencia) {
    final Short oldValue = this.anoReferencia;
    this.anoReferencia = anoReferencia;
    changeSupport.firePropertyChange("anoReferencia", oldValue, anoReferencia);
  }

  public Short getMesReferencia() {
    return mesReferencia;
  }

  // Notifies listeners the same way setAnoReferencia does. The other setters change the field
  // silently.
  public void setMesReferencia(final Short mesReferencia) {
    final Short oldValue = this.mesReferencia;
    this.mesReferencia = mesReferencia;
    changeSupport.firePropertyChange("mesReferencia", oldValue, mesReferencia);
  }

  public Integer getNumeroLiquidacao() {
    return numeroLiquidacao;
  }

  public void setNumeroLiquidacao(Integer numeroLiquidacao) {
    this.numeroLiquidacao = numeroLiquidacao;
  }

  public Date getDataLiquidacao() {
    return dataLiquidacao;
  }

  public void setDataLiquidacao(Date dataLiquidacao) {
    this.dataLiquidacao = dataLiquidacao;
  }

  public BigDecimal getValorLiquidacao() {
    return valorLiquidacao;
  }

  public void setValorLiquidacao(BigDecimal valorLiquidacao) {
    this.valorLiquidacao = valorLiquidacao;
  }

  public TipoFonteRecurso getTipoFonteRecurso() {
    return tipoFonteRecurso;
  }

  public void setTipoFonteRecurso(TipoFonteRecurso tipoFonteRecurso) {
    this.tipoFonteRecurso = tipoFonteRecurso;
  }

  public String getHistorico() {
    return historico;
  }

  public void setHistorico(String historico) {
    this.historico = historico;
  }

  // Combines the four equality fields with multiplier 83 and uses 0 for a null field. With all of
  // them null it goes 7, 581, 48223, 4002509.
  @Override
  public int hashCode() {
    int hash = 7;
    hash = 83 * hash + (this.ano != null ? this.ano.hashCode() : 0);
    hash =
        83 * hash + (this.numeroEmpenho != null ? this.numeroEmpenho.hashCode() : 0);
    hash =
        83 * hash + (this.numeroLiquidacao != null ? this.numeroLiquidacao.hashCode() : 0);
    hash =
        83 * hash + (this.dataLiquidacao != null ? this.dataLiquidacao.hashCode() : 0);
    return hash;
  }

  // Compares the same four fields as hashCode, so equal objects hash alike. The transient fields
  // come from import or from inicializaTransientes, not from the database.
  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    // Requires the exact same runtime class, so an instance of a subclass never equals an instance
    // of this class.
    if (getClass() != obj.getClass()) {
      return false;
    }
    final LiquidacaoRestos other = (LiquidacaoRestos) obj;
    // The reference check lets two nulls or the same boxed Short pass. Otherwise it falls back to
    // equals, since separate Short objects with one value are different references.
    if ((this.getAno() != other.getAno()) && ((this.getAno() == null) || !this.getAno().equals(
        other.getAno()))) {
      return false;
    }
    // Null-safe ternary: two nulls match, and one null against a value does not.
    if ((this.getNumeroEmpenho() == null) ? other.getNumeroEmpenho() != null
        : !this.getNumeroEmpenho().equals(other.getNumeroEmpenho())) {
      return false;
    }
    if ((this.getNumeroLiquidacao() == null) ? other.getNumeroLiquidacao() != null : !this.getNumeroLiquidacao()
        .equals(other.getNumeroLiquidacao())) {
      return false;
    }
    // Same pattern as ano. Date.equals compares millisecond values, so a time-of-day difference on
    // the same day makes the objects unequal.
    if ((this.getDataLiquidacao() != other.getDataLiquidacao()) && ((this.getDataLiquidacao() == null)
        || !this
            .getDataLiquidacao().equals(other.getDataLiquidacao()))) {
      return false;
    }
    return true;
  }

  // Brings an entity loaded from the database to the state the import leaves it in, by copying the
  // keys out of each association. An absent association leaves its transient fields as they were.
  // Reading the LAZY associations can trigger their loading.
  public void inicializaTransientes() {
    if (this.tipoFonteRecurso != null) {
      this.numeroDetalhamentoFonteRecurso = this.tipoFonteRecurso.getNumeroDetalhamento();
      this.numeroTipoFonteRecurso = this.tipoFonteRecurso.getNumero();
    }
    if (this.periodoFonteRecurso != null) {
      this.numeroPeriodoFonteRecurso = this.periodoFonteRecurso.getNumero();
    }
    if (this.restoInscrito != null) {
      // Copies the three parts of the RestoInscrito key, so equals and hashCode work after a load.
      this.setUnidadeOrcamentaria(this.restoInscrito.getUnidadeOrcamentaria());
      this.setAno(this.restoInscrito.getAno());
      this.setNumeroEmpenho(this.restoInscrito.getNumeroEmpenho());
    }
  }

  // Casts obj rather than using this, so passing a different type throws ClassCastException. It
  // returns the count query with its parameters bound but not yet run.
  public Query getNamedQuery(Object obj, EntityManager em) {

    final LiquidacaoRestos entity = (LiquidacaoRestos) obj;
    final Query q = em.createNamedQuery("LiquidacaoRestos.naoDeveExistir");
    // Binding the entity compares by its identifier, which matches the id_RestosInscritos column
    // in the unique constraint.
    q.setParameter("restoInscrito", entity.getRestoInscrito());
    q.setParameter("numeroLiquidacao", entity.getNumeroLiquidacao());
    q.setParameter("dataLiquidacao", entity.getDataLiquidacao());
    return q;
  }

  @Override
  public String toString() {
    // Guards against a missing RestoInscrito, which prints as null, e.g. "No. Empenho: null No.
    // Liquidação: 12".
    return "No. Empenho: " + (this.getRestoInscrito() == null ? null : this.getRestoInscrito().getNumeroEmpenho()) + " No. Liquidação: " +
        this.getNumeroLiquidacao();
  }

  public TipoDocumentoFiscal getTipoDocumento() {
    return tipoDocumento;
  }

  public void setTipoDocumento(TipoDocumentoFiscal tipoDocumento) {
    this.tipoDocumento = tipoDocumento;
  }

  public String getNumeroChaveNFE() {
    return numeroChaveNFE;
  }

  public void setNumeroChaveNFE(String numeroChaveNFE) {
    this.numeroChaveNFE = numeroChaveNFE;
  }

  // Holds the value read at position 62; it stays null on loaded entities unless set directly.
  public Integer getNumeroTipoDocumento() {
    return numeroTipoDocumento;
  }

  public void setNumeroTipoDocumento(Integer numeroTipoDocumento) {
    this.numeroTipoDocumento = numeroTipoDocumento;
  }

  public PeriodoFonteRecurso getPeriodoFonteRecurso() {
    return periodoFonteRecurso;
  }

  public void setPeriodoFonteRecurso(PeriodoFonteRecurso periodoFonteRecurso) {
    this.periodoFonteRecurso = periodoFonteRecurso;
  }

  // Filled either by the import from position 107 or by inicializaTransientes.
  public Short getNumeroPeriodoFonteRecurso() {
    return numeroPeriodoFonteRecurso;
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

  // Paired with numeroTipoFonteRecurso to identify the TipoFonteRecurso.
  public String getNumeroDetalhamentoFonteRecurso() {
    return numeroDetalhamentoFonteRecurso;
  }

  public void setNumeroDetalhamentoFonteRecurso(String numeroDetalhamentoFonteRecurso) {
    this.numeroDetalhamentoFonteRecurso = numeroDetalhamentoFonteRecurso;
  }
}
