/*
 * Wraps five media players loaded from jar resources: the looping MIDI music and four WAV effects.
 * It starts or stops them by a numeric code, where 1 is music, 2 goodie, 3 enemy hit, 4 jump and 5
 * level. Creation and prefetch failures are swallowed, so any player can be null, and every call
 * checks for that. Codes outside 1 to 5 do nothing.
 */
package MyGame;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class Sound {
    private Player music;
    private Player goodie;
    private Player enemyHit;
    private Player jump;
    private Player level;

    public Sound(midMain main) {
        Sound self = this;

        try {
            // All five creations share one try, so the first one that throws leaves it and each
            // player after it null.
            self.music    = Manager.createPlayer(self.getClass().getResourceAsStream("/music.mid"), "audio/midi");
            self.goodie   = Manager.createPlayer(self.getClass().getResourceAsStream("/goodie.wav"), "audio/x-wav");
            self.enemyHit = Manager.createPlayer(self.getClass().getResourceAsStream("/enemyhit.wav"), "audio/x-wav");
            self.jump     = Manager.createPlayer(self.getClass().getResourceAsStream("/jump.wav"), "audio/x-wav");
            self.level    = Manager.createPlayer(self.getClass().getResourceAsStream("/level.wav"), "audio/x-wav");
        } catch (IOException io) {
        } catch (MediaException me) {
        } catch (RuntimeException re) {     // a missing resource: the players not made stay null, and silent
        }

        // Prefetching here readies each player for a quick start. Because they share one try, a
        // MediaException from one skips the prefetch of those after it.
        try {
            if (self.music != null) {
                self.music.prefetch();
            }
            if (self.enemyHit != null) {
                self.enemyHit.prefetch();
            }
            if (self.goodie != null) {
                self.goodie.prefetch();
            }
            if (self.jump != null) {
                self.jump.prefetch();
            }
            if (self.level != null) {
                self.level.prefetch();
            }
        } catch (MediaException me) {
        }

        // A loop count of -1 makes the music repeat without end once started.
        if (self.music != null) {
            self.music.setLoopCount(-1);
        }
    }

    public final void play(int sound) {
        // The sound flag gates only starting, so a code played while sound is off does nothing.
        // Turning the flag off does not stop music that is already running.
        if (GameUtil.soundOn) {
            if (sound == 1) {      // music
                Sound self = this;

                try {
                    if (self.music != null) {
                        // A stopped Player keeps its media time, so starting again resumes the
                        // track rather than restarting it.
                        self.music.start();
                    }
                } catch (MediaException me) {
                }
            } else if (sound == 3) {
                Sound self = this;

                try {
                    if (self.enemyHit != null) {
                        self.enemyHit.start();
                    }
                } catch (MediaException me) {
                }
            } else if (sound == 2) {
                Sound self = this;

                try {
                    if (self.goodie != null) {
                        self.goodie.start();
                    }
                } catch (MediaException me) {
                }
            } else if (sound == 4) {
                Sound self = this;

                try {
                    if (self.jump != null) {
                        self.jump.start();
                    }
                } catch (MediaException me) {
                }
            } else if (sound == 5) {
                Sound self = this;

                try {
                    if (self.level != null) {
                        self.level.start();
                    }
                } catch (MediaException me) {
                }
            }
        }
    }

    public final void stop(int sound) {
        // stop is not gated by the sound flag, so callers can always silence music that began
        // before sound was turned off.
        if (sound == 1) {
            Sound self = this;

            try {
                if (self.music != null) {
                    self.music.stop();
                }
            } catch (MediaException me) {
            }
        } else if (sound == 3) {
            Sound self = this;

            try {
                if (self.enemyHit != null) {
                    self.enemyHit.stop();
                }
            } catch (MediaException me) {
            }
        } else if (sound == 2) {
            Sound self = this;

            try {
                if (self.goodie != null) {
                    self.goodie.stop();
                }
            } catch (MediaException me) {
            }
        } else if (sound == 4) {
            Sound self = this;

            try {
                if (self.jump != null) {
                    self.jump.stop();
                }
            } catch (MediaException me) {
            }
        } else if (sound == 5) {
            Sound self = this;

            try {
                if (self.level != null) {
                    self.level.stop();
                }
            } catch (MediaException me) {
            }
        }
    }
}
