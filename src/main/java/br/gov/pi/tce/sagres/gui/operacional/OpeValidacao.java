/*
 * Builds a panel that runs every record of each ClasseImportacao through a validating controller
 * and lists those that receive criticism. Records come class by class from
 * ArquivoIntermediario.registros over the panel controller's EntityManager; a map from entity
 * class to screen controller chooses the rules, with the panel's own controller as fallback. Every
 * record is counted, criticized ones go with their text to the Críticas area, and the message
 * field gives the totals. The mapped controllers are created anew on each click and their
 * EntityManagers closed at the end.
 */
package br.gov.pi.tce.sagres.gui.operacional;

import br.gov.pi.tce.sagres.controller.ItemPagamentoController;
import br.gov.pi.tce.sagres.controller.ItemPagamentoRestoController;
import br.gov.pi.tce.sagres.controller.ReceitaOrcamentariaController;
import br.gov.pi.tce.sagres.controller.TransferenciaConcedidaController;
import br.gov.pi.tce.sagres.controller.TransferenciaRecebidaController;
import br.gov.pi.tce.sagres.entity.v2024.ClasseImportacao;
import br.gov.pi.tce.sagres.entity.v2024.ItemPagamento;
import br.gov.pi.tce.sagres.entity.v2024.ItemPagamentoResto;
import br.gov.pi.tce.sagres.entity.v2024.ReceitaOrcamentaria;
import br.gov.pi.tce.sagres.entity.v2024.TransferenciaConcedida;
import br.gov.pi.tce.sagres.entity.v2024.TransferenciaRecebida;
import br.gov.pi.tce.sagres.gui.Principal;
import br.gov.pi.tce.sagres.importacao.ArquivoIntermediario;
import br.gov.pi.tce.sagres.utils.ControllerTCE;
import br.gov.pi.tce.sagres.utils.TceJPanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Validar dados cadastrados: valida os registros da competência atual das informações enviadas ao TCE
 * (ClasseImportacao) com o controlador da tela de cada uma (as regras dela e as anotações da entidade)
 * e lista os que falham, com as críticas.
 */
public class OpeValidacao extends TceJPanel {

    /**
     * Fallback validator for record classes absent from the map, and source of the EntityManager
     * used to read records and to identify those whose validation threw.
     */
    private final ControllerTCE<Object> controller = new ControllerTCE<>();

    public OpeValidacao(JDialog jDialog) {
        super(Principal.unidadeGestora.getMesReferencia(), Principal.unidadeGestora.getAnoReferencia());
        initComponents();
        super.setjDialogPai(jDialog, controller);
        addListenerWindowClosing();
    }

