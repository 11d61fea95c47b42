package br.gov.pi.tce.sagres.importacao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Parte da chave que localiza o registro de classeAlvo de um campo com MapeamentoIndireto.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface AtributoChave {

    /**
     * Positions are 1-based and inclusive, like the other mapping annotations.
     */
    int inicio();

    int fim();

    Class classeAlvo();

    /**
     * Property path in classeAlvo compared with this field's value on import, and read from the
     * relation on export.
     */
    String mapeamento();

    String nomeCampo();
}
