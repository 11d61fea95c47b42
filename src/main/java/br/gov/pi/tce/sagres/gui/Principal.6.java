package br.gov.pi.tce.sagres.gui;

import br.gov.pi.tce.sagres.entity.v2024.CodigoUGestoraAdm;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestora;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestoraAdm;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.NoResultException;
import javax.swing.JFrame;

public class Principal extends JFrame {
	public static UnidadeGestora unidadeGestora;
	public static EntityManagerFactory entityManagerFactory;
    private void atualizaUGsAdministrativas() {
        EntityManager emPrinc = Login.entityManagerFactory.createEntityManager();
        EntityManager em = entityManagerFactory.createEntityManager();
        List<CodigoUGestoraAdm> lista = emPrinc.createQuery("From CodigoUGestoraAdm where codigoUnidadeGestora.codigoUG = :codigoUG").setParameter("codigoUG", unidadeGestora.getCodigoUG()).getResultList();
        try {
            em.getTransaction().begin();
			for(CodigoUGestoraAdm c : lista){
				if(!existeUgAdm(c.getNumeroUGAdm(), em)){
					UnidadeGestoraAdm unidadeGestoraAdm = new UnidadeGestoraAdm();
					unidadeGestoraAdm.setDescricao(c.getDescricao());
					unidadeGestoraAdm.setNumeroUGAdm(c.getNumeroUGAdm());
					unidadeGestoraAdm.setStatus(c.getStatus());
					unidadeGestoraAdm.setUnidadeGestora(unidadeGestora);
					em.persist(unidadeGestoraAdm);
				}
			}
            em.getTransaction().commit();
            em.close();
            emPrinc.close();
        } catch (Exception e) {
            e.printStackTrace();
            em.getTransaction().rollback();
        }
    }

    private boolean existeUgAdm(String numeroUGAdm , EntityManager em){
        boolean existeUgAdm = false;
        try {
            UnidadeGestoraAdm ugAdm = (UnidadeGestoraAdm) em.createQuery("From UnidadeGestoraAdm where numeroUGAdm = :numeroUGAdm").setParameter("numeroUGAdm", numeroUGAdm).getSingleResult();
            existeUgAdm = (ugAdm != null);
        } catch (NoResultException e) {
            existeUgAdm = false;
        }
        return existeUgAdm;
    }
    
     // MD5 of the UJ code plus the current date and time, returned as a decimal number
     private String montarIdInstalacao(String codigoUJ) throws NoSuchAlgorithmException{
        DateFormat formato = new SimpleDateFormat("ddMMyyyyhhmm");
        String baseCripto = codigoUJ + formato.format(new Date());
        MessageDigest m = java.security.MessageDigest.getInstance("MD5");
        m.update(baseCripto.getBytes(),0,baseCripto.length());
        return new BigInteger(1,m.digest()).toString();
    }
    
