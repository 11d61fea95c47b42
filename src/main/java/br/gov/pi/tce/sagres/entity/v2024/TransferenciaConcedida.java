/*
 * Defines the persisted record of a monthly transfer granted from one administrative management
 * unit to another, for a given transfer type, funding source and funding-source period.
 * Fixed-width import annotations place each value at character positions in a row of text. Related
 * entities are reached indirectly through transient key fields holding the codes read from the
 * row. `inicializaTransientes` runs the other way and copies those codes back out of loaded
 * associations. `getNamedQuery` binds the record's attributes to a count query so duplicates can
 * be found before insert. `montaIdentificadorRegistro` builds a readable label for a raw row.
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
 * The database enforces uniqueness over eight columns, including the owning `id_UGestora`. A
 * second row with the same unit, type, year, month, both counterpart units, funding source and
 * period is rejected on insert.
 */
@Entity
@Table(name = "TransferenciaConcedida", schema = "TCE", uniqueConstraints = @UniqueConstraint(columnNames = {"id_UGestora",
        "id_TipoTransferencia", "dt_AnoReferencia", "dt_MesReferencia", "id_UGestoraTransferidora",
        "id_UGestoraBeneficiada", "id_TipoFonteRecursos", "id_Periodo_FonteRecurso"}))
@NamedQueries({
// Counts stored rows matching seven attributes but not the owning `unidadeGestora`, so a match
// under any owning unit is counted. Each comparison uses `=`, so a null-bound parameter matches no
// row under SQL null semantics.
@NamedQuery(name = "TransferenciaConcedida.naoDeveExistir",
        query = "SELECT count(obj) "
        + "from TransferenciaConcedida obj "
        + "WHERE obj.unidadeGestoraTransferidora = :unidadeGestoraTransferidora "
        + "AND obj.unidadeGestoraBeneficiada = :unidadeGestoraBeneficiada  "
        + "AND obj.tipoTransferencia = :tipoTransferencia "
        + "and obj.anoReferencia = :anoReferencia "
        + "and obj.mesReferencia = :mesReferencia "
        + "and obj.tipoFonteRecurso = :tipoFonteRecurso "
        + "and obj.periodoFonteRecurso = :periodoFonteRecurso ")})
