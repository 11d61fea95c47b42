package br.gov.pi.tce.sagres.gui;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestora;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.swing.JFrame;

public class Principal extends javax.swing.JFrame {

    public static EntityManagerFactory entityManagerFactory;
    
     private void inserirUGAdmPrefCumaru(UnidadeGestora ug){

                    Statement stm = null;
               ManipulaBD mBD = null;

               int resultadoAdm = 0;
                    try {
                          mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                        ResultSet rsAdm = mBD.consulta("SELECT count(*) AS ExisteUGestoraAdm FROM tce.CODIGO_UGESTORAADM where ID_CODUGESTORA = 1702 and NU_CODUGESTORAADM = '051001'");
                        if (rsAdm.next() && ug.getCodigoUG().equals("051005")) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            if(resultadoAdm ==0){
                                  mBD.executeUpdate("insert into tce.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA)values('Prefeitura Municipal de Cumaru','051001',1,1702)");
                                  mBD.executeUpdate("insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values('Prefeitura Municipal de Cumaru','051001',1,1)");
                                        
                            }
                            
                            
                        }

                    } catch (SQLException ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    }catch (Exception ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    } finally {
                        try {
                            mBD.desconecta();
                            stm.close();
                            mBD.desconecta();
                        } catch (SQLException e) {
                        }catch(Exception ex){
                            
                        }
                    }
      
    }  
     
     private void inserirUGPrefSerrita(UnidadeGestora ug){
      
         EntityManager em = entityManagerFactory.createEntityManager();
        
         
         List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '144001'").getResultList();
         int resultado = (int) lista.get(0);
            
           if(resultado == 0 && ug.getCodigoUG().equals("144003")){
              ManipulaBD mBD = null;
              
              try {
                    
                    mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                    mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Serrita','144001',1,633)");
                    mBD.commit();
                    
              } catch (Exception e) {
                     
                     e.printStackTrace();
              } 
      }
         
       
    }
     
       private void inserirUGAdmPrefSerrita(UnidadeGestora ug){

                    Statement stm = null;
               ManipulaBD mBD = null;

               int resultadoAdm = 0;
                    try {
                          mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                        ResultSet rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '144001'");
                        if (rsAdm.next() && ug.getCodigoUG().equals("144003")) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            if(resultadoAdm ==0){
                                   mBD.executeUpdate("insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de Serrita','144001',1,1)");  
                            }
                           
                            
                        }
                        
                    } catch (SQLException ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    }catch (Exception ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    } finally {
                        try {
                            mBD.desconecta();
                            stm.close();
                            mBD.desconecta();
                        } catch (SQLException e) {
                        }catch(Exception ex){
                            
                        }
                    }
      
    } 
     
    private void novoCodigoElementoDespeza(){
         Statement stm = null;
               ManipulaBD mBD = null;

               int resultadoAdm = 0;
                    try {
                          mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                        ResultSet rsAdm = mBD.consulta("SELECT COUNT(ID_CODELEMENTODESPESA) AS ExisteElemenetoDespesa FROM TCE.CODIGO_ELEMENTODESPESA WHERE NU_ELEMENTODESPESA = '86'");
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteElemenetoDespesa");
                            if(resultadoAdm ==0){
                                   mBD.executeUpdate("INSERT INTO tce.CODIGO_ELEMENTODESPESA (ID_CODELEMENTODESPESA,DE_ELEMENTO,NU_ELEMENTODESPESA) VALUES (85,'Compensações a Regimes de Previdência','86')");  
                            }
                           
                            
                        }
                        
                    } catch (SQLException ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    }catch (Exception ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    } finally {
                        try {
                            mBD.desconecta();
                            stm.close();
                            mBD.desconecta();
                        } catch (SQLException e) {
                        }catch(Exception ex){
                            
                        }
                    }
    }
    
    
    private void CodigoElementoNovoDespeza(){
         Statement stm = null;
               ManipulaBD mBD = null;

               int resultadoAdm = 0;
                    try {
                          mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                        ResultSet rsAdm = mBD.consulta("SELECT COUNT(ID_CODELEMENTODESPESA) AS ExisteElemenetoDespesa FROM TCE.CODIGO_ELEMENTODESPESA WHERE NU_ELEMENTODESPESA = '85'");
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteElemenetoDespesa");
                            if(resultadoAdm ==0){
                                   mBD.executeUpdate("INSERT INTO tce.CODIGO_ELEMENTODESPESA (ID_CODELEMENTODESPESA,DE_ELEMENTO,NU_ELEMENTODESPESA) VALUES (86,'Contrato de Gestão','85')");
                            }
                           
                            
                        }
                        
                    } catch (SQLException ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    }catch (Exception ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    } finally {
                        try {
                            mBD.desconecta();
                            stm.close();
                            mBD.desconecta();
                        } catch (SQLException e) {
                        }catch(Exception ex){
                            
                        }
                    }
    }
    
    private void inserirSubElementoDespesaNovo () throws Exception{
    
         Statement stm = null;
               ManipulaBD mBD = null;

               int resultadoAdm = 0;
                    try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
            ResultSet rsAdm = mBD.consulta("SELECT COUNT(ID_CODSUBELEMENTO) AS ExisteSubElemenetoDespesa FROM TCE.CODIGO_SUBELEMENTO WHERE ID_CODSUBELEMENTO = 306");
                     if (rsAdm.next()) {
                         resultadoAdm = rsAdm.getInt("ExisteSubElemenetoDespesa");
                         if (resultadoAdm == 0) {
                             mBD.executeUpdate("INSERT INTO TCE.CODIGO_SUBELEMENTO (ID_CODSUBELEMENTO, DE_CONTEUDO, DE_SUBELEMENTO, NU_SUBELEMENTO, ID_CODELEMENTODESPESA) VALUES (306, '', 'SEM SUBELEMENTO', '999',86)");
                         }else{
                                 mBD.executeUpdate("update tce.CODIGO_SUBELEMENTO set ID_CODELEMENTODESPESA = 86 where ID_CODSUBELEMENTO = 306");
                             }
                    
                     }
                        
                    } catch (SQLException ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    }catch (Exception ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    } finally {
                        try {
                            mBD.desconecta();
                            stm.close();
                            mBD.desconecta();
                        } catch (SQLException e) {
                        }catch(Exception ex){
                            
                        }
                    }
    
}
    
    private void deleteSubElementoDespesaNovo () throws Exception{
    
         Statement stm = null;
               ManipulaBD mBD = null;

               int resultadoAdm = 0;
                    try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                        ResultSet rsAdm = mBD.consulta("SELECT COUNT(ID_CODSUBELEMENTO) AS ExisteSubElemenetoDespesa FROM TCE.CODIGO_SUBELEMENTO WHERE ID_CODSUBELEMENTO = 306");
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteSubElemenetoDespesa");
                            if(resultadoAdm == 0 ){
                                   mBD.executeUpdate("DELETE  from tce.CODIGO_SUBELEMENTO WHERE ID_CODSUBELEMENTO = 306");
                            }
                           
                            
                        }
                        
                    } catch (SQLException ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    }catch (Exception ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    } finally {
                        try {
                            mBD.desconecta();
                            stm.close();
                            mBD.desconecta();
                        } catch (SQLException e) {
                        }catch(Exception ex){
                            
                        }
                    }
    
}
    
    
     private void inserirUGPrefGravata(UnidadeGestora ug){
      
         EntityManager em = entityManagerFactory.createEntityManager();
        
         
         List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '066001'").getResultList();
         int resultado = (int) lista.get(0);
            
           if(resultado == 0 && ug.getCodigoUG().equals("066007")){
              ManipulaBD mBD = null;
              
              try {
                    
                    mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                    mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Gravatá','066001',1,1706)");
                    mBD.commit();
                    
              } catch (Exception e) {
                     
                     e.printStackTrace();
              } 
      }
         
       
    }
    
    private void inserirUGAdmPrefGravata(UnidadeGestora ug){

                    Statement stm = null;
               ManipulaBD mBD = null;

               int resultadoAdm = 0;
                    try {
                          mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                        ResultSet rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '066001'");
                        if (rsAdm.next() && ug.getCodigoUG().equals("066007")) {
                            resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                            if(resultadoAdm == 0){
                                 mBD.executeUpdate("insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de Gravatá','066001',1,1)");   
                            }
                          
                            
                        }
                        
                    } catch (SQLException ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    }catch (Exception ex) {
                        Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
                    } finally {
                        try {
                            mBD.desconecta();
                            stm.close();
                            mBD.desconecta();
                        } catch (SQLException e) {
                        }catch(Exception ex){
                            
                        }
                    }
      
    }
    
    private void inserirUGMunPrefItapissuma(UnidadeGestora ug){
            EntityManager em = entityManagerFactory.createEntityManager();
            List<Object> lista = em.createNativeQuery("SELECT * FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '081001'").getResultList();

             if(lista.isEmpty() && ug.getCodigoUG().equals("081021")){ 
                ManipulaBD mBD = null;
                try {
                    mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                    mBD.executeUpdate("INSERT INTO tce.CODIGO_UGESTORA (ID_CODUGESTORA,DT_ANOINICIAL,NU_UGESTORA,DE_UGESTORA,ST_SITUACAO,DT_MESINICIAL,DT_MESREFERENCIA,NU_SERIAL,UUID) VALUES (1996,2024,'081021','Agência Municipal de Desenvolvimento de Itapissuma',1,1,null,null,'32106846-8a3c-4fa5-af61-8583fa3da932')");
                                       
                    mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                    mBD.executeUpdate("insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de Itapissuma','081001',1,1)");
                            
                    mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                    mBD.executeUpdate("INSERT INTO TCE.Codigo_UGestoraAdm(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Itapissuma','081001',1,(SELECT ID_CODUGESTORA FROM TCE.CODIGO_UGESTORA WHERE NU_UGESTORA = '" + ug.getCodigoUG() + "' ))");
                    mBD.commit();
                                   
                } catch (Exception e) {
                	Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, e);
                } 
             }
         }
    
    
     private ManipulaBD getManipulaDB() throws Exception {
        return new ManipulaBD(
            Login.configDB.getUsuario(), 
            Login.configDB.getSenha(), 
            Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), 
            Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class")
        );
    }
   
}
