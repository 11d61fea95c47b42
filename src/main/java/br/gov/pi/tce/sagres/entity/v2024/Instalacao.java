/*
 * Maps the one-column table TCE.Instalacao, whose only field is a string key. The class inherits
 * change support, but its setter fires no events.
 */
package br.gov.pi.tce.sagres.entity.v2024;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Identificador da instalação do sistema, gravado na primeira execução.
 */
@Entity
@Table(name = "Instalacao", schema = "TCE")
public class Instalacao extends EntityTCE implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Basic(optional = false)
    @Column(name = "id_Instalacao", nullable = false)
    private String idInstalacao;

    public Instalacao() {
    }

    public String getIdInstalacao() {
        return idInstalacao;
    }

    public void setIdInstalacao(String idInstalacao) {
        this.idInstalacao = idInstalacao;
    }

    @Override
    public int hashCode() {
        // Returns the string hash of the key, or 0 while it is null.
        return (getIdInstalacao() != null ? getIdInstalacao().hashCode() : 0);
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Instalacao)) {
            return false;
        }
        Instalacao other = (Instalacao) object;
        if (this.getIdInstalacao() == null || other.getIdInstalacao() == null) {
            return this == other;
        }
        return this.getIdInstalacao().equals(other.getIdInstalacao());
    }

    @Override
    public String toString() {
        // String.valueOf returns "null" while the key is unset.
        return String.valueOf(idInstalacao);
    }
}
