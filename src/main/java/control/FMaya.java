package control;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import unnamed.GameScreen;
import unnamed.InputForm;
import unnamed.MainMenuScreen;
import unnamed.ScoreTable;
import unnamed.ScrollTextScreen;
import unnamed.StringTable;

/** MIDlet del juego: construye las pantallas y pasa de una a otra. */
public final class FMaya extends MIDlet implements CommandListener {

    public static FMaya instance;

    private MainMenuScreen mainMenu;
    private ScrollTextScreen helpScreen;
    private ScrollTextScreen aboutScreen;
    private ScrollTextScreen scoreScreen;
    private List optionMenu;
    private InputForm inputForm;
    private int nivel = 1;
    private boolean torneo;
    /** Puntaje del juego en curso. */
    public int puntaje;

    /** Construye una instancia. */
    public FMaya() {
        instance = this;
    }

    /** Construye las pantallas la primera vez y muestra el menú principal. */
    public void startApp() {
        if (mainMenu == null) {
            mainMenu = new MainMenuScreen();
            helpScreen = createTextScreen(5, 9);
            aboutScreen = createTextScreen(7, 10);
            scoreScreen = createTextScreen(6, 1);
            optionMenu = new List(StringTable.getString(4), List.IMPLICIT);

            for (int i = 1; i <= 3; ++i) {
                optionMenu.append(StringTable.getString(11) + " " + i, null);
            }

            optionMenu.setCommandListener(this);
            setDisplayable(mainMenu);
        }
    }

    public void pauseApp() {
    }

    /**
     * Termina el MIDlet.
     *
     * @param unconditional si la destrucción es obligatoria
     */
    public void destroyApp(boolean unconditional) {
        notifyDestroyed();
    }

    /**
     * Muestra una pantalla.
     *
     * @param displayable la pantalla
     */
    public void setDisplayable(Displayable displayable) {
        Display.getDisplay(this).setCurrent(displayable);
    }

    public MainMenuScreen getMainMenu() {
        return mainMenu;
    }

    public ScrollTextScreen getHelpScreen() {
        return helpScreen;
    }

    public ScrollTextScreen getAboutScreen() {
        return aboutScreen;
    }

    public List getOptionMenu() {
        return optionMenu;
    }

    /**
     * Retorna la pantalla de mejores puntajes, leídos en ese momento.
     *
     * @return la pantalla
     */
    public ScrollTextScreen getScoreScreen() {
        try {
            scoreScreen.setText(new ScoreTable().toString());
        } catch (Exception e) {
            scoreScreen.setText(e.toString());
        }

        return scoreScreen;
    }

    /** Muestra un partido nuevo en el nivel actual. */
    public void createGame() {
        setDisplayable(new GameScreen(nivel));
    }

    /** Comienza el torneo con el partido del nivel que fijó el menú. */
    public void startStory() {
        createGame();
    }

    /**
     * Continúa tras un partido: en el torneo, un partido ganado bajo el nivel
     * 3 lleva al siguiente; si no, el juego termina y se pide el nombre.
     *
     * @param ganado si el partido fue ganado
     */
    public void endMatch(boolean ganado) {
        if (torneo && ganado && (nivel < 3)) {
            setNivel(nivel + 1);
            createGame();
        } else {
            inputForm = new InputForm(puntaje);
            inputForm.addCommand(new Command(StringTable.getString(13), Command.OK, 1));
            inputForm.setCommandListener(this);
            setDisplayable(inputForm);
        }
    }

    /**
     * En el menú de opciones fija el nivel elegido y vuelve al menú principal;
     * en el formulario registra el nombre ingresado con el puntaje y muestra
     * los mejores puntajes.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (displayable == optionMenu) {
            setNivel(optionMenu.getSelectedIndex() + 1);
            setDisplayable(mainMenu);
            return;
        }

        try {
            new ScoreTable().add(inputForm.getPlayerName(), puntaje);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setDisplayable(getScoreScreen());
    }

    public void setNivel(int nivel) {
        this.nivel = nivel;
    }

    public void setTorneo(boolean torneo) {
        this.torneo = torneo;
    }

    /** Borra el puntaje del último juego. */
    public void limpiar() {
        puntaje = 0;
    }

    /**
     * Construye una pantalla de texto con cadenas de la tabla.
     *
     * @param title el número de la cadena del título
     * @param text el número de la cadena del texto
     * @return la pantalla
     */
    private ScrollTextScreen createTextScreen(int title, int text) {
        ScrollTextScreen screen = new ScrollTextScreen();
        screen.title = StringTable.getString(title);
        screen.setText(StringTable.getString(text));
        return screen;
    }
}
