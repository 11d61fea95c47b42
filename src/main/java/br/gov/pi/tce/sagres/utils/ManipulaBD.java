package br.gov.pi.tce.sagres.utils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Conexão JDBC direta ao banco da UG, para os comandos SQL nativos da atualização do banco.
 * Cada comando é efetivado ao ser executado (auto-commit).
 */
public class ManipulaBD {

    private Connection conexao;

    public ManipulaBD(String usuario, String senha, String url, String driver) throws Exception {
        // Loads the driver class so it is registered with DriverManager before connecting.
        Class.forName(driver);
        conexao = DriverManager.getConnection(url, usuario, senha);
        // With auto-commit on, commit() below does nothing unless auto-commit is later turned off.
        conexao.setAutoCommit(true);
    }

    /** O comando da consulta é fechado com o ResultSet (ou com a conexão). */
    public ResultSet consulta(String sql) throws SQLException {
        Statement comando = conexao.createStatement();
        // The statement closes when its ResultSet closes, so the caller must close the ResultSet.
        comando.closeOnCompletion();
        return comando.executeQuery(sql);
    }

    public int executeUpdate(String sql) throws SQLException {
        try (Statement comando = conexao.createStatement()) {
            return comando.executeUpdate(sql);
        }
    }

    public void commit() throws SQLException {
        // JDBC throws on commit() while auto-commit is on, hence the check.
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
