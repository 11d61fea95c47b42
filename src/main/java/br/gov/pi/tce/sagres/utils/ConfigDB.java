package br.gov.pi.tce.sagres.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Configuração do banco de dados, lida de sagres.properties: o arquivo da pasta do programa, se existir
 * (ou o indicado pela propriedade de sistema sagres.config); senão, os valores padrão (Derby embutido).
 */
public class ConfigDB {

    private final Properties propriedades = new Properties();

    public ConfigDB() throws IOException {
        try (InputStream padrao = ConfigDB.class.getResourceAsStream("/sagres.properties")) {
            propriedades.load(padrao);
        }
        File arquivo = new File(System.getProperty("sagres.config", "sagres.properties"));
        if (arquivo.isFile()) {
            try (InputStream local = new FileInputStream(arquivo)) {
                propriedades.load(local);
            }
        }
    }

    public String getUsuario() {
        return propriedades.getProperty("banco.usuario");
    }

    public String getSenha() {
        return propriedades.getProperty("banco.senha");
    }

    public boolean isBancoEmbutido() {
        return Boolean.parseBoolean(propriedades.getProperty("banco.embutido"));
    }

    /**
     * @return as propriedades de conexão do banco da UG, no formato do Hibernate
     */
    public Map<String, String> getParametrosBancoUG() {
        Map<String, String> parametros = new HashMap<>();
        parametros.put("hibernate.connection.url", propriedades.getProperty("banco.url"));
        parametros.put("hibernate.connection.driver_class", propriedades.getProperty("banco.driver"));
        parametros.put("hibernate.connection.username", getUsuario());
        parametros.put("hibernate.connection.password", getSenha());
        return parametros;
    }
}
