/*
 * Maps one row of TCE.SaldoMensal: a bank account's balance for a reference year and month, with
 * its Unidade Gestora and a list of ConciliacaoBancaria children. It declares a named count query
 * over account, year and month, and getNamedQuery binds an entity's three values into it and hands
 * the unexecuted Query back to the caller. Setters other than those of the id and the child list
 * report changes through the inherited changeSupport. equals and hashCode follow the generated id,
 * falling back to object identity while it is null.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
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
import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import org.hibernate.validator.constraints.Range;

/**
 * Saldo do extrato de uma conta bancária no fim do mês.
 */
@Entity
@Table(name = "SaldoMensal", schema = "TCE")
@NamedQueries({
// Counts rows that share the account, year and month; a balance already stored also matches its
// own row, so for it the count is at least 1.
@NamedQuery(name = "SaldoMensal.naoDeveExistir",
        query = "select count(obj) from SaldoMensal obj where obj.cadastroConta = :cadastroConta "
        + "and obj.anoReferencia = :anoReferencia and obj.mesReferencia = :mesReferencia")})
public class SaldoMensal extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_SaldoMensal", nullable = false)
    private Integer idSaldoMensal;

    // Accepted years run 2000 through 2024 inclusive; the month is checked separately as 1 to 12.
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

    // Fetched lazily, and one of the three values bound into the count query below.
    @NotNull(message = "A conta bancária é de preenchimento obrigatório.")
    @JoinColumn(name = "id_CadastroContas", referencedColumnName = "id_CadastroContas", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CadastroConta cadastroConta;

    // The column keeps two decimal places within precision 23, leaving 21 digits for the integer
    // part.
    @NotNull(message = "O saldo é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "vl_Saldo", nullable = false, precision = 23, scale = 2)
    private BigDecimal valorSaldo;

    @NotNull(message = "A Unidade Gestora é de preenchimento obrigatório.")
    @JoinColumn(name = "id_UGestora", referencedColumnName = "id_UGestora", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private UnidadeGestora unidadeGestora;

    /** As conciliações bancárias do saldo: gravadas e removidas com ele. */
    @Valid
    @OneToMany(mappedBy = "saldoMensal", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<ConciliacaoBancaria> conciliacoes = new ArrayList<>();

    public SaldoMensal() {
    }

    public Integer getIdSaldoMensal() {
        return idSaldoMensal;
    }

    public void setIdSaldoMensal(Integer idSaldoMensal) {
        this.idSaldoMensal = idSaldoMensal;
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

    // Returns the list held by this object, not a copy. Because the mapping uses mappedBy, the
    // foreign key is written from each ConciliacaoBancaria's saldoMensal field, so a child added
    // here must also have that field pointing to this saldo for the cascade to link it.
    public List<ConciliacaoBancaria> getConciliacoes() {
        return conciliacoes;
    }

    // Replaces the whole list with no change event, unlike the scalar setters; passing null makes
    // the getter return null.
    public void setConciliacoes(List<ConciliacaoBancaria> conciliacoes) {
        this.conciliacoes = conciliacoes;
    }

    @Override
    public Query getNamedQuery(Object obj, EntityManager em) {
        // The argument must be a SaldoMensal or the cast throws ClassCastException; the bound
        // values come from it, not from this instance.
        SaldoMensal entity = (SaldoMensal) obj;
        Query q = em.createNamedQuery("SaldoMensal.naoDeveExistir");
        q.setParameter("cadastroConta", entity.getCadastroConta());
        q.setParameter("anoReferencia", entity.getAnoReferencia());
        q.setParameter("mesReferencia", entity.getMesReferencia());
        // Returned unexecuted; the caller runs it and reads the count.
        return q;
    }

    @Override
    public int hashCode() {
        // Hash is 0 while the id is null and the id's hash afterwards, so it changes when the row
        // is inserted.
        return (getIdSaldoMensal() != null ? getIdSaldoMensal().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof SaldoMensal)) {
            return false;
        }
        SaldoMensal other = (SaldoMensal) object;
        if (this.getIdSaldoMensal() == null || other.getIdSaldoMensal() == null) {
            // Two unsaved balances are equal only when they are the same object, even with the
            // same account, year and month.
            return this == other;
        }
        return this.getIdSaldoMensal().equals(other.getIdSaldoMensal());
    }

    @Override
    public String toString() {
        // Shows the balance alone; an unset value prints as "null".
        return String.valueOf(valorSaldo);
    }
}
