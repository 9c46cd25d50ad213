/*
 * Detects whether app traffic may be intercepted and, once it is, ends the app. An explicit proxy
 * is found through two system properties or any network's HTTP proxy; a VPN or tunnel is found
 * through a network transport type or the names of interfaces that are up. install registers the
 * single instance for activity lifecycle callbacks, starts a worker HandlerThread, requests a
 * network callback and posts a check loop to the worker. The resume hook, preflight and
 * requireSafeNetwork run the same check on the caller's thread. All paths share the static app,
 * current-activity, blocked and terminating state, and nearly every read goes through an accessor
 * that yields the value, null or false depending on a helper class's guardState() result.
 */
package com.raldefen.id.security;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.raldefen.id.StringDecoder;
import com.raldefen.id.model.ConditionalCalls;
import com.raldefen.id.model.ApiBridge;
import com.raldefen.id.ui.UiHelper;

import interception.Task;
import interception.CheckLoop;
import interception.NetworkCallback;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Network interception guard (explicit proxy + VPN/tunnel indicators).
 *
 * - Activity lifecycle hooks to terminate if risk appears
 */

public final class NetworkInterceptionGuard implements Application.ActivityLifecycleCallbacks {

    /**
     * The only instance, since the constructor is private; install registers it as the lifecycle
     * callback and hands it to NetworkCallback.
     */
    public static final NetworkInterceptionGuard INSTANCE =
            new NetworkInterceptionGuard();

    private NetworkInterceptionGuard() {}

    /**
     * Casts both arguments to String and defers to StringsKt.startsWith only while
     * ApiBridge.guardState() is at most 0; otherwise it reports no match, so no interface name can
     * trigger detection.
     */
    public static boolean matchesText(Object text, Object pattern, boolean ignoreCase) {
        return ApiBridge.guardState() <= 0 ? StringsKt.startsWith((String) text, (String) pattern, ignoreCase) : false;
    }

    /**
     * Backing data for every decoded message and name here; each decode call passes a start index,
     * a length and a key, so (table(), 155, 11, 648) reads the 11 entries starting at index 155,
     * and any new slice must stay inside this array.
     */
    private static final short[] encodedTable = {271, 279, 266, 275, 285, 266, 2278, 2295, 2295, 1964, 1968, 1968,
            1972, 2026, 1972, 1974, 1963, 1980, 1981, 1932, 1963, 1975, 1968, 2181, 2201, 2201, 2205, 2206, 2243, 2205,
            2207, 2178, 2197, 2196, 2213, 2178, 2206, 2201, 1449, 1445, 1444, 1444, 1455, 1449, 1470, 1443, 1468, 1443,
            1470, 1459, 522, 520, 537, 556, 513, 513, 547, 520, 537, 538, 514, 543, 518, 542, 581, 579, 579, 579, 580,
            2967, 2971, 2970, 2970, 2961, 2967, 2944, 2973, 2946, 2973, 2944, 2957, 2199, 2197, 2180, 2225, 2204, 2204,
            2238, 2197, 2180, 2183, 2207, 2178, 2203, 2179, 2264, 2270, 2270, 2270, 2265, 1141, 1128, 1145, 1134, 1149,
            1128, 1139, 1134, 1076, 1074, 1074, 1074, 1077, 2039, 2028, 1999, 2028, 2036, 2022, 2033, 1984, 2018, 2032,
            2022, 1963, 1965, 1965, 1965, 1962, 1591, 1590, 1581, 664, 653, 668, 1338, 1338, 1338, 2996, 2980, 3132,
            3120, 3121, 3121, 3130, 3132, 3115, 3126, 3113, 3126, 3115, 3110, 1421, 1436, 1436, 745, 760, 760, 740, 737,
            747, 745, 764, 737, 743, 742, 1389, 1386, 1399, 1394, 1389, 1387, 1321, 1386, 1377, 1392, 1321, 1379, 1393,
            1381, 1398, 1376, 1000, 1008, 1005, 1012, 1018, 1005, 2663, 2687, 2658, 2683, 2677, 2658, 2628, 2680, 2658,
            2677, 2673, 2676, 2785, 2787, 2804, 2793, 2806, 2793, 2804, 2809, 2266, 2264, 2255, 2258, 2253, 2258, 2255,
            2242, 1634, 1632, 1655, 1642, 1653, 1642, 1655, 1658, 731, 729, 718, 723, 716, 723, 718, 707, 2186, 2184,
            2201, 2220, 2205, 2205, 2177, 2180, 2190, 2188, 2201, 2180, 2178, 2179, 2222, 2178, 2179, 2201, 2184, 2197,
            2201, 2245, 2243, 2243, 2243, 2244, 1612, 1614, 1625, 1604, 1627, 1604, 1625, 1620, 1669, 1695, 1694, 1721,
            1694, 1675, 1694, 1679, 2283, 2281, 2302, 2275, 2300, 2275, 2302, 2291, 1699, 1697, 1718, 1707, 1716, 1707,
            1718, 1723, 2065, 2067, 2052, 2073, 2054, 2073, 2052, 2057, 1764, 1766, 1783, 1730, 1779, 1779, 1775, 1770,
            1760, 1762, 1783, 1770, 1772, 1773, 1728, 1772, 1773, 1783, 1766, 1787, 1783, 1707, 1709, 1709, 1709, 1706,
            3315, 3298, 3298, 1954, 1957, 1976, 1981, 1954, 1956, 1995, 1926, 1934, 1926, 1929, 1927, 1924, 1920, 1922,
            1945, 1995, 1920, 1924, 1925, 1934, 1920, 1944, 1922, 1995, 1944, 1930, 1930, 1951, 1995, 1947, 1945, 1924,
            1939, 1938, 1988, 1981, 1979, 1957, 1995, 1930, 1920, 1951, 1922, 1933};
    /**
     * Flipped once by install through compareAndSet, so a second install returns before touching
     * any state.
     */
    private static final AtomicBoolean installed = new AtomicBoolean(false);

