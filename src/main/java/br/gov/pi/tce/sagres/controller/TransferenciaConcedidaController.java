/*
 * Exposes the TransferenciaConcedida being edited to its screen; validation and persistence come
 * from ControllerTCE.
 */
package br.gov.pi.tce.sagres.controller;

import br.gov.pi.tce.sagres.entity.v2024.TransferenciaConcedida;
import br.gov.pi.tce.sagres.utils.ControllerTCE;

public class TransferenciaConcedidaController extends ControllerTCE<TransferenciaConcedida> {

    public TransferenciaConcedida getTransferencia() {
        return getEntidade();
    }

    public void setTransferencia(TransferenciaConcedida entity) {
        setEntidade(entity);
    }

    /**
     * Delegates to validateEntity() and adds no screen-specific checks.
     */
    public String validateTelaEntity() {
        return validateEntity();
    }
}
