/*
 * Checks that a solved logo and added hints are kept when attach reloads the manager's state from
 * storage, as after a restart.
 */
package com.kk.lq.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veltetor.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameManagerTest {
    @Test
    public void progressSurvivesRestart() {
        GameManager manager = GameManager.getInstance();
        assertTrue(manager.checkAnswer(999, 0, 0));
        manager.addHints(5);
        int hints = manager.getHints();

        manager.attach(App.getInstance());

        assertEquals(1, manager.getGameState().countDoneInType(999, 0));
        assertEquals(hints, manager.getHints());
    }
}
