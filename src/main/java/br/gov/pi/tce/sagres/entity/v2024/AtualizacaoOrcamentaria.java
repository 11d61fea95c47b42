/*
 * Maps one budget-update row of the TCE schema and describes how such a row is read from a
 * fixed-width text line. Import annotations give character ranges. Simple values go straight into
 * columns, while transient key fields gather the codes that, through their mapeamento paths, pick
 * the Dotacao, PeriodoFonteRecurso, TipoFonteRecurso and NormaAtualizacao the row points to.
 * inicializaTransientes works the other way, copying those codes back out of loaded associations.
 * getNamedQuery builds a count over the same five references that form the table's unique
 * constraint, and montaIdentificadorRegistro labels a raw line for messages.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import br.gov.pi.tce.sagres.importacao.AtributoChave;
import br.gov.pi.tce.sagres.importacao.AtributoSimples;
import br.gov.pi.tce.sagres.importacao.MapeamentoDireto;
import br.gov.pi.tce.sagres.importacao.MapeamentoIndireto;
import br.gov.pi.tce.sagres.importacao.Somar;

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
 * The unique constraint spans the norma, dotação, alteration type, fonte type and period
 * references, the same five the naoDeveExistir query compares, so that query counts the stored
 * rows an insert with this key would collide with.
 */
@Entity
@Table(name = "Atualizacao_Orcamentaria", schema = "TCE", uniqueConstraints = {
    @UniqueConstraint(columnNames = { "id_NormaAtualizacao", "id_Dotacao", "id_TipoAlteracao", "id_TipoFonteRecursos", "id_Periodo_FonteRecurso" })
})
@NamedQueries(value = {
	@NamedQuery(name = "AtualizacaoOrcamentaria.naoDeveExistir", query = "select count(obj) from AtualizacaoOrcamentaria obj where obj.dotacao = :dotacao and obj.tipoAlteracaoOrcamentaria = :tipoAlteracaoOrcamentaria and obj.tipoFonteRecurso = :tipoFonteRecurso and obj.periodoFonteRecurso = :periodoFonteRecurso and obj.normaAtualizacao = :normaAtualizacao ") })

public class AtualizacaoOrcamentaria extends EntityTCE implements Serializable {
  private static final long serialVersionUID = 1L;
  // Identity key generated by the database, so it stays null until the row is inserted; equals and
  // hashCode ignore it, so an unsaved instance and its saved copy compare by their references.
  @Id
  @GeneratedValue(strategy = GenerationType.IDENTITY)
  @Basic(optional = false)
  @Column(name = "id_AtualizacaoOrcamentaria", nullable = false)
  private Integer idAtualizacaoOrcamentaria;
  // Reference year and month carry no import annotation, so these mappings never fill them from
  // the line; they must be set by other code, and validation rejects null or values outside
  // 2000–2024 and 1–12.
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
  // Characters 7 to 10 of the line, a four-digit year checked against the same 2000–2024 range.
  @Range(min = 2000, max = 2024, message = "O ano informado é inválido.")
  @NotNull(message = "O ano deve ser informado.")
  @Basic(optional = false)
  @Column(name = "dt_Ano", nullable = false)
  @AtributoSimples(inicio = 7, fim = 10, nomeCampo = "Ano da Atualização orçamentária")
  private Short ano;
  // Transient key part, never stored in this table. It is read from its range of the line and
  // matched, via the mapeamento path, against the Dotacao; ten such Dotacao keys spread over
  // characters 11–36 and 63–68 together identify the dotação.
  @Transient
  @AtributoChave(inicio = 11, fim = 20, classeAlvo = Dotacao.class, mapeamento = "unidadeOrcamentaria.numeroUnidadeOrcamentaria", nomeCampo = "Número da unidade orçamentária")
  private String numeroUnidadeOrcamentaria;
  // Marked for indirect mapping: it carries no range of its own and is resolved from the Dotacao
  // key fields. It is fetched lazily, so inicializaTransientes walks into it only while it can
  // still be loaded.
  @NotNull(message = "A dotação é obrigatória.")
  @JoinColumn(name = "id_Dotacao", referencedColumnName = "id_Dotacao", nullable = false)
  @ManyToOne(optional = false, fetch = FetchType.LAZY)
  @ForeignKey(name = "FK_A0_DOTACAO")
  @MapeamentoIndireto
  private Dotacao dotacao;
  @Transient
  @AtributoChave(inicio = 21, fim = 22, mapeamento = "codigoFuncao.numero", classeAlvo = Dotacao.class, nomeCampo = "Codigo da função.")
  private Integer numeroFuncao;
  @Transient
  @AtributoChave(inicio = 23, fim = 25, mapeamento = "codigoSubfuncao.numero", classeAlvo = Dotacao.class, nomeCampo = "Codigo da subfunção.")
  private Integer numeroSubfuncao;
  @Transient
  @AtributoChave(inicio = 26, fim = 29, classeAlvo = Dotacao.class, mapeamento = "programa.numeroPrograma", nomeCampo = "Codigo do programa")
  private String numeroPrograma;
  @Transient
  @AtributoChave(inicio = 30, fim = 35, mapeamento = "acao.numero", classeAlvo = Dotacao.class, nomeCampo = "Codigo da ação.")
  private String numeroAcao;
  // A single character, position 36, reached through the ação's type; although transient, equals
  // also compares it.
  @Transient
  @AtributoChave(inicio = 36, fim = 36, mapeamento = "acao.tipoAcao.numero", classeAlvo = Dotacao.class, nomeCampo = "Número do tipo da ação.")
  private String tipoAcao;
  // Resolved from the one-character period code at position 37 below.
  @NotNull(message = "O período da fonte de recurso é de preenchimento obrigatório.")
  @JoinColumn(name = "ID_PERIODO_FONTERECURSO", referencedColumnName = "ID_PERIODO_FONTERECURSO", nullable = false)
  @ManyToOne(optional = false, fetch = FetchType.LAZY)
  @ForeignKey(name = "FK_AO_PERIODO")
  @MapeamentoIndireto
  private PeriodoFonteRecurso periodoFonteRecurso;

