package br.gov.pi.tce.sagres.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Grava objetos serializados em arquivo.
 */
public class GeradorArquivoBinario {

    private GeradorArquivoBinario() {
    }

    /**
     * Serializa o objeto em new File(pasta, nome), criando a pasta se preciso, e devolve o arquivo.
     */
    public static Object gravaObjeto(String pasta, String nome, Object objeto) throws IOException {
        File diretorio = new File(pasta);
        if (!diretorio.exists() && !diretorio.mkdirs()) {
            throw new IOException("Não foi possível criar a pasta " + diretorio);
        }
        File arquivo = new File(diretorio, nome);
        try (ObjectOutputStream saida = new ObjectOutputStream(new FileOutputStream(arquivo))) {
            saida.writeObject(objeto);
        }
        return arquivo;
    }
}
