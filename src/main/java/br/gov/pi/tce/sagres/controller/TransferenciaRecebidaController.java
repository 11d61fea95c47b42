/*
 * Exposes the TransferenciaRecebida being edited to its screen; validation and persistence come
 * from ControllerTCE.
 */
package br.gov.pi.tce.sagres.controller;

import br.gov.pi.tce.sagres.entity.v2024.TransferenciaRecebida;
import br.gov.pi.tce.sagres.utils.ControllerTCE;

public class TransferenciaRecebidaController extends ControllerTCE<TransferenciaRecebida> {

    public TransferenciaRecebida getTransferencia() {
        return getEntidade();
    }

    public void setTransferencia(TransferenciaRecebida entity) {
        setEntidade(entity);
    }

    /**
     * Delegates to validateEntity() and adds no screen-specific checks.
     */
    public String validateTelaEntity() {
        return validateEntity();
    }
}
