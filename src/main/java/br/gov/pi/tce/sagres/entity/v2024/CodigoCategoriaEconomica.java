/*
 * Maps a row of TCE.Codigo_CategoriaEconomica to a bean keyed by idCodCatEconomica, holding a
 * numeric code and a description. Changes to numero and descricao are announced through the
 * inherited changeSupport. equals and hashCode depend only on the key.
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
 * Categoria econômica da despesa (CODIGO_CATEGORIAECONOMICA).
 */
@Entity
@Table(name = "Codigo_CategoriaEconomica", schema = "TCE")
public class CodigoCategoriaEconomica extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key has no generation strategy here, so it is filled by setIdCodCatEconomica or when the
     * row is loaded.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_CodCatEconomica", nullable = false)
    private Integer idCodCatEconomica;

    /**
     * NotNull checks only that a value is present. The Short type limits the code to
     * -32768..32767, and no range constraint is declared.
     */
    @NotNull(message = "O número é de preenchimento obrigatório.")
    @Basic(optional = false)
    @Column(name = "nu_CatEconomica", nullable = false)
    private Short numero;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 100, message = "O campo descrição pode ter no máximo 100 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_CatEconomica", nullable = false, length = 100)
    private String descricao;

    /**
     * The public no-argument constructor lets the persistence provider create the entity before it
     * fills the fields.
     */
    public CodigoCategoriaEconomica() {
    }

    public Integer getIdCodCatEconomica() {
        return idCodCatEconomica;
    }

    public void setIdCodCatEconomica(Integer idCodCatEconomica) {
        this.idCodCatEconomica = idCodCatEconomica;
    }

    public Short getNumero() {
        return numero;
    }

    public void setNumero(Short newValue) {
        Short oldValue = this.numero;
        this.numero = newValue;
        // Listeners receive the boxed Short old and new values under the property name "numero".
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
        // Returns 0 for any instance whose key is still null, and the key's hash once it is set.
        return (getIdCodCatEconomica() != null ? getIdCodCatEconomica().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CodigoCategoriaEconomica)) {
            return false;
        }
        CodigoCategoriaEconomica other = (CodigoCategoriaEconomica) object;
        // Two instances without keys are equal only when they are the same object.
        if (this.getIdCodCatEconomica() == null || other.getIdCodCatEconomica() == null) {
            return this == other;
        }
        return this.getIdCodCatEconomica().equals(other.getIdCodCatEconomica());
    }

    @Override
    public String toString() {
        // With numero 1 and descricao "X" this yields "1 - X", and a null number prints as "null".
        return numero + " - " + descricao;
    }
}
