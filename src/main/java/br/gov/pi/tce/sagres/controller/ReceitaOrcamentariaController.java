/*
 * Exposes the ReceitaOrcamentaria being edited under its own accessor names; loading, validation
 * and saving come from ControllerTCE.
 */
package br.gov.pi.tce.sagres.controller;

import br.gov.pi.tce.sagres.entity.v2024.ReceitaOrcamentaria;
import br.gov.pi.tce.sagres.utils.ControllerTCE;

public class ReceitaOrcamentariaController extends ControllerTCE<ReceitaOrcamentaria> {

    public ReceitaOrcamentaria getReceitaOrcamentaria() {
        return getEntidade();
    }

    public void setReceitaOrcamentaria(ReceitaOrcamentaria entity) {
        setEntidade(entity);
    }
}
