/*
 * Checks LevelResources' name and id mapping from zero-based mode, level and question indexes to
 * one-based file names, and its unlock score tables.
 */
package com.veltetor.app;

import static org.junit.Assert.assertEquals;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;

import org.junit.Test;

public class LevelResourcesTest {
    @Test
    public void namesAreOneBased() {
        // Mode 2, level index 0 gives the file numbered 1.
        assertEquals("expert1.csv", LevelResources.getLevelFileName(2, 0));
        // Mode 0, level index 2, question index 4 gives level 3, question 5.
        assertEquals("retro_3_5_question.png", LevelResources.getQuestionImageName(0, 2, 4));
        assertEquals("scrambled_1_1_answer.png", LevelResources.getAnswerImageName(1, 0, 0));
        // Standard mode 999 at index 25, completed, gives the icon numbered 26.
        assertEquals(R.drawable.play_26_complete, LevelResources.getIconResId(999, 25, true));
        assertEquals(R.drawable.scrambled_2, LevelResources.getIconResId(1, 1, false));
        assertEquals(R.drawable.ic_retro, LevelResources.getCategoryIcon(0));
    }

    @Test
    public void unlockScores() {
        // Unlock scores for standard indexes: the first two are free, then 30 at index 2, and from
        // index 14 they rise by 15 per level.
        int[] levels = {0, 0, 30, 270, 285, 300};
        int[] indexes = {0, 1, 2, 14, 15, 16};
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], LevelResources.getStandardUnlockScore(indexes[i]));
        }
        assertEquals(0, LevelResources.getBonusUnlockScore(1));
        assertEquals(20, LevelResources.getBonusUnlockScore(2));
        assertEquals(50, LevelResources.getBonusUnlockScore(5));
        assertEquals(50, LevelResources.getModeUnlockScore(0));
        assertEquals(150, LevelResources.getModeUnlockScore(2));
        assertEquals(10, LevelResources.getModeUnlockScore(4));
    }
}