  @Transient
  @AtributoChave(inicio = 37, fim = 37, classeAlvo = PeriodoFonteRecurso.class, mapeamento = "numero", nomeCampo = "Período Fonte recurso.")
  private Short numeroPeriodoFonteRecurso;

  // Resolved from two keys together: the number in characters 38–40 and the detail code in 41–44.
  @NotNull(message = "O código da fonte de recurso do TCE é de preenchimento obrigatório.")
  @JoinColumn(name = "id_TipoFonteRecursos", referencedColumnName = "id_TipoFonteRecursos", nullable = false)
  @ManyToOne(optional = false, fetch = FetchType.LAZY)
  @ForeignKey(name = "FK_AO_RELACIONAMENTO_FONTE_RECURSO")
  @MapeamentoIndireto
  private TipoFonteRecurso tipoFonteRecurso;

  @Transient
  @AtributoChave(inicio = 38, fim = 40, classeAlvo = TipoFonteRecurso.class, mapeamento = "numero", nomeCampo = "Número Tipo Fonte recurso.")
  private Short numeroTipoFonteRecurso;

  @Transient
  @AtributoChave(inicio = 41, fim = 44, classeAlvo = TipoFonteRecurso.class, mapeamento = "numeroDetalhamento", nomeCampo = "Número Detalhamento Fonte recurso.")
  private String numeroDetalhamentoFonteRecurso;

