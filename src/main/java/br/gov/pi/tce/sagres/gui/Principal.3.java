package br.gov.pi.tce.sagres.gui;
import br.gov.pi.tce.sagres.gui.cadastros.CadAcao;
import br.gov.pi.tce.sagres.gui.cadastros.CadAgentePolitico;
import br.gov.pi.tce.sagres.gui.cadastros.CadCadastroConta;
import br.gov.pi.tce.sagres.gui.cadastros.CadCadastroGeral;
import br.gov.pi.tce.sagres.gui.cadastros.CadDespesaExtra;
import br.gov.pi.tce.sagres.gui.cadastros.CadDotacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadEmpenho;
import br.gov.pi.tce.sagres.gui.cadastros.CadFornecedor;
import br.gov.pi.tce.sagres.gui.cadastros.CadGestor;
import br.gov.pi.tce.sagres.gui.cadastros.CadNormaAtualizacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadOrcamento;
import br.gov.pi.tce.sagres.gui.cadastros.CadOrdenador;
import br.gov.pi.tce.sagres.gui.cadastros.CadPrevisaoReceita;
import br.gov.pi.tce.sagres.gui.cadastros.CadPrograma;
import br.gov.pi.tce.sagres.gui.cadastros.CadReceitaExtra;
import br.gov.pi.tce.sagres.gui.cadastros.CadReceitaOrcamentaria;
import br.gov.pi.tce.sagres.gui.cadastros.CadRestoInscrito;
import br.gov.pi.tce.sagres.gui.cadastros.CadSaldoInicial;
import br.gov.pi.tce.sagres.gui.cadastros.CadSaldoMensalConciliacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadTecnicoResponsavel;
import br.gov.pi.tce.sagres.gui.cadastros.CadUnidadeOrcamentaria;
import br.gov.pi.tce.sagres.gui.operacional.OpeBackup;
import br.gov.pi.tce.sagres.gui.operacional.OpeExportacao;
import br.gov.pi.tce.sagres.gui.operacional.OpeImportacao;
import br.gov.pi.tce.sagres.gui.operacional.OpeTratamentoDados;
import br.gov.pi.tce.sagres.gui.operacional.OpeValidacao;
import br.gov.pi.tce.sagres.gui.reports.RelGeral;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

public class Principal extends javax.swing.JFrame {
	public static javax.persistence.EntityManagerFactory entityManagerFactory; // DATABASE

    private void jMIEmpenhoActionPerformed(java.awt.event.ActionEvent evt) {
        JFrame frame    = new JFrame("Cadastro de Empenho - Sagres 2024");     
        CadEmpenho empenho = new CadEmpenho(frame);
        showJFrame(empenho, frame, getClass());        
    }
    
