package app.ui;

import android.content.Context;

import com.bean.Note_RecentText;

import io.objectbox.BoxStore;

/**
 * Holds the app's ObjectBox store of recent texts, opened once at application start.
 */
public final class BoxStoreHolder {
    public static BoxStore boxStore;

    public static void init(Context context) {
        boxStore = new BoxStore(context.getApplicationContext(), "objectbox", Note_RecentText.class);
    }
}