  // The norma is found by its type in character 51 plus its number in characters 52–60;
  // montaIdentificadorRegistro prints the same 52–60 span.
  @Transient
  @AtributoChave(inicio = 51, fim = 51, classeAlvo = NormaAtualizacao.class, mapeamento = "tipoNormaAtualizacao.numero", nomeCampo = "Tipo da Norma de Atualizacao")
  private Short tipoNormaAtualizacao;
  @Transient
  @AtributoChave(inicio = 52, fim = 60, mapeamento = "numero", classeAlvo = NormaAtualizacao.class, nomeCampo = "Numero da norma de atualizacao.")
  private String numeroNormaAtualizacao;
  @NotNull(message = "A Norma de Atualização é obrigatória.")
  @JoinColumn(name = "id_NormaAtualizacao", referencedColumnName = "id_NormaAtualizacao", nullable = false)
  @ManyToOne(optional = false, fetch = FetchType.LAZY)
  @ForeignKey(name = "FK_A0_NORMA_ATUALIZACAO")
  @MapeamentoIndireto
  private NormaAtualizacao normaAtualizacao;
  // Unlike the other references, this one is mapped directly. Characters 61–62 are read as a Short
  // and matched against TipoAlteracaoOrcamentaria.numero.
  @NotNull(message = "O tipo da alteração orçamentária é obrigatório.")
  @JoinColumn(name = "id_TipoAlteracao", referencedColumnName = "id_TipoAlteracao", nullable = false)
  @ManyToOne(optional = false, fetch = FetchType.LAZY)
  @ForeignKey(name = "FK_A0_TIPO_ALTERACAO_ORC")
  @MapeamentoDireto(inicio = 61, fim = 62, classeAlvo = TipoAlteracaoOrcamentaria.class, typeParametroMapeamento = Short.class, mapeamento = "numero", nomeCampo = "Tipo de alteração orçamentária")
  private TipoAlteracaoOrcamentaria tipoAlteracaoOrcamentaria;
  @Transient
  @AtributoChave(inicio = 63, fim = 63, mapeamento = "codigoCategoriaEconomica.numero", classeAlvo = Dotacao.class, nomeCampo = "Numero da categoria economica")
  private Short numeroCategoriaEconomica;
  @Transient
  @AtributoChave(inicio = 64, fim = 64, mapeamento = "codigoNaturezaDespesa.numero", classeAlvo = Dotacao.class, nomeCampo = "Numero da natureza de despesa.")
  private Short numeroNaturezaDespesa;
  @Transient
  @AtributoChave(inicio = 65, fim = 66, mapeamento = "modalidadeDespesa.numero", classeAlvo = Dotacao.class, nomeCampo = "Numero da modalidade de despesa.")
  private Short numeroModalidadeDespesa;
  @Transient
  @AtributoChave(inicio = 67, fim = 68, mapeamento = "codigoElementoDespesa.numero", classeAlvo = Dotacao.class, nomeCampo = "Numero do elemento de despesa.")
  private String numeroElementoDespesa;
  // Amount from characters 69–84; the column holds up to 23 digits, 2 of them after the decimal
  // point.
  @NotNull(message = "O valor deve ser informado.")
  @Basic(optional = false)
  @Column(name = "vl_Alteracao", nullable = false, precision = 23, scale = 2)
  @AtributoSimples(inicio = 69, fim = 84, nomeCampo = "Valor autorizado")
  @Somar
  private BigDecimal valor;
  // Required, but it has no import annotation, so it must be assigned elsewhere before the row can
  // pass validation or be inserted.
  @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
  @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
  @ManyToOne(optional = false, fetch = FetchType.LAZY)
  @ForeignKey(name = "FK_A0_UN_GESTORA")
  private UnidadeGestora unidadeGestora;

  public AtualizacaoOrcamentaria() {
  }

  public AtualizacaoOrcamentaria( Integer idAtualizacaoOrcamentaria ) {
    this.idAtualizacaoOrcamentaria = idAtualizacaoOrcamentaria;
  }

  // Sets only scalar columns; every required association stays null, so such an instance fails the
  // NotNull checks until they are assigned.
  public AtualizacaoOrcamentaria( Integer idAtualizacaoOrcamentaria, Short dtAno, Short dtAnoReferencia, Short dtMesReferencia, BigDecimal vlAlteracao ) {
    this.idAtualizacaoOrcamentaria = idAtualizacaoOrcamentaria;
    this.ano = dtAno;
    this.anoReferencia = dtAnoReferencia;
    this.mesReferencia = dtMesReferencia;
    this.valor = vlAlteracao;
  }

  public void setIdAtualizacaoOrcamentaria( Integer newValue ) {
    this.idAtualizacaoOrcamentaria = newValue;
  }

  // Property setters from here on record the old value first so changeSupport can report old and
  // new together; setIdAtualizacaoOrcamentaria above and the numero* key setters further down
  // assign without any event.
  public void setTipoAcao( String newValue ) {
    String oldValue = this.tipoAcao;
    this.tipoAcao = newValue;
    changeSupport.firePropertyChange("tipoAcao", oldValue, newValue);
  }

  public void setTipoFonteRecurso( TipoFonteRecurso newValue ) {
    TipoFonteRecurso oldValue = this.tipoFonteRecurso;
    this.tipoFonteRecurso = newValue;
    changeSupport.firePropertyChange("tipoFonteRecurso", oldValue, newValue);
  }

