/*
 * Checks the boot receiver. boot stores the auto-start flag in a preference file, delivers a boot
 * broadcast to a new LaunchAtBootReceiver, and returns the next activity the application started,
 * or null. The preference file name, key and action all come from StringDecrypter.decrypt calls.
 */
package net.obtefen.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import protection.runtime.strings.codec.support.decoder.StringDecrypter;

/** The boot broadcast opens the main screen only while the stored auto-start flag is on. */
@RunWith(RobolectricTestRunner.class)
public class BootTest {
    private static Intent boot(boolean autoStart) {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes at once, unlike apply, so the flag is in place before onReceive reads it.
        app.getSharedPreferences(StringDecrypter.decrypt("ScKit-d967f38e2fef506611cce43c9cf30645477f003c553630daf60ecabf2c59bebe",
                "ScKit-e279931037ad8708"), 0).edit()
                .putBoolean(StringDecrypter.decrypt("ScKit-894b8274d10dca7349a985157065ac89", "ScKit-e279931037ad8708"), autoStart)
                .commit();
        // The receiver is called directly with the application context, without registering it for
        // the broadcast.
        new LaunchAtBootReceiver().onReceive(app, new Intent(StringDecrypter.decrypt(
                "ScKit-a67af2d8b0efc7761c63174097edcc7084147e3faf251f6d5c8c0813aee38c9b4ace300eee9ffbf077422ac09344d9f1",
                "ScKit-e279931037ad8708")));
        // The start is read from the application's shadow because the receiver was given the
        // application context.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void flagOnOpensTheMainScreen() {
        Intent opened = boot(true);
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // Masking keeps only the NEW_TASK bit, which Android needs to start an activity from a
        // context that is not an activity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void flagOffOpensNothing() {
        assertNull(boot(false));
    }
}
