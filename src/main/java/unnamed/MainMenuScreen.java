package unnamed;

import control.FMaya;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** Pantalla de menú principal. Permite seleccionar opciones del juego. */
public final class MainMenuScreen
        extends ScreenCanvas {

    private Image rightArrow;
    private Image leftArrow;
    private Image rightBracket;
    private Image leftBracket;

    private int optionBase = 2;
    private int selectedIndex = 0;
    /**
     * This must equal the number of cases in activateSelection. Labels come from strings
     * optionBase to optionBase + optionCount - 1, here 2 to 8.
     */
    private int optionCount = 7;
    /** The centre of the 176 px game area, 88. */
    private static final int centerX = screenWidth / 2;

    public MainMenuScreen() {
        // Se cargan las imágenes en memoria
        rightArrow = ImageLoader.loadImage(-1);
        leftArrow = ImageLoader.loadImage(0);
        rightBracket = ImageLoader.loadImage(4);
        leftBracket = ImageLoader.loadImage(5);
    }

    /**
     * Método que controla los cambios realizados por el usuario presionando
     * teclas de navegación.
     *
     * @param code el código de tecla presionada
     */
    public final void keyPressed(int code) {
        FMaya.instance.limpiar();
        int action = getGameAction(code);

        switch (action) {
            case Canvas.RIGHT:
            case Canvas.DOWN:
                // Both directions wrap: forward from 6 goes to 0, and back from 0 goes to 6.
                selectedIndex = (selectedIndex + 1) % optionCount;
                break;

            case Canvas.LEFT:
            case Canvas.UP:
                selectedIndex = (selectedIndex == 0)
                    ? optionCount - 1 : selectedIndex - 1;
                break;

            case Canvas.FIRE:
            // 13 is the left soft key as mapped in getGameAction, so it selects the option just
            // like FIRE.
            case 13:
                activateSelection();
                break;
        }

        this.repaint();
    }

    /**
     * Ejecuta la acción asociada con la opción del menú actualmente
     * seleccionada.
     */
    private void activateSelection() {
        switch (selectedIndex) {
            case 0: // Start game
                FMaya.instance.setTorneo(false);
                FMaya.instance.createGame();
                break;
            case 1: // Begin Story
                FMaya.instance.setNivel(1);
                FMaya.instance.setTorneo(true);
                FMaya.instance.startStory();
                break;
            case 2: // Game options
                FMaya.instance.setDisplayable(FMaya.instance.getOptionMenu());
                break;
            case 3: // Help
                FMaya.instance.setDisplayable(FMaya.instance.getHelpScreen());
                break;
            case 4: // High scores
                FMaya.instance.setDisplayable(FMaya.instance.getScoreScreen());
                break;
            case 5: // About
                FMaya.instance.setDisplayable(FMaya.instance.getAboutScreen());
                break;
            case 6: // Exit
                FMaya.instance.destroyApp(true);
                break;
        }
    }

    /**
     * Renderiza el contenido del menú principal.
     *
     * @param g el contexto gráfico donde se renderizará el contenido
     */
    public final void renderContent(Graphics g) {
        // This relies on the colour left by paint, which is black.
        g.fillRect(0, 0, screenWidth, screenHeight);

        // Dibujar las imágenes de selección
        g.drawImage(rightArrow,screenWidth / 2 + 13,screenHeight /2,Graphics.VCENTER | Graphics.RIGHT);
        g.drawImage(leftArrow, screenWidth /2 - 11, screenHeight /2, Graphics.VCENTER | Graphics.LEFT);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(0);

        String option = StringTable.getString(selectedIndex + optionBase);
        int optionWidth = g.getFont().stringWidth(option);
        // Half the height gap between bracket and font, used to line up the label with the
        // brackets. For example, a 20 px bracket and a 16 px font give 2.
        int yOffset = Math.abs(rightBracket.getHeight() - g.getFont().getHeight()) / 2;

        // The brackets sit 5 px outside each edge of the centred label, at a fixed y of 198
        // whatever the screen height.
        g.drawImage(rightBracket, centerX + optionWidth / 2 + 5, 198, Graphics.TOP | Graphics.LEFT);
        g.drawImage(leftBracket, centerX - optionWidth / 2 - 5, 198, Graphics.TOP | Graphics.RIGHT);

        // A black shadow is drawn 1 px right and down first, so the 0xFFFF80 text lands on top of
        // it.
        g.drawString(option, centerX + 1, 198 - yOffset + 1, Graphics.TOP | Graphics.HCENTER);

        g.setColor(0xFFFF80);
        g.drawString(option, centerX, 198 - yOffset, Graphics.TOP | Graphics.HCENTER);
    }
}
