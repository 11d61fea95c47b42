/*
 * Maps one payment-item record, read as a fixed-width text line, onto the Pagamento_Item table.
 * The AtributoSimples, AtributoChave and MapeamentoDireto annotations give each field a 1-based
 * inclusive character span (inicio to fim) of that line. Persisted fields hold the item's own
 * data. Transient fields hold the key values whose classeAlvo names the Pagamento, CadastroConta,
 * PeriodoFonteRecurso or TipoFonteRecurso they point to. inicializaTransientes fills those keys
 * back from loaded associations. The setters of most persisted fields fire change events on
 * changeSupport, and getNamedQuery builds a count query for the same pagamento and
 * sequential-number pair that the unique constraint covers.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import br.gov.pi.tce.sagres.entity.v2024.dto.TipoPagamentoDTO;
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
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

/**
 * The unique constraint allows only one item per pair of pagamento and seven-digit sequential
 * number. The named query counts rows with that same pair, so a count above zero means the pair is
 * already taken.
 */
@Entity
@Table(name = "Pagamento_Item", schema = "TCE", uniqueConstraints = {
		@UniqueConstraint(columnNames = { "id_pagamentos", "nu_SequencialPagamento" }) })
@NamedQueries(
		@NamedQuery(
				name = "ItemPagamento.naoDeveExistir",
				query = "select count(obj) from ItemPagamento obj where obj.pagamento = :pagamento and obj.numeroSequencialPagamento = :numeroSequencialPagamento"
		)
)
public class ItemPagamento extends EntityTCE implements Serializable, TipoPagamentoAuxiliar
{

	private static final long serialVersionUID = 1L;

	// With IDENTITY the database assigns the key on insert, so the key stays null on new objects
	// until they are persisted.
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Basic(optional = false)
	@Column(name = "id_PagamentoItem", nullable = false)
	private Integer idPagamentoItem;

	// Bean validation rejects any year outside 2000–2024, so a line dated 2025 fails here even
	// when every other field is valid.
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

	// This field and the next three are not stored. Together they span characters 7–34 and are the
	// values that locate the parent Pagamento: empenho year, budget unit, empenho number and
	// installment.
	@Transient
	@AtributoChave(inicio = 7, fim = 10, mapeamento = "empenho.ano", classeAlvo = Pagamento.class,
			nomeCampo = "Ano do Empenho")
	private Short ano;

	@Transient
	@AtributoChave(inicio = 11, fim = 20, mapeamento = "empenho.dotacao.unidadeOrcamentaria.numeroUnidadeOrcamentaria",
			classeAlvo = Pagamento.class, nomeCampo = "Unidade Orcamentaria do Empenho")
	private String numeroUnidadeOrcamentaria;

	@Transient
	@AtributoChave(inicio = 21, fim = 27, mapeamento = "empenho.numeroEmpenho", classeAlvo = Pagamento.class,
			nomeCampo = "Número do Empenho")
	private String numeroEmpenho;

	// Besides locating the Pagamento, this value is the only input to hashCode and is one of the
	// fields equals compares.
	@Transient
	@AtributoChave(inicio = 28, fim = 34, mapeamento = "numeroParcela", classeAlvo = Pagamento.class,
			nomeCampo = "Parcela do pagamento")
	private String numeroParcela;

	// Characters 35–50 give a 16-character value. The column keeps 2 decimal places within a
	// precision of 23.
	@NotNull(message = "O valor do pagamento é de preenchimento obrigatório.")
	@Basic(optional = false)
	@Column(name = "vl_Pagamento", nullable = false, precision = 23, scale = 2)
	@AtributoSimples(inicio = 35, fim = 50, nomeCampo = "Valor do pagamento")
	@Somar
	private BigDecimal valorPagamento;

