/*
 * Detects HTTP proxies and VPN or tunnel networks. Once one is seen, it marks the process blocked,
 * finishes the tracked activity's task and kills its own process. Checks run from activity resume
 * and preflight on the main thread, from requireSafeNetwork on the caller's thread, and on a
 * background HandlerThread fed by CheckLoop and by the connectivity callback. All state is static
 * and shared across these threads: blocked stays set once set, terminating lets only the first
 * caller tear down, and currentActivity weakly tracks the latest created or resumed activity.
 * install must run before requireSafeNetwork or the worker paths do anything.
 */
package com.raldefen.player.security;

import tasks.GuardTask;

import guard.CheckLoop;
import guard.NetworkCallbackImpl;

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
import android.os.Process;

import kotlin.ResultKt;
import kotlin.text.StringsKt;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Network Interception Guard
 *
 * Silent watchdog untuk mencegah akses jaringan saat HTTP proxy
 * maupun VPN/tunnel aktif pada device. Aplikasi akan memblokir koneksi,
 * menutup activity aktif dan menghentikan proses saat deteksi tercapai.
 *
 * Cara pakai:
 *   1) Panggil NetworkInterceptionGuard.INSTANCE.install(application) sekali di Application#onCreate()
 *   2) Sebelum melakukan request jaringan apapun:
 *        NetworkInterceptionGuard.INSTANCE.requireSafeNetwork()
 *   3) (Opsional) Pada Activity kritikal:
 *        if (!NetworkInterceptionGuard.INSTANCE.preflight(this)) return;
 */
public final class NetworkInterceptionGuard implements Application.ActivityLifecycleCallbacks {

    /**
     * Sole instance, since the constructor is private; it is also the object registered for
     * lifecycle callbacks and passed to NetworkCallbackImpl.
     */
    public static final NetworkInterceptionGuard INSTANCE = new NetworkInterceptionGuard();

    /**
     * Set by every detection path and never cleared here, so after one detection preflight and
     * requireSafeNetwork keep refusing even if the proxy or VPN is gone; volatile so worker, main
     * and caller threads all see it.
     */
    public static volatile boolean blocked;
    /**
     * Makes install run once; requireSafeNetwork also reads it and skips all checks before
     * install.
     */
    private static final AtomicBoolean installed = new AtomicBoolean(false);
    /**
     * Lets terminateNow run its body at most once per process, even when several threads detect
     * interception at the same time.
     */
    private static final AtomicBoolean terminating = new AtomicBoolean(false);

    /**
     * Weak so the guard does not keep a destroyed activity alive; readers must handle both a null
     * reference and a cleared one.
     */
    public static volatile WeakReference<Activity> currentActivity;

    private static final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Null until install, and checkFromCallback posts nothing while it is null.
     */
    public static Handler worker;
    private static HandlerThread workerThread;

    private static final CheckLoop checkLoop = new CheckLoop();

    /**
     * Captured by install and passed to isInterceptionActive by the worker check and
     * requireSafeNetwork, so those paths depend on install having run.
     */
    public static Application app;

    private NetworkInterceptionGuard() {}

    // Entry points run by GuardTask
    public static void runFinishTask() {
        finishCurrentActivity();
    }

    public static void runCheckTask() {
        runInterceptionCheck();
    }

