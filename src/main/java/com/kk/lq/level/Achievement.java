/*
 * One achievement per level category. It counts the player's completed levels in that category
 * from the shared GameManager state and turns the count into a progress label, a title and a
 * locked or unlocked icon. Nothing is cached, so each getter reflects the state at the moment it
 * is called.
 */
package com.kk.lq.level;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.LevelResources;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;

public class Achievement {
    private int category;

    public static Achievement of(int cat) {
        Achievement a = new Achievement();
        a.category = cat;
        return a;
    }

    private boolean isComplete() {
        // Complete only when the solved count reaches the total; for example, category 0 with 6 of
        // 6 solved is complete, while 5 of 6 is not.
        return getSolvedCount() == getTotalCount();
    }

    private int getSolvedCount() {
        PuzzleProgress progress = GameManager.getInstance().getGameState();
        return progress.countCompletedGroupsOfType(category);
    }

    private int getTotalCount() {
        // These totals match the lock limit in Level.getItemType() and must change together with it.
        return category == 999 ? 26 : 6;
    }

    private int getLockedIconRes() {
        switch (category) {
            case 999:return R.drawable.ic_achievement_normal_lock;

            case 0:return R.drawable.ic_achievement_retro_lock;

            case 1:return R.drawable.ic_achievement_scrambled_lock;

            case 2:return R.drawable.ic_achievement_expert_lock;

            case 3:return R.drawable.ic_achievement_categorized_lock;

            // Unknown categories yield -1 instead of a drawable id.
            default:return -1;
        }
    }

    private int getUnlockedIconRes() {
        switch (category) {
            case 999:return R.drawable.ic_achievement_normal_unlock;

            case 0:return R.drawable.ic_achievement_retro_unlock;

            case 1:return R.drawable.ic_achievement_scrambled_unlock;

            case 2:return R.drawable.ic_achievement_expert_unlock;

            case 3:return R.drawable.ic_achievement_categorized_unlock;

            default:return -1;
        }
    }

    public int getIconRes() {
        return isComplete() ? getUnlockedIconRes() : getLockedIconRes();
    }

    public String getTitle() {
        switch (category) {
            case 999:return "Standard Levels";

            // Categories 0 to 3 use the same index numbers in LevelResources.modeNames.
            case 0:return LevelResources.modeNames[0];

            case 1:return LevelResources.modeNames[1];

            case 2:return LevelResources.modeNames[2];

            case 3:return LevelResources.modeNames[3];

            default:return "";
        }
    }

    public String getProgressText() {
        // For example, category 999 with 12 levels done reads "12/26".
        return getSolvedCount() + "/" + getTotalCount();
    }

}
