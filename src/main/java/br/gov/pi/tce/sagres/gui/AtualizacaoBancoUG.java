/*
 * Brings the UG's local database up to date. verificaAtualizacaoBanco opens one JPA transaction,
 * creates the Instalacao row on a first run, reads the stored VersaoBanco number and walks a chain
 * of if blocks in which each block matching the current number runs its helpers and sets the next
 * number, so one call can climb many versions; it then persists the version and removes duplicate
 * administrative codes. Each helper checks through a short-lived EntityManager or ManipulaBD and
 * writes through its own ManipulaBD, acting only when a row is missing. atualizaUGsAdministrativas
 * copies administrative UG codes from the Login database into UnidadeGestoraAdm rows.
 */
package br.gov.pi.tce.sagres.gui;

import static br.gov.pi.tce.sagres.gui.Principal.entityManagerFactory;
import static br.gov.pi.tce.sagres.gui.Principal.unidadeGestora;

import br.gov.pi.tce.sagres.entity.v2024.CodigoUGestoraAdm;
import br.gov.pi.tce.sagres.entity.v2024.Instalacao;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestora;
import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestoraAdm;
import br.gov.pi.tce.sagres.entity.v2024.VersaoBanco;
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
import javax.persistence.NoResultException;

/**
 * Atualizações do banco da UG feitas quando a janela principal abre: a instalação, as mudanças de cada versão do
 * banco (VersaoBanco) nas tabelas de códigos, e as UGs administrativas da UG a partir dos seus códigos (CodigoUGestoraAdm).
 */
class AtualizacaoBancoUG {

    /**
     * Key into Login.configDB.getParametrosBancoUG() for the JDBC driver class; together with the
     * URL key below it is passed to every ManipulaBD built in this class.
     */
    private static final String HIBERNATE_CONNECTION_DRIVER_CLASS = "hibernate.connection.driver_class";

    private static final String HIBERNATE_CONNECTION_URL = "hibernate.connection.url";

    /**
     * Called with the logged-in UG; ug.getCodigoUG() seeds the installation id and decides which
     * UG-specific helpers write anything, since most of them act for one fixed UG code only.
     */
    void verificaAtualizacaoBanco(UnidadeGestora ug) {
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        // The transaction covers only what em writes, the Instalacao and VersaoBanco rows; the
        // helpers below write through separate connections, so the rollback in the catch does not
        // cover their changes.
        em.getTransaction().begin();

        try {

            // An empty Instalacao table marks a first run; a row is created then with the id from
            // montarIdInstalacao, and an existing row is never replaced.
            List listaInstalacao = em.createQuery("FROM Instalacao").getResultList();
            if (listaInstalacao.isEmpty()) {
                Instalacao instalacao = new Instalacao();
                instalacao.setIdInstalacao(montarIdInstalacao(ug.getCodigoUG()));
                em.persist(instalacao);
            }

            // Only the first VersaoBanco row returned is used; with none, the chain starts at
            // "1.0" so a new database passes through every block.
            VersaoBanco versaoBanco = null;
            List listaVersao = em.createQuery("FROM VersaoBanco").getResultList();
            if (listaVersao.size() > 0) {
                versaoBanco = (VersaoBanco) listaVersao.get(0);
            } else {
                versaoBanco = new VersaoBanco();
                versaoBanco.setNumero("1.0");
                versaoBanco.setDescricao("Instalação do Sistema.");
            }

            // Numbers are compared as exact strings, not numerically, and the blocks run top to
            // bottom, so a block that changes the number hands off to the next one in the same
            // call. Trace: a stored "1.3" skips the first three blocks, runs the 1.3 block to
            // reach "1.4", then the 1.4 block to reach "1.4.1", and so on down the chain.
            if (versaoBanco.getNumero().equals("1.0")) {              
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.1");
                inserindoCodigoAdmPrefeituraIpojuca(ug);
                inserindoCodigoAdmPrefeituraIgarassu(ug);
            }
            
            
            // Reached with "1.1", which the block above has just set for a "1.0" database. The
            // Ipojuca helpers run in order: code row under the UG numbered 074003, then a count
            // check that finds it, then the UGESTORAADM row; Igarassu runs again and writes
            // nothing once its code row exists.
            if (versaoBanco.getNumero().equals("1.0") || versaoBanco.getNumero().equals("1.1")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.2");
                inserirUGMunPrefIpojuca(ug);
                inserirUGPrefeituraIpojuca(ug);
                inserirUGAdmPrefeituraIpojuca(ug);
                inserindoCodigoAdmPrefeituraIgarassu(ug);
            }
            
            // Removes expense element id 8 and its subelements, but only when an element numbered
            // '05' is present.
            if (versaoBanco.getNumero().equals("1.2")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.3");
                deletarCodigoElementoDespesaSubDespesa();
            }
            
            // inserindoCodigoAdmPrefeituraAlianca runs before the Aliança pair lower in this
            // block, so for UG 008003 that pair finds its rows already there and inserts nothing.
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
            
            // Each UG pair first adds the code row and then the UGESTORAADM row; for any other UG
            // both methods only query.
            if (versaoBanco.getNumero().equals("1.4")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.4.1");
                inserirUGPrefeituraBuique(ug);
                inserirUGAdmPrefeituraBuique(ug);
                inserirUGPrefeituraAmaraji(ug);
                inserirUGAdmPrefeituraAmaraji(ug);
                
            }
            
             // Also entered with a stored "1.4.2", which reruns the Arcoverde helpers; their count
             // checks keep rows from being added twice, and the next block then moves on to "1.5".
             if (versaoBanco.getNumero().equals("1.4.1") || versaoBanco.getNumero().equals("1.4.2")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.4.2");
                inserirUGPrefeituraArcoverde(ug);
                inserirUGAdmPrefeituraArcoverde(ug);
                
            }
            
            // A step that only advances the number, with no database work.
            if (versaoBanco.getNumero().equals("1.4.2")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.5");                
            }
            
            // Here the helpers run before the number is set; a stored "1.6" re-enters this block,
            // keeps "1.6" and falls into the next block, reaching "1.7" in the same call.
            if (versaoBanco.getNumero().equals("1.5") || versaoBanco.getNumero().equals("1.6")) { 
                inserirUGPrefeituraTaquaritinga(ug);
                inserirUGAdmPrefeituraTaquaritinga(ug);
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("1.6"); 
            }
            
            if (versaoBanco.getNumero().equals("1.6")) { 
               // Timbaúba pair; writes only for UG 156003 and leaves the version at "1.7".
               inserirUGPrefTimbauba(ug);
               inserirUGAdmPrefTimbauba(ug);
               versaoBanco.setDescricao("Atualização do sistema.");
               versaoBanco.setNumero("1.7"); 
               
            }
            
            if (versaoBanco.getNumero().equals("1.7")) { 
               // Two UG pairs, São Bento do Una then Panelas; each pair writes only for its own UG
               // code (134008 and 106007), so for a given UG at most one pair changes anything.
               inserirUGPrefSaoBentoUna(ug);
               inserirUGAdmPrefSaoBentoUna(ug);
               inserirUGPrefPanelas(ug);
               inserirUGAdmPrefPanelas(ug);
               versaoBanco.setDescricao("Atualização do sistema.");
               versaoBanco.setNumero("1.8"); 
               
            }
            
            
             if (versaoBanco.getNumero().equals("1.8")) { 
               // Serrita pair, acting only for UG 144003; the version becomes "1.9".
               inserirUGPrefSerrita(ug);
               inserirUGAdmPrefSerrita(ug);
               versaoBanco.setDescricao("Atualização do sistema.");
               versaoBanco.setNumero("1.9"); 
               
            }
             
             
             //VERSAO 2.1 - 2.6
             if (versaoBanco.getNumero().equals("1.9") || versaoBanco.getNumero().equals("1.1.4")) { 
               // Entered from "1.9" or from a stored "1.1.4"; unlike the earlier UG steps, the
               // Cumaru and Limoeiro methods each add both the code row and the UGESTORAADM row,
               // gated by the code-table count alone.
               inserirUGAdmPrefCumaru(ug);
               inserirUGAdmPrefLimoeiro(ug);
               versaoBanco.setDescricao("Atualização do sistema.");
               versaoBanco.setNumero("2.1");   
            }
              if (versaoBanco.getNumero().equals("2.1")) {
                // Adds the expense element numbered '86' when no element with that number exists.
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("2.2");
                inserirElementoDespesaCompensacoesPrevidencia();
            }
               if (versaoBanco.getNumero().equals("2.2") || versaoBanco.getNumero().equals("2.3")) {
                // Also accepts a stored "2.3", rerunning the Gravatá pair, whose count checks keep
                // it from writing twice.
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("2.3");
                inserirUGPrefGravata(ug);
                inserirUGAdmPrefGravata(ug);
            }
                if (versaoBanco.getNumero().equals("2.3") || versaoBanco.getNumero().equals("2.4")) {
                // This step creates element id 86, which the 2.5 step then links subelement 306
                // to, so it has to run first.
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("2.4");
                inserirElementoDespesaContratoGestao();
            }
                if (versaoBanco.getNumero().equals("2.4") || versaoBanco.getNumero().equals("2.5")) {
                //----> Sub Elemento de Despesa.
                versaoBanco.setDescricao("Atualização do sistema.");
                // The 2.4 to 2.5 step and the 2.5 to 2.6 step both call
                // inserirSubElementoDespesaNovo; a database passing both gets an insert or update
                // first and then an update that sets the same value again.
                versaoBanco.setNumero("2.5");
                inserirSubElementoDespesaNovo();
            }
               if (versaoBanco.getNumero().equals("2.5") || versaoBanco.getNumero().equals("2.6")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("2.6");
                inserirSubElementoDespesaNovo();
            }
             if (versaoBanco.getNumero().equals("2.6")) {
                // "2.6" moves to "2.9" and then "2.10" through two blocks with no database work.
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("2.9");               
            }
              if (versaoBanco.getNumero().equals("2.9")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                versaoBanco.setNumero("2.10");               
            }
                 if (versaoBanco.getNumero().equals("2.10")) {
                versaoBanco.setDescricao("Atualização do sistema.");
                // The number stays "2.10", so once a database is there this block runs on every
                // call and inserirUGMunPrefItapissuma repeats its existence check each time; a
                // later step would need a block after this one that matches "2.10" and sets a new
                // number.
                versaoBanco.setNumero("2.10");
                inserirUGMunPrefItapissuma(ug);
              
            }
                 
            // A VersaoBanco read from the table is already managed, so its changed fields are
            // written at commit; a new one is scheduled for insert here.
            em.persist(versaoBanco);
            // Runs inside the try but uses its own EntityManager and ManipulaBD; it catches errors
            // from its deletes itself, so those never reach the rollback below.
            corrigirDuplicidade();

        } catch (Exception e) {
            // An exception reaching here, such as a failed cast of a count in a helper, a query
            // error or a missing MD5 algorithm, undoes the Instalacao and version changes and
            // returns, so the same steps run again on the next call.
            e.printStackTrace();
            em.getTransaction().rollback();
            em.close();
            return;
        }

        
        // Writes the Instalacao row and the new version number together.
        em.getTransaction().commit();
        em.close();
    }
    
    