  public void setTipoNormaAtualizacao( Short newValue ) {
    Short oldValue = this.tipoNormaAtualizacao;
    this.tipoNormaAtualizacao = newValue;
    changeSupport.firePropertyChange("tipoNormaAtualizacao", oldValue, newValue);
  }

  public void setAno( Short newValue ) {
    Short oldValue = this.ano;
    this.ano = newValue;
    changeSupport.firePropertyChange("ano", oldValue, newValue);
  }

  public void setAnoReferencia( Short newValue ) {
    Short oldValue = this.anoReferencia;
    this.anoReferencia = newValue;
    changeSupport.firePropertyChange("anoReferencia", oldValue, newValue);
  }

  public void setMesReferencia( Short newValue ) {
    Short oldValue = this.mesReferencia;
    this.mesReferencia = newValue;
    changeSupport.firePropertyChange("mesReferencia", oldValue, newValue);
  }

  public void setValor( BigDecimal newValue ) {
    BigDecimal oldValue = this.valor;
    this.valor = newValue;
    changeSupport.firePropertyChange("valor", oldValue, newValue);
  }

  public void setNormaAtualizacao( NormaAtualizacao newValue ) {
    NormaAtualizacao oldValue = this.normaAtualizacao;
    this.normaAtualizacao = newValue;
    changeSupport.firePropertyChange("normaAtualizacao", oldValue, newValue);
  }

  public void setDotacao( Dotacao newValue ) {
    Dotacao oldValue = this.dotacao;
    this.dotacao = newValue;
    changeSupport.firePropertyChange("dotacao", oldValue, newValue);
  }

  public void setTipoAlteracaoOrcamentaria( TipoAlteracaoOrcamentaria newValue ) {
    TipoAlteracaoOrcamentaria oldValue = this.tipoAlteracaoOrcamentaria;
    this.tipoAlteracaoOrcamentaria = newValue;
    changeSupport.firePropertyChange("tipoAlteracaoOrcamentaria", oldValue, newValue);
  }

  public void setUnidadeGestora( UnidadeGestora newValue ) {
    UnidadeGestora oldValue = this.unidadeGestora;
    this.unidadeGestora = newValue;
    changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
  }

  public Integer getIdAtualizacaoOrcamentaria() {
    return idAtualizacaoOrcamentaria;
  }

  public Short getAno() {
    return ano;
  }

  public String getTipoAcao() {
    return tipoAcao;
  }

  public TipoFonteRecurso getTipoFonteRecurso() {
    return tipoFonteRecurso;
  }

  public Short getTipoNormaAtualizacao() {
    return tipoNormaAtualizacao;
  }

  public Short getAnoReferencia() {
    return anoReferencia;
  }

  public Short getMesReferencia() {
    return mesReferencia;
  }

  public BigDecimal getValor() {
    return valor;
  }

  public NormaAtualizacao getNormaAtualizacao() {
    return normaAtualizacao;
  }

  public Dotacao getDotacao() {
    return dotacao;
  }

  public TipoAlteracaoOrcamentaria getTipoAlteracaoOrcamentaria() {
    return tipoAlteracaoOrcamentaria;
  }

  public UnidadeGestora getUnidadeGestora() {
    return unidadeGestora;
  }

  public String getNumeroUnidadeOrcamentaria() {
    return numeroUnidadeOrcamentaria;
  }

  // Plain accessors for the transient keys. Changing a key here only stores the code; the resolved
  // dotacao and other associations keep their current values.
  public void setNumeroUnidadeOrcamentaria( String numeroUnidadeOrcamentaria ) {
    this.numeroUnidadeOrcamentaria = numeroUnidadeOrcamentaria;
  }

  public Integer getNumeroFuncao() {
    return numeroFuncao;
  }

  public void setNumeroFuncao( Integer numeroFuncao ) {
    this.numeroFuncao = numeroFuncao;
  }

  public Integer getNumeroSubfuncao() {
    return numeroSubfuncao;
  }

  public void setNumeroSubfuncao( Integer numeroSubfuncao ) {
    this.numeroSubfuncao = numeroSubfuncao;
  }

  public String getNumeroPrograma() {
    return numeroPrograma;
  }

  public void setNumeroPrograma( String numeroPrograma ) {
    this.numeroPrograma = numeroPrograma;
  }

  public String getNumeroAcao() {
    return numeroAcao;
  }

