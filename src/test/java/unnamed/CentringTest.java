/*
 * Opens a game on a 240 by 320 device, paints it into an image and checks pixels for a centred
 * green field with black margins.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class CentringTest extends MIDletTestCase {

    protected String[] deviceArgs() {
        return new String[] {"--resizableDevice", "240", "320"};
    }

    @Test
    public void gameAreaIsCentredWithBlackMargins() {
        press(Canvas.FIRE, 1);
        Image image = Image.createImage(240, 320);
        ((ScreenCanvas) current()).paint(image.getGraphics());
        // The field spans 32,50 to 207,269, which a 176 by 220 area centred in 240 by 320 gives:
        // (240 − 176) / 2 = 32 and (320 − 220) / 2 = 50.
        assertEquals(0x206020, pixel(image, 32, 50));
        assertEquals(0x206020, pixel(image, 207, 269));
        assertEquals(0, pixel(image, 31, 50));
        assertEquals(0, pixel(image, 207, 270));
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }
}
