/*
 * Validates a liquidação against its empenho. The value must be positive, and an NF-e key, when
 * given, must be 44 digits and pass UtilsSagres' check. The bean constraints must also hold, and
 * the empenho's total liquidated in the reference year, including this liquidação, is then checked
 * against its balance by UtilsSagres.isSaldoEmpenhoMenor.
 */
package br.gov.pi.tce.sagres.controller;

import br.gov.pi.tce.sagres.entity.v2024.Empenho;
import br.gov.pi.tce.sagres.entity.v2024.Liquidacao;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utilssagres.UtilsSagres;

import java.math.BigDecimal;


/**
 * Controlador da janela de dados da liquidação (CadDadosLiquidacao): o total liquidado não passa do saldo do
 * empenho e a chave de acesso da NF-e, quando informada, confere.
 */
public class LiquidacaoController extends ControllerTCE<Liquidacao> {

    public Liquidacao getLiquidacao() {
        return getEntidade();
    }

    public void setLiquidacao(Liquidacao liquidacao) {
        setEntidade(liquidacao);
    }

    /** Nova liquidação do empenho: da UG e da competência atuais. */
    public void initialize(Empenho empenho) {
        initialize();
        // Reloads the empenho by id through this controller's EntityManager, so the liquidação
        // references the instance that context manages rather than the caller's copy.
        getEntidade().setEmpenho(getEntityManager().find(Empenho.class, empenho.getIdEmpenhos()));
    }

    @Override
    public String validateEntity() {
        Liquidacao liquidacao = getEntidade();
        String criticas = "";
        if (liquidacao.getValorLiquidacao() != null && liquidacao.getValorLiquidacao().signum() <= 0) {
            criticas += "O valor da liquidação deve ser maior que zero.\n";
        }
        String chave = liquidacao.getNumeroChaveNFE();
        // A blank key is accepted. The regex runs first, so the checksum check only ever sees
        // 44-digit strings.
        if (chave != null && !chave.trim().isEmpty()
                && (!chave.matches("\\d{44}") || !new UtilsSagres().validarChaveAcessoNFE(chave))) {
            criticas += "A chave de acesso da NF-e informada é inválida.\n";
        }
        String hValidator = super.validateEntity();
        if (!criticas.isEmpty() || hValidator != null) {
            return juntarCriticas(criticas, hValidator);
        }
        Empenho empenho = liquidacao.getEmpenho();
        BigDecimal totalLiquidado;
        // A new liquidação is not stored yet, so its value is added to the stored total, for
        // example 700 stored plus 400 gives 1,100. An edited one is flushed first, so the stored
        // total already holds its new value and it is not counted twice.
        if (isNovo()) {
            totalLiquidado = UtilsSagres.getTotalEmpenhoLiquidado(getEntityManager(), empenho.getIdEmpenhos(), liquidacao.getAnoReferencia())
                    .add(liquidacao.getValorLiquidacao());
        } else {
            getEntityManager().flush();
            totalLiquidado = UtilsSagres.getTotalEmpenhoLiquidado(getEntityManager(), empenho.getIdEmpenhos(), liquidacao.getAnoReferencia());
        }
        if (UtilsSagres.isSaldoEmpenhoMenor(totalLiquidado, empenho.getValorEmpenho(), getEntityManager(),
                empenho.getIdEmpenhos(), liquidacao.getAnoReferencia())) {
            return "O valor liquidado ultrapassa o saldo do empenho.\n";
        }
        return null;
    }
}