    /**
     * For each administrative code number stored more than once, deletes the row with the highest
     * id and keeps the others. Example: ids 12 and 40 for the same number delete 40; with ids 12,
     * 40 and 55 only 55 goes, and 40 is removed on a later call.
     */
    public void corrigirDuplicidade() {
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        // The grouping query runs on a fresh EntityManager closed right after, before any delete,
        // so the deletes work from that snapshot.
        List lista = em.createNativeQuery("SELECT MIN(id_CodUGestoraAdm), MAX(id_CodUGestoraAdm) FROM tce.Codigo_UGestoraAdm GROUP BY nu_CodUGestoraAdm HAVING COUNT(nu_CodUGestoraAdm) > 1 ").getResultList();
        em.close();
        // An empty list still opens a connection and commits without deleting anything.
        if (lista != null) {
            ManipulaBD mBD = null;
            try {
                mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(),
                        Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL),
                        Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));

                for (Object o : lista) {
                    Object[] l = (Object[]) o;
                    // l[1] is the MAX(id_CodUGestoraAdm) of the group, appended to the statement
                    // as a number.
                    mBD.executeUpdate(" DELETE FROM tce.Codigo_UGestoraAdm WHERE id_CodUGestoraAdm = " + l[1]);
                }

                // A single commit after all deletes; an exception in any delete skips it and is
                // only printed.
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();

            } finally {
                try {
                    mBD.desconecta();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Copies the current UG's administrative codes from the database behind
     * Login.entityManagerFactory into this UG's database behind entityManagerFactory. Each
     * CodigoUGestoraAdm whose number has no UnidadeGestoraAdm yet gets one, with description,
     * number and status copied and the static unidadeGestora as owner; all inserts share one
     * transaction.
     */
    void atualizaUGsAdministrativas() {
        EntityManager emPrinc = Login.entityManagerFactory.createEntityManager();
        EntityManager em = entityManagerFactory.createEntityManager();
        // Filters by the static unidadeGestora's code rather than by a parameter, so that field
        // has to be set before this is called; the query runs before the try.
        List<CodigoUGestoraAdm> lista = emPrinc.createQuery("From CodigoUGestoraAdm where codigoUnidadeGestora.codigoUG = :codigoUG").setParameter("codigoUG", unidadeGestora.getCodigoUG()).getResultList();
        try {
            em.getTransaction().begin();
			for(CodigoUGestoraAdm c : lista){
				// existeUgAdm searches by number across every UnidadeGestoraAdm in this database,
				// whatever UG owns it.
				if(!existeUgAdm(c.getNumeroUGAdm(), em)){
					UnidadeGestoraAdm unidadeGestoraAdm = new UnidadeGestoraAdm();
					unidadeGestoraAdm.setDescricao(c.getDescricao());
					unidadeGestoraAdm.setNumeroUGAdm(c.getNumeroUGAdm());
					unidadeGestoraAdm.setStatus(c.getStatus());
					unidadeGestoraAdm.setUnidadeGestora(unidadeGestora);
					em.persist(unidadeGestoraAdm);
				}
			}
            // Commits all new rows at once, then closes both managers.
            em.getTransaction().commit();
            em.close();
            emPrinc.close();
        } catch (Exception e) {
            // Any failure in the loop rolls back every insert of this call, so no partial copy is
            // left behind.
            e.printStackTrace();
            em.getTransaction().rollback();
            em.close();
            emPrinc.close();
        }
    }

    private boolean existeUgAdm(String numeroUGAdm , EntityManager em){
        // getSingleResult throws NoResultException on zero rows, which becomes false; two rows
        // with the same number make it throw NonUniqueResultException, which is not caught here
        // and reaches the caller's catch, rolling back the whole copy.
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
        // Twelve digits of day, month, year, hour and minute are appended, so two calls for the
        // same code within the same minute give the same id.
        DateFormat formato = new SimpleDateFormat("ddMMyyyyhhmm");
        String baseCripto = codigoUJ + formato.format(new Date());
        MessageDigest m = java.security.MessageDigest.getInstance("MD5");
        m.update(baseCripto.getBytes(),0,baseCripto.length());
        // Signum 1 reads the 16 digest bytes as a non-negative number; its decimal form has at
        // most 39 digits, and fewer when the leading bytes are zero.
        return new BigInteger(1,m.digest()).toString();
    }
    
    /**
     * Looks for code '074001' only under the Codigo_UGestora row numbered '074003' and, when
     * absent, inserts it for UG 074003, resolving ID_CODUGESTORA by subquery from the UG's own
     * code instead of a fixed id.
     */
    private void inserirUGMunPrefIpojuca(UnidadeGestora ug){
           EntityManager em = entityManagerFactory.createEntityManager();
                List<Object>lista = em.createNativeQuery("SELECT * FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '074001' and ID_CODUGESTORA=(SELECT ID_CODUGESTORA FROM TCE.CODIGO_UGESTORA WHERE NU_UGESTORA = '074003')").getResultList();
                em.close();
                // The query runs for every UG; an empty result with any other UG code writes
                // nothing.
                if(lista.isEmpty()){
                    if(ug.getCodigoUG().equals("074003")){
                        ManipulaBD mBD = null;
                        try {
                            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                            mBD.executeUpdate("INSERT INTO TCE.Codigo_UGestoraAdm(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Ipojuca','074001',1,(SELECT ID_CODUGESTORA FROM TCE.CODIGO_UGESTORA WHERE NU_UGESTORA = '"+ug.getCodigoUG() +"' ))");
                            mBD.commit();
                        } catch (Exception e) {
                           // Failures are logged and not rethrown, so verificaAtualizacaoBanco
                           // carries on with the next step.
                           Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, e);
                        } finally {
                            try {
                                mBD.desconecta();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
    }
    
    /**
     * Counts code '074001' across every UG; in the 1.2 step it runs right after
     * inserirUGMunPrefIpojuca, so for UG 074003 the count is usually 1 and nothing is written.
     */
    private void inserirUGPrefeituraIpojuca(UnidadeGestora ug){
           EntityManager em = entityManagerFactory.createEntityManager();
           List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUgestora From TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '074001'").getResultList();
           em.close();
           // The count has to come back as an Integer; any other numeric type makes this cast
           // throw ClassCastException, which reaches verificaAtualizacaoBanco's catch and rolls
           // back the version change.
           int resultado = (Integer)lista.get(0);
           if(resultado==0){
               if(ug.getCodigoUG().equals("074003")){
                    ManipulaBD mBD = null;
                    try {                   
                      mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                      mBD.executeUpdate("INSERT INTO TCE.Codigo_UGestoraAdm(DE_CODUGESTORAADM, NU_CODUGESTORAADM, ST_CODUGESTORAADM, ID_CODUGESTORA)VALUES ('Prefeitura Municipal de Ipojuca', '074001', 1, (SELECT ID_CODUGESTORA FROM TCE.CODIGO_UGESTORA WHERE NU_UGESTORA = '"+ug.getCodigoUG()+"'))");
                      mBD.commit();    
                     } catch (Exception e) {
                        e.printStackTrace();
                     } finally {
                         try {
                             mBD.desconecta();
                         } catch (Exception e) {
                         }
                     }
           }
      }
    }
    
    /**
     * Counts UGESTORAADM rows numbered '074001' and, only for UG 074003 with a count of 0, inserts
     * one under the fixed ID_UGESTORA 1.
     */
    private void inserirUGAdmPrefeituraIpojuca(UnidadeGestora ug){
        ResultSet rsAdm;
        ManipulaBD mBD = null;
        int resultadoAdm=0;
        try {
                mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '074001'");
                // A COUNT without GROUP BY returns one row, so next() is true; the UG code is
                // tested after that, so the query runs for every UG.
                if ( rsAdm.next()){
                   if(ug.getCodigoUG().equals("074003")){
                         resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                         if (resultadoAdm==0){
                              mBD.executeUpdate("insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de Ipojuca','074001',1,1)"); 
                         }
                    }
                }
            } catch (SQLException ex) {
            // Errors are logged and kept from reaching verificaAtualizacaoBanco.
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
    
    /**
     * When code '070001' is missing under the fixed ID_CODUGESTORA 1708 and the UG is 070009,
     * inserts it, then on a second connection inserts eight UGESTORAADM rows for Igarassu bodies
     * under the fixed ID_UGESTORA 1. The eight inserts have no checks of their own; they depend
     * only on the code row being absent.
     */
    private void inserindoCodigoAdmPrefeituraIgarassu(UnidadeGestora ug){
           EntityManager em = entityManagerFactory.createEntityManager();
           List lista = em.createNativeQuery("SELECT * FROM tce.CODIGO_UGESTORAADM  WHERE NU_CODUGESTORAADM = '070001' and ID_CODUGESTORA = 1708").getResultList();
           em.close();
           if (lista != null && lista.isEmpty()){
               if(ug.getCodigoUG().equals("070009")){
                ManipulaBD mBD = null;
                try {                   
                  mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                  mBD.executeUpdate("INSERT INTO tce.CODIGO_UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES ('Prefeitura Municipal de Igarassu','070001',1,1708)");
                  mBD.desconecta();
                  mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Prefeitura Municipal de Igarassu','070001',1,1)");
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Câmara Municipal de Igarassu','070002',1,1)");
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Empresa de Urbanização de Igarassu','070003',1,1)");
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Instituto de Previdência do Município de Igarassu (plano Financeiro)','070005',1,1)");
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Fundo Municipal de Saúde de Igarassu','070006',1,1)");
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Agência Municipal de Meio Ambiente de Igarassu','070010',1,1)");
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Agência de Desenvolvimento Econômico de Igarassu','070011',1,1)");
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Secretaria Municipal de Educação de Igarassu','070012',1,1)");            
                  // The commit follows all eight inserts, so an exception in any of them skips it;
                  // the exception is only printed.
                  mBD.commit();
                     
                 } catch (Exception e) {
                    e.printStackTrace();
                 } finally {
                     try {
                         mBD.desconecta();
                     } catch (Exception e) {
                     }
                 }
               }
               
               
           }
      }
    
    /**
     * Adds code '074001' under the fixed ID_CODUGESTORA 295, only for UG 074003 and only when that
     * exact pair is missing; it writes to the code table alone.
     */
    private void inserindoCodigoAdmPrefeituraIpojuca(UnidadeGestora ug){
           EntityManager em = entityManagerFactory.createEntityManager();
           List lista = em.createNativeQuery("SELECT * FROM tce.CODIGO_UGESTORAADM  WHERE NU_CODUGESTORAADM = '074001' and ID_CODUGESTORA = 295").getResultList();
           em.close();
           if (lista != null && lista.isEmpty()){
               if(ug.getCodigoUG().equals("074003")){
                ManipulaBD mBD = null;
                try {                   
                  mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                  mBD.executeUpdate("INSERT INTO tce.CODIGO_UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES ('Prefeitura Municipal de Ipojuca','074001',1,295)");
                  mBD.commit();
                     
                 } catch (Exception e) {
                    e.printStackTrace();
                 } finally {
                     try {
                         mBD.desconecta();
                     } catch (Exception e) {
                     }
                 }
               }
               
               
           }
      }
    
    /**
     * Runs the deletes when any expense element numbered '05' exists; the deletes themselves
     * select element id 8, not the number.
     */
    private void deletarCodigoElementoDespesaSubDespesa(){
           EntityManager em = entityManagerFactory.createEntityManager();
           List lista = em.createNativeQuery("SELECT * FROM tce.CODIGO_ELEMENTODESPESA  WHERE NU_ELEMENTODESPESA = '05'").getResultList();
           em.close();
           if (lista != null && !lista.isEmpty()){
                ManipulaBD mBD = null;
                try {                   
                  mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                  // Subelements of element 8 go before the element itself, so no subelement is
                  // left referring to a removed element; both deletes share one commit.
                  mBD.executeUpdate("delete from tce.CODIGO_SUBELEMENTO where ID_CODELEMENTODESPESA = 8");
                  mBD.executeUpdate("delete from tce.CODIGO_ELEMENTODESPESA where ID_CODELEMENTODESPESA = 8");
                  mBD.commit();
                     
                 } catch (Exception e) {
                    e.printStackTrace();
                 } finally {
                     try {
                         mBD.desconecta();
                     } catch (Exception e) {
                     }
                 }
               }
               
           }
    
     /**
      * For UG 008003, when code '008001' is missing under the fixed ID_CODUGESTORA 1095, inserts
      * it and then, on a second connection, the matching UGESTORAADM row under ID_UGESTORA 1.
      */
     private void inserindoCodigoAdmPrefeituraAlianca(UnidadeGestora ug){
           EntityManager em = entityManagerFactory.createEntityManager();
           List lista = em.createNativeQuery("SELECT * FROM tce.CODIGO_UGESTORAADM  WHERE NU_CODUGESTORAADM = '008001' and ID_CODUGESTORA = 1095").getResultList();
           em.close();
           if (lista != null && lista.isEmpty()){
               if(ug.getCodigoUG().equals("008003")){
                ManipulaBD mBD = null;
                try {                   
                  mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                  mBD.executeUpdate("INSERT INTO tce.CODIGO_UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES ('Prefeitura Municipal de Aliança','008001',1,1095)");
                  mBD.desconecta();
                  mBD = new ManipulaBD(Login.configDB.getUsuario(),Login.configDB.getSenha(),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL),Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                  mBD.executeUpdate("INSERT INTO tce.UGESTORAADM (DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA) VALUES ('Prefeitura Municipal de Aliança','008001',1,1)");
                  mBD.commit();
                 } catch (Exception e) {
                    e.printStackTrace();
                 } finally {
                     try {
                         mBD.desconecta();
                     } catch (Exception e) {
                     }
                 }
                    
               }
               
           }
    }
    
    /**
     * Counts code '040001' across every UG and inserts it under the fixed ID_CODUGESTORA 1219 only
     * when the count is 0 and the UG is 040006; the count has to arrive as an Integer for the
     * cast.
     */
    private void inserirUGPrefeituraCapoeiras(UnidadeGestora ug){
           EntityManager em = entityManagerFactory.createEntityManager();
           List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '040001'").getResultList();
           em.close();
           int resultado = (Integer)lista.get(0);
           if(resultado==0){
               if(ug.getCodigoUG().equals("040006")){
                    ManipulaBD mBD = null;
                    try {                   
                      // getManipulaDB builds the ManipulaBD from the same configuration values the
                      // inline constructors elsewhere pass.
                      mBD = getManipulaDB();
                      mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Capoeiras','040001',1,1219)");
                      mBD.commit();    
                     } catch (Exception e) {
                        e.printStackTrace();
                     } finally {
                         try {
                             mBD.desconecta();
                         } catch (Exception e) {
                         }
                     }
           }
      }
    }
    
    /**
     * For UG 040006 with no UGESTORAADM row numbered '040001' a row is inserted under ID_UGESTORA
     * 1; with a count of 1, or for any other UG, only the query runs.
     */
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
	
	/**
	 * Counts code '100001' in every UG; when it is 0 and the UG is 100015, inserts it under the
	 * fixed ID_CODUGESTORA 403 and commits.
	 */
	private void inserirUGPrefeituraOlinda(UnidadeGestora ug){
		EntityManager em = entityManagerFactory.createEntityManager();
		List lista = em.createNativeQuery(
				"SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '100001'").getResultList();
		em.close();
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
				} finally {
					try {
						mBD.desconecta();
					} catch (Exception e) {
					}
				}
			}
		}
	}
	
	/**
	 * Adds the Olinda UGESTORAADM row numbered '100001' only for UG 100015 and only when the count
	 * of such rows is 0.
	 */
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


    /**
     * Code '140001' is added under the fixed ID_CODUGESTORA 617 for UG 140004 when no row has that
     * number.
     */
    private void inserirUGPrefeituraSaoJoseEgito(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List<Object> lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '140001'").getResultList();
        em.close();
        // Casting the Object to int unboxes through Integer, so the count must arrive as an
        // Integer or the cast throws.
        int resultado = (int) lista.get(0);

        // With &&, the UG code is compared only when the count is 0.
        if (resultado == 0 && ug.getCodigoUG().equals("140004")) {
            ManipulaBD mBD = null;
            try {
                mBD = getManipulaDB();
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) "
                        + "VALUES('Prefeitura Municipal de São José do Egito','140001',1,617)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mBD.desconecta();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Adds the São José do Egito UGESTORAADM row numbered '140001' for UG 140004 when none exists.
     */
    private void inserirUGAdmPrefeituraSaoJoseEgito(UnidadeGestora ug) {
        ResultSet rsAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        int resultadoAdm = 0;

        try {
            mBD = getManipulaDB();

            rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '140001'");
            // next() comes first in the &&, so the cursor is advanced before the UG code is
            // compared; for another UG the row is read and ignored.
            if (rsAdm.next() && ug.getCodigoUG().equals("140004")) {
                resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");

                if (resultadoAdm == 0) {
                    mBD.executeUpdate("INSERT INTO TCE.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values "
                            + "('Prefeitura Municipal de São José do Egito','140001',1,1)");
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
                stm.close();
                mBD.desconecta();
            } catch (SQLException e) {
            } catch (Exception e) {
            }
        }
    }

    /**
     * Code '148001' under the fixed ID_CODUGESTORA 648, written only for UG 148003 when no row has
     * that number.
     */
    private void inserirUGPrefeituraSolidao(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List<Object> lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '148001'").getResultList();
        em.close();
        int resultado = (int) lista.get(0);

        if (resultado == 0 && ug.getCodigoUG().equals("148003")) {
            ManipulaBD mBD = null;
            try {
                mBD = getManipulaDB();
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) "
                        + "VALUES('Prefeitura Municipal de Solidão','148001',1,648)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mBD.desconecta();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * UGESTORAADM row numbered '148001' for UG 148003, added only when the count is 0.
     */
    private void inserirUGAdmPrefeituraSolidao(UnidadeGestora ug) {
        ResultSet rsAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        int resultadoAdm = 0;

        try {
            mBD = getManipulaDB();

            rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '148001'");
            if (rsAdm.next() && ug.getCodigoUG().equals("148003")) {
                resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");

                if (resultadoAdm == 0) {
                    mBD.executeUpdate("INSERT INTO TCE.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values "
                            + "('Prefeitura Municipal de Solidão','148001',1,1)");
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
                stm.close();
                mBD.desconecta();
            } catch (SQLException e) {
            } catch (Exception e) {
            }
        }
    }

    /**
     * In the 1.4 step this follows inserindoCodigoAdmPrefeituraAlianca, which checks only under
     * ID_CODUGESTORA 1095, while this counts '008001' in every UG; either way, once the row exists
     * for UG 008003 this writes nothing.
     */
    private void inserirUGPrefeituraAlianca(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List<Object> lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '008001'").getResultList();
        em.close();
        int resultado = (int) lista.get(0);

        if (resultado == 0 && ug.getCodigoUG().equals("008003")) {
            ManipulaBD mBD = null;
            try {
                mBD = getManipulaDB();
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) "
                        + "VALUES('Prefeitura Municipal de Aliança','008001',1,1095)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mBD.desconecta();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Finds the UGESTORAADM row inserindoCodigoAdmPrefeituraAlianca added earlier in the same
     * step, so for UG 008003 the count is usually 1 and nothing is inserted.
     */
    private void inserirUGAdmPrefeituraAlianca(UnidadeGestora ug) {
        ResultSet rsAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        int resultadoAdm = 0;

        try {
            mBD = getManipulaDB();

            rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '008001'");
            if (rsAdm.next() && ug.getCodigoUG().equals("008003")) {
                resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");

                if (resultadoAdm == 0) {
                    mBD.executeUpdate("INSERT INTO TCE.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values "
                            + "('Prefeitura Municipal de Aliança','008001',1,1)");
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
                stm.close();
                mBD.desconecta();
            } catch (SQLException e) {
            } catch (Exception e) {
            }
        }
    }

    /**
     * Code '094001' under the fixed ID_CODUGESTORA 369, only for UG 094004 when no row has that
     * number.
     */
    private void inserirUGPrefeituraMacaparana(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List<Object> lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '094001'").getResultList();
        em.close();
        int resultado = (int) lista.get(0);

        if (resultado == 0 && ug.getCodigoUG().equals("094004")) {
            ManipulaBD mBD = null;
            try {
                mBD = getManipulaDB();
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) "
                        + "VALUES('Prefeitura Municipal de Macaparana','094001',1,369)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mBD.desconecta();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * UGESTORAADM row numbered '094001' for UG 094004, added only when the count is 0.
     */
    private void inserirUGAdmPrefeituraMacaparana(UnidadeGestora ug) {
        ResultSet rsAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        int resultadoAdm = 0;

        try {
            mBD = getManipulaDB();

            rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '094001'");
            if (rsAdm.next() && ug.getCodigoUG().equals("094004")) {
                resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");

                if (resultadoAdm == 0) {
                    mBD.executeUpdate("INSERT INTO TCE.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values "
                            + "('Prefeitura Municipal de Macaparana','094001',1,1)");
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
                stm.close();
                mBD.desconecta();
            } catch (SQLException e) {
            } catch (Exception e) {
            }
        }
    }

    /**
     * Code '057001' under the fixed ID_CODUGESTORA 234, only for UG 057003 when no row has that
     * number.
     */
    private void inserirUGPrefeituraFerreiros(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List<Object> lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '057001'").getResultList();
        em.close();
        int resultado = (int) lista.get(0);

        if (resultado == 0 && ug.getCodigoUG().equals("057003")) {
            ManipulaBD mBD = null;
            try {
                mBD = getManipulaDB();
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) "
                        + "VALUES('Prefeitura Municipal de Ferreiros','057001',1,234)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mBD.desconecta();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * UGESTORAADM row numbered '057001' for UG 057003, added only when the count is 0.
     */
    private void inserirUGAdmPrefeituraFerreiros(UnidadeGestora ug) {
        ResultSet rsAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        int resultadoAdm = 0;

        try {
            mBD = getManipulaDB();

            rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '057001'");
            if (rsAdm.next() && ug.getCodigoUG().equals("057003")) {
                resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");

                if (resultadoAdm == 0) {
                    mBD.executeUpdate("INSERT INTO TCE.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values "
                            + "('Prefeitura Municipal de Ferreiros','057001',1,1)");
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
                stm.close();
                mBD.desconecta();
            } catch (SQLException e) {
            } catch (Exception e) {
            }
        }
    }

    /**
     * Code '010001' under the fixed ID_CODUGESTORA 35, only for UG 010004 when no row has that
     * number.
     */
    private void inserirUGPrefeituraAmaraji(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List<Object> lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '010001'").getResultList();
        em.close();
        int resultado = (int) lista.get(0);

        if (resultado == 0 && ug.getCodigoUG().equals("010004")) {
            ManipulaBD mBD = null;
            try {
                mBD = getManipulaDB();
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) "
                        + "VALUES('Prefeitura Municipal de Amaraji','010001',1,35)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mBD.desconecta();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * UGESTORAADM row numbered '010001' for UG 010004, added only when the count is 0.
     */
    private void inserirUGAdmPrefeituraAmaraji(UnidadeGestora ug) {
        ResultSet rsAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        int resultadoAdm = 0;

        try {
            mBD = getManipulaDB();

            rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '010001'");
            if (rsAdm.next() && ug.getCodigoUG().equals("010004")) {
                resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");

                if (resultadoAdm == 0) {
                    mBD.executeUpdate("INSERT INTO TCE.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values "
                            + "('Prefeitura Municipal de Amaraji','010001',1,1)");
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
                stm.close();
                mBD.desconecta();
            } catch (SQLException e) {
            } catch (Exception e) {
            }
        }
    }

    /**
     * Code '029001' under the fixed ID_CODUGESTORA 114, only for UG 029003 when no row has that
     * number.
     */
    private void inserirUGPrefeituraBuique(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List<Object> lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '029001'").getResultList();
        em.close();
        int resultado = (int) lista.get(0);

        if (resultado == 0 && ug.getCodigoUG().equals("029003")) {
            ManipulaBD mBD = null;
            try {
                mBD = getManipulaDB();
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) "
                        + "VALUES('Prefeitura Municipal de Buíque','029001',1,114)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mBD.desconecta();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * UGESTORAADM row numbered '029001' for UG 029003, added only when the count is 0.
     */
    private void inserirUGAdmPrefeituraBuique(UnidadeGestora ug) {
        ResultSet rsAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        int resultadoAdm = 0;

        try {
            mBD = getManipulaDB();

            rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '029001'");
            if (rsAdm.next() && ug.getCodigoUG().equals("029003")) {
                resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");

                if (resultadoAdm == 0) {
                    mBD.executeUpdate("INSERT INTO TCE.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values "
                            + "('Prefeitura Municipal de Buíque','029001',1,1)");
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
                stm.close();
                mBD.desconecta();
            } catch (SQLException e) {
            } catch (Exception e) {
            }
        }
    }



    /**
     * Code '013001' under the fixed ID_CODUGESTORA 1691, only for UG 013011 when no row has that
     * number; it runs in the step entered from "1.4.1" or a stored "1.4.2".
     */
    private void inserirUGPrefeituraArcoverde(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '013001'").getResultList();
        em.close();
        int resultado = (int) lista.get(0);
        if ((resultado == 0) && ug.getCodigoUG().equals("013011")) {
            ManipulaBD mBD = null;
            try {
                mBD = getManipulaDB();
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Arcoverde','013001',1,1691)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mBD.desconecta();
                } catch (Exception e) {
                }
            }
        }
    }

    //Script referente a criação da ADM da UG
    private void inserirUGAdmPrefeituraArcoverde(UnidadeGestora ug) {
        // Counts UGESTORAADM rows numbered '013001' and inserts one under ID_UGESTORA 1 only when
        // the count is 0 and the UG is 013011.
        ResultSet rsAdm;
        int resultadoAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        resultadoAdm = 0;
        try {
            mBD = getManipulaDB();
            rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '013001'");
            if (rsAdm.next()) {
                if (ug.getCodigoUG().equals("013011")) {
                    resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                    if (resultadoAdm == 0) {
                        mBD.executeUpdate("INSERT INTO TCE.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de Arcoverde','013001',1,1)");
                    }
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
                stm.close();
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Two codes for UG 153008, '153001' and '153007', both under the fixed ID_CODUGESTORA 1995;
     * both counts are read on one EntityManager before it closes.
     */
    private void inserirUGPrefeituraTaquaritinga(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '153001'").getResultList();
        List lista2 = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '153007'").getResultList();
        em.close();
        int resultado = (int) lista.get(0);
        int resultado2 = (int) lista2.get(0);
        if ((resultado == 0) && ug.getCodigoUG().equals("153008")) {
            ManipulaBD mBD = null;
            try {
                mBD = getManipulaDB();
                mBD.executeUpdate("INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Taquaritinga do Norte','153001',1,1995)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mBD.desconecta();
                } catch (Exception e) {
                }
            }
        }
        // Checked independently of the first: for UG 153008 with '153001' present and '153007'
        // absent, only the Secretaria row is added, on its own connection and commit.
        if ((resultado2 == 0) && ug.getCodigoUG().equals("153008")) {
            ManipulaBD mBD = null;
            try {
                mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Secretaria Municipal de Educação, Cultura e Esportes de Taquaritinga do Norte','153007',1,1995)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mBD.desconecta();
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Same two numbers as the code-table method, checked on one ManipulaBD in order, each inserted
     * under ID_UGESTORA 1 when its count is 0.
     */
    private void inserirUGAdmPrefeituraTaquaritinga(UnidadeGestora ug) {
        ResultSet rsAdm1;
        ResultSet rsAdm2;
        int resultadoAdm;
        int resultadoAdm2;
        Statement stm = null;
        ManipulaBD mBD = null;
        resultadoAdm = 0;
        resultadoAdm2 = 0;
        try {
            mBD = getManipulaDB();
            rsAdm1 = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '153001'");
            if (rsAdm1.next()) {
                if (ug.getCodigoUG().equals("153008")) {
                    resultadoAdm = rsAdm1.getInt("ExisteUGestoraAdm");
                    if (resultadoAdm == 0) {
                        mBD.executeUpdate("INSERT INTO TCE.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de Taquaritinga do Norte','153001',1,1)");
                    }
                }
            }
            // The second count is issued on the same ManipulaBD after the first result has been
            // read and acted on.
            rsAdm2 = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '153007'");
            if (rsAdm2.next()) {
                if (ug.getCodigoUG().equals("153008")) {
                    resultadoAdm2 = rsAdm2.getInt("ExisteUGestoraAdm");
                    if (resultadoAdm2 == 0) {
                        mBD.executeUpdate("INSERT INTO TCE.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Secretaria Municipal de Educação, Cultura e Esportes de Taquaritinga do Norte','153007',1,1)");
                    }
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
                stm.close();
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Code '156001' under the fixed ID_CODUGESTORA 677 for UG 156003 when no row has that number;
     * the ManipulaBD is built inline with the same arguments getManipulaDB uses.
     */
    private void inserirUGPrefTimbauba(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '156001'").getResultList();
        em.close();
        int resultado = (int) lista.get(0);

        if ((resultado == 0) && ug.getCodigoUG().equals("156003")) {
            ManipulaBD mBD = null;
            try {
                mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Timbaúba','156001',1,677)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mBD.desconecta();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * UGESTORAADM row numbered '156001' for UG 156003, added only when the count is 0.
     */
    private void inserirUGAdmPrefTimbauba(UnidadeGestora ug) {
        ResultSet rsAdm;
        int resultadoAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        resultadoAdm = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
            rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '156001'");
            if (rsAdm.next()) {
                if (ug.getCodigoUG().equals("156003")) {
                    resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                    if (resultadoAdm == 0) {
                        mBD.executeUpdate("insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de Timbaúba','156001',1,1)");
                    }
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
                stm.close();
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Code '134001' under the fixed ID_CODUGESTORA 1699, only for UG 134008 when no row has that
     * number.
     */
    private void inserirUGPrefSaoBentoUna(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '134001'").getResultList();
        em.close();
        int resultado = (int) lista.get(0);
        if ((resultado == 0) && ug.getCodigoUG().equals("134008")) {
            ManipulaBD mBD = null;
            try {
                mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de São Bento do Una','134001',1,1699)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mBD.desconecta();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * UGESTORAADM row numbered '134001' for UG 134008, added only when the count is 0.
     */
    private void inserirUGAdmPrefSaoBentoUna(UnidadeGestora ug) {
        ResultSet rsAdm;
        int resultadoAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        resultadoAdm = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
            rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '134001'");
            if (rsAdm.next()) {
                if (ug.getCodigoUG().equals("134008")) {
                    resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                    if (resultadoAdm == 0) {
                        mBD.executeUpdate("insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de São Bento do Una','134001',1,1)");
                    }
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
                stm.close();
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Code '106001' under the fixed ID_CODUGESTORA 1713, only for UG 106007 when no row has that
     * number.
     */
    private void inserirUGPrefPanelas(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '106001'").getResultList();
        em.close();
        int resultado = (int) lista.get(0);
        if ((resultado == 0) && ug.getCodigoUG().equals("106007")) {
            ManipulaBD mBD = null;
            try {
                mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Panelas','106001',1,1713)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    mBD.desconecta();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * UGESTORAADM row numbered '106001' for UG 106007, added only when the count is 0.
     */
    private void inserirUGAdmPrefPanelas(UnidadeGestora ug) {
        ResultSet rsAdm;
        int resultadoAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        resultadoAdm = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
            rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '106001'");

            if (rsAdm.next()) {
                if (ug.getCodigoUG().equals("106007")) {
                    resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                    if (resultadoAdm == 0) {
                        mBD.executeUpdate("insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de Panelas','106001',1,1)");
                    }
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
                stm.close();
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }

    /**
     * For UG 093006, when code '093001' is missing under the fixed ID_CODUGESTORA 1732, inserts
     * the code row and the UGESTORAADM row together on one connection; the UGESTORAADM insert is
     * gated only by the code-table count.
     */
    private void inserirUGAdmPrefLimoeiro(UnidadeGestora ug) {
        ResultSet rsAdm;
        int resultadoAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        resultadoAdm = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
            rsAdm = mBD.consulta("SELECT count(*) AS ExisteUGestoraAdm FROM tce.CODIGO_UGESTORAADM where ID_CODUGESTORA = 1732 and NU_CODUGESTORAADM = '093001'");

            if (rsAdm.next()) {
                if (ug.getCodigoUG().equals("093006")) {
                    resultadoAdm = rsAdm.getInt("ExisteUGestoraAdm");
                    if (resultadoAdm == 0) {
                        mBD.executeUpdate("insert into tce.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA)values('Prefeitura Municipal de Limoeiro','093001',1,1732)");
                        mBD.executeUpdate("insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values('Prefeitura Municipal de Limoeiro','093001',1,1)");
                    }
                }
            }
        } catch (SQLException ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                mBD.desconecta();
                stm.close();
                mBD.desconecta();
            } catch (SQLException ex) {
            } catch (Exception ex) {
            }
        }
    }


    
     /**
      * For UG 051005, when code '051001' is missing under the fixed ID_CODUGESTORA 1702, inserts
      * both the code row and the UGESTORAADM row; the count query runs for every UG.
      */
     private void inserirUGAdmPrefCumaru(UnidadeGestora ug){

                    Statement stm = null;
               ManipulaBD mBD = null;

               int resultadoAdm = 0;
                    try {
                          mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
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
     
     /**
      * Code '144001' under the fixed ID_CODUGESTORA 633, only for UG 144003 when no row has that
      * number.
      */
     private void inserirUGPrefSerrita(UnidadeGestora ug){
      
         EntityManager em = entityManagerFactory.createEntityManager();
        
         
         List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '144001'").getResultList();
         em.close();
         int resultado = (int) lista.get(0);
            
           if(resultado == 0 && ug.getCodigoUG().equals("144003")){
              ManipulaBD mBD = null;
              
              try {
                    
                    mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                    mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Serrita','144001',1,633)");
                    mBD.commit();
                    
              } catch (Exception e) {
                     
                     e.printStackTrace();
              } finally {
                  try {
                      mBD.desconecta();
                  } catch (Exception e) {
                  }
              }
      }
         
       
    }
     
       /**
        * UGESTORAADM row numbered '144001' for UG 144003, added only when the count is 0.
        */
       private void inserirUGAdmPrefSerrita(UnidadeGestora ug){

                    Statement stm = null;
               ManipulaBD mBD = null;

               int resultadoAdm = 0;
                    try {
                          mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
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
     
    /**
     * Adds an expense element when none has number '86'; not tied to any UG, so it runs the same
     * for all of them.
     */
    private void inserirElementoDespesaCompensacoesPrevidencia(){
         Statement stm = null;
               ManipulaBD mBD = null;

               int resultadoAdm = 0;
                    try {
                          mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                        ResultSet rsAdm = mBD.consulta("SELECT COUNT(ID_CODELEMENTODESPESA) AS ExisteElemenetoDespesa FROM TCE.CODIGO_ELEMENTODESPESA WHERE NU_ELEMENTODESPESA = '86'");
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteElemenetoDespesa");
                            if(resultadoAdm ==0){
                                   // The primary key 85 is given explicitly instead of generated,
                                   // and it is a separate value from the number '86'; the check
                                   // above looks at the number only.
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
    
    
    /**
     * Adds an expense element when none has number '85'; like the previous method it is
     * independent of the UG.
     */
    private void inserirElementoDespesaContratoGestao(){
         Statement stm = null;
               ManipulaBD mBD = null;

               int resultadoAdm = 0;
                    try {
                          mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                        ResultSet rsAdm = mBD.consulta("SELECT COUNT(ID_CODELEMENTODESPESA) AS ExisteElemenetoDespesa FROM TCE.CODIGO_ELEMENTODESPESA WHERE NU_ELEMENTODESPESA = '85'");
                        if (rsAdm.next()) {
                            resultadoAdm = rsAdm.getInt("ExisteElemenetoDespesa");
                            if(resultadoAdm ==0){
                                   // The explicit id 86 given here is the element that
                                   // inserirSubElementoDespesaNovo links subelement 306 to.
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
    
    /**
     * Keeps subelement 306 attached to element 86 whether or not it exists yet; errors are logged
     * here, so the declared Exception does not reach the caller from these statements.
     */
    private void inserirSubElementoDespesaNovo () throws Exception{
    
         Statement stm = null;
               ManipulaBD mBD = null;

               int resultadoAdm = 0;
                    try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
            ResultSet rsAdm = mBD.consulta("SELECT COUNT(ID_CODSUBELEMENTO) AS ExisteSubElemenetoDespesa FROM TCE.CODIGO_SUBELEMENTO WHERE ID_CODSUBELEMENTO = 306");
                     if (rsAdm.next()) {
                         resultadoAdm = rsAdm.getInt("ExisteSubElemenetoDespesa");
                         // When absent, 306 is inserted with number '999', description 'SEM
                         // SUBELEMENTO' and empty content under element 86; when present, only its
                         // element link is set to 86 and the other columns stay as they are, so a
                         // second call in the same run takes this update path.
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
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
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
    
    
     /**
      * Code '066001' under the fixed ID_CODUGESTORA 1706, only for UG 066007 when no row has that
      * number.
      */
     private void inserirUGPrefGravata(UnidadeGestora ug){
      
         EntityManager em = entityManagerFactory.createEntityManager();
        
         
         List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '066001'").getResultList();
         em.close();
         int resultado = (int) lista.get(0);
            
           if(resultado == 0 && ug.getCodigoUG().equals("066007")){
              ManipulaBD mBD = null;
              
              try {
                    
                    mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                    mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Gravatá','066001',1,1706)");
                    mBD.commit();
                    
              } catch (Exception e) {
                     
                     e.printStackTrace();
              } finally {
                  try {
                      mBD.desconecta();
                  } catch (Exception e) {
                  }
              }
      }
         
       
    }
    
    /**
     * UGESTORAADM row numbered '066001' for UG 066007, added only when the count is 0.
     */
    private void inserirUGAdmPrefGravata(UnidadeGestora ug){

                    Statement stm = null;
               ManipulaBD mBD = null;

               int resultadoAdm = 0;
                    try {
                          mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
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
    
    /**
     * Runs on every call once the version is "2.10"; for UG 081021 it adds a Codigo_UGestora row,
     * a UGESTORAADM row and an administrative code row in that order.
     */
    private void inserirUGMunPrefItapissuma(UnidadeGestora ug){
            EntityManager em = entityManagerFactory.createEntityManager();
            List<Object> lista = em.createNativeQuery("SELECT * FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '081001'").getResultList();
            em.close();

             // Existence is checked by code '081001' in any UG, and writing happens only for UG
             // 081021.
             if(lista.isEmpty() && ug.getCodigoUG().equals("081021")){ 
                ManipulaBD mBD = null;
                try {
                    mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                    // The Codigo_UGestora row for '081021' goes in first, with the fixed id 1996,
                    // because the third insert looks up its ID_CODUGESTORA by that number.
                    mBD.executeUpdate("INSERT INTO tce.CODIGO_UGESTORA (ID_CODUGESTORA,DT_ANOINICIAL,NU_UGESTORA,DE_UGESTORA,ST_SITUACAO,DT_MESINICIAL,DT_MESREFERENCIA,NU_SERIAL,UUID) VALUES (1996,2024,'081021','Agência Municipal de Desenvolvimento de Itapissuma',1,1,null,null,'32106846-8a3c-4fa5-af61-8583fa3da932')");
                                       
                    mBD.desconecta();
                    mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                    // UGESTORAADM row for Itapissuma under the fixed ID_UGESTORA 1, on a second
                    // connection.
                    mBD.executeUpdate("insert into tce.UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_UGESTORA)values ('Prefeitura Municipal de Itapissuma','081001',1,1)");
                            
                    mBD.desconecta();
                    mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS));
                    // ID_CODUGESTORA comes from a subquery on the UG's own code instead of a fixed
                    // id.
                    mBD.executeUpdate("INSERT INTO TCE.Codigo_UGestoraAdm(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Itapissuma','081001',1,(SELECT ID_CODUGESTORA FROM TCE.CODIGO_UGESTORA WHERE NU_UGESTORA = '" + ug.getCodigoUG() + "' ))");
                    mBD.commit();
                                   
                } catch (Exception e) {
                	// Failures are logged and not rethrown, so the version step still completes.
                	Logger.getLogger(Principal.class.getName()).log(Level.SEVERE, null, e);
                } finally {
                    try {
                        mBD.desconecta();
                    } catch (Exception e) {
                    }
                }
             }
         }
    
    
     /**
      * Returns a new ManipulaBD on each call, built from the user, password, UG database URL and
      * driver in Login.configDB; callers release it with desconecta in their finally blocks.
      */
     private ManipulaBD getManipulaDB() throws Exception {
        return new ManipulaBD(
            Login.configDB.getUsuario(), 
            Login.configDB.getSenha(), 
            Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_URL), 
            Login.configDB.getParametrosBancoUG().get(HIBERNATE_CONNECTION_DRIVER_CLASS)
        );
    }

}
