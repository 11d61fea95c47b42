/*
 * Maps a row of TCE.Tipo_Pagamento to a JPA entity whose assigned Short key is exposed as getId
 * and setId, with a required number and a description of up to 50 characters. Number and
 * description setters fire change events through the inherited changeSupport; equals and hashCode
 * rely only on the id, and toString returns the description.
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
 * Forma do pagamento (1 transferência, 2 cheque, 3 débito automático, 4 espécie, 5 PIX); o arquivo traz o id.
 */
@Entity
@Table(name = "Tipo_Pagamento", schema = "TCE")
public class TipoPagamento extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key column is written in upper case, ID_TIPOPAGAMENTO, unlike the mixed-case names of
     * the other columns; no generator is declared, so the caller assigns the id.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "ID_TIPOPAGAMENTO", nullable = false)
    private Short id;

    /**
     * Number and id are separate columns, both Short.
     */
    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_TipoPagamento", nullable = false)
    private Short numero;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 50, message = "O campo descrição pode ter no máximo 50 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_TipoPagamento", nullable = false, length = 50)
    private String descricao;

    public TipoPagamento() {
    }

    public Short getId() {
        return id;
    }

    public void setId(Short id) {
        this.id = id;
    }

    public Short getNumero() {
        return numero;
    }

    public void setNumero(Short newValue) {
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
        // A payment type with id 5 hashes to 5; an unsaved one hashes to 0.
        return (getId() != null ? getId().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TipoPagamento)) {
            return false;
        }
        TipoPagamento other = (TipoPagamento) object;
        // Reference identity decides when an id is missing.
        if (this.getId() == null || other.getId() == null) {
            return this == other;
        }
        return this.getId().equals(other.getId());
    }

    @Override
    public String toString() {
        return descricao;
    }
}
