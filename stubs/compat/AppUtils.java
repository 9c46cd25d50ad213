/* AppCompatResources.getDrawable and kotlin.collections.CollectionsKt.listOf under the names the ID program calls. */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppUtils {
    private AppUtils() {
    }

    public static Drawable loadDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    public static List singleItemList(Object item) {
        return CollectionsKt.listOf(item);
    }
}
