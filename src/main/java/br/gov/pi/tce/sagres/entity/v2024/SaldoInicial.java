/*
 * Maps one row of TCE.SaldoInicial: the balance of a bank account (CadastroConta) at a reference
 * year and month for a UG. Validation bounds the year and month and requires the account, the
 * amount and the UG; every setter past the id notifies listeners through the inherited
 * changeSupport. The named query SaldoInicial.naoDeveExistir counts stored rows with the same
 * account, year and month, and getNamedQuery binds those three values from a given instance so the
 * caller can tell whether such a balance is already stored. Equality and hashing go by the
 * database id.
 */
package br.gov.pi.tce.sagres.entity.v2024;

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
import javax.validation.constraints.NotNull;
import org.hibernate.validator.constraints.Range;

/**
 * Saldo de uma conta bancária no início do exercício.
 */
@NamedQueries({
// Counts rather than fetches the matching rows and yields one number: 0 when the account has no
// balance for that year and month, 1 or more when one is already stored; comparing
// obj.cadastroConta with an entity parameter compares the account's key.
@NamedQuery(name = "SaldoInicial.naoDeveExistir",
        query = "select count(obj) from SaldoInicial obj where obj.cadastroConta = :cadastroConta "
        + "and obj.anoReferencia = :anoReferencia and obj.mesReferencia = :mesReferencia")})
@Entity
@Table(name = "SaldoInicial", schema = "TCE")
public class SaldoInicial extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    // Assigned by the database on insert (IDENTITY); null on a new instance, which equals and
    // hashCode treat as having no identity.
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_SaldoInicial", nullable = false)
    private Integer idSaldoInicial;

    // Validation accepts only 2000 to 2024 inclusive; any year outside it, or null, is rejected
    // with the matching message.
    @NotNull(message = "O ano de referência deve ser informado.")
    @Range(min = 2000, max = 2024, message = "O ano de referência informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_AnoReferencia", nullable = false)
    private Short anoReferencia;

    // Months 1 to 12 pass; 0 or 13 fails with the message above.
    @NotNull(message = "O mês de referência deve ser informado.")
    @Range(min = 1, max = 12, message = "O mês informado é inválido.")
    @Basic(optional = false)
    @Column(name = "dt_MesReferencia", nullable = false)
    private Short mesReferencia;

    // Lazily loaded and required; the join uses id_CadastroContas on both sides, and the named
    // query above compares against this link.
    @NotNull(message = "A conta bancária é de preenchimento obrigatório.")
    @JoinColumn(name = "id_CadastroContas", referencedColumnName = "id_CadastroContas", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CadastroConta cadastroConta;

    // Up to 21 digits before the decimal point and two after it.
    @NotNull(message = "O saldo inicial é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_Saldo", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorSaldo;

    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    public SaldoInicial() {
    }

    public Integer getIdSaldoInicial() {
        return idSaldoInicial;
    }

    public void setIdSaldoInicial(Integer idSaldoInicial) {
        this.idSaldoInicial = idSaldoInicial;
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

    public CadastroConta getCadastroConta() {
        return cadastroConta;
    }

    public void setCadastroConta(CadastroConta newValue) {
        CadastroConta oldValue = this.cadastroConta;
        this.cadastroConta = newValue;
        // Same pattern as every setter here: keep the old value, assign, then fire the change
        // named after the property so listeners get both values.
        changeSupport.firePropertyChange("cadastroConta", oldValue, newValue);
    }

    public BigDecimal getValorSaldo() {
        return valorSaldo;
    }

    public void setValorSaldo(BigDecimal newValue) {
        BigDecimal oldValue = this.valorSaldo;
        this.valorSaldo = newValue;
        changeSupport.firePropertyChange("valorSaldo", oldValue, newValue);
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
    public Query getNamedQuery(Object obj, EntityManager em) {
        // The argument, not this, supplies the values, and the cast makes any argument that is not
        // a SaldoInicial throw ClassCastException. Example: an instance for account A, year Y and
        // month M yields a query counting rows with account A, year Y and month M; the query is
        // only built here and is run by the caller.
        SaldoInicial entity = (SaldoInicial) obj;
        Query q = em.createNamedQuery("SaldoInicial.naoDeveExistir");
        q.setParameter("cadastroConta", entity.getCadastroConta());
        q.setParameter("anoReferencia", entity.getAnoReferencia());
        q.setParameter("mesReferencia", entity.getMesReferencia());
        return q;
    }

    @Override
    public int hashCode() {
        // 0 for an unsaved instance, otherwise the hash of the Integer id, which is the id value
        // itself.
        return (getIdSaldoInicial() != null ? getIdSaldoInicial().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SaldoInicial)) {
            return false;
        }
        SaldoInicial other = (SaldoInicial) object;
        // Without ids on both sides only the same instance is equal, so two unsaved balances with
        // equal fields stay distinct; with ids, equality is id against id.
        if (this.getIdSaldoInicial() == null || other.getIdSaldoInicial() == null) {
            return this == other;
        }
        return this.getIdSaldoInicial().equals(other.getIdSaldoInicial());
    }

    @Override
    public String toString() {
        // Prints only the amount, or "null" when it is unset.
        return String.valueOf(valorSaldo);
    }
}
