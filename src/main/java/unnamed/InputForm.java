package unnamed;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

/** Pantalla que permite al usuario ingresar su nombre. */
public final class InputForm extends Form {

    private StringItem valueItem;
    private TextField inputField;

    /**
     * Construye una instancia.
     *
     * @param score el puntaje que luego será registrado
     */
    public InputForm(int score) {
        super(StringTable.getString(26) + StringTable.getString(27));

        valueItem = new StringItem(StringTable.getString(27), " " + score);
        // The name is limited to 7 characters. The initial text from string 29 must fit that
        // limit, or the TextField constructor throws IllegalArgumentException.
        inputField = new TextField(StringTable.getString(28),
                                   StringTable.getString(29),
                                   7, TextField.ANY);

        append(valueItem);
        append(inputField);
    }

    /**
     * Retorna el nombre con el que el usuario desearía registrase.
     *
     * @return el nombre
     */
    public final String getPlayerName() {
        // Returns whatever the user typed, possibly an empty string.
        return inputField.getString();
    }
}