	// This association has no character span of its own. The transient fields whose classeAlvo is
	// Pagamento carry the values that identify it.
	@NotNull(message = "O pagamento é de preenchimento obrigatório.")
	@JoinColumn(name = "id_Pagamentos", referencedColumnName = "id_Pagamentos", nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	@ForeignKey(name = "FK_ITEMPAGAMENTO_PAGAMENTO")
	@MapeamentoIndireto
	private Pagamento pagamento;

	// Identified by numeroContaDebito (characters 51–62) and tipoContaBancaria (character 109),
	// the two transient fields whose classeAlvo is CadastroConta.
	@NotNull(message = "A conta bancária pagadora é de preenchimento obrigatório.")
	@JoinColumn(name = "id_CadastroContas", referencedColumnName = "id_CadastroContas", nullable = true)
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	@ForeignKey(name = "FK_PGM_CADASTRO_CONTA")
	@MapeamentoIndireto
	private CadastroConta cadastroConta;

	// Characters 51–62 give 12 characters, mapped to numeroConta of the target CadastroConta.
	@Transient
	@AtributoChave(inicio = 51, fim = 62, classeAlvo = CadastroConta.class, mapeamento = "numeroConta",
			nomeCampo = "Numero da conta")
	private String numeroContaDebito;

	// For each bank field here the @Length max equals the width of its span, fim − inicio + 1. For
	// example, 63–68 gives 6 for the cheque number and 89–100 gives 12 for the credit account.
	@Length(max = 6, message = "O número do cheque deve ter no máximo 6 caracteres.")
	@Column(name = "nu_ChequePag", length = 6)
	@AtributoSimples(inicio = 63, fim = 68, nomeCampo = "N° do cheque emitido")
	private String numeroCheque;

	@Length(max = 11, message = "O número da conta deve ter no máximo 11 caracteres.")
	@Column(name = "nu_DebAut", length = 11)
	@AtributoSimples(inicio = 69, fim = 79, nomeCampo = "Nº do doc. De débito automático")
	private String numeroDebitoAutomatico;

	@Length(max = 3, message = "O número do banco deve ter no máximo 3 caracteres.")
	@Column(name = "nu_BancoRec", length = 3)
	@AtributoSimples(inicio = 80, fim = 82, nomeCampo = "Código do banco para crédito em conta")
	private String numeroBanco;

	@Length(max = 6, message = "O número da agência deve ter no máximo 6 caracteres.")
	@Column(name = "nu_AgenciaRec", length = 6)
	@AtributoSimples(inicio = 83, fim = 88, nomeCampo = "Código da agência para crédito em conta")
	private String numeroAgencia;

	@Length(max = 12, message = "O número da conta deve ter no máximo 12 caracteres.")
	@Column(name = "nu_ContaRec", length = 12)
	@AtributoSimples(inicio = 89, fim = 100, nomeCampo = "Nº da conta bancária para crédito")
	private String numeroConta;

	// Identified by the single character at position 101 (numeroPeriodoFonteRecurso).
	@NotNull(message = "O período da fonte de recurso é de preenchimento obrigatório.")
	@JoinColumn(name = "ID_PERIODO_FONTERECURSO", referencedColumnName = "ID_PERIODO_FONTERECURSO", nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	@ForeignKey(name = "FK_PGM_PERIODO")
	@MapeamentoIndireto
	private PeriodoFonteRecurso periodoFonteRecurso;

	@Transient
	@AtributoChave(inicio = 101, fim = 101, classeAlvo = PeriodoFonteRecurso.class, mapeamento = "numero",
			nomeCampo = "Período Fonte recurso.")
	private Short numeroPeriodoFonteRecurso;

	// Identified by two transient fields together: the number at characters 102–104 and the detail
	// code at 105–108.
	@NotNull(message = "O código da fonte de recurso do TCE é de preenchimento obrigatório.")
	@JoinColumn(name = "id_TipoFonteRecursos", referencedColumnName = "id_TipoFonteRecursos", nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	@ForeignKey(name = "FK_PGM_FONTE_RECURSO")
	@MapeamentoIndireto
	private TipoFonteRecurso tipoFonteRecurso;

	@Transient
	@AtributoChave(inicio = 102, fim = 104, classeAlvo = TipoFonteRecurso.class, mapeamento = "numero",
			nomeCampo = "Número Tipo Fonte recurso.")
	private Short numeroTipoFonteRecurso;

	@Transient
	@AtributoChave(inicio = 105, fim = 108, classeAlvo = TipoFonteRecurso.class, mapeamento = "numeroDetalhamento",
			nomeCampo = "Número Detalhamento Fonte recurso.")
	private String numeroDetalhamentoFonteRecurso;

	// Read from character 109 and matched against the number of the account's tipoContaBancaria,
	// so it takes a single digit.
	@Transient
	@AtributoChave(inicio = 109, fim = 109, classeAlvo = CadastroConta.class, mapeamento = "tipoContaBancaria.numero",
			nomeCampo = "Numero do tipo de conta bancária")
	private Short tipoContaBancaria;

	// The pattern requires exactly seven digits, which matches the 110–116 span. "0000001" passes.
	// "123" passes @Length but fails the pattern.
	@Length(max = 7, message = "O número sequencial do pagamento deve ter no máximo 7 caracteres.")
	@NotEmpty(message = "O número sequencial do pagamento é de preenchimento obrigatório.")
	@Pattern(regexp = "([0-9]{7})",
			message = "O número sequencial do pagamento deve ser composto por 7 números sem uso de sinais.")
	@Basic(optional = false)
	@Column(name = "nu_SequencialPagamento", nullable = false, length = 7)
	@AtributoSimples(inicio = 110, fim = 116, nomeCampo = "Número Sequencial do Pagamento")
	private String numeroSequencialPagamento;

	// Has no import annotation, so it must be set through setUnidadeGestora. Validation rejects
	// the entity while it is null.
	@NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
	@JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	@ForeignKey(name = "FK_PGM_UNIDADE_GESTORA")
	private UnidadeGestora unidadeGestora;

	// Characters 117–118 are read as a Short and matched against the id of TipoPagamento, so a
	// code can have at most two digits.
	@NotNull(message = "O tipo de pagamento deve ser informado.")
	@JoinColumn(name = "ID_TIPOPAGAMENTO", referencedColumnName = "ID_TIPOPAGAMENTO", nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	@ForeignKey(name = "FK_ITEMPAGAMENTO_TIPO_PAGAMENTO")
	@MapeamentoDireto(classeAlvo = TipoPagamento.class, inicio = 117, fim = 118, mapeamento = "id", typeParametroMapeamento = Short.class,
			nomeCampo = "Código do tipo de pagamento")
	private TipoPagamento tipoPagamento;

	// Characters 119–195 give 77 characters, matching the column length.
	@Length(max = 77, message = "O número do pix deve ter no máximo 77 caracteres.")
	@Column(name = "nu_pix", length = 77)
	@AtributoSimples(inicio = 119, fim = 195, nomeCampo = "N° do pix emitido")
	private String numeroPix;

	public ItemPagamento()
	{
	}

	// Sets year, month, installment and value only. Every association stays null, so the object
	// fails its NotNull checks until they are set.
	public ItemPagamento(Integer idPagamentos, Short dtAnoReferencia, Short dtMesReferencia, Date dtPagamento,
			String nuParcela, BigDecimal vlPagamento)
	{
		this.anoReferencia = dtAnoReferencia;
		this.mesReferencia = dtMesReferencia;
		this.numeroParcela = nuParcela;
		this.valorPagamento = vlPagamento;
	}

	public Short getAnoReferencia()
	{
		return this.anoReferencia;
	}

	public Short getMesReferencia()
	{
		return this.mesReferencia;
	}

	public String getNumeroAgencia()
	{
		return this.numeroAgencia;
	}

	public String getNumeroBanco()
	{
		return this.numeroBanco;
	}

	public String getNumeroCheque()
	{
		return this.numeroCheque;
	}

	public String getNumeroConta()
	{
		return this.numeroConta;
	}

	public String getNumeroDebitoAutomatico()
	{
		return this.numeroDebitoAutomatico;
	}

	public BigDecimal getValorPagamento()
	{
		return this.valorPagamento;
	}

	public CadastroConta getCadastroConta()
	{
		return this.cadastroConta;
	}

	public TipoFonteRecurso getTipoFonteRecurso()
	{
		return this.tipoFonteRecurso;
	}

	public UnidadeGestora getUnidadeGestora()
	{
		return this.unidadeGestora;
	}

	public String getNumeroSequencialPagamento()
	{
		return this.numeroSequencialPagamento;
	}

	public void setNumeroSequencialPagamento(String newValue)
	{
		// The old value is read before assigning so that listeners on changeSupport receive both
		// the previous and the new value.
		String oldValue = this.numeroSequencialPagamento;
		this.numeroSequencialPagamento = newValue;
		changeSupport.firePropertyChange("numeroSequencialPagamento", oldValue, newValue);
	}

	public void setAnoReferencia(Short newValue)
	{
		Short oldValue = this.anoReferencia;
		this.anoReferencia = newValue;
		changeSupport.firePropertyChange("anoReferencia", oldValue, newValue);
	}

	public void setMesReferencia(Short newValue)
	{
		Short oldValue = this.mesReferencia;
		this.mesReferencia = newValue;
		changeSupport.firePropertyChange("mesReferencia", oldValue, newValue);
	}

	public void setNumeroAgencia(String newValue)
	{
		String oldValue = this.numeroAgencia;
		this.numeroAgencia = newValue;
		changeSupport.firePropertyChange("numeroAgencia", oldValue, newValue);
	}

	public void setNumeroBanco(String newValue)
	{
		String oldValue = this.numeroBanco;
		this.numeroBanco = newValue;
		changeSupport.firePropertyChange("numeroBanco", oldValue, newValue);
	}

	public void setNumeroCheque(String newValue)
	{
		String oldValue = this.numeroCheque;
		this.numeroCheque = newValue;
		changeSupport.firePropertyChange("numeroCheque", oldValue, newValue);
	}

	public void setNumeroConta(String newValue)
	{
		String oldValue = this.numeroConta;
		this.numeroConta = newValue;
		changeSupport.firePropertyChange("numeroConta", oldValue, newValue);
	}

	public void setNumeroDebitoAutomatico(String newValue)
	{
		String oldValue = this.numeroDebitoAutomatico;
		this.numeroDebitoAutomatico = newValue;
		changeSupport.firePropertyChange("numeroDebitoAutomatico", oldValue, newValue);
	}

	public void setValorPagamento(BigDecimal newValue)
	{
		BigDecimal oldValue = this.valorPagamento;
		this.valorPagamento = newValue;
		changeSupport.firePropertyChange("valorPagamento", oldValue, newValue);
	}

	public void setCadastroConta(CadastroConta newValue)
	{
		CadastroConta oldValue = this.cadastroConta;
		this.cadastroConta = newValue;
		changeSupport.firePropertyChange("cadastroConta", oldValue, newValue);
	}

	public void setTipoFonteRecurso(TipoFonteRecurso newValue)
	{
		TipoFonteRecurso oldValue = this.tipoFonteRecurso;
		this.tipoFonteRecurso = newValue;
		changeSupport.firePropertyChange("tipoFonteRecurso", oldValue, newValue);
	}

	public void setUnidadeGestora(UnidadeGestora newValue)
	{
		UnidadeGestora oldValue = this.unidadeGestora;
		this.unidadeGestora = newValue;
		changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
	}

	public Short getAno()
	{
		return ano;
	}

	// The transient-field setters, like setPagamento and the fonte-recurso setters further down,
	// assign without firing a change event, unlike the setters above.
	public void setAno(Short ano)
	{
		this.ano = ano;
	}

	public String getNumeroEmpenho()
	{
		return numeroEmpenho;
	}

	public void setNumeroEmpenho(String numeroEmpenho)
	{
		this.numeroEmpenho = numeroEmpenho;
	}

	/**
	 * @return the numeroUnidadeOrcamentaria
	 */
	public String getNumeroUnidadeOrcamentaria()
	{
		return numeroUnidadeOrcamentaria;
	}

	/**
	 * @param numeroUnidadeOrcamentaria the numeroUnidadeOrcamentaria to set
	 */
	public void setNumeroUnidadeOrcamentaria(String numeroUnidadeOrcamentaria)
	{
		this.numeroUnidadeOrcamentaria = numeroUnidadeOrcamentaria;
	}

	/**
	 * @return the numeroContaDebito
	 */
	public String getNumeroContaDebito()
	{
		return numeroContaDebito;
	}

	/**
	 * @param numeroContaDebito the numeroContaDebito to set
	 */
	public void setNumeroContaDebito(String numeroContaDebito)
	{
		this.numeroContaDebito = numeroContaDebito;
	}

	/**
	 * @return the tipoContaBancaria
	 */
	public Short getTipoContaBancaria()
	{
		return tipoContaBancaria;
	}

	/**
	 * @param tipoContaBancaria the tipoContaBancaria to set
	 */
	public void setTipoContaBancaria(Short tipoContaBancaria)
	{
		this.tipoContaBancaria = tipoContaBancaria;
	}

	/**
	 * @return the tipoPagamento
	 */
	public TipoPagamento getTipoPagamento()
	{
		return tipoPagamento;
	}

	/**
	 * @param tipoPagamento the tipoPagamento to set
	 */
	public void setTipoPagamento(TipoPagamento tipoPagamento)
	{

		// The old reference is kept before overwriting so the change event can report it.
		final TipoPagamento oldTipoPagamento = this.tipoPagamento;

		this.tipoPagamento = tipoPagamento;

		changeSupport.firePropertyChange("tipoPagamento", oldTipoPagamento, tipoPagamento);
	}

	// Equality uses installment, parent Pagamento and sequential number, and ignores the database
	// id. numeroParcela is transient, so for entities loaded from the database it is null until
	// inicializaTransientes runs. Until then, such entities compare on the other two fields alone.
	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		// Requires the exact same runtime class, so an instance of a subclass is never equal to a
		// plain ItemPagamento.
		if (getClass() != obj.getClass())
		{
			return false;
		}
		ItemPagamento other = (ItemPagamento) obj;
		if (this.numeroParcela == null ? other.numeroParcela != null : !this.numeroParcela.equals(other.numeroParcela))
		{
			return false;
		}
		if (this.pagamento == null ? other.pagamento != null : !this.pagamento.equals(other.pagamento))
		{
			return false;
		}
		if (this.numeroSequencialPagamento == null ? other.numeroSequencialPagamento != null
				: !this.numeroSequencialPagamento.equals(other.numeroSequencialPagamento))
		{
			return false;
		}
		return true;
	}

	// Hashes only numeroParcela, which equal objects always share, so it stays consistent with
	// equals. A null installment gives 23 * 5 + 0 = 115.
	@Override
	public int hashCode()
	{
		int hash = 5;
		hash = 23 * hash + (this.numeroParcela != null ? this.numeroParcela.hashCode() : 0);
		return hash;
	}

	// Reads installment and empenho number through the associated Pagamento, not from this
	// entity's transient fields. Missing links print as "null", for example "Empenho null,
	// Parcela: null e Sequencial: 0000001".
	@Override
	public String toString()
	{
		String numeroParcela = null;
		String numeroEmpenho = null;
		if (getPagamento() != null)
		{
			numeroParcela = getPagamento().getNumeroParcela();
		}

		if (getPagamento() != null && getPagamento().getEmpenho() != null)
		{
			numeroEmpenho = getPagamento().getEmpenho().getNumeroEmpenho();
		}

		return "Empenho " + numeroEmpenho + ", Parcela: " + numeroParcela + " e Sequencial: "
				+ getNumeroSequencialPagamento();
	}

	// Casts obj without a check, so any other type throws ClassCastException. The returned query
	// is bound but not run: its single result is the count of items already holding this pagamento
	// and sequential number.
	public Query getNamedQuery(Object obj, EntityManager em)
	{
		ItemPagamento entity = (ItemPagamento) obj;
		Query q = em.createNamedQuery("ItemPagamento.naoDeveExistir");

		q.setParameter("pagamento", entity.getPagamento());
		q.setParameter("numeroSequencialPagamento", entity.getNumeroSequencialPagamento());

		return q;
	}

	// Copies key values back from the loaded associations into the transient fields, so they hold
	// what an import line would have carried. Each group is set only when its association is
	// non-null; otherwise the fields keep their earlier values.
	public void inicializaTransientes()
	{
		if (cadastroConta != null)
		{
			numeroContaDebito = cadastroConta.getNumeroConta();
			tipoContaBancaria = cadastroConta.getTipoContaBancaria().getNumero();
		}
		if (pagamento != null)
		{
			// Year and installment are copied whenever a Pagamento exists, independent of the
			// empenho chain checked below.
			ano = pagamento.getAno();
			numeroParcela = pagamento.getNumeroParcela();
			// The budget unit and the empenho number are copied only when the whole chain down to
			// numeroUnidadeOrcamentaria is non-null. If any link is missing, both keep their
			// previous values.
			if (pagamento.getEmpenho() != null && pagamento.getEmpenho().getDotacao() != null
					&& pagamento.getEmpenho().getDotacao().getUnidadeOrcamentaria() != null && pagamento.getEmpenho()
							.getDotacao().getUnidadeOrcamentaria().getNumeroUnidadeOrcamentaria() != null)
			{
				numeroUnidadeOrcamentaria = pagamento.getEmpenho().getDotacao().getUnidadeOrcamentaria()
						.getNumeroUnidadeOrcamentaria();
				numeroEmpenho = pagamento.getEmpenho().getNumeroEmpenho();
			}
		}
		// Fills both the number and the detail code from the same TipoFonteRecurso, mirroring the
		// two spans 102–104 and 105–108.
		if (tipoFonteRecurso != null)
		{
			numeroDetalhamentoFonteRecurso = tipoFonteRecurso.getNumeroDetalhamento();
			numeroTipoFonteRecurso = tipoFonteRecurso.getNumero();
		}

		if (periodoFonteRecurso != null)
		{
			numeroPeriodoFonteRecurso = periodoFonteRecurso.getNumero();
		}

	}

	// Builds a label from the raw line for messages. substring(20, 27) is characters 21–27
	// (empenho number) and substring(27, 34) is characters 28–34 (installment). A line shorter
	// than 34 characters, or a null line, throws inside the try and is answered with the whole
	// line, for example "Linha do Arquivo [null]".
	public String montaIdentificadorRegistro(String row)
	{
		try
		{
			return " Id: Número Empenho " + row.substring(20, 27) + ", Número da parcela "
					+ row.substring(27, 34);
		} catch (Exception ex)
		{
			return "Linha do Arquivo [" + row + "]";
		}
	}

	/**
	 * @return the numeroParcela
	 */
	public String getNumeroParcela()
	{
		return numeroParcela;
	}

	/**
	 * @param numeroParcela the numeroParcela to set
	 */
	public void setNumeroParcela(String numeroParcela)
	{
		this.numeroParcela = numeroParcela;
	}

	/**
	 * @return the idPagamentoItem
	 */
	public Integer getIdPagamentoItem()
	{
		return idPagamentoItem;
	}

	/**
	 * @param idPagamentoItem the idPagamentoItem to set
	 */
	public void setIdPagamentoItem(Integer idPagamentoItem)
	{
		this.idPagamentoItem = idPagamentoItem;
	}

	/**
	 * @return the pagamento
	 */
	public Pagamento getPagamento()
	{
		return pagamento;
	}

	/**
	 * @param pagamento the pagamento to set
	 */
	public void setPagamento(Pagamento pagamento)
	{
		this.pagamento = pagamento;
	}

	public String getNumeroPix()
	{
		return numeroPix;
	}

	public void setNumeroPix(String numeroPix)
	{
		this.numeroPix = numeroPix;
	}

	// Bundles the payment type and all the bank, cheque, debit and pix fields into one DTO, using
	// toString() as the item's description. getTipoPagamentoDto is declared by
	// TipoPagamentoAuxiliar.
	@Override
	public TipoPagamentoDTO getTipoPagamentoDto()
	{
		return new TipoPagamentoDTO(tipoPagamento, numeroBanco, numeroAgencia, numeroConta, numeroDebitoAutomatico,
				numeroCheque, toString(), numeroPix);
	}

	/**
	 * @return the periodoFonteRecurso
	 */
	public PeriodoFonteRecurso getPeriodoFonteRecurso()
	{
		return periodoFonteRecurso;
	}

	/**
	 * @param periodoFonteRecurso the periodoFonteRecurso to set
	 */
	public void setPeriodoFonteRecurso(PeriodoFonteRecurso periodoFonteRecurso)
	{
		this.periodoFonteRecurso = periodoFonteRecurso;
	}

	/**
	 * @return the numeroPeriodoFonteRecurso
	 */
	public Short getNumeroPeriodoFonteRecurso()
	{
		return numeroPeriodoFonteRecurso;
	}

	/**
	 * @param numeroPeriodoFonteRecurso the numeroPeriodoFonteRecurso to set
	 */
	public void setNumeroPeriodoFonteRecurso(Short numeroPeriodoFonteRecurso)
	{
		this.numeroPeriodoFonteRecurso = numeroPeriodoFonteRecurso;
	}

	/**
	 * @return the numeroTipoFonteRecurso
	 */
	public Short getNumeroTipoFonteRecurso()
	{
		return numeroTipoFonteRecurso;
	}

	/**
	 * @param numeroTipoFonteRecurso the numeroTipoFonteRecurso to set
	 */
	public void setNumeroTipoFonteRecurso(Short numeroTipoFonteRecurso)
	{
		this.numeroTipoFonteRecurso = numeroTipoFonteRecurso;
	}

	/**
	 * @return the numeroDetalhamentoFonteRecurso
	 */
	public String getNumeroDetalhamentoFonteRecurso()
	{
		return numeroDetalhamentoFonteRecurso;
	}

	/**
	 * @param numeroDetalhamentoFonteRecurso the numeroDetalhamentoFonteRecurso to set
	 */
	public void setNumeroDetalhamentoFonteRecurso(String numeroDetalhamentoFonteRecurso)
	{
		this.numeroDetalhamentoFonteRecurso = numeroDetalhamentoFonteRecurso;
	}
}