public class TransferenciaConcedida extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;
    // Generated by the database identity column, so it stays null until the entity is persisted
    // and flushed.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_TransferenciaConcedida", nullable = false)
    private Integer idTransferenciaConcedida;
    // Bean validation limits the year to 2000 through 2024 inclusive; for example, 2025 fails with
    // the message shown.
    @Range(min = 2000L, max = 2024L, message = "O ano de referência informado é inválido.")
    @NotNull(message = "O ano de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;
    @Range(min = 1L, max = 12L, message = "O mês informado é inválido.")
    @NotNull(message = "O mês de referência deve ser informado.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;
    // Carries no import-position annotation, so it is supplied through the constructor or setter
    // rather than read from a row. It is lazily loaded, unlike the two counterpart units below.
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_TC_UNIDADE_GESTORA")
    private UnidadeGestora unidadeGestora;
    // Joined on `id_UGestoraAdm` and eagerly fetched, so it is loaded with the record and is
    // available to `inicializaTransientes` and `equals` without a separate fetch.
    @NotNull(message = "A Unidade Gestora transferidora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestoraTransferidora", referencedColumnName = "id_UGestoraAdm", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.EAGER)
    @ForeignKey(name = "FK_TC_UNIDADE_GESTORA_TRANSFERIDORA")
    @MapeamentoIndireto
    @UGMapeamentoIndireto
    private UnidadeGestoraAdm unidadeGestoraTransferidora;
    // Not persisted; holds the code read from positions 7 to 12, which the import annotation pairs
    // with `numeroUGAdm` on `UnidadeGestoraAdm` to find `unidadeGestoraTransferidora`.
    @Transient
    @AtributoChave(inicio = 7, fim = 12, mapeamento = "numeroUGAdm", classeAlvo = UnidadeGestoraAdm.class, nomeCampo = "unidadeGestoraTransferidora")
    private String numeroTransferidoraUG;

    // Unlike the transferring side, this association joins on `id_CodUGestoraAdm` and targets
    // `CodigoUGestoraAdm`, and it carries only the indirect-mapping marker.
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestoraBeneficiada", referencedColumnName = "id_CodUGestoraAdm", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.EAGER)
    @ForeignKey(name = "FK_TC_UNIDADE_GESTORA_BENEFICIADA")
    @MapeamentoIndireto
    private CodigoUGestoraAdm unidadeGestoraBeneficiada;

    // Code from positions 13 to 18, matched against `numeroUGAdm` of `CodigoUGestoraAdm`. Read as
    // 1-based inclusive positions, these are the same characters `montaIdentificadorRegistro`
    // takes with `substring(12, 18)`.
    @Transient
    @AtributoChave(inicio = 13, fim = 18, mapeamento = "numeroUGAdm", classeAlvo = CodigoUGestoraAdm.class, nomeCampo = "unidadeGestoraBeneficiada")
    private String numeroBeneficiadaUG;

    // Resolved directly from the single character at position 19, converted to an `Integer` and
    // matched against the `numero` of `TipoTransferencia`.
    @NotNull(message = "O Tipo de Transferência é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoTransferencia", referencedColumnName = "id_TipoTransferencia", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_TRANSFERENCIA_CONCEDIDA_TIPO_TRANSFERENCIA")
    @MapeamentoDireto(classeAlvo = TipoTransferencia.class, inicio = 19, fim = 19, typeParametroMapeamento = Integer.class, mapeamento = "numero", nomeCampo = "Número do Tipo de transferência")
    private TipoTransferencia tipoTransferencia;

    // Sixteen characters, positions 20 to 35, stored with two decimal places in a 23-digit column.
    // The `Somar` marker flags this amount for totalling.
    @NotNull(message = "O valor mensal concedido é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_mensalConcedido", nullable = false, precision = 23, scale = 2)
    @AtributoSimples(inicio = 20, fim = 35, nomeCampo = "Valor Mensal Concedido")
    @Somar
    private BigDecimal valorMensalConcedido;

    // Found indirectly through `numeroPeriodoFonteRecurso`, the one-character code at position 36,
    // matched on the period's `numero`.
    @NotNull(message = "O período da fonte de recurso é de preenchimento obrigatório.")
    @JoinColumn(name = "ID_PERIODO_FONTERECURSO", referencedColumnName = "ID_PERIODO_FONTERECURSO", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_TC_PERIODO")
    @MapeamentoIndireto
    private PeriodoFonteRecurso periodoFonteRecurso;

    @Transient
    @AtributoChave(inicio = 36, fim = 36, classeAlvo = PeriodoFonteRecurso.class, mapeamento = "numero", nomeCampo = "Período Fonte recurso.")
    private Short numeroPeriodoFonteRecurso;

    // Found from two transient keys together: `numeroTipoFonteRecurso` (positions 37 to 39, field
    // `numero`) and `numeroDetalhamentoFonteRecurso` (positions 40 to 43, field
    // `numeroDetalhamento`).
    @NotNull(message = "O código da fonte de recurso do TCE é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoFonteRecursos", referencedColumnName = "id_TipoFonteRecursos", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    @ForeignKey(name = "FK_TC_FONTE_RECURSO")
    @MapeamentoIndireto
    private TipoFonteRecurso tipoFonteRecurso;

    @Transient
    @AtributoChave(inicio = 37, fim = 39, classeAlvo = TipoFonteRecurso.class, mapeamento = "numero",  nomeCampo = "Número Tipo Fonte recurso.")
    private Short numeroTipoFonteRecurso;

    @Transient
    @AtributoChave(inicio = 40, fim = 43, classeAlvo = TipoFonteRecurso.class, mapeamento = "numeroDetalhamento",  nomeCampo = "Número Detalhamento Fonte recurso.")
    private String numeroDetalhamentoFonteRecurso;

    public TransferenciaConcedida() {
    }

    // Leaves both counterpart units and all transient codes null. The caller must set
    // `unidadeGestoraTransferidora` and `unidadeGestoraBeneficiada` before validation, because
    // both are `@NotNull`.
    public TransferenciaConcedida(Short anoReferencia, Short mesReferencia, UnidadeGestora unidadeGestora,
            TipoTransferencia tipoTransferencia, TipoFonteRecurso tipoFonteRecurso, BigDecimal valorMensalConcedido, PeriodoFonteRecurso periodoFonteRecurso) {
        this.anoReferencia = anoReferencia;
        this.mesReferencia = mesReferencia;
        this.unidadeGestora = unidadeGestora;
        this.tipoTransferencia = tipoTransferencia;
        this.tipoFonteRecurso = tipoFonteRecurso;
        this.valorMensalConcedido = valorMensalConcedido;
        this.periodoFonteRecurso = periodoFonteRecurso;
    }

    public Integer getIdTransferenciaConcedida() {
        return idTransferenciaConcedida;
    }

    public void setIdTransferenciaConcedida(Integer idTransferenciaConcedida) {
        this.idTransferenciaConcedida = idTransferenciaConcedida;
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
        return unidadeGestora;
    }

    public void setUnidadeGestora(UnidadeGestora unidadeGestora) {
        this.unidadeGestora = unidadeGestora;
    }

    public TipoTransferencia getTipoTransferencia() {
        return tipoTransferencia;
    }

    // Records the old value before assigning so the inherited `changeSupport` can report the old
    // and new pair to listeners of `tipoTransferencia`.
    public void setTipoTransferencia(TipoTransferencia newValue) {
        TipoTransferencia oldValue = tipoTransferencia;
        tipoTransferencia = newValue;
        changeSupport.firePropertyChange("tipoTransferencia", oldValue, newValue);
    }

    public BigDecimal getValorMensalConcedido() {
        return valorMensalConcedido;
    }

    public void setValorMensalConcedido(BigDecimal newValue) {
        BigDecimal oldValue = valorMensalConcedido;
        valorMensalConcedido = newValue;
        changeSupport.firePropertyChange("valorMensalConcedido", oldValue, newValue);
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

    public CodigoUGestoraAdm getUnidadeGestoraBeneficiada() {
        return unidadeGestoraBeneficiada;
    }

    public void setUnidadeGestoraBeneficiada(CodigoUGestoraAdm newValue) {
        CodigoUGestoraAdm oldValue = unidadeGestoraBeneficiada;
        unidadeGestoraBeneficiada = newValue;
        changeSupport.firePropertyChange("unidadeGestoraBeneficiada", oldValue, newValue);
    }

    public UnidadeGestoraAdm getUnidadeGestoraTransferidora() {
        return unidadeGestoraTransferidora;
    }

    public void setUnidadeGestoraTransferidora(UnidadeGestoraAdm newValue) {
        UnidadeGestoraAdm oldValue = unidadeGestoraTransferidora;
        unidadeGestoraTransferidora = newValue;
        changeSupport.firePropertyChange("unidadeGestoraTransferidora", oldValue, newValue);
    }

    // Fills the transient key fields from the associated entities.
    public void inicializaTransientes() {
        // Each block runs only when its association is loaded and non-null. Otherwise the
        // transient field keeps whatever value it already held instead of being cleared.
        if (unidadeGestoraBeneficiada != null) {
            setNumeroBeneficiadaUG(unidadeGestoraBeneficiada.getNumeroUGAdm());
        }
        if (unidadeGestoraTransferidora != null) {
            setNumeroTransferidoraUG(unidadeGestoraTransferidora.getNumeroUGAdm());
        }
        if (tipoFonteRecurso != null) {
            numeroDetalhamentoFonteRecurso = tipoFonteRecurso.getNumeroDetalhamento();
            numeroTipoFonteRecurso = tipoFonteRecurso.getNumero();
        }
        if (periodoFonteRecurso != null) {
            numeroPeriodoFonteRecurso = periodoFonteRecurso.getNumero();
        }
    }

    // Two records are equal when all eight compared properties match, each handled null-safely.
    // Two nulls count as equal; one null against a value does not. The identifier
    // `idTransferenciaConcedida` and the amount are not compared. `getClass` equality means an
    // instance of any other class, including a subclass, is never equal.
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final TransferenciaConcedida other = (TransferenciaConcedida) obj;
        if (this.getUnidadeGestora() == null ? other.getUnidadeGestora() != null : !this.getUnidadeGestora().equals(other.getUnidadeGestora())) {
            return false;
        }
        if (this.getTipoTransferencia() == null ? other.getTipoTransferencia() != null : !this.getTipoTransferencia().equals(other.getTipoTransferencia())) {
            return false;
        }
        if (this.getAnoReferencia() == null ? other.getAnoReferencia() != null : !this.getAnoReferencia().equals(other.getAnoReferencia())) {
            return false;
        }
        if (this.getMesReferencia() == null ? other.getMesReferencia() != null : !this.getMesReferencia().equals(other.getMesReferencia())) {
            return false;
        }
        if (this.getUnidadeGestoraTransferidora() == null ? other.getUnidadeGestoraTransferidora() != null : !this.getUnidadeGestoraTransferidora().equals(other.getUnidadeGestoraTransferidora())) {
            return false;
        }
        if (this.getUnidadeGestoraBeneficiada() == null ? other.getUnidadeGestoraBeneficiada() != null : !this.getUnidadeGestoraBeneficiada().equals(other.getUnidadeGestoraBeneficiada())) {
            return false;
        }
        if (this.getTipoFonteRecurso() == null ? other.getTipoFonteRecurso() != null : !this.getTipoFonteRecurso().equals(other.getTipoFonteRecurso())) {
            return false;
        }
        if (this.getPeriodoFonteRecurso()== null ? other.getPeriodoFonteRecurso() != null : !this.getPeriodoFonteRecurso().equals(other.getPeriodoFonteRecurso())) {
            return false;
        }

        return true;
    }

    // Only the year and month feed the hash. Objects that `equals` accepts always share these two
    // values, so they get the same hash. `Short.hashCode` is the numeric value, so year 2024 and
    // month 3 give 53 × 7 + 2024 = 2395, then 53 × 2395 + 3 = 126938. A null year or month
    // contributes 0.
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 53 * hash + (this.getAnoReferencia() != null ? this.getAnoReferencia().hashCode() : 0);
        hash = 53 * hash + (this.getMesReferencia() != null ? this.getMesReferencia().hashCode() : 0);
        return hash;
    }

    // Casts `obj` to this type, so any other type raises `ClassCastException`. The caller runs the
    // returned query, and a count above zero means an equivalent record already exists. The owning
    // `unidadeGestora` is not bound because the named query does not use it.
    @Override
    public Query getNamedQuery(Object obj, EntityManager em) {
        final TransferenciaConcedida entity = (TransferenciaConcedida) obj;
        Query q = em.createNamedQuery("TransferenciaConcedida.naoDeveExistir");

        q.setParameter("unidadeGestoraTransferidora", entity.getUnidadeGestoraTransferidora());
        q.setParameter("unidadeGestoraBeneficiada", entity.getUnidadeGestoraBeneficiada());
        q.setParameter("tipoTransferencia", entity.getTipoTransferencia());
        q.setParameter("anoReferencia", entity.getAnoReferencia());
        q.setParameter("mesReferencia", entity.getMesReferencia());
        q.setParameter("tipoFonteRecurso", entity.getTipoFonteRecurso());
        q.setParameter("periodoFonteRecurso", entity.getPeriodoFonteRecurso());
        return q;
    }

    // Rows shorter than 35 characters make `substring` throw, and a null row throws on the first
    // call. Either way the catch returns the whole row in brackets, which is `Linha do Arquivo
    // [null]` for null. A 30-character row, for example, falls back this way.
    @Override
    public String montaIdentificadorRegistro(String row) {
        try {
            return " Unidade Beneficiada: " + row.substring(12, 18)
                    + " Id: Tipo Transferência " + row.substring(18, 19)
                    + " Valor Concedido: " + row.substring(19, 35);
        } catch (Exception ex) {
            return "Linha do Arquivo [" + row + "]";
        }
    }

    public TipoFonteRecurso getTipoFonteRecurso() {
        return tipoFonteRecurso;
    }

    public void setTipoFonteRecurso(TipoFonteRecurso newValue) {
        TipoFonteRecurso oldValue = tipoFonteRecurso;
        tipoFonteRecurso = newValue;
        changeSupport.firePropertyChange("tipoFonteRecurso", oldValue, newValue);
    }

    public PeriodoFonteRecurso getPeriodoFonteRecurso() {
        return periodoFonteRecurso;
    }

    // Assigns directly, unlike `setTipoFonteRecurso` above, so no property-change event is sent
    // for `periodoFonteRecurso`.
    public void setPeriodoFonteRecurso(PeriodoFonteRecurso periodoFonteRecurso) {
        this.periodoFonteRecurso = periodoFonteRecurso;
    }

    public Short getNumeroPeriodoFonteRecurso() {
        return numeroPeriodoFonteRecurso;
    }

    // Setting this code does not change `periodoFonteRecurso`; the two are linked only by the
    // import lookup and by `inicializaTransientes`.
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

    // Used together with `numeroTipoFonteRecurso` as the compound key for `tipoFonteRecurso`.
    // Changing one without the other leaves the pair describing a different funding source.
    public void setNumeroDetalhamentoFonteRecurso(String numeroDetalhamentoFonteRecurso) {
        this.numeroDetalhamentoFonteRecurso = numeroDetalhamentoFonteRecurso;
    }

}
