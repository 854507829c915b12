/*
 * Checks that a freshly started home screen lists 27 standard missions and that the daily group is
 * the standard one.
 */
package com.kk.lq.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.free.iplay.android.game.bingo.level.guess.brand.logo.quiz.R;
import com.veltetor.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Test
    public void startShowsStandardMissionList() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Runs posted main-thread work so the list adapter is filled before it is counted.
        ShadowLooper.idleMainLooper();
        RecyclerView list = activity.findViewById(R.id.data_list);
        assertEquals(27, list.getAdapter().getItemCount());
        assertEquals("Standard Levels", App.getInstance().getDailyGroup().getTitle());
    }
}
