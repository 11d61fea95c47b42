package br.gov.pi.tce.sagres.entity.v2024;

import br.gov.pi.tce.sagres.entity.v2024.dto.TipoPagamentoDTO;

/**
 * Registro que tem forma de pagamento e dados bancários a validar (UtilsSagres.validarTiposPagamento).
 */
public interface TipoPagamentoAuxiliar {

    TipoPagamentoDTO getTipoPagamentoDto();
}
