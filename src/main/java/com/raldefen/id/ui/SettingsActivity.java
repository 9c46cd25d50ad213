/*
 * Builds a settings screen that sets its layout and finds its text views and clickable views by
 * ids built from XOR chains, then attaches SettingsClickListener instances numbered 0 to 3. Most
 * view and string access goes through static wrappers that act only when a guard call returns a
 * negative value, and otherwise do nothing or return null or NONE_FLAG. updateSummary reads a
 * string and an int from one SharedPreferences file and writes them to the two text views, with
 * the int followed by a decoded suffix. onCreate and onWindowFocusChanged apply the same system UI
 * flags to the decor view's window.
 */
package com.raldefen.id.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.raldefen.id.StringDecoder;
import com.raldefen.id.model.ApiBridge;
import com.raldefen.id.model.ConditionalCalls;
import com.raldefen.id.security.SafeInvoker;

import app.channels.SettingsClickListener;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsActivity extends AppCompatActivity {
  public TextView infoView;

  public TextView summaryView;

    // Encoded string table, read through the decodeString helpers
    private static final short[] encodedStrings = {1246, 1241, 1220, 1217, 1246, 1240, 1256, 1218, 1246, 1256, 1220, 1234, 1219, 1219, 1246, 1241, 1232, 1220, 1891, 1905, 1906, 1895, 1889, 1910, 1885, 1903, 1901, 1894, 1895, 1771, 1764, 1785, 2811, 2796, 2815, 2815, 2812, 2795, 2758, 2804, 2794, 1107, 1054, 1024, 2235, 2220, 2239, 2239, 2236, 2219, 2191, 2232, 2229, 2220, 2236, 1229, 1247, 1244, 1225, 1231, 1240, 1274, 1229, 1216, 1241, 1225, 703, 688, 695, 701, 655, 688, 700, 686, 667, 672, 656, 701, 753, 759, 759, 759, 752, 1213, 1186, 1209, 1186, 1214, 1185, 1248, 1253, 1272, 1257};

    /**
     * Returns the table only when isTampered() is negative, and otherwise null, which every
     * decodeString call that uses it then receives.
     */
    public static short[] strings() { return StringDecoder.isTampered() < 0 ? encodedStrings : null; }

    public static void checkNotNull(Object view, Object expression) { if (StringDecoder.isTampered() < 0) Intrinsics.checkNotNullExpressionValue(view, (String) expression); }

    public static void failUninitialized(Object name) { if (ConditionalCalls.guardValue() < 0) Intrinsics.throwUninitializedPropertyAccessException((String) name); }

    /**
     * When the guard is not negative this yields NONE_FLAG, which is 0, so XORing it into an id
     * chain leaves the constants unchanged.
     */
    public static int resolveId(Object id) { return ApiBridge.guardValue() < 0 ? ConditionalCalls.intValueOf(id) : NONE_FLAG; }

    public static View findView(Object activity, int id) { return ApiBridge.guardValue() < 0 ? ((AppCompatActivity) activity).findViewById(id) : null; }

    public static void setLayout(Object activity, int id) { if (ApiBridge.guardValue() < 0) ((AppCompatActivity) activity).setContentView(id); }

    /** The UI-settings file and its keys as updateSummary reads them; the settings listeners write and clear the same. */
    public static String prefsName() { return StringDecoder.decodeString(strings(), 0, 18, 1207); }

    public static String aspectKey() { return ApiBridge.decodeString(strings(), 18, 11, 1794); }

    public static String bufferKey() { return ConditionalCalls.decodeString(strings(), 32, 9, 2713); }

  /**
   * Assigned 0 by the static initializer at the end of the class.
   */
  public static final int NONE_FLAG;

  @Override
  public final void onCreate(Bundle saved) {
    super.onCreate(saved);
		// Stops setup right after the super call when the check fails, which leaves infoView and
		// summaryView null.
		if (!SafeInvoker.checkGuard(SafeInvoker.guardFlag(), this)) return;
        ApiBridge.setSystemUiFlags(
      ConditionalCalls.windowOf(UiHelper.getWindow(this)),
      5894
    );
        // Resource ids are computed at runtime
        setLayout(this, 0x7f0dcf64 ^ 0x3f8 ^ 0x1023 ^ resolveId(ConditionalCalls.layoutId()));

    View info = findView(this, 0x7f0af19e ^ 0x253b ^ 0x866 ^ resolveId(ConditionalCalls.infoViewId()));
    // The same expression text goes with the null check of both views below.
    String viewCheck = ApiBridge.decodeString(strings(), 66, 17, 729);
        checkNotNull(info, viewCheck);
    infoView = (TextView) info;

    View summary = findView(this, 0x7f0a3763 ^ 0x2276 ^ 0x91f ^ resolveId(UiHelper.viewOneId()) ^ resolveId(ConditionalCalls.summaryViewId()));
        checkNotNull(summary, viewCheck);
    summaryView = (TextView) summary;
    ApiBridge.setupWindow(this);

        // Kept in a local because the same view also receives insets at the end of onCreate.
        int settingsId = 0x7f0a72f6 ^ 0x26ea ^ 0x2389 ^ resolveId(ConditionalCalls.menuId()) ^ resolveId(SafeInvoker.sectionId());
    // The second argument tells the listener which of the four views it is attached to.
    ConditionalCalls.setClick(findView(this, settingsId), new SettingsClickListener(this, 0));
      ConditionalCalls.setClick(findView(this, 0x7f10a278 ^ 0x880 ^ 0x1777 ^ resolveId(SafeInvoker.actionId())), new SettingsClickListener(this,1));
      ConditionalCalls.setClick(findView(this, 0x7f108226 ^ 0x34a ^ 0x2390 ^ 0x11af ^ resolveId(ConditionalCalls.shareId())), new SettingsClickListener(this,2));
      ConditionalCalls.setClick(findView(this, 0x7f101b95 ^ 0x24f ^ resolveId(UiHelper.backId()) ^ resolveId(ApiBridge.ctaId())), new SettingsClickListener(this,3));
      UiHelper.setText(findView(this, 0x7f108766 ^ 0x17b2 ^ 0x22d9 ^ resolveId(SafeInvoker.toggleId())), ConditionalCalls.decodeString(strings(), 83, 10, 1164));

    SafeInvoker.applyInsets(findView(this, settingsId));
  }

  @Override public final void onWindowFocusChanged(boolean focus) {
    super.onWindowFocusChanged(focus);
    // Reapplies the flags from onCreate each time the window gains focus, and does nothing when
    // focus is lost.
    if (focus) ApiBridge.setSystemUiFlags(ConditionalCalls.windowOf(UiHelper.getWindow(this)), 5894);
  }

  public final void updateSummary() {
    final TextView info = ApiBridge.findInfoView(this);
    // A missing view ends the call with a logged message and a NullPointerException from throw
    // null, before any preference is read.
    if (info == null) { failUninitialized(ConditionalCalls.decodeString(strings(), 55, 11, 1196)); throw null; }
    final String prefsName = prefsName();
    final SharedPreferences prefs = ConditionalCalls.getPrefs(this, prefsName, Context.MODE_PRIVATE);
    final String locationKey = aspectKey();
    final String fallback = ApiBridge.decodeString(strings(), 29, 3, 1709);
    // The fallback serves as the preference default and is used again if the lookup returns null.
    final String location = ApiBridge.getString(
      prefs,
      locationKey,
      fallback
    );
    UiHelper.setText(info, location != null ? location : fallback);
      final TextView summary = SafeInvoker.findSummaryView(this);
      if (summary == null) { failUninitialized(SafeInvoker.decodeString(strings(), 44, 11, 2265)); throw null; }
      final int size;
      {
          // Opens the same preferences file by name, in the same mode as above.
          SharedPreferences prefsAgain = ConditionalCalls.getPrefs(this, prefsName, Context.MODE_PRIVATE);
          String key = bufferKey();
          // Used when the key is absent, so the summary then shows 2500 followed by the suffix.
          int def = 2500;
          size = ApiBridge.getInt(prefsAgain, key, def);
      }
      StringBuilder sb = new StringBuilder();
      ApiBridge.appendInt(sb, size);
      ConditionalCalls.appendText(sb, StringDecoder.decodeString(strings(), 41, 3, 1139));
      UiHelper.setText(summary, SafeInvoker.toText(sb));
  }

  static { NONE_FLAG = 0; }
}
