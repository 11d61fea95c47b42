/*
 * Maps a monthly employer social-security contribution row of
 * TCE.ContribuicaoPrevidenciariaPatronal: reference year and month, a payroll type, five required
 * monetary amounts and the owning UnidadeGestora. The database assigns the id on insert; each
 * other setter sends the property name with old and new values to the changeSupport inherited from
 * EntityTCE. The entity only stores the amounts and computes nothing from them; equality and
 * hashing use the id alone, and toString shows the amount due.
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
import org.hibernate.validator.constraints.Range;

/**
 * Contribuição previdenciária patronal do mês.
 */
@Entity
@Table(name = "ContribuicaoPrevidenciariaPatronal", schema = "TCE")
public class ContribuicaoPrevidenciariaPatronal extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IDENTITY generation leaves this null until the row is inserted, after which the
     * database-assigned key is set.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_ContribuicaoPatronal", nullable = false)
    private Integer idContribuicaoPatronal;

    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    /**
     * Months outside 1 to 12, such as 0 or 13, fail validation.
     */
    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    /**
     * The payroll type is mandatory and loaded lazily; a missing type is rejected by validation
     * and by the NOT NULL join column.
     */
    @NotNull(message = "O tipo da folha de pagamento é de preenchimento obrigatório.")
    @JoinColumn(name = "id_TipoFolhaPagamento", referencedColumnName = "id_TipoFolhaPagamento", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private TipoFolhaPagamento tipoFolhaPagamento;

    /**
     * All five amounts use precision 23 and scale 2, i.e. up to 21 integer digits and two
     * decimals, so 10 is held as 10.00.
     */
    @NotNull(message = "O valor devido é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_Devido", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorDevido;

    @NotNull(message = "O valor contabilizado é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_Contabilizado", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorContabilizado;

    /**
     * Kept as its own required column; no field here combines it with the amount due or the amount
     * recorded.
     */
    @NotNull(message = "O valor dos benefícios pagos diretamente é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_BeneficiosPagosDiretamente", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorBeneficiosPagosDiretamente;

    /**
     * The principal paid and the fines and interest below are stored separately, and the class
     * derives no total from them.
     */
    @NotNull(message = "O valor recolhido (principal) é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_RecolhidoPrincipal", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorRecolhidoPrincipal;

    /**
     * Also mandatory, so zero must be supplied when no fines or interest were paid.
     */
    @NotNull(message = "O valor recolhido (multas e juros) é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_RecolhidoMultasJuros", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorRecolhidoMultasJuros;

    /**
     * Ties the contribution to one UnidadeGestora; null is rejected at validation and at the
     * column.
     */
    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public ContribuicaoPrevidenciariaPatronal() {
    }

    public Integer getIdContribuicaoPatronal() {
        return idContribuicaoPatronal;
    }

    /**
     * Fires no property change, so listeners are not notified of id assignment.
     */
    public void setIdContribuicaoPatronal(Integer idContribuicaoPatronal) {
        this.idContribuicaoPatronal = idContribuicaoPatronal;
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

    public TipoFolhaPagamento getTipoFolhaPagamento() {
        return tipoFolhaPagamento;
    }

    public void setTipoFolhaPagamento(TipoFolhaPagamento newValue) {
        TipoFolhaPagamento oldValue = this.tipoFolhaPagamento;
        this.tipoFolhaPagamento = newValue;
        changeSupport.firePropertyChange("tipoFolhaPagamento", oldValue, newValue);
    }

    public BigDecimal getValorDevido() {
        return valorDevido;
    }

    public void setValorDevido(BigDecimal newValue) {
        BigDecimal oldValue = this.valorDevido;
        this.valorDevido = newValue;
        changeSupport.firePropertyChange("valorDevido", oldValue, newValue);
    }

    public BigDecimal getValorContabilizado() {
        return valorContabilizado;
    }

    public void setValorContabilizado(BigDecimal newValue) {
        BigDecimal oldValue = this.valorContabilizado;
        this.valorContabilizado = newValue;
        changeSupport.firePropertyChange("valorContabilizado", oldValue, newValue);
    }

    public BigDecimal getValorBeneficiosPagosDiretamente() {
        return valorBeneficiosPagosDiretamente;
    }

    public void setValorBeneficiosPagosDiretamente(BigDecimal newValue) {
        BigDecimal oldValue = this.valorBeneficiosPagosDiretamente;
        this.valorBeneficiosPagosDiretamente = newValue;
        changeSupport.firePropertyChange("valorBeneficiosPagosDiretamente", oldValue, newValue);
    }

    public BigDecimal getValorRecolhidoPrincipal() {
        return valorRecolhidoPrincipal;
    }

    public void setValorRecolhidoPrincipal(BigDecimal newValue) {
        BigDecimal oldValue = this.valorRecolhidoPrincipal;
        this.valorRecolhidoPrincipal = newValue;
        changeSupport.firePropertyChange("valorRecolhidoPrincipal", oldValue, newValue);
    }

    public BigDecimal getValorRecolhidoMultasJuros() {
        return valorRecolhidoMultasJuros;
    }

    public void setValorRecolhidoMultasJuros(BigDecimal newValue) {
        BigDecimal oldValue = this.valorRecolhidoMultasJuros;
        this.valorRecolhidoMultasJuros = newValue;
        changeSupport.firePropertyChange("valorRecolhidoMultasJuros", oldValue, newValue);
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
        // 0 before the insert, then the hash of the generated id, so the value shifts once the row
        // is saved.
        return (getIdContribuicaoPatronal() != null ? getIdContribuicaoPatronal().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof ContribuicaoPrevidenciariaPatronal)) {
            return false;
        }
        ContribuicaoPrevidenciariaPatronal other = (ContribuicaoPrevidenciariaPatronal) object;
        // Either id being null falls back to reference comparison, so unsaved records with equal
        // values stay distinct.
        if (this.getIdContribuicaoPatronal() == null || other.getIdContribuicaoPatronal() == null) {
            return this == other;
        }
        return this.getIdContribuicaoPatronal().equals(other.getIdContribuicaoPatronal());
    }

    @Override
    public String toString() {
        // Shows only the amount due; a null amount becomes the string "null".
        return String.valueOf(valorDevido);
    }
}
