/*
 * Checks MainActivity.checkActivation on a screen that has a store with an unrelated key but no
 * token. The check has to open ActivationActivity, finish the launcher and empty the store.
 */
package com.raldefen.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.raldefen.id.ui.ActivationActivity;
import com.raldefen.id.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import state.AppState;

/** The ID launcher's gate: a device without a stored token goes to activation, its store wiped. */
@RunWith(RobolectricTestRunner.class)
public class StartGateTest {
    @Test
    public void withoutTokenOpensActivationAndWipesTheStore() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        main.appState = new AppState(main);
        // Any key that is not the token counts as leftover, and the gate wipes it along with the
        // rest.
        main.appState.prefs.edit().putString("left", "over").commit();

        // Called directly on an activity that was never created, with only appState set.
        main.checkActivation();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertTrue(main.appState.prefs.getAll().isEmpty());
    }
}
