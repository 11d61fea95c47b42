/*
 * JPA entity for one monthly budget-revenue entry in the TCE schema, filled from a fixed-width
 * text line by the import annotations, which give each field's start and end positions. Related
 * records (unidade gestora, fonte de recurso, período) are found indirectly: their raw codes go
 * into transient key fields, and those codes select the associated entity. inicializaTransientes
 * runs the other way and copies those codes back from loaded associations. getNamedQuery counts
 * rows that share the seven-column business key, and equals compares on that same key. Setters for
 * year, month, value, code, revenue type and gestora fire change events through the inherited
 * changeSupport.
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
 * The unique constraint spans the code, revenue type, year, month, gestora, fonte type and período
 * columns. At most one row may exist per combination, so an import that repeats a key fails at the
 * database.
 */
@Entity
@Table(name = "ReceitaOrcamentaria", schema = "TCE", uniqueConstraints = {
	@UniqueConstraint(columnNames = {"id_CodRecOrcamentaria", "id_TipoReceitaLancada",
		"dt_AnoReferencia", "dt_MesReferencia", "id_UGestoraAdm",
		"id_TipoFonteRecursos",
		"id_Periodo_FonteRecurso"})})
@NamedQueries({
	// Counts rows whose seven association and date fields equal the bound parameters, the same set
	// as the unique constraint. getNamedQuery binds all seven names used here, so renaming a
	// parameter means changing both places.
	@NamedQuery(name = "ReceitaOrcamentaria.naoDeveExistir",
		query = "select count(obj) from ReceitaOrcamentaria obj where "
		+ "obj.codigoReceitaOrcamentaria = :relRecOrcamentaria and "
		+ "obj.tipoReceitaLancada = :tipoReceita and obj.anoReferencia = :anoReferencia "
		+ "and obj.mesReferencia = :mesReferencia AND obj.unidadeGestoraAdm = :unidadeGestoraAdm "
		+ "and obj.tipoFonteRecurso = :tipoFonteRecurso and "
		+ "obj.periodoFonteRecurso = :periodoFonteRecurso")})
