package br.gov.pi.tce.sagres.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * Conexão JDBC direta ao banco da UG, para os comandos SQL nativos da atualização do banco.
 * Cada comando é efetivado ao ser executado (auto-commit).
 */
public class ManipulaBD {

    private Connection conexao;

    public ManipulaBD(String usuario, String senha, String url, String driver) throws Exception {
        Class.forName(driver);
        conexao = DriverManager.getConnection(url, usuario, senha);
        conexao.setAutoCommit(true);
    }

    public ResultSet consulta(String sql) throws SQLException {
        return conexao.createStatement().executeQuery(sql);
    }

    public int executeUpdate(String sql) throws SQLException {
        return conexao.createStatement().executeUpdate(sql);
    }

    public void commit() throws SQLException {
        if (!conexao.getAutoCommit()) {
            conexao.commit();
        }
    }

    public void desconecta() throws SQLException {
        if (!conexao.isClosed()) {
            conexao.close();
        }
    }
}
