package br.gov.pi.tce.sagres.utils;

import br.gov.pi.tce.sagres.gui.Principal;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceException;
import javax.persistence.Query;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.apache.log4j.Logger;
import org.hibernate.exception.ConstraintViolationException;

/**
 * Base das telas de cadastro: a competência navegada (mesAtual/anoAtual), a janela que hospeda a tela,
 * o controle de alterações pendentes, as consultas da competência e os botões Novo, Remover, Salvar e Atualizar
 * das telas de cadastro (registros listados em uma tabela ligada a uma lista observável).
 */
public class TceJPanel extends JPanel {

    /**
     * The competence the screen browses. It can differ from the UG's current one, and getQuery and
     * competenciaInvalida both read it.
     */
    protected int mesAtual;

    protected int anoAtual;

    private JFrame jFramePai;

    private JDialog jDialogPai;

    /**
     * Set by setJFramePai or setjDialogPai. The overloads without a controller and the close
     * listener depend on it.
     */
    private ControllerTCE controller;

    /**
     * Must never be null: cancelarOperacao and setAlteracaoPendente unbox it.
     */
    private Boolean alteracaoPendente = Boolean.FALSE;

    /** Desfaz, na lista e no EntityManager, o Novo ou o Remover pendente quando o usuário o descarta. */
    private Runnable desfazerAlteracao;

    private JTextField campoMensagem;

    public TceJPanel(int mes, int ano) {
        this.mesAtual = mes;
        this.anoAtual = ano;
    }

    public void setJFramePai(JFrame jFramePai, ControllerTCE controller) {
        this.jFramePai = jFramePai;
        this.controller = controller;
    }

    public void setjDialogPai(JDialog jDialogPai, ControllerTCE controller) {
        this.jDialogPai = jDialogPai;
        this.controller = controller;
    }

    public JFrame getJFramePai() {
        return jFramePai;
    }

    /**
     * A frame takes precedence over a dialog. With neither set, the result is null.
     */
    private Window getJanela() {
        return jFramePai != null ? jFramePai : jDialogPai;
    }

    public void setAlteracaoPendente(Boolean alteracaoPendente) {
        this.alteracaoPendente = alteracaoPendente;
        // After a save or reload, the undo is dropped, so a later discard cannot undo a change
        // already written.
        if (!alteracaoPendente) {
            desfazerAlteracao = null;
        }
    }

    /**
     * Pergunta se as alterações não salvas podem ser descartadas; descartadas, o Novo ou o Remover pendente é desfeito.
     *
     * @return true quando não há alteração pendente ou o usuário aceita descartá-la
     */
    public boolean cancelarOperacao() {
        if (!alteracaoPendente) {
            return true;
        }
        // The undo runs only after the user agrees to discard, and it runs only once.
        if (descartarAlteracoes(this)) {
            alteracaoPendente = Boolean.FALSE;
            if (desfazerAlteracao != null) {
                desfazerAlteracao.run();
                desfazerAlteracao = null;
            }
            return true;
        }
        return false;
    }

