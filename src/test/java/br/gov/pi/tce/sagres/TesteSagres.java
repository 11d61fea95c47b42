package br.gov.pi.tce.sagres;

import br.gov.pi.tce.sagres.gui.Login;
import br.gov.pi.tce.sagres.gui.Principal;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.persistence.EntityManager;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.RootPaneContainer;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Apoio dos testes: o sistema é iniciado uma vez (Login em um banco novo) e as telas são usadas
 * pelos seus próprios componentes, na thread do Swing.
 */
public final class TesteSagres {

    private static Principal principal;

    private TesteSagres() {
    }

    /** Abre o Login em um banco novo e entra com o usuário "teste" na primeira UG; depois, devolve a janela principal aberta. */
    public static synchronized Principal entrar() throws Exception {
        // Takes whichever Principal is showing now, so a test that switched user hands later tests
        // the new window instead of the disposed one.
        for (Window w : Window.getWindows()) {
            if (w instanceof Principal && w.isShowing()) {
                principal = (Principal) w;
            }
        }
        // Only the first login in the JVM starts from an empty database; later calls reuse the
        // open Principal.
        if (principal == null) {
            Path banco = Paths.get("target/bancoTeste");
            if (Files.exists(banco)) {
                // Reverse order deletes files before their directories, since a directory must be
                // empty to be deleted.
                Files.walk(banco).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
            Login login = edt(() -> {
                Login l = new Login();
                l.setVisible(true);
                l.conecta();
                return l;
            });
            edt(() -> ((JTextField) campo(login, "jTFUsuario")).setText("teste"));
            // The click goes through invokeLater inside abrir because it may open a modal window,
            // which would block invokeAndWait.
            principal = (Principal) abrir(() -> ((AbstractButton) campo(login, "jBtEntrar")).doClick(), "SAGRES 2024 - Tribunal");
        }
        return principal;
    }

    @SuppressWarnings("unchecked")
    public static <T> T campo(Object alvo, String nome) {
        // Walks up the superclasses because getDeclaredField only sees fields declared in that
        // exact class.
        for (Class<?> c = alvo.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(nome);
                f.setAccessible(true);
                return (T) f.get(alvo);
            } catch (NoSuchFieldException e) {
                // procura na superclasse
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // Reached only when no class in the hierarchy declares the field.
        throw new IllegalArgumentException(nome);
    }

    public static void edt(Runnable acao) throws Exception {
        SwingUtilities.invokeAndWait(acao);
    }

    /**
     * Exceptions thrown on the Swing thread are caught there and rethrown here, so the test fails
     * with the real cause.
     */
    public static <T> T edt(Callable<T> acao) throws Exception {
        AtomicReference<T> resultado = new AtomicReference<>();
        AtomicReference<Exception> erro = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                resultado.set(acao.call());
            } catch (Exception e) {
                erro.set(e);
            }
        });
        if (erro.get() != null) {
            throw erro.get();
        }
        return resultado.get();
    }

    /** Executa a ação (que abre uma janela, talvez modal) e espera a janela cujo título começa com o texto. */
    public static Window abrir(Runnable acao, String titulo) throws Exception {
        // The action is queued rather than awaited, so a modal window it opens cannot block this
        // thread.
        SwingUtilities.invokeLater(acao);
        // Polls for up to 600 × 100 ms = 60 s.
        for (int i = 0; i < 600; i++) {
            for (Window w : Window.getWindows()) {
                // Only Frame and Dialog have titles, so other windows are skipped. The title is
                // matched by prefix.
                String t = w instanceof Frame ? ((Frame) w).getTitle() : w instanceof Dialog ? ((Dialog) w).getTitle() : null;
                if (w.isShowing() && t != null && t.startsWith(titulo)) {
                    return w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("Janela não abriu: " + titulo);
    }

    /** Executa a ação, espera a mensagem (JOptionPane) que ela mostra, fecha a mensagem e devolve o seu texto. */
    public static String mensagem(Runnable acao) throws Exception {
        SwingUtilities.invokeLater(acao);
        // Polls for up to 300 × 100 ms = 30 s, then fails.
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                JOptionPane painel = w.isShowing() ? procura(w, JOptionPane.class) : null;
                if (painel != null) {
                    String texto = String.valueOf(painel.getMessage());
                    // Disposes the whole window holding the pane, so a modal message does not stay
                    // open for the next test.
                    edt(w::dispose);
                    return texto;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("Nenhuma mensagem foi exibida");
    }

    /** Abre a tela pelo item de menu da janela principal e devolve o painel da tela. */
    public static <T> T abrirTela(String itemMenu, String titulo) throws Exception {
        Principal p = entrar();
        Window janela = abrir(() -> ((AbstractButton) campo(p, itemMenu)).doClick(), titulo);
        return (T) ((RootPaneContainer) janela).getContentPane();
    }

    public static void fechar(Component tela) throws Exception {
        edt(() -> SwingUtilities.getWindowAncestor(tela).dispose());
    }

    /** Clica no botão; uma mensagem (JOptionPane) que o clique mostre é fechada e faz o teste falhar. */
    public static void clicar(Object tela, String botao) throws Exception {
        SwingUtilities.invokeLater(() -> ((AbstractButton) campo(tela, botao)).doClick());
        // Waits until the queued click has run. If the click shows a modal message, its event loop
        // still runs this empty task, so the message is already visible below.
        edt(() -> {
        });
        // Only messages showing right after the click are caught. One shown later goes unnoticed.
        for (Window w : Window.getWindows()) {
            JOptionPane painel = w.isShowing() ? procura(w, JOptionPane.class) : null;
            if (painel != null) {
                edt(w::dispose);
                // Closed before failing, so the modal does not block later tests.
                throw new AssertionError("Mensagem inesperada: " + painel.getMessage());
            }
        }
    }

    public static void escolher(Object tela, String combo, int indice) throws Exception {
        // An index of -1 clears the selection.
        edt(() -> ((JComboBox) campo(tela, combo)).setSelectedIndex(indice));
    }

    /** Digita no campo e confirma (ENTER), como o usuário faz para o valor chegar à entidade. */
    public static void digitar(Object tela, String campo, String texto) throws Exception {
        edt(() -> {
            JTextField c = campo(tela, campo);
            c.setText(texto);
            // Fires the field's ActionListeners as ENTER would. setText alone does not carry the
            // value to the entity.
            c.postActionEvent();
        });
    }

    public static void selecionarLinha(Object tela, int linha) throws Exception {
        edt(() -> ((JTable) campo(tela, "masterTable")).setRowSelectionInterval(linha, linha));
    }

    @SuppressWarnings("unchecked")
    public static <T extends Component> T procura(Container raiz, Class<T> tipo) {
        for (Component c : raiz.getComponents()) {
            if (tipo.isInstance(c)) {
                return (T) c;
            }
            if (c instanceof Container) {
                T achado = procura((Container) c, tipo);
                if (achado != null) {
                    return achado;
                }
            }
        }
        return null;
    }

    /** Apaga os registros da entidade que um teste deixou. */
    public static void apagar(String entidade) {
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        em.getTransaction().begin();
        // The entity name goes straight into a JPQL bulk delete, so it must be the entity name,
        // not a table name.
        em.createQuery("delete from " + entidade).executeUpdate();
        em.getTransaction().commit();
        em.close();
    }

    /** Consulta o banco da UG com um EntityManager novo (o que as telas salvaram). */
    public static List<?> consulta(String jpql) {
        // A fresh EntityManager reads what is in the database, not entities cached by the screens.
        EntityManager em = Principal.entityManagerFactory.createEntityManager();
        try {
            return em.createQuery(jpql).getResultList();
        } finally {
            em.close();
        }
    }
}
