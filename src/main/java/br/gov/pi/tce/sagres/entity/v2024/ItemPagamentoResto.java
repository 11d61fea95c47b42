/*
 * JPA entity that stores one item of a PagamentoResto in TCE.PagamentoResto_Item, holding the paid
 * value, debit and credit bank data, cheque, automatic-debit and pix numbers, and links to the
 * account, fund source, fund-source period and payment type. Import annotations give each field a
 * start and end position (inicio, fim) in an input line. The @Transient key fields hold codes read
 * from those positions, which point at the associated entities; inicializaTransientes fills them
 * back in from associations that are already loaded. getNamedQuery builds a count over the pair
 * (pagamentoResto, numeroSequencialPagamento), the same pair the table's unique constraint covers.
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
 * Registro destinado ao detalhamento de cada pagamento efetuado. O pagamento pode ser composto por vários itens.
 */
@Entity
@Table(name = "PagamentoResto_Item", schema = "TCE", uniqueConstraints = { @UniqueConstraint(columnNames = { "id_PagamentosRestos", "nu_SequencialPagamento" }) })
@NamedQueries({ @NamedQuery(name = "ItemPagamentoResto.naoDeveExistir", query = "select count(obj) from ItemPagamentoResto obj "
        + "where obj.pagamentoResto = :pagamentoResto and obj.numeroSequencialPagamento = :numeroSequencialPagamento") })
public class ItemPagamentoResto extends EntityTCE implements Serializable, TipoPagamentoAuxiliar
{
    private static final long serialVersionUID = 1L;

    // The database identity column assigns the value, so it stays null until the entity has been
    // persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_PagamentosRestoItem", nullable = false)
    private Integer idPagamentosRestoItem;

