/*
 * Checks menu navigation with wrap-around, the text screens it opens, scrolling limits, exit, line
 * breaking of long words and both tokenizer modes.
 */
package unnamed;

import static org.junit.Assert.*;

import control.FMaya;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest extends MIDletTestCase {

    @Test
    public void startShowsMainMenu() {
        assertSame(FMaya.instance.getMainMenu(), current());
    }

    @Test
    public void arrowsWrapBothWaysAndSoftKeyChooses() {
        press(Canvas.LEFT, 4); // 0, 6, 5, 4, 3
        press(Canvas.RIGHT, 7); // una vuelta completa, de nuevo 3
        // -6 reaches the display as a raw key code, not mapped through getKeyCode, and chooses the
        // selected entry.
        press(-6, 1);
        assertSame(FMaya.instance.getHelpScreen(), current());
    }

    @Test
    public void helpScrollsBetweenItsEndsAndGoesBack() {
        // Entry 3 is help; going DOWN past the end shows the offset held at last, and going UP
        // shows it held at 0.
        press(Canvas.DOWN, 3);
        press(Canvas.FIRE, 1);
        ScrollTextScreen help = FMaya.instance.getHelpScreen();
        assertSame(help, current());
        assertEquals("Ayuda", help.title);
        int last = help.lines.length - help.visibleLineCount();
        assertTrue(last > 0);
        press(Canvas.DOWN, last + 3);
        assertEquals(last, help.scrollOffset);
        press(Canvas.UP, last + 3);
        assertEquals(0, help.scrollOffset);
        press(Canvas.FIRE, 1);
        assertSame(FMaya.instance.getMainMenu(), current());
    }

    @Test
    public void aboutOpensItsTextScreen() {
        // From entry 0, UP twice wraps to entry 5.
        press(Canvas.UP, 2);
        press(Canvas.FIRE, 1);
        assertSame(FMaya.instance.getAboutScreen(), current());
        assertEquals("Acerca de", FMaya.instance.getAboutScreen().title);
    }

    @Test
    public void exitEndsTheMIDlet() throws InterruptedException {
        FMaya game = FMaya.instance;
        press(Canvas.UP, 1);
        // FIRE is sent without press, so no sync runs on the display of the MIDlet being
        // destroyed; the loop then polls for up to 5 seconds.
        display().keyPressed(((Canvas) current()).getKeyCode(Canvas.FIRE));
        for (int i = 0; (i < 50) && (MIDletBridge.getMIDletContext(game) != null); ++i) {
            Thread.sleep(100);
        }
        assertNull(MIDletBridge.getMIDletContext(game));
    }

    @Test
    public void wordTooLongForALineIsSplitWhereItFits() {
        ScrollTextScreen screen = new ScrollTextScreen();
        String word = "abcdefghijklmnopqrstuvwxyz";
        screen.setText(word);
        assertEquals(2, screen.lines.length);
        assertEquals(word, screen.lines[0] + screen.lines[1]);
        // The first line stays under 134 pixels and one more letter would reach it, so the word
        // breaks as late as it fits.
        assertTrue(screen.font.stringWidth(screen.lines[0]) < 134);
        assertTrue(screen.font.stringWidth(screen.lines[0] + "o") >= 134);
    }

    @Test
    public void shortTextDoesNotScroll() {
        ScrollTextScreen screen = new ScrollTextScreen();
        screen.setText("hola");
        // Text that fits one screen keeps the offset at 0, while scroll returns the step it was
        // given.
        assertEquals(1, screen.scroll(1));
        assertEquals(-1, screen.scroll(-1));
        assertEquals(0, screen.scroll(0));
        assertEquals(0, screen.scrollOffset);
    }

    @Test
    public void tokenizerReturnsEachDelimiterOnlyWhenAsked() {
        // With delimiters returned, each space is its own token; without, leading and trailing
        // delimiters are skipped.
        assertEquals("a| | |b|,", tokens(new TextTokenizer("a  b,", " ,", true)));
        assertEquals("a|b", tokens(new TextTokenizer(" a  b,", " ,")));
    }

    private static String tokens(TextTokenizer tokenizer) {
        // nextToken runs before any check, so the tokenizer must hold at least one token.
        String all = tokenizer.nextToken();
        while (tokenizer.hasMoreTokens()) {
            all += "|" + tokenizer.nextToken();
        }
        return all;
    }
}