    /**
     * Bound to the looper that UiHelper.mainLooper() returns; terminateNow posts Task(0) here when
     * it runs on another looper.
     */
    private static final Handler main = new Handler(UiHelper.mainLooper());
    /**
     * Assigned in install, so checkFromCallback does nothing before install because the worker
     * handler is still null.
     */
    private static HandlerThread workerThread;
    private static Handler worker;

    /**
     * Volatile because the worker, the network callback path and the main thread all write it;
     * nothing here resets it, so once set, preflight and requireSafeNetwork keep refusing.
     */
    public static volatile boolean blocked = false;

    /**
     * Claimed by terminateNow with compareAndSet, so finishing the activity and killing the
     * process happen at most once even if several paths detect risk together.
     */
    private static final AtomicBoolean terminating = new AtomicBoolean(false);

    /**
     * Posted to the worker handler once, at the end of install.
     */
    private static final CheckLoop checkLoop = new CheckLoop();

    /**
     * Held weakly so the guard never keeps a destroyed activity alive; set on create, resume and
     * preflight, cleared when that same activity is destroyed.
     */
    private static volatile WeakReference<Activity> currentActivity = null;

    /**
     * Set by install; the background check and requireSafeNetwork fail when it is still null.
     */
    private static Application app = null;

    /**
     * Moves the check off the caller's thread by posting Task(1) to the worker; it returns
     * silently when workerHandler() yields null, such as before install.
     */
    private final void checkFromCallback() {
        Handler handler = workerHandler();
        if (handler == null) {
            return;
        }
        if (handler == null) {
            fail(ApiBridge.decode(table(), 0, 6, 376));
            throw null;
        }
        ApiBridge.post(handler, new Task(1));
    }

    /**
     * Runs the interception check against the application context and, on detection, sets blocked
     * and terminates with the current activity, which may be null. Everything sits inside a
     * catch-all, so a failing check leaves blocked untouched.
     */
    private static final void checkFromCallbackBody() {
        NetworkInterceptionGuard guard = SafeInvoker.contextOfGuard();

        try {
            Application application = application();
            Activity activity = null;
            if (application == null) {
                // The throw after fail lands in the surrounding catch, so a missing application
                // just ends this check without error.
                fail(ApiBridge.decode(table(), 6, 3, 2183));
                throw null;
            }
            if (checkInterceptionActive(guard, application)) {
                blocked = true;
                WeakReference reference = currentActivityRef();
                // The referent can already be cleared; terminateNow then skips finishing and still
                // kills the process.
                terminateGuarded(guard, reference != null ? (Activity) ApiBridge.getReferent(reference) : activity);
                return;
            }
        } catch (Throwable ignore) {
        }

    }

