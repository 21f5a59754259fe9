/*
 * Holds screen-wide shared values (screen size, fonts, sound flag, current state) and shared
 * drawing helpers. loadImages builds the digit strip, button, back and fade images from jar
 * resources scaled to the screen, so screenWidth, screenHeight and backSize must be set before it
 * runs. drawNumber then depends on the digitSprite it creates. scale resizes any image by bilinear
 * filtering with alpha, and shuffle draws the distinct random values that Enemy uses for speeds.
 */
package MyGame;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

final class GameUtil {
    public static Image buttonImage;
    public static Image backImage;
    public static Image fadeImage;
    public static boolean soundOn      = true;
    public static int backSize;
    public static int frameDelay;
    public static Font bigFont;
    public static Font scoreFont;
    public static Font buttonFont;
    public static Font smallFont;
    public static Font messageFont;
    public static int screenWidth;
    public static int screenHeight;
    public static Sprite digitSprite;
    private static int digitCols = 10;
    private static int digitRows = 1;
    public static int gameState  = 2;
    public static int stateMenu  = 0;
    public static int statePlay  = 1;
    public static int stateLoading = 2;

    static {
        messageFont = Font.getFont(32, 1, 0);
        bigFont    = Font.getFont(64, 2, 0);
        Font.getFont(64, 1, 16);
        scoreFont  = Font.getFont(64, 1, 0);
        buttonFont = Font.getFont(64, 1, 8);
        smallFont  = Font.getFont(0, 0, 8);
        Font.getFont(0, 4, 8);
    }

    public static void toggleSound() {
        if (soundOn) {
            soundOn = false;
        } else {
            soundOn = true;
        }
    }

    public static void loadImages() {
        try {
            Image numImage;

            // Each digit cell is a square 5% of the shorter screen side. A portrait width of 240
            // gives 12-pixel cells, so a 120 by 12 strip cut into ten frames. The button is as
            // wide as twelve D's plus two more, and two font heights tall.
            if (screenWidth < screenHeight) {
                // portrait
                numImage = scale(
                    Image.createImage("/reusable/numbers.png"),
                    (int)(screenWidth * 0.05) * digitCols,
                    (int)(screenWidth * 0.05) * digitRows
                );
                buttonImage = scale(
                    Image.createImage("/reusable/button.png"),
                    buttonFont.stringWidth("DDDDDDDDDDDD") + 2 * buttonFont.stringWidth("D"),
                    2 * buttonFont.getHeight()
                );
                backImage = scale(
                    Image.createImage("/reusable/back.png"),
                    backSize, backSize
                );
            } else {
                // landscape
                numImage = scale(
                    Image.createImage("/reusable/numbers.png"),
                    (int)(screenHeight * 0.05) * digitCols,
                    (int)(screenHeight * 0.05) * digitRows
                );
                buttonImage = scale(
                    Image.createImage("/reusable/button.png"),
                    buttonFont.stringWidth("DDDDDDDDDDDD") + 2 * buttonFont.stringWidth("D"),
                    2 * buttonFont.getHeight()
                );
                backImage = scale(
                    Image.createImage("/reusable/back.png"),
                    backSize, backSize
                );
            }

            fadeImage   = scale(Image.createImage("/page2/fade.png"), screenWidth, screenHeight);
            digitSprite = new Sprite(numImage, numImage.getWidth() / digitCols, numImage.getHeight() / digitRows);
        } catch (IOException io) {
            // Only IOException is caught. If it occurs before the last line, digitSprite keeps its
            // earlier value, which is null on a first run.
            io.printStackTrace();
        }
    }

    // Fills dest with distinct random values in 0..max-1; min is not applied
    public static int[] shuffle(int[] dest, int min, int max) {
        // Each pass takes the magnitude of a random int modulo max, giving 0..max-1, and keeps it
        // only if it has not been stored already. The first element of seen is the array itself,
        // which never equals an Integer. Example with three slots and max 10: draws of 4, 4, 7, 1
        // store 4, 7, 1. dest.length must not exceed max, or no unused value remains. A max of 0
        // throws inside the try, and dest comes back unchanged.
        try {
            int index        = 0;
            boolean running  = true;
            boolean dupFound = false;
            Vector seen = new Vector();
            seen.addElement(dest);

            while (running) {
                Random rnd = new Random();
                int r = rnd.nextInt() % max;

                if (r < 0) {
                    r = -r;
                }

                int val = r;
                Integer boxed = new Integer(val);

                if (seen.contains(boxed)) {
                    dupFound = true;
                }

                if (dupFound) {
                    dupFound = false;
                } else {
                    dest[index] = val;
                    seen.addElement(boxed);
                    index++;
                }

                if (index > dest.length - 1) {
                    running = false;
                }
            }
        } catch (Exception e) {
        }

        return dest;
    }

