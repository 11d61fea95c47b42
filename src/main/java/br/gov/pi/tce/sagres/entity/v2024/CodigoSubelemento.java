/*
 * Maps a row of TCE.Codigo_SubElemento to a bean keyed by idCodSubElemento, with a number, a
 * description, optional content text and the expense element it belongs to. It owns the link to
 * CodigoElementoDespesa through the id_CodElementoDespesa column, and that element's subelement
 * list mirrors this link. Every setter except the key's fires a change event through the inherited
 * changeSupport. equals and hashCode use only the key.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Subelemento de um elemento de despesa (CODIGO_SUBELEMENTO).
 */
@Entity
@Table(name = "Codigo_SubElemento", schema = "TCE")
public class CodigoSubelemento extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No generation strategy is declared, so the key is assigned explicitly or loaded from the
     * row.
     */
    @Id
    @Basic(optional = false)
    @Column(name = "id_CodSubElemento", nullable = false)
    private Integer idCodSubElemento;

    /**
     * Length caps the number at 3 characters, matching the column, and NotEmpty rejects null and
     * "".
     */
    @NotEmpty(message = "O número é de preenchimento obrigatório.")
    @Length(max = 3, message = "O campo número pode ter no máximo 3 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_SubElemento", nullable = false, length = 3)
    private String numero;

    @NotEmpty(message = "A descrição é um campo de preenchimento obrigatório.")
    @Length(max = 200, message = "O campo descrição pode ter no máximo 200 caracteres.")
    @Basic(optional = false)
    @Column(name = "de_SubElemento", nullable = false, length = 200)
    private String descricao;

    /**
     * No validation annotation applies here, so the content may be null or empty, and only the
     * column caps it at 1000 characters.
     */
    @Column(name = "de_Conteudo", length = 1000)
    private String conteudo;

    /**
     * The element is mandatory at both levels: NotNull fails validation when it is missing, and
     * optional = false with nullable = false declares it required to the provider. LAZY allows the
     * provider to defer loading the element until it is read.
     */
    @NotNull(message = "O elemento de despesa é de preenchimento obrigatório.")
    @JoinColumn(name = "id_CodElementoDespesa", referencedColumnName = "id_CodElementoDespesa", nullable = false)
    @ManyToOne(optional = false, fetch = FetchType.LAZY)
    private CodigoElementoDespesa codigoElementoDespesa;

    public CodigoSubelemento() {
    }

    public Integer getIdCodSubElemento() {
        return idCodSubElemento;
    }

    public void setIdCodSubElemento(Integer idCodSubElemento) {
        this.idCodSubElemento = idCodSubElemento;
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

    public String getConteudo() {
        return conteudo;
    }

    public void setConteudo(String newValue) {
        String oldValue = this.conteudo;
        this.conteudo = newValue;
        changeSupport.firePropertyChange("conteudo", oldValue, newValue);
    }

    public CodigoElementoDespesa getCodigoElementoDespesa() {
        return codigoElementoDespesa;
    }

    /**
     * This updates only this side of the link and does not add the subelement to the element's
     * codigoSubelementoList in memory. The stored link comes from this field.
     */
    public void setCodigoElementoDespesa(CodigoElementoDespesa newValue) {
        CodigoElementoDespesa oldValue = this.codigoElementoDespesa;
        this.codigoElementoDespesa = newValue;
        changeSupport.firePropertyChange("codigoElementoDespesa", oldValue, newValue);
    }

    @Override
    public int hashCode() {
        // Returns 0 for an unsaved instance, so set the key before adding the object to a
        // hash-based collection.
        return (getIdCodSubElemento() != null ? getIdCodSubElemento().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof CodigoSubelemento)) {
            return false;
        }
        CodigoSubelemento other = (CodigoSubelemento) object;
        // If either key is null, only the same object is equal, so two new subelements with the
        // same number differ.
        if (this.getIdCodSubElemento() == null || other.getIdCodSubElemento() == null) {
            return this == other;
        }
        return this.getIdCodSubElemento().equals(other.getIdCodSubElemento());
    }

    @Override
    public String toString() {
        // Reads only numero and descricao, so printing does not touch the lazily loaded element.
        // For example, "01" with "X" gives "01 - X".
        return numero + " - " + descricao;
    }
}
