/*
 * A MockWebServer answers every request with one bundled PNG, or with 500 while the failure
 * counter is positive, and LevelResources is pointed at it. Each test takes the service start that
 * the app or a screen queued, runs it under Robolectric, reads the request paths in order and
 * polls file sizes until the last download is whole. The first test covers the app-start batch and
 * showing its image; the second covers a mission's batch that skips files already present and
 * drops one that failed.
 */
package com.kk.lq.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.kk.lq.content.ContentFragment;
import com.kk.lq.home.HomeActivity;
import com.veltetor.app.App;
import com.veltetor.app.LevelResources;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * CacheService against a MockWebServer on this machine, started as the app starts it. Each test
 * lets the download chain run to its end, so no request is left running.
 */
@RunWith(RobolectricTestRunner.class)
public class CacheServiceTest {
    private final MockWebServer server = new MockWebServer();
    private final AtomicInteger failures = new AtomicInteger();
    /**
     * The app's cache directory, where the tests create, delete and check the downloaded files.
     */
    private final File dir = App.getInstance().getCacheDir();

    @Before
    public void setUp() throws Exception {
        // Read once; each response gets a clone because an okio Buffer is drained when it is sent.
        final Buffer png = new Buffer();
        try (InputStream in = App.getInstance().getAssets().open("play_1_1_question.png")) {
            png.readFrom(in);
        }
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // getAndDecrement makes exactly as many requests fail as the counter's starting
                // value: set to 1, the first request gets 500 and every later one gets the image.
                if (failures.getAndDecrement() > 0) return new MockResponse().setResponseCode(500);
                return new MockResponse().setBody(png.clone());
            }
        });
        server.start();
        // Must be set before any service runs, since download URLs are built from this host.
        LevelResources.imageHost = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private String nextPath() throws InterruptedException {
        // Waits up to five seconds; if no request arrived, takeRequest returns null and getPath
        // throws, which fails the test.
        return server.takeRequest(5, TimeUnit.SECONDS).getPath();
    }

    private void runStartedService() {
        Intent intent = shadowOf(App.getInstance()).getNextStartedService();
        // Takes the intent Robolectric recorded for the started service and runs the service with
        // it, as the system would.
        Robolectric.buildService(CacheService.class, intent).create().startCommand(0, 1);
    }

    /** Waits until the file has the size of a complete one. */
    private void awaitComplete(File file, File complete) throws InterruptedException {
        // Polls every 50 ms for up to 10 s; every response is the same PNG, so a complete file is
        // the right size to compare against.
        for (int i = 0; i < 200 && file.length() < complete.length(); i++) Thread.sleep(50);
        assertEquals(complete.length(), file.length());
    }

    @Test
    public void appStartCachesRetroLogosAndQuestionShowsThem() throws Exception {
        runStartedService();
        assertEquals("/retro/retro_1_1_question.png", nextPath());
        assertEquals("/retro/retro_1_1_answer.png", nextPath());
        awaitComplete(new File(dir, "retro_2_15_answer.png"), new File(dir, "retro_1_1_question.png"));
        // 60 requests: 2 retro levels × 15 logos × a question and an answer, from
        // retro_1_1_question.png to retro_2_15_answer.png.
        assertEquals(60, server.getRequestCount());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ContentFragment content = (ContentFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        content.openQuestion(App.getInstance().getLevels().get(0).getLevel(0));
        ShadowLooper.idleMainLooper();
        Bitmap shown = ((BitmapDrawable) ((ImageView) home.findViewById(R.id.iv_logo)).getDrawable()).getBitmap();
        assertEquals(0xfff58220, shown.getPixel(48, 48)); // the served logo's orange
    }

    @Test
    public void missionOptionCachesNextLevelsSkippingCachedFilesAndDroppingFailures() throws Exception {
        for (int level = 1; level <= 4; level++) {
            for (int n = 0; n < 25; n++) {
                new File(dir, LevelResources.getQuestionImageName(999, level, n)).createNewFile();
                new File(dir, LevelResources.getAnswerImageName(999, level, n)).createNewFile();
            }
        }
        File failed = new File(dir, "play_2_1_question.png");
        File next = new File(dir, "play_3_1_question.png");
        File last = new File(dir, "play_5_25_answer.png");
        failed.delete();
        next.delete();
        last.delete();
        // One failure, so the first request, for play_2_1_question.png, gets 500.
        failures.set(1);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drops the service queued at app launch so the next one peeked is the one the mission row
        // started.
        shadowOf(App.getInstance()).clearStartedServices();
        RecyclerView list = home.findViewById(R.id.data_list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_option).performClick();
        // The extra names the mode and then the levels to cache, joined with '#'.
        assertEquals("999#1#2#3#4", shadowOf(App.getInstance()).peekNextStartedService().getStringExtra("LOGO_CACHE"));
        runStartedService();

        // The failed download is dropped, so the queue moves on to the next missing file.
        assertEquals("/play/play_2_1_question.png", nextPath());
        assertEquals("/play/play_3_1_question.png", nextPath());
        assertEquals("/play/play_5_25_answer.png", nextPath());
        awaitComplete(last, next);
        // Three requests, one per missing file; the failed file is not asked for a second time.
        assertEquals(3, server.getRequestCount());
        // The 500 response leaves no file behind.
        assertFalse(failed.exists());
    }
}
