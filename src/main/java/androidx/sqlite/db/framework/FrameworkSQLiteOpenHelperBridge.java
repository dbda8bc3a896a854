package androidx.sqlite.db.framework;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Door to FrameworkSQLiteOpenHelper's package-private constructor, for the copy of the framework
 * open-helper factory (unnamed.ModelConverter).
 */
public final class FrameworkSQLiteOpenHelperBridge {
    private FrameworkSQLiteOpenHelperBridge() {
    }

    public static SupportSQLiteOpenHelper newHelper(Context context, String name, SupportSQLiteOpenHelper.Callback callback, boolean useNoBackupDirectory) {
        return new FrameworkSQLiteOpenHelper(context, name, callback, useNoBackupDirectory);
    }
}
