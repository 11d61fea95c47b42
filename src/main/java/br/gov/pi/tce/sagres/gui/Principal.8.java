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

public class Principal extends JFrame {

    public static EntityManagerFactory entityManagerFactory;

    private void inserirUGPrefeituraArcoverde(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '013001'").getResultList();
        int resultado = (int) lista.get(0);
        if ((resultado == 0) && ug.getCodigoUG().equals("013011")) {
            ManipulaBD mBD = null;
            try {
                mBD = getManipulaDB();
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Arcoverde','013001',1,1691)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //Script referente a criação da ADM da UG
    private void inserirUGAdmPrefeituraArcoverde(UnidadeGestora ug) {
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

    private void inserirUGPrefeituraTaquaritinga(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '153001'").getResultList();
        List lista2 = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '153007'").getResultList();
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
            }
        }
        if ((resultado2 == 0) && ug.getCodigoUG().equals("153008")) {
            ManipulaBD mBD = null;
            try {
                mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Secretaria Municipal de Educação, Cultura e Esportes de Taquaritinga do Norte','153007',1,1995)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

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

    private void inserirUGPrefTimbauba(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '156001'").getResultList();
        int resultado = (int) lista.get(0);

        if ((resultado == 0) && ug.getCodigoUG().equals("156003")) {
            ManipulaBD mBD = null;
            try {
                mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Timbaúba','156001',1,677)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void inserirUGAdmPrefTimbauba(UnidadeGestora ug) {
        ResultSet rsAdm;
        int resultadoAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        resultadoAdm = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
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

    private void inserirUGPrefSaoBentoUna(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '134001'").getResultList();
        int resultado = (int) lista.get(0);
        if ((resultado == 0) && ug.getCodigoUG().equals("134008")) {
            ManipulaBD mBD = null;
            try {
                mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de São Bento do Una','134001',1,1699)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void inserirUGAdmPrefSaoBentoUna(UnidadeGestora ug) {
        ResultSet rsAdm;
        int resultadoAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        resultadoAdm = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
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

    private void inserirUGPrefPanelas(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '106001'").getResultList();
        int resultado = (int) lista.get(0);
        if ((resultado == 0) && ug.getCodigoUG().equals("106007")) {
            ManipulaBD mBD = null;
            try {
                mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) VALUES('Prefeitura Municipal de Panelas','106001',1,1713)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void inserirUGAdmPrefPanelas(UnidadeGestora ug) {
        ResultSet rsAdm;
        int resultadoAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        resultadoAdm = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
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

    private void inserirUGAdmPrefLimoeiro(UnidadeGestora ug) {
        ResultSet rsAdm;
        int resultadoAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        resultadoAdm = 0;
        try {
            mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.url"), (String) Login.configDB.getParametrosBancoUG().get("hibernate.connection.driver_class"));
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
}
