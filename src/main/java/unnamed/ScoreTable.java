package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * Tabla de los cinco mejores puntajes, guardada en un RecordStore para que
 * dure más que el MIDlet.
 */
public final class ScoreTable {

    private static final int SIZE = 5;

    private String[] names = new String[SIZE + 1];
    private int[] scores = new int[SIZE + 1];
    private int count = 0;

    /** Lee la tabla guardada. */
    public ScoreTable() throws Exception {
        RecordStore store = RecordStore.openRecordStore("scores", true);

        if (store.getNumRecords() > 0) {
            DataInputStream in = new DataInputStream(
                new ByteArrayInputStream(store.getRecord(1)));
            count = in.readInt();

            for (int i = 0; i < count; ++i) {
                names[i] = in.readUTF();
                scores[i] = in.readInt();
            }
        }

        store.closeRecordStore();
    }

    /**
     * Registra un nombre con su puntaje y guarda la tabla; la entrada que
     * queda sexta se pierde.
     *
     * @param name el nombre
     * @param score el puntaje
     */
    public void add(String name, int score) throws Exception {
        int i = count;

        // Los puntajes mayores quedan arriba y los empates nuevos, debajo.
        for (; (i > 0) && (scores[i - 1] < score); --i) {
            names[i] = names[i - 1];
            scores[i] = scores[i - 1];
        }

        names[i] = name;
        scores[i] = score;
        count = Math.min(count + 1, SIZE);

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(count);

        for (i = 0; i < count; ++i) {
            out.writeUTF(names[i]);
            out.writeInt(scores[i]);
        }

        byte[] data = bytes.toByteArray();
        RecordStore store = RecordStore.openRecordStore("scores", true);

        if (store.getNumRecords() > 0) {
            store.setRecord(1, data, 0, data.length);
        } else {
            store.addRecord(data, 0, data.length);
        }

        store.closeRecordStore();
    }

    /**
     * Retorna la tabla como texto, un nombre y su puntaje por línea.
     *
     * @return el texto
     */
    public String toString() {
        String text = "";

        for (int i = 0; i < count; ++i) {
            text += names[i] + " " + scores[i] + "\n";
        }

        return text;
    }
}
