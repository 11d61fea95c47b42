/*
 * Runs GerarChave.main with no arguments and reads back the serialized ArquivoChave it writes into
 * a fixed folder. It turns the key bytes into a String and passes it through OperadorRC4.codec,
 * then compares the result with an expected key string. Afterwards it removes the file, and also
 * the folder when the test created it.
 */
package br.gov.pi.tce.sagres.utilssagres.geradorchave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import br.gov.pi.tce.sagres.chave.ArquivoChave;
import br.gov.pi.tce.sagres.utils.OperadorRC4;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class GerarChaveTest {

    @Test
    public void geraArquivoComChaveCifrada() throws Exception {
        // No Linux a pasta de GerarChave é um nome relativo à pasta corrente.
        File pasta = new File("C:\\dev\\instalador_Sagres_Eof\\chaves instalacao\\");
        File arquivo = new File(pasta, "Sagres2024I015001");
        // This is recorded before main runs, so the finally block deletes the folder only when
        // this test created it.
        boolean pastaExistia = pasta.exists();
        try {
            GerarChave.main(new String[0]);
            assertTrue(arquivo.isFile());
            try (ObjectInputStream entrada = new ObjectInputStream(new FileInputStream(arquivo))) {
                ArquivoChave arquivoChave = (ArquivoChave) entrada.readObject();
                // ISO-8859-1 maps each byte to exactly one char, so no byte is lost before codec.
                String cifrada = new String(arquivoChave.getChave(), StandardCharsets.ISO_8859_1);
                assertEquals("01015001202401202430/11/202300016011", OperadorRC4.codec(cifrada));
            }
        } finally {
            // This runs even when an assertion fails. File.delete returns false without throwing
            // when there is nothing to remove.
            arquivo.delete();
            if (!pastaExistia) {
                pasta.delete();
            }
        }
    }
}
