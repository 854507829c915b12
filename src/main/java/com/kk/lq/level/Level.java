/*
 * Represents one level of a category as an entry in a RecyclerView multi-item list. Its item type
 * marks the trailing locked slot, its questions come from a CSV asset, and its state (unlocked,
 * passed, empty count, start timestamp) is read from the GameManager progress on each call. A
 * level that is unlocked and unfinished, has a zero empty count and was started less than ten
 * minutes ago runs a one-second Timer. The Timer reports onTick and then onFinish to the
 * PageListener set through setCallback. create starts that timer at once, so ticks that come
 * before a callback is set are dropped.
 */
package com.kk.lq.level;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.veltetor.app.App;
import com.veltetor.app.LevelResources;
import com.kk.lq.content.PageListener;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.PuzzleProgress;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.qq.alib.core.ResultCallback;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Level implements MultiItemEntity {
    private int groupId, index;
    private List<Question> questions = new ArrayList<>();
    private PageListener callback;
    private Timer timer;
    private TimerTask timerTask;

    public void startTimer() {
        // whether the level is locked
        if (getItemType() == 1) return;
        // current progress of data
        PuzzleProgress progress = GameManager.getInstance().getGameState();
        if (!progress.isGroupUnlocked(groupId, index)) return;
        // whether the level is completed
        if (progress.isGroupComplete(groupId, index)) return;
        // Returns while countEmptyInType reports any entries, so the countdown runs only when that
        // count is zero.
        if (progress.countEmptyInType(groupId, index) > 0) return;
        // get start time stamp
        final long timestamp = progress.getTimestamp(groupId, index);
        // A stored timestamp of 0 is treated as not started.
        if (timestamp == 0) return;
        // whether the ten minutes have already passed
        if (System.currentTimeMillis() - timestamp >= 10 * 60 * 1000) return;
        // Cancels any earlier timer first, so a repeated startTimer never leaves two Timers
        // ticking.
        stopTimer();

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Read once, so clearCallback on the UI thread can't null it between check and call.
                PageListener callback = Level.this.callback;
                if (System.currentTimeMillis() - timestamp < 10 * 60 * 1000) {
                    // clock is running
                    if (callback != null) callback.onTick();
                } else {
                    if (callback != null) callback.onFinish();
                    // Cancels itself from inside run, so onFinish fires once.
                    stopTimer();
                }
            }
        };
        timer = new Timer();
        // The first run is immediate, then once a second on the Timer's own thread, so listeners
        // are called off the UI thread.
        timer.schedule(timerTask, 0, 1000);
    }

    private void stopTimer() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static Level create(int cat_index, int level_index) {
        Level level = new Level();
        level.groupId = cat_index;
        level.index = level_index;
        level.startTimer();
        return level;
    }

    @Override
    public int getItemType() {
        // An index at or past the limit is the locked slot. For group 999, index 26 gives 1 and 25
        // gives 0; for other groups the cutoff is 6.
        int limit = groupId == 999 ? 26 : 6;
        if (index >= limit)
            return 1;
        else
            return 0;
    }

    public Question getQuestion(int order) {
        int limit = groupId == 999 ? 25 : 15;
        // Bounded by both the fixed count (25 or 15) and by what loadQuestions read, so an
        // unloaded level returns null.
        if (order >= 0 && order < limit && order < questions.size()) {
            return questions.get(order);
        }
        return null;
    }

    public void setCallback(PageListener cb) {
        this.callback = cb;
    }

    /**
     * Replaces the question list from the level's CSV asset, then reports onSuccess(null) after
     * all rows are read, or onStatus(-1, "") if the asset cannot be opened or parsed. Runs
     * synchronously on the caller's thread.
     */
    public void loadQuestions(final ResultCallback callback) {
        questions.clear();
        String filename = LevelResources.getLevelFileName(groupId, index);
        InputStream input = null;
        try {
            input = App.getInstance().getAssets().open(filename);
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (input != null) {
            InputStreamReader reader;
            try {
                reader = new InputStreamReader(input, "UTF-8");
                Iterable<CSVRecord> records = null;
                try {
                    records = CSVFormat.DEFAULT.parse(reader);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (records != null) {
                    // i counts only added rows, so the first question after the header gets order
                    // 0.
                    int i = 0;
                    for (CSVRecord record : records) {
                        // skip the header row
                        if (record.get(0).equals("ID"))
                            continue;

                        questions.add(Question.from(groupId, index, i, record));
                        i++;
                    }

                    if (callback != null) callback.onSuccess(null);
                } else {
                    if (callback != null) callback.onStatus(-1, "");
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed whatever the parse outcome.
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (callback != null) callback.onStatus(-1, "");
        }
    }

    public void clearCallback() {
        this.callback = null;
    }

    public int getFirstOpenOrder() {
        PuzzleProgress progress = GameManager.getInstance().getGameState();
        return progress.findFirstEmpty(groupId, index);
    }

    // whether the level is unlocked.
    public boolean isUnlocked() {
        if (getItemType() == 1) return false;

        PuzzleProgress progress = GameManager.getInstance().getGameState();
        return progress.isGroupUnlocked(groupId, index);
    }

    public boolean isPassed() {
        PuzzleProgress progress = GameManager.getInstance().getGameState();
        return progress.isGroupComplete(groupId, index);
    }

    public boolean isTimerRunning() {
        // True from startTimer until stopTimer clears the field, including when the timer stops
        // itself after ten minutes.
        return timer != null;
    }

    public long getRemainingTime() {
        PuzzleProgress progress = GameManager.getInstance().getGameState();
        long timestamp = progress.getTimestamp(groupId, index);

        // For example, a level started 4 minutes ago gives 600000 - 240000 = 360000 ms left; the
        // value goes negative once ten minutes have passed.
        return 10 * 60 * 1000 - (System.currentTimeMillis() - timestamp);
    }

    public int getIconRes() {
        return LevelResources.getIconResId(groupId, index, isPassed());
    }

    public int getOpenCount() {
        PuzzleProgress progress = GameManager.getInstance().getGameState();
        return progress.countEmptyInType(groupId, index);
    }

    public int getQuestionCount() {
        return groupId == 999 ? 25 : 15;
    }

    public int getProgressPercent() {
        PuzzleProgress progress = GameManager.getInstance().getGameState();
        int limit = groupId == 999 ? 25 : 15;

        // Integer division truncates: 7 done of 15 gives 700 / 15 = 46.
        return progress.countDoneInType(groupId, index) * 100 / limit;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getIndex() {
        return index;
    }

    public int getUnlockScore() {
        if (groupId == 999)
            return LevelResources.getStandardUnlockScore(index);
        else
            return LevelResources.getBonusUnlockScore(index);
    }
}