    public static Image scale(Image src, int newW, int newH) {
        int[] srcPixels = new int[src.getHeight() * src.getWidth()];
        src.getRGB(srcPixels, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());

        int[] dstPixels = new int[newW * newH];
        int ratioX;
        int ratioY;
        int alpha;
        int red;
        int grn;
        int blu;

        // Source positions are kept in sixteenths of a pixel. A target pixel's centre maps to
        // (2i+1)*srcW*8/newW, and subtracting 8 (half a pixel) measures from source pixel centres.
        // Clamping keeps both neighbours inside the image. With srcW 4 and newW 8, i=0 gives 4-8 =
        // -4, clamped to 0, and i=3 gives 28-8 = 20, which is pixel 1 plus 4/16.
        ratioX = src.getWidth() - 1 << 4;
        int srcW = src.getWidth();
        int[] srcXis = new int[newW];

        for (int i = 0; i < newW; i++) {
            int v = (((i << 1) + 1) * srcW << 3) / newW - 8;

            if (v < 0) {
                v = 0;
            } else if (v > ratioX) {
                v = ratioX;
            }

            srcXis[i] = v;
        }

        ratioY = src.getHeight() - 1 << 4;
        int srcH = src.getHeight();
        int[] srcYis = new int[newH];

        for (int i = 0; i < newH; i++) {
            int v = (((i << 1) + 1) * srcH << 3) / newH - 8;

            if (v < 0) {
                v = 0;
            } else if (v > ratioY) {
                v = ratioY;
            }

            srcYis[i] = v;
        }

        int[] stepXi = new int[2];
        int[] stepYi = new int[2];
        int[] distXi = new int[2];
        int[] distYi = new int[2];

        for (int dy = 0; dy < newH; dy++) {
            stepYi[0] = srcYis[dy] >>> 4;
            distYi[1] = srcYis[dy] & 0xf;
            distYi[0] = 16 - distYi[1];
            stepYi[1] = distYi[1] == 0 ? stepYi[0] : stepYi[0] + 1;

            for (int dx = 0; dx < newW; dx++) {
                // The integer part picks the first neighbour and the low four bits weigh the pair.
                // A fraction of 4 gives 12 to the left pixel and 4 to the right. With a fraction
                // of 0, the second neighbour is the same pixel with weight 0 and is skipped below;
                // rows are handled the same way.
                stepXi[0] = srcXis[dx] >>> 4;
                distXi[1] = srcXis[dx] & 0xf;
                distXi[0] = 16 - distXi[1];
                stepXi[1] = distXi[1] == 0 ? stepXi[0] : stepXi[0] + 1;

                int weight = 0;
                int totalA = 0;
                int avgR   = 0;
                int avgG   = 0;
                int avgB   = 0;
                alpha      = 0;
                red        = 0;
                grn        = 0;
                blu        = 0;

                for (int s = 0; s < 2; s++) {
                    for (int t = 0; t < 2; t++) {
                        // Each neighbour's weight is its x weight times its y weight, and the
                        // weights always sum to 256. Fully transparent pixels count in weight but
                        // not in totalA, so their colour cannot bleed in; they only lower the
                        // averaged alpha. Colour sums stay below 255*256*255.
                        if (distYi[s] != 0 && distXi[t] != 0) {
                            int w = distXi[t] * distYi[s];
                            weight += w;
                            int px = srcPixels[stepXi[t] + stepYi[s] * src.getWidth()];

                            if ((alpha = px >>> 24) != 0) {
                                int a = alpha * w;
                                totalA += a;
                                red = px >>> 16 & 0xff;
                                grn = px >>> 8 & 0xff;
                                blu = px & 0xff;
                                avgR += a * red;
                                avgG += a * grn;
                                avgB += a * blu;
                            }
                        }
                    }
                }

                // When every neighbour is transparent, alpha, red, green and blue all remain 0, so
                // a fully transparent black pixel is written.
                if (totalA > 0) {
                    alpha = totalA / weight;
                    red   = avgR / totalA;
                    grn   = avgG / totalA;
                    blu   = avgB / totalA;
                }

                dstPixels[dx + dy * newW] = alpha << 24 | red << 16 | grn << 8 | blu;
            }
        }

        return Image.createRGBImage(dstPixels, newW, newH, true);
    }

    public static void drawNumber(String str, Graphics g, int x, int y) {
        String digits = "0123456789";

        for (int i = 0; i < str.length(); i++) {
            // Only digit characters may appear, because any other character gives index -1, which
            // setFrame rejects with an exception. Digits are placed left to right, one frame width
            // apart.
            int d = digits.indexOf(str.charAt(i));
            digitSprite.setFrame(d);
            digitSprite.setPosition(x + i * digitSprite.getWidth(), y);
            digitSprite.paint(g);
        }
    }
}
