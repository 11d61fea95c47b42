package br.gov.pi.tce.sagres.utils;

/**
 * Quem abre uma janela de dados (TceJDialog) e quer saber quando ela termina: a janela chama getDado
 * ao fechar, e quem a abriu atualiza o que mostra.
 */
public interface ObserverListener {

    /**
     * @param dado o dado que a janela devolve (ou um objeto vazio do tipo tratado, só para avisar que fechou)
     */
    void getDado(Object dado);
}