  public void setNumeroAcao( String numeroAcao ) {
    this.numeroAcao = numeroAcao;
  }

  public Short getNumeroCategoriaEconomica() {
    return numeroCategoriaEconomica;
  }

  public void setNumeroCategoriaEconomica( Short numeroCategoriaEconomica ) {
    this.numeroCategoriaEconomica = numeroCategoriaEconomica;
  }

  public Short getNumeroNaturezaDespesa() {
    return numeroNaturezaDespesa;
  }

  public void setNumeroNaturezaDespesa( Short numeroNaturezaDespesa ) {
    this.numeroNaturezaDespesa = numeroNaturezaDespesa;
  }

  public Short getNumeroModalidadeDespesa() {
    return numeroModalidadeDespesa;
  }

  public void setNumeroModalidadeDespesa( Short numeroModalidadeDespesa ) {
    this.numeroModalidadeDespesa = numeroModalidadeDespesa;
  }

  public String getNumeroElementoDespesa() {
    return numeroElementoDespesa;
  }

  public void setNumeroElementoDespesa( String numeroElementoDespesa ) {
    this.numeroElementoDespesa = numeroElementoDespesa;
  }

  // Two updates are equal when they share dotação, alteration type, tipoAcao, fonte type, norma
  // type, norma and period. Id, dates and valor are not compared, so two rows that differ only in
  // amount are equal.
  @Override
  public boolean equals( Object obj ) {
    if (obj == null) {
      return false;
    }
    // Requires the exact same runtime class, not instanceof, so an instance of any other class,
    // including a subclass, is never equal.
    if (getClass() != obj.getClass()) {
      return false;
    }
    final AtualizacaoOrcamentaria other = (AtualizacaoOrcamentaria) obj;
    // Each check fails only when the references differ and are not equal; two nulls count as a
    // match, and a null on one side alone does not.
    if (this.dotacao != other.dotacao && (this.dotacao == null || !this.dotacao.equals( other.dotacao ))) {
      return false;
    }
    if (this.tipoAlteracaoOrcamentaria != other.tipoAlteracaoOrcamentaria && (this.tipoAlteracaoOrcamentaria == null || !this.tipoAlteracaoOrcamentaria.equals( other.tipoAlteracaoOrcamentaria ))) {
      return false;
    }
    if (this.tipoAcao != other.tipoAcao && (this.tipoAcao == null || !this.tipoAcao.equals( other.tipoAcao ))) {
      return false;
    }

    if (this.tipoFonteRecurso != other.tipoFonteRecurso && (this.tipoFonteRecurso == null
            || !this.tipoFonteRecurso.equals( other.tipoFonteRecurso ))) {
      return false;
    }

    if (this.tipoNormaAtualizacao != other.tipoNormaAtualizacao && (this.tipoNormaAtualizacao == null
            || !this.tipoNormaAtualizacao.equals( other.tipoNormaAtualizacao ))) {
      return false;
    }

    if (this.normaAtualizacao != other.normaAtualizacao && (this.normaAtualizacao == null
            || !this.normaAtualizacao.equals( other.normaAtualizacao ))) {
      return false;
    }

    if (this.periodoFonteRecurso != other.periodoFonteRecurso && (this.periodoFonteRecurso == null
            || !this.periodoFonteRecurso.equals( other.periodoFonteRecurso ))) {
      return false;
    }

    return true;
  }

  public String getNumeroNormaAtualizacao() {
    return numeroNormaAtualizacao;
  }

  public void setNumeroNormaAtualizacao( String numeroNormaAtualizacao ) {
    this.numeroNormaAtualizacao = numeroNormaAtualizacao;
  }

  // Hashes only dotação and alteration type, both of which equals also compares, so equal objects
  // always get equal hashes. With both null the result is 67 * (67 * 3 + 0) + 0 = 13467.
  @Override
  public int hashCode() {
    int hash = 3;
    hash = 67 * hash + (this.dotacao != null ? this.dotacao.hashCode() : 0);
    hash = 67 * hash + (this.tipoAlteracaoOrcamentaria != null ? this.tipoAlteracaoOrcamentaria.hashCode() : 0);
    return hash;
  }
 

  @Override
  public String toString() {
    return "NormaAtualizacao: " + this.getNormaAtualizacao() + "Dotação: " + this.getDotacao() + " Valor: R$" + this.getValor();
  }