    private void inserirUGMunPrefIpojuca(UnidadeGestora ug){
           EntityManager em = entityManagerFactory.createEntityManager();
                List<Object>lista = em.createNativeQuery("SELECT * FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '074001' and ID_CODUGESTORA=(SELECT ID_CODUGESTORA FROM TCE.CODIGO_UGESTORA WHERE NU_UGESTORA = '074003')").getResultList();
                if(lista.isEmpty()){
                    if(ug.getCodigoUG().equals("074003")){
                        ManipulaBD mBD = null;
                        try {
                            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                            mBD.executeUpdate("INSERT INTO TCE.Codigo_UGestoraAdm(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Ipojuca','074001',1,(SELECT ID_CODUGESTORA FROM TCE.CODIGO_UGESTORA WHERE NU_UGESTORA = '"+ug.getCodigoUG() +"' ))");
                            mBD.commit();
                        } catch (Exception e) {
                           Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, e);
                        }
                    }
                }
    }
    
    private void inserirUGPrefeituraIpojuca(UnidadeGestora ug){
           EntityManager em = entityManagerFactory.createEntityManager();
           List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUgestora From TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '074001'").getResultList();
           int resultado = (Integer)lista.get(0);
           if(resultado==0){
               if(ug.getCodigoUG().equals("074003")){
                    ManipulaBD mBD = null;
                    try {                   
                      mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                      mBD.executeUpdate("INSERT INTO TCE.Codigo_UGestoraAdm(DE_CODUGESTORAADM, NU_CODUGESTORAADM, ST_CODUGESTORAADM, ID_CODUGESTORA)VALUES ('Prefeitura Municipal de Ipojuca', '074001', 1, (SELECT ID_CODUGESTORA FROM TCE.CODIGO_UGESTORA WHERE NU_UGESTORA = '"+ug.getCodigoUG()+"'))");
                      mBD.commit();    
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
           }
      }
    }
    
    private void inserirUGAdmPrefeituraIpojuca(UnidadeGestora ug){
        ResultSet rsAdm;
        ManipulaBD mBD = null;
        int resultadoAdm=0;
        try {
                mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '074001'");
                if ( rsAdm.next()){
                   if(ug.getCodigoUG().equals("074003")){
                         resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                         if (resultadoAdm==0){
                              mBD.executeUpdate("insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de Ipojuca','074001',1,1)"); 
                         }
                    }
                }
            } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception e) {
           Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, e);
       } finally{
               try {
                   mBD.desconecta();
                   mBD.desconecta(); 
               } catch (SQLException e) {
                   
               }catch (Exception e) {
                   
               }
       }
        
    }
    
    private void inserindoCodigoAdmPrefeituraIgarassu(UnidadeGestora ug){
           EntityManager em = entityManagerFactory.createEntityManager();
           List lista = em.createNativeQuery("SELECT * FROM tce.CODIGO_UGESTORAADM  WHERE NU_CODUGESTORAADM = '070001' and ID_CODUGESTORA = 1708").getResultList();
           if (lista != null && lista.isEmpty()){
               if(ug.getCodigoUG().equals("070009")){
                ManipulaBD mBD = null;
                try {                   
                  mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                  mBD.executeUpdate("INSERT INTO tce.CODIGO_UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES ('Prefeitura Municipal de Igarassu','070001',1,1708)");
                  mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Prefeitura Municipal de Igarassu','070001',1,1)");
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Câmara Municipal de Igarassu','070002',1,1)");
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Empresa de Urbanização de Igarassu','070003',1,1)");
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Instituto de Previdência do Município de Igarassu (plano Financeiro)','070005',1,1)");
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Fundo Municipal de Saúde de Igarassu','070006',1,1)");
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Agência Municipal de Meio Ambiente de Igarassu','070010',1,1)");
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Agência de Desenvolvimento Econômico de Igarassu','070011',1,1)");
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Secretaria Municipal de Educação de Igarassu','070012',1,1)");            
                  mBD.commit();
                     
                 } catch (Exception e) {
                    e.printStackTrace();
                 }       
               }
               
               
           }
      }
    
    private void inserindoCodigoAdmPrefeituraIpojuca(UnidadeGestora ug){
           EntityManager em = entityManagerFactory.createEntityManager();
           List lista = em.createNativeQuery("SELECT * FROM tce.CODIGO_UGESTORAADM  WHERE NU_CODUGESTORAADM = '074001' and ID_CODUGESTORA = 295").getResultList();
           if (lista != null && lista.isEmpty()){
               if(ug.getCodigoUG().equals("074003")){
                ManipulaBD mBD = null;
                try {                   
                  mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                  mBD.executeUpdate("INSERT INTO tce.CODIGO_UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES ('Prefeitura Municipal de Ipojuca','074001',1,295)");
                  mBD.commit();
                     
                 } catch (Exception e) {
                    e.printStackTrace();
                 }       
               }
               
               
           }
      }
    
    private void deletarCodigoElementoDespesaSubDespesa(){
           EntityManager em = entityManagerFactory.createEntityManager();
           List lista = em.createNativeQuery("SELECT * FROM tce.CODIGO_ELEMENTODESPESA  WHERE NU_ELEMENTODESPESA = '05'").getResultList();
           if (lista != null && !lista.isEmpty()){
                ManipulaBD mBD = null;
                try {                   
                  mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                  mBD.executeUpdate("delete from tce.CODIGO_SUBELEMENTO where ID_CODELEMENTODESPESA = 8");
                  mBD.executeUpdate("delete from tce.CODIGO_ELEMENTODESPESA where ID_CODELEMENTODESPESA = 8");
                  mBD.commit();
                     
                 } catch (Exception e) {
                    e.printStackTrace();
                 }       
               }
               
           }
    
     private void inserindoCodigoAdmPrefeituraAlianca(UnidadeGestora ug){
           EntityManager em = entityManagerFactory.createEntityManager();
           List lista = em.createNativeQuery("SELECT * FROM tce.CODIGO_UGESTORAADM  WHERE NU_CODUGESTORAADM = '008001' and ID_CODUGESTORA = 1095").getResultList();
           if (lista != null && lista.isEmpty()){
               if(ug.getCodigoUG().equals("008003")){
                ManipulaBD mBD = null;
                try {                   
                  mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                  mBD.executeUpdate("INSERT INTO tce.CODIGO_UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES ('Prefeitura Municipal de Aliança','008001',1,1095)");
                  mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"),(String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Prefeitura Municipal de Aliança','008001',1,1)");
                  mBD.commit();
                 } catch (Exception e) {
                    e.printStackTrace();
                 }        
                    
               }
               
           }
    }
    
    private void inserirUGPrefeituraCapoeiras(UnidadeGestora ug){
           EntityManager em = entityManagerFactory.createEntityManager();
           List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '040001'").getResultList();
           int resultado = (Integer)lista.get(0);
           if(resultado==0){
               if(ug.getCodigoUG().equals("040006")){
                    ManipulaBD mBD = null;
                    try {                   
                      mBD = getManipulaDB();
                      mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Capoeiras','040001',1,1219)");
                      mBD.commit();    
                     } catch (Exception e) {
                        e.printStackTrace();
                     }
           }
      }
    }
    
    private void inserirUGAdmPrefeituraCapoeiras(UnidadeGestora ug){
        ResultSet rsAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        int resultadoAdm=0;
        try {
                mBD = getManipulaDB();
                rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '040001'");
                if ( rsAdm.next()){
                   if(ug.getCodigoUG().equals("040006")){
                         resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                         if (resultadoAdm==0){
                              mBD.executeUpdate("INSERT INTO TCE.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de Capoeiras','040001',1,1)"); 
                         }
                    }
                }
            } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception e) {
           Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, e);
       } finally{
               try {
                   mBD.desconecta();
                   stm.close();
                   mBD.desconecta(); 
               } catch (SQLException e) {
                   
               }catch (Exception e) {
                   
               }
       }
        
    }
	
	private void inserirUGPrefeituraOlinda(UnidadeGestora ug){
		EntityManager em = entityManagerFactory.createEntityManager();
		List lista = em.createNativeQuery(
				"SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '100001'").getResultList();
		int resultado = (Integer)lista.get(0);
		if(resultado==0){
			if(ug.getCodigoUG().equals("100015")){
				ManipulaBD mBD = null;
				try {
					mBD = getManipulaDB();
					mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Olinda','100001',1,403)");
					mBD.commit();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	private void inserirUGAdmPrefeituraOlinda(UnidadeGestora ug){
		ResultSet rsAdm;
		Statement stm = null;
		ManipulaBD mBD = null;
		int resultadoAdm=0;
		try {
			mBD = getManipulaDB();
			rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '100001'");
			if ( rsAdm.next()){
				if(ug.getCodigoUG().equals("100015")){
					resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
					if (resultadoAdm==0){
						mBD.executeUpdate("INSERT INTO TCE.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de Olinda','100001',1,1)");
					}
				}
			}
		} catch (SQLException ex) {
			Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
		} catch (Exception e) {
			Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, e);
		} finally{
			try {
				mBD.desconecta();
				stm.close();
				mBD.desconecta();
			} catch (SQLException e) {
				
			}catch (Exception e) {
				
			}
		}
		
	}
}
