package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/** Carga las imágenes del juego desde los recursos PNG. */
public final class ImageLoader {

    /** Nombres de los recursos, desde el índice -1 hasta el 6. */
    private static final String[] NAMES = {
        "arrow_right", "arrow_left", "background", "scroll_up", "scroll_down",
        "bracket_right", "bracket_left", "scroll_thumb"
    };

    /**
     * Carga una imagen.
     *
     * @param index el número de la imagen, de -1 a 6
     * @return la imagen
     */
    public static Image loadImage(int index) {
        try {
            return Image.createImage("/" + NAMES[index + 1] + ".png");
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
