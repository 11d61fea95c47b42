/*
 * Maps a row of TCE.Codigo_Banco to a bean identified by idBanco, with a validated number and
 * description. The setters of those two fields report each change through the inherited
 * changeSupport, but setIdBanco does not. Equality and hash use only the id.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Banco (código FEBRABAN) (CODIGO_BANCO).
 */
@Entity
@Table(name = "Codigo_Banco", schema = "TCE")
public class CodigoBanco extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No generation strategy is declared, so the key comes from setIdBanco or from the loaded row.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_Banco", nullable = false)
    private Integer idBanco;

    /**
     * NotEmpty rejects both null and the empty string, and the 3-character limit matches the
     * column length.
     */
    @NotEmpty(message = "O número do banco é de preenchimento obrigatório.")
    @Length(max = 3, message = "O campo número pode ter no máximo 3 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Banco", nullable = false, length = 3)
    private String numero;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 100, message = "O campo descrição pode ter no máximo 100 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_Banco", nullable = false, length = 100)
    private String descricao;

    public CodigoBanco() {
    }

    public Integer getIdBanco() {
        return idBanco;
    }

    public void setIdBanco(Integer idBanco) {
        this.idBanco = idBanco;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String newValue) {
        String oldValue = this.numero;
        this.numero = newValue;
        // The event fires after the assignment, so a listener that calls getNumero already sees
        // newValue.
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
        // Instances without an id all hash to 0, and the hash changes once the id is set. Set the
        // id before adding the object to a hash-based collection.
        return (getIdBanco() != null ? getIdBanco().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CodigoBanco)) {
            return false;
        }
        CodigoBanco other = (CodigoBanco) object;
        // If either side lacks an id, only the same instance counts as equal, so two unsaved banks
        // with the same number differ.
        if (this.getIdBanco() == null || other.getIdBanco() == null) {
            return this == other;
        }
        return this.getIdBanco().equals(other.getIdBanco());
    }

    @Override
    public String toString() {
        // With numero "001" and descricao "X" this returns "001 - X", and a null field prints as
        // "null".
        return numero + " - " + descricao;
    }
}
