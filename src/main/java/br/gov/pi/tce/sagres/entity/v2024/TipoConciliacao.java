/*
 * Maps a row of TCE.Tipo_Conciliacao to a JPA entity keyed by an assigned Short id, with a
 * required number and a description of up to 100 characters. Number and description setters report
 * old and new values through the inherited changeSupport; equals and hashCode depend only on the
 * id, and toString shows the description.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Tipo do item de conciliação bancária; os de número 4 e 5 diminuem o saldo do extrato no relatório.
 */
@Entity
@Table(name = "Tipo_Conciliacao", schema = "TCE")
public class TipoConciliacao extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No generator is declared, so the caller must assign the id before persisting.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_TipoConciliacao", nullable = false)
    private Short idTipoConciliacao;

    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_TipoConciliacao", nullable = false)
    private Short numero;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 100, message = "O campo descrição pode ter no máximo 100 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_TipoConciliacao", nullable = false, length = 100)
    private String descricao;

    public TipoConciliacao() {
    }

    public Short getIdTipoConciliacao() {
        return idTipoConciliacao;
    }

    public void setIdTipoConciliacao(Short idTipoConciliacao) {
        this.idTipoConciliacao = idTipoConciliacao;
    }

    public Short getNumero() {
        return numero;
    }

    public void setNumero(Short newValue) {
        // Read before the assignment so the event carries both the previous and the new number.
        Short oldValue = this.numero;
        this.numero = newValue;
        changeSupport.firePropertyChange("numero", oldValue, newValue);
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String newValue) {
        String oldValue = this.descricao;
        this.descricao = newValue;
        changeSupport.firePropertyChange("descricao", oldValue, newValue);
    }

    @Override
    public int hashCode() {
        return (getIdTipoConciliacao() != null ? getIdTipoConciliacao().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TipoConciliacao)) {
            return false;
        }
        TipoConciliacao other = (TipoConciliacao) object;
        // With either id missing, only the same instance is equal, so two unsaved entries with
        // equal descriptions stay distinct.
        if (this.getIdTipoConciliacao() == null || other.getIdTipoConciliacao() == null) {
            return this == other;
        }
        return this.getIdTipoConciliacao().equals(other.getIdTipoConciliacao());
    }

    @Override
    public String toString() {
        // Yields null while the description is unset.
        return descricao;
    }
}
