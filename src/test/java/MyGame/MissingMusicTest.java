package MyGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

// the start, with a sound resource missing: in a class of its own, for a JVM of its own
public class MissingMusicTest {

    @Test
    public void withoutItsMusicTheGameStartsAndPlaysSilently() throws Exception {
        // This needs the resources as plain files. Resources inside a jar give a URI that File
        // rejects.
        File music = new File(MissingMusicTest.class.getResource("/music.mid").toURI());
        File hidden = new File(music.getPath() + ".hidden");
        // If the rename fails, nothing is hidden and nothing needs restoring.
        assertTrue(music.renameTo(hidden));
        try {
            midMain m = Phone.start();
            Phone.play(0, 0);
            Phone.tap(120, 160);
            Phone.tap(GameUtil.screenWidth - 5, GameUtil.screenHeight - 5);
            assertSame(m.game, Phone.current());
            assertEquals("the pause menu", MainCanvas.STATE_PAUSED, MainCanvas.state);
        } finally {
            // Restored even on failure, so the music is back for any later run.
            hidden.renameTo(music);
        }
    }
}