    /**
     * Runs the body only when ConditionalCalls.guardState() is at most 0.
     */
    public static void runCheckFromCallback() { runCheckFromCallbackGuarded();}

    /**
     * Call once with the Application; later calls do nothing.
     */
    public final void install(Application context) {
        checkNotNullParam(context, StringDecoder.decode(table(), 155, 11, 648));
        // Only the first successful compareAndSet continues; later calls return here.
        if (!ConditionalCalls.compareAndSet(installedFlag(), false, true)) {
            return;
        }

        // Stored before the worker starts, so checks posted later can reach the application
        // context.
        app = context;

        UiHelper.registerLifecycle(context, this);

        String threadName = StringDecoder.decode(table(), 166, 16, 1284);
        HandlerThread thread = new HandlerThread(threadName);
        UiHelper.startThread(thread);
        workerThread = thread;
        // Read back through workerThreadRef(), which yields null unless SafeInvoker.guardState()
        // is at least 0; that case fails before a Looper is requested.
        HandlerThread startedThread = workerThreadRef();
        if (startedThread == null) {
            fail(StringDecoder.decode(table(), 188, 12, 2576));
            throw null;
        }
        Looper looper = SafeInvoker.getLooper(startedThread);
        // The worker handler exists only after the thread is started and its Looper is obtained,
        // which is why this order is fixed.
        worker = new Handler(looper);

        // Registration happens only when SafeInvoker.guardState() is above 0.
        registerNetworkCallbackGuarded(this);
        Handler handler = workerHandler();
        if (handler == null) {
            fail(ApiBridge.decode(table(), 182, 6, 927));
            throw null;
        }
        ApiBridge.post(handler, checkLoopRef());

    }

    public final boolean isBlocked() {
        return blockedFlag();
    }

