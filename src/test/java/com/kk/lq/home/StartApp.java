/*
 * Runs as a test only to drive the app by hand. It builds the home screen, optionally runs the
 * logo cache service by hand and opens a question, then draws the window's decor view into a
 * bitmap and writes it out as a PNG. System properties are its only inputs.
 */
package com.kk.lq.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.cache.CacheService;
import com.kk.lq.content.ContentFragment;
import com.veltetor.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): boots App in Robolectric, launches HomeActivity with the "mode"
 * given by -Dmode (999 when absent) and saves the screen to target/screen.png. With -Dlogo.host it
 * runs the logo cache against that host and shows retro level 1's first question.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // Integer.getInteger reads a system property, not an environment variable, and returns 999
        // when the property is missing or not a number.
        Activity activity = Robolectric.buildActivity(HomeActivity.class,
                new android.content.Intent().putExtra("mode", Integer.getInteger("mode", 999)))
                .setup().get();
        ShadowLooper.idleMainLooper();
        if (System.getProperty("logo.host") != null) {
            // As a phone would, run the logo cache App started; once retro level 1's first logo is
            // cached (the chain has moved on to the second), show that question.
            Robolectric.buildService(CacheService.class,
                    shadowOf(activity.getApplication()).getNextStartedService()).create().startCommand(0, 1);
            File next = new File(activity.getCacheDir(), "retro_1_2_question.png");
            // Polls at most 200 times 50 ms, about ten seconds, and then goes on even if the file
            // never appeared, so the shot may show an uncached logo.
            for (int i = 0; i < 200 && !next.exists(); i++) Thread.sleep(50);
            ((ContentFragment) ((HomeActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fl_container))
                    .openQuestion(App.getInstance().getLevels().get(0).getLevel(0));
            ShadowLooper.idleMainLooper();
        }
        View root = activity.getWindow().getDecorView();
        // The qualifiers fix the screen at 360x640 dp at xhdpi, twice the base density, so the
        // bitmap matches the decor view's laid-out pixel size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory the test runs in.
        File out = new File("target/screen.png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen saved to " + out.getAbsolutePath());
    }
}
