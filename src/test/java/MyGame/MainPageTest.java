/*
 * Taps SOUND twice, checking the flag turns off and back on and that playing a sound while it is
 * off leaves the music player unstarted, then taps EXIT and checks the emulator no longer holds a
 * context for the MIDlet.
 */
package MyGame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MainPageTest {

    @Test
    public void soundTogglesTheFlagThatSoundObeysAndExitEndsTheMidlet() {
        midMain m = Phone.start();
        int middle = GameUtil.screenHeight / 2, button = GameUtil.buttonImage.getHeight();

        // The exact middle falls inside SOUND, which spans half a button height either side; one
        // button lower falls inside EXIT.
        Phone.tap(120, middle);
        assertFalse(GameUtil.soundOn);
        m.sound.play(1);
        // music is private, so the player is read by reflection.
        assertNotEquals(Player.STARTED, ((Player) Phone.field(m.sound, "music")).getState());
        Phone.tap(120, middle);
        assertTrue(GameUtil.soundOn);

        Phone.tap(120, middle + button);
        assertNull(MIDletBridge.getMIDletContext(m));
    }
}
