/*
 * Runs the main window: a read-only bar shows the logged-in management unit, user, competence and
 * version, and each menu item or toolbar button runs a private handler. Handlers open registration
 * and operation screens through the static helpers showJDialog and showJFrame. These show a modal
 * JDialog or an ownerless JFrame, center it and append the version to its title. Reports are
 * RelGeral panels given either a SQL text with its year and month column names, or a report name
 * with null MES_REFERENCIA and ANO_REFERENCIA parameters. The constructor publishes the
 * persistence factory and the management unit in static fields, and closing the window closes that
 * factory and ends the JVM.
 */
package br.gov.pi.tce.sagres.gui;

import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestora;
import br.gov.pi.tce.sagres.gui.cadastros.CadAcao;
import br.gov.pi.tce.sagres.gui.cadastros.CadAgentePolitico;
import br.gov.pi.tce.sagres.gui.cadastros.CadCadastroConta;
import br.gov.pi.tce.sagres.gui.cadastros.CadCadastroGeral;
import br.gov.pi.tce.sagres.gui.cadastros.CadContribuicaoPrevidenciariaPatronal;
import br.gov.pi.tce.sagres.gui.cadastros.CadContribuicaoPrevidenciariaSegurado;
import br.gov.pi.tce.sagres.gui.cadastros.CadDespesaExtra;
import br.gov.pi.tce.sagres.gui.cadastros.CadDotacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadEmpenho;
import br.gov.pi.tce.sagres.gui.cadastros.CadFornecedor;
import br.gov.pi.tce.sagres.gui.cadastros.CadGestor;
import br.gov.pi.tce.sagres.gui.cadastros.CadNormaAtualizacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadOrcamento;
import br.gov.pi.tce.sagres.gui.cadastros.CadOrdenador;
import br.gov.pi.tce.sagres.gui.cadastros.CadPrevisaoReceita;
import br.gov.pi.tce.sagres.gui.cadastros.CadPrograma;
import br.gov.pi.tce.sagres.gui.cadastros.CadReceitaExtra;
import br.gov.pi.tce.sagres.gui.cadastros.CadReceitaOrcamentaria;
import br.gov.pi.tce.sagres.gui.cadastros.CadRestoInscrito;
import br.gov.pi.tce.sagres.gui.cadastros.CadSaldoInicial;
import br.gov.pi.tce.sagres.gui.cadastros.CadSaldoMensalConciliacao;
import br.gov.pi.tce.sagres.gui.cadastros.CadTecnicoResponsavel;
import br.gov.pi.tce.sagres.gui.cadastros.CadTransferenciaConcedida;
import br.gov.pi.tce.sagres.gui.cadastros.CadTransferenciaRecebida;
import br.gov.pi.tce.sagres.gui.cadastros.CadUnidadeOrcamentaria;
import br.gov.pi.tce.sagres.gui.operacional.OpeBackup;
import br.gov.pi.tce.sagres.gui.operacional.OpeExportacao;
import br.gov.pi.tce.sagres.gui.operacional.OpeImportacao;
import br.gov.pi.tce.sagres.gui.operacional.OpeManutencaoDerbyDB;
import br.gov.pi.tce.sagres.gui.operacional.OpeTratamentoDados;
import br.gov.pi.tce.sagres.gui.operacional.OpeValidacao;
import br.gov.pi.tce.sagres.gui.reports.RelFornecedor;
import br.gov.pi.tce.sagres.gui.reports.RelGeral;
import br.gov.pi.tce.sagres.gui.reports.RelReceitaArrecDespEmpenhada;
import br.gov.pi.tce.sagres.utils.ExibeRelThread;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;
import javax.persistence.EntityManagerFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Main application window. Builds the toolbar, the header panel and the
 * menu tree, and connects each item to its handler.
 */
public class Principal extends javax.swing.JFrame {

    /**
     * Path separator of the running platform, read once when the class loads: "\" on Windows and
     * "/" elsewhere. No method in this class reads it; it is public and static so any class can
     * use it.
     */
    public static final String SEPARADOR_DIRETORIO = System.getProperty("file.separator");

    /**
     * Persistence factory shared by every screen opened from here. The constructor assigns it
     * before anything else. The user-switch and exit handlers close it, and after that no entity
     * manager can be created from it.
     */
    public static EntityManagerFactory entityManagerFactory;

    /**
     * Management unit received at login. The constructor stores it only after filling the header
     * bar. jMIRemessaConferenciaActionPerformed reads its reference month to choose a report, so
     * that menu needs the constructor to have run first.
     */
    public static UnidadeGestora unidadeGestora;

    // URL do Banco
    public static String URL_BANCO_UG;

    // nome do Driver de conexao via JDBC
    public static String DRIVER_BANCO;

    /**
     * Version text shown in the header field. showJDialog and showJFrame also append it as " v."
     * plus this value to every window title. It is not final, and the header is filled only once,
     * so a change at run time reaches only the titles of windows opened afterwards.
     */
    public static String VERSAO_SAGRES = "2.10";

    /**
     * Builds the window for one login. It takes the factory, the chosen unit and the user name,
     * fills the header and runs the unit's database update steps. It does not make the window
     * visible; the caller does that after construction returns.
     */
    public Principal(EntityManagerFactory entityManagerFactory, UnidadeGestora unidadeGestora, String nomeUsuario) {
        // The static factory is stored first, so it is already in place while initComponents runs
        // and when the update steps below execute.
        Principal.entityManagerFactory = entityManagerFactory;

        // Every component referenced below, including the five header fields, exists only after
        // this call.
        initComponents();

        this.jTFCodigoUG.setText(unidadeGestora.getCodigoUG());
        this.jTFNomeUG.setText(unidadeGestora.getDescricao());
        // Competence is the reference month and year joined by a slash with no padding: month 5 of
        // year Y shows as "5/Y", and month 13 shows as "13/Y".
        this.jTFCompetencia.setText(unidadeGestora.getMesReferencia() + "/" + unidadeGestora.getAnoReferencia());
        this.jTFUsuario.setText(nomeUsuario);
        this.jTFVersao.setText(VERSAO_SAGRES);
        // Maximizing after initComponents has packed the frame makes it fill the screen whatever
        // its preferred size was. The central panel's 1024 by 800 preferred size only matters if
        // the user later restores the window.
        this.setExtendedState(MAXIMIZED_BOTH);

        // Stored only after the header fields are set; any code that reads
        // Principal.unidadeGestora during initComponents would still see the previous login's unit
        // or null.
        Principal.unidadeGestora = unidadeGestora;

        // Both update calls run inside the constructor. The window is not handed back to the
        // caller until the database check for this unit and the refresh of administrative units
        // have both finished.
        AtualizacaoBancoUG atualizacaoBanco = new AtualizacaoBancoUG();
        atualizacaoBanco.verificaAtualizacaoBanco(unidadeGestora);
        atualizacaoBanco.atualizaUGsAdministrativas();

    }

    /**
     * Swing components created in initComponents. Only the jTF header fields are touched outside
     * it, by the constructor and getJTFCompetencia; the buttons and menu items are reached through
     * the listeners built there.
     */
    private javax.swing.JButton jButton1;
    private javax.swing.JButton jButton2;
    private javax.swing.JButton jButton3;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLbLogoTce;
    private javax.swing.JMenuItem jMIAcao;
    private javax.swing.JMenuItem jMIAcoes;
    private javax.swing.JMenuItem jMIAgentePolitico;
    private javax.swing.JMenuItem jMIAlteracaoUsuarioUG;
    private javax.swing.JMenuItem jMIArquivosIntermediarios;
    private javax.swing.JMenuItem jMIAtualizacaoOrcamentaria;
    private javax.swing.JMenuItem jMIBackup;
    private javax.swing.JMenuItem jMIContasBancarias;
    private javax.swing.JMenuItem jMIContribuicaoPrevidenciariaPatronal;
    private javax.swing.JMenuItem jMIContribuicaoPrevidenciariaSegurado;
    private javax.swing.JMenuItem jMIDemExecucaoDespesa;
    private javax.swing.JMenuItem jMIDespesa;
    private javax.swing.JMenuItem jMIDespesaFixada;
    private javax.swing.JMenuItem jMIEmpenho;
    private javax.swing.JMenuItem jMIFornecedores;
    private javax.swing.JMenuItem jMIFundamentacaoLegal;
    private javax.swing.JMenuItem jMIGerarInformacoesTCE;
    private javax.swing.JMenuItem jMIGestor;
    private javax.swing.JMenuItem jMIOrdenador;
    private javax.swing.JMenuItem jMIOrdenadorDespesa;
    private javax.swing.JMenuItem jMIPrevisaoReceita;
    private javax.swing.JMenuItem jMIPrograma;
    private javax.swing.JMenuItem jMIProgramas;
    private javax.swing.JMenuItem jMIReceita;
    private javax.swing.JMenuItem jMIReceitaOrcamentaria;
    private javax.swing.JMenuItem jMIRelAgPolitico;
    private javax.swing.JMenuItem jMIRelAtualizacoesOrc;
    private javax.swing.JMenuItem jMIRelContaBancaria;
    private javax.swing.JMenuItem jMIRelDespesaEmpenhada;
    private javax.swing.JMenuItem jMIRelDespesaExtraOrc;
    private javax.swing.JMenuItem jMIRelDespesaPagaFonte;
    private javax.swing.JMenuItem jMIRelEmpenhos;
    private javax.swing.JMenuItem jMIRelFornecedor;
    private javax.swing.JMenuItem jMIRelReceitaArrecadada;
    private javax.swing.JMenuItem jMIRelReceitaExtraOrc;
    private javax.swing.JMenuItem jMIRelReceitaOrc;
    private javax.swing.JMenuItem jMIRelReceitaOrcamentaria;
    private javax.swing.JMenuItem jMIRelRestosPagar;
    private javax.swing.JMenuItem jMIRelSaldoMensal;
    private javax.swing.JMenuItem jMIRemessaConferencia;
    private javax.swing.JMenuItem jMIResponsavelTecnico;
    private javax.swing.JMenuItem jMIRestoAPagar;
    private javax.swing.JMenuItem jMISairSistema;
    private javax.swing.JMenuItem jMISaldoInicioExercicio;
    private javax.swing.JMenuItem jMISaldoMesSeguinte;
    private javax.swing.JMenuItem jMITabelasInternas;
    private javax.swing.JMenuItem jMITransferenciaConcedida;
    private javax.swing.JMenuItem jMITransferenciaRecebida;
    private javax.swing.JMenuItem jMITratamentoDados;
    private javax.swing.JMenuItem jMIUnidadeGestora;
    private javax.swing.JMenuItem jMIUnidadeOrc;
    private javax.swing.JMenuItem jMIUnidadeOrcamentaria;
    private javax.swing.JMenu jMNAjuda;
    private javax.swing.JMenu jMNDados;
    private javax.swing.JMenu jMNInformes;
    private javax.swing.JMenu jMNInformesGerais;
    private javax.swing.JMenu jMNMovtoExtraOrcamento;
    private javax.swing.JMenu jMNOrcamento;
    private javax.swing.JMenu jMNRelEspeciais;
    private javax.swing.JMenu jMNRelMensais;
    private javax.swing.JMenu jMNRelatorios;
    private javax.swing.JMenu jMNSistema;
    private javax.swing.JMenuBar jMbMenuPrincipal;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem14;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JMenuItem jMenuItem5;
    private javax.swing.JMenuItem jMenuItem7;
    private javax.swing.JMenuItem jMenuItem8;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPnPrincipal;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JSeparator jSeparator5;
    private javax.swing.JSeparator jSeparator7;
    /**
     * Header fields: all five are set non-editable in initComponents, so they only display what
     * the constructor writes into them.
     */
    private javax.swing.JTextField jTFCodigoUG;
    private javax.swing.JTextField jTFCompetencia;
    private javax.swing.JTextField jTFNomeUG;
    private javax.swing.JTextField jTFUsuario;
    private javax.swing.JTextField jTFVersao;
    private javax.swing.JToolBar jToolBar1;