    private void jMIAgentePoliticoActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Agente Político - Sagres 2024", true);
        CadAgentePolitico agente = new CadAgentePolitico(dialog);
        showJDialog(agente, dialog, getClass());                     
    }
    
    private void jMIGestorActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.cadastros.CadGestor.cadGestor != null){
            br.gov.pi.tce.sagres.gui.cadastros.CadGestor.cadGestor.setVisible(true);
            br.gov.pi.tce.sagres.gui.cadastros.CadGestor.cadGestor.getJFrame().toFront();
            return;
        }else{        
            JDialog dialog = new JDialog(this, "Cadastro de Gestor - Sagres 2024", true);
            CadGestor gestor = new CadGestor(dialog);
            showJDialog(gestor, dialog, getClass());
        }        
    }
    private void jMIOrdenadorActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Ordenador - Sagres 2024", true);
        CadOrdenador ordenador = new CadOrdenador(dialog);
        showJDialog(ordenador, dialog, getClass());              
    }
    
    private void jMIResponsavelTecnicoActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Técnico Responsável - Sagres 2024", true);
        CadTecnicoResponsavel technico = new CadTecnicoResponsavel(dialog);
        showJDialog(technico, dialog, getClass());
    }
        
    private void jMIUnidadeGestoraActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Unidade Gestora - Sagres 2024", true);
        CadCadastroGeral cad = new CadCadastroGeral(dialog);
        showJDialog(cad, dialog, getClass());
    }
    
    
    private void jMIContasBancariasActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Conta Bancária - Sagres 2024", true);
        CadCadastroConta cad = new CadCadastroConta(dialog);
        showJDialog(cad, dialog, getClass());
    }      

    
    private void jMIFundamentacaoLegalActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Orçamento - Sagres 2024", true);         
        CadOrcamento orcamento = new CadOrcamento(dialog);
        showJDialog(orcamento, dialog, getClass());
    }
   
    private void jMISaldoInicioExercicioActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Saldo Inicial - Sagres 2024", true);        
        CadSaldoInicial saldoInicial = new CadSaldoInicial(dialog);
        showJDialog(saldoInicial, dialog, getClass());
    }
    
    private void jMISaldoMesSeguinteActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Saldo Mensal e Conciliação Bancária - Sagres 2024", true);        
        CadSaldoMensalConciliacao saldoMensal = new CadSaldoMensalConciliacao(dialog);
        showJDialog(saldoMensal, dialog, getClass());
    }

    private void jMIAtualizacaoOrcamentariaActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.cadastros.CadNormaAtualizacao.cadNormaAtualizacao != null){
            br.gov.pi.tce.sagres.gui.cadastros.CadNormaAtualizacao.cadNormaAtualizacao.setVisible(true);
            br.gov.pi.tce.sagres.gui.cadastros.CadNormaAtualizacao.cadNormaAtualizacao.getJFrame().toFront();
            return;
        }else{   
	        JFrame frame    = new JFrame("Cadastro de Norma de Atualização - Sagres 2024");    
	        CadNormaAtualizacao norma = new CadNormaAtualizacao(frame);
	        showJFrame(norma, frame, getClass());
        }
    }

    private void jMIFornecedoresActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Fornecedores - Sagres 2024", true);         
        CadFornecedor fornecedor = new CadFornecedor(dialog);
        showJDialog(fornecedor, dialog, getClass());      
    }
    
    private void jMIPrevisaoReceitaActionPerformed(java.awt.event.ActionEvent evt) {
    	JDialog dialog = new JDialog(this, "Cadastro de Receita Prevista - Sagres 2024", true);        
        CadPrevisaoReceita pReceita = new CadPrevisaoReceita(dialog);
        showJDialog(pReceita, dialog, getClass());
    }
    
    private void jMIReceitaOrcamentariaActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Receita Orçamentária - Sagres 2024", true);        
        CadReceitaOrcamentaria rOrcamentaria = new CadReceitaOrcamentaria(dialog);
        showJDialog(rOrcamentaria, dialog, getClass());
    }
    
    private void jMIReceitaActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Receita Extra Orçamentária - Sagres 2024", true);        
        CadReceitaExtra rExtra = new CadReceitaExtra(dialog);
        showJDialog(rExtra, dialog, getClass());
    }
    
    private void jMIDespesaActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Despesa Extra Orçamentária - Sagres 2024", true);        
        CadDespesaExtra dExtra = new CadDespesaExtra(dialog);
        showJDialog(dExtra, dialog, getClass());
    }

    private void jMIUnidadeOrcamentariaActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Unidade Orçamentária - Sagres 2024", true);        
        CadUnidadeOrcamentaria unidade = new CadUnidadeOrcamentaria(dialog);
        showJDialog(unidade, dialog, getClass());  
    }
    
    private void jMIProgramaActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.cadastros.CadPrograma.cadPrograma != null){
            br.gov.pi.tce.sagres.gui.cadastros.CadPrograma.cadPrograma.setVisible(true);
            br.gov.pi.tce.sagres.gui.cadastros.CadPrograma.cadPrograma.getJFrame().toFront();
            return;
        }else{
	        JDialog dialog = new JDialog(this, "Cadastro de Programa - Sagres 2024", true);        
	        CadPrograma programa = new CadPrograma(dialog);
	        showJDialog(programa, dialog, getClass());  
        }
    }
    
    private void jMIAcaoActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Ação (Projeto / Atividade / Op. Especial) - Sagres 2024", true);        
        br.gov.pi.tce.sagres.gui.cadastros.CadAcao acao = new CadAcao(dialog);
        br.gov.pi.tce.sagres.gui.Principal.showJDialog(acao, dialog, getClass());  
    }
    
    private void jMIDespesaFixadaActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Dotação - Sagres 2024", true);        
           try {
               showJDialog(new CadDotacao(dialog), dialog, getClass());
           } catch (Exception ex) {     
           }
    }

    private void jMIRestoAPagarActionPerformed(java.awt.event.ActionEvent evt) {
        JFrame frame = new JFrame("Cadastro de Empenhos de Restos Inscritos - Sagres 2024");  
        CadRestoInscrito resto = new CadRestoInscrito(frame);
        showJFrame(resto, frame, getClass());             
    }

    private void jMIArquivosIntermediariosActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.operacional.OpeImportacao.opeImportacao != null){
            br.gov.pi.tce.sagres.gui.operacional.OpeImportacao.opeImportacao.setVisible(true);
            br.gov.pi.tce.sagres.gui.operacional.OpeImportacao.opeImportacao.getJFrame().toFront();
            return;
        }else{        
            JDialog dialog = new JDialog(this, "Importação de Dados - Sagres 2024", true);
            OpeImportacao importacao = new OpeImportacao(dialog);
            showJDialog(importacao, dialog, getClass());
        }
        
    }
    
    private void jMIUnidadeOrcActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral != null){
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.setVisible(true);
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.getJFrame().toFront();
            return;
        }else{
            JFrame frame = new JFrame("Unidade Orçamentária - Sagres 2024");
            String sQuery = "SELECT UNIDADEORCAMENTARIA.NU_UNORCAMENTARIA AS UNIDADEORCAMENTARIA_NU_UNORCAMENTARIA, UNIDADEORCAMENTARIA.DE_UORCAMENTARIA AS UNIDADEORCAMENTARIA_DE_UORCAMENTARIA, UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, UNIDADEORCAMENTARIA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, UNIDADEORCAMENTARIA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA FROM TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA left JOIN TCE.UGESTORA UGESTORA ON UGESTORA.ID_UGESTORA = UNIDADEORCAMENTARIA.ID_UGESTORAADM" ;
            String sConfiguracaoQuery_ano = "UNIDADEORCAMENTARIA.\"DT_ANOREFERENCIA\"";
            String sConfiguracaoQuery_mes = "UNIDADEORCAMENTARIA.\"DT_MESREFERENCIA\""; 
            RelGeral relGeral = new RelGeral(frame, "relUnidadeOrcamentaria", null, sQuery, sConfiguracaoQuery_ano, sConfiguracaoQuery_mes);
            showJFrame(relGeral, frame, getClass());
        }    
    }
    
    private void jMIProgramasActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral != null){
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.setVisible(true);
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.getJFrame().toFront();
            return;
        }else{
            JFrame frame = new JFrame("Programa - Sagres 2024");
            String sQuery = "SELECT UGESTORA.DE_UGESTORA AS DESCRICAO_UNIDADE, PROGRAMA.DE_PROGRAMA AS DESCRICAO_PROGRAMA, PROGRAMA.NU_PROGRAMA AS NUMERO_PROGRAMA, PROGRAMA.DT_MESREFERENCIA AS MES_REFERENCIA, PROGRAMA.DT_ANOREFERENCIA AS ANO_REFERENCIA FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.PROGRAMA PROGRAMA ON UGESTORA.ID_UGESTORA = PROGRAMA.ID_UGESTORA" ;
            String sConfiguracaoQuery_ano = "PROGRAMA.\"DT_ANOREFERENCIA\"";
            String sConfiguracaoQuery_mes = "PROGRAMA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relPrograma", null, sQuery, sConfiguracaoQuery_ano, sConfiguracaoQuery_mes);
            showJFrame(relGeral, frame, getClass());
        }
      
    }
    
    private void jMIAcoesActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral != null){
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.setVisible(true);
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.getJFrame().toFront();
            return;
        }else{
            JFrame frame = new JFrame("Ação - Sagres 2024");
            String sQuery = "SELECT UGESTORA.DE_UGESTORA AS DESCRICAO_UNIDADE_GESTORA, ACAO.DT_ANOREFERENCIA AS ANO_REFERENCIA, ACAO.DE_ACAO AS DESCRICAO_ACAO, ACAO.DT_MESREFERENCIA AS MES_REFERENCIA, ACAO.NU_ACAO AS CODIGO FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.ACAO ACAO ON UGESTORA.ID_UGESTORA = ACAO.ID_UGESTORA " ;   
            String sConfiguracaoQuery_ano = "ACAO.\"DT_ANOREFERENCIA\"";
            String sConfiguracaoQuery_mes = "ACAO.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relAcao", null, sQuery, sConfiguracaoQuery_ano, sConfiguracaoQuery_mes);
            showJFrame(relGeral, frame, getClass());
        }   
    }
    
    
    private void jMIRelContaBancariaActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral != null){
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.setVisible(true);
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.getJFrame().toFront();
            return;
        }else{
            JFrame frame = new JFrame("Conta Bancária - Sagres 2024");
            String sQuery = "SELECT UGESTORAADM.DE_CODUGESTORAADM AS UGESTORA_DE_UGESTORA, CADASTROCONTA.NU_AGENCIA AS CADASTROCONTA_NU_AGENCIA, CADASTROCONTA.NU_CONTA AS CADASTROCONTA_NU_CONTA, CODIGO_BANCO.NU_BANCO AS CODIGO_BANCO_NU_BANCO, CADASTROCONTA.DT_MESREFERENCIA AS CADASTROCONTA_DT_MESREFERENCIA, CADASTROCONTA.DT_ANOREFERENCIA AS CADASTROCONTA_DT_ANOREFERENCIA, CADASTROCONTA.DE_CONTA AS CADASTROCONTA_DE_CONTA FROM TCE.CODIGO_BANCO CODIGO_BANCO INNER JOIN TCE.CADASTROCONTA CADASTROCONTA ON CODIGO_BANCO.ID_BANCO = CADASTROCONTA.ID_BANCO INNER JOIN TCE.UGESTORAADM UGESTORAADM ON CADASTROCONTA.ID_UGESTORAADM = UGESTORAADM.ID_UGESTORAADM" ;
            String sConfiguracaoQuery_ano = "CADASTROCONTA.\"DT_ANOREFERENCIA\"";
            String sConfiguracaoQuery_mes = "CADASTROCONTA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relContaBancaria", null, sQuery, sConfiguracaoQuery_ano, sConfiguracaoQuery_mes);
            showJFrame(relGeral, frame, getClass());
        }        
    }
    
    private void jMIRelReceitaOrcActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral != null){
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.setVisible(true);
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.getJFrame().toFront();
            return;
        }else{
            JFrame frame = new JFrame("Código Receita Orçamentária - Sagres 2024");
            String sQuery = " SELECT "
	                + " \tUGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "
	                + " \tRELACIONAMENTORECEITAORCAMENTARIA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "
	                + " \tRELACIONAMENTORECEITAORCAMENTARIA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, "
	                + " \tCODIGO_RECEITAORCAMENTARIA.NU_RECEITAORCTCE AS CODIGO_RECEITAORCAMENTARIA_NU_RECEITAORCTCE, "
	                + " \tCODIGO_RECEITAORCAMENTARIA.DE_RECEITAORCTCE AS CODIGO_RECEITAORCAMENTARIA_DE_RECEITAORCTCE, "
	                + " \tCODIGO_RECEITAORCAMENTARIA.NU_RECEITAORCTCE AS CODIGO_UG, "
	                + " \tCODIGO_RECEITAORCAMENTARIA.DE_RECEITAORCTCE AS DESCRICAO_CODIGO_UG "
	                + " FROM "
	                + " \tTCE.UGESTORA UGESTORA "
	                + " \tINNER JOIN tce.RECEITAORCAMENTARIA RELACIONAMENTORECEITAORCAMENTARIA ON UGESTORA.ID_UGESTORA = RELACIONAMENTORECEITAORCAMENTARIA.ID_UGESTORAADM "
	                + " \tINNER JOIN TCE.CODIGO_RECEITAORCAMENTARIA CODIGO_RECEITAORCAMENTARIA ON RELACIONAMENTORECEITAORCAMENTARIA.ID_CODRECORCAMENTARIA = CODIGO_RECEITAORCAMENTARIA.ID_CODRECORCAMENTARIA ";
	            String sConfiguracaoQuery_ano = "RELACIONAMENTORECEITAORCAMENTARIA.\"DT_ANOREFERENCIA\"";
	            String sConfiguracaoQuery_mes = "RELACIONAMENTORECEITAORCAMENTARIA.\"DT_MESREFERENCIA\"";
	            RelGeral relGeral = new RelGeral(frame, "relCodigoReceitaOrcamentaria", null, sQuery, sConfiguracaoQuery_ano, sConfiguracaoQuery_mes);
	            showJFrame(relGeral, frame, getClass());
        }
    }
    
    private void jMNRelMensaisActionPerformed(java.awt.event.ActionEvent evt) {
    }    
    
    private void jMIRelReceitaExtraOrcActionPerformed(java.awt.event.ActionEvent evt) {
    }
    
    private void jMIRelDespesaExtraOrcActionPerformed(java.awt.event.ActionEvent evt) {
    }
    
    private void jMIRelEmpenhosActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral != null){
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.setVisible(true);
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.getJFrame().toFront();
            return;
        }else{
            JFrame frame = new JFrame("Relação de Empenhos");
            String sQuery = "";   
            String sConfiguracaoQuery_ano = "";
            String sConfiguracaoQuery_mes = "";    
            java.util.Map parametros = new java.util.HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral relGeral = new RelGeral(frame, "relRelacaoEmpenhos", parametros, sQuery, sConfiguracaoQuery_ano, sConfiguracaoQuery_mes, "relRelacaoEmpenhos");
            showJFrame(relGeral, frame, getClass());
        }
    }
            
    private void jMIBackupActionPerformed(java.awt.event.ActionEvent evt) {
        if(Login.configDB.isBancoEmbutido()){
            JDialog dialog = new JDialog(this, "Backup - Sagres 2024", true);        
            OpeBackup importacao = new OpeBackup(dialog);
            showJDialog(importacao, dialog, getClass());
        }else
            JOptionPane.showMessageDialog(this, "O Backup do banco de dados para usuários do Sagres 2024 em Sql Server\n"
                + "é de responsabilidade do DBA da instituição onde o sistema está instalado.", "Operação não disponível...", JOptionPane.INFORMATION_MESSAGE);
    }

    private void jMIAlteracaoUsuarioUGActionPerformed(java.awt.event.ActionEvent evt) {
        entityManagerFactory.close();
        this.dispose();
        Login login = new Login();
        login.setVisible(true);
        login.conecta();
    }
     
    private void jMISairSistemaActionPerformed(java.awt.event.ActionEvent evt) {
    	entityManagerFactory.close();
        this.dispose();
        System.exit(0);
    }
    
    private void jMIGerarInformacoesTCEActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.operacional.OpeExportacao.opeExportacao != null){
            br.gov.pi.tce.sagres.gui.operacional.OpeExportacao.opeExportacao.setVisible(true);
            br.gov.pi.tce.sagres.gui.operacional.OpeExportacao.opeExportacao.getJFrame().toFront();
            return;
        }else{
            JDialog dialog = new JDialog(this, "Exportação dos dados para o TCE - Sagres 2024", true); 
            OpeExportacao exportacao = new OpeExportacao(dialog, this);
            showJDialog(exportacao, dialog, getClass());        
        }	
    }
    
    private void jMITratamentoDadosActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Tratamento de Dados - Sagres 2024", true);        
        OpeTratamentoDados tratamento = new OpeTratamentoDados(dialog, this);
        showJDialog(tratamento, dialog, getClass());
           
    }
    
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        jMISairSistemaActionPerformed(null);
        
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        jMISairSistemaActionPerformed(null);
    }
    
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        jMIAlteracaoUsuarioUGActionPerformed(null);
    } 

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        jMIEmpenhoActionPerformed(null);
    }

    private void jMIRelReceitaOrcamentariaActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral != null){
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.setVisible(true);
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.getJFrame().toFront();
            return;
        }else{
            JFrame frame = new JFrame("Receita Orçamentária - Sagres 2024");   
            String sQuery = "";   
            String sConfiguracaoQuery_ano = "";
            String sConfiguracaoQuery_mes = "";    
            java.util.Map parametros = new java.util.HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral relGeral = new RelGeral(frame, "relReceitaOrcamentaria", parametros, sQuery, sConfiguracaoQuery_ano, sConfiguracaoQuery_mes, "relReceitaOrcamentaria");
            showJFrame(relGeral, frame, getClass());       
        }
        
    }
    private void jMenuItem14ActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Validação dos dados cadastrados - Sagres 2024", true);        
        OpeValidacao validacao = new OpeValidacao(dialog);
        showJDialog(validacao, dialog, getClass());        
    }

}
