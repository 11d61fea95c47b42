package br.gov.pi.tce.sagres.entity.v2024;

/**
 * Item da lista de importação, numerado para exibição (UtilsSagres.ordenarLista).
 */
public class ClasseImportacao {

    private int idExibicao;

    public int getIdExibicao() {
        return idExibicao;
    }

    public void setIdExibicao(int idExibicao) {
        this.idExibicao = idExibicao;
    }
}
