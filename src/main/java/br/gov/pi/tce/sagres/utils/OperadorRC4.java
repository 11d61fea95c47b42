package br.gov.pi.tce.sagres.utils;

import java.nio.charset.StandardCharsets;

/**
 * Cifra RC4 usada nas chaves do Sagres. A mesma operação cifra e decifra.
 */
public class OperadorRC4 {

    private static final String CHAVE = "SagresTCE2024";

    private OperadorRC4() {
    }

    /**
     * Aplica o RC4 sobre o texto (bytes em ISO-8859-1) e devolve o resultado em ISO-8859-1.
     */
    public static String codec(String texto) {
        byte[] chave = CHAVE.getBytes(StandardCharsets.ISO_8859_1);
        byte[] dados = texto.getBytes(StandardCharsets.ISO_8859_1);

        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (chave[i % chave.length] & 0xFF)) & 0xFF;
            int aux = s[i];
            s[i] = s[j];
            s[j] = aux;
        }

        byte[] saida = new byte[dados.length];
        for (int k = 0, i = 0, j = 0; k < dados.length; k++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;
            int aux = s[i];
            s[i] = s[j];
            s[j] = aux;
            saida[k] = (byte) (dados[k] ^ s[(s[i] + s[j]) & 0xFF]);
        }
        return new String(saida, StandardCharsets.ISO_8859_1);
    }
}