public class ReceitaOrcamentaria extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    // Assigned by a database identity column on insert, so it stays null on a new instance until
    // the entity is persisted and flushed.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_RecOrcamentaria", nullable = false)
    private Integer idRecOrcamentaria;

    // Accepts only 2000 through 2024 inclusive. A line for a later year fails validation.
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @NotNull(message = "O ano de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    // Accepts 1 through 12 inclusive, so a month written as 0 or 13 is rejected.
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @NotNull(message = "O mês de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    // Characters 7 to 17 of the line are read as a String and matched against the numero of
    // CodigoReceitaOrcamentaria to find the related record.
    @NotNull(message = "O código da receita orçamentária é de preenchimento obrigatório.")
    @JoinColumn(name = "id_CodRecOrcamentaria", referencedColumnName = "id_CodRecOrcamentaria", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_RO_COD_RECEITA_ORC")
    @MapeamentoDireto(inicio = 7, fim = 17, classeAlvo = CodigoReceitaOrcamentaria.class,
	    mapeamento = "numero", typeParametroMapeamento = String.class,
	    nomeCampo = "Código da receita orçamentária da portaria STN, com a qual está relacionada")
    private CodigoReceitaOrcamentaria codigoReceitaOrcamentaria;

    // The single character at position 18 is parsed as a Short and matched to
    // TipoReceitaLancada.numero.
    @NotNull(message = "Tipo receita lancada é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoReceitaLancada", referencedColumnName = "id_TipoReceitaLancada", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_Receita_Orcamentaria_TIPO_RECEITA_LANCADA")
    @MapeamentoDireto(inicio = 18, fim = 18, classeAlvo = TipoReceitaLancada.class,
	    typeParametroMapeamento = Short.class,
	    mapeamento = "numero",
	    nomeCampo = "numero")
    private TipoReceitaLancada tipoReceitaLancada;

    // Not persisted. It is read from the same position 18 as tipoReceitaLancada and, after
    // loading, is refilled from that association by inicializaTransientes.
    @Transient
    @AtributoChave(classeAlvo = TipoReceitaLancada.class, inicio = 18, fim = 18,
	    mapeamento = "numero", nomeCampo = "Código do tipo de receita lançada.")
    private Short tipoRegistro;

    // Positions 19 to 34 hold the monthly value. The column keeps 23 digits with 2 after the
    // decimal point.
    @NotNull(message = "O valor é de preenchimento obrigatório.")
    @Column(name = "vl_LancamentoOrc", precision = 23, scale = 2)
    @AtributoSimples(inicio = 19, fim = 34, nomeCampo = "Valor mensal lançado")
    @Somar
    private BigDecimal valorLancamento;

    // The indirect mapping has no positions of its own. The transient numeroUGAdm, which names
    // UnidadeGestoraAdm as classeAlvo, supplies positions 35 to 40 as the key.
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestoraAdm", referencedColumnName = "id_UGestoraAdm", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_ORM_UN_GESTORAADM")
    @MapeamentoIndireto
    private UnidadeGestoraAdm unidadeGestoraAdm;

    @Transient
    @AtributoChave(inicio = 35, fim = 40, mapeamento = "numeroUGAdm",
	    classeAlvo = UnidadeGestoraAdm.class, nomeCampo = "Número da Unidade Gestora")
    private String numeroUGAdm;

    // Resolved through the transient numeroPeriodoFonteRecurso, which is one character at position
    // 41 matched on PeriodoFonteRecurso.numero.
    @NotNull(message = "O período da fonte de recurso é de preenchimento obrigatório.")
    @JoinColumn(name = "ID_PERIODO_FONTERECURSO", referencedColumnName = "ID_PERIODO_FONTERECURSO", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_ORM_PERIODO")
    @MapeamentoIndireto
    private PeriodoFonteRecurso periodoFonteRecurso;

    @Transient
    @AtributoChave(inicio = 41, fim = 41, classeAlvo = PeriodoFonteRecurso.class,
	    mapeamento = "numero", nomeCampo = "Período Fonte recurso.")
    private Short numeroPeriodoFonteRecurso;

    // Resolved through two transient keys that both target TipoFonteRecurso: numero from positions
    // 42 to 44 and numeroDetalhamento from positions 45 to 48.
    @NotNull(message = "O código da fonte de recurso do TCE é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoFonteRecursos", referencedColumnName = "id_TipoFonteRecursos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_ORM_FONTE_RECURSO")
    @MapeamentoIndireto
    private TipoFonteRecurso tipoFonteRecurso;

    @Transient
    @AtributoChave(inicio = 42, fim = 44, classeAlvo = TipoFonteRecurso.class,
	    mapeamento = "numero", nomeCampo = "Número Tipo Fonte recurso.")
    private Short numeroTipoFonteRecurso;

    @Transient
    @AtributoChave(inicio = 45, fim = 48, classeAlvo = TipoFonteRecurso.class,
	    mapeamento = "numeroDetalhamento", nomeCampo = "Número Detalhamento Fonte recurso.")
    private String numeroDetalhamentoFonteRecurso;

    public ReceitaOrcamentaria() {
    }

    // Leaves every other field null, so the instance fails validation until the required fields
    // are set.
    public ReceitaOrcamentaria(Integer idRecOrcamentaria) {
	this.idRecOrcamentaria = idRecOrcamentaria;
    }

    // The primitive month is autoboxed to Short. The code, revenue type, value and gestora stay
    // null here.
    public ReceitaOrcamentaria(Integer idRecOrcamentaria, Short dtAnoReferencia,
	    short dtMesReferencia, TipoFonteRecurso tipoFonteRecurso, PeriodoFonteRecurso periodoFonteRecurso) {
	this.idRecOrcamentaria = idRecOrcamentaria;
	this.anoReferencia = dtAnoReferencia;
	this.mesReferencia = dtMesReferencia;
	this.tipoFonteRecurso = tipoFonteRecurso;
	this.periodoFonteRecurso = periodoFonteRecurso;
    }

    public void setIdRecOrcamentaria(Integer newValue) {
	this.idRecOrcamentaria = newValue;
    }

    // Saves the old value first so that listeners of changeSupport receive both old and new
    // values. The same pattern is used by the five setters that follow.
    public void setAnoReferencia(Short newValue) {
	Short oldValue = this.anoReferencia;
	this.anoReferencia = newValue;
	changeSupport.firePropertyChange("anoReferencia", oldValue, newValue);
    }

    public void setMesReferencia(Short newValue) {
	Short oldValue = this.mesReferencia;
	this.mesReferencia = newValue;
	changeSupport.firePropertyChange("mesReferencia", oldValue, newValue);
    }

    public void setValorLancamento(BigDecimal newValue) {
	BigDecimal oldValue = this.valorLancamento;
	this.valorLancamento = newValue;
	changeSupport.firePropertyChange("valorLancamento", oldValue, newValue);
    }

    public void setCodigoReceitaOrcamentaria(CodigoReceitaOrcamentaria newValue) {
	CodigoReceitaOrcamentaria oldValue = this.codigoReceitaOrcamentaria;
	this.codigoReceitaOrcamentaria = newValue;
	changeSupport.firePropertyChange("codigoReceitaOrcamentaria", oldValue, newValue);
    }

    public void setTipoReceitaLancada(TipoReceitaLancada newValue) {
	TipoReceitaLancada oldValue = this.tipoReceitaLancada;
	this.tipoReceitaLancada = newValue;
	changeSupport.firePropertyChange("tipoReceitaLancada", oldValue, newValue);
    }

    public void setUnidadeGestoraAdm(UnidadeGestoraAdm newValue) {
	UnidadeGestoraAdm oldValue = this.unidadeGestoraAdm;
	this.unidadeGestoraAdm = newValue;
	changeSupport.firePropertyChange("unidadeGestoraAdm", oldValue, newValue);
    }

    public Integer getIdRecOrcamentaria() {
	return idRecOrcamentaria;
    }

    public Short getAnoReferencia() {
	return anoReferencia;
    }

    public Short getMesReferencia() {
	return mesReferencia;
    }

    public BigDecimal getValorLancamento() {
	return valorLancamento;
    }

    public CodigoReceitaOrcamentaria getCodigoReceitaOrcamentaria() {
	return codigoReceitaOrcamentaria;
    }

    public TipoReceitaLancada getTipoReceitaLancada() {
	return tipoReceitaLancada;
    }

    public UnidadeGestoraAdm getUnidadeGestoraAdm() {
	return unidadeGestoraAdm;
    }

    public String getNumeroUGAdm() {
	return numeroUGAdm;
    }

    public void setNumeroUGAdm(String numeroUGAdm) {
	this.numeroUGAdm = numeroUGAdm;
    }

    public Short getTipoRegistro() {
	return tipoRegistro;
    }

    public void setTipoRegistro(Short tipoRegistro) {
	this.tipoRegistro = tipoRegistro;
    }

    // The generated id is not compared. Two instances with the same seven key fields are equal
    // even if one is unsaved. Associations are compared with their own equals, and a null field
    // matches only another null.
    @Override
    public boolean equals(Object obj) {
	if (obj == null) {
	    return false;
	}
	if (getClass() != obj.getClass()) {
	    return false;
	}
	final ReceitaOrcamentaria other = (ReceitaOrcamentaria) obj;
	if ((this.getAnoReferencia() == null) ? (other.getAnoReferencia() != null)
		: !this.getAnoReferencia().equals(other.getAnoReferencia())) {
	    return false;
	}
	if ((this.getMesReferencia() == null) ? (other.getMesReferencia() != null)
		: !this.getMesReferencia().equals(other.getMesReferencia())) {
	    return false;
	}
	if ((this.getCodigoReceitaOrcamentaria() == null) ? (other.getCodigoReceitaOrcamentaria() != null)
		: !this.getCodigoReceitaOrcamentaria().equals(other.getCodigoReceitaOrcamentaria())) {
	    return false;
	}
	if ((this.getTipoReceitaLancada() == null) ? (other.getTipoReceitaLancada() != null)
		: !this.getTipoReceitaLancada().equals(other.getTipoReceitaLancada())) {
	    return false;
	}
	if ((this.getTipoFonteRecurso() == null) ? (other.getTipoFonteRecurso() != null)
		: !this.getTipoFonteRecurso().equals(other.getTipoFonteRecurso())) {
	    return false;
	}
	if ((this.getPeriodoFonteRecurso() == null) ? (other.getPeriodoFonteRecurso() != null)
		: !this.getPeriodoFonteRecurso().equals(other.getPeriodoFonteRecurso())) {
	    return false;
	}
	if ((this.getUnidadeGestoraAdm() == null) ? (other.getUnidadeGestoraAdm() != null)
		: !this.getUnidadeGestoraAdm().equals(other.getUnidadeGestoraAdm())) {
	    return false;
	}
	return true;
    }

    // Uses only four of the seven fields that equals compares. Equal objects still get equal
    // hashes, and the three remaining fields only add collisions. With all four fields null the
    // result is 7*11^4 = 102487.
    @Override
    public int hashCode() {
	int hash = 7;
	hash = 11 * hash + (this.anoReferencia != null ? this.anoReferencia.hashCode() : 0);
	hash = 11 * hash + (this.mesReferencia != null ? this.mesReferencia.hashCode() : 0);
	hash = 11 * hash + (this.codigoReceitaOrcamentaria != null ? this.codigoReceitaOrcamentaria.hashCode() : 0);
	hash = 11 * hash + (this.tipoReceitaLancada != null ? this.tipoReceitaLancada.hashCode() : 0);
	return hash;
    }

    @Override
    public String toString() {
	// Returns an empty string rather than "null" when no code is set. Otherwise it returns the
	// code's numero.
	return this.getCodigoReceitaOrcamentaria() == null ? "" : this.getCodigoReceitaOrcamentaria().getNumero();
    }

    // The argument must be a ReceitaOrcamentaria, or the cast throws ClassCastException. The
    // caller runs the returned query; a count above zero means a row with the same key already
    // exists. A null bound to any parameter makes its "=" comparison match no row.
    public Query getNamedQuery(Object obj, EntityManager em) {
	ReceitaOrcamentaria entity = (ReceitaOrcamentaria) obj;
	Query q = em.createNamedQuery("ReceitaOrcamentaria.naoDeveExistir");
	q.setParameter("relRecOrcamentaria", entity.getCodigoReceitaOrcamentaria());
	q.setParameter("tipoReceita", entity.getTipoReceitaLancada());
	q.setParameter("anoReferencia", entity.getAnoReferencia());
	q.setParameter("mesReferencia", entity.getMesReferencia());
	q.setParameter("unidadeGestoraAdm", entity.getUnidadeGestoraAdm());
	q.setParameter("tipoFonteRecurso", entity.getTipoFonteRecurso());
	q.setParameter("periodoFonteRecurso", entity.getPeriodoFonteRecurso());
	return q;
    }

    // Each block is skipped when its association is null, and the transient field then keeps
    // whatever value it had. Reading a lazy association loads it, so the call needs an open
    // persistence context.
    public void inicializaTransientes() {
	if (unidadeGestoraAdm != null) {
	    setNumeroUGAdm(unidadeGestoraAdm.getNumeroUGAdm());
	}
	if (tipoFonteRecurso != null) {
	    numeroDetalhamentoFonteRecurso = tipoFonteRecurso.getNumeroDetalhamento();
	    numeroTipoFonteRecurso = tipoFonteRecurso.getNumero();
	}
	if (periodoFonteRecurso != null) {
	    numeroPeriodoFonteRecurso = periodoFonteRecurso.getNumero();
	}
	if (tipoReceitaLancada != null) {
	    setTipoRegistro(tipoReceitaLancada.getNumero());
	}
    }

    // substring(6, 17) takes zero-based indexes 6 to 16, which are characters 7 to 17 of the code
    // field. substring(17, 18) is character 18, the revenue type. A row shorter than 18
    // characters, or a null row, throws inside the try, and the fallback reports the whole row
    // instead.
    public String montaIdentificadorRegistro(String row) {
	try {
	    return " Id: Número da Receita Orc. da U.G " + row.substring(6, 17)
		    + ", Tipo da receita " + row.substring(17, 18);
	} catch (Exception ex) {
	    return "Linha do Arquivo [" + row + "]";
	}
    }

    public TipoFonteRecurso getTipoFonteRecurso() {
	return tipoFonteRecurso;
    }

    // Unlike the setters above, this setter and the remaining ones fire no property change event.
    public void setTipoFonteRecurso(TipoFonteRecurso tipoFonteRecurso) {
	this.tipoFonteRecurso = tipoFonteRecurso;
    }

    public PeriodoFonteRecurso getPeriodoFonteRecurso() {
	return periodoFonteRecurso;
    }

    public void setPeriodoFonteRecurso(PeriodoFonteRecurso periodoFonteRecurso) {
	this.periodoFonteRecurso = periodoFonteRecurso;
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

    public String getNumeroDetalhamentoFonteRecurso() {
	return numeroDetalhamentoFonteRecurso;
    }

    public void setNumeroDetalhamentoFonteRecurso(String numeroDetalhamentoFonteRecurso) {
	this.numeroDetalhamentoFonteRecurso = numeroDetalhamentoFonteRecurso;
    }

}
