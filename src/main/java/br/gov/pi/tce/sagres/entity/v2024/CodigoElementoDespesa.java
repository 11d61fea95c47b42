/*
 * Maps a row of TCE.Codigo_ElementoDespesa to a bean keyed by idCodElementoDespesa, with a
 * two-character number, a description and the subelements that point to it. Changes to numero and
 * descricao are announced through the inherited changeSupport. The subelement list is the inverse
 * side of the link held by CodigoSubelemento, and equality uses only the key.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Elemento de despesa (CODIGO_ELEMENTODESPESA).
 */
@Entity
@Table(name = "Codigo_ElementoDespesa", schema = "TCE")
public class CodigoElementoDespesa extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Basic(optional = false)
    @Column(name = "id_CodElementoDespesa", nullable = false)
    private Integer idCodElementoDespesa;

    /**
     * Length caps the number at 2 characters, matching the column, and NotEmpty rejects null and
     * "".
     */
    @NotEmpty(message = "O número é de preenchimento obrigatório.")
    @Length(max = 2, message = "O campo número pode ter no máximo 2 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_ElementoDespesa", nullable = false, length = 2)
    private String numero;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 200, message = "O campo descrição pode ter no máximo 200 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_Elemento", nullable = false, length = 200)
    private String descricao;

    /**
     * mappedBy makes CodigoSubelemento.codigoElementoDespesa the owner of the link, so adding to
     * this list alone writes nothing. Set the element on the subelement instead.
     */
    @OneToMany(mappedBy = "codigoElementoDespesa")
    private List<CodigoSubelemento> codigoSubelementoList;

    public CodigoElementoDespesa() {
    }

    public Integer getIdCodElementoDespesa() {
        return idCodElementoDespesa;
    }

    public void setIdCodElementoDespesa(Integer idCodElementoDespesa) {
        this.idCodElementoDespesa = idCodElementoDespesa;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String newValue) {
        String oldValue = this.numero;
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

    /** Subelementos do elemento (combo de subelemento do empenho). */
    public List<CodigoSubelemento> getCodigoSubelementoList() {
        // On a new instance this returns null, because the field has no initializer and there is
        // no setter.
        return codigoSubelementoList;
    }

    @Override
    public int hashCode() {
        // Returns 0 until the key is set, then the key's own hash.
        return (getIdCodElementoDespesa() != null ? getIdCodElementoDespesa().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CodigoElementoDespesa)) {
            return false;
        }
        CodigoElementoDespesa other = (CodigoElementoDespesa) object;
        // Without keys on both sides, only the same object is equal.
        if (this.getIdCodElementoDespesa() == null || other.getIdCodElementoDespesa() == null) {
            return this == other;
        }
        return this.getIdCodElementoDespesa().equals(other.getIdCodElementoDespesa());
    }

    @Override
    public String toString() {
        // With numero "01" and descricao "X" this returns "01 - X".
        return numero + " - " + descricao;
    }
}