    private void jBtValidarActionPerformed(ActionEvent evt) {
        // Five entity types have their own controllers; the map is rebuilt on each click, so
        // nothing from an earlier run carries over.
        Map<Class<?>, ControllerTCE> controladores = new HashMap<>();
        controladores.put(ReceitaOrcamentaria.class, new ReceitaOrcamentariaController());
        controladores.put(TransferenciaConcedida.class, new TransferenciaConcedidaController());
        controladores.put(TransferenciaRecebida.class, new TransferenciaRecebidaController());
        controladores.put(ItemPagamento.class, new ItemPagamentoController());
        controladores.put(ItemPagamentoResto.class, new ItemPagamentoRestoController());
        ArquivoIntermediario arquivos = new ArquivoIntermediario(controller.getEntityManager());
        StringBuilder resultado = new StringBuilder();
        int validados = 0;
        int criticados = 0;
        // The order of ClasseImportacao.listar() sets the order of the report.
        for (ClasseImportacao classeImportacao : ClasseImportacao.listar()) {
            for (Object registro : arquivos.registros(classeImportacao.getClasse())) {
                // Lookup uses the exact runtime class, so a subclass of a mapped type falls back
                // to the generic controller.
                ControllerTCE validador = controladores.getOrDefault(registro.getClass(), controller);
                validador.setEntidade(registro);
                // The two item controllers also receive the record through their typed setters
                // besides setEntidade; the casts hold because the map tied each controller to
                // exactly that class.
                if (validador instanceof ItemPagamentoController) {
                    ((ItemPagamentoController) validador).setItemPagamento((ItemPagamento) registro);
                } else if (validador instanceof ItemPagamentoRestoController) {
                    ((ItemPagamentoRestoController) validador).setItemPagamentoResto((ItemPagamentoResto) registro);
                }
                String criticas;
                String descricao;
                // toString is inside the try too, so an exception from either call yields a
                // failure message and a description by identifier instead.
                try {
                    criticas = validador.validateEntity();
                    descricao = registro.toString();
                } catch (RuntimeException e) {
                    criticas = "Não foi possível validar o registro (" + e + ").";
                    // The JPA PersistenceUnitUtil reads the record's identifier without calling
                    // the record's own methods.
                    descricao = "registro " + controller.getEntityManager().getEntityManagerFactory().getPersistenceUnitUtil().getIdentifier(registro);
                }
                // Every record counts, including those whose validation threw.
                validados++;
                // A null result means no criticism; a thrown validation always counts as
                // criticized because its message is non-null.
                if (criticas != null) {
                    criticados++;
                    // Criticism is trimmed and each line indented three spaces under its header:
                    // "A\nB\n" becomes "   A" and "   B".
                    resultado.append(classeImportacao.getDescricao()).append(" - ").append(descricao).append(":\n   ")
                            .append(criticas.trim().replace("\n", "\n   ")).append("\n");
                }
            }
        }
        // Closes only the mapped controllers' EntityManagers; the panel's controller is not in the
        // map, so it stays usable for the next click.
        controladores.values().forEach(c -> c.getEntityManager().close());
        jTAResultado.setText(resultado.toString());
        // Example: 120 records with 3 criticized give "3 de 120 registro(s) da competência com
        // críticas...".
        jTFMensagem.setText(criticados == 0 ? "Nenhuma crítica nos " + validados + " registro(s) da competência."
                : criticados + " de " + validados + " registro(s) da competência com críticas: corrija-os antes de gerar as informações.");
    }

    private void jBtFecharActionPerformed(ActionEvent evt) {
        dispose();
    }

    private void initComponents() {
        jLbCompetencia = new JLabel();
        jScrollPane1 = new JScrollPane();
        jTAResultado = new JTextArea();
        jTFMensagem = new JTextField();
        jBtValidar = new JButton();
        jBtFechar = new JButton();

        // The label names the competence whose records the validation reads.
        jLbCompetencia.setText("Registros da competência " + mesAtual + "/" + anoAtual + " das informações enviadas ao TCE.");

        jTAResultado.setEditable(false);
        jTAResultado.setColumns(80);
        jTAResultado.setRows(18);
        jScrollPane1.setBorder(BorderFactory.createTitledBorder("Críticas"));
        jScrollPane1.setViewportView(jTAResultado);

        jTFMensagem.setEditable(false);
        jTFMensagem.setForeground(new Color(255, 0, 0));
        jTFMensagem.setText("Clique em 'Validar' para criticar os registros da competência.");

        jBtValidar.setIcon(new ImageIcon(getClass().getResource("/img/menuDados.png"))); // NOI18N
        jBtValidar.setText("Validar");
        jBtValidar.addActionListener(this::jBtValidarActionPerformed);

        jBtFechar.setIcon(new ImageIcon(getClass().getResource("/img/sair.png"))); // NOI18N
        jBtFechar.setMnemonic(KeyEvent.VK_F4);
        jBtFechar.setText("<html>Fechar - <u>F4</u></html>");
        jBtFechar.addActionListener(this::jBtFecharActionPerformed);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Horizontal layout: label, the Críticas area starting at 640 and stretching, message
        // line, buttons at the trailing edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLbCompetencia)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                    .addComponent(jTFMensagem)
                    .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jBtValidar)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jBtFechar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertical layout: the Críticas area starts at 320 pixels and takes any extra height.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLbCompetencia)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jTFMensagem, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jBtValidar)
                    .addComponent(jBtFechar))
                .addContainerGap())
        );
    }

    private JButton jBtFechar;
    private JButton jBtValidar;
    private JLabel jLbCompetencia;
    private JScrollPane jScrollPane1;
    private JTextArea jTAResultado;
    private JTextField jTFMensagem;
}