    /**
     * Creates every component first, then configures and attaches them in display order. The
     * toolbar, the logo panel and the header bar go into a vertical BoxLayout. Then the Sistema,
     * Informes, Dados, Relatórios and Ajuda menus are filled and installed as the menu bar, and
     * pack sizes the frame. Each anonymous listener calls a private handler by its exact name, so
     * renaming a handler means editing its listener too.
     */
    private void initComponents() {

        jToolBar1 = new javax.swing.JToolBar();
        jButton2 = new javax.swing.JButton();
        jButton3 = new javax.swing.JButton();
        jButton1 = new javax.swing.JButton();
        jPnPrincipal = new javax.swing.JPanel();
        jLbLogoTce = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jTFCodigoUG = new javax.swing.JTextField();
        jTFNomeUG = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jTFUsuario = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        jTFCompetencia = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jTFVersao = new javax.swing.JTextField();
        jMbMenuPrincipal = new javax.swing.JMenuBar();
        jMNSistema = new javax.swing.JMenu();
        jMIAlteracaoUsuarioUG = new javax.swing.JMenuItem();
        jMISairSistema = new javax.swing.JMenuItem();
        jMNInformes = new javax.swing.JMenu();
        jMNInformesGerais = new javax.swing.JMenu();
        jMIUnidadeGestora = new javax.swing.JMenuItem();
        jMIAgentePolitico = new javax.swing.JMenuItem();
        jMIResponsavelTecnico = new javax.swing.JMenuItem();
        jMIGestor = new javax.swing.JMenuItem();
        jMIOrdenador = new javax.swing.JMenuItem();
        jMNOrcamento = new javax.swing.JMenu();
        jMIFundamentacaoLegal = new javax.swing.JMenuItem();
        jMIPrevisaoReceita = new javax.swing.JMenuItem();
        jSeparator7 = new javax.swing.JSeparator();
        jMIUnidadeOrcamentaria = new javax.swing.JMenuItem();
        jMIPrograma = new javax.swing.JMenuItem();
        jMIAcao = new javax.swing.JMenuItem();
        jMIDespesaFixada = new javax.swing.JMenuItem();
        jMITransferenciaRecebida = new javax.swing.JMenuItem();
        jMITransferenciaConcedida = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        jMIContasBancarias = new javax.swing.JMenuItem();
        jMISaldoInicioExercicio = new javax.swing.JMenuItem();
        jMISaldoMesSeguinte = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        jMIAtualizacaoOrcamentaria = new javax.swing.JMenuItem();
        jMIReceitaOrcamentaria = new javax.swing.JMenuItem();
        jMIFornecedores = new javax.swing.JMenuItem();
        jMIEmpenho = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JSeparator();
        jMNMovtoExtraOrcamento = new javax.swing.JMenu();
        jMIReceita = new javax.swing.JMenuItem();
        jMIDespesa = new javax.swing.JMenuItem();
        jMIRestoAPagar = new javax.swing.JMenuItem();
        jMIContribuicaoPrevidenciariaPatronal = new javax.swing.JMenuItem();
        jMIContribuicaoPrevidenciariaSegurado = new javax.swing.JMenuItem();
        jMNDados = new javax.swing.JMenu();
        jMIArquivosIntermediarios = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JSeparator();
        jMIGerarInformacoesTCE = new javax.swing.JMenuItem();
        jSeparator5 = new javax.swing.JSeparator();
        jMenuItem14 = new javax.swing.JMenuItem();
        jMITratamentoDados = new javax.swing.JMenuItem();
        jMIBackup = new javax.swing.JMenuItem();
        jMenuItem5 = new javax.swing.JMenuItem();
        // Hidden immediately after creation. It is still added to the Dados menu later and has a
        // listener, but it is not shown unless something calls setVisible(true) on it.
        jMenuItem5.setVisible(false);
        jMenuItem2 = new javax.swing.JMenuItem();
        jMNRelatorios = new javax.swing.JMenu();
        jMNRelEspeciais = new javax.swing.JMenu();
        jMIUnidadeOrc = new javax.swing.JMenuItem();
        jMIProgramas = new javax.swing.JMenuItem();
        jMIAcoes = new javax.swing.JMenuItem();
        jMIRelContaBancaria = new javax.swing.JMenuItem();
        jMIRelReceitaOrc = new javax.swing.JMenuItem();
        jMIRelFornecedor = new javax.swing.JMenuItem();
        jMIRelAgPolitico = new javax.swing.JMenuItem();
        jMIOrdenadorDespesa = new javax.swing.JMenuItem();
        jMITabelasInternas = new javax.swing.JMenuItem();
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem7 = new javax.swing.JMenuItem();
        jMNRelMensais = new javax.swing.JMenu();
        jMIRelReceitaOrcamentaria = new javax.swing.JMenuItem();
        // Explicit visibility flags for the monthly report items. The two extra-orçamentária items
        // below are hidden; the rest are visible, which is also the Swing default.
        jMIRelReceitaOrcamentaria.setVisible(true);
        jMIRelReceitaExtraOrc = new javax.swing.JMenuItem();
        jMIRelReceitaExtraOrc.setVisible(false);
        jMIRelDespesaExtraOrc = new javax.swing.JMenuItem();
        jMIRelDespesaExtraOrc.setVisible(false);
        jMIRelEmpenhos = new javax.swing.JMenuItem();
        jMIRelEmpenhos.setVisible(true);
        jMIRelSaldoMensal = new javax.swing.JMenuItem();
        jMIRelReceitaArrecadada = new javax.swing.JMenuItem();
        jMIRelDespesaPagaFonte = new javax.swing.JMenuItem();
        jMIRelAtualizacoesOrc = new javax.swing.JMenuItem();

        jMIRelDespesaEmpenhada = new javax.swing.JMenuItem();
        jMIRelRestosPagar = new javax.swing.JMenuItem();
        jMIRelRestosPagar.setVisible(true);
        jMIDemExecucaoDespesa = new javax.swing.JMenuItem();
        jMIDemExecucaoDespesa.setVisible(true);

        jMenuItem8 = new javax.swing.JMenuItem();
        jMIRemessaConferencia = new javax.swing.JMenuItem();
        jMNAjuda = new javax.swing.JMenu();
        jMenuItem3 = new javax.swing.JMenuItem();

        // DISPOSE_ON_CLOSE only disposes the frame, but the windowClosing listener added below
        // runs first and calls the exit handler. As a result, closing from the title bar also
        // closes the factory and ends the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("SAGRES 2024 - Tribunal de Contas do Estado de Pernambuco");
        setBackground(new java.awt.Color(255, 255, 255));
        // Icon loaded from the classpath path /img/iconeTCE.jpg. showJFrame loads the same
        // resource for every frame it opens, so the file must stay at that path.
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/img/iconeTCE.jpg")).getImage());
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        // PAGE_AXIS stacks the content pane's children top to bottom in the order they are added.
        // The toolbar is added first, then the logo panel, then the header bar, so the bar sits at
        // the bottom of the window.
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.PAGE_AXIS));

        // A non-floatable toolbar cannot be dragged out of the frame. Rollover makes the buttons
        // show a border only while the pointer is over them.
        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

        // The three toolbar buttons are shortcuts that call existing handlers with a null event.
        // Sair runs the exit handler, Trocar Usuário runs the user switch, and Empenho runs the
        // same handler as the F3 accelerator.
        jButton2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jButton2.setText("Sair do Sistema");
        jButton2.setFocusable(false);
        jButton2.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton2ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton2);

        jButton3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/trocausuario.png"))); // NOI18N
        jButton3.setText("Trocar Usuário");
        jButton3.setFocusable(false);
        jButton3.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton3ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton3);

        jButton1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jButton1.setText("Empenho");
        jButton1.setFocusable(false);
        jButton1.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        jButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });
        jToolBar1.add(jButton1);

        getContentPane().add(jToolBar1);

        jPnPrincipal.setBackground(new java.awt.Color(255, 255, 255));
        // The central panel uses GridBagLayout with default constraints, which centers its
        // children. The logo image therefore sits in the middle of the space the BoxLayout gives
        // this panel.
        jPnPrincipal.setPreferredSize(new java.awt.Dimension(1024, 800));
        jPnPrincipal.setLayout(new java.awt.GridBagLayout());

        jLbLogoTce.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/base.png"))); // NOI18N
        jPnPrincipal.add(jLbLogoTce, new java.awt.GridBagConstraints());

        jPnPrincipal.add(jPanel2, new java.awt.GridBagConstraints());

        getContentPane().add(jPnPrincipal);

        // The header bar is a left-aligned FlowLayout, so labels and fields line up in add order
        // and wrap to a new row if the frame gets narrower than their total width.
        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("Unidade Gestora:");
        jPanel1.add(jLabel1);

        // setColumns only sets a preferred width in average character widths: 7 for the unit code,
        // 20 for its name, 10 for the user, 7 for the competence and 5 for the version. Longer
        // text is still accepted and simply scrolls inside the field.
        jTFCodigoUG.setColumns(7);
        jTFCodigoUG.setEditable(false);
        jPanel1.add(jTFCodigoUG);

        jTFNomeUG.setColumns(20);
        jTFNomeUG.setEditable(false);
        jPanel1.add(jTFNomeUG);

        jLabel2.setText("Usuário:");
        jPanel1.add(jLabel2);

        jTFUsuario.setColumns(10);
        jTFUsuario.setEditable(false);
        jPanel1.add(jTFUsuario);

        jLabel3.setText("Competência:");
        jPanel1.add(jLabel3);

        jTFCompetencia.setEditable(false);
        jTFCompetencia.setColumns(7);
        jTFCompetencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTFCompetenciaActionPerformed(evt);
            }
        });
        jPanel1.add(jTFCompetencia);

        jLabel4.setText("Versão:");
        jPanel1.add(jLabel4);

        jTFVersao.setEditable(false);
        jTFVersao.setColumns(5);
        jTFVersao.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The version is set here from the static constant and set again by the constructor. Both
        // read VERSAO_SAGRES, so they show the same text.
        jTFVersao.setText(VERSAO_SAGRES);
        jTFVersao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTFVersaoActionPerformed(evt);
            }
        });
        jPanel1.add(jTFVersao);

        getContentPane().add(jPanel1);

        jMNSistema.setMnemonic('S');
        jMNSistema.setText("Sistema");

        jMIAlteracaoUsuarioUG.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/trocausuario.png"))); // NOI18N
        jMIAlteracaoUsuarioUG.setText("Trocar usuário / Unidade Gestora");
        jMIAlteracaoUsuarioUG.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAlteracaoUsuarioUGActionPerformed(evt);
            }
        });
        jMNSistema.add(jMIAlteracaoUsuarioUG);

        jMISairSistema.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jMISairSistema.setText("Sair do Sistema");
        jMISairSistema.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMISairSistemaActionPerformed(evt);
            }
        });
        jMNSistema.add(jMISairSistema);

        jMbMenuPrincipal.add(jMNSistema);

        // The Informes menu holds the Informes Gerais and Orçamento submenus, followed by direct
        // items and the Movimento Extra-Orçamentário submenu. JSeparators split these into groups;
        // each separator must be added at the place where the visual break is wanted.
        jMNInformes.setMnemonic('I');
        jMNInformes.setText("Informes");

        jMNInformesGerais.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMNInformesGerais.setText("Informes Gerais");

        jMIUnidadeGestora.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIUnidadeGestora.setText("Unidade Gestora");
        jMIUnidadeGestora.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIUnidadeGestoraActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIUnidadeGestora);

        jMIAgentePolitico.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIAgentePolitico.setText("Agente Político");
        jMIAgentePolitico.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAgentePoliticoActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIAgentePolitico);

        jMIResponsavelTecnico.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIResponsavelTecnico.setText("Responsável Técnico");
        jMIResponsavelTecnico.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIResponsavelTecnicoActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIResponsavelTecnico);

        jMIGestor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIGestor.setText("Gestor");
        jMIGestor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIGestorActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIGestor);

        jMIOrdenador.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIOrdenador.setText("Ordenador");
        jMIOrdenador.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIOrdenadorActionPerformed(evt);
            }
        });
        jMNInformesGerais.add(jMIOrdenador);

        jMNInformes.add(jMNInformesGerais);

        jMNOrcamento.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMNOrcamento.setText("Orçamento");

        // The item labelled Fundamentação Legal opens CadOrcamento through
        // jMIFundamentacaoLegalActionPerformed.
        jMIFundamentacaoLegal.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIFundamentacaoLegal.setText("Fundamentação Legal");
        jMIFundamentacaoLegal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIFundamentacaoLegalActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIFundamentacaoLegal);

        jMIPrevisaoReceita.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        // The item labelled Receita Fixada opens CadPrevisaoReceita through
        // jMIPrevisaoReceitaActionPerformed.
        jMIPrevisaoReceita.setText("Receita Fixada");
        jMIPrevisaoReceita.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIPrevisaoReceitaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIPrevisaoReceita);
        jMNOrcamento.add(jSeparator7);

        jMIUnidadeOrcamentaria.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIUnidadeOrcamentaria.setText("Unidade Orçamentária");
        jMIUnidadeOrcamentaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIUnidadeOrcamentariaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIUnidadeOrcamentaria);

        jMIPrograma.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIPrograma.setText("Programa");
        jMIPrograma.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIProgramaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIPrograma);

        jMIAcao.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIAcao.setText("Ação (Projeto/Atividade/Op. Especial)");
        jMIAcao.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAcaoActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIAcao);

        jMIDespesaFixada.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIDespesaFixada.setText("Despesa Fixada - Dotação");
        jMIDespesaFixada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIDespesaFixadaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIDespesaFixada);

        jMITransferenciaRecebida.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMITransferenciaRecebida.setText("Transferência Recebida");
        jMITransferenciaRecebida.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMITransferenciaRecebidaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMITransferenciaRecebida);

        jMITransferenciaConcedida.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMITransferenciaConcedida.setText("Transferência Concedida");
        jMITransferenciaConcedida.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMITransferenciaConcedidaActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMITransferenciaConcedida);

        jMNInformes.add(jMNOrcamento);
        jMNInformes.add(jSeparator1);

        jMIContasBancarias.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIContasBancarias.setText("Contas Bancárias");
        jMIContasBancarias.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIContasBancariasActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIContasBancarias);

        jMISaldoInicioExercicio.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMISaldoInicioExercicio.setText("Saldo do Início do Exercício");
        jMISaldoInicioExercicio.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMISaldoInicioExercicioActionPerformed(evt);
            }
        });
        jMNInformes.add(jMISaldoInicioExercicio);

        jMISaldoMesSeguinte.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMISaldoMesSeguinte.setText("Saldo para o Mês Seguinte");
        jMISaldoMesSeguinte.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMISaldoMesSeguinteActionPerformed(evt);
            }
        });
        jMNInformes.add(jMISaldoMesSeguinte);

        jMNInformes.add(jSeparator2);

        jMIAtualizacaoOrcamentaria.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIAtualizacaoOrcamentaria.setText("Norma Atualização / Atualização Orçamentária");
        jMIAtualizacaoOrcamentaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAtualizacaoOrcamentariaActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIAtualizacaoOrcamentaria);

        jMIReceitaOrcamentaria.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIReceitaOrcamentaria.setText("Lançamento da Receita Orçamentária");
        jMIReceitaOrcamentaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIReceitaOrcamentariaActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIReceitaOrcamentaria);

        jMIFornecedores.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIFornecedores.setText("Fornecedor");
        jMIFornecedores.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIFornecedoresActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIFornecedores);

        // F3 triggers this item from anywhere in the frame. Because the toolbar Empenho button
        // routes to the same handler, there are three ways to open the empenho screen.
        jMIEmpenho.setAccelerator(javax.swing.KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_F3, 0));
        jMIEmpenho.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIEmpenho.setText("Empenhos");
        jMIEmpenho.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIEmpenhoActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIEmpenho);

        jMNInformes.add(jSeparator3);

        jMNMovtoExtraOrcamento.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMNMovtoExtraOrcamento.setText("Movimento Extra-Orçamentário");

        jMIReceita.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIReceita.setText("Lançamento de Receita");
        jMIReceita.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIReceitaActionPerformed(evt);
            }
        });
        jMNMovtoExtraOrcamento.add(jMIReceita);

        jMIDespesa.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIDespesa.setText("Lançamento de Despesa");
        jMIDespesa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIDespesaActionPerformed(evt);
            }
        });
        jMNMovtoExtraOrcamento.add(jMIDespesa);

        jMNInformes.add(jMNMovtoExtraOrcamento);

        jMIRestoAPagar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIRestoAPagar.setText("Restos a Pagar");
        jMIRestoAPagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRestoAPagarActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIRestoAPagar);

        jMIContribuicaoPrevidenciariaPatronal.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIContribuicaoPrevidenciariaPatronal.setText("Contribuição Previdenciária Patronal");
        jMIContribuicaoPrevidenciariaPatronal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIContribuicaoPrevidenciariaPatronalActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIContribuicaoPrevidenciariaPatronal);

        jMIContribuicaoPrevidenciariaSegurado.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIContribuicaoPrevidenciariaSegurado.setText("Contribuição Previdenciária Segurado");
        jMIContribuicaoPrevidenciariaSegurado.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIContribuicaoPrevidenciariaSeguradoActionPerformed(evt);
            }
        });
        jMNInformes.add(jMIContribuicaoPrevidenciariaSegurado);

        jMbMenuPrincipal.add(jMNInformes);

        jMNDados.setMnemonic('D');
        jMNDados.setText("Dados");

        // The Dados menu groups import, export, validation, data treatment, backup and
        // maintenance. Backup and Manutenção check Login.configDB.isBancoEmbutido() before they do
        // anything.
        jMIArquivosIntermediarios.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jMIArquivosIntermediarios.setText("Ler Arquivos Intermediários");
        jMIArquivosIntermediarios.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIArquivosIntermediariosActionPerformed(evt);
            }
        });
        jMNDados.add(jMIArquivosIntermediarios);

        jMNDados.add(jSeparator4);

        jMIGerarInformacoesTCE.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jMIGerarInformacoesTCE.setText("Gerar Informações para o TCE");
        jMIGerarInformacoesTCE.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIGerarInformacoesTCEActionPerformed(evt);
            }
        });
        jMNDados.add(jMIGerarInformacoesTCE);

        jMNDados.add(jSeparator5);

        jMenuItem14.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jMenuItem14.setText("Validar dados cadastrados");
        jMenuItem14.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem14ActionPerformed(evt);
            }
        });
        jMNDados.add(jMenuItem14);

        jMITratamentoDados.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jMITratamentoDados.setText("Tratamento de Dados");
        jMITratamentoDados.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMITratamentoDadosActionPerformed(evt);
            }
        });
        jMNDados.add(jMITratamentoDados);

        jMIBackup.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jMIBackup.setText("Backup");
        jMIBackup.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIBackupActionPerformed(evt);
            }
        });
        jMNDados.add(jMIBackup);

        jMenuItem5.setText("Pessoa");
        jMenuItem5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });
        jMNDados.add(jMenuItem5);

        jMenuItem2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jMenuItem2.setText("Manutenção (Derby)");
        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMNDados.add(jMenuItem2);

        jMbMenuPrincipal.add(jMNDados);

        // The Relatórios menu has two submenus. Relatórios Especiais lists registered data through
        // query-based RelGeral panels; Relatórios Mensais mostly uses named reports with month and
        // year parameters.
        jMNRelatorios.setMnemonic('R');
        jMNRelatorios.setText("Relatórios");

        jMNRelEspeciais.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMNRelEspeciais.setText("Relatórios Especiais");

        jMIUnidadeOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIUnidadeOrc.setText("Unidades Orçamentárias");
        jMIUnidadeOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIUnidadeOrcActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIUnidadeOrc);

        jMIProgramas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIProgramas.setText("Programas");
        jMIProgramas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIProgramasActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIProgramas);

        jMIAcoes.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIAcoes.setText("Ações");
        jMIAcoes.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIAcoesActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIAcoes);

        jMIRelContaBancaria.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelContaBancaria.setText("Contas Bancárias");
        jMIRelContaBancaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelContaBancariaActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelContaBancaria);

        jMIRelReceitaOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelReceitaOrc.setText("Códigos de Receita Orçamentária");
        jMIRelReceitaOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaOrcActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelReceitaOrc);

        jMIRelFornecedor.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelFornecedor.setText("Fornecedores");
        jMIRelFornecedor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelFornecedorActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelFornecedor);

        jMIRelAgPolitico.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelAgPolitico.setText("Agentes Políticos");
        jMIRelAgPolitico.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelAgPoliticoActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIRelAgPolitico);

        jMIOrdenadorDespesa.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIOrdenadorDespesa.setText("Ordenadores de Despesa");
        jMIOrdenadorDespesa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIOrdenadorDespesaActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMIOrdenadorDespesa);

        jMITabelasInternas.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMITabelasInternas.setText("Tabelas Internas");
        jMITabelasInternas.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMITabelasInternasActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMITabelasInternas);

        jMenuItem1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMenuItem1.setText("Receita Prevista");
        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMenuItem1);

        jMenuItem7.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMenuItem7.setText("Quadro de Detalhamento da Despesa");
        jMenuItem7.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem7ActionPerformed(evt);
            }
        });
        jMNRelEspeciais.add(jMenuItem7);

        jMNRelatorios.add(jMNRelEspeciais);

        jMNRelMensais.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMNRelMensais.setText("Relatórios Mensais");
        // A listener on a JMenu rather than on a menu item. Opening the submenu is driven by menu
        // selection, and the handler it calls has an empty body.
        jMNRelMensais.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMNRelMensaisActionPerformed(evt);
            }
        });

        jMIRelReceitaOrcamentaria.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelReceitaOrcamentaria.setText("Receita Orçamentária");
        jMIRelReceitaOrcamentaria.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaOrcamentariaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelReceitaOrcamentaria);

        jMIRelReceitaExtraOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelReceitaExtraOrc.setText("Receita Extra - Orçamentária");
        jMIRelReceitaExtraOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaExtraOrcActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelReceitaExtraOrc);

        jMIRelDespesaExtraOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelDespesaExtraOrc.setText("Despesa Extra - Orçamentária");
        jMIRelDespesaExtraOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelDespesaExtraOrcActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelDespesaExtraOrc);

        jMIRelEmpenhos.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelEmpenhos.setText("Relação de Empenhos");
        jMIRelEmpenhos.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelEmpenhosActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelEmpenhos);

        jMIRelSaldoMensal.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelSaldoMensal.setText("Saldo Mensal");
        jMIRelSaldoMensal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelSaldoMensalActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelSaldoMensal);

        jMIRelReceitaArrecadada.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelReceitaArrecadada.setText("Receita Arrecadada e Despesa Empenhada");
        jMIRelReceitaArrecadada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelReceitaArrecadadaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelReceitaArrecadada);

        jMIRelDespesaPagaFonte.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelDespesaPagaFonte.setText("Despesa Paga por Fonte de Recurso");
        jMIRelDespesaPagaFonte.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelDespesaPagaFonteActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelDespesaPagaFonte);

        jMIRelAtualizacoesOrc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelAtualizacoesOrc.setText("Atualizações Orçamentárias");
        jMIRelAtualizacoesOrc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelAtualizacoesOrcActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelAtualizacoesOrc);

        jMIRelDespesaEmpenhada.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelDespesaEmpenhada.setText("Despesa Empenhada Paga no Mês");
        jMIRelDespesaEmpenhada.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelDespesaEmpenhadaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelDespesaEmpenhada);

        jMIRelRestosPagar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRelRestosPagar.setText("Restos a Pagar");
        jMIRelRestosPagar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRelRestosPagarActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRelRestosPagar);

        jMIDemExecucaoDespesa.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIDemExecucaoDespesa.setText("Demonstrativo da Execução da Despesa Orçamentária");
        jMIDemExecucaoDespesa.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIDemExecucaoDespesaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIDemExecucaoDespesa);

        jMenuItem8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMenuItem8.setText("Receita Arrecadada");
        jMenuItem8.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem8ActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMenuItem8);

        jMIRemessaConferencia.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/graficos.png"))); // NOI18N
        jMIRemessaConferencia.setText("Resumo da Remessa (para conferência)");
        jMIRemessaConferencia.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIRemessaConferenciaActionPerformed(evt);
            }
        });
        jMNRelMensais.add(jMIRemessaConferencia);

        jMNRelatorios.add(jMNRelMensais);

        jMbMenuPrincipal.add(jMNRelatorios);

        jMNAjuda.setMnemonic('A');
        jMNAjuda.setText("Ajuda");

        // The Ajuda item asks the desktop to open the institution's site in the default browser;
        // see jMenuItem3ActionPerformed.
        jMenuItem3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/browser.png"))); // NOI18N
        jMenuItem3.setText("Site do TCE");
        jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMNAjuda.add(jMenuItem3);

        jMbMenuPrincipal.add(jMNAjuda);

        setJMenuBar(jMbMenuPrincipal);
        jMbMenuPrincipal.getAccessibleContext().setAccessibleName("");

        // pack sizes the frame to its components' preferred sizes. The constructor maximizes it
        // afterwards.
        pack();
    }


    /**
     * Empenho opens in an ownerless, non-modal JFrame, so the main window stays usable. There is
     * no static instance check here, so each use of the menu, F3 or the toolbar button opens
     * another empenho window.
     */
    private void jMIEmpenhoActionPerformed(java.awt.event.ActionEvent evt) {
        JFrame frame    = new JFrame("Cadastro de Empenho - Sagres 2024");     
        CadEmpenho empenho = new CadEmpenho(frame);
        showJFrame(empenho, frame, getClass());        
    }
    
    /**
     * The dialog is owned by this frame and modal. showJDialog therefore blocks this handler until
     * the agent screen is closed, and the user cannot reach the main window meanwhile.
     */
    private void jMIAgentePoliticoActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Agente Político - Sagres 2024", true);
        CadAgentePolitico agente = new CadAgentePolitico(dialog);
        showJDialog(agente, dialog, getClass());                     
    }
    
    private void jMIGestorActionPerformed(java.awt.event.ActionEvent evt) {
    	// CadGestor.cadGestor is a static reference held by that class. When it is set, the
    	// existing screen is made visible and its getJFrame() window raised, and no second
    	// instance is built. When it is null, a new modal dialog is created.
    	if (br.gov.pi.tce.sagres.gui.cadastros.CadGestor.cadGestor != null){
            br.gov.pi.tce.sagres.gui.cadastros.CadGestor.cadGestor.setVisible(true);
            br.gov.pi.tce.sagres.gui.cadastros.CadGestor.cadGestor.getJFrame().toFront();
            return;
        }else{        
            JDialog dialog = new JDialog(this, "Cadastro de Gestor - Sagres 2024", true);
            CadGestor gestor = new CadGestor(dialog);
            showJDialog(gestor, dialog, getClass());
        }        
    }
    /**
     * Same modal pattern as the agent screen: a new CadOrdenador panel is built on each call.
     */
    private void jMIOrdenadorActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Ordenador - Sagres 2024", true);
        CadOrdenador ordenador = new CadOrdenador(dialog);
        showJDialog(ordenador, dialog, getClass());              
    }
    
    private void jMIResponsavelTecnicoActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Técnico Responsável - Sagres 2024", true);
        CadTecnicoResponsavel tecnico = new CadTecnicoResponsavel(dialog);
        showJDialog(tecnico, dialog, getClass());
    }
        
    /**
     * The Unidade Gestora item opens the CadCadastroGeral panel in a modal dialog.
     */
    private void jMIUnidadeGestoraActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Unidade Gestora - Sagres 2024", true);
        CadCadastroGeral cad = new CadCadastroGeral(dialog);
        showJDialog(cad, dialog, getClass());
    }
    
    
    /**
     * Contas Bancárias opens CadCadastroConta modally. A new panel is built on each call, so state
     * from a previous visit is not kept by this handler.
     */
    private void jMIContasBancariasActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Conta Bancária - Sagres 2024", true);
        CadCadastroConta cad = new CadCadastroConta(dialog);
        showJDialog(cad, dialog, getClass());
    }      

    
    private void jMIFundamentacaoLegalActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Orçamento - Sagres 2024", true);         
        CadOrcamento orcamento = new CadOrcamento(dialog);
        showJDialog(orcamento, dialog, getClass());
    }
   
    /**
     * Saldo do Início do Exercício opens CadSaldoInicial; the next handler opens the monthly
     * balance and bank reconciliation screen.
     */
    private void jMISaldoInicioExercicioActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Saldo Inicial - Sagres 2024", true);        
        CadSaldoInicial saldoInicial = new CadSaldoInicial(dialog);
        showJDialog(saldoInicial, dialog, getClass());
    }
    
    private void jMISaldoMesSeguinteActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Saldo Mensal e Conciliação Bancária - Sagres 2024", true);        
        CadSaldoMensalConciliacao saldoMensal = new CadSaldoMensalConciliacao(dialog);
        showJDialog(saldoMensal, dialog, getClass());
    }

    private void jMIAtualizacaoOrcamentariaActionPerformed(java.awt.event.ActionEvent evt) {
    	// Same single-instance check as the gestor screen, using
    	// CadNormaAtualizacao.cadNormaAtualizacao. When none exists, the screen opens in a
    	// non-modal JFrame instead of a dialog, so it can stay open beside the main window.
    	if (br.gov.pi.tce.sagres.gui.cadastros.CadNormaAtualizacao.cadNormaAtualizacao != null){
            br.gov.pi.tce.sagres.gui.cadastros.CadNormaAtualizacao.cadNormaAtualizacao.setVisible(true);
            br.gov.pi.tce.sagres.gui.cadastros.CadNormaAtualizacao.cadNormaAtualizacao.getJFrame().toFront();
            return;
        }else{   
	        JFrame frame    = new JFrame("Cadastro de Norma de Atualização - Sagres 2024");    
	        CadNormaAtualizacao norma = new CadNormaAtualizacao(frame);
	        showJFrame(norma, frame, getClass());
        }
    }

    /**
     * A modal supplier registration screen. It is separate from the supplier report opened through
     * jMIRelFornecedorActionPerformed.
     */
    private void jMIFornecedoresActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Fornecedores - Sagres 2024", true);         
        CadFornecedor fornecedor = new CadFornecedor(dialog);
        showJDialog(fornecedor, dialog, getClass());      
    }
    
    private void jMIPrevisaoReceitaActionPerformed(java.awt.event.ActionEvent evt) {
    	JDialog dialog = new JDialog(this, "Cadastro de Receita Prevista - Sagres 2024", true);        
        CadPrevisaoReceita pReceita = new CadPrevisaoReceita(dialog);
        showJDialog(pReceita, dialog, getClass());
    }
    
    /**
     * Lançamento da Receita Orçamentária opens CadReceitaOrcamentaria modally.
     */
    private void jMIReceitaOrcamentariaActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Receita Orçamentária - Sagres 2024", true);        
        CadReceitaOrcamentaria rOrcamentaria = new CadReceitaOrcamentaria(dialog);
        showJDialog(rOrcamentaria, dialog, getClass());
    }
    
    /**
     * The Lançamento de Receita item in the Movimento Extra-Orçamentário submenu opens
     * CadReceitaExtra; the next handler is its expense counterpart, CadDespesaExtra.
     */
    private void jMIReceitaActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Receita Extra Orçamentária - Sagres 2024", true);        
        CadReceitaExtra rExtra = new CadReceitaExtra(dialog);
        showJDialog(rExtra, dialog, getClass());
    }
    
    private void jMIDespesaActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Despesa Extra Orçamentária - Sagres 2024", true);        
        CadDespesaExtra dExtra = new CadDespesaExtra(dialog);
        showJDialog(dExtra, dialog, getClass());
    }

    /**
     * Unidade Orçamentária opens CadUnidadeOrcamentaria modally, with a fresh panel on each call.
     */
    private void jMIUnidadeOrcamentariaActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Unidade Orçamentária - Sagres 2024", true);        
        CadUnidadeOrcamentaria unidade = new CadUnidadeOrcamentaria(dialog);
        showJDialog(unidade, dialog, getClass());  
    }
    
    private void jMIProgramaActionPerformed(java.awt.event.ActionEvent evt) {
    	// Single-instance check on CadPrograma.cadPrograma. When that reference is set, its window
    	// is raised and nothing new is built; otherwise a modal dialog with a new panel is shown.
    	if (br.gov.pi.tce.sagres.gui.cadastros.CadPrograma.cadPrograma != null){
            br.gov.pi.tce.sagres.gui.cadastros.CadPrograma.cadPrograma.setVisible(true);
            br.gov.pi.tce.sagres.gui.cadastros.CadPrograma.cadPrograma.getJFrame().toFront();
            return;
        }else{
	        JDialog dialog = new JDialog(this, "Cadastro de Programa - Sagres 2024", true);        
	        CadPrograma programa = new CadPrograma(dialog);
	        showJDialog(programa, dialog, getClass());  
        }
    }
    
    private void jMIAcaoActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Ação (Projeto / Atividade / Op. Especial) - Sagres 2024", true);        
        // The fully qualified names refer to the same imported CadAcao class and the static
        // showJDialog of this class; they behave like the short forms used elsewhere.
        br.gov.pi.tce.sagres.gui.cadastros.CadAcao acao = new CadAcao(dialog);
        br.gov.pi.tce.sagres.gui.Principal.showJDialog(acao, dialog, getClass());  
    }
    
    private void jMIDespesaFixadaActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Cadastro de Dotação - Sagres 2024", true);        
           // Only this handler guards construction. If the CadDotacao constructor throws, the
           // stack trace goes to the console and an error message appears, and the dialog created
           // above is never shown.
           try {
               showJDialog(new CadDotacao(dialog), dialog, getClass());
           } catch (Exception ex) {     
               ex.printStackTrace();
               JOptionPane.showMessageDialog(this, "Não foi possível abrir o cadastro de dotação. Verifique a exceção gerada na saída do console.", "Erro...", JOptionPane.ERROR_MESSAGE);
           }
    }

    /**
     * Restos a Pagar opens CadRestoInscrito in an ownerless, non-modal JFrame. Like the empenho
     * screen, it has no instance check, so repeated clicks open more windows.
     */
    private void jMIRestoAPagarActionPerformed(java.awt.event.ActionEvent evt) {
        JFrame frame = new JFrame("Cadastro de Empenhos de Restos Inscritos - Sagres 2024");  
        CadRestoInscrito resto = new CadRestoInscrito(frame);
        showJFrame(resto, frame, getClass());             
    }

    private void jMIArquivosIntermediariosActionPerformed(java.awt.event.ActionEvent evt) {
    	// Import screen with a single-instance check on OpeImportacao.opeImportacao. When no
    	// instance exists, a new modal dialog is shown, and the handler waits on showJDialog until
    	// it closes.
    	if (br.gov.pi.tce.sagres.gui.operacional.OpeImportacao.opeImportacao != null){
            br.gov.pi.tce.sagres.gui.operacional.OpeImportacao.opeImportacao.setVisible(true);
            br.gov.pi.tce.sagres.gui.operacional.OpeImportacao.opeImportacao.getJFrame().toFront();
            return;
        }else{        
            JDialog dialog = new JDialog(this, "Importação de Dados - Sagres 2024", true);
            OpeImportacao importacao = new OpeImportacao(dialog);
            showJDialog(importacao, dialog, getClass());
        }
        
    }
    
    private void jMIUnidadeOrcActionPerformed(java.awt.event.ActionEvent evt) {
    	// Every RelGeral report handler tests the same static RelGeral.relGeral. While any
    	// RelGeral window is registered there, this item raises that window and returns, instead
    	// of opening the unidade orçamentária report. The report opens only when no RelGeral
    	// instance is registered.
    	if (br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral != null){
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.setVisible(true);
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.getJFrame().toFront();
            return;
        }else{
            JFrame frame = new JFrame("Unidade Orçamentária - Sagres 2024");
            // Lists each unidade orçamentária with its administrative unit's description. The LEFT
            // JOIN keeps units whose ID_UGESTORAADM matches no UGESTORA row, with a null
            // description.
            String sQuery = "SELECT UNIDADEORCAMENTARIA.NU_UNORCAMENTARIA AS UNIDADEORCAMENTARIA_NU_UNORCAMENTARIA, UNIDADEORCAMENTARIA.DE_UORCAMENTARIA AS UNIDADEORCAMENTARIA_DE_UORCAMENTARIA, UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, UNIDADEORCAMENTARIA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, UNIDADEORCAMENTARIA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA FROM TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA left JOIN TCE.UGESTORA UGESTORA ON UGESTORA.ID_UGESTORA = UNIDADEORCAMENTARIA.ID_UGESTORAADM" ;
            // Year and month column names passed to RelGeral with the query. They use the
            // UNIDADEORCAMENTARIA alias and quoted upper-case column names, so renaming the alias
            // in the query requires changing both strings too.
            String sConfiguracaoQuery_ano = "UNIDADEORCAMENTARIA.\"DT_ANOREFERENCIA\"";
            String sConfiguracaoQuery_mes = "UNIDADEORCAMENTARIA.\"DT_MESREFERENCIA\""; 
            // The six-argument RelGeral form takes the report name, a null parameter map, the SQL
            // and the two column names; showJFrame then displays the panel in the new frame.
            RelGeral relGeral = new RelGeral(frame, "relUnidadeOrcamentaria", null, sQuery, sConfiguracaoQuery_ano, sConfiguracaoQuery_mes);
            showJFrame(relGeral, frame, getClass());
        }    
    }
    
    private void jMIProgramasActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral != null){
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.setVisible(true);
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.getJFrame().toFront();
            return;
        }else{
            JFrame frame = new JFrame("Programa - Sagres 2024");
            // The INNER JOIN lists only programs whose ID_UGESTORA matches a UGESTORA row; a
            // program without one does not appear.
            String sQuery = "SELECT UGESTORA.DE_UGESTORA AS DESCRICAO_UNIDADE, PROGRAMA.DE_PROGRAMA AS DESCRICAO_PROGRAMA, PROGRAMA.NU_PROGRAMA AS NUMERO_PROGRAMA, PROGRAMA.DT_MESREFERENCIA AS MES_REFERENCIA, PROGRAMA.DT_ANOREFERENCIA AS ANO_REFERENCIA FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.PROGRAMA PROGRAMA ON UGESTORA.ID_UGESTORA = PROGRAMA.ID_UGESTORA" ;
            String sConfiguracaoQuery_ano = "PROGRAMA.\"DT_ANOREFERENCIA\"";
            String sConfiguracaoQuery_mes = "PROGRAMA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relPrograma", null, sQuery, sConfiguracaoQuery_ano, sConfiguracaoQuery_mes);
            showJFrame(relGeral, frame, getClass());
        }
      
    }
    
    private void jMIAcoesActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral != null){
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.setVisible(true);
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.getJFrame().toFront();
            return;
        }else{
            JFrame frame = new JFrame("Ação - Sagres 2024");
            // Same shape as the program report, for ACAO rows joined to their unit by ID_UGESTORA.
            // The year and month strings below use the ACAO alias.
            String sQuery = "SELECT UGESTORA.DE_UGESTORA AS DESCRICAO_UNIDADE_GESTORA, ACAO.DT_ANOREFERENCIA AS ANO_REFERENCIA, ACAO.DE_ACAO AS DESCRICAO_ACAO, ACAO.DT_MESREFERENCIA AS MES_REFERENCIA, ACAO.NU_ACAO AS CODIGO FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.ACAO ACAO ON UGESTORA.ID_UGESTORA = ACAO.ID_UGESTORA " ;   
            String sConfiguracaoQuery_ano = "ACAO.\"DT_ANOREFERENCIA\"";
            String sConfiguracaoQuery_mes = "ACAO.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relAcao", null, sQuery, sConfiguracaoQuery_ano, sConfiguracaoQuery_mes);
            showJFrame(relGeral, frame, getClass());
        }   
    }
    
    
    private void jMIRelContaBancariaActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral != null){
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.setVisible(true);
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.getJFrame().toFront();
            return;
        }else{
            JFrame frame = new JFrame("Conta Bancária - Sagres 2024");
            // Both joins are INNER, so an account appears only when its ID_BANCO matches a
            // CODIGO_BANCO row and its ID_UGESTORAADM matches a UGESTORAADM row.
            String sQuery = "SELECT UGESTORAADM.DE_CODUGESTORAADM AS UGESTORA_DE_UGESTORA, CADASTROCONTA.NU_AGENCIA AS CADASTROCONTA_NU_AGENCIA, CADASTROCONTA.NU_CONTA AS CADASTROCONTA_NU_CONTA, CODIGO_BANCO.NU_BANCO AS CODIGO_BANCO_NU_BANCO, CADASTROCONTA.DT_MESREFERENCIA AS CADASTROCONTA_DT_MESREFERENCIA, CADASTROCONTA.DT_ANOREFERENCIA AS CADASTROCONTA_DT_ANOREFERENCIA, CADASTROCONTA.DE_CONTA AS CADASTROCONTA_DE_CONTA FROM TCE.CODIGO_BANCO CODIGO_BANCO INNER JOIN TCE.CADASTROCONTA CADASTROCONTA ON CODIGO_BANCO.ID_BANCO = CADASTROCONTA.ID_BANCO INNER JOIN TCE.UGESTORAADM UGESTORAADM ON CADASTROCONTA.ID_UGESTORAADM = UGESTORAADM.ID_UGESTORAADM" ;
            String sConfiguracaoQuery_ano = "CADASTROCONTA.\"DT_ANOREFERENCIA\"";
            String sConfiguracaoQuery_mes = "CADASTROCONTA.\"DT_MESREFERENCIA\"";
            RelGeral relGeral = new RelGeral(frame, "relContaBancaria", null, sQuery, sConfiguracaoQuery_ano, sConfiguracaoQuery_mes);
            showJFrame(relGeral, frame, getClass());
        }        
    }
    
    private void jMIRelReceitaOrcActionPerformed(java.awt.event.ActionEvent evt) {
    	if (br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral != null){
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.setVisible(true);
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.getJFrame().toFront();
            return;
        }else{
            JFrame frame = new JFrame("Código Receita Orçamentária - Sagres 2024");
            // DISTINCT collapses repeated revenue rows with the same unit, month, year and code
            // into one line. The code and its description are selected twice under different
            // aliases, once as the CODIGO_RECEITAORCAMENTARIA columns and once as CODIGO_UG and
            // DESCRICAO_CODIGO_UG.
            String sQuery = " SELECT DISTINCT "
	                + " \tUGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, "
	                + " \tRELACIONAMENTORECEITAORCAMENTARIA.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, "
	                + " \tRELACIONAMENTORECEITAORCAMENTARIA.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, "
	                + " \tCODIGO_RECEITAORCAMENTARIA.NU_RECEITAORCTCE AS CODIGO_RECEITAORCAMENTARIA_NU_RECEITAORCTCE, "
	                + " \tCODIGO_RECEITAORCAMENTARIA.DE_RECEITAORCTCE AS CODIGO_RECEITAORCAMENTARIA_DE_RECEITAORCTCE, "
	                + " \tCODIGO_RECEITAORCAMENTARIA.NU_RECEITAORCTCE AS CODIGO_UG, "
	                + " \tCODIGO_RECEITAORCAMENTARIA.DE_RECEITAORCTCE AS DESCRICAO_CODIGO_UG "
	                + " FROM "
	                + " \tTCE.UGESTORA UGESTORA "
	                + " \tINNER JOIN tce.RECEITAORCAMENTARIA RELACIONAMENTORECEITAORCAMENTARIA ON UGESTORA.ID_UGESTORA = RELACIONAMENTORECEITAORCAMENTARIA.ID_UGESTORAADM "
	                + " \tINNER JOIN TCE.CODIGO_RECEITAORCAMENTARIA CODIGO_RECEITAORCAMENTARIA ON RELACIONAMENTORECEITAORCAMENTARIA.ID_CODRECORCAMENTARIA = CODIGO_RECEITAORCAMENTARIA.ID_CODRECORCAMENTARIA ";
	            // The alias in these strings is the long RELACIONAMENTORECEITAORCAMENTARIA name
	            // given to RECEITAORCAMENTARIA in the query, not a separate table.
	            String sConfiguracaoQuery_ano = "RELACIONAMENTORECEITAORCAMENTARIA.\"DT_ANOREFERENCIA\"";
	            String sConfiguracaoQuery_mes = "RELACIONAMENTORECEITAORCAMENTARIA.\"DT_MESREFERENCIA\"";
	            RelGeral relGeral = new RelGeral(frame, "relCodigoReceitaOrcamentaria", null, sQuery, sConfiguracaoQuery_ano, sConfiguracaoQuery_mes);
	            showJFrame(relGeral, frame, getClass());
        }
    }
    
    private void jMNRelMensaisActionPerformed(java.awt.event.ActionEvent evt) {
    }    
    
    private void jMIRelReceitaExtraOrcActionPerformed(java.awt.event.ActionEvent evt) {
    }
    
    private void jMIRelDespesaExtraOrcActionPerformed(java.awt.event.ActionEvent evt) {
    }
    
    private void jMIRelEmpenhosActionPerformed(java.awt.event.ActionEvent evt) {
    	// The Relação de Empenhos report uses the seven-argument RelGeral form. It takes an empty
    	// SQL text and empty column names, and the report name repeated as the last argument.
    	if (br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral != null){
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.setVisible(true);
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.getJFrame().toFront();
            return;
        }else{
            JFrame frame = new JFrame("Relação de Empenhos");
            String sQuery = "";   
            String sConfiguracaoQuery_ano = "";
            String sConfiguracaoQuery_mes = "";    
            // MES_REFERENCIA and ANO_REFERENCIA are put with null values. HashMap accepts null
            // values, so both keys are present in the map even though neither has a value yet.
            java.util.Map parametros = new java.util.HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral relGeral = new RelGeral(frame, "relRelacaoEmpenhos", parametros, sQuery, sConfiguracaoQuery_ano, sConfiguracaoQuery_mes, "relRelacaoEmpenhos");
            showJFrame(relGeral, frame, getClass());
        }
    }
            
    private void jMIBackupActionPerformed(java.awt.event.ActionEvent evt) {
        // A backup is offered only when Login.configDB reports an embedded database. For any other
        // configuration, an information message says the institution's database administrator
        // handles backups, and no dialog is built.
        if(Login.configDB.isBancoEmbutido()){
            JDialog dialog = new JDialog(this, "Backup - Sagres 2024", true);        
            OpeBackup backup = new OpeBackup(dialog);
            showJDialog(backup, dialog, getClass());
        }else
            JOptionPane.showMessageDialog(this, "O Backup do banco de dados para usuários do Sagres 2024 em Sql Server\n"
                + "é de responsabilidade do DBA da instituição onde o sistema está instalado.", "Operação não disponível...", JOptionPane.INFORMATION_MESSAGE);
    }

    private void jMIAlteracaoUsuarioUGActionPerformed(java.awt.event.ActionEvent evt) {
        // Order matters: the shared factory is closed first, then this frame is disposed. Only
        // then is a new Login shown and its conecta() called. Any open screen still using
        // Principal.entityManagerFactory can no longer create entity managers after the first
        // step.
        entityManagerFactory.close();
        this.dispose();
        Login login = new Login();
        login.setVisible(true);
        login.conecta();
    }
     
    private void jMISairSistemaActionPerformed(java.awt.event.ActionEvent evt) {
    	// Closes the factory, disposes the frame and calls System.exit(0). The exit ends the JVM,
    	// so every other window opened from here closes too, including non-modal JFrames.
    	entityManagerFactory.close();
        this.dispose();
        System.exit(0);
    }
    
    private void jMIGerarInformacoesTCEActionPerformed(java.awt.event.ActionEvent evt) {
    	// Export screen with a single-instance check on OpeExportacao.opeExportacao. A new
    	// OpeExportacao also receives this Principal, and getJTFCompetencia is public for callers
    	// that hold it.
    	if (br.gov.pi.tce.sagres.gui.operacional.OpeExportacao.opeExportacao != null){
            br.gov.pi.tce.sagres.gui.operacional.OpeExportacao.opeExportacao.setVisible(true);
            br.gov.pi.tce.sagres.gui.operacional.OpeExportacao.opeExportacao.getJFrame().toFront();
            return;
        }else{
            JDialog dialog = new JDialog(this, "Exportação dos dados para o TCE - Sagres 2024", true); 
            OpeExportacao exportacao = new OpeExportacao(dialog, this);
            showJDialog(exportacao, dialog, getClass());        
        }	
    }
    
    private void jMITratamentoDadosActionPerformed(java.awt.event.ActionEvent evt) {
        JDialog dialog = new JDialog(this, "Tratamento de Dados - Sagres 2024", true);        
        // OpeTratamentoDados receives this frame as well as its dialog. A new panel is built on
        // each call, with no instance check.
        OpeTratamentoDados tratamento = new OpeTratamentoDados(dialog, this);
        showJDialog(tratamento, dialog, getClass());
           
    }
    
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        // Called by the windowClosing listener, so the title-bar close button follows the same
        // path as the Sair menu item. The null event is harmless because the exit handler never
        // reads it.
        jMISairSistemaActionPerformed(null);
        
    }

    private void jButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        // Toolbar Sair: delegates with a null event, which the target handler ignores.
        jMISairSistemaActionPerformed(null);
    }
    
    private void jButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        // Toolbar Trocar Usuário: the same switch as the Sistema menu item, including closing the
        // shared factory.
        jMIAlteracaoUsuarioUGActionPerformed(null);
    } 

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Toolbar Empenho: opens a new empenho JFrame, exactly as the menu item and F3 do.
        jMIEmpenhoActionPerformed(null);
    }

    private void jMIRelReceitaOrcamentariaActionPerformed(java.awt.event.ActionEvent evt) {
    	// Receita Orçamentária monthly report: a named report with null month and year parameters.
    	// It is subject to the same shared RelGeral.relGeral check as every other RelGeral item.
    	if (br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral != null){
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.setVisible(true);
            br.gov.pi.tce.sagres.gui.reports.RelGeral.relGeral.getJFrame().toFront();
            return;
        }else{
            JFrame frame = new JFrame("Receita Orçamentária - Sagres 2024");   
            String sQuery = "";   
            String sConfiguracaoQuery_ano = "";
            String sConfiguracaoQuery_mes = "";    
            java.util.Map parametros = new java.util.HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral relGeral = new RelGeral(frame, "relReceitaOrcamentaria", parametros, sQuery, sConfiguracaoQuery_ano, sConfiguracaoQuery_mes, "relReceitaOrcamentaria");
            showJFrame(relGeral, frame, getClass());       
        }
        
    }
    private void jMenuItem14ActionPerformed(java.awt.event.ActionEvent evt) {
        // Validar dados cadastrados opens OpeValidacao modally; the handler returns only after the
        // validation dialog is closed.
        JDialog dialog = new JDialog(this, "Validação dos dados cadastrados - Sagres 2024", true);        
        OpeValidacao validacao = new OpeValidacao(dialog);
        showJDialog(validacao, dialog, getClass());        
    }



    /** Exemplo de exibição de relatório passando como parâmetro a JFrame onde o relatório será exibido */
    private void jMIRelDespesaEmpenhadaActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {
            // Despesa Empenhada Paga no Mês uses the same named-report form. The empty query and
            // column names, the null month and year parameters and the repeated report name are
            // the same as in the other monthly reports.
            JFrame frame = new JFrame("Despesa Empenhada e Paga no Mês - Sagres 2024");
            String query = "";
            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            //Chama o construtor com os parametros 'relatório', 'classe do relatório' 'parâmetros do relatório'
            RelGeral relGeral = new RelGeral(frame, "relDespesaEmpenhadaPagaNoMes", parametros, query, atributoAno, atributoMes,"relDespesaEmpenhadaPagaNoMes");

            this.showJFrame(relGeral, frame, getClass());

        }
    }

    private void jMIRelDespesaPagaFonteActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {

            // Despesa Paga por Fonte de Recurso passes relDemonstrativoDespesaPagaFonteRecurso as
            // both report names. The frame title differs slightly from the menu text.
            JFrame frame = new JFrame("Despesa Paga por Fonte de Recursos - Sagres 2024");

            String query = "";
            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            //Chama o construtor com os parametros 'relatório', 'classe do relatório' 'parâmetros do relatório'
            RelGeral relGeral = new RelGeral(frame, "relDemonstrativoDespesaPagaFonteRecurso", parametros, query, atributoAno, atributoMes,"relDemonstrativoDespesaPagaFonteRecurso");

            this.showJFrame(relGeral, frame, getClass());

        }
    }

    private void jMIRelAtualizacoesOrcActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {

            // Demonstrativo das Atualizações Orçamentárias: the named-report form, behind the
            // shared RelGeral.relGeral check like the reports above.
            JFrame frame = new JFrame("Demonstrativo das Atualizações Orçamentárias - Sagres 2024");

            String query = "";
            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            //Chama o construtor com os parametros 'relatório', 'classe do relatório' 'parâmetros do relatório'
            RelGeral relGeral = new RelGeral(frame, "relDemonstrativoAtualizacaoOrcamentaria", parametros, query, atributoAno, atributoMes, "relDemonstrativoAtualizacaoOrcamentaria");

            this.showJFrame(relGeral, frame, getClass());

        }
    }

    private void jMIRelFornecedorActionPerformed(ActionEvent evt) {
        // The guard tests RelGeral.relGeral, but the panel built below is a RelFornecedor. While a
        // RelGeral window is registered, this item raises that window and no supplier report
        // opens.
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {
            JFrame frame = new JFrame("Fornecedores - Sagres 2024");
            RelFornecedor relFornecedor = new RelFornecedor(frame);
            this.showJFrame(relFornecedor, frame, getClass());

        }
    }

    private void jMIRelRestosPagarActionPerformed(ActionEvent evt) {

        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {

            // Restos a Pagar report: named-report form with the same month and year parameters,
            // also behind the shared RelGeral check.
            JFrame frame = new JFrame("Restos a Pagar - Sagres 2024");
            String query = "";
            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            //Chama o construtor com os parametros 'relatório', 'classe do relatório' 'parâmetros do relatório'
            RelGeral relGeral = new RelGeral(frame, "relRestosPagar", parametros, query, atributoAno, atributoMes,"relRestosPagar");

            this.showJFrame(relGeral, frame, getClass());

        }
    }

    private void jMIDemExecucaoDespesaActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {

            // Demonstrativo da Execução da Despesa Orçamentária: named-report form under
            // relDemonExecucaoDespesaOrcamentaria.
            JFrame frame = new JFrame("Demonstrativo da Execução da Despesa Orçamentária - Sagres 2024");

            String query = "";
            String atributoAno = "";
            String atributoMes = "";

            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);

            //Chama o construtor com os parametros 'relatório', 'classe do relatório' 'parâmetros do relatório'
            RelGeral relGeral = new RelGeral(frame, "relDemonExecucaoDespesaOrcamentaria", parametros, query, atributoAno, atributoMes, "relDemonExecucaoDespesaOrcamentaria");

            this.showJFrame(relGeral, frame, getClass());

        }
    }



    private void jMIRelReceitaArrecadadaActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada.setVisible(true);
            RelReceitaArrecDespEmpenhada.relReceitaArrecDespEmpenhada.getJFrame().toFront();//traz para frente
        } else {
            JFrame frame = new JFrame("Receita Arrecadada e Despesa Lançada - Sagres 2024");
            RelReceitaArrecDespEmpenhada relReceitaArrecDespEmpenhada = new RelReceitaArrecDespEmpenhada(frame);
            this.showJFrame(relReceitaArrecDespEmpenhada, frame, getClass());
        }
    }

    private void jMIRelAgPoliticoActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {

            JFrame frame = new JFrame("Agentes Políticos - Sagres 2024");

            // INNER JOINs keep only agents whose unit exists and whose ID_TIPOAGENTEPOLITICO
            // matches a type row. The unit's month and year columns are taken from AGENTEPOLITICO,
            // under the UGESTORA_ prefixed aliases.
            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, AGENTEPOLITICO.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, AGENTEPOLITICO.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, AGENTEPOLITICO.NO_AGENTEPOLITICO AS AGENTEPOLITICO_NO_AGENTEPOLITICO, TIPO_AGENTEPOLITICO.DE_TIPOAGENTEPOLITICO AS TIPO_AGENTEPOLITICO_DE_TIPOAGENTEPOLITICO, AGENTEPOLITICO.NU_CPF AS AGENTEPOLITICO_NU_CPF, AGENTEPOLITICO.NU_RG AS AGENTEPOLITICO_NU_RG, AGENTEPOLITICO.NM_EMAIL AS AGENTEPOLITICO_NM_EMAIL FROM TCE.UGESTORA UGESTORA INNER JOIN TCE.AGENTEPOLITICO AGENTEPOLITICO ON UGESTORA.ID_UGESTORA = AGENTEPOLITICO.ID_UGESTORA INNER JOIN TCE.TIPO_AGENTEPOLITICO TIPO_AGENTEPOLITICO ON AGENTEPOLITICO.ID_TIPOAGENTEPOLITICO = TIPO_AGENTEPOLITICO.ID_TIPOAGENTEPOLITICO";
            String atributoAno = "AGENTEPOLITICO.\"DT_ANOREFERENCIA\"";
            String atributoMes = "AGENTEPOLITICO.\"DT_MESREFERENCIA\"";

            //Chama o construtor com os parametros 'relatório', 'classe do relatório', 'parâmetros do relatório' = null
            RelGeral relGeral = new RelGeral(frame, "relAgentesPoliticos", null, query, atributoAno, atributoMes);

            this.showJFrame(relGeral, frame, getClass());
        }
    }

    private void jMIOrdenadorDespesaActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {

            JFrame frame = new JFrame("Ordenadores de Despesa - Sagres 2024");

            // The UGESTORA join requires both the agent's and the ordenador's ID_UGESTORA to equal
            // the same unit. An ordenador is listed only when it and its agent belong to the same
            // unit and its ID_UNORCAMENTARIA matches a unidade orçamentária.
            String query = "SELECT UGESTORA.DE_UGESTORA AS UGESTORA_DE_UGESTORA, ORDENADOR.DT_MESREFERENCIA AS UGESTORA_DT_MESREFERENCIA, ORDENADOR.DT_ANOREFERENCIA AS UGESTORA_DT_ANOREFERENCIA, UNIDADEORCAMENTARIA.DE_UORCAMENTARIA AS UNIDADEORCAMENTARIA_DE_UORCAMENTARIA, AGENTEPOLITICO.NO_AGENTEPOLITICO AS AGENTEPOLITICO_NO_AGENTEPOLITICO, ORDENADOR.DT_INICIO AS ORDENADOR_DT_INICIO, ORDENADOR.DT_FINAL AS ORDENADOR_DT_FINAL, AGENTEPOLITICO.NU_CPF AS AGENTEPOLITICO_NU_CPF FROM TCE.AGENTEPOLITICO AGENTEPOLITICO INNER JOIN TCE.ORDENADOR ORDENADOR ON AGENTEPOLITICO.ID_AGENTESPOLITICOS = ORDENADOR.ID_AGENTEPOLITICO INNER JOIN TCE.UGESTORA UGESTORA ON AGENTEPOLITICO.ID_UGESTORA = UGESTORA.ID_UGESTORA AND UGESTORA.ID_UGESTORA = ORDENADOR.ID_UGESTORA INNER JOIN TCE.UNIDADEORCAMENTARIA UNIDADEORCAMENTARIA ON ORDENADOR.ID_UNORCAMENTARIA = UNIDADEORCAMENTARIA.ID_UNORCAMENTARIA";
            String atributoAno = "ORDENADOR.\"DT_ANOREFERENCIA\"";
            String atributoMes = "ORDENADOR.\"DT_MESREFERENCIA\"";

            //Chama o construtor com os parametros 'relatório', 'classe do relatório', 'parâmetros do relatório' = null
            RelGeral relGeral = new RelGeral(frame, "relOrdenadoresDeDespesas", null, query, atributoAno, atributoMes);

            this.showJFrame(relGeral, frame, getClass());
        }
    }


    private void jMITabelasInternasActionPerformed(ActionEvent evt) {
        try {
            // SUBREPORT_DIR tells the report where its subreports live, relative to the working
            // directory. The main report path below uses the same reports/ folder.
            Map parametros = new HashMap();
            parametros.put("SUBREPORT_DIR", "reports/");

            ExibeRelThread exibeRel = new ExibeRelThread("relListaTabelas");
            // Connection details come from the static URL_BANCO_UG and DRIVER_BANCO plus the user
            // and password in Login.configDB. start() is reached only if exibeRelatorioTabelas
            // returns without throwing; otherwise the catch below shows an error message.
            exibeRel.exibeRelatorioTabelas("reports/relListaTabelas", parametros, this.URL_BANCO_UG, this.DRIVER_BANCO, Login.configDB.getUsuario(), Login.configDB.getSenha());
            exibeRel.start();
        } catch (Exception e) {
            e.printStackTrace();
            JOptionPane.showMessageDialog(this, "Não foi possível criar o arquivo com os dados. Verifique a exceção gerada na saída do console.", "Erro...", JOptionPane.ERROR_MESSAGE);
        }

    }

    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        //Abre o relatório na JFrame
        if (RelGeral.relGeral != null) {
            //Se o relatorio ja foi instaciado, será janela será acessada
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();//traz para frente
        } else {
            JFrame frame = new JFrame("Receita Prevista - Sagres 2024");

            // The SQL differs by database. The embedded branch uses substr and joins
            // PREVISAORECEITA directly to the revenue code and unit. The server branch uses
            // substring and reaches both through RELACIONAMENTORECEITAORCAMENTARIA. Both branches
            // pass the same report name and prevRec column names to RelGeral.
            if (Login.configDB.isBancoEmbutido()){//se for banco embutido
                // In the embedded variant, prefixo is characters 4 and 5 of NU_RECEITAORCTCE: a
                // code whose fourth and fifth characters are "16" gets prefixo "16" and descricao
                // 'Receita de Serviços'. The deduction branches test characters 1 and 2 instead.
                // The CASE returns the first matching WHEN, so a prefix match is chosen before any
                // deduction branch. There is no ELSE, so unmatched codes get a null descricao.
                String query = "select ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, " +
                        "substr(codReceita.NU_RECEITAORCTCE,4,2) as prefixo, codReceita.NU_RECEITAORCTCE as codigo, codReceita.DE_RECEITAORCTCE as subItemDesc, " +
                        "(case when substr(codReceita.NU_RECEITAORCTCE,4,2) = '10' or substr(codReceita.NU_RECEITAORCTCE,4,2) = '11' then 'Receitas Tributárias' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '12' then 'Receita de Contribuições' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '13' then 'Receita Patrimonial' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '14' then 'Receita Agropecuária' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '15' then 'Receita Industrial' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '16' then 'Receita de Serviços' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '17' then 'Transferências Correntes' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '19' then 'Outras Receitas Correntes' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '20' or substr(codReceita.NU_RECEITAORCTCE,4,2) = '21' then 'Receitas de Capital' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '22' then 'Alienação de Bens' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '23' then 'Amortização de Empréstimos' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '24' then 'Transferências de Capital' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '25' then 'Outras Receitas de Capital' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '70' or substr(codReceita.NU_RECEITAORCTCE,4,2) = '71' then 'Receita Correntes' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '72' then 'Receita de Contribuições' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '73' then 'Receita Patrimonial' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '74' then 'Receita Agropecuária' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '75' then 'Receita Industrial' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '76' then 'Receita de Serviços' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '77' then 'Transferências Correntes' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '79' then 'Outras Receitas Correntes' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '80' or substr(codReceita.NU_RECEITAORCTCE,4,2) = '81' then 'Receitas de Capital' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '82' then 'Alienação de Bens' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '83' then 'Amortização de Empréstimos' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '84' then 'Transferências de Capital' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,4,2) = '85' then 'Outras Receitas de Capital' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '90' or substr(codReceita.NU_RECEITAORCTCE,1,2) = '91' then 'Dedução de Receitas' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '92' then 'Dedução de Receitas de Capital' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '97' then 'Dedução de Receitas Correntes' " +
                        "when substr(codReceita.NU_RECEITAORCTCE,1,2) = '98' then 'Dedução de Receitas de Capital' end) as descricao, " +
                        "sum(prevRec.VL_PREVISTO) valor " +

                        "from tce.PREVISAORECEITA prevRec " +
                        "LEFT join tce.CODIGO_RECEITAORCAMENTARIA codReceita on codReceita.ID_CODRECORCAMENTARIA = prevRec.ID_CODRECORCAMENTARIA " +
                        "LEFT join tce.UGESTORA ug on ug.ID_UGESTORA = prevRec.ID_UGESTORA " +
                        "group by ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, " +
                        "substr(codReceita.NU_RECEITAORCTCE,4,2), codReceita.NU_RECEITAORCTCE, codReceita.DE_RECEITAORCTCE";
                // Forecasts are grouped by unit, month, year, prefix, code and description, so
                // valor is their sum: two forecasts of 100 and 250 for the same code, unit and
                // month give one row with 350.
                String atributoAno = "prevRec.\"DT_ANOREFERENCIA\"";
                String atributoMes = "prevRec.\"DT_MESREFERENCIA\"";
                //Chama o construtor com os parametros 'relatório', 'classe do relatório',
                RelGeral relGeral = new RelGeral(frame, "relReceitaPrevista", null, query, atributoAno, atributoMes);
                this.showJFrame(relGeral, frame, getClass());
            }else {//se for banco servidor
                // In the server variant, prefixo is the first two characters of the code, and any
                // code starting with "9" maps to 'Dedução de Receitas'. The LEFT JOINs keep
                // forecasts without a matching relationship or code, with null codigo and
                // descricao. The unit here comes from relRecOrc.ID_UGESTORA.
                String query = "select ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, " +
                        "substring(codReceita.NU_RECEITAORCTCE,1,2) as prefixo, codReceita.NU_RECEITAORCTCE as codigo, codReceita.DE_RECEITAORCTCE as subItemDesc, " +
                        "(case when substring(codReceita.NU_RECEITAORCTCE,1,2) = '10' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '11' then 'Receitas Tributárias' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '12' then 'Receita de Contribuições' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '13' then 'Receita Patrimonial' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '14' then 'Receita Agropecuária' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '15' then 'Receita Industrial' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '16' then 'Receita de Serviços' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '17' then 'Transferências Correntes' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '19' then 'Outras Receitas Correntes' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '20' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '21' then 'Receitas de Capital' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '22' then 'Alienação de Bens' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '23' then 'Amortização de Empréstimos' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '24' then 'Transferências de Capital' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '25' then 'Outras Receitas de Capital' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '70' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '71' then 'Receita Correntes' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '72' then 'Receita de Contribuições' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '73' then 'Receita Patrimonial' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '74' then 'Receita Agropecuária' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '75' then 'Receita Industrial' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '76' then 'Receita de Serviços' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '77' then 'Transferências Correntes' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '79' then 'Outras Receitas Correntes' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '80' or substring(codReceita.NU_RECEITAORCTCE,1,2) = '81' then 'Receitas de Capital' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '82' then 'Alienação de Bens' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '83' then 'Amortização de Empréstimos' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '84' then 'Transferências de Capital' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,2) = '85' then 'Outras Receitas de Capital' " +
                        "when substring(codReceita.NU_RECEITAORCTCE,1,1) = '9' then 'Dedução de Receitas'" +
                        "end) as descricao, " +
                        "sum(prevRec.VL_PREVISTO) valor " +
                        "from tce.PREVISAORECEITA prevRec " +
                        "LEFT join tce.RELACIONAMENTORECEITAORCAMENTARIA relRecOrc on relRecOrc.ID_RELRECEITAORCAMENTARIA = prevRec.ID_RELRECEITAORCAMENTARIA " +
                        "LEFT join tce.CODIGO_RECEITAORCAMENTARIA codReceita on codReceita.ID_CODRECORCAMENTARIA = relRecOrc.ID_CODRECORCAMENTARIA " +
                        "LEFT join tce.UGESTORA ug on ug.ID_UGESTORA = relRecOrc.ID_UGESTORA " +
                        "group by ug.DE_UGESTORA, prevRec.DT_MESREFERENCIA, prevRec.DT_ANOREFERENCIA, " +
                        "substring(codReceita.NU_RECEITAORCTCE,1,2), codReceita.NU_RECEITAORCTCE, codReceita.DE_RECEITAORCTCE";
                String atributoAno = "prevRec.\"DT_ANOREFERENCIA\"";
                String atributoMes = "prevRec.\"DT_MESREFERENCIA\"";
                //Chama o construtor com os parametros 'relatório', 'classe do relatório',
                RelGeral relGeral = new RelGeral(frame, "relReceitaPrevista", null, query, atributoAno, atributoMes);
                this.showJFrame(relGeral, frame, getClass());
            }




        }
    }



    private void jMenuItem3ActionPerformed(ActionEvent evt) {
        URI uri;
        try {
            // The URI is fixed. If the platform does not support java.awt.Desktop, desktop stays
            // null and nothing happens. An IOException from browse or a URISyntaxException is
            // caught and ignored, so the user sees no message in either case.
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
        // Quadro de Detalhamento da Despesa: a query-based RelGeral report with the six-argument
        // constructor and a null parameter map.
        if (RelGeral.relGeral != null) {
            RelGeral.relGeral.setVisible(true);
            RelGeral.relGeral.getJFrame().toFront();
        } else {
            JFrame jfrm = new JFrame("Quadro de Detalhamento da Despesa - Sagres 2024");
            // Every join except the unit's is INNER. A dotação is listed only when its unidade
            // orçamentária, function, subfunction, program, action, economic category, nature,
            // modality and element all match rows. vlDotacao is VL_ORCADO per row, not summed.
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
            // Receita Arrecadada monthly report: named-report form with null month and year
            // parameters, behind the shared RelGeral.relGeral check.
            JFrame jfrm = new JFrame("Receita Arrecadada - Sagres 2024");
            String sql = "";
            String atributoAno = "";
            String atributoMes = "";
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral jPanel = new RelGeral(jfrm, "relReceitaArrecadada", parametros, sql, atributoAno, atributoMes, "relReceitaArrecadada");
            showJFrame(jPanel, jfrm, getClass());
        }
    }

    private void jMenuItem2ActionPerformed(ActionEvent evt) {

        // This guard is the reverse of the backup handler's. For a non-embedded database it shows
        // the administrator message and returns before creating any dialog; the maintenance dialog
        // opens only for the embedded configuration.
        if (!Login.configDB.isBancoEmbutido()) {
            JOptionPane.showMessageDialog(this, "A manutenção do banco de dados para usuários do Sagres 2024 em Sql Server\n"
                    + "é de responsabilidade do DBA da instituição onde o sistema está instalado.", "Operação não disponível...", JOptionPane.INFORMATION_MESSAGE);
            return;
        }

        JDialog jdialog = new JDialog(this, "Manutenção - Sagres 2024", true);
        showJDialog(new OpeManutencaoDerbyDB(jdialog), jdialog, getClass());

    }

    private void jMITransferenciaRecebidaActionPerformed(ActionEvent evt) {
        // Transferência Recebida and Transferência Concedida each build a new panel inside a modal
        // dialog owned by this frame.
        JDialog jdialog = new JDialog(this, "Cadastro de Tranferência Recebida - Sagres 2024", true);
        showJDialog(new CadTransferenciaRecebida(jdialog), jdialog, getClass());
    }

    private void jMITransferenciaConcedidaActionPerformed(ActionEvent evt) {
        JDialog jdialog = new JDialog(this, "Cadastro de Tranferência Concedida - Sagres 2024", true);
        showJDialog(new CadTransferenciaConcedida(jdialog), jdialog, getClass());
    }

    private void jMIContribuicaoPrevidenciariaPatronalActionPerformed(ActionEvent evt) {
        // The patronal contribution screen opens modally; the segurado counterpart further down
        // follows the same pattern.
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
            // A reference month of 13 selects the relResumoRemessa13 report; any other month, for
            // example 12, selects relResumoRemessa. The chosen name is passed as both the report
            // name and the seventh RelGeral argument. The month comes from the static
            // unidadeGestora stored by the constructor.
            if (unidadeGestora.getMesReferencia().shortValue() == 13) {
                nomeJasper = "relResumoRemessa13";
            } else {
                nomeJasper = "relResumoRemessa";
            }
            Map parametros = new HashMap();
            parametros.put("MES_REFERENCIA", null);
            parametros.put("ANO_REFERENCIA", null);
            RelGeral jPanel = new RelGeral(jfrm, nomeJasper, parametros, sql, atributoAno, atributoMes, nomeJasper);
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
            // CONCILIACOES sums the reconciled amounts of each monthly balance, negating rows
            // whose NU_TIPOCONCILIACAO is 4 or 5. For example, 100 of type 1 plus 30 of type 4
            // gives 70. The LEFT JOIN keeps balances with no reconciliations, and their null SUM
            // becomes 0.00.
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
        // The panel replaces the dialog's content pane, so the dialog shows only what the caller
        // built. DISPOSE_ON_CLOSE releases the dialog when it is closed.
        jdialog.setContentPane(jPanel);
        jdialog.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // A dialog titled T becomes "T v." followed by VERSAO_SAGRES. A dialog passed through
        // twice would get the suffix twice.
        jdialog.setTitle(jdialog.getTitle() + " v." + VERSAO_SAGRES);

        jdialog.pack();
        // pack must run before centering, because setLocationRelativeTo(null) centers the window
        // on screen using its current size.
        jdialog.setLocationRelativeTo(null);
        // For the modal dialogs built in this class, setVisible(true) blocks until the dialog
        // closes, so the return below happens only after the user has left the screen.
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

        // Same steps as showJDialog, but a JFrame is not modal: setVisible returns at once, and
        // the caller continues while the window stays open.
        jfrm.setContentPane(jPanel);
        jfrm.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        jfrm.setTitle(jfrm.getTitle() + " v." + VERSAO_SAGRES);
        jfrm.pack();
        jfrm.setLocationRelativeTo(null);
        jfrm.setVisible(true);
        // The icon is set after the window is already visible. classe is used only to resolve
        // /img/iconeTCE.jpg on the classpath, so the class passed in must be able to reach that
        // resource.
        jfrm.setIconImage(new ImageIcon(classe.getResource("/img/iconeTCE.jpg")).getImage());
        return jfrm;
    }

    /**
     * Returns the live competence field rather than its text. Its content is the "month/year"
     * string written by the constructor, and setEditable(false) stops the user from changing it.
     */
    public JTextField getJTFCompetencia() {
        return jTFCompetencia;
    }

}
