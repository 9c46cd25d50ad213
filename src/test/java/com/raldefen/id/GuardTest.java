/*
 * Checks NetworkInterceptionGuard's block path and the result signs of the guarded wrapper
 * families. The guard keeps its state in statics: the public blocked flag and a private
 * terminating AtomicBoolean. Because of that, the @After method resets both, together with
 * Robolectric's record of killed processes, so that no test sees another's block. The family tests
 * only call the wrappers and compare real results.
 */
package com.raldefen.id;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.raldefen.id.model.ApiBridge;
import com.raldefen.id.model.ConditionalCalls;
import com.raldefen.id.security.NetworkInterceptionGuard;
import com.raldefen.id.security.SafeInvoker;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** The interception guard as App installs it and the screens call it, and the guard families' signs. */
@RunWith(RobolectricTestRunner.class)
public class GuardTest {
    @After
    public void unblock() throws Exception {
        // Static state, so without this reset every later test in the same JVM would see a blocked
        // guard.
        NetworkInterceptionGuard.blocked = false;
        // terminating is private, so reflection is the only way to reset it.
        Field terminating = NetworkInterceptionGuard.class.getDeclaredField("terminating");
        terminating.setAccessible(true);
        ((AtomicBoolean) terminating.get(null)).set(false);
        // Forgets the kill recorded when requireSafeNetwork ran while blocked.
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void installedByAppItRefusesTheNetworkAfterABlock() {
        // While the guard is not blocked this returns without throwing.
        NetworkInterceptionGuard.INSTANCE.requireSafeNetwork();
        NetworkInterceptionGuard.blocked = true;
        assertThrows(IOException.class, NetworkInterceptionGuard.INSTANCE::requireSafeNetwork);
        // Besides throwing, the blocked path asks to kill this very process; ShadowProcess records
        // the request instead of carrying it out.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void preflightRefusesAndFinishesTheScreenAfterABlock() {
        Activity screen = Robolectric.buildActivity(Activity.class).get();
        // true means the screen may go on with its network work.
        assertTrue(NetworkInterceptionGuard.INSTANCE.preflight(screen));
        NetworkInterceptionGuard.blocked = true;
        assertFalse(NetworkInterceptionGuard.INSTANCE.preflight(screen));
        // A refused preflight also calls finish() on the screen it was given.
        assertTrue(screen.isFinishing());
    }

    // Each family's wrappers make their calls (a failed guard gives null, 0 or false instead).

    @Test
    public void safeInvokerFamilyIsPositive() {
        ArrayList<Object> list = new ArrayList<>();
        // A real add returns true, which the guard's false result would hide.
        assertTrue(SafeInvoker.listAdd(list, "a"));
        assertEquals("", SafeInvoker.emptyString());
        assertEquals(3, ConditionalCalls.lengthOf("abc"));
    }

    @Test
    public void conditionalCallsFamilyIsNegative() {
        ArrayList<Object> list = new ArrayList<>(java.util.List.of("a"));
        // 3.9 truncates to 3, the same result as Double.intValue.
        assertEquals(3, ConditionalCalls.intValueOf(3.9));
        assertEquals("a", SafeInvoker.listGet(list, 0));
        assertNotNull(SafeInvoker.guardInstance());
    }

    @Test
    public void apiBridgeFamilyIsNegative() {
        assertEquals(2, ApiBridge.minOrZero(2, 5));
        // Appends to the builder it was given and returns it, so "n=" plus 7 reads "n=7".
        assertEquals("n=7", ApiBridge.appendInt(new StringBuilder("n="), 7).toString());
        assertEquals(java.util.Locale.US, ConditionalCalls.usLocale());
    }
}
