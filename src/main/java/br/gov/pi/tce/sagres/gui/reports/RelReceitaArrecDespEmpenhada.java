package br.gov.pi.tce.sagres.gui.reports;

import br.gov.pi.tce.sagres.sql.ConsultaRelatorio;

import javax.swing.JFrame;

/**
 * Relatório Receita Arrecadada e Despesa Empenhada: o relatório geral do mês e ano escolhidos
 * com a consulta ConsultaRelatorio.getRecArrecadadaDespEmpenhada.
 */
public class RelReceitaArrecDespEmpenhada extends RelGeral {

    public static RelReceitaArrecDespEmpenhada relReceitaArrecDespEmpenhada = null;

    public RelReceitaArrecDespEmpenhada(JFrame jFramePai) {
        super(jFramePai, "relReceitaArrecDespEmpenhada", null, "", "", "");
        relReceitaArrecDespEmpenhada = this;
    }

    @Override
    protected void janelaFechada() {
        relReceitaArrecDespEmpenhada = null;
    }

    @Override
    protected String getConsulta(int mes, int ano) {
        return ConsultaRelatorio.getRecArrecadadaDespEmpenhada(String.valueOf(mes), String.valueOf(ano));
    }
}
