package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Clase abstracta que se encarga de centrar el juego en caso de sea en
 * pantallas mayores a la esperada (176x220).
 *
 * Además esconde la linea de scrool del celular.
 *
 */
public abstract class ScreenCanvas extends Canvas {

    public static int screenWidth = 176;
    public static int screenHeight = 220;
    public int offsetX;
    public int offsetY;

    /** Construye una instancia. */
    public ScreenCanvas() {
        // Full-screen mode is switched on before the size is read, so getWidth and getHeight below
        // report the whole display.
        setFullScreenMode(true);

        offsetX = (getWidth() - screenWidth) / 2;
        offsetY = (getHeight() - screenHeight) / 2;
    }

    /**
     * Método sellado que se ejecuta automaticamente al haber cambios en la
     * pantalla.
     * Este método se asegura de centrar la escena en caso de existir un cambios
     * en el scroll.
     *
     * @param g el contexto gráfico donde se pintará
     */
    public final void paint(Graphics g) {
        // The canvas is cleared in black before clipping, so margins outside the game area stay
        // black.
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());

        g.setClip(offsetX, offsetY, screenWidth, screenHeight);
        g.translate(offsetX, offsetY);

        renderContent(g);
    }

    public abstract void renderContent(Graphics g);

    /**
     * Actions 13 and 14 lie above the standard codes (UP 1 to GAME_D 12), so they never clash with
     * a real game action.
     */
    public final int getGameAction(int code) {
        // Las teclas suaves (-6 y -7) se traducen a acciones propias 13 y 14
        if (code == -6) {
            return 13;
        } else if (code == -7) {
            return 14;
        } else {
            return super.getGameAction(code);
        }
    }
}
