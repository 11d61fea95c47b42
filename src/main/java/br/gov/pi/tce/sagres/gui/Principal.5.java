package br.gov.pi.tce.sagres.gui;

import br.gov.pi.tce.sagres.entity.v2024.Instalacao;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestora;
import br.gov.pi.tce.sagres.entity.v2024.VersaoBanco;
import br.gov.pi.tce.sagres.gui.cadastros.CadContribuicaoPrevidenciariaPatronal;
import br.gov.pi.tce.sagres.gui.cadastros.CadContribuicaoPrevidenciariaSegurado;
import br.gov.pi.tce.sagres.gui.cadastros.CadTransferenciaConcedida;
import br.gov.pi.tce.sagres.gui.cadastros.CadTransferenciaRecebida;
import br.gov.pi.tce.sagres.gui.operacional.OpeManutencaoDerbyDB;
import br.gov.pi.tce.sagres.gui.reports.RelGeral;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class Principal extends JFrame {

    public static EntityManagerFactory entityManagerFactory;
    public static UnidadeGestora unidadeGestora;
    public static String VERSAO_SAGRES = "2.10";
    private JTextField jTFCompetencia;

    private void jMenuItem3ActionPerformed(ActionEvent evt) {
        URI uri;
        try {
            uri = new URI("http://www.tribunal.example");
            Desktop desktop = null;
            if (Desktop.isDesktopSupported()) {
                desktop = Desktop.getDesktop();
            }
            if (desktop != null) {
                desktop.browse(uri);
            }
        } catch (IOException | URISyntaxException ex) {
        }
    }

    private void jMenuItem5ActionPerformed(ActionEvent evt) {
    }

    /**
     * Quadro de Detalhamento..
     *
     * @param evt
     */
    private void jMenuItem7ActionPerformed(ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame jfrm = new JFrame("Quadro de Detalhamento da Despesa - Sagres 2024");
            String sql = "select uo.NU_UNORCAMENTARIA codUO, uo.DE_UORCAMENTARIA descUO, ug.NU_UGESTORA codUG, "
                    + "ug.DE_UGESTORA descUG, do.DT_ANOREFERENCIA anoRef, do.DT_MESREFERENCIA mesRef, "
                    + "cf.NU_FUNCAO as funcao, csf.NU_SUBFUNCAO as subfuncao, pr.NU_PROGRAMA as programa, ac.NU_ACAO as acao, "
                    + "ac.DE_ACAO as descAcao, cce.NU_CATECONOMICA as catEconomica, "
                    + "cnd.NU_NATDESPESA as natDespesa, cmd.NU_MODALIDADEDESPESA as modDespesa, ced.NU_ELEMENTODESPESA as eleDespesa, "
                    + "ced.DE_ELEMENTO as descEleDespesa, do.VL_ORCADO as vlDotacao "
                    + "from tce.UNIDADEORCAMENTARIA uo join tce.DOTACAO do on uo.ID_UNORCAMENTARIA = do.ID_UNORCAMENTARIA "
                    + "left join tce.UGESTORA ug on do.ID_UGESTORA = ug.ID_UGESTORA join tce.CODIGO_FUNCAO cf on do.ID_CODFUNCAO = cf.ID_CODFUNCAO "
                    + "join tce.CODIGO_SUBFUNCAO csf on do.ID_CODSUBFUNCAO = csf.ID_CODSUBFUNCAO join tce.PROGRAMA pr on do.ID_PROGRAMA = pr.ID_PROGRAMA "
                    + "join tce.ACAO ac on do.ID_ACAO = ac.ID_ACAO join tce.CODIGO_CATEGORIAECONOMICA cce on do.ID_CODCATECONOMICA = cce.ID_CODCATECONOMICA "
                    + "join tce.CODIGO_NATUREZADESPESA cnd on do.ID_CODNATDESPESA = cnd.ID_CODNATDESPESA "
                    + "join tce.CODIGO_MODALIDADEDESPESA cmd on do.ID_MODALIDADEDESPESA = cmd.ID_MODALIDADEDESPESA "
                    + "join tce.CODIGO_ELEMENTODESPESA ced on do.ID_CODELEMENTODESPESA = ced.ID_CODELEMENTODESPESA";
            String atributoAno = "do.\"DT_ANOREFERENCIA\"";
            String atributoMes = "do.\"DT_MESREFERENCIA\"";

            RelGeral jPanel = new RelGeral(jfrm, "relQDD", null, sql, atributoAno, atributoMes);
            showJFrame(jPanel, jfrm, getClass());
        }

    }

    private void jMenuItem8ActionPerformed(ActionEvent evt) {

        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame jfrm = new JFrame("Receita Arrecadada - Sagres 2024");
            String sql = "";
            String atributoAno = "";
            String atributoMes = "";
            Map mapSql = new HashMap();
            mapSql.put("MES_REFERENCIA", null);
            mapSql.put("ANO_REFERENCIA", null);
            RelGeral jPanel = new RelGeral(jfrm, "relReceitaArrecadada", mapSql, sql, atributoAno, atributoMes, "relReceitaArrecadada");
            showJFrame(jPanel, jfrm, getClass());
        }
    }

    private void jMenuItem2ActionPerformed(ActionEvent evt) {

        if (!Login.configDB.isBancoEmbutido()) {
            JOptionPane.showMessageDialog(this, "A manutenção do banco de dados para usuários do Sagres 2024 em Sql Server\n"
                    + "é de responsabilidade do DBA da instituição onde o sistema está instalado.", "Operação não disponível...", JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        JDialog jdialog = new JDialog(this, "Manutenção - Sagres 2024", true);
        showJDialog(new OpeManutencaoDerbyDB(jdialog), jdialog, getClass());

    }

    private void jMITransferenciaRecebidaActionPerformed(ActionEvent evt) {
        JDialog jdialog = new JDialog(this, "Cadastro de Tranferência Recebida - Sagres 2024", true);
        showJDialog(new CadTransferenciaRecebida(jdialog), jdialog, getClass());
    }

    private void jMITransferenciaConcedidaActionPerformed(ActionEvent evt) {
        JDialog jdialog = new JDialog(this, "Cadastro de Tranferência Concedida - Sagres 2024", true);
        showJDialog(new CadTransferenciaConcedida(jdialog), jdialog, getClass());
    }

    private void jMIContribuicaoPrevidenciariaPatronalActionPerformed(ActionEvent evt) {
        JDialog jdialog = new JDialog(this, "Cadastro de Contribuição Previdenciária Patronal - Sagres 2024", true);
        showJDialog(new CadContribuicaoPrevidenciariaPatronal(jdialog), jdialog, getClass());
    }

    private void jMIRemessaConferenciaActionPerformed(ActionEvent evt) {
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame jfrm = new JFrame("Remessa para conferência - Sagres 2024");
            String sql = "";
            String atributoAno = "";
            String atributoMes = "";
            String nomeJasper;
            if (unidadeGestora.getMesReferencia().shortValue() == 13) {
                nomeJasper = "relResumoRemessa13";
            } else {
                nomeJasper = "relResumoRemessa";
            }
            Map mapSql = new HashMap();
            mapSql.put("MES_REFERENCIA", null);
            mapSql.put("ANO_REFERENCIA", null);
            RelGeral jPanel = new RelGeral(jfrm, nomeJasper, mapSql, sql, atributoAno, atributoMes, nomeJasper);
            showJFrame(jPanel, jfrm, getClass());
        }
    }

    private void jTFCompetenciaActionPerformed(ActionEvent evt) {
    }

    private void jTFVersaoActionPerformed(ActionEvent evt) {
    }

    private void jMIContribuicaoPrevidenciariaSeguradoActionPerformed(ActionEvent evt) {
        JDialog jdialog = new JDialog(this, "Cadastro de Contribuição Previdenciária Segurado - Sagres 2024", true);
        showJDialog(new CadContribuicaoPrevidenciariaSegurado(jdialog), jdialog, getClass());
    }

    private void jMIRelSaldoMensalActionPerformed(java.awt.event.ActionEvent evt) {

        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame jfrm = new JFrame("Saldo Mensal - Sagres 2024");
            String sql = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, SALDOMENSAL.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, SALDOMENSAL.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, CODIGO_BANCO.NU_BANCO AS CODIGO_BANCO_NU_BANCO, CADASTROCONTA.NU_CONTA AS CADASTROCONTA_NU_CONTA, CADASTROCONTA.DE_CONTA AS CADASTROCONTA_DE_CONTA, SALDOMENSAL.VL_SALDO AS SALDO_DO_EXTRATO, (CASE WHEN SUM(CONCILIACAOBANCARIA.VL_CONCILIADO) IS NULL THEN 0.00 ELSE SUM((case when tipo_conciliacao.NU_TIPOCONCILIACAO in (4,5) then CONCILIACAOBANCARIA.VL_CONCILIADO * -1 ELSE CONCILIACAOBANCARIA.VL_CONCILIADO end))END) AS CONCILIACOES FROM TCE.SALDOMENSAL SALDOMENSAL LEFT JOIN TCE.CONCILIACAOBANCARIA CONCILIACAOBANCARIA ON SALDOMENSAL.ID_SALDOMENSAL = CONCILIACAOBANCARIA.ID_SALDOMENSAL LEFT JOIN TCE.TIPO_CONCILIACAO TIPO_CONCILIACAO ON CONCILIACAOBANCARIA.ID_TIPOCONCILIACAO = TIPO_CONCILIACAO.ID_TIPOCONCILIACAO INNER JOIN TCE.UGESTORA UGESTORA ON SALDOMENSAL.ID_UGESTORA = UGESTORA.ID_UGESTORA LEFT JOIN TCE.CADASTROCONTA CADASTROCONTA ON SALDOMENSAL.ID_CADASTROCONTAS = CADASTROCONTA.ID_CADASTROCONTAS LEFT JOIN TCE.CODIGO_BANCO CODIGO_BANCO ON CADASTROCONTA.ID_BANCO = CODIGO_BANCO.ID_BANCO GROUP BY UGESTORA.DE_UGESTORA, SALDOMENSAL.DT_MESREFERENCIA, SALDOMENSAL.DT_ANOREFERENCIA, CODIGO_BANCO.NU_BANCO, CADASTROCONTA.NU_CONTA, CADASTROCONTA.DE_CONTA, SALDOMENSAL.VL_SALDO ";
            String atributoAno = "SALDOMENSAL.\"DT_ANOREFERENCIA\"";
            String atributoMes = "SALDOMENSAL.\"DT_MESREFERENCIA\"";

            RelGeral jPanel = new RelGeral(jfrm, "relSaldoMensal", null, sql, atributoAno, atributoMes);
            showJFrame(jPanel, jfrm, getClass());
        }

    }

    /**
     * Método para exibir qualquer JDialog de forma centralizada
     *
     * @param jPanel
     * @param jdialog
     * @param classe
     * @return
     */
    public static JDialog showJDialog(javax.swing.JPanel jPanel, JDialog jdialog, Class<?> classe) {
        jdialog.setContentPane(jPanel);
        jdialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        jdialog.setTitle(jdialog.getTitle() + " v." + VERSAO_SAGRES);

        jdialog.pack();
        jdialog.setLocationRelativeTo(null);
        jdialog.setVisible(true);
        return jdialog;
    }

    /**
     * Método para exibir qualquer JFrame de forma centralizada
     *
     * @param jPanel
     * @param jfrm
     * @param classe
     * @return
     */
    public static javax.swing.JFrame showJFrame(javax.swing.JPanel jPanel, javax.swing.JFrame jfrm, Class<?> classe) {

        jfrm.setContentPane(jPanel);
        jfrm.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jfrm.setTitle(jfrm.getTitle() + " v." + VERSAO_SAGRES);
        jfrm.pack();
        jfrm.setLocationRelativeTo(null);
        jfrm.setVisible(true);
        jfrm.setIconImage(new ImageIcon(classe.getResource("/img/iconeTCE.jpg")).getImage());
        return jfrm;
    }

    public JTextField getJTFCompetencia() {
        return jTFCompetencia;
    }

    private void verificaAtualizacaoBanco(UnidadeGestora ug) {
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();

        try {

            List listaInstalacao = em.createQuery("FROM Instalacao").getResultList();
            if (listaInstalacao.isEmpty()) {
                Instalacao instalacao = new Instalacao();
                instalacao.setIdInstalacao(montarIdInstalacao(ug.getCodigoUG()));
                em.persist(instalacao);
            }

            VersaoBanco versaoBanco = null;
            List listaVersao = em.createQuery("FROM VersaoBanco").getResultList();
            if (listaVersao.size() > 0) {
                versaoBanco = (VersaoBanco) listaVersao.get(0);
            } else {
                versaoBanco = new VersaoBanco();
                versaoBanco.setNumero("1.0");
                versaoBanco.setDescricao("Instalação do Sistema.");
            }

            if (versaoBanco.getNumero().equals("1.0")) {              
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.1");
                inserindoCodigoAdmPrefeituraIpojuca(ug);
                inserindoCodigoAdmPrefeituraIgarassu(ug);
            }
            
            
            if (versaoBanco.getNumero().equals("1.0") || versaoBanco.getNumero().equals("1.1")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.2");
                inserirUGMunPrefIpojuca(ug);
                inserirUGPrefeituraIpojuca(ug);
                inserirUGAdmPrefeituraIpojuca(ug);
                inserindoCodigoAdmPrefeituraIgarassu(ug);
            }
            
            if (versaoBanco.getNumero().equals("1.2")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.3");
                deletarCodigoElementoDespesaSubDespesa();
            }
            
            if (versaoBanco.getNumero().equals("1.3")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.4");
                inserindoCodigoAdmPrefeituraAlianca(ug);
                inserirUGPrefeituraCapoeiras(ug);
                inserirUGAdmPrefeituraCapoeiras(ug);
                inserirUGPrefeituraOlinda(ug);
                inserirUGAdmPrefeituraOlinda(ug);
                inserirUGPrefeituraSaoJoseEgito(ug);
                inserirUGAdmPrefeituraSaoJoseEgito(ug);
                inserirUGPrefeituraSolidao(ug);
                inserirUGAdmPrefeituraSolidao(ug);
                inserirUGPrefeituraAlianca(ug);
                inserirUGAdmPrefeituraAlianca(ug);
                inserirUGPrefeituraMacaparana(ug);
                inserirUGAdmPrefeituraMacaparana(ug);
                inserirUGPrefeituraFerreiros(ug);
                inserirUGAdmPrefeituraFerreiros(ug);
            }
            
            if (versaoBanco.getNumero().equals("1.4")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.4.1");
                inserirUGPrefeituraBuique(ug);
                inserirUGAdmPrefeituraBuique(ug);
                inserirUGPrefeituraAmaraji(ug);
                inserirUGAdmPrefeituraAmaraji(ug);
                
            }
            
             if (versaoBanco.getNumero().equals("1.4.1") || versaoBanco.getNumero().equals("1.4.2")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.4.2");
                inserirUGPrefeituraArcoverde(ug);
                inserirUGAdmPrefeituraArcoverde(ug);
                
            }
            
            if (versaoBanco.getNumero().equals("1.4.2")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.5");                
            }
            
            if (versaoBanco.getNumero().equals("1.5") || versaoBanco.getNumero().equals("1.6")) { 
                inserirUGPrefeituraTaquaritinga(ug);
                inserirUGAdmPrefeituraTaquaritinga(ug);
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.6"); 
            }
            
            if (versaoBanco.getNumero().equals("1.6")) { 
               inserirUGPrefTimbauba(ug);
               inserirUGAdmPrefTimbauba(ug);
               versaoBanco.setDescricao("Atualização do sistema.");
               versaoBanco.setNumero("1.7"); 
               
            }
            
            if (versaoBanco.getNumero().equals("1.7")) { 
               inserirUGPrefSaoBentoUna(ug);
               inserirUGAdmPrefSaoBentoUna(ug);
               inserirUGPrefPanelas(ug);
               inserirUGAdmPrefPanelas(ug);
               versaoBanco.setDescricao("Atualização do sistema.");
               versaoBanco.setNumero("1.8"); 
               
            }
            
            
             if (versaoBanco.getNumero().equals("1.8")) { 
               inserirUGPrefSerrita(ug);
               inserirUGAdmPrefSerrita(ug);
               versaoBanco.setDescricao("Atualização do sistema.");
               versaoBanco.setNumero("1.9"); 
               
            }
             
             
             //VERSAO 2.1 - 2.6
             if (versaoBanco.getNumero().equals("1.9") || versaoBanco.getNumero().equals("1.1.4")) { 
               inserirUGAdmPrefCumaru(ug);
               inserirUGAdmPrefLimoeiro(ug);
               versaoBanco.setDescricao("Atualização do sistema.");
               versaoBanco.setNumero("2.1");   
            }
              if (versaoBanco.getNumero().equals("2.1")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("2.2");
                novoCodigoElementoDespeza();
            }
               if (versaoBanco.getNumero().equals("2.2") || versaoBanco.getNumero().equals("2.3")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("2.3");
                inserirUGPrefGravata(ug);
                inserirUGAdmPrefGravata(ug);
            }
                if (versaoBanco.getNumero().equals("2.3") || versaoBanco.getNumero().equals("2.4")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("2.4");
                CodigoElementoNovoDespeza();
            }
                if (versaoBanco.getNumero().equals("2.4") || versaoBanco.getNumero().equals("2.5")) {
                //----> Sub Elemento de Despesa.
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("2.5");
                inserirSubElementoDespesaNovo();
            }
               if (versaoBanco.getNumero().equals("2.5") || versaoBanco.getNumero().equals("2.6")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("2.6");
                inserirSubElementoDespesaNovo();
            }
             if (versaoBanco.getNumero().equals("2.6")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("2.9");               
            }
              if (versaoBanco.getNumero().equals("2.9")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("2.10");               
            }
                 if (versaoBanco.getNumero().equals("2.10")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("2.10");
                inserirUGMunPrefItapissuma(ug);
              
            }
                 
            em.persist(versaoBanco);
            corrigirDuplicidade();

        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
            em.close();
            return;
        }

        
        em.getTransaction().commit();
        em.close();
    }
    
    

    public void corrigirDuplicidade() {
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        List lista = em.createNativeQuery("SELECT MIN(id_CodUGestoraAdm), MAX(id_CodUGestoraAdm) FROM tce.Codigo_UGestoraAdm GROUP BY nu_CodUGestoraAdm HAVING COUNT(nu_CodUGestoraAdm) > 1 ").getResultList();
        if (lista != null) {
            ManipulaBD mBD = null;
            try {
                mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(),
                        (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"),
                        (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));

                for (Object o : lista) {
                    Object[] l = (Object[]) o;
                    mBD.executeUpdate(" DELETE FROM tce.Codigo_UGestoraAdm WHERE id_CodUGestoraAdm = " + l[1]);
                }

                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

}
