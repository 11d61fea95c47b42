/*
 * Lets the user move the UG's current competence one month back or forward. Each button calls
 * mudarCompetencia with -1 or +1. That method checks the bounds, writes the new month in a
 * transaction through the controller's EntityManager, and then updates the shared
 * Principal.unidadeGestora. Because competencia() always reads from that shared object, the main
 * window's field and this panel's field show the new month only after that in-memory update.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.entity.v2024.UnidadeGestora;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.TceJPanel;
import br.gov.pi.tce.sagres.utilssagres.UtilsSagres;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.persistence.EntityManager;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Tratamento de Dados: muda a competência atual da UG (o mês em que os dados são cadastrados, mostrado na janela
 * principal). Avançar passa ao mês seguinte, depois de enviados os dados do mês, até o 13º mês (encerramento do
 * exercício); Retornar reabre o mês anterior, não antes do mês inicial da UG.
 */
public class OpeTratamentoDados extends TceJPanel {

    /**
     * Upper bound for mesReferencia: advancing is refused once the current month is 13 or more, so
     * this panel never stores a month above 13.
     */
    private static final int ULTIMO_MES = 13;

    /**
     * Supplies the EntityManager that persists the change, and is handed to the parent dialog by
     * setjDialogPai.
     */
    private final ControllerTCE<Object> controller = new ControllerTCE<>();

    private final Principal principal;

    /**
     * super receives the month and year the shared UG holds at construction time, so
     * Principal.unidadeGestora must already be set.
     */
    public OpeTratamentoDados(JDialog jDialog, Principal principal) {
        super(Principal.unidadeGestora.getMesReferencia(), Principal.unidadeGestora.getAnoReferencia());
        this.principal = principal;
        initComponents();
        super.setjDialogPai(jDialog, controller);
        addListenerWindowClosing();
    }

    /**
     * Only the sign of meses is checked against the bounds. For example, month 5 with -1 gives 4
     * unless isMesInicial(ug) is true; month 12 with +1 gives 13; month 13 with +1 only shows the
     * message.
     */
    private void mudarCompetencia(int meses) {
        UnidadeGestora ug = Principal.unidadeGestora;
        if (meses < 0 && UtilsSagres.isMesInicial(ug)) {
            jTFMensagem.setText("A competência " + competencia() + " é o mês inicial da UG: não há competência anterior.");
            return;
        }
        // Using >= rather than == also refuses to advance a month that is already above 13.
        if (meses > 0 && ug.getMesReferencia() >= ULTIMO_MES) {
            jTFMensagem.setText("A competência " + competencia() + " (encerramento) é a última do exercício.");
            return;
        }
        // The cast matches the short that setMesReferencia takes; for example, 12 + 1 gives 13.
        short mes = (short) (ug.getMesReferencia() + meses);
        EntityManager em = controller.getEntityManager();
        em.getTransaction().begin();
        // The change goes to the instance found through this EntityManager, not to the shared UG
        // object. find returns a managed entity, so the setter is written on commit.
        em.find(UnidadeGestora.class, ug.getIdUnidadeGestora()).setMesReferencia(mes);
        em.getTransaction().commit();
        // The shared UG is updated only after commit returns. If commit throws, the method stops
        // here and the displayed competence stays as it was.
        ug.setMesReferencia(mes);
        // Both fields are refreshed from competencia(), which now reads the updated month.
        principal.getJTFCompetencia().setText(competencia());
        jTFCompetencia.setText(competencia());
        jTFMensagem.setText("A competência atual da UG passou a ser " + competencia() + ".");
    }

    /**
     * Month and year are joined without padding; for example, month 3 of 2024 gives "3/2024".
     */
    private static String competencia() {
        return Principal.unidadeGestora.getMesReferencia() + "/" + Principal.unidadeGestora.getAnoReferencia();
    }

    private void jBtRetornarActionPerformed(ActionEvent evt) {
        mudarCompetencia(-1);
    }

    private void jBtAvancarActionPerformed(ActionEvent evt) {
        mudarCompetencia(1);
    }

    private void jBtFecharActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void initComponents() {
        jLbCompetencia = new JLabel();
        jTFCompetencia = new JTextField();
        jBtRetornar = new JButton();
        jBtAvancar = new JButton();
        jTFMensagem = new JTextField();
        jBtFechar = new JButton();

        jLbCompetencia.setText("Competência atual da UG:");

        jTFCompetencia.setEditable(false);
        jTFCompetencia.setColumns(7);
        jTFCompetencia.setFont(new Font("Dialog", Font.BOLD, 15));
        // The field starts with the competence current when the panel is built.
        jTFCompetencia.setText(competencia());

        jBtRetornar.setIcon(new ImageIcon(getClass().getResource("/img/setaesquerda.png"))); // NOI18N
        jBtRetornar.setText("Retornar competência");
        jBtRetornar.addActionListener(this::jBtRetornarActionPerformed);

        jBtAvancar.setIcon(new ImageIcon(getClass().getResource("/img/setadireita.png"))); // NOI18N
        jBtAvancar.setText("Avançar competência");
        jBtAvancar.addActionListener(this::jBtAvancarActionPerformed);

        jTFMensagem.setEditable(false);
        // Messages from mudarCompetencia appear in red in this read-only field.
        jTFMensagem.setForeground(new Color(255, 0, 0));
        jTFMensagem.setText("Avance a competência depois de gerar as informações do mês para o TCE.");

        jBtFechar.setIcon(new ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jBtFechar.setMnemonic(KeyEvent.VK_F4);
        // The underlined F4 in the HTML label shows the mnemonic set just above.
        jBtFechar.setText("<html>Fechar - <u>F4</u></html>");
        jBtFechar.addActionListener(this::jBtFecharActionPerformed);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // One row holds the label, the competence field and both buttons. The message field
        // stretches from 560 pixels to the available width, and Fechar is aligned to the right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLbCompetencia)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jTFCompetencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jBtRetornar)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtAvancar))
                    .addComponent(jTFMensagem, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
                    .addComponent(jBtFechar, Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        // The first row is aligned on the text baseline, with the message and Fechar stacked below
        // it.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLbCompetencia)
                    .addComponent(jTFCompetencia, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jBtRetornar)
                    .addComponent(jBtAvancar))
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jBtFechar)
                .addContainerGap())
        );
    }

    private JButton jBtAvancar;
    private JButton jBtFechar;
    private JButton jBtRetornar;
    private JLabel jLbCompetencia;
    private JTextField jTFCompetencia;
    private JTextField jTFMensagem;
}
