/*
 * Maps one budget allocation to table TCE.Dotacao and defines how its values are cut from a
 * fixed-width text record. Each import annotation gives 1-based inclusive positions inicio..fim,
 * so a field at 11..20 is row.substring(10, 20). Associations marked MapeamentoIndireto are
 * identified through the transient AtributoChave fields, which hold the codes read from the record
 * and name the target class and property. MapeamentoDireto associations name their target class
 * and lookup property themselves. The same thirteen associations form the unique constraint, the
 * count query bound by getNamedQuery and the equals comparison, and inicializaTransientes copies
 * codes from loaded associations back into the transient fields.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import br.gov.pi.tce.sagres.importacao.AtributoChave;
import br.gov.pi.tce.sagres.importacao.AtributoSimples;
import br.gov.pi.tce.sagres.importacao.MapeamentoDireto;
import br.gov.pi.tce.sagres.importacao.MapeamentoIndireto;
import br.gov.pi.tce.sagres.importacao.Somar;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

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
import javax.persistence.OneToMany;
import javax.persistence.Query;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.persistence.UniqueConstraint;
import javax.validation.constraints.NotNull;

import org.hibernate.annotations.ForeignKey;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;
import org.hibernate.validator.constraints.Range;

/**
 * Entidade que representa a dotacao.
 */
@Entity
@Table(name = "Dotacao", schema = "TCE", uniqueConstraints = {
    @UniqueConstraint(columnNames = {"id_CodCatEconomica", "id_CodNatDespesa", "id_ModalidadeDespesa", "id_CodElementoDespesa", 
        "id_Programa", "id_UnOrcamentaria", "id_CodFuncao", "id_CodSubfuncao", "id_Acao", 
        "id_TipoFonteRecursos", "id_Periodo_FonteRecurso", "id_Orcamento", "id_TipoAcao"})})
