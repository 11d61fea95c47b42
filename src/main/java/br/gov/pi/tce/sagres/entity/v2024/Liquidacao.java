/*
 * JPA entity for one liquidation record, stored in table TCE.Liquidacao and tied to a required
 * Empenho, UnidadeGestora, PeriodoFonteRecurso and TipoFonteRecurso, plus an optional
 * TipoDocumentoFiscal. The importer annotations give each field a character range (inicio to fim)
 * in a fixed-width text line. Transient fields hold the key values that name a related entity,
 * through a target class and a property path. inicializaTransientes fills those keys back from
 * loaded associations, and getNamedQuery builds the duplicate check that matches the unique
 * constraint.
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

/**
 * The unique constraint covers empenho, liquidation number and date. It uses the same three values
 * that the naoDeveExistir query filters on, so a count above zero from that query means this row
 * would break the constraint.
 */
@Entity
@Table(name="Liquidacao", schema = "TCE", uniqueConstraints = @UniqueConstraint(columnNames = {"id_Empenhos", "nu_Liquidacao", "dt_Liquida"}))
@NamedQueries({
    // Counts rows with the same empenho, number and date. Under SQL rules, a null parameter
    // compared with "=" matches nothing, so a null key gives a count of zero.
    @NamedQuery(name="Liquidacao.naoDeveExistir", query="select count(obj) from Liquidacao obj "
            + "where obj.empenho = :empenho and "
            + "obj.numeroLiquidacao = :numeroLiquidacao and "
            + "obj.dataLiquidacao = :dataLiquidacao ")
})
public class Liquidacao extends EntityTCE implements Serializable {
    private static final long serialVersionUID = 1L;
    
