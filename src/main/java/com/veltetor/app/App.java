/*
 * Application entry point. onCreate stores the instance for the static getters, attaches the
 * settings and game managers, builds the level groups and achievement lists, and starts the logo
 * cache service in the main process only. It also offers helpers: mm:ss time formatting, the next
 * local midnight, and a random question from an unlocked daily level, read from that level's CSV
 * asset. The level and category getters return the same mutable lists that onCreate fills.
 */
package com.veltetor.app;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.kk.lq.cache.CacheService;
import com.kk.lq.level.Achievement;
import com.kk.lq.level.Level;
import com.kk.lq.level.LevelGroup;
import com.kk.lq.level.Question;
import com.kk.lq.progress.GameManager;
import com.kk.lq.progress.SettingsManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.qq.alib.app.BaseApplication;
import org.qq.alib.http.options.SslConfig;

public class App
        extends BaseApplication {

    /**
     * Null until onCreate runs; getApp and getInstance both return this field.
     */
    private static App instance;
    @Override
    protected boolean isDebug() {
        return false;
    }

    @Override
    protected SslConfig createConfig() {
        return null;
    }

    public static App getApp() {
        return instance;
    }

    public static App getInstance() {
        return instance;
    }

    public boolean showAchievementTip = true;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the managers attach, so getApp() returns this application to any code
        // reached from here on.
        instance = this;
        SettingsManager.getInstance().attach(this);
        GameManager.getInstance().attach(this);
        initLevels();
        initCategories();
        // Only the process named after the package starts the cache service; other processes of
        // the app run the rest of onCreate without it.
        if (getProcessName(this).equals(getPackageName())) {
            // Sends group 0 with levels 0 and 1, which startLogoCache encodes as "0#0#1".
            startLogoCache(0,0,1);
        }
    }

    /**
     * Matches this process's pid against the running app processes and returns that entry's name,
     * or null when no entry matches.
     */
    private String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {

            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Achievement entries in order: daily type 999 first, then 0, 1 and 2.
     */
    private List<Achievement> categories = new ArrayList<>();
    private LevelGroup dailyGroup;
    /**
     * Regular groups 0, 1, 2 and 5; the daily group 999 is kept apart in dailyGroup.
     */
    private List<LevelGroup> levels = new ArrayList<>();

    private void initCategories() {
        categories.clear();
        categories.add(Achievement.of(999));
        categories.add(Achievement.of(0));
        categories.add(Achievement.of(1));
        categories.add(Achievement.of(2));
    }

    private void initLevels() {
        dailyGroup = LevelGroup.create(999);
        levels.clear();
        levels.add(LevelGroup.create(0));
        levels.add(LevelGroup.create(1));
        levels.add(LevelGroup.create(2));
        levels.add(LevelGroup.create(5));
    }

    public List<Achievement> getCategories() {
        return categories;
    }

    public LevelGroup getDailyGroup() {
        return dailyGroup;
    }

    public List<LevelGroup> getLevels() {
        return levels;
    }

    /**
     * Turns milliseconds into zero-padded mm:ss, e.g. 125000 gives 125 s, which is 2 min 5 s, so
     * "02:05". Minutes are not capped, so 6000000 gives "100:00".
     */
    public String formatTime(long time) {
        int seconds = (int) (time / 1000);
        int minutes = seconds / 60;
        int sec = seconds % 60;
        return "" + (minutes >= 10 ? "" : "0") + minutes + ":" + (sec >= 10 ? "" : "0") + sec;
    }

    public Question pickRandomQuestion() {
        LevelGroup category = dailyGroup;
        // Draws a daily level index from 0 to 25 until it hits an unlocked level, so the loop ends
        // only if some daily level is unlocked.
        Level level = category.getLevel(new Random().nextInt(26));
        while (!level.isUnlocked()) {
            category = dailyGroup;
            level = category.getLevel(new Random().nextInt(26));
        }
        int levelIndex = level.getIndex();
        int questionIndex = new Random().nextInt(25);
        Log.e("ACCOUNT", "question index == " + levelIndex + "#" + questionIndex);
        // Daily files are named play plus the 1-based level, e.g. index 3 gives "play4.csv".
        String lvlFileName = LevelResources.getLevelFileName(999, levelIndex);
        InputStream stream = null;
        try {
            stream = App.getApp().getAssets().open(lvlFileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (stream == null) {
            return null;
        }
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(stream, "UTF-8");
            Iterable<CSVRecord> records = null;
            try {
                records = CSVFormat.DEFAULT.parse(reader);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            if (records != null) {
                Iterator<CSVRecord> iterator = records.iterator();
                // index counts every record from 0, so questionIndex 24 needs at least 26 records;
                // a shorter file falls through to the null at the end.
                int index = 0;
                while (iterator.hasNext()) {
                    CSVRecord record = iterator.next();
                    // the first record is skipped, so question n is record n + 1
                    if (index++ == (questionIndex + 1)) {
                        return Question.from(999, levelIndex, questionIndex, record);
                    }
                }
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } finally {
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public Level currentLevel;
    public LevelGroup currentGroup;

    /**
     * Setting HOUR_OF_DAY to 24 on the lenient default Calendar rolls over to 00:00:00.000 of the
     * next day, so any time today gives the start of tomorrow in local time.
     */
    public long getMidnightMillis() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 24);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }
    public String processName;
    /**
     * Packs the group and levels into one '#'-joined string, e.g. (0, 0, 1) gives "0#0#1", and
     * passes it to CacheService as the LOGO_CACHE extra.
     */
    public void startLogoCache(int groupType, int... levels){
        String text = ""+groupType;
        for (int i = 0; i < levels.length; i++) {
            text += "#" + levels[i];
        }
        startService(new Intent(this,CacheService.class).putExtra("LOGO_CACHE",text));
    }
}
