package unnamed;

import control.FMaya;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Inicia el MIDlet real en MicroEmulator sin ventana antes de cada prueba. */
public abstract class MIDletTestCase {

    /** Argumentos extra para el emulador. */
    protected String[] deviceArgs() {
        return new String[0];
    }

    @Before
    public void startMIDlet() {
        System.setProperty("java.awt.headless", "true");
        String[] base = {"--rms", "memory", "--appclassloader", "system"};
        String[] extra = deviceArgs();
        String[] args = new String[base.length + extra.length + 1];
        System.arraycopy(base, 0, args, 0, base.length);
        System.arraycopy(extra, 0, args, base.length, extra.length);
        args[args.length - 1] = "control.FMaya";
        Headless.main(args);
        sync();
    }

    /** Espera a que el emulador atienda los eventos pendientes y los que estos pongan. */
    protected static void sync() {
        waitEvents();
        waitEvents();
    }

    private static void waitEvents() {
        final Object done = new Object();
        synchronized (done) {
            Display.getDisplay(FMaya.instance).callSerially(new Runnable() {
                public void run() {
                    synchronized (done) {
                        done.notify();
                    }
                }
            });
            try {
                done.wait(5000);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(FMaya.instance).getDisplayAccess();
    }

    protected static Displayable current() {
        return Display.getDisplay(FMaya.instance).getCurrent();
    }

    /** Presiona la tecla del teléfono para una acción, o un código propio si es negativo. */
    protected static void press(int action, int times) {
        for (int i = 0; i < times; ++i) {
            Canvas menu = FMaya.instance.getMainMenu();
            display().keyPressed(action < 0 ? action : menu.getKeyCode(action));
            sync();
        }
    }
}
