package br.gov.pi.tce.sagres.utils;

import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;

/**
 * Base das janelas de dados (modais) que uma tela de cadastro abre para um registro: a janela da tela que a abriu,
 * o controle de alterações pendentes e, ao fechar, a liberação do EntityManager do controlador (como TceJPanel).
 */
public class TceJDialog extends JDialog {

    private JFrame jFramePai;

    private ControllerTCE controller;

    private Boolean alteracaoPendente = Boolean.FALSE;

    public TceJDialog(Frame parent, boolean modal) {
        super(parent, modal);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                if (controller != null) {
                    TceJPanel.liberarEntityManager(controller);
                }
            }
        });
    }

    public void setJFramePai(JFrame jFramePai, ControllerTCE controller) {
        this.jFramePai = jFramePai;
        this.controller = controller;
    }

    public JFrame getJFramePai() {
        return jFramePai;
    }

    public void setAlteracaoPendente(Boolean alteracaoPendente) {
        this.alteracaoPendente = alteracaoPendente;
    }

    /**
     * Pergunta se as alterações não salvas podem ser descartadas.
     *
     * @return true quando não há alteração pendente ou o usuário aceita descartá-la
     */
    public boolean cancelarOperacao() {
        if (!alteracaoPendente) {
            return true;
        }
        if (TceJPanel.descartarAlteracoes(this)) {
            alteracaoPendente = Boolean.FALSE;
            return true;
        }
        return false;
    }
}