    /** Pergunta ao usuário se descarta as alterações não salvas (também para TceJDialog). */
    protected static boolean descartarAlteracoes(Component pai) {
        return JOptionPane.showConfirmDialog(pai, "Existem alterações que não foram salvas. Deseja descartá-las?",
                "Alterações pendentes...", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
    }

    /** Descarta a transação da tela e libera o EntityManager do controlador (também para TceJDialog). */
    protected static void liberarEntityManager(ControllerTCE controller) {
        EntityManager em = controller.getEntityManager();
        if (em.isOpen()) {
            // Rolls back any unsaved change of the screen before the EntityManager is closed.
            if (em.getTransaction().isActive()) {
                em.getTransaction().rollback();
            }
            em.close();
        }
    }

    /**
     * Ao fechar a janela: descarta a transação da tela e libera o EntityManager.
     */
    public void addListenerWindowClosing() {
        getJanela().addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // windowClosed fires after the window is disposed, so it also runs when the
                // screen's own dispose() is used.
                janelaFechada();
                liberarEntityManager(controller);
            }
        });
    }

    /**
     * Chamado quando a janela da tela é fechada; a tela que guarda a sua instância em um campo estático o limpa aqui.
     */
    protected void janelaFechada() {
    }

    public void dispose() {
        getJanela().dispose();
    }

    /**
     * @return true quando já existe ao menos um registro da entidade
     */
    public boolean dependenciasJaCadastradas(ControllerTCE controller, String entidade) {
        // Counts every record of the entity, across all competences and UGs.
        Number total = (Number) controller.getEntityManager().createQuery("select count(e) from " + entidade + " e").getSingleResult();
        return total.longValue() > 0;
    }

    /**
     * Consulta os registros da entidade na competência navegada (mesAtual/anoAtual).
     */
    public Query getQuery(ControllerTCE controller, String entidade, String joins, Boolean distinct) {
        return getQuery(controller, entidade, joins, "", distinct);
    }

    public Query getQuery(ControllerTCE controller, String entidade, String joins, String condicao, Boolean distinct) {
        // entidade, joins and condicao go into the JPQL as given. They must refer to the alias
        // "entity", and the month and year are always those being browsed.
        String jpql = "select " + (distinct ? "distinct " : "") + "entity from " + entidade + " entity " + joins
                + " where entity.mesReferencia = " + mesAtual + " and entity.anoReferencia = " + anoAtual
                + (condicao.trim().isEmpty() ? "" : " and " + condicao);
        return controller.getEntityManager().createQuery(jpql);
    }

    public boolean foraCompetenciaAtual(int ano, int mes) {
        // Arguments come as year, then month.
        return ano != anoAtual || mes != mesAtual;
    }

    /**
     * @return true (e avisa o usuário) quando a tela navega em uma competência que não é a atual da UG
     */
    protected boolean competenciaInvalida() {
        boolean fora = foraCompetenciaAtual(Principal.unidadeGestora.getAnoReferencia(), Principal.unidadeGestora.getMesReferencia());
        if (fora) {
            JOptionPane.showMessageDialog(this, "Atenção! Você está fora da competência atual e não pode inserir registros.",
                    "Fora da competência", JOptionPane.ERROR_MESSAGE);
        }
        return fora;
    }

    /** Ícone, texto, tecla de atalho (0: nenhuma) e ação de um botão das telas e janelas de dados. */
    public static void configurarBotao(JButton botao, String icone, String texto, int tecla, ActionListener acao) {
        botao.setIcon(new ImageIcon(TceJPanel.class.getResource(icone)));
        // Zero means no mnemonic.
        if (tecla != 0) {
            botao.setMnemonic(tecla);
        }
        botao.setText(texto);
        botao.addActionListener(acao);
    }

    /** O campo em que a tela mostra as instruções e o resultado das operações. */
    protected void setCampoMensagem(JTextField campoMensagem) {
        this.campoMensagem = campoMensagem;
    }

    private void mensagem(String texto) {
        // Screens that never set a message field simply show no messages.
        if (campoMensagem != null) {
            campoMensagem.setText(texto);
        }
    }

    /** Botão Atualizar: descarta o que não foi salvo e lista de novo os registros da consulta. */
    protected void atualizarRegistros(Query query, List lista) {
        atualizarRegistros(controller, query, lista);
    }

    /** Os botões de uma segunda tabela da tela (os detalhes do registro selecionado) usam o controlador dela. */
    protected void atualizarRegistros(ControllerTCE controller, Query query, List lista) {
        // If the user keeps the pending changes, the list is not reloaded.
        if (!cancelarOperacao()) {
            return;
        }
        recarregar(controller, query, lista);
    }

    private void recarregar(ControllerTCE controller, Query query, List lista) {
        List registros = (List) controller.atualizarLista(query);
        // The list is refilled in place, so the table bound to this observable list sees the
        // change.
        lista.clear();
        lista.addAll(registros);
        setAlteracaoPendente(Boolean.FALSE);
        mensagem("Para cadastrar clique em 'Novo', para excluir, selecione o item e clique 'Remover'.");
    }

    /** Botão Novo: acrescenta o registro (da UG e da competência atuais) à lista e o seleciona para edição. */
    protected void novoRegistro(Object novo, List lista, JTable tabela) {
        novoRegistro(controller, novo, lista, tabela);
    }

    protected void novoRegistro(ControllerTCE controller, Object novo, List lista, JTable tabela) {
        // The competence check comes first, so the user is not asked to discard changes for an
        // insert that would be refused anyway.
        if (competenciaInvalida() || !cancelarOperacao()) {
            return;
        }
        controller.setEntidade(novo);
        controller.initialize();
        lista.add(novo);
        // The table may be sorted or filtered, so the new record's model index (the last one) is
        // converted to its view row.
        int linha = tabela.convertRowIndexToView(lista.size() - 1);
        tabela.setRowSelectionInterval(linha, linha);
        tabela.scrollRectToVisible(tabela.getCellRect(linha, 0, true));
        setAlteracaoPendente(Boolean.TRUE);
        // Discarding removes the new record from the list only.
        desfazerAlteracao = () -> lista.remove(novo);
        mensagem("Preencha os campos e clique em 'Salvar'. Para cancelar, clique em 'Atualizar'.");
    }

    /** Botão Remover: retira o registro selecionado; a exclusão se efetiva em Salvar. */
    protected void removerRegistro(List lista, JTable tabela) {
        removerRegistro(controller, lista, tabela);
    }

    protected void removerRegistro(ControllerTCE controller, List lista, JTable tabela) {
        if (competenciaInvalida() || !cancelarOperacao() || tabela.getSelectedRow() < 0) { // o registro novo descartado saiu da lista
            return;
        }
        // The view row is converted to the model index, so sorting does not pick the wrong record.
        Object registro = lista.get(tabela.convertRowIndexToModel(tabela.getSelectedRow()));
        controller.setEntidade(registro);
        controller.remover();
        lista.remove(registro);
        setAlteracaoPendente(Boolean.TRUE);
        desfazerAlteracao = () -> {
            // Persisting a removed entity makes it managed again, which cancels the pending
            // removal before any commit.
            controller.getEntityManager().persist(registro);
            lista.add(registro);
        };
        mensagem("Clique em 'Salvar' para efetivar a exclusão, ou clique em 'Atualizar' para cancelar.");
    }

    /**
     * Botão Salvar: valida o registro selecionado (ou o removido) e grava; as críticas são mostradas e nada é gravado.
     *
     * @return true quando gravou
     */
    protected boolean salvarRegistro(Query query, List lista, JTable tabela) {
        return salvarRegistro(controller, query, lista, tabela);
    }

    protected boolean salvarRegistro(ControllerTCE controller, Query query, List lista, JTable tabela) {
        if (competenciaInvalida()) {
            return false;
        }
        // With no row selected, the controller keeps its last entity. After Remover, that is the
        // removed record, so Salvar commits the removal.
        if (tabela.getSelectedRow() >= 0) {
            controller.setEntidade(lista.get(tabela.convertRowIndexToModel(tabela.getSelectedRow())));
        }
        if (controller.getEntidade() == null) {
            return false;
        }
        String erros = controller.validateEntity();
        if (erros != null) {
            JOptionPane.showMessageDialog(this, erros, "Dados incorretos", JOptionPane.ERROR_MESSAGE);
            return false;
        }
        try {
            controller.salvar();
            // Reloading also clears the pending flag and its undo.
            recarregar(controller, query, lista);
            mensagem("Transação concluída com sucesso.");
            return true;
        } catch (Exception e) {
            Logger.getLogger(getClass()).error(getClass().getName() + " - salvar", e);
            new EmailSuporte(Principal.unidadeGestora.getDescricao()).logSistema(getClass().getName() + " - salvar", e);
            // A database constraint violation is reported as a duplicate. Other failures show only
            // the status message below.
            if (e instanceof PersistenceException && e.getCause() instanceof ConstraintViolationException) {
                JOptionPane.showMessageDialog(this, "Atenção! Você está duplicando um registro já cadastrado.",
                        "Duplicação não permitida...", JOptionPane.ERROR_MESSAGE);
            }
            // On failure, the list is reloaded from the database, so unsaved edits on the screen
            // are lost.
            recarregar(controller, query, lista);
            mensagem("Não foi possível efetivar operação.");
            return false;
        }
    }
}
