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

    private void inserirUGPrefeituraSaoJoseEgito(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List<Object> lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '140001'").getResultList();
        int resultado = (int) lista.get(0);

        if (resultado == 0 && ug.getCodigoUG().equals("140004")) {
            ManipulaBD mBD = null;
            try {
                mBD = getManipulaDB();
                mBD.executeUpdate(" INSERT INTO TCE.CODIGO_UGESTORAADM(DE_CODUGESTORAADM,NU_CODUGESTORAADM,ST_CODUGESTORAADM,ID_CODUGESTORA) "
                        + "VALUES('Prefeitura Municipal de São José do Egito','140001',1,617)");
                mBD.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void inserirUGAdmPrefeituraSaoJoseEgito(UnidadeGestora ug) {
        ResultSet rsAdm;
        Statement stm = null;
        ManipulaBD mBD = null;
        int resultadoAdm = 0;

        try {
            mBD = getManipulaDB();

            rsAdm = mBD.consulta("SELECT COUNT(ID_UGESTORAADM) AS ExisteUGestoraAdm FROM TCE.UGESTORAADM WHERE NU_CODUGESTORAADM = '140001'");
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

    private void inserirUGPrefeituraSolidao(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List<Object> lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '148001'").getResultList();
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
            }
        }
    }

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

    private void inserirUGPrefeituraAlianca(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List<Object> lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '008001'").getResultList();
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
            }
        }
    }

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

    private void inserirUGPrefeituraMacaparana(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List<Object> lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '094001'").getResultList();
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
            }
        }
    }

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

    private void inserirUGPrefeituraFerreiros(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List<Object> lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '057001'").getResultList();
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
            }
        }
    }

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

    private void inserirUGPrefeituraAmaraji(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List<Object> lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '010001'").getResultList();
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
            }
        }
    }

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

    private void inserirUGPrefeituraBuique(UnidadeGestora ug) {
        EntityManager em = entityManagerFactory.createEntityManager();
        List<Object> lista = em.createNativeQuery("SELECT COUNT(ID_CODUGESTORAADM) AS ExisteUGestora FROM TCE.Codigo_UGestoraAdm WHERE NU_CODUGESTORAADM = '029001'").getResultList();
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
            }
        }
    }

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

}
