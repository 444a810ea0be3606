package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Tabla de cadenas del juego, leída del recurso /strings.txt (UTF-8): la
 * línea n del archivo, contando desde 1, contiene la cadena n.
 */
public final class StringTable {

    private static String[] strings;

    /**
     * Retorna una cadena de la tabla.
     *
     * @param index el número de la cadena
     * @return la cadena
     */
    public static String getString(int index) {
        if (strings == null) {
            Vector lines = new Vector();
            StringBuffer line = new StringBuffer();

            try {
                InputStreamReader reader = new InputStreamReader(
                    StringTable.class.getResourceAsStream("/strings.txt"), "UTF-8");

                for (int c = reader.read(); c != -1; c = reader.read()) {
                    if (c == '\n') {
                        lines.addElement(line.toString());
                        line.setLength(0);
                    } else {
                        line.append((char) c);
                    }
                }

                reader.close();
            } catch (IOException e) {
                throw new RuntimeException(e.toString());
            }

            lines.addElement(line.toString());
            strings = new String[lines.size()];
            lines.copyInto(strings);
        }

        return strings[index - 1];
    }
}
