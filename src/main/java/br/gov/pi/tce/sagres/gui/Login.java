/*
 * Shows a login window that connects through JPA and fills a combo with every UnidadeGestora,
 * ordered by id. When that table is empty, it first seeds the database from a bundled SQL script
 * plus fonte-de-recurso statements, then lists again. The static configDB and entityManagerFactory
 * are created lazily by conecta and kept for the life of the process. Entrar reads the same
 * connection parameters to build a separate factory, with schema generation turned off, for the
 * Principal window. conecta must succeed before Entrar can proceed, because the combo stays empty
 * until it does.
 */
package br.gov.pi.tce.sagres.gui;

import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestora;
import br.gov.pi.tce.sagres.utils.ConfigDB;
import br.gov.pi.tce.sagres.utils.ManipulaBD;
import br.gov.pi.tce.sagres.utilssagres.TipoFonteRecursoUtil;

import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.apache.log4j.Logger;

/**
 * Entrada do sistema: abre o banco de dados, lista as unidades gestoras e abre a janela principal
 * para a UG e o usuário informados.
 */
public class Login extends javax.swing.JFrame {

    /**
     * Created on the first conecta call and reused afterward. Entrar and the seeding step read its
     * connection parameters. Entrar only reaches them once a UG is selected, which requires
     * conecta to have got past this point.
     */
    public static ConfigDB configDB;

    /**
     * Used only for the UG listing in conecta. It is rebuilt when null or closed, so calling
     * conecta again reuses an open factory instead of opening a second one.
     */
    public static EntityManagerFactory entityManagerFactory;

    private final Logger log = Logger.getLogger(Login.class);

    public static void main(String[] args) {
        // The frame becomes visible before connecting, so a failure dialog from conecta appears
        // over it.
        Login login = new Login();
        login.setVisible(true);
        login.conecta();
    }

    public Login() {
        initComponents();
        setLocationRelativeTo(null);
    }

