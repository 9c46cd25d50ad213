/*
 * Drives activities under Robolectric the way a launcher and startActivity would. launch looks up
 * a launcher activity through the package manager and starts it, and follow starts the intent that
 * the previous screen passed to startActivity. Both go through start, which runs the main looper
 * until it is idle so that posted work has happened before the test looks. save then draws the
 * decor view into a PNG, writes the shown texts in view-tree order to a text file under
 * target/screens, and returns that same list.
 */
package testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** Starts screens as Android would and saves what they show (a PNG and the visible texts) under target/screens. */
public final class Screens {
    private Screens() {
    }

    /** Starts the launcher activity of the given class with the launcher's intent. */
    public static Activity launch(String activityClass) throws ClassNotFoundException {
        return start(launcherIntent(activityClass));
    }

    /** The intent with which the launcher starts the given activity. */
    public static Intent launcherIntent(String activityClass) {
        // The query matches what a launcher asks for: MAIN plus LAUNCHER, limited to this app's
        // package, so an activity without that intent filter is never found.
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(query, 0)) {
            if (info.activityInfo.name.equals(activityClass)) {
                // The copy keeps the query's action, category and package and adds NEW_TASK, so
                // the started activity sees a launcher-style intent.
                return new Intent(query).setClassName(info.activityInfo.packageName, activityClass)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        // This is also thrown when the class exists but has no launcher intent filter.
        throw new AssertionError(activityClass + " is no launcher");
    }

    /** Starts the activity that the last screen asked for. */
    public static Activity follow() throws ClassNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each recorded start can be
        // followed only once; a second follow after one startActivity fails.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity was started");
        }
        return start(next);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; an intent without one makes getComponent() null and
        // throws here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the activity's views are
        // attached and laid out before save draws them.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // This runs tasks posted during startup, such as work that calls startActivity or finish,
        // so that follow and isFinishing see their effect.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Saves the screen as target/screens/NAME.png and its visible texts as NAME.txt; returns the texts. */
    public static List<String> save(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0) {
            // A screen whose onCreate stopped was never attached: lay it out at the display's size.
            android.util.DisplayMetrics size = activity.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, size.widthPixels, size.heightPixels);
        }
        // createBitmap throws on a zero width or height, so max(…, 1) turns a 0x0 view into a 1x1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // The result of mkdirs is ignored; if the directory cannot be made, the FileOutputStream
        // below throws instead. The path is relative to the working directory.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // The texts are joined with newlines and no trailing newline, so an empty list gives an
        // empty file.
        Files.write(new File(dir, name + ".txt").toPath(), String.join("\n", texts).getBytes(StandardCharsets.UTF_8));
        return texts;
    }

    /**
     * The walk is depth-first and pre-order: a parent's text comes before its children's, and
     * children come in index order. StartTest relies on this order for texts.get(0) and subList(1,
     * 4).
     */
    private static void collect(View view, List<String> texts) {
        // An INVISIBLE or GONE view hides its whole subtree, even descendants that are VISIBLE
        // themselves.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field falls back to its hint, so an empty EditText with hint "Code" adds
            // "Code". Buttons are TextViews, so their labels count too.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
