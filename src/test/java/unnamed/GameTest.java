/*
 * Plays matches through the real menus with the ball set by hand, checking levels, the carried
 * score, the name form and the saved high scores.
 */
package unnamed;

import static org.junit.Assert.*;

import control.FMaya;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.RecordStoreManager;
import org.microemu.app.Common;

public class GameTest extends MIDletTestCase {

    /** Juega el partido actual sin reloj: los primeros tiros son goles y el resto, fallos. */
    private static GameScreen play(int goals) {
        GameScreen game = (GameScreen) current();
        game.timer.cancel();
        for (int i = 0; i < 5; ++i) {
            // 88 lies within 8 pixels of the field's centre on the emulator's default device, so
            // that throw scores; 0 is the left edge and misses.
            game.ballX = (i < goals) ? 88 : 0;
            press(Canvas.FIRE, 1);
        }
        return game;
    }

    @Test
    public void startGamePlaysOneMatchAndAsksTheName() {
        press(Canvas.FIRE, 1);
        assertEquals(1, play(3).level);
        assertTrue(current() instanceof InputForm);
        assertEquals(30, FMaya.instance.puntaje);
    }

    @Test
    public void storyGoesUpToLevelThreeWithTheScoreCarried() {
        press(Canvas.DOWN, 1);
        press(Canvas.FIRE, 1);
        assertEquals(1, play(3).level);
        assertEquals(2, play(3).level);
        assertEquals(3, play(5).level);
        assertTrue(current() instanceof InputForm);
        // Each goal adds 10 times the level: 3 × 10, 3 × 20 and 5 × 30; at level 3 even a won
        // match ends at the name form.
        assertEquals(30 + 60 + 150, FMaya.instance.puntaje);
    }

    @Test
    public void storyEndsAfterALostMatch() {
        press(Canvas.DOWN, 1);
        press(Canvas.FIRE, 1);
        play(2);
        assertTrue(current() instanceof InputForm);
        assertEquals(20, FMaya.instance.puntaje);
    }

    @Test
    public void nameFormRegistersTheNameAndTheNextGameStartsFromZero() {
        press(Canvas.FIRE, 1);
        play(1);
        InputForm form = (InputForm) current();
        ((TextField) form.get(1)).setString("Ana");
        // Any command from the form saves the name with the score and then opens the high scores.
        display().commandAction(new Command("OK", Command.OK, 1), form);
        sync();
        assertEquals("Ana 10", ((ScrollTextScreen) current()).lines[0]);
        press(Canvas.FIRE, 2);
        assertEquals(0, FMaya.instance.puntaje);
    }

    @Test
    public void highScoresListTheBestFiveAfterARestart() throws Exception {
        int[] scores = {20, 50, 10, 40, 30, 40};
        for (int i = 0; i < scores.length; ++i) {
            // Ties go below earlier entries and the sixth entry drops, so the 10 falls out; the
            // empty name leaves a line shown as only 40.
            new ScoreTable().add((i == 3) ? "" : "J" + i, scores[i]);
        }
        RecordStoreManager storage = MIDletBridge.getRecordStoreManager();
        // A new emulator gets a fresh memory store, so the store holding the scores is set back
        // into it.
        startMIDlet();
        ((Common) MIDletBridge.getMicroEmulator()).setRecordStoreManager(storage);
        press(Canvas.DOWN, 4);
        press(Canvas.FIRE, 1);
        String[] lines = ((ScrollTextScreen) current()).lines;
        assertArrayEquals(new String[] {"J1 50", "40", "J5 40", "J4 30", "J0 20"}, lines);
    }

    @Test
    public void optionsSetTheLevelOfStartGame() {
        press(Canvas.DOWN, 2);
        press(Canvas.FIRE, 1);
        assertSame(FMaya.instance.getOptionMenu(), current());
        // In the option list this picks level 3; the main menu then stays on options, so UP twice
        // reaches start game.
        press(Canvas.DOWN, 2);
        press(Canvas.FIRE, 1);
        press(Canvas.UP, 2);
        press(Canvas.FIRE, 1);
        assertEquals(3, play(1).level);
        assertEquals(30, FMaya.instance.puntaje);
    }
}
