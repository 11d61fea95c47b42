package br.gov.pi.tce.sagres.gui;

import javax.swing.JFrame;

/**
 * Main application window. Builds the toolbar, the header panel and the
 * menu tree, and connects each item to its handler.
 */
public class Principal extends JFrame {

    public static String VERSAO_SAGRES = "2.10";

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

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("SAGRES 2024 - Tribunal de Contas do Estado de Pernambuco");
        setBackground(new java.awt.Color(255, 255, 255));
        setIconImage(new javax.swing.ImageIcon(getClass().getResource("/img/iconeTCE.jpg")).getImage());
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.PAGE_AXIS));

        jToolBar1.setFloatable(false);
        jToolBar1.setRollover(true);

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
        jPnPrincipal.setPreferredSize(new java.awt.Dimension(1024, 800));
        jPnPrincipal.setLayout(new java.awt.GridBagLayout());

        jLbLogoTce.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/base.png"))); // NOI18N
        jPnPrincipal.add(jLbLogoTce, new java.awt.GridBagConstraints());

        jPnPrincipal.add(jPanel2, new java.awt.GridBagConstraints());

        getContentPane().add(jPnPrincipal);

        jPanel1.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("Unidade Gestora:");
        jPanel1.add(jLabel1);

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

        jMIFundamentacaoLegal.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
        jMIFundamentacaoLegal.setText("Fundamentação Legal");
        jMIFundamentacaoLegal.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMIFundamentacaoLegalActionPerformed(evt);
            }
        });
        jMNOrcamento.add(jMIFundamentacaoLegal);

        jMIPrevisaoReceita.setIcon(new javax.swing.ImageIcon(getClass().getResource("/img/menuInformes.png"))); // NOI18N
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

        pack();
    }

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
    private javax.swing.JTextField jTFCodigoUG;
    private javax.swing.JTextField jTFCompetencia;
    private javax.swing.JTextField jTFNomeUG;
    private javax.swing.JTextField jTFUsuario;
    private javax.swing.JTextField jTFVersao;
    private javax.swing.JToolBar jToolBar1;
}
