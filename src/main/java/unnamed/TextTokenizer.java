package unnamed;

import java.util.NoSuchElementException;

/**
 * Separa un texto en palabras, como java.util.StringTokenizer, que CLDC no
 * incluye.
 */
public final class TextTokenizer {

    private String text;
    private String delimiters;
    private boolean returnDelimiters;
    private int position = 0;

    /**
     * Construye una instancia que omite los delimitadores.
     *
     * @param text el texto a separar
     * @param delimiters los caracteres que separan las palabras
     */
    public TextTokenizer(String text, String delimiters) {
        this(text, delimiters, false);
    }

    /**
     * Construye una instancia.
     *
     * @param text el texto a separar
     * @param delimiters los caracteres que separan las palabras
     * @param returnDelimiters si cada delimitador se retorna como palabra
     */
    public TextTokenizer(String text, String delimiters,
                         boolean returnDelimiters) {
        this.text = text;
        this.delimiters = delimiters;
        this.returnDelimiters = returnDelimiters;
    }

    /**
     * Indica si quedan palabras por leer.
     *
     * @return true si queda alguna
     */
    public boolean hasMoreTokens() {
        if (!returnDelimiters) {
            while ((position < text.length()) && isDelimiter(position)) {
                ++position;
            }
        }

        return position < text.length();
    }

    /**
     * Retorna la siguiente palabra.
     *
     * @return la palabra, o un delimitador si se retornan
     */
    public String nextToken() {
        if (!hasMoreTokens()) {
            throw new NoSuchElementException();
        }

        int start = position;

        if (isDelimiter(position)) {
            ++position;
        } else {
            while ((position < text.length()) && !isDelimiter(position)) {
                ++position;
            }
        }

        return text.substring(start, position);
    }

    private boolean isDelimiter(int index) {
        return delimiters.indexOf(text.charAt(index)) >= 0;
    }
}
