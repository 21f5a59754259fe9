/*
 * Tracks which levels and modes are unlocked and which are selected, all in static arrays shared
 * across the game. The two load methods fill the arrays from Storage, always unlocking level 0 and
 * mode 0 of each level. advance unlocks the next mode, or after the last mode the next level, then
 * saves a "1" flag and selects what it unlocked.
 */
package MyGame;

public final class LevelProgress {
    public static int levelCount     = 3;   // total levels
    public static int currentLevel   = 0;   // selected level
    public static int[] levelUnlocked = new int[levelCount]; // 0=locked 1=unlocked
    public static int modeCount      = 3;   // modes per level
    public static int currentMode    = 0;   // selected mode
    public static int[][] modeUnlocked =
        new int[levelCount][modeCount];      // 0=locked 1=unlocked

    public static void setCurrentLevel(int level) {
        currentLevel = level;
    }

    public static void loadLevelLocks() {
        for (int i = 0; i < levelCount; i++) {
            String key = "level_lock" + i;
            // Storage.load must return non-null, since trim is called on its result directly; any
            // value other than "1" leaves the level locked.
            String val = Storage.load(key).trim();

            if (i == 0) {
                levelUnlocked[i] = 1;   // first level always unlocked
            } else if (val.equals("1")) {
                try {
                    levelUnlocked[i] = 1;
                } catch (Exception e) {
                }
            } else {
                levelUnlocked[i] = 0;
            }
        }
    }

    // Unlock next mode or next level
    public static void advance(int level, int mode) {
        // Example: level 1 mode 0 unlocks key mode_lock11. After mode 2 the next level opens at
        // mode 0, whose flag loadModeLocks sets anyway. On the last level's last mode nothing
        // changes.
        if (mode < modeCount - 1) {
            // unlock next mode
            int next = mode + 1;
            modeUnlocked[level][next] = 1;
            String key = "mode_lock" + level + next;
            Storage.save(key, "1");
            currentMode = next;
        } else if (level < levelCount - 1) {
            // unlock next level
            int next = level + 1;
            if (next < levelCount) {
                levelUnlocked[next] = 1;
                String key = "level_lock" + next;
                Storage.save(key, "1");
                currentLevel = next;
                currentMode  = 0;
            }
        }
    }

    public static void setCurrentMode(int mode) {
        currentMode = mode;
    }

    public static void loadModeLocks() {
        for (int i = 0; i < levelCount; i++) {
            for (int j = 0; j < modeCount; j++) {
                // Keys join the two indices with no separator, so they stay distinct only while
                // both indices are single digits.
                String key = "mode_lock" + i + j;
                String val = Storage.load(key).trim();

                if (j == 0) {
                    modeUnlocked[i][j] = 1;   // first mode always unlocked
                } else if (val.equals("1")) {
                    try {
                        modeUnlocked[i][j] = 1;
                    } catch (Exception e) {
                    }
                } else {
                    modeUnlocked[i][j] = 0;
                }
            }
        }
    }
}