    // Bean Validation rejects years outside 2000 to 2024 and rejects null; the database column is
    // also NOT NULL.
    @Range(min = 2000, max = 2024, message = "O ano de refer\u00eancia informado \u00e9 inv\u00e1lido.")
    @NotNull(message = "O ano de refer\u00eancia deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    @Range(min = 1, max = 12, message = "O m\u00eas informado \u00e9 inv\u00e1lido.")
    @NotNull(message = "O m\u00eas de refer\u00eancia deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    // Not persisted. Together with unidadeOrcamentaria, numeroEmpenho and numeroParcela, this
    // forms the key that targets PagamentoResto. Positions are inclusive at both ends: 7 to 10
    // gives four characters, and the next field starts at 11.
    @Transient
    @AtributoChave(inicio = 7, fim = 10, mapeamento = "restoInscrito.ano", classeAlvo = PagamentoResto.class, nomeCampo = "Ano do Empenho")
    private Short ano;
    
    @Transient
    @AtributoChave(inicio = 11, fim = 20, mapeamento = "restoInscrito.unidadeOrcamentaria", classeAlvo = PagamentoResto.class, nomeCampo = "Unidade Orcamentaria do Empenho")
    private String unidadeOrcamentaria;

    @Transient
    @AtributoChave(inicio = 21, fim = 30, mapeamento = "restoInscrito.numeroEmpenho", classeAlvo = PagamentoResto.class, nomeCampo = "N\u00famero do Empenho")
    private String numeroEmpenho;
    
    // Maps onto PagamentoResto.numeroParcela itself rather than through restoInscrito, unlike the
    // three key fields above.
    @Transient
    @AtributoChave(inicio = 31, fim = 37, mapeamento = "numeroParcela", classeAlvo = PagamentoResto.class, nomeCampo = "N\u00famero da Parcela")
    private String numeroParcela;
    
    // Positions 38 to 53 give a 16-character value. The column allows precision 23 with scale 2,
    // so at most 21 digits before the decimal point.
    @NotNull(message = "O valor do pagamento \u00e9 de preenchimento obrigat\u00f3rio.")
    @Basic(optional = false)
    @Column(name = "vl_Pagamento", nullable = false, precision = 23, scale = 2)
    @AtributoSimples(inicio = 38, fim = 53, nomeCampo = "Valor do pagamento")
    @Somar
    private BigDecimal valorPagamento;

    // Transient code at positions 54 to 65 (twelve characters). With numeroTipoContaBancaria it
    // targets CadastroConta, whose persisted link is cadastroConta.
    @Transient
    @AtributoChave(inicio = 54, fim = 65, mapeamento = "numeroConta", classeAlvo = CadastroConta.class, nomeCampo = "N\u00ba da conta para d\u00e9bito")
    private String numeroContaDebito;
    
    // Each Length limit equals the width of the field's position range, so a full-width value
    // passes: cheque 66 to 71 is 6, automatic debit 72 to 82 is 11, bank 83 to 85 is 3, agency 86
    // to 91 is 6, and credit account 92 to 103 is 12.
    @Length(max = 6, message = "O n\u00famero do cheque deve ter no m\u00e1ximo 6 caracteres.")
    @Column(name = "nu_Chequepag", length = 6)
    @AtributoSimples(inicio = 66, fim = 71, nomeCampo = "N\u00ba do cheque emitido")
    private String numeroCheque;

    @Length(max = 11, message = "O n\u00famero do d\u00e9bito autom\u00e1tico deve ter no m\u00e1ximo 11 caracteres.")
    @Column(name = "nu_DebAut", length = 11)
    @AtributoSimples(inicio = 72, fim = 82, nomeCampo = "N\u00ba do doc. De d\u00e9bito autom\u00e1tico")
    private String numeroDebitoAutomatico;

    @Length(max = 3, message = "O n\u00famero do banco deve ter no m\u00e1ximo 3 caracteres.")
    @Column(name = "nu_BancoRec", length = 3)
    @AtributoSimples(inicio = 83, fim = 85, nomeCampo = "C\u00f3digo do banco para cr\u00e9dito em conta")
    private String numeroBanco;

    @Length(max = 6, message = "O n\u00famero da ag\u00eancia deve ter no m\u00e1ximo 6 caracteres.")
    @Column(name = "nu_AgenciaRec", length = 6)
    @AtributoSimples(inicio = 86, fim = 91, nomeCampo = "C\u00f3digo da agencia para cr\u00e9dito em conta")
    private String numeroAgencia;

    @Length(max = 12, message = "O n\u00famero da conta de recebimento deve ter no m\u00e1ximo 12 caracteres.")
    @Column(name = "nu_ContaRec", length = 12)
    @AtributoSimples(inicio = 92, fim = 103, nomeCampo = "N\u00ba da conta para cr\u00e9dito")
    private String numeroContaRecebimento;

    // The association is stored, but the input line carries no column for it directly; its
    // single-character code at position 104 is kept in numeroPeriodoFonteRecurso.
    @NotNull(message = "O per\u00edodo da fonte de recurso \u00e9 de preenchimento obrigat\u00f3rio.")
    @JoinColumn(name = "ID_PERIODO_FONTERECURSO", referencedColumnName = "ID_PERIODO_FONTERECURSO", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_IPR_PERIODO")
    @MapeamentoIndireto
    private PeriodoFonteRecurso periodoFonteRecurso;

    @Transient
    @AtributoChave(inicio = 104, fim = 104, classeAlvo = PeriodoFonteRecurso.class, mapeamento = "numero", nomeCampo = "Per\u00edodo Fonte recurso.")
    private Short numeroPeriodoFonteRecurso;

    // Identified by two transient codes: numero at positions 105 to 107 and numeroDetalhamento at
    // 108 to 111.
    @NotNull(message = "O c\u00f3digo da fonte de recurso do TCE \u00e9 de preenchimento obrigat\u00f3rio.")
    @JoinColumn(name = "id_TipoFonteRecursos", referencedColumnName = "id_TipoFonteRecursos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_IPR_FONTE_RECURSO")
    @MapeamentoIndireto
    private TipoFonteRecurso tipoFonteRecurso;

    @Transient
    @AtributoChave(inicio = 105, fim = 107, classeAlvo = TipoFonteRecurso.class, mapeamento = "numero", nomeCampo = "N\u00famero Tipo Fonte recurso.")
    private Short numeroTipoFonteRecurso;

    @Transient
    @AtributoChave(inicio = 108, fim = 111, classeAlvo = TipoFonteRecurso.class, mapeamento = "numeroDetalhamento", nomeCampo = "N\u00famero Detalhamento Fonte recurso.")
    private String numeroDetalhamentoFonteRecurso;

    // A single character at position 112, read as Short. It matches against
    // tipoContaBancaria.numero of CadastroConta.
    @Transient
    @AtributoChave(inicio = 112, fim = 112, mapeamento = "tipoContaBancaria.numero", classeAlvo = CadastroConta.class, nomeCampo = "Tipo da Conta Banc\u00e1ria")
    private Short numeroTipoContaBancaria;

    // Part of the table's unique constraint together with numeroSequencialPagamento, so one
    // payment cannot hold two items with the same sequential number.
    @NotNull(message = "O pagamento \u00e9 de preenchimento obrigat\u00f3rio.")
    @JoinColumn(name = "id_PagamentosRestos", referencedColumnName = "id_PagamentosRestos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_PRO_PAGAMENTO_RESTO")
    @MapeamentoIndireto
    private PagamentoResto pagamentoResto;

    @NotNull(message = "A conta \u00e9 de preenchimento obrigat\u00f3rio.")
    @JoinColumn(name = "id_CadastroContas", referencedColumnName = "id_CadastroContas", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_PRO_CADASTRO_CONTA")
    @MapeamentoIndireto
    private CadastroConta cadastroConta;

    // The pattern requires exactly seven digits. "0000012" passes, while "12" satisfies Length but
    // fails the pattern, and "" fails NotEmpty. Positions 113 to 119 are also seven characters.
    @NotEmpty(message = "O sequencial do pagamento \u00e9 de preenchimento obrigat\u00f3rio.")
    @Length(max = 7, message = "O sequencial do pagamento deve ter no m\u00e1ximo 7 caracteres.")
    @Pattern(regexp = "([0-9]{7})", message = "O n\u00famero sequencial do pagamento deve ser composto por 7 n\u00fameros sem uso de sinais.")
    @Basic(optional = false)
    @Column(name = "nu_SequencialPagamento", nullable = false, length = 7)
    @AtributoSimples(inicio = 113, fim = 119, nomeCampo = "N\u00famero sequencial do pagamento")
    private String numeroSequencialPagamento;
    
	// Unlike the indirect links, the code at positions 120 to 121 is read as a Short and matched
	// against TipoPagamento.id, so it is not kept in a separate transient field.
	@NotNull(message = "O tipo de pagamento deve ser informado.")
	@JoinColumn(name = "ID_TIPOPAGAMENTO", referencedColumnName = "ID_TIPOPAGAMENTO", nullable = false)
	@ManyToOne(optional = false, fetch = FetchType.LAZY)
	@ForeignKey(name = "PAGAMENTORESTO_ITEM_FK")
	@MapeamentoDireto(classeAlvo = TipoPagamento.class, inicio = 120, fim = 121, nomeCampo = "C\u00f3digo do tipo de pagamento", mapeamento = "id", typeParametroMapeamento = Short.class)
	private TipoPagamento tipoPagamento;
	
	// Positions 122 to 198 span 77 characters, the same as the Length limit and the column length.
	@Length(max = 77, message = "O n\u00famero do pix deve ter no m\u00e1ximo 77 caracteres.")
	@Column(name = "nu_pix", length = 77)
	@AtributoSimples(inicio = 122, fim = 198, nomeCampo = "N\u00b0 do pix emitido")
	private String numeroPix;

    public Short getAnoReferencia()
    {
        return anoReferencia;
    }

    public void setAnoReferencia(Short anoReferencia)
    {
        this.anoReferencia = anoReferencia;
    }

    public CadastroConta getCadastroConta()
    {
        return cadastroConta;
    }

    public void setCadastroConta(CadastroConta cadastroConta)
    {
        this.cadastroConta = cadastroConta;
    }

    public Integer getIdPagamentosRestoItem()
    {
        return idPagamentosRestoItem;
    }

    public void setIdPagamentosRestoItem(Integer idPagamentosRestoItem)
    {
        this.idPagamentosRestoItem = idPagamentosRestoItem;
    }

    public Short getMesReferencia()
    {
        return mesReferencia;
    }

    public void setMesReferencia(Short mesReferencia)
    {
        this.mesReferencia = mesReferencia;
    }

    public String getNumeroAgencia()
    {
        return numeroAgencia;
    }

    public void setNumeroAgencia(String numeroAgencia)
    {
        this.numeroAgencia = numeroAgencia;
    }

    public String getNumeroBanco()
    {
        return numeroBanco;
    }

    public void setNumeroBanco(String numeroBanco)
    {
        this.numeroBanco = numeroBanco;
    }

    public String getNumeroCheque()
    {
        return numeroCheque;
    }

    public void setNumeroCheque(String numeroCheque)
    {
        this.numeroCheque = numeroCheque;
    }

    public String getNumeroContaRecebimento()
    {
        return numeroContaRecebimento;
    }

    public void setNumeroContaRecebimento(String numeroContaRecebimento)
    {
        this.numeroContaRecebimento = numeroContaRecebimento;
    }

    public String getNumeroDebitoAutomatico()
    {
        return numeroDebitoAutomatico;
    }

    public void setNumeroDebitoAutomatico(String numeroDebitoAutomatico)
    {
        this.numeroDebitoAutomatico = numeroDebitoAutomatico;
    }

    public String getNumeroSequencialPagamento()
    {
        return numeroSequencialPagamento;
    }

    public void setNumeroSequencialPagamento(String numeroSequencialPagamento)
    {
        this.numeroSequencialPagamento = numeroSequencialPagamento;
    }

    public PagamentoResto getPagamentoResto()
    {
        return pagamentoResto;
    }

    public void setPagamentoResto(PagamentoResto pagamentoResto)
    {
        this.pagamentoResto = pagamentoResto;
    }

    public TipoFonteRecurso getTipoFonteRecurso()
    {
        return tipoFonteRecurso;
    }

    public void setTipoFonteRecurso(TipoFonteRecurso tipoFonteRecurso)
    {
        this.tipoFonteRecurso = tipoFonteRecurso;
    }

    public BigDecimal getValorPagamento()
    {
        return valorPagamento;
    }

    public void setValorPagamento(BigDecimal valorPagamento)
    {
        this.valorPagamento = valorPagamento;
    }

    // Transient value: null until it is set during import or by inicializaTransientes.
    public Short getAno()
    {
        return ano;
    }

    public void setAno(Short ano)
    {
        this.ano = ano;
    }

    public String getNumeroContaDebito()
    {
        return numeroContaDebito;
    }

    public void setNumeroContaDebito(String numeroContaDebito)
    {
        this.numeroContaDebito = numeroContaDebito;
    }

    public String getNumeroEmpenho()
    {
        return numeroEmpenho;
    }

    public void setNumeroEmpenho(String numeroEmpenho)
    {
        this.numeroEmpenho = numeroEmpenho;
    }

    public String getNumeroParcela()
    {
        return numeroParcela;
    }

    public void setNumeroParcela(String numeroParcela)
    {
        this.numeroParcela = numeroParcela;
    }

    public Short getNumeroTipoContaBancaria()
    {
        return numeroTipoContaBancaria;
    }

    public void setNumeroTipoContaBancaria(Short numeroTipoContaBancaria)
    {
        this.numeroTipoContaBancaria = numeroTipoContaBancaria;
    }

    public String getUnidadeOrcamentaria()
    {
        return unidadeOrcamentaria;
    }

    public void setUnidadeOrcamentaria(String unidadeOrcamentaria)
    {
        this.unidadeOrcamentaria = unidadeOrcamentaria;
    }
    
    public TipoPagamento getTipoPagamento() {
		return tipoPagamento;
	}

	public String getNumeroPix() {
		return numeroPix;
	}

	public void setNumeroPix(String numeroPix) {
		this.numeroPix = numeroPix;
	}

	// This is the only setter here that notifies listeners. It uses changeSupport from the
	// superclass and passes both the previous and the new payment type.
	public void setTipoPagamento(TipoPagamento tipoPagamento) {
		TipoPagamento oldTipoPagamento = this.tipoPagamento;
		this.tipoPagamento = tipoPagamento;
		changeSupport.firePropertyChange("tipoPagamento", oldTipoPagamento, tipoPagamento);
	}

	// Rebuilds the transient key codes from the associated entities, so a loaded item exposes the
	// same codes an imported line would carry. Because these associations are lazy, the getters
	// called here may load them, so call this while the persistence context is open.
	public void inicializaTransientes()
    {
        // Each block is guarded by its own null check. A missing association leaves its transient
        // fields at whatever they held before, not reset to null.
        if (cadastroConta != null)
        {
            numeroContaDebito = cadastroConta.getNumeroConta();
            numeroTipoContaBancaria = cadastroConta.getTipoContaBancaria().getNumero();
        }
        if (tipoFonteRecurso != null)
        {
            numeroDetalhamentoFonteRecurso = tipoFonteRecurso.getNumeroDetalhamento();
            numeroTipoFonteRecurso = tipoFonteRecurso.getNumero();
        }

        if ( periodoFonteRecurso != null )
        {
            this.numeroPeriodoFonteRecurso = periodoFonteRecurso.getNumero();
        }

        // ano and numeroParcela come straight from the payment. The unit and commitment number
        // need restoInscrito, so they are skipped separately when it is null.
        if (pagamentoResto != null)
        {
            ano = pagamentoResto.getAno();
            numeroParcela = pagamentoResto.getNumeroParcela();
            if (pagamentoResto.getRestoInscrito() != null)
            {
                unidadeOrcamentaria = pagamentoResto.getRestoInscrito().getUnidadeOrcamentaria();
                numeroEmpenho = pagamentoResto.getRestoInscrito().getNumeroEmpenho();
            }
        }

    }

    // Builds the label from the parent payment, not from the transient fields, so it works without
    // inicializaTransientes. Missing parts print as "null", for example "Empenho null, Parcela: 1
    // e Sequencial: 0000005".
    @Override
    public String toString()
    {
        String numeroParcela = null;
        String numeroEmpenho = null;
        if (getPagamentoResto() != null)
        {
            numeroParcela = getPagamentoResto().getNumeroParcela();
        }
        // Checks the payment again because it may be null even though restoInscrito is only
        // reached through it.
        if (getPagamentoResto() != null && getPagamentoResto().getRestoInscrito() != null)
        {
            numeroEmpenho = getPagamentoResto().getRestoInscrito().getNumeroEmpenho();
        }
        return "Empenho " + numeroEmpenho + ", Parcela: " + numeroParcela + " e Sequencial: " + getNumeroSequencialPagamento();
    }

    // Casts obj to ItemPagamentoResto, so another type causes a ClassCastException. Binds the
    // entity's payment and sequential number and returns the count query without running it, which
    // leaves execution and reading the count to the caller.
    public Query getNamedQuery(Object obj, EntityManager em)
    {
        ItemPagamentoResto entity = (ItemPagamentoResto) obj;
        Query q = em.createNamedQuery("ItemPagamentoResto.naoDeveExistir");
        q.setParameter("pagamentoResto", entity.getPagamentoResto());
        q.setParameter("numeroSequencialPagamento", entity.getNumeroSequencialPagamento());
        return q;
    }

	// Collects the payment type, the credit, cheque, automatic-debit and pix numbers, and the
	// toString label into a new TipoPagamentoDTO on each call. Any of these can be null.
	@Override
	public TipoPagamentoDTO getTipoPagamentoDto() {
		return new TipoPagamentoDTO(tipoPagamento, numeroBanco, numeroAgencia, numeroContaRecebimento, 
				numeroDebitoAutomatico, numeroCheque, toString(), numeroPix);
	}

    public PeriodoFonteRecurso getPeriodoFonteRecurso()
    {
        return periodoFonteRecurso;
    }

    public void setPeriodoFonteRecurso(PeriodoFonteRecurso periodoFonteRecurso)
    {
        this.periodoFonteRecurso = periodoFonteRecurso;
    }

    // Holds the single-character period code, which inicializaTransientes copies from
    // periodoFonteRecurso.numero when the association is set.
    public Short getNumeroPeriodoFonteRecurso()
    {
        return numeroPeriodoFonteRecurso;
    }

    public void setNumeroPeriodoFonteRecurso(Short numeroPeriodoFonteRecurso)
    {
        this.numeroPeriodoFonteRecurso = numeroPeriodoFonteRecurso;
    }

    public Short getNumeroTipoFonteRecurso()
    {
        return numeroTipoFonteRecurso;
    }

    public void setNumeroTipoFonteRecurso(Short numeroTipoFonteRecurso)
    {
        this.numeroTipoFonteRecurso = numeroTipoFonteRecurso;
    }

    // String code from positions 108 to 111. Paired with numeroTipoFonteRecurso, it identifies the
    // TipoFonteRecurso row.
    public String getNumeroDetalhamentoFonteRecurso()
    {
        return numeroDetalhamentoFonteRecurso;
    }

    public void setNumeroDetalhamentoFonteRecurso(String numeroDetalhamentoFonteRecurso)
    {
        this.numeroDetalhamentoFonteRecurso = numeroDetalhamentoFonteRecurso;
    }

}