@NamedQueries({
    // Counts rows whose thirteen associations all equal the given ones, the same column set as the
    // unique constraint above. getNamedQuery binds every parameter, and a count above zero means
    // the combination is already stored. Each test is an equality, so under SQL comparison rules a
    // null parameter matches no row.
    @NamedQuery(name = "Dotacao.naoDeveExistir", query =
        "select count(obj) from Dotacao obj "
                + "where obj.codigoCategoriaEconomica = :codigoCategoriaEconomica "
                + "and obj.codigoNaturezaDespesa = :codigoNaturezaDespesa "
                + "and obj.modalidadeDespesa = :modalidadeDespesa "
                + "and obj.codigoElementoDespesa = :codigoElementoDespesa "
                + "and obj.programa = :programa "
                + "and obj.unidadeOrcamentaria = :unidadeOrcamentaria "
                + "and obj.codigoFuncao = :codigoFuncao "
                + "and obj.codigoSubfuncao = :codigoSubfuncao "
                + "and obj.tipoFonteRecurso = :tipoFonteRecurso "
                + "and obj.periodoFonteRecurso = :periodoFonteRecurso "
                + "and obj.acao = :acao "
                + "and obj.orcamento = :orcamento "
                + "and obj.codigoTipoAcao = :tipoAcao")
})
public class Dotacao extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    // The database identity column generates this key, so it stays null until the entity is
    // persisted. Equality is decided by the associations, not by this id.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_Dotacao", nullable = false)
    private Integer idDotacao;
    // Reference year and month are bounded to 2000..2024 and 1..12 but carry no position
    // annotation, so they are not cut from the record. Validation rejects the entity while either
    // is null, so they must be assigned through their setters.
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
    // The four characters at positions 7..10 are limited to 2000..2024 by validation. The same
    // slice also feeds anoOrcamento, so the allocation year and the budget key are read from the
    // same digits.
    @Range(min = 2000, max = 2024, message = "O ano informado é inválido.")
    @NotNull(message = "O ano é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "dt_Ano", nullable = false)
    @AtributoSimples(inicio = 7, fim = 10, nomeCampo = "Ano da dotação.")
    private Short ano;

    // Indirect association: its key is the transient anoOrcamento, whose AtributoChave names
    // Orcamento and its property ano.
    @NotNull(message = "O ano da atualização orçamentária é de preenchimento obrigatório.")
    @JoinColumn(name = "id_Orcamento", referencedColumnName = "id_Orcamento", nullable = false)
    @ForeignKey(name = "FK_DOT_ORCAMENTO")
    @MapeamentoIndireto
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private Orcamento orcamento;
    
    // Transient, so it is never stored. It holds positions 7..10 as the value of Orcamento.ano,
    // and inicializaTransientes refills it from orcamento.
    @Transient
    @AtributoChave(inicio = 7, fim = 10, classeAlvo = Orcamento.class, mapeamento = "ano", nomeCampo = "Ano do orçamento")
    private Short anoOrcamento;

    @NotNull(message = "A unidade orçamentária é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UnOrcamentaria", referencedColumnName = "id_UnOrcamentaria", nullable = false)
    @ForeignKey(name = "FK_DOT_UNID_ORCAMENTARIA")
    @MapeamentoIndireto
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeOrcamentaria unidadeOrcamentaria;
    // Ten characters at 11..20, keyed to UnidadeOrcamentaria.numeroUnidadeOrcamentaria.
    // montaIdentificadorRegistro prints the same slice after "U.O".
    @Transient
    @AtributoChave(inicio = 11, fim = 20, classeAlvo = UnidadeOrcamentaria.class, mapeamento = "numeroUnidadeOrcamentaria", nomeCampo = "Número da unidade orçamentária")
    private String numeroUnidadeOrcamentaria;

    // Direct mapping: the two characters at 21..22 are typed as Integer for CodigoFuncao.numero,
    // so no transient key field exists for this association.
    @NotNull(message = "A função é de preenchimento obrigatório.")
    @JoinColumn(name = "id_CodFuncao", referencedColumnName = "id_CodFuncao", nullable = false)
    @ForeignKey(name = "FK_DOT_FUNCAO")
    @MapeamentoDireto(classeAlvo = CodigoFuncao.class, inicio = 21, fim = 22, typeParametroMapeamento = Integer.class, mapeamento = "numero", nomeCampo = "Código da função")
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CodigoFuncao codigoFuncao;

    // Direct mapping of the three characters at 23..25, typed as Integer, for
    // CodigoSubFuncao.numero.
    @NotNull(message = "A subfunção é de preenchimento obrigatório.")
    @JoinColumn(name = "id_CodSubfuncao", referencedColumnName = "id_CodSubfuncao", nullable = false)
    @ForeignKey(name = "FK_DOT_SUB_FUNCAO")
    @MapeamentoDireto(classeAlvo = CodigoSubFuncao.class, inicio = 23, fim = 25, typeParametroMapeamento = Integer.class, mapeamento = "numero", nomeCampo = "Código da subfunção")
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CodigoSubFuncao codigoSubfuncao;

    // Indirect association whose key is numeroPrograma, the four characters at 26..29.
    @NotNull(message = "O programa é de preenchimento obrigatório.")
    @JoinColumn(name = "id_Programa", referencedColumnName = "id_Programa", nullable = false)
    @ForeignKey(name = "FK_DOT_PROGRAMA")
    @MapeamentoIndireto
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private Programa programa;
    @Transient
    @AtributoChave(inicio = 26, fim = 29, classeAlvo = Programa.class, mapeamento = "numeroPrograma", nomeCampo = "Codigo do programa")
    private String numeroPrograma;

    // Indirect association keyed by two transient fields together: numero at 30..35 for
    // Acao.numero and tipoAcao at 36 for the nested path tipoAcao.numero.
    @NotNull(message = "A ação é de preenchimento obrigatório.")
    @JoinColumn(name = "id_Acao", referencedColumnName = "id_Acao", nullable = false)
    @ForeignKey(name = "FK_DOT_ACAO")
    @MapeamentoIndireto
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private Acao acao;
    // Six-character action code at 30..35, refilled from acao.getNumero() by
    // inicializaTransientes.
    @Transient
    @AtributoChave(inicio = 30, fim = 35, classeAlvo = Acao.class, mapeamento = "numero", nomeCampo = "Codigo da Ação")
    private String numero;
    // The single character at position 36 serves as the nested key tipoAcao.numero of Acao. The
    // same character is also mapped directly into codigoTipoAcao, so one record column drives
    // both.
    @Transient
    @AtributoChave(inicio = 36, fim = 36, classeAlvo = Acao.class, mapeamento = "tipoAcao.numero", nomeCampo = "Tipo da Ação")
    private String tipoAcao;

    // Direct mapping of position 36, typed as String, to TipoAcao.numero. It is stored in its own
    // column id_TipoAcao, which belongs to the unique constraint, the count query and equals. Its
    // setter fires no change event.
    @NotNull(message = "O tipo da ação é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoAcao", referencedColumnName = "id_Tipo_Acao", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_DOT_TIPO_ACAO")
    @MapeamentoDireto(classeAlvo = TipoAcao.class, inicio = 36, fim = 36, mapeamento = "numero", typeParametroMapeamento = String.class, nomeCampo = "Tipo da ação.")
    private TipoAcao codigoTipoAcao;

    // Indirect association keyed by numeroPeriodoFonteRecurso, the single character at position
    // 37.
    @NotNull(message = "O período da fonte de recurso é de preenchimento obrigatório.")
    @JoinColumn(name = "ID_PERIODO_FONTERECURSO", referencedColumnName = "ID_PERIODO_FONTERECURSO", nullable = false)
    @ForeignKey(name = "FK_DOT_PERIODO")
    @MapeamentoIndireto
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private PeriodoFonteRecurso periodoFonteRecurso;
    // One character at 37, typed as Short, matched against PeriodoFonteRecurso.numero.
    @Transient
    @AtributoChave(inicio = 37, fim = 37, classeAlvo = PeriodoFonteRecurso.class, mapeamento = "numero", nomeCampo = "Período Fonte recurso.")
    private Short numeroPeriodoFonteRecurso;

    // Indirect association keyed by two transient fields that both name TipoFonteRecurso:
    // numeroTipoFonteRecurso at 38..40 and numeroDetalhamentoFonteRecurso at 41..44.
    @NotNull(message = "O código da fonte de recurso do TCE é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoFonteRecursos", referencedColumnName = "id_TipoFonteRecursos", nullable = false)
    @ForeignKey(name = "FK_DOT_RELACIONAMENTO_FONTE_RECURSO")
    @MapeamentoIndireto
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private TipoFonteRecurso tipoFonteRecurso;
    // Three characters at 38..40, typed as Short, for TipoFonteRecurso.numero.
    @Transient
    @AtributoChave(inicio = 38, fim = 40, classeAlvo = TipoFonteRecurso.class, mapeamento = "numero", nomeCampo = "Número Tipo Fonte recurso.")
    private Short numeroTipoFonteRecurso;
    // Four characters at 41..44 kept as a String for TipoFonteRecurso.numeroDetalhamento, so any
    // leading zeros are kept as read.
    @Transient
    @AtributoChave(inicio = 41, fim = 44, classeAlvo = TipoFonteRecurso.class, mapeamento = "numeroDetalhamento", nomeCampo = "Número Detalhamento Fonte recurso.")
    private String numeroDetalhamentoFonteRecurso;

    // The single character at 51, typed as Short, for CodigoCategoriaEconomica.numero. Positions
    // 51..56 are split across this and the next three associations and are also stored whole in
    // classificacao.
    @NotNull(message = "A categoria econômica é de preenchimento obrigatório.")
    @JoinColumn(name = "id_CodCatEconomica", referencedColumnName = "id_CodCatEconomica", nullable = false)
    @ForeignKey(name = "FK_DOT_CATEG_ECONOMICA")
    @MapeamentoDireto(inicio = 51, fim = 51, classeAlvo = CodigoCategoriaEconomica.class, typeParametroMapeamento = Short.class, mapeamento = "numero", nomeCampo = "Código da categoria econômica")
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CodigoCategoriaEconomica codigoCategoriaEconomica;

    // The single character at 52, typed as Short, for CodigoNaturezaDespesa.numero.
    @NotNull(message = "A natureza da despesa é de preenchimento obrigatório.")
    @JoinColumn(name = "id_CodNatDespesa", referencedColumnName = "id_CodNatDespesa", nullable = false)
    @ForeignKey(name = "FK_DOT_NATUREZA_DESPESA")
    @MapeamentoDireto(classeAlvo = CodigoNaturezaDespesa.class, inicio = 52, fim = 52, typeParametroMapeamento = Short.class, mapeamento = "numero", nomeCampo = "Código da natureza de despesa")
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CodigoNaturezaDespesa codigoNaturezaDespesa;

    // Two characters at 53..54, typed as Short, for CodigoModalidadeDespesa.numero. The
    // eight-argument constructor also sets this association.
    @NotNull(message = "A modalidade de despesa é obrigatória.")
    @JoinColumn(name = "id_ModalidadeDespesa", referencedColumnName = "id_ModalidadeDespesa", nullable = false)
    @ForeignKey(name = "FK_DOT_MODALIDADE_DESPESA")
    @MapeamentoDireto(inicio = 53, fim = 54, classeAlvo = CodigoModalidadeDespesa.class, typeParametroMapeamento = Short.class, mapeamento = "numero", nomeCampo = "Código da modalidade de despesa")
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CodigoModalidadeDespesa modalidadeDespesa;

    // Two characters at 55..56 for CodigoElementoDespesa.numero, typed as String unlike the three
    // Short slices before it.
    @NotNull(message = "O elemento da despesa é de preenchimento obrigatório.")
    @JoinColumn(name = "id_CodElementoDespesa", referencedColumnName = "id_CodElementoDespesa", nullable = false)
    @ForeignKey(name = "FK_DOT_ELEMENTO_DESPESA")
    @MapeamentoDireto(classeAlvo = CodigoElementoDespesa.class, inicio = 55, fim = 56, typeParametroMapeamento = String.class, mapeamento = "numero", nomeCampo = "Código do elemento de despesa")
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CodigoElementoDespesa codigoElementoDespesa;

    // The whole slice 51..56 overlaps the four codes above, and validation requires one to six
    // characters. Example: "319011" is stored here whole and split into "3", "1", "90" and "11"
    // for category, nature, modality and element. montaIdentificadorRegistro prints it as
    // substring(50, 56).
    @Length(max = 6, message = "A classificação deve ter no máximo 6 caracteres.")
    @NotEmpty(message = "A classificação é um campo de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_Classificacao", nullable = false, length = 6)
    @AtributoSimples(inicio = 51, fim = 56, nomeCampo = "Classificação da Dotação.")
    private String classificacao;

    // Sixteen characters at 57..72. The columns of all three amounts keep precision 23 and scale
    // 2, that is two decimal places. Of the three amounts, only this one carries Somar.
    @NotNull(message = "O valor orçado é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_Orcado", nullable = false, precision = 23, scale = 2)
    @AtributoSimples(inicio = 57, fim = 72, nomeCampo = "Valor Fixado na Lei Orçamentária")
    @Somar
    private BigDecimal valorOrcado;

    // Fourteen characters at 73..86. It is required by both validation and the schema.
    @NotNull(message = "O valor atualizado é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_atualizado", nullable = false, precision = 23, scale = 2)
    @AtributoSimples(inicio = 73, fim = 86, nomeCampo = "Valor Atualizado")
    private BigDecimal valorAtualizado;

    // Sixteen characters at 87..102, the highest positions mapped in this entity.
    @NotNull(message = "O valor utilizado é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_Utilizado", nullable = false, precision = 23, scale = 2)
    @AtributoSimples(inicio = 87, fim = 102, nomeCampo = "Valor Utilizado")
    private BigDecimal valorUtilizado;

    // Required by validation and the schema but has no import annotation, so it must be assigned
    // through setUnidadeGestora. It is not part of the unique constraint or equals.
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ForeignKey(name = "FK_DOT_UN_GESTORA")
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    // Inverse side of Empenho.dotacao: the owning Empenho writes the foreign key, so changing only
    // this list stores nothing.
    @OneToMany(mappedBy = "dotacao")
    private List<Empenho> empenhoList;

    // Same inverse arrangement for AtualizacaoOrcamentaria.dotacao.
    @OneToMany(mappedBy = "dotacao")
    private List<AtualizacaoOrcamentaria> atualizacaoOrcamentariaList;

    /** @return the numeroUnidadeOrcamentaria */
    public String getNumeroUnidadeOrcamentaria() {
        return numeroUnidadeOrcamentaria;
    }

    /** @param numeroUnidadeOrcamentaria the numeroUnidadeOrcamentaria to set */
    public void setNumeroUnidadeOrcamentaria(String numeroUnidadeOrcamentaria) {
        // Assigns the transient key without a change event. It is filled during import or by
        // inicializaTransientes and is never stored.
        this.numeroUnidadeOrcamentaria = numeroUnidadeOrcamentaria;
    }

    // No-argument constructor that JPA uses when loading rows. Every field starts null.
    public Dotacao() {
    }

    // Sets only the identifier, so every required association stays null and validation fails
    // until they are filled.
    public Dotacao(Integer idDotacao) {
        this.idDotacao = idDotacao;
    }

    // Fills the id, ano from dtAno, mesReferencia from dtMesReferencia, the modality, the
    // classification and the three amounts. anoReferencia and every other association stay null.
    public Dotacao(Integer idDotacao, Short dtAno, Short dtMesReferencia, CodigoModalidadeDespesa modalidadeDespesa, String nuClassificacao, BigDecimal vlAtualizado, BigDecimal vlOrcado, BigDecimal vlUtilizado) {
        this.idDotacao = idDotacao;
        this.ano = dtAno;
        this.mesReferencia = dtMesReferencia;
        this.modalidadeDespesa = modalidadeDespesa;
        this.classificacao = nuClassificacao;
        this.valorAtualizado = vlAtualizado;
        this.valorOrcado = vlOrcado;
        this.valorUtilizado = vlUtilizado;
    }

    /** @return the idDotacao */
    public Integer getIdDotacao() {
        return idDotacao;
    }

    /** @return the ano */
    public Short getAno() {
        return ano;
    }

    /** @return the anoReferencia */
    public Short getAnoReferencia() {
        return anoReferencia;
    }

    /** @return the mesReferencia */
    public Short getMesReferencia() {
        return mesReferencia;
    }

    /** @return the modalidadeDespesa */
    public CodigoModalidadeDespesa getModalidadeDespesa() {
        return modalidadeDespesa;
    }

    /** @return the classificacao */
    public String getClassificacao() {
        return classificacao;
    }

    /** @return the valorAtualizado */
    public BigDecimal getValorAtualizado() {
        return valorAtualizado;
    }

    /** @return the valorOrcado */
    public BigDecimal getValorOrcado() {
        return valorOrcado;
    }

    /** @return the valorUtilizado */
    public BigDecimal getValorUtilizado() {
        return valorUtilizado;
    }

    /** @return the acao */
    public Acao getAcao() {
        return acao;
    }

    /** @return the codigoCategoriaEconomica */
    public CodigoCategoriaEconomica getCodigoCategoriaEconomica() {
        return codigoCategoriaEconomica;
    }

    /** @return the codigoElementoDespesa */
    public CodigoElementoDespesa getCodigoElementoDespesa() {
        return codigoElementoDespesa;
    }

    /** @return the codigoFuncao */
    public CodigoFuncao getCodigoFuncao() {
        return codigoFuncao;
    }

    /** @return the codigoNaturezaDespesa */
    public CodigoNaturezaDespesa getCodigoNaturezaDespesa() {
        return codigoNaturezaDespesa;
    }

    /** @return the codigoSubfuncao */
    public CodigoSubFuncao getCodigoSubfuncao() {
        return codigoSubfuncao;
    }

    /** @return the orcamento */
    public Orcamento getOrcamento() {
        return orcamento;
    }

    /** @return the programa */
    public Programa getPrograma() {
        return programa;
    }

    /** @return the unidadeOrcamentaria */
    public UnidadeOrcamentaria getUnidadeOrcamentaria() {
        return unidadeOrcamentaria;
    }

    /** @return the unidadeGestora */
    public UnidadeGestora getUnidadeGestora() {
        return unidadeGestora;
    }

    /** @return the empenhoList */
    public List<Empenho> getEmpenhoList() {
        return empenhoList;
    }

    /** @return the atualizacaoOrcamentariaList */
    public List<AtualizacaoOrcamentaria> getAtualizacaoOrcamentariaList() {
        return atualizacaoOrcamentariaList;
    }

    /** @param idDotacao the idDotacao to set */
    public void setIdDotacao(Integer idDotacao) {
        this.idDotacao = idDotacao;
    }

    /** @param newValue the ano to set */
    public void setAno(Short newValue) {
        // Keeps the previous value before assigning, so the inherited changeSupport can report
        // both old and new values under "ano". The other event-firing setters below follow the
        // same pattern.
        Short oldValue = this.ano;
        ano = newValue;
        changeSupport.firePropertyChange("ano", oldValue, newValue);
    }

    /** @param newValue the anoReferencia to set */
    public void setAnoReferencia(Short newValue) {
        Short oldValue = this.anoReferencia;
        anoReferencia = newValue;
        changeSupport.firePropertyChange("anoReferencia", oldValue, newValue);
    }

    /** @param newValue the mesReferencia to set */
    public void setMesReferencia(Short newValue) {
        Short oldValue = this.mesReferencia;
        mesReferencia = newValue;
        changeSupport.firePropertyChange("mesReferencia", oldValue, newValue);
    }

    /** @param newValue the modalidadeDespesa to set */
    public void setModalidadeDespesa(CodigoModalidadeDespesa newValue) {
        CodigoModalidadeDespesa oldValue = this.modalidadeDespesa;
        modalidadeDespesa = newValue;
        changeSupport.firePropertyChange("modalidadeDespesa", oldValue, newValue);
    }

    /** @param newValue the classificacao to set */
    public void setClassificacao(String newValue) {
        String oldValue = this.classificacao;
        classificacao = newValue;
        changeSupport.firePropertyChange("classificacao", oldValue, newValue);
    }

    /** @param newValue the valorAtualizado to set */
    public void setValorAtualizado(BigDecimal newValue) {
        BigDecimal oldValue = this.valorAtualizado;
        valorAtualizado = newValue;
        changeSupport.firePropertyChange("valorAtualizado", oldValue, newValue);
    }

    /** @param newValue the valorOrcado to set */
    public void setValorOrcado(BigDecimal newValue) {
        BigDecimal oldValue = this.valorOrcado;
        valorOrcado = newValue;
        changeSupport.firePropertyChange("valorOrcado", oldValue, newValue);
    }

    /** @param newValue the valorUtilizado to set */
    public void setValorUtilizado(BigDecimal newValue) {
        BigDecimal oldValue = this.valorUtilizado;
        valorUtilizado = newValue;
        changeSupport.firePropertyChange("valorUtilizado", oldValue, newValue);
    }

    /** @param newValue the acao to set */
    public void setAcao(Acao newValue) {
        Acao oldValue = this.acao;
        acao = newValue;
        changeSupport.firePropertyChange("acao", oldValue, newValue);
    }

    /** @param newValue the codigoCategoriaEconomica to set */
    public void setCodigoCategoriaEconomica(CodigoCategoriaEconomica newValue) {
        CodigoCategoriaEconomica oldValue = this.codigoCategoriaEconomica;
        codigoCategoriaEconomica = newValue;
        changeSupport.firePropertyChange("codigoCategoriaEconomica", oldValue, newValue);
    }

    /** @param newValue the codigoElementoDespesa to set */
    public void setCodigoElementoDespesa(CodigoElementoDespesa newValue) {
        CodigoElementoDespesa oldValue = this.codigoElementoDespesa;
        codigoElementoDespesa = newValue;
        changeSupport.firePropertyChange("codigoElementoDespesa", oldValue, newValue);
    }

    /**
     * @param newValue the codigoFuncao to set
     */
    public void setCodigoFuncao(CodigoFuncao newValue) {
        CodigoFuncao oldValue = this.codigoFuncao;
        codigoFuncao = newValue;
        changeSupport.firePropertyChange("codigoFuncao", oldValue, newValue);
    }

    /** @param newValue the codigoNaturezaDespesa to set */
    public void setCodigoNaturezaDespesa(CodigoNaturezaDespesa newValue) {
        CodigoNaturezaDespesa oldValue = this.codigoNaturezaDespesa;
        codigoNaturezaDespesa = newValue;
        changeSupport.firePropertyChange("codigoNaturezaDespesa", oldValue, newValue);
    }

    /** @param newValue the codigoSubfuncao to set */
    public void setCodigoSubfuncao(CodigoSubFuncao newValue) {
        CodigoSubFuncao oldValue = this.codigoSubfuncao;
        codigoSubfuncao = newValue;
        changeSupport.firePropertyChange("codigoSubfuncao", oldValue, newValue);
    }

    /** @param newValue the orcamento to set */
    public void setOrcamento(Orcamento newValue) {
        // Replacing an association leaves its transient key fields (here anoOrcamento) unchanged
        // until inicializaTransientes runs.
        Orcamento oldValue = this.orcamento;
        orcamento = newValue;
        changeSupport.firePropertyChange("orcamento", oldValue, newValue);
    }

    /** @param newValue the programa to set */
    public void setPrograma(Programa newValue) {
        Programa oldValue = this.programa;
        programa = newValue;
        changeSupport.firePropertyChange("programa", oldValue, newValue);
    }

    /** @param newValue the unidadeOrcamentaria to set */
    public void setUnidadeOrcamentaria(UnidadeOrcamentaria newValue) {
        UnidadeOrcamentaria oldValue = this.unidadeOrcamentaria;
        unidadeOrcamentaria = newValue;
        changeSupport.firePropertyChange("unidadeOrcamentaria", oldValue, newValue);
    }

    /** @param newValue the unidadeGestora to set */
    public void setUnidadeGestora(UnidadeGestora newValue) {
        UnidadeGestora oldValue = this.unidadeGestora;
        unidadeGestora = newValue;
        changeSupport.firePropertyChange("unidadeGestora", oldValue, newValue);
    }

    /** @param empenhoList the empenhoList to set */
    public void setEmpenhoList(List<Empenho> empenhoList) {
        // Assigns without a change event, as does the list setter that follows.
        this.empenhoList = empenhoList;
    }

    /** @param atualizacaoOrcamentariaList the atualizacaoOrcamentariaList to set */
    public void setAtualizacaoOrcamentariaList(List<AtualizacaoOrcamentaria> atualizacaoOrcamentariaList) {
        this.atualizacaoOrcamentariaList = atualizacaoOrcamentariaList;
    }


    /**
     * @return the numeroPrograma
     */
    public String getNumeroPrograma() {
        return numeroPrograma;
    }

    /**
     * @param numeroPrograma the numeroPrograma to set
     */
    public void setNumeroPrograma(String numeroPrograma) {
        this.numeroPrograma = numeroPrograma;
    }

    /**
     * @return the numero
     */
    public String getNumero() {
        return numero;
    }

    /**
     * @param numero the numero to set
     */
    public void setNumero(String numero) {
        this.numero = numero;
    }

    /**
     * @return the anoOrcamento
     */
    public Short getAnoOrcamento() {
        return anoOrcamento;
    }

    /**
     * @param anoOrcamento the anoOrcamento to set
     */
    public void setAnoOrcamento(Short anoOrcamento) {
        this.anoOrcamento = anoOrcamento;
    }

    /**
     * @return the tipoFonteRecurso
     */
    public TipoFonteRecurso getTipoFonteRecurso() {
        return tipoFonteRecurso;
    }

    /**
     * @param newValue the tipoFonteRecurso to set
     */
    public void setTipoFonteRecurso(TipoFonteRecurso newValue) {

        // Fires under "tipoFonteRecurso" but leaves numeroTipoFonteRecurso and
        // numeroDetalhamentoFonteRecurso as they were. Those change only through their own setters
        // or inicializaTransientes.
        TipoFonteRecurso oldValue = this.tipoFonteRecurso;
        tipoFonteRecurso = newValue;
        changeSupport.firePropertyChange("tipoFonteRecurso", oldValue, newValue);
    }

    /**
     * @return the tipoAcao
     */
    public String getTipoAcao() {
        return tipoAcao;
    }

    /**
     * @param newValue the tipoAcao to set
     */
    public void setTipoAcao(String newValue) {
        // The only transient-key setter that fires a change event.
        String oldValue = this.tipoAcao;
        tipoAcao = newValue;
        changeSupport.firePropertyChange("tipoAcao", oldValue, newValue);
    }

    public TipoAcao getCodigoTipoAcao() {
        return codigoTipoAcao;
    }

    // Assigns without a change event.
    public void setCodigoTipoAcao(TipoAcao codigoTipoAcao) {
        this.codigoTipoAcao = codigoTipoAcao;
    }

    // Null or a different runtime class returns false, so an instance of any subclass never equals
    // a Dotacao. Next, the thirteen associations of the unique constraint are compared in turn.
    // Id, years, classification and amounts are ignored, so two unsaved instances with the same
    // combination are equal.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Dotacao other = (Dotacao) obj;
        // A pair passes when both references are the same object (including both null), or this
        // side is non-null and its equals accepts the other. Example: this acao null and other
        // acao set returns false.
        if (this.modalidadeDespesa != other.modalidadeDespesa && (this.modalidadeDespesa == null || !this.modalidadeDespesa.equals(other.modalidadeDespesa))) {
            return false;
        }
        if (this.acao != other.acao && (this.acao == null || !this.acao.equals(other.acao))) {
            return false;
        }
        if (this.codigoCategoriaEconomica != other.codigoCategoriaEconomica && (this.codigoCategoriaEconomica == null || !this.codigoCategoriaEconomica.equals(other.codigoCategoriaEconomica))) {
            return false;
        }
        if (this.codigoElementoDespesa != other.codigoElementoDespesa && (this.codigoElementoDespesa == null || !this.codigoElementoDespesa.equals(other.codigoElementoDespesa))) {
            return false;
        }
        if (this.codigoFuncao != other.codigoFuncao && (this.codigoFuncao == null || !this.codigoFuncao.equals(other.codigoFuncao))) {
            return false;
        }
        if (this.codigoNaturezaDespesa != other.codigoNaturezaDespesa && (this.codigoNaturezaDespesa == null || !this.codigoNaturezaDespesa.equals(other.codigoNaturezaDespesa))) {
            return false;
        }
        if (this.codigoSubfuncao != other.codigoSubfuncao && (this.codigoSubfuncao == null || !this.codigoSubfuncao.equals(other.codigoSubfuncao))) {
            return false;
        }
        if (this.programa != other.programa && (this.programa == null || !this.programa.equals(other.programa))) {
            return false;
        }
        if (this.unidadeOrcamentaria != other.unidadeOrcamentaria && (this.unidadeOrcamentaria == null || !this.unidadeOrcamentaria.equals(other.unidadeOrcamentaria))) {
            return false;
        }
        if (this.tipoFonteRecurso != other.tipoFonteRecurso && (this.tipoFonteRecurso == null || !this.tipoFonteRecurso.equals(other.tipoFonteRecurso))) {
            return false;
        }
        if (this.periodoFonteRecurso != other.periodoFonteRecurso && (this.periodoFonteRecurso == null || !this.periodoFonteRecurso.equals(other.periodoFonteRecurso))) {
            return false;
        }
        if (this.orcamento != other.orcamento && (this.orcamento == null || !this.orcamento.equals(other.orcamento))) {
            return false;
        }
        if (this.codigoTipoAcao != other.codigoTipoAcao && (this.codigoTipoAcao == null || !this.codigoTipoAcao.equals(other.codigoTipoAcao))) {
            return false;
        }
        return true;
    }

    // Hashes nine of the thirteen associations that equals compares, so equal objects still get
    // equal hashes. Instances that differ only in tipoFonteRecurso, periodoFonteRecurso, orcamento
    // or codigoTipoAcao share a hash. The result depends on mutable associations, so changing one
    // after the instance is placed in a hash-based collection leaves it under its old hash.
    @Override
    public int hashCode() {
        // Each step multiplies by 71 and adds the component hash, with null adding 0, in wrapping
        // int arithmetic. With modalidadeDespesa null, the first step gives 71 * 3 + 0 = 213.
        int hash = 3;
        hash = 71 * hash + (this.modalidadeDespesa != null ? this.modalidadeDespesa.hashCode() : 0);
        hash = 71 * hash + (this.acao != null ? this.acao.hashCode() : 0);
        hash = 71 * hash + (this.codigoCategoriaEconomica != null ? this.codigoCategoriaEconomica.hashCode() : 0);
        hash = 71 * hash + (this.codigoElementoDespesa != null ? this.codigoElementoDespesa.hashCode() : 0);
        hash = 71 * hash + (this.codigoFuncao != null ? this.codigoFuncao.hashCode() : 0);
        hash = 71 * hash + (this.codigoNaturezaDespesa != null ? this.codigoNaturezaDespesa.hashCode() : 0);
        hash = 71 * hash + (this.codigoSubfuncao != null ? this.codigoSubfuncao.hashCode() : 0);
        hash = 71 * hash + (this.programa != null ? this.programa.hashCode() : 0);
        hash = 71 * hash + (this.unidadeOrcamentaria != null ? this.unidadeOrcamentaria.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        // Requires unidadeOrcamentaria to be set, since a null association throws
        // NullPointerException. Reading its description may load the lazy association.
        return "U.O.: " + this.getUnidadeOrcamentaria().getDescricao() + " Classificação: " + this.getClassificacao();
    }

    // Expects obj to be a Dotacao, since any other type throws ClassCastException, and an open
    // EntityManager. All thirteen parameters of Dotacao.naoDeveExistir are bound from obj, not
    // from this. The query is returned unexecuted, so the caller runs it and reads the count.
    public Query getNamedQuery(Object obj, EntityManager em) {
        Dotacao entity = (Dotacao) obj;
        Query q = em.createNamedQuery("Dotacao.naoDeveExistir");
        q.setParameter("codigoCategoriaEconomica", entity.getCodigoCategoriaEconomica());
        q.setParameter("codigoNaturezaDespesa", entity.getCodigoNaturezaDespesa());
        q.setParameter("modalidadeDespesa", entity.getModalidadeDespesa());
        q.setParameter("codigoElementoDespesa", entity.getCodigoElementoDespesa());
        q.setParameter("programa", entity.getPrograma());
        q.setParameter("unidadeOrcamentaria", entity.getUnidadeOrcamentaria());
        q.setParameter("codigoFuncao", entity.getCodigoFuncao());
        q.setParameter("codigoSubfuncao", entity.getCodigoSubfuncao());
        q.setParameter("tipoFonteRecurso", entity.getTipoFonteRecurso());
        q.setParameter("periodoFonteRecurso", entity.getPeriodoFonteRecurso());
        q.setParameter("acao", entity.getAcao());
        q.setParameter("orcamento", entity.getOrcamento());
        q.setParameter("tipoAcao", entity.getCodigoTipoAcao());
        return q;
    }

    // Copies codes from each non-null association back into its transient key fields, the reverse
    // direction of import, so the AtributoChave fields match the associations held. A null
    // association leaves its fields untouched. The fields are assigned directly, so no change
    // events fire.
    public void inicializaTransientes() {
        if (acao != null) {
            numero = acao.getNumero();
            // Requires the action's tipoAcao to be set; an acao whose type is null throws
            // NullPointerException here. Reading through these lazy associations may load them
            // from the database.
            tipoAcao = acao.getTipoAcao().getNumero();
        }
        if (orcamento != null) {
            anoOrcamento = orcamento.getAno();
        }
        if (programa != null) {
            numeroPrograma = programa.getNumeroPrograma();
        }
        if (unidadeOrcamentaria != null) {
            numeroUnidadeOrcamentaria = unidadeOrcamentaria.getNumeroUnidadeOrcamentaria();
        }
        if (tipoFonteRecurso != null) {
            // The two parts of the fund-source key are refreshed together from the same
            // association.
            numeroDetalhamentoFonteRecurso = tipoFonteRecurso.getNumeroDetalhamento();
            numeroTipoFonteRecurso = tipoFonteRecurso.getNumero();
        }
        if (periodoFonteRecurso != null) {
            numeroPeriodoFonteRecurso = periodoFonteRecurso.getNumero();
        }
    }

    // Builds a short label for a raw record by turning the 1-based positions into substring
    // offsets. U.O 11..20 becomes substring(10, 20), program 26..29 becomes substring(25, 29),
    // action 30..35 becomes substring(29, 35), function 21..22 becomes substring(20, 22),
    // subfunction 23..25 becomes substring(22, 25) and classification 51..56 becomes substring(50,
    // 56).
    public String montaIdentificadorRegistro(String row) {
        // Any exception is swallowed, and the method falls back to quoting the whole line.
        // Example: a 40-character row passes the first five substrings and throws
        // StringIndexOutOfBoundsException at substring(50, 56).
        try {
            return " Id: " + "U.O " + row.substring(10, 20) + ", Programa " + row.substring(25, 29) + ", Ação " + row.substring(29, 35) + ", Função " + row.substring(20, 22) + ", Subfunção " + row.substring(22, 25) + ", Classificação " + row.substring(50, 56);
        } catch (Exception ex) {
        }
        // Reached only after an exception. A null row prints as "Linha do Arquivo [null]".
        return "Linha do Arquivo [" + row + "]";
    }

    /**
     * @return the periodoFonteRecurso
     */
    public PeriodoFonteRecurso getPeriodoFonteRecurso() {
        return periodoFonteRecurso;
    }

    /**
     * @param periodoFonteRecurso the periodoFonteRecurso to set
     */
    public void setPeriodoFonteRecurso(PeriodoFonteRecurso periodoFonteRecurso) {
        // Assigns without a change event, unlike most association setters in this class.
        this.periodoFonteRecurso = periodoFonteRecurso;
    }

    /**
     * @return the numeroPeriodoFonteRecurso
     */
    public Short getNumeroPeriodoFonteRecurso() {
        return numeroPeriodoFonteRecurso;
    }

    /**
     * @param numeroPeriodoFonteRecurso the numeroPeriodoFonteRecurso to set
     */
    public void setNumeroPeriodoFonteRecurso(Short numeroPeriodoFonteRecurso) {
        this.numeroPeriodoFonteRecurso = numeroPeriodoFonteRecurso;
    }

    /**
     * @return the numeroTipoFonteRecurso
     */
    public Short getNumeroTipoFonteRecurso() {
        return numeroTipoFonteRecurso;
    }

    /**
     * @param numeroTipoFonteRecurso the numeroTipoFonteRecurso to set
     */
    public void setNumeroTipoFonteRecurso(Short numeroTipoFonteRecurso) {
        this.numeroTipoFonteRecurso = numeroTipoFonteRecurso;
    }

    /**
     * @return the numeroDetalhamentoFonteRecurso
     */
    public String getNumeroDetalhamentoFonteRecurso() {
        return numeroDetalhamentoFonteRecurso;
    }

    /**
     * @param numeroDetalhamentoFonteRecurso the numeroDetalhamentoFonteRecurso to set
     */
    public void setNumeroDetalhamentoFonteRecurso(String numeroDetalhamentoFonteRecurso) {
        this.numeroDetalhamentoFonteRecurso = numeroDetalhamentoFonteRecurso;
    }
}
