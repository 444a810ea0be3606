package unnamed;

import control.FMaya;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Partido simple que reemplaza al juego completo, ausente de este proyecto:
 * la pelota cruza la cancha y cada tiro con la pelota dentro del aro del
 * centro es un gol. Cinco tiros hacen un partido y tres goles lo ganan.
 */
public final class GameScreen extends ScreenCanvas {

    /** Ancho del aro, centrado en la cancha. */
    public static final int RING_WIDTH = 16;

    public int level;
    public int ballX = 0;
    public int speed;
    public int goals = 0;
    public int throwsLeft = 5;
    public Timer timer = new Timer();

    /**
     * Construye un partido y pone la pelota en movimiento.
     *
     * @param level el nivel del partido
     */
    public GameScreen(int level) {
        this.level = level;
        speed = 2 + 2 * level;
        timer.schedule(new TimerTask() {
            public void run() {
                step();
            }
        }, 50, 50);
    }

    /** Mueve la pelota un paso, rebotando en los bordes de la cancha. */
    public void step() {
        ballX += speed;

        if ((ballX <= 0) || (ballX >= screenWidth)) {
            ballX = Math.min(Math.max(ballX, 0), screenWidth);
            speed = -speed;
        }

        repaint();
    }

    /**
     * Lanza con FIRE o la tecla suave izquierda. Tras el último tiro el
     * partido termina y FMaya continúa.
     *
     * @param code el código de tecla presionada
     */
    public void keyPressed(int code) {
        int action = getGameAction(code);

        if (((action == Canvas.FIRE) || (action == 13)) && (throwsLeft > 0)) {
            --throwsLeft;

            if (Math.abs(ballX - screenWidth / 2) <= RING_WIDTH / 2) {
                ++goals;
                FMaya.instance.puntaje += 10 * level;
            }

            if (throwsLeft == 0) {
                timer.cancel();
                FMaya.instance.endMatch(goals >= 3);
            }
        }

        repaint();
    }

    /**
     * Dibuja el aro, la pelota, el nivel, el puntaje y los tiros restantes.
     *
     * @param g el contexto gráfico donde se pintará
     */
    public void renderContent(Graphics g) {
        g.setColor(0x206020);
        g.fillRect(0, 0, screenWidth, screenHeight);

        g.setColor(0xFFFF80);
        g.drawString(StringTable.getString(11) + " " + level, 2, 2, Graphics.TOP | Graphics.LEFT);
        g.drawString(StringTable.getString(27) + " " + FMaya.instance.puntaje, 2, 20,
                     Graphics.TOP | Graphics.LEFT);
        g.drawString(StringTable.getString(12) + " " + throwsLeft, 2, 38,
                     Graphics.TOP | Graphics.LEFT);

        g.drawArc((screenWidth - RING_WIDTH) / 2, screenHeight / 2 - 4, RING_WIDTH, 8, 0, 360);
        g.setColor(0xFFFFFF);
        g.fillArc(ballX - 4, screenHeight / 2 - 4, 8, 8, 0, 360);
    }
}