    // The database assigns the id on insert (IDENTITY), so it stays null until the entity is
    // persisted.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name="id_Liquidacao", nullable = false)
    private Integer idLiquidacao;
    // The range is inclusive: 2000 and 2024 pass, while 1999 or 2025 fail validation with the
    // message shown.
    @Range(min = 2000, max = 2024, message="O ano de referência informado é inválido.")
    @NotNull(message = "O ano de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name="dt_AnoReferencia", nullable = false)
    private Short anoReferencia;
    @Range(min = 1, max = 12, message="O mês informado é inválido.")
    @NotNull(message = "O mês de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name="dt_MesReferencia", nullable = false)
    private Short mesReferencia;
    // Transient, so never persisted. The range 7 to 10 spans four characters, enough for a year,
    // and names property "ano" of Empenho.
    @Transient
    @AtributoChave(inicio = 7, fim = 10, mapeamento = "ano", classeAlvo = Empenho.class, nomeCampo = "Ano do Empenho")
    private Short ano;
    // The mapping is a dotted path that reaches the budget unit number through Empenho's dotacao.
    // Positions 11 to 20 span ten characters.
    @Transient
    @AtributoChave(inicio = 11, fim = 20, mapeamento = "dotacao.unidadeOrcamentaria.numeroUnidadeOrcamentaria", classeAlvo = Empenho.class, nomeCampo = "Unidade Orcamentaria do Empenho")
    private String numeroUnidadeOrcamentaria;    
    // This association has no character range of its own. It is marked indirect, and the three key
    // fields with classeAlvo Empenho (ano, numeroUnidadeOrcamentaria, numeroEmpenho) carry the
    // values that identify it.
    @NotNull(message = "O empenho é de preenchimento obrigatório.")
    @JoinColumn(name = "id_Empenhos", referencedColumnName = "id_Empenhos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_LQI_EMPENHO")
    @MapeamentoIndireto
    private Empenho empenho;
    // Positions 21 to 27 match row.substring(20, 27) in montaIdentificadorRegistro, which shows
    // the ranges are 1-based and inclusive.
    @Transient
    @AtributoChave(inicio = 21, fim = 27, mapeamento = "numeroEmpenho", classeAlvo = Empenho.class, nomeCampo = "Número do Empenho")
    private String numeroEmpenho;
    // Positions 28 to 34 match row.substring(27, 34) in montaIdentificadorRegistro. This number is
    // part of the unique key and of equals.
    @NotNull(message = "O número da liquidação é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name="nu_Liquidacao", nullable = false)
    @AtributoSimples(inicio = 28, fim = 34, nomeCampo = "Número da liquidação")
    private Integer numeroLiquidacao;
    // Eight characters (35 to 42) are read for the date, but it is stored as a TIMESTAMP. It is
    // part of the unique key, yet equals ignores it.
    @NotNull(message = "A data de liquidação é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name="dt_Liquida", nullable = false)
    @Temporal(TemporalType.TIMESTAMP)
    @AtributoSimples(inicio = 35, fim = 42, nomeCampo = "Data da liquidação")
    private Date dataLiquidacao;    
    // Sixteen characters (43 to 58). The column allows 23 digits with 2 after the point, and the
    // field is also marked @Somar.
    @NotNull(message = "O valor da liquidação é de preenchimento obrigatório.")
    @Column(name="vl_Liquida", precision = 23, scale = 2)
    @AtributoSimples(inicio = 43, fim = 58, nomeCampo = "Valor da liquidação")
    @Somar
    private BigDecimal valorLiquidacao;
    // The only association with no NotNull and no optional=false, so it may be left empty. It is
    // filled straight from the single character at position 59, read as an Integer and matched on
    // TipoDocumentoFiscal.numero.
    @ManyToOne(fetch = FetchType.LAZY)    
    @JoinColumn(name = "id_TipoDocumento", referencedColumnName = "id_TipoDocumento")
    @ForeignKey(name = "FK_LQI_TIPO_DOC_FISCAL")
    @MapeamentoDireto(inicio = 59, fim = 59, classeAlvo = TipoDocumentoFiscal.class, mapeamento = "numero", typeParametroMapeamento = Integer.class, nomeCampo = "Número do Tipo de Documento Fiscal")
    private TipoDocumentoFiscal tipoDocumento;
    // Reads the same position 59 as tipoDocumento. inicializaTransientes copies it back from the
    // loaded association.
    @Transient
    @AtributoChave(classeAlvo = TipoDocumentoFiscal.class, inicio = 59, fim = 59, mapeamento = "numero", nomeCampo = "Número do Tipo de Documento Fiscal")
    private Integer numeroTipoDocumento;
    // Positions 60 to 103 are exactly 44 characters, matching the column length of 44.
    @Column(name = "nu_chaveNFE", nullable = true, length = 44)
    @AtributoSimples(inicio = 60, fim = 103, nomeCampo = "Número da chave de acesso da NFE")
    private String numeroChaveNFE;    
    // Positions 104 to 613 are 510 characters, the same limit as @Length and the column. @NotEmpty
    // also rejects an empty string, not only null.
    @NotEmpty(message = "O histórico da liquidação é de preenchimento obrigatório.")
    @Length(max=510, message="O histórico da liquidação deve ter no máximo 510 caracteres.")
    @Basic(optional = false)
    @Column(name="de_Historico", nullable = false, length = 510)
    @AtributoSimples(inicio = 104, fim = 613, nomeCampo = "Histórico da Liquidação")
    private String historico;
    // Required, but it has no importer annotation here, so it must be set some other way before
    // validation.
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_LQI_UN_GESTORA")
    private UnidadeGestora unidadeGestora;
    // Identified indirectly by the single-character key at position 614.
    @NotNull(message = "O período da fonte de recurso é de preenchimento obrigatório.")
    @JoinColumn(name = "ID_PERIODO_FONTERECURSO", referencedColumnName = "ID_PERIODO_FONTERECURSO", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name="FK_LIQ_PERIODO")
    @MapeamentoIndireto
    private PeriodoFonteRecurso periodoFonteRecurso; 
    @Transient
    @AtributoChave(inicio = 614, fim = 614, classeAlvo = PeriodoFonteRecurso.class, mapeamento = "numero", nomeCampo = "Período Fonte recurso.")
    private Short numeroPeriodoFonteRecurso;
    // Identified indirectly by two keys together: numero at 615 to 617 and numeroDetalhamento at
    // 618 to 621.
    @NotNull(message = "O código da fonte de recurso do TCE é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoFonteRecursos", referencedColumnName = "id_TipoFonteRecursos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name="FK_LIQ_FONTE_RECURSO")
    @MapeamentoIndireto
    private TipoFonteRecurso tipoFonteRecurso;
    @Transient
    @AtributoChave(inicio = 615, fim = 617, classeAlvo = TipoFonteRecurso.class, mapeamento = "numero", nomeCampo = "Número Tipo Fonte recurso.")
    private Short numeroTipoFonteRecurso;
    @Transient
    @AtributoChave(inicio = 618, fim = 621, classeAlvo = TipoFonteRecurso.class, mapeamento = "numeroDetalhamento", nomeCampo = "Número Detalhamento Fonte recurso.")
    private String numeroDetalhamentoFonteRecurso;    
    

    // JPA needs a no-argument constructor to build instances when loading rows.
    public Liquidacao() {
    }

    public Liquidacao(Integer idLiquidacao) {
        this.idLiquidacao = idLiquidacao;
    }

    // Sets only the fields assigned below. Empenho, UnidadeGestora and PeriodoFonteRecurso stay
    // null, so the instance fails the NotNull checks until they are set.
    public Liquidacao(Integer idLiquidacao, Short dtAnoReferencia, Date dtLiquida, Short dtMesReferencia, String nuDocumento, String numeroEmpenho, Integer nuLiquidacao, TipoFonteRecurso tipoFonteRecurso, String numeroChaveNFE) {
        this.idLiquidacao = idLiquidacao;
        this.anoReferencia = dtAnoReferencia;
        this.dataLiquidacao = dtLiquida;
        this.mesReferencia = dtMesReferencia;
        this.numeroEmpenho = numeroEmpenho;
        this.numeroLiquidacao = nuLiquidacao;
        this.tipoFonteRecurso = tipoFonteRecurso;
        this.numeroChaveNFE = numeroChaveNFE;        
    }

    public Integer getIdLiquidacao() {
        return idLiquidacao;
    }
    
    public Short getAnoReferencia() {
        return anoReferencia;
    }
    
    public Date getDataLiquidacao() {
        return dataLiquidacao;
    }
    
    public Short getMesReferencia() {
        return mesReferencia;
    }
    
    public Integer getNumeroLiquidacao() {
        return numeroLiquidacao;
    }
    
    public BigDecimal getValorLiquidacao() {
        return valorLiquidacao;
    }
    
    public Empenho getEmpenho() {
        return empenho;
    }
    
    public TipoDocumentoFiscal getTipoDocumento() {
        return tipoDocumento;
    }

    public UnidadeGestora getUnidadeGestora() {
        return unidadeGestora;
    }
    
    // No change event here, unlike the setters that follow.
    public void setIdLiquidacao(Integer idLiquidacao) {
        this.idLiquidacao = idLiquidacao;
    }
    
    // Keeps the old value before assigning, so changeSupport (inherited from EntityTCE) can report
    // both old and new values to listeners.
    public void setAnoReferencia(Short newValue) {
        Short oldValue = anoReferencia;
        anoReferencia = newValue;
        changeSupport.firePropertyChange("anoReferencia", oldValue, newValue);
    }
    
    public void setDataLiquidacao(Date newValue) {
        Date oldValue = dataLiquidacao;
        dataLiquidacao = newValue;
        changeSupport.firePropertyChange("dataLiquidacao", oldValue, newValue);
    }
    
    public void setMesReferencia(Short newValue) {
        Short oldValue = mesReferencia;
        mesReferencia = newValue;
        changeSupport.firePropertyChange("mesReferencia", oldValue, newValue);
    }
    
    public void setNumeroLiquidacao(Integer newValue) {
        Integer oldValue = numeroLiquidacao;
        numeroLiquidacao = newValue;
        changeSupport.firePropertyChange("numeroLiquidacao", oldValue, newValue);
    }
    
    public void setValorLiquidacao(BigDecimal newValue) {
        BigDecimal oldValue = valorLiquidacao;
        valorLiquidacao = newValue;
        changeSupport.firePropertyChange("valorLiquidacao", oldValue, newValue);
    }
    
    public void setEmpenho(Empenho newValue) {
        Empenho oldValue = empenho;
        empenho = newValue;
        changeSupport.firePropertyChange("empenho", oldValue, newValue);
    }
    
    public void setTipoDocumento(TipoDocumentoFiscal newValue) {
        TipoDocumentoFiscal oldValue = tipoDocumento;
        tipoDocumento = newValue;
        changeSupport.firePropertyChange("tipoDocumento", oldValue, newValue);
    }

    public void setUnidadeGestora(UnidadeGestora newValue) {
        UnidadeGestora oldValue = unidadeGestora;
        unidadeGestora = newValue;
        changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
    }

    public String getNumeroEmpenho() {
        return numeroEmpenho;
    }

    // Sets a transient key without firing a change event.
    public void setNumeroEmpenho(String numeroEmpenho) {
        this.numeroEmpenho = numeroEmpenho;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    public Short getAno() {
        return ano;
    }

    public void setAno(Short ano) {
        this.ano = ano;
    }

    public String getNumeroUnidadeOrcamentaria() {
        return numeroUnidadeOrcamentaria;
    }

    public void setNumeroUnidadeOrcamentaria(String numeroUnidadeOrcamentaria) {
        this.numeroUnidadeOrcamentaria = numeroUnidadeOrcamentaria;
    }

    public TipoFonteRecurso getTipoFonteRecurso() {
        return tipoFonteRecurso;
    }

    // Unlike setEmpenho, replacing this association fires no change event.
    public void setTipoFonteRecurso(TipoFonteRecurso tipoFonteRecurso) {
        this.tipoFonteRecurso = tipoFonteRecurso;
    }
    
    public Integer getNumeroTipoDocumento() {
        return numeroTipoDocumento;
    }

    public void setNumeroTipoDocumento(Integer numeroTipoDocumento) {
        this.numeroTipoDocumento = numeroTipoDocumento;
    }
    
    @Override
    public boolean equals(Object obj) {
        // A null argument is never equal.
        if (obj == null) {
            return false;
        }
        // Exact class match, so a subclass instance is never equal to a Liquidacao.
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Equality uses only numeroLiquidacao and empenho. Two records with the same pair but
        // different dates are equal, even though the unique key would allow both.
        final Liquidacao other = (Liquidacao)obj;
        // The != check first covers the case where both are null or the same reference. Otherwise
        // a null on this side, or unequal values, returns false.
        if (this.numeroLiquidacao != other.numeroLiquidacao && (this.numeroLiquidacao == null || !this.numeroLiquidacao.equals(other.numeroLiquidacao))) {
            return false;
        }
        if (this.empenho != other.empenho && (this.empenho == null || !this.empenho.equals(other.empenho))) {
            return false;
        }
        return true;
    }

    // Hashes the same two fields that equals compares, so equal objects give equal hashes.
    @Override
    public int hashCode() {
        int hash = 7;
        // Worked example: number 5 and a null empenho give 67*(67*7+5) + 0 = 67*474 = 31758.
        hash = 67 * hash + (this.numeroLiquidacao != null ? this.numeroLiquidacao.hashCode() : 0);
        hash = 67 * hash + (this.empenho != null ? this.empenho.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        // Null-safe when there is no empenho. Reading the empenho's number may load the lazy
        // association.
        return "No. Liquidação: " + getNumeroLiquidacao() + " No. Empenho: " + (getEmpenho() == null ? null : getEmpenho().getNumeroEmpenho());
    }

    // The argument must be a Liquidacao, or the cast throws ClassCastException. It binds the same
    // three values the unique constraint covers and returns the query without running it.
    public Query getNamedQuery(Object obj, EntityManager em) {
        Liquidacao entity = (Liquidacao) obj;
        Query q = em.createNamedQuery("Liquidacao.naoDeveExistir");
        q.setParameter("empenho", entity.getEmpenho());
        q.setParameter("numeroLiquidacao", entity.getNumeroLiquidacao());
        q.setParameter("dataLiquidacao", entity.getDataLiquidacao());
        return q;
    }
    
    // Copies key values from loaded associations into the transient key fields, so they match what
    // the importer ranges describe. Each block runs only if its association is set; otherwise the
    // field keeps its current value.
    public void inicializaTransientes() {
        if (this.empenho != null) {
            this.numeroEmpenho = empenho.getNumeroEmpenho();
            this.ano = this.empenho.getAno();
            // Assumes the empenho's dotacao and its unidadeOrcamentaria are present, since neither
            // step is checked for null.
            this.numeroUnidadeOrcamentaria = empenho.getDotacao().getUnidadeOrcamentaria().getNumeroUnidadeOrcamentaria();
        }
        if (this.tipoFonteRecurso != null) {
            this.numeroDetalhamentoFonteRecurso = tipoFonteRecurso.getNumeroDetalhamento();
            this.numeroTipoFonteRecurso = tipoFonteRecurso.getNumero();
        }
        if (this.periodoFonteRecurso != null) {
            this.numeroPeriodoFonteRecurso = periodoFonteRecurso.getNumero();
        }
        
        if (this.tipoDocumento != null) {
            // Uses the setter, which fires no event for this field.
            this.setNumeroTipoDocumento(this.tipoDocumento.getNumero());
        }
    }
    
    /**
     * Monta informação para referência do erro
     * @param row
     */
    public String montaIdentificadorRegistro(String row){
        // Example: row.substring(20, 27) takes 1-based characters 21 to 27, the empenho number
        // range. A row shorter than 34 characters, or a null row, throws and falls through to the
        // catch.
        try {
            return " Id: Número do Empenho " + row.substring(20, 27) + 
                   ", Número da liquidação " + row.substring(27, 34);
        } catch(Exception ex) {
            // Fallback label that quotes the whole line. A null row gives "Linha do Arquivo
            // [null]".
            return "Linha do Arquivo [" + row + "]";
        }
    }

    public String getNumeroChaveNFE() {
        return numeroChaveNFE;
    }

    // Fires a change event, unlike the other setters for transient keys and fonte associations
    // below.
    public void setNumeroChaveNFE(String newValue) {
        String oldValue = this.numeroChaveNFE;
        this.numeroChaveNFE = newValue;
        changeSupport.firePropertyChange("numeroChaveNFE", oldValue, newValue);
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

    // Plain setter, and inicializaTransientes overwrites it whenever periodoFonteRecurso is set.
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

    // Together with numeroTipoFonteRecurso, this forms the pair of keys that identifies
    // tipoFonteRecurso.
    public void setNumeroDetalhamentoFonteRecurso(String numeroDetalhamentoFonteRecurso) {
        this.numeroDetalhamentoFonteRecurso = numeroDetalhamentoFonteRecurso;
    }
    

}
