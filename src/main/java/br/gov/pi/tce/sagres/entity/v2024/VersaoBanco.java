/*
 * Maps a row of TCE.VersaoBanco to a JPA entity with a database-generated key, a required version
 * number of up to 10 characters stored as text, and an optional description of up to 100
 * characters. Number and description setters send old and new values through the inherited
 * changeSupport; equals and hashCode use only the generated id, and toString returns the number.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.validator.constraints.Length;
import org.hibernate.validator.constraints.NotEmpty;

/**
 * Versão da estrutura do banco de dados, atualizada na abertura do sistema.
 */
@Entity
@Table(name = "VersaoBanco", schema = "TCE")
public class VersaoBanco extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * IDENTITY leaves the id null until the row is inserted.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    @Basic(optional = false)
    @Column(name = "id_VersaoBanco", nullable = false)
    private Integer idVersaoBanco;

    @NotEmpty(message = "O número da versão é de preenchimento obrigatório.")
    @Length(max = 10, message = "O campo número pode ter no máximo 10 caracteres.")
    @Basic(optional = false)
    @Column(name = "nu_Versao", nullable = false, length = 10)
    private String numero;

    @Length(max = 100, message = "O campo descrição pode ter no máximo 100 caracteres.")
    @Column(name = "de_Versao", length = 100)
    private String descricao;

    public VersaoBanco() {
    }

    public Integer getIdVersaoBanco() {
        return idVersaoBanco;
    }

    public void setIdVersaoBanco(Integer idVersaoBanco) {
        this.idVersaoBanco = idVersaoBanco;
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

    @Override
    public int hashCode() {
        return (getIdVersaoBanco() != null ? getIdVersaoBanco().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof VersaoBanco)) {
            return false;
        }
        VersaoBanco other = (VersaoBanco) object;
        // Falls back to reference identity while either id is null.
        if (this.getIdVersaoBanco() == null || other.getIdVersaoBanco() == null) {
            return this == other;
        }
        return this.getIdVersaoBanco().equals(other.getIdVersaoBanco());
    }

    @Override
    public String toString() {
        // Returns the version number rather than the description, so the text shown does not
        // depend on the optional description.
        return numero;
    }
}
