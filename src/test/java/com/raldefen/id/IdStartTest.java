package com.raldefen.id;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.raldefen.id.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import testutil.Screens;

/**
 * The ID program from its launcher; README's start command runs this test and keeps its screen.
 * onCreate sets the channel-screen layout, then stops at the count line, whose computed id has the
 * type byte 0x10 that no view id can have here (MainActivity.java:1188-1189).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television")
public class IdStartTest {
    @Test
    public void launcherShowsTheChannelLayoutUntilTheComputedId() throws Exception {
        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class,
                Screens.launcherIntent(MainActivity.class.getName()));
        assertThrows(NullPointerException.class, launcher::create);
        assertTrue(launcher.get().findViewById(R.id.id_main_channels) != null);
        Screens.save(launcher.get(), "id-start");
    }
}
