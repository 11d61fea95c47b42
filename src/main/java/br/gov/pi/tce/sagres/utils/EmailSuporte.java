package br.gov.pi.tce.sagres.utils;

import org.apache.log4j.Logger;

/**
 * Registro dos erros do sistema para o suporte. Nenhum e-mail é enviado: o erro vai para o log (log4j).
 */
public class EmailSuporte {

    private static final Logger LOG = Logger.getLogger(EmailSuporte.class);

    private final String descricaoUG;

    public EmailSuporte(String descricaoUG) {
        this.descricaoUG = descricaoUG;
    }

    public void logSistema(String local, Exception excecao) {
        LOG.error("[" + descricaoUG + "] " + local, excecao);
    }
}