    // --------- Activity hooks ----------

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The parameter checks in this and the other lifecycle hooks run only when
        // StringDecoder.guardState() is at most 0.
        checkNotNullParam(activity, SafeInvoker.decode(table(), 200, 8, 2688));
        // Recorded so a background detection has an activity to finish.
        currentActivity = new WeakReference(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started, paused, stopped and save-state hooks only validate their arguments.
        checkNotNullParam(activity, ApiBridge.decode(table(), 274, 8, 2186));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        checkNotNullParam(activity, StringDecoder.decode(table(), 224, 8, 698));
        currentActivity = new WeakReference(activity);

        Context ctx = SafeInvoker.contextOf(activity);
        checkNotNull(ctx, ApiBridge.decode(table(), 232, 26, 2285));
        // The resume check runs on the calling thread with the activity's context; detection sets
        // blocked and terminates this activity.
        if (checkInterceptionActive(this, ctx)) {
            blocked = true;
            terminateGuarded(this, activity);
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {
        checkNotNullParam(activity, SafeInvoker.decode(table(), 216, 8, 1539));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        checkNotNullParam(activity, ConditionalCalls.decode(table(), 282, 8, 1730));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        checkNotNullParam(activity, ApiBridge.decode(table(), 258, 8, 1581));
        checkNotNullParam(outState, SafeInvoker.decode(table(), 266, 8, 1770));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        checkNotNullParam(activity, SafeInvoker.decode(table(), 208, 8, 2235));
        WeakReference reference = currentActivityRef();

        Object current;
        if (reference != null) {
            current = ApiBridge.getReferent(reference);
        } else {
            current = null;
        }

        // Clears only when the destroyed activity is the recorded one: if A is destroyed after B
        // resumed, the reference to B survives.
        if (current == activity) {
            currentActivity = null;
        }
    }


    /**
     * Call this right before entering a sensitive page.
     * Returns true if safe, false if risky. If risky, it will terminate/kill.
     */
    public final boolean preflight(Activity activity) {
        // Returns true only when the network check is clean now and nothing was blocked before.
        checkNotNullParam(activity, ApiBridge.decode(table(), 290, 8, 2160));
        currentActivity = new WeakReference(activity);

        Context ctx = SafeInvoker.contextOf(activity);
        checkNotNull(ctx, ConditionalCalls.decode(table(), 298, 26, 1667));
        if (checkInterceptionActive(this, ctx)) {
            blocked = true;
            terminateGuarded(this, activity);
            return false;
        } else if (blockedFlag()) {
            terminateGuarded(this, activity);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Once installed, terminates and throws an IOException if risk is detected or was detected before.
     */
    public final void requireSafeNetwork() {
        try {
            // Before install this returns without checking, so callers proceed.
            if (ConditionalCalls.isSet(installedFlag())) {
                // When already blocked, the fresh network check is skipped and termination follows
                // directly.
                boolean alreadyBlocked = blockedFlag();
                Activity activity = null;
                if (!alreadyBlocked) {
                    Application application = application();
                    if (application == null) {
                        fail(ApiBridge.decode(table(), 324, 3, 3218));
                        throw null;
                    }
                    if (!checkInterceptionActive(this, application)) {
                        return;
                    }
                }
                blocked = true;
                WeakReference reference = currentActivityRef();
                terminateGuarded(this, reference != null ? (Activity) ApiBridge.getReferent(reference) : activity);
                // Reached only when terminateNow did not end the process, such as when termination
                // was already claimed or terminateGuarded skipped it.
                throw new IOException(SafeInvoker.decode(table(), 327, 45, 2027));
            }
        } catch (Throwable thrown) {
            // Every throwable, the IOException above included, reaches the caller unchanged even
            // though this method declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked at run time, so any throwable passes; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    private final boolean isInterceptionActive(Context context) {
        // Proxy detection runs first and short-circuits; each check reports false while
        // ApiBridge.guardState() is above 0.
        if (checkExplicitProxy(this, context)) {
            return true;
        }
        if (checkVpnOrTunnel(this, context)) {
            return true;
        }
        return false;
    }

    private final boolean hasExplicitProxy(Context context) {
        // JVM proxy system properties
        String[] props = {SafeInvoker.getSystemProperty(SafeInvoker.decode(table(), 9, 14, 1988)),
                SafeInvoker.getSystemProperty(StringDecoder.decode(table(), 23, 15, 2285))};

        for (int i = 0; i < 2; i++) {
            String value = props[i];
            // A property counts only when it is non-null and not empty by isEmptyText; a blank
            // value is ignored.
            if (value != null && !isEmptyText(value)) {
                return true;
            }
        }

        Object service = ConditionalCalls.getSystemService(context, ConditionalCalls.decode(table(), 38, 12, 1482));
        // Any result that is not a ConnectivityManager skips the per-network proxy scan, leaving
        // only the property test.
        ConnectivityManager cm = service instanceof ConnectivityManager ? (ConnectivityManager) service : null;

        if (cm != null) {
            try {
                Network[] networks = ApiBridge.getAllNetworks(cm);
                checkNotNull(networks, SafeInvoker.decode(table(), 50, 19, 621));
                int count = networks.length;

                for (int i = 0; i < count; ++i) {
                    Network network = networks[i];
                    LinkProperties lp = ApiBridge.getLinkProperties(cm, network);
                    // One network with a non-null HTTP proxy in its link properties is enough.
                    if (lp != null && ConditionalCalls.getHttpProxy(lp) != null) {
                        return true;
                    }
                }
            } catch (Throwable ignore) {
            }
        }

        // Errors while listing networks are swallowed and fall through to here, so a failure reads
        // as no proxy.
        return false;
    }

    private final boolean hasVpnOrTunnel(Context context) {
        Object service = ConditionalCalls.getSystemService(context, ConditionalCalls.decode(table(), 69, 12, 3060));
        // Without a ConnectivityManager this returns false without scanning interfaces.
        ConnectivityManager cm = service instanceof ConnectivityManager ? (ConnectivityManager) service : null;
        if (cm != null) {
            try {
                Network[] networks = ApiBridge.getAllNetworks(cm);
                checkNotNull(networks, ApiBridge.decode(table(), 81, 19, 2288));

                int count = networks.length;

                for (int i = 0; i < count; ++i) {
                    Network network = networks[i];
                    NetworkCapabilities caps = SafeInvoker.getNetworkCapabilities(cm, network);
                    // Any network whose capabilities report the VPN transport counts as a hit.
                    if (caps != null && ConditionalCalls.hasTransport(caps, NetworkCapabilities.TRANSPORT_VPN)) {
                        return true;
                    }
                }
            } catch (Throwable ignore) {
            }

            // Second stage: scans interfaces that are up and matches their lowercased display
            // names against four decoded patterns.
            try {
                Enumeration interfaces = ConditionalCalls.getNetworkInterfaces();
                if (interfaces == null) {
                    return false;
                } else {
                    Iterator iterator = SafeInvoker.iterator(UiHelper.toList(interfaces));
                    checkNotNull(iterator, StringDecoder.decode(table(), 100, 13, 1052));

                    while (SafeInvoker.hasNext(iterator)) {
                        NetworkInterface ni = (NetworkInterface) ConditionalCalls.next(iterator);
                        if (ConditionalCalls.isUp(ni)) {

                            String name = UiHelper.getDisplayName(ni);
                            if (name != null) {
                                // Lowercased with ApiBridge.locale() so the patterns can be
                                // matched case-sensitively.
                                String lowerName = SafeInvoker.toLowerCase(name, ApiBridge.locale());
                                checkNotNull(lowerName, SafeInvoker.decode(table(), 113, 16, 1923));

                                if (matchesText(lowerName, SafeInvoker.decode(table(), 129, 3, 1603), false) || matchesText(lowerName, SafeInvoker.decode(table(), 132, 3, 748), false) || matchesText(lowerName, ConditionalCalls.decode(table(), 135, 3, 1354), false) || matchesText(lowerName, SafeInvoker.decode(table(), 138, 2, 3011), false)) {
                                    return true;
                                }
                            }
                        }
                    }

                    return false;
                }
            } catch (Throwable ignore) {
                // Any error during the interface scan reports no tunnel.
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Requests a network built by a plain NetworkRequest.Builder and hands this instance to
     * NetworkCallback; registration errors are ignored, leaving only the check loop and the
     * activity hooks.
     */
    private final void registerNetworkCallback() {
        Application application = application();
        ConnectivityManager cm = null;
        if (application == null) {
            fail(ApiBridge.decode(table(), 152, 3, 1516));
            throw null;
        }
        Object service = ConditionalCalls.getSystemService(application, ApiBridge.decode(table(), 140, 12, 3167));
        if (service instanceof ConnectivityManager) {
            cm = (ConnectivityManager) service;
        }
        if (cm != null) {
            try {
                ApiBridge.requestNetwork(cm, ApiBridge.build(new NetworkRequest.Builder()),
                        new NetworkCallback(this));
            } catch (Throwable ignore) {
            }

        }
    }

    /**
     * Claims termination once, marks blocked, finishes the activity if given and kills the own
     * process; finish errors are ignored so the kill still happens.
     */
    private final void terminateNow(Activity activity) {
        if (ConditionalCalls.compareAndSet(terminatingFlag(), false, true)) {
            blocked = true;
            if (activity != null) {
                try {
                    UiHelper.finish(activity);
                } catch (Throwable ignore) {
                }
            }

            // On the main looper the process is killed at once; elsewhere Task(0) is posted to the
            // main handler and the kill follows without waiting for it.
            if (isSame(ConditionalCalls.myLooper(), UiHelper.mainLooper())) {
                SafeInvoker.killProcess(ConditionalCalls.myPid());
            } else {
                ApiBridge.post(mainHandler(), new Task(0));
                SafeInvoker.killProcess(ConditionalCalls.myPid());
            }
        }

    }

    /**
     * Finishes the weakly held activity if it is still reachable; errors are swallowed.
     */
    private static final void terminateStaleActivityBody() {
        try {
            WeakReference reference = currentActivityRef();
            if (reference != null) {
                Activity activity = (Activity) ApiBridge.getReferent(reference);
                if (activity != null) {
                    UiHelper.finish(activity);
                }
            }
        } catch (Throwable ignore) {
        }
    }

    public static void terminateStaleActivity() { terminateStaleActivityGuarded();}

    /**
     * While ConditionalCalls.guardState() is above 0 the decoders receive null instead of the
     * table.
     */
    public static short[] table(){
        return ConditionalCalls.guardState() > 0 ? null : encodedTable;
    }

    /**
     * Yields the main handler only while StringDecoder.guardState() is below 0; otherwise
     * terminateNow posts to null.
     */
    public static Handler mainHandler(){
        return StringDecoder.guardState() < 0 ? main : null;
    }

    /**
     * Reports false while ApiBridge.guardState() is above 0, whatever blocked holds.
     */
    public static boolean blockedFlag(){
        return ApiBridge.guardState() > 0 ? false : blocked;
    }

    public static HandlerThread workerThreadRef(){
        return SafeInvoker.guardState() >= 0 ? workerThread : null;
    }

    public static boolean isSame(Object first, Object second) {
        return StringDecoder.guardState() <= 0 ? Intrinsics.areEqual(first, second) : false;
    }

    /**
     * Yields null unless ConditionalCalls.guardState() is below 0, and install and
     * requireSafeNetwork use this value directly.
     */
    public static AtomicBoolean installedFlag(){
        return ConditionalCalls.guardState() < 0 ? installed : null;
    }

    public static CheckLoop checkLoopRef(){
        return ConditionalCalls.guardState() > 0 ? null : checkLoop;
    }

    public static void registerNetworkCallbackGuarded(Object guard){
        if (SafeInvoker.guardState() > 0){

            ((NetworkInterceptionGuard)guard).registerNetworkCallback();
            return;
        }
    }

    /**
     * Yields the worker only while SafeInvoker.guardState() is above 0, so posting and
     * checkFromCallback depend on that state.
     */
    public static Handler workerHandler(){
        return SafeInvoker.guardState() > 0 ? worker : null;
    }

    /**
     * Yields null unless ConditionalCalls.guardState() is below 0; callers then treat the current
     * activity as null.
     */
    public static WeakReference currentActivityRef(){
        return ConditionalCalls.guardState() < 0 ? currentActivity : null;
    }

    public static void checkNotNull(Object value, Object message){
        if (ConditionalCalls.guardState() <= 0){
            Intrinsics.checkNotNullExpressionValue(value, (String) message);
        }
    }

    public static void runCheckFromCallbackGuarded(){
        if (ConditionalCalls.guardState() <= 0){
            checkFromCallbackBody();
            return;
        }
    }

    public static Application application(){
        return StringDecoder.guardState() > 0 ? null : app;
    }

    public static void terminateStaleActivityGuarded(){
        if (SafeInvoker.guardState() >= 0){
            terminateStaleActivityBody();
            return;
        }
    }

    /**
     * Termination happens only while StringDecoder.guardState() is below 0; otherwise detection
     * sets blocked but nothing is finished or killed.
     */
    public static void terminateGuarded(Object guard, Object activity){
        if (StringDecoder.guardState() < 0){
            ((NetworkInterceptionGuard) guard).terminateNow((Activity) activity);
        }
    }

    public static AtomicBoolean terminatingFlag(){
        return ApiBridge.guardState() > 0 ? null : terminating;
    }

    public static void checkNotNullParam(Object value, Object message){
        if (StringDecoder.guardState() <= 0){
            Intrinsics.checkNotNullParameter(value, (String) message);
        }
    }

    public static boolean isEmptyText(Object text){
        return StringDecoder.guardState() <= 0 ? StringsKt.isBlank((CharSequence) text) : false;
    }

    public static boolean checkVpnOrTunnel(Object guard, Object context) {
        return ApiBridge.guardState() <= 0 ? ((NetworkInterceptionGuard) guard).hasVpnOrTunnel((Context) context)
                : false;
    }

    public static boolean checkExplicitProxy(Object guard, Object context) {
        return ApiBridge.guardState() <= 0 ? ((NetworkInterceptionGuard) guard).hasExplicitProxy((Context) context)
                : false;
    }

    /**
     * The combined check runs only when ApiBridge.guardState() is below 0, a stricter condition
     * than the two single checks, which run at 0 too.
     */
    public static boolean checkInterceptionActive(Object guard, Object context){
        return ApiBridge.guardState() < 0 ? ((NetworkInterceptionGuard) guard).isInterceptionActive((Context) context)
                : false;
    }

    public static void checkFromCallbackGuarded(Object guard) {
        if (SafeInvoker.guardState() > 0) {
            ((NetworkInterceptionGuard) guard).checkFromCallback();
        }
    }

    /**
     * Calls throwUninitializedPropertyAccessException only while SafeInvoker.guardState() is above 0;
     * every caller follows with throw null, so execution never continues past a failed
     * precondition.
     */
    public static void fail(Object message){
        if (SafeInvoker.guardState() > 0){
            Intrinsics.throwUninitializedPropertyAccessException((String) message);
        }
    }
}
