package br.gov.pi.tce.sagres.chave;

import java.io.Serializable;

/**
 * Arquivo de chave de instalação: guarda os bytes da chave cifrada.
 */
public class ArquivoChave implements Serializable {

    private static final long serialVersionUID = 1L;

    private final byte[] chave;

    /**
     * @param chave bytes da chave cifrada com OperadorRC4
     */
    @Deprecated
    public ArquivoChave(byte[] chave) {
        this.chave = chave;
    }

    public byte[] getChave() {
        return chave;
    }
}