    /**
     * On detection it sets blocked and terminates with whatever activity the weak reference still
     * holds, which may be null; any throwable is passed to ResultKt.createFailure instead
     * of escaping onto the worker thread.
     */
    private static final void runInterceptionCheck() {
        NetworkInterceptionGuard guard = INSTANCE;
        try {
            if (guard.isInterceptionActive(NetworkInterceptionGuard.app)) {
                NetworkInterceptionGuard.blocked = true;
                WeakReference<Activity> reference = NetworkInterceptionGuard.currentActivity;
                guard.terminateNow(reference != null ? reference.get() : null);
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    private static final void finishCurrentActivity() {
        try {
            WeakReference<Activity> reference = NetworkInterceptionGuard.currentActivity;
            if (reference != null) {
                Activity activity = reference.get();
                if (activity != null) {
                    activity.finishAffinity();
                }
            }
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * Returns false when the screen must not go on: interception is seen now, or an earlier
     * detection left blocked set. Both cases ask terminateNow to finish this activity, but if
     * another thread already started termination that call does nothing and only the false result
     * stops the caller.
     */
    public final boolean preflight(Activity activity) {
        // Recorded first so a termination started elsewhere can still reach this activity.
        currentActivity = new WeakReference<>(activity);
        Context applicationContext = activity.getApplicationContext();
        if (isInterceptionActive(applicationContext)) {
            blocked = true;
            terminateNow(activity);
            return false;
        } else if (blocked) {
            terminateNow(activity);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Throws before a request only when installed and either blocked is already set or a proxy or
     * VPN is seen now; before install it returns normally. The IOException is checked but the
     * method declares nothing, so it leaves through sneakyThrow, and anything else thrown inside
     * is rethrown the same way.
     */
    public final void requireSafeNetwork() {
        try {
            AtomicBoolean atomicBoolean = installed;
            // blocked is tested first, so once it is set the ConnectivityManager is not queried
            // again.
            if (atomicBoolean.get() && (blocked || isInterceptionActive(NetworkInterceptionGuard.app))) {
                blocked = true;
                WeakReference<Activity> reference = currentActivity;
                terminateNow(reference != null ? reference.get() : null);
                throw new IOException("NOVAPLAY memblokir koneksi saat proxy/VPN aktif");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final boolean isBlocked() {
        return blocked;
    }

    public final void install(Application application) {
        AtomicBoolean atomicBoolean = installed;
        // compareAndSet keeps concurrent or repeated calls from registering twice; a later call
        // with another Application keeps the first one.
        if (!atomicBoolean.compareAndSet(false, true)) {
            return;
        }
        NetworkInterceptionGuard.app = application;
        application.registerActivityLifecycleCallbacks(this);

        HandlerThread handlerThread = new HandlerThread("novaplay-net-guard");
        handlerThread.start();
        workerThread = handlerThread;
        // The looper exists only after start, which is why the thread is started before its
        // Handler is built.
        worker = new Handler(workerThread.getLooper());

        // Registered after worker exists, so a callback that arrives at once can already post
        // through checkFromCallback.
        registerNetworkCallback();

        // Start the check loop
        worker.post(checkLoop);
    }

    /**
     * Only the first caller gets past the compareAndSet; later calls return at once. A null
     * activity skips the finish step but still kills the process.
     */
    public final void terminateNow(Activity activity) {
        if (terminating.compareAndSet(false, true)) {
            // Set before teardown so other threads refuse at once, even before the kill lands.
            blocked = true;
            try {
                if (activity != null) {
                    activity.finishAffinity();
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            // Off the main thread a GuardTask(1) is posted to the main handler before the kill; on
            // the main thread the process is killed directly.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                main.post(new GuardTask(1));
                Process.killProcess(Process.myPid());
            } else {
                Process.killProcess(Process.myPid());
            }
        }
    }

    private final void registerNetworkCallback() {
        // A missing ConnectivityManager or a failed registration is not fatal; resume checks,
        // preflight and requireSafeNetwork still run.
        Object systemService = NetworkInterceptionGuard.app.getSystemService("connectivity");
        if ((systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null) != null) {
            try {
                ((ConnectivityManager) systemService).registerNetworkCallback(new NetworkRequest.Builder().build(), new NetworkCallbackImpl(this));
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
    }

    public final void checkFromCallback() {
        if (worker != null) {
            // Moves the check onto the worker thread, so the ConnectivityManager queries never run
            // on the thread that delivered the callback.
            worker.post(new GuardTask(2));
        }
    }

    /**
     * Checks proxy first, then VPN or tunnel, and stops at the first hit. Example: a non-blank
     * http.proxyHost system property returns true without querying any network.
     */
    public final boolean isInterceptionActive(Context context) {
        if (hasExplicitProxy(context)) {
            return true;
        }
        return hasVpnOrTunnel(context);
    }

    /**
     * Checks three sources in order: the http.proxyHost and https.proxyHost system properties,
     * then the HTTP proxy in each network's LinkProperties. A blank property counts as unset, and
     * a failure while walking networks is recorded and yields false.
     */
    private final boolean hasExplicitProxy(Context context) {
        String property = System.getProperty("http.proxyHost");
        if (property != null && !StringsKt.isBlank(property)) {
            return true;
        }
        String property2 = System.getProperty("https.proxyHost");
        if (property2 != null && !StringsKt.isBlank(property2)) {
            return true;
        }
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager != null) {
            try {
                Network[] allNetworks = connectivityManager.getAllNetworks();
                for (Network network : allNetworks) {
                    LinkProperties linkProperties = connectivityManager.getLinkProperties(network);
                    if (linkProperties != null && linkProperties.getHttpProxy() != null) {
                        return true;
                    }
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        return false;
    }

    /**
     * Two steps: hasTransport(4) on every network's capabilities, then active interfaces named
     * like tunnels. A failure in the first step is recorded and the second still runs; a failure
     * in the second returns false. Without a ConnectivityManager neither step runs.
     */
    private final boolean hasVpnOrTunnel(Context context) {
        Object systemService = context.getSystemService("connectivity");
        ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;
        if (connectivityManager != null) {
            try {
                Network[] allNetworks = connectivityManager.getAllNetworks();
                for (Network network : allNetworks) {
                    NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                    if (networkCapabilities != null && networkCapabilities.hasTransport(4)) {
                        return true;
                    }
                }
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
            // Fall back to tunnel-like interface names
            try {
                Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
                if (networkInterfaces == null) {
                    return false;
                }
                for (NetworkInterface networkInterface : Collections.list(networkInterfaces)) {
                    // Interfaces that are down are ignored, so a configured but inactive tunnel
                    // does not trigger.
                    if (networkInterface.isUp()) {
                        String name = networkInterface.getName();
                        if (name != null) {
                            // Locale.ROOT keeps lowercasing the same on every device language, so
                            // names such as TUN0 or wg0 match the tun and wg prefixes.
                            String lowerCase = name.toLowerCase(Locale.ROOT);
                            if (StringsKt.startsWith(lowerCase, "tun", false) || StringsKt.startsWith(lowerCase, "tap", false) || StringsKt.startsWith(lowerCase, "ppp", false) || StringsKt.startsWith(lowerCase, "wg", false)) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            } catch (Throwable unused) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        WeakReference<Activity> reference = currentActivity;
        // Cleared only when the destroyed activity is still the tracked one, so destroying an
        // older activity never drops a newer reference.
        if ((reference != null ? reference.get() : null) == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Every resume checks again, so a proxy or VPN turned on while the app was in the
        // background is caught on return.
        currentActivity = new WeakReference<>(activity);
        Context applicationContext = activity.getApplicationContext();
        if (isInterceptionActive(applicationContext)) {
            blocked = true;
            terminateNow(activity);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, so the cast is never checked and
        // the original throwable, checked or not, is thrown as is; the RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
