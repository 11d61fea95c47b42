/*
 * Shows a report for a month and year chosen by the user, and supplies the static helpers that
 * other report panels reuse. The constructor stores its inputs, builds the widgets and registers
 * itself in relGeral, but only when it is exactly RelGeral. It also clears that registration,
 * through janelaFechada, when its frame is closed, then preselects the UG reference month and year
 * and draws the report. Each Exibir parses the year and gets SQL from getConsulta, which
 * subclasses may override. That SQL comes either from a reflective call into ConsultaRelatorio or
 * ConsultaRelatorioDerby, or from the stored query with a WHERE clause inserted. preencher
 * compiles the jrxml, opens a ManipulaBD connection from Login.configDB, fills the report from the
 * result set and disconnects; exibir then swaps the viewer into the panel.
 */
package br.gov.pi.tce.sagres.gui.reports;

import br.gov.pi.tce.sagres.gui.Login;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.sql.ConsultaRelatorio;
import br.gov.pi.tce.sagres.sql.ConsultaRelatorioDerby;
import br.gov.pi.tce.sagres.utils.ManipulaBD;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JRResultSetDataSource;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.swing.JRViewer;

import org.apache.log4j.Logger;

/**
 * Relatório do menu Relatórios: o usuário escolhe o mês e o ano (a competência, ao abrir) e o relatório
 * (layout reports/nomeRelatorio.jrxml) é preenchido e exibido no visualizador do JasperReports.
 * A consulta é a que a janela principal passa, restrita ao ano e ao mês pelos dois atributos informados,
 * ou, sem consulta, a do método de ConsultaRelatorio(Derby) do relatório nomeConsulta.
 */
public class RelGeral extends JPanel {

    /**
     * Holds the open RelGeral window, set by the constructor and reset to null by janelaFechada;
     * subclasses leave it untouched and keep their own static field.
     */
    public static RelGeral relGeral = null;

    /** Relatórios sem consulta própria: o método de ConsultaRelatorio (ou ConsultaRelatorioDerby) que monta a consulta do mês e ano. */
    private static final Map<String, String> CONSULTAS = Map.of(
            "relReceitaOrcamentaria", "getReceitaOrcamentaria",
            "relRelacaoEmpenhos", "getRelacaoDeEmpenhos",
            "relDemonstrativoDespesaPagaFonteRecurso", "getDemonstrativoDespesaPagaFonteRecurso",
            "relDemonstrativoAtualizacaoOrcamentaria", "getDemAtualizacaoOrcamentaria",
            "relDespesaEmpenhadaPagaNoMes", "getDemonDespesaEmpenhadaPagaNoMes",
            "relRestosPagar", "getRelRestosPagar",
            "relDemonExecucaoDespesaOrcamentaria", "getDemonExecucaoDaDespesaOrcamentaria",
            "relReceitaArrecadada", "getReceitaArrecadada",
            "relResumoRemessa", "getResumoReceita",
            "relResumoRemessa13", "getResumoReceita");

    /**
     * Passed both as the report locale parameter and as the viewer locale, so formatting in the
     * report and in the viewer follow pt-BR.
     */
    private static final Locale PT_BR = new Locale("pt", "BR");

    /**
     * Word boundaries and \s+ match "GROUP BY", "group   by" or "Group\nBy", but not "groupby";
     * only the first match is used by getConsulta.
     */
    private static final Pattern GROUP_BY = Pattern.compile("\\bgroup\\s+by\\b", Pattern.CASE_INSENSITIVE);

    private Logger log = Logger.getLogger(RelGeral.class);
    private JFrame jFramePai;
    /**
     * Report name in reports/, optionally with a folder prefix; compilar keeps only the part after
     * the last '/'.
     */
    private String nomeRelatorio;
    private Map parametros;
    /**
     * Used only when nomeConsulta is null; atributoAno and atributoMes are the column expressions
     * compared in the inserted WHERE.
     */
    private String query;
    private String atributoAno;
    private String atributoMes;
    /**
     * Key into CONSULTAS; when set, query and the two attributes are ignored.
     */
    private String nomeConsulta;

    /**
     * Leaves nomeConsulta null, so getConsulta builds the SQL from query.
     */
    public RelGeral(JFrame jFramePai, String nomeRelatorio, Map parametros, String query, String atributoAno, String atributoMes) {
        this(jFramePai, nomeRelatorio, parametros, query, atributoAno, atributoMes, null);
    }

