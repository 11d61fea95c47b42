package br.gov.pi.tce.sagres.gui.reports;

import br.gov.pi.tce.sagres.entity.v2024.CodigoUF;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.sql.ConsultaRelatorio;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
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

import org.apache.log4j.Logger;

/**
 * Relatório de fornecedores: os fornecedores da cidade e do estado escolhidos (ConsultaRelatorio.getRelatorioFornecedor),
 * exibidos no visualizador do JasperReports.
 */
public class RelFornecedor extends JPanel {

    /**
     * Receives the stack trace when the report fails; the user sees only the exception message.
     */
    private Logger log = Logger.getLogger(RelFornecedor.class);
    /**
     * Frame that hosts this panel; Fechar disposes it, closing the whole window.
     */
    private JFrame jFramePai;

    /**
     * Order matters here: initComponents must create jCBEstado, jTFCidade and jPRelatorio before
     * the combo model is set and the first report is drawn.
     */
    public RelFornecedor(JFrame jFramePai) {
        this.jFramePai = jFramePai;
        initComponents();
        List<Object> estados = new ArrayList<>();
        estados.add("Todos");
        // A short-lived EntityManager is opened only to load the states and is closed right after;
        // the combo then keeps the loaded CodigoUF objects only to read their ids.
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        estados.addAll(em.createQuery("select u from CodigoUF u order by u.sigla").getResultList());
        em.close();
        jCBEstado.setModel(new DefaultComboBoxModel<Object>(estados.toArray()));
        exibirRelatorio();
    }

    public JFrame getJFrame() {
        return jFramePai;
    }

    private void exibirRelatorio() {
        Object estado = jCBEstado.getSelectedItem();
        String sql = ConsultaRelatorio.getRelatorioFornecedor(jTFCidade.getText().trim(),
                estado instanceof CodigoUF ? String.valueOf(((CodigoUF) estado).getIdCodigoUF()) : "");
        try {
            // parametros is null, so preencher starts from an empty map and supplies only its own
            // UG, month, year and locale values.
            RelGeral.exibir(jPRelatorio, RelGeral.preencher("relFornecedor", null, sql,
                    Principal.unidadeGestora.getMesReferencia(), Principal.unidadeGestora.getAnoReferencia()));
        } catch (Exception e) {
            // Any failure, from building the query through filling, ends here; the previous report
            // stays in the panel because exibir is reached only on success.
            log.error("Não foi possível gerar o relatório de fornecedores", e);
            JOptionPane.showMessageDialog(this, "Não foi possível gerar o relatório:\n" + e.getMessage(), "Erro...", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Re-reads the city field and state box, so edits take effect only when Exibir is pressed.
     */
    private void jBtExibirActionPerformed(ActionEvent evt) {
        exibirRelatorio();
    }

    private void jBtFecharActionPerformed(ActionEvent evt) {
        jFramePai.dispose();
    }

    /**
     * Builds the filter row (city, state, Exibir, Fechar) above the report panel; listeners are
     * method references to the handlers below.
     */
    private void initComponents() {
        jLbCidade = new JLabel();
        jTFCidade = new JTextField();
        jLbEstado = new JLabel();
        jCBEstado = new JComboBox<Object>();
        jBtExibir = new JButton();
        jBtFechar = new JButton();
        jPRelatorio = new JPanel();

        jLbCidade.setText("Cidade:");
        jTFCidade.setColumns(20);

        jLbEstado.setText("Estado:");

        jBtExibir.setIcon(new ImageIcon(getClass().getResource("/img/atualizar.png"))); // NOI18N
        jBtExibir.setText("Exibir");
        jBtExibir.setToolTipText("Exibe os fornecedores da cidade e do estado escolhidos");
        jBtExibir.addActionListener(this::jBtExibirActionPerformed);

        jBtFechar.setIcon(new ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jBtFechar.setText("Fechar");
        jBtFechar.setToolTipText("Fecha a janela");
        jBtFechar.addActionListener(this::jBtFecharActionPerformed);

        // BorderLayout lets RelGeral.exibir add the viewer at CENTER so it fills the panel.
        jPRelatorio.setLayout(new BorderLayout());
        // Preferred size of 1000 by 600 sets the initial room for the report; the layout below
        // still lets the panel grow.
        jPRelatorio.setPreferredSize(new Dimension(1000, 600));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The gap before Fechar can stretch up to Short.MAX_VALUE, pushing Fechar to the right
        // edge while the other controls stay packed on the left.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jPRelatorio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLbCidade)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTFCidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jLbEstado)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jCBEstado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jBtExibir)
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jBtFechar)))
                .addContainerGap())
        );
        // The controls share one baseline-aligned row, and the report panel takes all remaining
        // height below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbCidade)
                    .addComponent(jTFCidade, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLbEstado)
                    .addComponent(jCBEstado, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtExibir)
                    .addComponent(jBtFechar))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPRelatorio, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    private JButton jBtExibir;
    private JButton jBtFechar;
    private JComboBox<Object> jCBEstado;
    private JLabel jLbCidade;
    private JLabel jLbEstado;
    private JPanel jPRelatorio;
    private JTextField jTFCidade;
}
