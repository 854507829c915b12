package com.kk.lq.level;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.veltetor.app.LevelResources;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;

import java.util.ArrayList;
import java.util.List;

/**
 * One category whose Level objects are all built up front.
 */
public class LevelGroup implements MultiItemEntity {
    private List<Level> levels = new ArrayList<>();
    public int groupId;

    public LevelGroup() {}

    public static LevelGroup create(int cat_index) {
        LevelGroup group = new LevelGroup();
        group.groupId = cat_index;
        group.buildLevels();
        return group;
    }

    private void buildLevels() {
        levels.clear();
        // Inclusive bound: 27 levels (0 to 26) for group 999, 7 (0 to 6) otherwise. The last one
        // is locked by Level.getItemType(). Each Level.create may start a timer.
        int total = groupId == 999 ? 26 : 6;
        for (int i = 0; i <= total; i++) {
            levels.add(Level.create(groupId, i));
        }
    }

    @Override
    public int getItemType() {
        // Group 5 always returns 1, so isUnlocked is false for it whatever the stars.
        return groupId == 5 ? 1 : 0;
    }

    public Level getLevel(int order) {
        // Must equal the list size from buildLevels, or get() throws.
        int limit = groupId == 999 ? 27 : 7;
        if (order < 0 || order >= limit) return null;

        return levels.get(order);
    }

    public String getTitle() {
        // Other groups index modeNames directly; the standard group 999 is named as in
        // ModeStatisticsView.
        return groupId == 999 ? "Standard Levels" : LevelResources.modeNames[groupId];
    }

    public int getUnlockScore() {
        return LevelResources.getModeUnlockScore(groupId);
    }

    // whether the group is unlocked.
    public boolean isUnlocked() {
        if (getItemType() == 1) return false;

        PuzzleProgress progress = GameManager.getInstance().getGameState();
        return progress.hasEnoughTotalStars(groupId);
    }

    // number of solved levels
    public int getSolvedCount() {
        PuzzleProgress progress = GameManager.getInstance().getGameState();
        return progress.countCompletedGroupsOfType(groupId);
    }

    public List<Level> getLevels() {
        return levels;
    }

    public int getCategoryIcon() {
        return LevelResources.getCategoryIcon(groupId);
    }
}