    /**
     * initComponents must run before the month and year are preselected, and the window listener
     * is registered before the first report so a close always reaches janelaFechada.
     */
    public RelGeral(JFrame jFramePai, String nomeRelatorio, Map parametros, String query, String atributoAno, String atributoMes, String nomeConsulta) {
        this.jFramePai = jFramePai;
        this.nomeRelatorio = nomeRelatorio;
        this.parametros = parametros;
        this.query = query;
        this.atributoAno = atributoAno;
        this.atributoMes = atributoMes;
        this.nomeConsulta = nomeConsulta;
        initComponents();
        if (getClass() == RelGeral.class) { // uma subclasse guarda a instância no seu próprio campo estático
            relGeral = this;
        }
        // windowClosed is delivered once the frame is disposed, which is what Fechar does.
        jFramePai.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Goes through the overridable method so a subclass clears its own static field
                // instead of relGeral.
                janelaFechada();
            }
        });
        // Month is 1-based and the combo index 0-based: month 3 selects index 2 ("03") and month
        // 13 selects index 12. A value outside 1..13 makes JComboBox.setSelectedIndex throw
        // IllegalArgumentException.
        jCBMes.setSelectedIndex(Principal.unidadeGestora.getMesReferencia() - 1);
        jTFAno.setText(String.valueOf(Principal.unidadeGestora.getAnoReferencia()));
        // The report is drawn during construction, before the panel is shown.
        exibirRelatorio();
    }

    /** Chamado quando a janela do relatório é fechada: o próximo item do menu abre um relatório novo. */
    protected void janelaFechada() {
        relGeral = null;
    }

    public JFrame getJFrame() {
        return jFramePai;
    }

    /**
     * Compila o layout do relatório (reports/nome.jrxml; o nome pode vir com a pasta, como "reports/relListaTabelas").
     */
    public static JasperReport compilar(String nomeRelatorio) throws Exception {
        // "reports/relListaTabelas" becomes "relListaTabelas". A name without '/' gives
        // lastIndexOf -1, so substring(0) keeps it whole, and the resource read is
        // "/reports/relListaTabelas.jrxml".
        String nome = nomeRelatorio.substring(nomeRelatorio.lastIndexOf('/') + 1);
        try (InputStream layout = RelGeral.class.getResourceAsStream("/reports/" + nome + ".jrxml")) {
            // The layout is compiled on every call; nothing is cached between reports.
            return JasperCompileManager.compileReport(layout);
        }
    }

    /**
     * Executa a consulta no banco da UG e preenche o relatório; os parâmetros recebem a UG e o mês e ano do relatório.
     */
    public static JasperPrint preencher(String nomeRelatorio, Map parametros, String sql, int mes, int ano) throws Exception {
        // The caller's map is copied, so the puts below never change it; null starts from an empty
        // map.
        Map<String, Object> valores = parametros == null ? new HashMap<>() : new HashMap<>(parametros);
        // These three keys and REPORT_LOCALE overwrite any caller value of the same name.
        valores.put("UNIDADE_GESTORA", Principal.unidadeGestora.getDescricao());
        valores.put("MES_REFERENCIA", mes);
        valores.put("ANO_REFERENCIA", ano);
        valores.put(JRParameter.REPORT_LOCALE, PT_BR);
        JasperReport relatorio = compilar(nomeRelatorio);
        // URL and driver come from the Hibernate-style keys built by
        // ConfigDB.getParametrosBancoUG; user and password are read directly.
        Map<String, String> banco = Login.configDB.getParametrosBancoUG();
        ManipulaBD mBD = new ManipulaBD(Login.configDB.getUsuario(), Login.configDB.getSenha(),
                banco.get("hibernate.connection.url"), banco.get("hibernate.connection.driver_class"));
        try {
            // JasperFillManager reads the whole result set during fillReport, so the connection
            // must stay open until the fill returns.
            return JasperFillManager.fillReport(relatorio, valores, new JRResultSetDataSource(mBD.consulta(sql)));
        } finally {
            // In finally so the connection is released even when the query or the fill throws.
            mBD.desconecta();
        }
    }

    /** Coloca o relatório preenchido no visualizador (com os botões de imprimir e salvar) do painel. */
    static void exibir(JPanel painel, JasperPrint jasperPrint) {
        // removeAll drops the previous viewer, so each Exibir replaces the report instead of
        // stacking another one.
        painel.removeAll();
        painel.add(new JRViewer(jasperPrint, PT_BR), BorderLayout.CENTER);
        // revalidate and repaint are needed because the viewer is added to a panel that is already
        // on screen.
        painel.revalidate();
        painel.repaint();
    }

    /**
     * A consulta do relatório para o mês e o ano: a do método de ConsultaRelatorio (ConsultaRelatorioDerby no banco embutido)
     * ou a consulta recebida com WHERE atributoAno = ano AND atributoMes = mes antes do GROUP BY.
     */
    protected String getConsulta(int mes, int ano) throws Exception {
        // The class is picked by ConfigDB.isBancoEmbutido, and the method name comes from
        // CONSULTAS; both classes must declare it static with two String parameters, since invoke
        // gets a null target. mes and ano go as plain decimals, e.g. 3 becomes "3", not "03". A
        // nomeConsulta missing from CONSULTAS gives a null method name, and getMethod throws
        // NullPointerException.
        if (nomeConsulta != null) {
            Class<?> classe = Login.configDB.isBancoEmbutido() ? ConsultaRelatorioDerby.class : ConsultaRelatorio.class;
            return (String) classe.getMethod(CONSULTAS.get(nomeConsulta), String.class, String.class)
                    .invoke(null, String.valueOf(mes), String.valueOf(ano));
        }
        // The WHERE goes before the first GROUP BY, or at the end when there is none. Example:
        // "select a, sum(v) from t group by a" with atributoAno "ano", atributoMes "mes" and month
        // 5 becomes "select a, sum(v) from t WHERE ano = <ano> AND mes = 5 group by a".
        Matcher groupBy = GROUP_BY.matcher(query);
        int posicao = groupBy.find() ? groupBy.start() : query.length();
        return query.substring(0, posicao) + " WHERE " + atributoAno + " = " + ano + " AND " + atributoMes + " = " + mes + " "
                + query.substring(posicao);
    }

    private void exibirRelatorio() {
        int ano;
        // Only text that Integer.parseInt rejects (empty, letters) stops here, with a dialog and
        // no new report.
        try {
            ano = Integer.parseInt(jTFAno.getText().trim());
        } catch (NumberFormatException e) {
            JOptionPane.showMessageDialog(this, "Informe o ano com quatro dígitos.", "Dados incorretos", JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Index 0..12 maps to months 1..13, matching the thirteen entries of jCBMes.
        int mes = jCBMes.getSelectedIndex() + 1;
        try {
            // getConsulta, preencher and exibir run in this order, and an exception from any of
            // them skips the rest, so the old report stays visible.
            exibir(jPRelatorio, preencher(nomeRelatorio, parametros, getConsulta(mes, ano), mes, ano));
        } catch (Exception e) {
            // Logged with the report name and stack trace; the dialog shows only the exception
            // message.
            log.error("Não foi possível gerar o relatório " + nomeRelatorio, e);
            JOptionPane.showMessageDialog(this, "Não foi possível gerar o relatório:\n" + e.getMessage(), "Erro...", JOptionPane.ERROR_MESSAGE);
        }
    }

    private void jBtExibirActionPerformed(ActionEvent evt) {
        exibirRelatorio();
    }

    private void jBtFecharActionPerformed(ActionEvent evt) {
        // Disposing the frame triggers windowClosed, which runs janelaFechada.
        jFramePai.dispose();
    }

    private void initComponents() {
        jLbMes = new JLabel();
        jCBMes = new JComboBox<String>();
        jLbAno = new JLabel();
        jTFAno = new JTextField();
        jBtExibir = new JButton();
        jBtFechar = new JButton();
        jPRelatorio = new JPanel();

        jLbMes.setText("Mês:");
        // Thirteen entries, "01" to "13"; exibirRelatorio turns the selected index into the month
        // by adding 1.
        jCBMes.setModel(new DefaultComboBoxModel<String>(new String[] {"01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13"}));

        jLbAno.setText("Ano:");
        // Four columns only set the field's width; longer input is still accepted.
        jTFAno.setColumns(4);

        jBtExibir.setIcon(new ImageIcon(getClass().getResource("/img/atualizar.png"))); // NOI18N
        jBtExibir.setText("Exibir");
        jBtExibir.setToolTipText("Exibe o relatório do mês e ano escolhidos");
        jBtExibir.addActionListener(this::jBtExibirActionPerformed);

        jBtFechar.setIcon(new ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jBtFechar.setText("Fechar");
        jBtFechar.setToolTipText("Fecha a janela");
        jBtFechar.addActionListener(this::jBtFecharActionPerformed);

        // BorderLayout lets exibir place the viewer at CENTER so it fills the panel.
        jPRelatorio.setLayout(new BorderLayout());
        jPRelatorio.setPreferredSize(new Dimension(1000, 600));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The stretchable gap before Fechar pushes it to the right edge, while the report panel
        // spans the full width below.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPRelatorio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLbMes)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jCBMes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jLbAno)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTFAno, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jBtExibir)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jBtFechar)))
                .addContainerGap())
        );
        // The controls share one baseline-aligned row, and the report panel takes all remaining
        // height.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbMes)
                    .addComponent(jCBMes, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbAno)
                    .addComponent(jTFAno, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtExibir)
                    .addComponent(jBtFechar))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPRelatorio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    private JButton jBtExibir;
    private JButton jBtFechar;
    private JComboBox<String> jCBMes;
    private JLabel jLbAno;
    private JLabel jLbMes;
    private JPanel jPRelatorio;
    private JTextField jTFAno;
}
