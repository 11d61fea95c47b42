package br.gov.pi.tce.sagres.gui;

import br.gov.pi.tce.sagres.gui.reports.RelFornecedor;
import br.gov.pi.tce.sagres.gui.reports.RelGeral;
import br.gov.pi.tce.sagres.gui.reports.RelReceitaArrecDespEmpenhada;
import br.gov.pi.tce.sagres.utils.ExibeRelThread;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Principal extends JFrame {

    // URL do Banco
    public static String URL_BANCO_UG;
    // nome do Driver de conexao via JDBC
    public static String DRIVER_BANCO;

    /** Exemplo de exibição de relatório passando como parâmetro a JFrame onde o relatório será exibido */
    private void jMIRelDespesaEmpenhadaActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {
            JFrame frame = new JFrame("Despesa Empenhada e Paga no Mês - Sagres 2024");
            String query = "";
            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            //Chama o construtor com os parametros 'relatório', 'classe do relatório' 'parâmetros do relatório'
            RelGeral relGeral = new RelGeral(frame, "relDespesaEmpenhadaPagaNoMes", parametros, query, atributoAno, atributoMes,"relDespesaEmpenhadaPagaNoMes");

            this.showJFrame(relGeral, frame, getClass());

        }
    }

    private void jMIRelDespesaPagaFonteActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {

            JFrame frame = new JFrame("Despesa Paga por Fonte de Recursos - Sagres 2024");

            String query = "";
            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            //Chama o construtor com os parametros 'relatório', 'classe do relatório' 'parâmetros do relatório'
            RelGeral relGeral = new RelGeral(frame, "relDemonstrativoDespesaPagaFonteRecurso", parametros, query, atributoAno, atributoMes,"relDemonstrativoDespesaPagaFonteRecurso");

            this.showJFrame(relGeral, frame, getClass());

        }
    }

    private void jMIRelAtualizacoesOrcActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {

            JFrame frame = new JFrame("Demonstrativo das Atualizações Orçamentárias - Sagres 2024");

            String query = "";
            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            //Chama o construtor com os parametros 'relatório', 'classe do relatório' 'parâmetros do relatório'
            RelGeral relGeral = new RelGeral(frame, "relDemonstrativoAtualizacaoOrcamentaria", parametros, query, atributoAno, atributoMes, "relDemonstrativoAtualizacaoOrcamentaria");

            this.showJFrame(relGeral, frame, getClass());

        }
    }

    private void jMIRelFornecedorActionPerformed(ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {
            JFrame frame = new JFrame("Fornecedores - Sagres 2024");
            RelFornecedor relFornecedor = new RelFornecedor(frame);
            this.showJFrame(relFornecedor, frame, getClass());

        }
    }

    private void jMIRelRestosPagarActionPerformed(ActionEvent evt) {

        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {

            JFrame frame = new JFrame("Restos a Pagar - Sagres 2024");
            String query = "";
            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            //Chama o construtor com os parametros 'relatório', 'classe do relatório' 'parâmetros do relatório'
            RelGeral relGeral = new RelGeral(frame, "relRestosPagar", parametros, query, atributoAno, atributoMes,"relRestosPagar");

            this.showJFrame(relGeral, frame, getClass());

        }
    }

    private void jMIDemExecucaoDespesaActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {

            JFrame frame = new JFrame("Demonstrativo da Execução da Despesa Orçamentária - Sagres 2024");

            String query = "";
            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            //Chama o construtor com os parametros 'relatório', 'classe do relatório' 'parâmetros do relatório'
            RelGeral relGeral = new RelGeral(frame, "relDemonExecucaoDespesaOrcamentaria", parametros, query, atributoAno, atributoMes, "relDemonExecucaoDespesaOrcamentaria");

            this.showJFrame(relGeral, frame, getClass());

        }
    }



    private void jMIRelReceitaArrecadadaActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada.setVisible(true);
            RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada.getJFrame().toFront();//traz para frente
        } else {
            JFrame frame = new JFrame("Receita Arrecadada e Despesa Lançada - Sagres 2024");
            RelReceitaArrecDespEmpenhada relReceitaArrecDespEmpenhada = new RelReceitaArrecDespEmpenhada(frame);
            this.showJFrame(relReceitaArrecDespEmpenhada, frame, getClass());
        }
    }

    private void jMIRelAgPoliticoActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {

            JFrame frame = new JFrame("Agentes Políticos - Sagres 2024");

            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, AGENTEPOLITICO.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, AGENTEPOLITICO.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, AGENTEPOLITICO.NO_AGENTEPOLITICO AS AGENTEPOLITICO_NO_AGENTEPOLITICO, TIPO_AGENTEPOLITICO.DE_TIPOAGENTEPOLITICO AS TIPO_AGENTEPOLITICO_DE_TIPOAGENTEPOLITICO, AGENTEPOLITICO.NU_CPF AS AGENTEPOLITICO_NU_CPF, AGENTEPOLITICO.NU_RG AS AGENTEPOLITICO_NU_RG, AGENTEPOLITICO.NM_EMAIL AS AGENTEPOLITICO_NM_EMAIL FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.AGENTEPOLITICO AGENTEPOLITICO ON UGESTORA.ID_UGESTORA = AGENTEPOLITICO.ID_UGESTORA INNER JOIN TCE.TIPO_AGENTEPOLITICO TIPO_AGENTEPOLITICO ON AGENTEPOLITICO.ID_TIPOAGENTEPOLITICO = TIPO_AGENTEPOLITICO.ID_TIPOAGENTEPOLITICO";
            String atributoAno = "AGENTEPOLITICO.\"DT_ANOREFERENCIA\"";
            String atributoMes = "AGENTEPOLITICO.\"DT_MESREFERENCIA\"";

            //Chama o construtor com os parametros 'relatório', 'classe do relatório', 'parâmetros do relatório' = null
            RelGeral relGeral = new RelGeral(frame, "relAgentesPoliticos", null, query, atributoAno, atributoMes);

            this.showJFrame(relGeral, frame, getClass());
        }
    }

    private void jMIOrdenadorDespesaActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {

            JFrame frame = new JFrame("Ordenadores de Despesa - Sagres 2024");

            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, ORDENADOR.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, ORDENADOR.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, UNIDADEORCAMENTARIA.DE_UORCAMENTARIA AS UNIDADEORCAMENTARIA_DE_UORCAMENTARIA, AGENTEPOLITICO.NO_AGENTEPOLITICO AS AGENTEPOLITICO_NO_AGENTEPOLITICO, ORDENADOR.DT_INICIO AS ORDENADOR_DT_INICIO, ORDENADOR.DT_FINAL AS ORDENADOR_DT_FINAL, AGENTEPOLITICO.NU_CPF AS AGENTEPOLITICO_NU_CPF FROM TCE.AGENTEPOLITICO AGENTEPOLITICO INNER JOIN TCE.ORDENADOR ORDENADOR ON AGENTEPOLITICO.ID_AGENTESPOLITICOS = ORDENADOR.ID_AGENTEPOLITICO INNER JOIN TCE.UGESTORA UGESTORA ON AGENTEPOLITICO.ID_UGESTORA = UGESTORA.ID_UGESTORA AND UGESTORA.ID_UGESTORA = ORDENADOR.ID_UGESTORA INNER JOIN TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA ON ORDENADOR.ID_UNORCAMENTARIA = UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA";
            String atributoAno = "ORDENADOR.\"DT_ANOREFERENCIA\"";
            String atributoMes = "ORDENADOR.\"DT_MESREFERENCIA\"";

            //Chama o construtor com os parametros 'relatório', 'classe do relatório', 'parâmetros do relatório' = null
            RelGeral relGeral = new RelGeral(frame, "relOrdenadoresDeDespesas", null, query, atributoAno, atributoMes);

            this.showJFrame(relGeral, frame, getClass());
        }
    }


    private void jMITabelasInternasActionPerformed(ActionEvent evt) {
        try {
            Map parametros = new HashMap();
            parametros.put("SUBREPORT_DIR", "reports/");

            ExibeRelThread exibeRel = new ExibeRelThread("relListaTabelas");
            exibeRel.exibeRelatorioTabelas("reports/relListaTabelas", parametros, this.URL_BANCO_UG, this.DRIVER_BANCO, "usr_tce_sagres", "<DB_PASSWORD>");
            exibeRel.start();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Não foi possível criar o arquivo com os dados. Verifique a exceção gerada na saída do console.", "Erro...", JOptionPane.ERROR_MESSAGE);
        }

    }

    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {
            JFrame frame = new JFrame("Receita Prevista - Sagres 2024");

            if (Login.configDB.isBancoEmbutido()){//se for banco embutido
                String query = "select ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, " +
                        "substr(codReceita.NU_RECEITAORCTCE,1,2) as prefixo, codReceita.NU_RECEITAORCTCE as codigo, codReceita.DE_RECEITAORCTCE as subItemDesc, " +
                        "(case when substr(codReceita.NU_RECEITAORCTCE,4,2) = '10' or substr(codReceita.NU_RECEITAORCTCE,4,2) = '11' then 'Receitas Tributárias' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '12' then 'Receita de Contribuições' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '13' then 'Receita Patrimonial' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '14' then 'Receita Agropecuária' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '15' then 'Receita Industrial' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '16' then 'Receita de Serviços' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '17' then 'Transferências Correntes' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '19' then 'Outras Receitas Correntes' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '20' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '21' then 'Receitas de Capital' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '22' then 'Alienação de Bens' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '23' then 'Amortização de Empréstimos' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '24' then 'Transferências de Capital' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '25' then 'Outras Receitas de Capital' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '70' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '71' then 'Receita Correntes' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '72' then 'Receita de Contribuições' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '73' then 'Receita Patrimonial' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '74' then 'Receita Agropecuária' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '75' then 'Receita Industrial' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '76' then 'Receita de Serviços' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '77' then 'Transferências Correntes' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '79' then 'Outras Receitas Correntes' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '80' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '81' then 'Receitas de Capital' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '82' then 'Alienação de Bens' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '83' then 'Amortização de Empréstimos' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '84' then 'Transferências de Capital' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '85' then 'Outras Receitas de Capital' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '90' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '91' then 'Dedução de Receitas' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '92' then 'Dedução de Receitas de Capital' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '97' then 'Dedução de Receitas Correntes' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '98' then 'Dedução de Receitas de Capital' end) as descricao, " +
                        "sum(prevRec.VL_PREVISTO) valor " +

                        "from tce.PREVISAORECEITA prevRec " +
                        "LEFT join tce.CODIGO_RECEITAORCAMENTARIA codReceita on codReceita.ID_CODRECORCAMENTARIA = prevRec.ID_CODRECORCAMENTARIA " +
                        "LEFT join tce.RECEITAORCAMENTARIA relRecOrc on relRecOrc.ID_CODRECORCAMENTARIA = codReceita.ID_CODRECORCAMENTARIA " +
                        "LEFT join tce.UGESTORA ug on ug.ID_UGESTORA = relRecOrc.ID_UGESTORAADM " +
                        "group by ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, " +
                        "substr(codReceita.NU_RECEITAORCTCE,1,2), codReceita.NU_RECEITAORCTCE, codReceita.DE_RECEITAORCTCE";
                String atributoAno = "prevRec.\"DT_ANOREFERENCIA\"";
                String atributoMes = "prevRec.\"DT_MESREFERENCIA\"";
                //Chama o construtor com os parametros 'relatório', 'classe do relatório',
                RelGeral relGeral = new RelGeral(frame, "relReceitaPrevista", null, query, atributoAno, atributoMes);
                this.showJFrame(relGeral, frame, getClass());
            }else {//se for banco servidor
                String query = "select ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, " +
                        "substring(codReceita.NU_RECEITAORCTCE,1,2) as prefixo, codReceita.NU_RECEITAORCTCE as codigo, codReceita.DE_RECEITAORCTCE as subItemDesc, " +
                        "(case when substring(codReceita.NU_RECEITAORCTCE,1,2) = '10' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '11' then 'Receitas Tributárias' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '12' then 'Receita de Contribuições' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '13' then 'Receita Patrimonial' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '14' then 'Receita Agropecuária' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '15' then 'Receita Industrial' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '16' then 'Receita de Serviços' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '17' then 'Transferências Correntes' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '19' then 'Outras Receitas Correntes' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '20' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '21' then 'Receitas de Capital' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '22' then 'Alienação de Bens' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '23' then 'Amortização de Empréstimos' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '24' then 'Transferências de Capital' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '25' then 'Outras Receitas de Capital' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '70' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '71' then 'Receita Correntes' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '72' then 'Receita de Contribuições' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '73' then 'Receita Patrimonial' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '74' then 'Receita Agropecuária' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '75' then 'Receita Industrial' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '76' then 'Receita de Serviços' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '77' then 'Transferências Correntes' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '79' then 'Outras Receitas Correntes' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '80' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '81' then 'Receitas de Capital' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '82' then 'Alienação de Bens' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '83' then 'Amortização de Empréstimos' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '84' then 'Transferências de Capital' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '85' then 'Outras Receitas de Capital' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,1) = '9' then 'Dedução de Receitas'" +
                        "end) as descricao, " +
                        "sum(prevRec.VL_PREVISTO) valor " +
                        "from tce.PREVISAORECEITA prevRec " +
                        "LEFT join tce.RELACIONAMENTORECEITAORCAMENTARIA relRecOrc on relRecOrc.ID_RELRECEITAORCAMENTARIA = prevRec.ID_RELRECEITAORCAMENTARIA " +
                        "LEFT join tce.CODIGO_RECEITAORCAMENTARIA codReceita on codReceita.ID_CODRECORCAMENTARIA = relRecOrc.ID_CODRECORCAMENTARIA " +
                        "LEFT join tce.UGESTORA ug on ug.ID_UGESTORA = relRecOrc.ID_UGESTORA " +
                        "group by ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, " +
                        "substring(codReceita.NU_RECEITAORCTCE,1,2), codReceita.NU_RECEITAORCTCE, codReceita.DE_RECEITAORCTCE";
                String atributoAno = "prevRec.\"DT_ANOREFERENCIA\"";
                String atributoMes = "prevRec.\"DT_MESREFERENCIA\"";
                //Chama o construtor com os parametros 'relatório', 'classe do relatório',
                RelGeral relGeral = new RelGeral(frame, "relReceitaPrevista", null, query, atributoAno, atributoMes);
                this.showJFrame(relGeral, frame, getClass());
            }




        }
    }

}
