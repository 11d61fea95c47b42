/*
 * Maps a row of TCE.Codigo_ModalidadeDespesa to a bean keyed by idModalidadeDespesa, holding a
 * Short code and a description. Setting numero or descricao announces the change through the
 * inherited changeSupport. equals and hashCode use only the key.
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
 * Modalidade de aplicação da despesa (CODIGO_MODALIDADEDESPESA).
 */
@Entity
@Table(name = "Codigo_ModalidadeDespesa", schema = "TCE")
public class CodigoModalidadeDespesa extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key has no generation strategy here, so it comes from setIdModalidadeDespesa or from the
     * loaded row.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_ModalidadeDespesa", nullable = false)
    private Integer idModalidadeDespesa;

    /**
     * NotNull checks only presence. The Short type bounds the code to -32768..32767, and no
     * narrower range is declared.
     */
    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_ModalidadeDespesa", nullable = false)
    private Short numero;

    /**
     * The 150-character Length check matches the column length, and NotEmpty rejects null and "".
     */
    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 150, message = "O campo descrição pode ter no máximo 150 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_ModalidadeDespesa", nullable = false, length = 150)
    private String descricao;

    public CodigoModalidadeDespesa() {
    }

    public Integer getIdModalidadeDespesa() {
        return idModalidadeDespesa;
    }

    public void setIdModalidadeDespesa(Integer idModalidadeDespesa) {
        this.idModalidadeDespesa = idModalidadeDespesa;
    }

    public Short getNumero() {
        return numero;
    }

    public void setNumero(Short newValue) {
        Short oldValue = this.numero;
        this.numero = newValue;
        // Listeners get the boxed old and new Short values, with the new value already stored.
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
        // A null key hashes to 0, and the hash changes when the key is assigned.
        return (getIdModalidadeDespesa() != null ? getIdModalidadeDespesa().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CodigoModalidadeDespesa)) {
            return false;
        }
        CodigoModalidadeDespesa other = (CodigoModalidadeDespesa) object;
        // If either key is null, the comparison falls back to identity, so two unsaved modalities
        // never match.
        if (this.getIdModalidadeDespesa() == null || other.getIdModalidadeDespesa() == null) {
            return this == other;
        }
        return this.getIdModalidadeDespesa().equals(other.getIdModalidadeDespesa());
    }

    @Override
    public String toString() {
        // Code 90 with descricao "X" gives "90 - X".
        return numero + " - " + descricao;
    }
}
