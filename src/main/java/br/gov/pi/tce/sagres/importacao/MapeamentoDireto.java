package br.gov.pi.tce.sagres.importacao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Relacionamento localizado pelo valor lido: o registro de classeAlvo cuja propriedade mapeamento é igual a ele.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MapeamentoDireto {

    int inicio();

    int fim();

    Class classeAlvo();

    Class typeParametroMapeamento();

    String mapeamento();

    String nomeCampo();
}
