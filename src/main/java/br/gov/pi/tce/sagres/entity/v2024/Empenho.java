/*
 * Maps one commitment of expenditure in TCE.Empenho: reference period, commitment year and number,
 * date, amount and description, plus required lazily loaded links to the appropriation, supplier,
 * commitment type, funding source, funding-source period, expense element and UnidadeGestora. The
 * authorizer, bidding modality and sub-element links are optional. The database generates the id;
 * every persistent setter reports old and new values through the changeSupport inherited from
 * EntityTCE, and the transient tipoAcao setter reports nothing. Equality and hashing depend only
 * on the id, and toString shows the commitment number.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

/**
 * Empenho de uma dotação.
 */
@Entity
@Table(name = "Empenho", schema = "TCE")
public class Empenho extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IDENTITY generation means the id is null until the row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_Empenhos", nullable = false)
    private Integer idEmpenhos;

    /**
     * Reference year must fall between 2000 and 2024 inclusive.
     */
    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    /**
     * Reference month must be 1 to 12.
     */
    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    /**
     * Validated with the same 2000 to 2024 range but independently of the reference year, so a
     * commitment year of 2023 reported under reference year 2024 passes.
     */
    @NotNull(message = "O ano do empenho é de preenchimento obrigatório.")
    @Range(min = 2000, max = 2024, message = "O ano do empenho informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_Ano", nullable = false)
    private Short ano;

    @NotEmpty(message = "O número do empenho é de preenchimento obrigatório.")
    @Length(max = 7, message = "O campo número do empenho pode ter no máximo 7 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Empenho", nullable = false, length = 7)
    private String numeroEmpenho;

    /**
     * Required link to the appropriation, loaded lazily and enforced by validation and a NOT NULL
     * column.
     */
    @NotNull(message = "A dotação é de preenchimento obrigatório.")
    @JoinColumn(name = "id_Dotacao", referencedColumnName = "id_Dotacao", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private Dotacao dotacao;

    /**
     * TemporalType.DATE stores only the calendar day, so any time of day on the Date is lost when
     * persisted.
     */
    @NotNull(message = "A data do empenho é de preenchimento obrigatório.")
    @Temporal(TemporalType.DATE)
    @Basic(optional = false)
    @Column(name = "dt_Empenho", nullable = false)
    private Date dataEmpenho;

    /**
     * Precision 23 and scale 2 give up to 21 integer digits and two decimals.
     */
    @NotNull(message = "O valor do empenho é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_Empenho", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorEmpenho;

    @NotEmpty(message = "O histórico do empenho é de preenchimento obrigatório.")
    @Length(max = 510, message = "O campo histórico pode ter no máximo 510 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_Historico", nullable = false, length = 510)
    private String historico;

    @Length(max = 9, message = "O campo número do procedimento licitatório pode ter no máximo 9 caracteres.")
    @Column(name = "nu_ProcedimentoLicitatorio", length = 9)
    private String numeroLicitatorioProcedimento;

    /**
     * A supplier is mandatory for every commitment.
     */
    @NotNull(message = "O fornecedor é de preenchimento obrigatório.")
    @JoinColumn(name = "id_Fornecedor", referencedColumnName = "id_Fornecedor", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private Fornecedor fornecedor;

    /**
     * Optional association: the column may be null and no validation requires an authorizer.
     */
    @JoinColumn(name = "id_Ordenador", referencedColumnName = "id_Ordenador")
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    private Ordenador ordenador;

    /**
     * The commitment type is required and lazily loaded.
     */
    @NotNull(message = "O tipo do empenho é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoEmpenho", referencedColumnName = "id_TipoEmpenho", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private TipoEmpenho tipoEmpenho;

    /**
     * Optional, so commitments without a bidding modality are saved with a null foreign key.
     */
    @JoinColumn(name = "id_TipoModalidadeLicitacao", referencedColumnName = "id_TipoModalidadeLicitacao")
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    private TipoModalidadeLicitacao tipoModalidadeLicitacao;

    @NotNull(message = "O código da fonte de recurso do TCE é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoFonteRecursos", referencedColumnName = "id_TipoFonteRecursos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private TipoFonteRecurso tipoFonteRecurso;

    /**
     * The funding-source period is mandatory alongside the funding source; both must be set before
     * validation passes.
     */
    @NotNull(message = "O período da fonte de recurso é de preenchimento obrigatório.")
    @JoinColumn(name = "ID_PERIODO_FONTERECURSO", referencedColumnName = "ID_PERIODO_FONTERECURSO", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private PeriodoFonteRecurso periodoFonteRecurso;

    /**
     * Required expense element; the property change event uses the field name
     * codigoElementoDespesaEmpenho, not the type name.
     */
    @NotNull(message = "O elemento de despesa é de preenchimento obrigatório.")
    @JoinColumn(name = "id_CodElementoDespesa", referencedColumnName = "id_CodElementoDespesa", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CodigoElementoDespesa codigoElementoDespesaEmpenho;

    /**
     * Optional sub-element, stored as a nullable foreign key.
     */
    @JoinColumn(name = "id_CodSubElemento", referencedColumnName = "id_CodSubElemento")
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    private CodigoSubelemento codigoSubelemento;

    /** Número do tipo da ação escolhido na tela (CadDadosEmpenho); não é gravado. */
    @Transient
    private String tipoAcao;

    /**
     * Ties the commitment to one UnidadeGestora; null is rejected at validation and in the column.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public Empenho() {
    }

    public Integer getIdEmpenhos() {
        return idEmpenhos;
    }

    /**
     * Fires no property change, so id assignment is not broadcast.
     */
    public void setIdEmpenhos(Integer idEmpenhos) {
        this.idEmpenhos = idEmpenhos;
    }

    public Short getAnoReferencia() {
        return anoReferencia;
    }

    public void setAnoReferencia(Short newValue) {
        Short oldValue = this.anoReferencia;
        this.anoReferencia = newValue;
        changeSupport.firePropertyChange("anoReferencia", oldValue, newValue);
    }

    public Short getMesReferencia() {
        return mesReferencia;
    }

    public void setMesReferencia(Short newValue) {
        Short oldValue = this.mesReferencia;
        this.mesReferencia = newValue;
        changeSupport.firePropertyChange("mesReferencia", oldValue, newValue);
    }

    public Short getAno() {
        return ano;
    }

    public void setAno(Short newValue) {
        Short oldValue = this.ano;
        this.ano = newValue;
        changeSupport.firePropertyChange("ano", oldValue, newValue);
    }

    public String getNumeroEmpenho() {
        return numeroEmpenho;
    }

    public void setNumeroEmpenho(String newValue) {
        String oldValue = this.numeroEmpenho;
        this.numeroEmpenho = newValue;
        changeSupport.firePropertyChange("numeroEmpenho", oldValue, newValue);
    }

    public Dotacao getDotacao() {
        return dotacao;
    }

    public void setDotacao(Dotacao newValue) {
        Dotacao oldValue = this.dotacao;
        this.dotacao = newValue;
        changeSupport.firePropertyChange("dotacao", oldValue, newValue);
    }

    public Date getDataEmpenho() {
        return dataEmpenho;
    }

    public void setDataEmpenho(Date newValue) {
        Date oldValue = this.dataEmpenho;
        this.dataEmpenho = newValue;
        changeSupport.firePropertyChange("dataEmpenho", oldValue, newValue);
    }

    public BigDecimal getValorEmpenho() {
        return valorEmpenho;
    }

    public void setValorEmpenho(BigDecimal newValue) {
        BigDecimal oldValue = this.valorEmpenho;
        this.valorEmpenho = newValue;
        changeSupport.firePropertyChange("valorEmpenho", oldValue, newValue);
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String newValue) {
        String oldValue = this.historico;
        this.historico = newValue;
        changeSupport.firePropertyChange("historico", oldValue, newValue);
    }

    public String getNumeroLicitatorioProcedimento() {
        return numeroLicitatorioProcedimento;
    }

    public void setNumeroLicitatorioProcedimento(String newValue) {
        String oldValue = this.numeroLicitatorioProcedimento;
        this.numeroLicitatorioProcedimento = newValue;
        changeSupport.firePropertyChange("numeroLicitatorioProcedimento", oldValue, newValue);
    }

    public Fornecedor getFornecedor() {
        return fornecedor;
    }

    public void setFornecedor(Fornecedor newValue) {
        Fornecedor oldValue = this.fornecedor;
        this.fornecedor = newValue;
        changeSupport.firePropertyChange("fornecedor", oldValue, newValue);
    }

    public Ordenador getOrdenador() {
        return ordenador;
    }

    public void setOrdenador(Ordenador newValue) {
        Ordenador oldValue = this.ordenador;
        this.ordenador = newValue;
        changeSupport.firePropertyChange("ordenador", oldValue, newValue);
    }

    public TipoEmpenho getTipoEmpenho() {
        return tipoEmpenho;
    }

    public void setTipoEmpenho(TipoEmpenho newValue) {
        TipoEmpenho oldValue = this.tipoEmpenho;
        this.tipoEmpenho = newValue;
        changeSupport.firePropertyChange("tipoEmpenho", oldValue, newValue);
    }

    public TipoModalidadeLicitacao getTipoModalidadeLicitacao() {
        return tipoModalidadeLicitacao;
    }

    public void setTipoModalidadeLicitacao(TipoModalidadeLicitacao newValue) {
        TipoModalidadeLicitacao oldValue = this.tipoModalidadeLicitacao;
        this.tipoModalidadeLicitacao = newValue;
        changeSupport.firePropertyChange("tipoModalidadeLicitacao", oldValue, newValue);
    }

    public TipoFonteRecurso getTipoFonteRecurso() {
        return tipoFonteRecurso;
    }

    public void setTipoFonteRecurso(TipoFonteRecurso newValue) {
        TipoFonteRecurso oldValue = this.tipoFonteRecurso;
        this.tipoFonteRecurso = newValue;
        changeSupport.firePropertyChange("tipoFonteRecurso", oldValue, newValue);
    }

    public PeriodoFonteRecurso getPeriodoFonteRecurso() {
        return periodoFonteRecurso;
    }

    public void setPeriodoFonteRecurso(PeriodoFonteRecurso newValue) {
        PeriodoFonteRecurso oldValue = this.periodoFonteRecurso;
        this.periodoFonteRecurso = newValue;
        changeSupport.firePropertyChange("periodoFonteRecurso", oldValue, newValue);
    }

    public CodigoElementoDespesa getCodigoElementoDespesaEmpenho() {
        return codigoElementoDespesaEmpenho;
    }

    public void setCodigoElementoDespesaEmpenho(CodigoElementoDespesa newValue) {
        CodigoElementoDespesa oldValue = this.codigoElementoDespesaEmpenho;
        this.codigoElementoDespesaEmpenho = newValue;
        changeSupport.firePropertyChange("codigoElementoDespesaEmpenho", oldValue, newValue);
    }

    public CodigoSubelemento getCodigoSubelemento() {
        return codigoSubelemento;
    }

    public void setCodigoSubelemento(CodigoSubelemento newValue) {
        CodigoSubelemento oldValue = this.codigoSubelemento;
        this.codigoSubelemento = newValue;
        changeSupport.firePropertyChange("codigoSubelemento", oldValue, newValue);
    }

    public String getTipoAcao() {
        return tipoAcao;
    }

    /**
     * Sets the value directly and fires no property change, unlike the persistent setters.
     */
    public void setTipoAcao(String tipoAcao) {
        this.tipoAcao = tipoAcao;
    }

    public UnidadeGestora getUnidadeGestora() {
        return unidadeGestora;
    }

    public void setUnidadeGestora(UnidadeGestora newValue) {
        UnidadeGestora oldValue = this.unidadeGestora;
        this.unidadeGestora = newValue;
        changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
    }

    @Override
    public int hashCode() {
        // 0 until the database assigns the id, then the id's own hash, so the hash changes across
        // the insert.
        return (getIdEmpenhos() != null ? getIdEmpenhos().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Empenho)) {
            return false;
        }
        Empenho other = (Empenho) object;
        // With either id null, two commitments are equal only when they are the same object, even
        // with the same number and year.
        if (this.getIdEmpenhos() == null || other.getIdEmpenhos() == null) {
            return this == other;
        }
        return this.getIdEmpenhos().equals(other.getIdEmpenhos());
    }

    @Override
    public String toString() {
        // Returns the commitment number alone, which is null until setNumeroEmpenho is called.
        return numeroEmpenho;
    }
}