  // Casts obj to this class, so any other type throws ClassCastException. The parameters come from
  // that object, not from this one, and the query is returned without running; its single result
  // is the number of stored rows with the same five references, and a non-zero count means the row
  // would duplicate one of them.
  public Query getNamedQuery( Object obj, EntityManager em ) {
   AtualizacaoOrcamentaria entity = (AtualizacaoOrcamentaria) obj;
   Query q = em.createNamedQuery("AtualizacaoOrcamentaria.naoDeveExistir");
   q.setParameter("dotacao", entity.getDotacao());
   q.setParameter("tipoAlteracaoOrcamentaria", entity.getTipoAlteracaoOrcamentaria());
   q.setParameter("tipoFonteRecurso", entity.getTipoFonteRecurso());
   q.setParameter("periodoFonteRecurso", entity.getPeriodoFonteRecurso());
   q.setParameter("normaAtualizacao", entity.getNormaAtualizacao());
   return q;
  }

  // Refills the transient key fields from the loaded associations, mirroring what the import reads
  // from a line, so the keys agree with the stored references. A null association is skipped as a
  // whole, but inside the dotação every object on each path must be present or a
  // NullPointerException is thrown.
  public void inicializaTransientes() {
    if (null != normaAtualizacao) {
      this.numeroNormaAtualizacao = normaAtualizacao.getNumero();
    }
    if (null != dotacao) {
      this.numeroUnidadeOrcamentaria = dotacao.getUnidadeOrcamentaria().getNumeroUnidadeOrcamentaria();
      this.numeroFuncao = dotacao.getCodigoFuncao().getNumero();
      this.numeroSubfuncao = dotacao.getCodigoSubfuncao().getNumero();
      this.numeroPrograma = dotacao.getPrograma().getNumeroPrograma();
      this.numeroAcao = dotacao.getAcao().getNumero();
      // Goes two levels deep, through the ação to its type, matching the acao.tipoAcao.numero
      // mapping path.
      this.tipoAcao = dotacao.getAcao().getTipoAcao().getNumero();
      this.numeroCategoriaEconomica = dotacao.getCodigoCategoriaEconomica().getNumero();
      this.numeroNaturezaDespesa = dotacao.getCodigoNaturezaDespesa().getNumero();
      this.numeroModalidadeDespesa = dotacao.getModalidadeDespesa().getNumero();
      this.numeroElementoDespesa = dotacao.getCodigoElementoDespesa().getNumero();
    }
    // The fonte's two keys are refilled together, since both are needed to pick it again.
    if (null != tipoFonteRecurso) {
        this.numeroDetalhamentoFonteRecurso = tipoFonteRecurso.getNumeroDetalhamento();
        this.numeroTipoFonteRecurso = tipoFonteRecurso.getNumero();
    }
    if (null != periodoFonteRecurso) {
        this.numeroPeriodoFonteRecurso = periodoFonteRecurso.getNumero();
    }
  }

  // Builds a label from the raw line for error messages. The offsets are 0-based and
  // end-exclusive, so substring(51,60) takes characters 52–60, the norma number; substring(62,68)
  // takes 63–68, the category, nature, modality and element codes; substring(60,62) takes 61–62,
  // the alteration type, printed last.
  public String montaIdentificadorRegistro(String row){
    try{
        return " Id: Número do NormaAtualizacao " + row.substring(51,60) + ", Classificação da Dotação " + row.substring(62,68) + ", Tipo da Atualização " + row.substring(60,62);
    }catch(Exception ex){
        return "Linha do Arquivo [" + row + "]";
    }
    
  }

    public String getNumeroDetalhamentoFonteRecurso() {
        return numeroDetalhamentoFonteRecurso;
    }

    public void setNumeroDetalhamentoFonteRecurso(String numeroDetalhamentoFonteRecurso) {
        this.numeroDetalhamentoFonteRecurso = numeroDetalhamentoFonteRecurso;
    }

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

    public PeriodoFonteRecurso getPeriodoFonteRecurso() {
        return periodoFonteRecurso;
    }

    // Assigns without firing a change event, unlike setTipoFonteRecurso and setNormaAtualizacao.
    public void setPeriodoFonteRecurso(PeriodoFonteRecurso periodoFonteRecurso) {
        this.periodoFonteRecurso = periodoFonteRecurso;
    }

}
