/*
 * Maps TCE.RestoInscrito, an empenho from an earlier year carried into restos a pagar. Each
 * classification code is a String with its own @Length cap that matches its column length, so no
 * foreign key checks those codes. The empenho's own year and the reference year are separate
 * ranged fields, and the inscribed amount is stored directly. PagamentoResto links to this entity
 * and reads ano through its getAno. Every setter except the id setter fires a property change
 * through the inherited changeSupport, and equality follows the generated id.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;
import java.math.BigDecimal;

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
import javax.validation.constraints.NotNull;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

/**
 * Empenho de exercício anterior inscrito em restos a pagar; os códigos orçamentários ficam em texto.
 */
@Entity
@Table(name = "RestoInscrito", schema = "TCE")
public class RestoInscrito extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Generated by the identity column on insert; PagamentoResto points at this value through its
     * id_RestosInscritos join column.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_RestosInscritos", nullable = false)
    private Integer idRestosInscritos;

    /**
     * Reference year of the report row, distinct from ano below, which is the empenho's own year.
     */
    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    /**
     * The year the empenho was issued, limited to 2000 through 2024 inclusive.
     * PagamentoResto.getAno returns this value, for example 2022 for a 2022 empenho paid in a
     * later reference year.
     */
    @NotNull(message = "O ano do empenho é de preenchimento obrigatório.")
    @Range(min = 2000, max = 2024, message = "O ano do empenho informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_Ano", nullable = false)
    private Short ano;

    /**
     * Kept as text of at most 10 characters, so leading zeros are preserved exactly as given;
     * toString shows this value.
     */
    @NotEmpty(message = "O número do empenho é de preenchimento obrigatório.")
    @Length(max = 10, message = "O campo número do empenho pode ter no máximo 10 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Empenho", nullable = false, length = 10)
    private String numeroEmpenho;

    /**
     * Plain text rather than a link, so nothing ties it to an existing unit; any non-empty value
     * of up to 10 characters passes.
     */
    @NotEmpty(message = "A unidade orçamentária é de preenchimento obrigatório.")
    @Length(max = 10, message = "O campo unidade orçamentária pode ter no máximo 10 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_UnOrcamentaria", nullable = false, length = 10)
    private String unidadeOrcamentaria;

    @NotEmpty(message = "A função é de preenchimento obrigatório.")
    @Length(max = 2, message = "O campo função pode ter no máximo 2 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_CodFuncao", nullable = false, length = 2)
    private String numeroFuncao;

    /**
     * At most 3 characters; a 4-character value fails validation before the insert.
     */
    @NotEmpty(message = "A subfunção é de preenchimento obrigatório.")
    @Length(max = 3, message = "O campo subfunção pode ter no máximo 3 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_CodSubFuncao", nullable = false, length = 3)
    private String numeroSubfuncao;

    /**
     * At most 4 characters, matching the column length of 4.
     */
    @NotEmpty(message = "O programa é de preenchimento obrigatório.")
    @Length(max = 4, message = "O campo programa pode ter no máximo 4 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Programa", nullable = false, length = 4)
    private String numeroPrograma;

    /**
     * At most 6 characters, the same cap as classificacao below.
     */
    @NotEmpty(message = "A ação é de preenchimento obrigatório.")
    @Length(max = 6, message = "O campo ação pode ter no máximo 6 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Acao", nullable = false, length = 6)
    private String numeroAcao;

    /**
     * Must be non-empty and at most 6 characters, matching the column length.
     */
    @NotEmpty(message = "A classificação é de preenchimento obrigatório.")
    @Length(max = 6, message = "O campo classificação pode ter no máximo 6 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Classificacao", nullable = false, length = 6)
    private String classificacao;

    /**
     * The inscribed amount, with column precision 23 and scale 2; only its presence is validated,
     * not its sign.
     */
    @NotNull(message = "O valor inscrito é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_Empenho", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorEmpenho;

    @JoinColumn(name = "id_TipoModalidadeLicitacao", referencedColumnName = "id_TipoModalidadeLicitacao")
    @ManyToOne(optional = true, fetch = FetchType.LAZY)
    private TipoModalidadeLicitacao tipoModalidadeLicitacao;

    /**
     * Required and lazily loaded, like the unit reference on the other entities.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public RestoInscrito() {
    }

    public Integer getIdRestosInscritos() {
        return idRestosInscritos;
    }

    public void setIdRestosInscritos(Integer idRestosInscritos) {
        this.idRestosInscritos = idRestosInscritos;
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

    /**
     * This is the value PagamentoResto.getAno returns for payments linked to this resto.
     */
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

    public String getUnidadeOrcamentaria() {
        return unidadeOrcamentaria;
    }

    public void setUnidadeOrcamentaria(String newValue) {
        String oldValue = this.unidadeOrcamentaria;
        this.unidadeOrcamentaria = newValue;
        changeSupport.firePropertyChange("unidadeOrcamentaria", oldValue, newValue);
    }

    public String getNumeroFuncao() {
        return numeroFuncao;
    }

    public void setNumeroFuncao(String newValue) {
        String oldValue = this.numeroFuncao;
        this.numeroFuncao = newValue;
        changeSupport.firePropertyChange("numeroFuncao", oldValue, newValue);
    }

    public String getNumeroSubfuncao() {
        return numeroSubfuncao;
    }

    public void setNumeroSubfuncao(String newValue) {
        String oldValue = this.numeroSubfuncao;
        this.numeroSubfuncao = newValue;
        changeSupport.firePropertyChange("numeroSubfuncao", oldValue, newValue);
    }

    public String getNumeroPrograma() {
        return numeroPrograma;
    }

    public void setNumeroPrograma(String newValue) {
        String oldValue = this.numeroPrograma;
        this.numeroPrograma = newValue;
        changeSupport.firePropertyChange("numeroPrograma", oldValue, newValue);
    }

    public String getNumeroAcao() {
        return numeroAcao;
    }

    public void setNumeroAcao(String newValue) {
        String oldValue = this.numeroAcao;
        this.numeroAcao = newValue;
        changeSupport.firePropertyChange("numeroAcao", oldValue, newValue);
    }

    public String getClassificacao() {
        return classificacao;
    }

    public void setClassificacao(String newValue) {
        String oldValue = this.classificacao;
        this.classificacao = newValue;
        changeSupport.firePropertyChange("classificacao", oldValue, newValue);
    }

    public BigDecimal getValorEmpenho() {
        return valorEmpenho;
    }

    public void setValorEmpenho(BigDecimal newValue) {
        BigDecimal oldValue = this.valorEmpenho;
        this.valorEmpenho = newValue;
        changeSupport.firePropertyChange("valorEmpenho", oldValue, newValue);
    }

    public TipoModalidadeLicitacao getTipoModalidadeLicitacao() {
        return tipoModalidadeLicitacao;
    }

    public void setTipoModalidadeLicitacao(TipoModalidadeLicitacao newValue) {
        TipoModalidadeLicitacao oldValue = this.tipoModalidadeLicitacao;
        this.tipoModalidadeLicitacao = newValue;
        changeSupport.firePropertyChange("tipoModalidadeLicitacao", oldValue, newValue);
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
        // Returns 0 while unsaved and the id's hash once the entity is persisted.
        return (getIdRestosInscritos() != null ? getIdRestosInscritos().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof RestoInscrito)) {
            return false;
        }
        RestoInscrito other = (RestoInscrito) object;
        // Unsaved instances equal only themselves; saved ones compare by the generated id, which
        // getters read so that proxies work too.
        if (this.getIdRestosInscritos() == null || other.getIdRestosInscritos() == null) {
            return this == other;
        }
        return this.getIdRestosInscritos().equals(other.getIdRestosInscritos());
    }

    @Override
    public String toString() {
        // Shows the empenho number, which is null until set.
        return numeroEmpenho;
    }
}
