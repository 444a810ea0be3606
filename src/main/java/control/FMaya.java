package control;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.MainMenuScreen;
import unnamed.ScrollTextScreen;
import unnamed.StringTable;

/** MIDlet del juego: construye las pantallas y pasa de una a otra. */
public final class FMaya extends MIDlet {

    public static FMaya instance;

    private MainMenuScreen mainMenu;
    private ScrollTextScreen helpScreen;
    private ScrollTextScreen aboutScreen;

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

    public Displayable getOptionMenu() {
        return null;
    }

    public Displayable getScoreScreen() {
        return null;
    }

    public void createGame() {
    }

    public void startStory() {
    }

    public void setNivel(int nivel) {
    }

    public void setTorneo(boolean torneo) {
    }

    public void limpiar() {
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
