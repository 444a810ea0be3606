package unnamed;

import control.FMaya;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Pántalla genérica que muestra contenido y permite navegar a través de él.
 *
 */
public class ScrollTextScreen extends ScreenCanvas {

    public Image background;
    public Image scrollUpIcon;
    public Image scrollDownIcon;
    public Image scrollThumb;
    public String title = "";
    public String text = "";
    public String[] lines;
    public int scrollOffset = 0;
    public int bgColor = 0;
    public boolean showScrollbar = true;
    public int textColor = 0xFFFF80;
    /**
     * Shadows are drawn only while the top byte is non-zero. Since setColor ignores that byte,
     * this value gives black shadows, and any value below 0x01000000 turns them off.
     */
    public int shadowColor = 0xff000000;
    public Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);

    /** Construye una instancia.  */
    public ScrollTextScreen() {

        // Cargamos las imagenes a utilizar.

        background = ImageLoader.loadImage(1);
        scrollUpIcon = ImageLoader.loadImage(2);
        scrollDownIcon = ImageLoader.loadImage(3);
        scrollThumb = ImageLoader.loadImage(6);
    }

    /** Reestablece el scroll en 0. */
    public void resetScroll() {
        scrollOffset = 0;
    }

    /**
     * Asigna el texto de la pantalla.
     *
     * @param newText el nuevo texto
     */
    public final void setText(String newText) {
        text = newText;
        // The offset goes back to 0 before rewrapping, so it never points past the new line count.
        resetScroll();
        wrapText();
    }

    /**
     * Método que controla los cambios realizados por el usuario presionando
     * teclas de navegación.
     *
     * @param code el código de tecla presionada
     */
    public void keyPressed(int code) {
        switch (getGameAction(code)) {
            case UP:
                scroll(-1);
                break;

            case DOWN:
                scroll(1);
                break;

            case FIRE:
            case 13:
                FMaya.instance.setDisplayable
                    (FMaya.instance.getMainMenu());
        }

        this.repaint();
    }

    /**
     * Desplaza el contenido hacia arriba o abajo dependiendo del parámetro.
     *
     * @param dir la dirección a mover
     * @return 1 en caso de llegar al final, -1 en caso de llegar al inicio o
     * 0 en otro caso
     */
    public int scroll(int dir) {
        // Each else pairs with the inner if. Moving down stops once the last line is visible, and
        // moving up stops at 0; a dir of 0 changes nothing. lines must already be built by
        // setText.
        if (dir > 0) // Scroll down
        if (scrollOffset >= (lines.length - visibleLineCount())) {
            return 1;
        } else {
            ++scrollOffset;
        } else if (dir < 0) // Scroll up
        if (scrollOffset <= 0) {
            return -1;
        } else {
            --scrollOffset;
        }

        return 0;
    }

    /** Formatea el texto en lineas de la longitud adecuada. */
    public final void wrapText() {
        TextTokenizer textTokenizer = new TextTokenizer(text, "\n");
        // Each call rebuilds the line list from scratch.
        lines = new String[0];

        while (textTokenizer.hasMoreTokens()) {
            String paragraph = textTokenizer.nextToken();
            TextTokenizer wordTokenizer = new TextTokenizer(paragraph, " ", true);
            String line = "";

            while (wordTokenizer.hasMoreTokens()) {
                String word = wordTokenizer.nextToken();

                // 134 px is the line width limit, and a word that would make the line reach it
                // starts a new line.
                if (font.stringWidth(line + word) >= 134) {
                    if (line.equals("")) // Línea muy larga
                    for (int i = word.length() - 1; i >= 0; --i) {
                        String subword = word.substring(0, i);

                        if (font.stringWidth(subword) < 134) {
                            addLine(subword.trim());
                            word = word.substring(i);
                            break;
                        }
                    } else {
                        addLine(line.trim());
                    }

                    line = "";
                }

                // Tokens are joined with nothing added between them, so spacing comes from the
                // tokens themselves and trim drops it at line ends.
                line += word;
            }

            // The last partial line of each paragraph is always added, so every newline starts a
            // fresh line.
            addLine(line.trim());
        }
    }

    /**
     * Añade una línea de texto al final de la página.
     *
     * @param text la línea
     */
    public final void addLine(String text) {
        // The array grows by one per line, and all earlier lines are copied each time.
        String[] newLines = new String[lines.length + 1];
        System.arraycopy(lines, 0, newLines, 0, lines.length);
        newLines[lines.length] = text;
        lines = newLines;
    }

    /** Imprime las líneas de acuerdo al offset actual. */
    public final void drawLines(Graphics g) {
        if (lines == null) {
            return;
        }

        Font currentFont = g.getFont();
        g.setFont(font);

        int lineHeight = font.getHeight();
        int visibleLines = visibleLineCount();

        for (int line = scrollOffset; line < (scrollOffset + visibleLines);
            ++line) {
            // The visible window may run past the last line, and rows beyond it stay blank.
            if ((line >= 0) && (line < lines.length)) {
                if ((shadowColor & 0xff000000) != 0) {
                    g.setColor(shadowColor);

                    g.drawString(lines[line], 16,
                                 30 + ((line - scrollOffset) * lineHeight) + 1,
                                 Graphics.LEFT | Graphics.TOP);
                }

                g.setColor(textColor);

                g.drawString(lines[line], 15,
                             30 + ((line - scrollOffset) * lineHeight),
                             Graphics.LEFT | Graphics.TOP);
            }
        }

        // This check also keeps the divisor below above zero. For example, a 10 px thumb with 20
        // lines, 10 visible and offset 5 gives 31 + (150 * 5) / 10 = 106.
        if ((lines.length > visibleLines) && showScrollbar) {
            int scrollThumbOffset = 31 +
                ((((161 - scrollThumb.getHeight() - 1) * scrollOffset) /
                     (lines.length - visibleLineCount())));

            // The up arrow is anchored at its bottom so it sits just above the 161 px track, and
            // the down arrow sits just below it at y 191.
            g.drawImage(scrollUpIcon, screenWidth - 2, 30,
                        Graphics.BOTTOM | Graphics.RIGHT);
            g.drawImage(scrollDownIcon, screenWidth - 2, 30 + 161,
                        Graphics.TOP | Graphics.RIGHT);
            g.drawImage(scrollThumb, screenWidth - 2, scrollThumbOffset,
                        Graphics.TOP | Graphics.RIGHT);
        }

        // Restores the caller's font, which renderContent had set to bold medium.
        g.setFont(currentFont);
    }

    /**
     * Calcula el número de lineas de texto visibles.
     *
     * @return el número de lineas
     */
    public final int visibleLineCount() {
        // The text area is 161 px tall, so a 16 px font gives 10 lines.
        return 161 / font.getHeight();
    }

    /**
     * Renderiza el contenido de la pantalla.
     *
     * @param g el gráfico de la API a utilizar en el Canvas
     */
    public void renderContent(Graphics g) {
        g.setColor(bgColor);
        g.fillRect(0, 0, screenWidth, screenHeight);

        g.drawImage(background, screenWidth / 2, screenHeight / 2,
                    Graphics.VCENTER | Graphics.HCENTER);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                               Font.SIZE_LARGE));

        if ((shadowColor & 0xff000000) != 0) {
            g.setColor(shadowColor);

            g.drawString(title, screenWidth / 2 + 1, 1,
                         Graphics.TOP | Graphics.HCENTER);
        }

        g.setColor(textColor);
        g.drawString(title, screenWidth / 2, 0,
                     Graphics.TOP | Graphics.HCENTER);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD,
                               Font.SIZE_MEDIUM));

        drawLines(g);

        if ((shadowColor & 0xff000000) != 0) {
            g.setColor(shadowColor);

            g.drawString(StringTable.getString(17), screenWidth / 2 + 1, screenHeight,
                         Graphics.BOTTOM | Graphics.HCENTER);
        }

        g.setColor(textColor);
        // The footer sits 1 px above the bottom edge so its shadow, 1 px lower, still falls inside
        // the clip.
        g.drawString(StringTable.getString(17), screenWidth / 2, screenHeight - 1,
                     Graphics.BOTTOM | Graphics.HCENTER);
    }
}