    /**
     * Abre o banco de dados (na primeira vez, cria as tabelas e carrega as tabelas de códigos) e lista as UGs.
     */
    public void conecta() {
        try {
            // Lazy creation keeps a single ConfigDB across repeated conecta calls.
            if (configDB == null) {
                configDB = new ConfigDB();
            }
            if (entityManagerFactory == null || !entityManagerFactory.isOpen()) {
                entityManagerFactory = Persistence.createEntityManagerFactory("sagres", configDB.getParametrosBancoUG());
            }
            // A short-lived EntityManager used only for the listing; the finally block closes it
            // even when a query or the seeding throws.
            EntityManager em = entityManagerFactory.createEntityManager();
            List<UnidadeGestora> lista;
            try {
                lista = em.createQuery("select u from UnidadeGestora u order by u.idUnidadeGestora").getResultList();
                // An empty table is taken to mean a fresh database. It is seeded, then queried
                // again with the same EntityManager so the combo shows the inserted UGs.
                if (lista.isEmpty()) {
                    carregarTabelasIniciais();
                    lista = em.createQuery("select u from UnidadeGestora u order by u.idUnidadeGestora").getResultList();
                }
            } finally {
                em.close();
            }
            // The combo gets a new model only on success. After any exception it keeps its
            // previous contents, which at startup is an empty list, so Entrar refuses to continue.
            jCBUnidadeGestora.setModel(new DefaultComboBoxModel(lista.toArray()));
        } catch (Exception e) {
            // Every failure lands here, including one raised while seeding. It is logged with its
            // stack trace and shown to the user, and conecta then returns normally.
            log.error("Não foi possível conectar ao banco de dados", e);
            JOptionPane.showMessageDialog(this, "Não foi possível conectar ao banco de dados:\n" + e.getMessage(),
                    "Erro...", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Banco novo: executa o script sql/seed.sql (UGs e tabelas de códigos) e as fontes de recurso de TipoFonteRecursoUtil.
     */
    private void carregarTabelasIniciais() throws Exception {
        // All statements are collected before any is run, so an error while reading the script
        // leaves the database untouched.
        List<String> comandos = new ArrayList<>();
        try (BufferedReader leitor = new BufferedReader(new InputStreamReader(
                Login.class.getResourceAsStream("/sql/seed.sql"), StandardCharsets.UTF_8))) {
            String linha;
            // Statements are read one per line. A trimmed line is kept only if it ends with ';'
            // and does not start with '--', and the semicolon is cut off. So "INSERT INTO t VALUES
            // (1);" becomes "INSERT INTO t VALUES (1)", while a blank line or "-- note;" is
            // dropped.
            while ((linha = leitor.readLine()) != null) {
                linha = linha.trim();
                if (linha.endsWith(";") && !linha.startsWith("--")) {
                    comandos.add(linha.substring(0, linha.length() - 1));
                }
            }
        }
        // The fonte-de-recurso statements are appended after all script statements, so they run
        // last.
        comandos.addAll(new TipoFonteRecursoUtil().carregarNovasFontesRecurso());
        Map<String, String> parametros = configDB.getParametrosBancoUG();
        // Runs through a plain connection built from the same user, password, URL and driver class
        // the JPA factory uses.
        ManipulaBD mBD = new ManipulaBD(configDB.getUsuario(), configDB.getSenha(),
                parametros.get("hibernate.connection.url"), parametros.get("hibernate.connection.driver_class"));
        try {
            // Statements run in list order and the first failure stops the loop. Its exception
            // propagates to conecta, and the finally block still disconnects.
            for (String comando : comandos) {
                mBD.executeUpdate(comando);
            }
        } finally {
            mBD.desconecta();
        }
    }

    private void jBtEntrarActionPerformed(ActionEvent evt) {
        String nomeUsuario = jTFUsuario.getText().trim();
        UnidadeGestora unidadeGestora = (UnidadeGestora) jCBUnidadeGestora.getSelectedItem();
        // The user name is checked before the UG, so with both missing only the name message
        // appears. Either failure leaves the login window open.
        if (nomeUsuario.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Informe o nome do usuário.", "Dados incorretos", JOptionPane.ERROR_MESSAGE);
            return;
        }
        if (unidadeGestora == null) {
            JOptionPane.showMessageDialog(this, "Selecione a unidade gestora.", "Dados incorretos", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Copied into a new HashMap so the put below changes only the new factory's parameters,
        // not the map ConfigDB returned.
        Map<String, String> parametros = new HashMap<>(configDB.getParametrosBancoUG());
        // These static fields on Principal are filled before Principal is constructed.
        Principal.URL_BANCO_UG = parametros.get("hibernate.connection.url");
        Principal.DRIVER_BANCO = parametros.get("hibernate.connection.driver_class");
        // Forcing hbm2ddl to "none" keeps the Principal factory from generating or altering the
        // schema, whatever the ConfigDB parameters say.
        parametros.put("hibernate.hbm2ddl.auto", "none");
        // Every successful login builds a new factory and hands it to Principal. The static
        // factory used for the listing is left as it was.
        Principal principal = new Principal(Persistence.createEntityManagerFactory("sagres", parametros), unidadeGestora, nomeUsuario);
        principal.setVisible(true);
        // Only this frame is disposed; the application carries on in Principal.
        dispose();
    }

    private void jBtSairActionPerformed(ActionEvent evt) {
        // System.exit ends the JVM, so any other open window closes too.
        dispose();
        System.exit(0);
    }

    private void initComponents() {
        jLbLogo = new JLabel();
        jLbUsuario = new JLabel();
        jTFUsuario = new JTextField();
        jLbUnidadeGestora = new JLabel();
        jCBUnidadeGestora = new JComboBox();
        jBtEntrar = new JButton();
        jBtSair = new JButton();

        // Closing the window from its title bar also exits the application, just like Sair.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("SAGRES 2024 - Login v." + Principal.VERSAO_SAGRES);
        setResizable(false);
        setIconImage(new ImageIcon(getClass().getResource("/img/iconeTCE.jpg")).getImage());

        jLbLogo.setIcon(new ImageIcon(getClass().getResource("/img/base.png"))); // NOI18N

        jLbUsuario.setText("Usuário:");

        jLbUnidadeGestora.setText("Unidade Gestora:");

        jBtEntrar.setText("Entrar");
        jBtEntrar.addActionListener(this::jBtEntrarActionPerformed);
        // Pressing Enter anywhere in the frame triggers Entrar.
        getRootPane().setDefaultButton(jBtEntrar);

        jBtSair.setIcon(new ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jBtSair.setText("Sair");
        jBtSair.addActionListener(this::jBtSairActionPerformed);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally: the logo, then the label column, then a trailing-aligned column holding
        // the user field, the combo (at least 380 wide, growing without limit) and both buttons,
        // which line up at the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLbLogo)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLbUsuario)
                    .addComponent(jLbUnidadeGestora))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jTFUsuario)
                    .addComponent(jCBUnidadeGestora, 0, 380, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jBtEntrar)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jBtSair)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jLbLogo)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLbUsuario)
                            .addComponent(jTFUsuario, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jLbUnidadeGestora)
                            .addComponent(jCBUnidadeGestora, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(jBtEntrar)
                            .addComponent(jBtSair))))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        pack();
    }

    private JButton jBtEntrar;
    private JButton jBtSair;
    private JComboBox jCBUnidadeGestora;
    private JLabel jLbLogo;
    private JLabel jLbUnidadeGestora;
    private JLabel jLbUsuario;
    private JTextField jTFUsuario;
}
