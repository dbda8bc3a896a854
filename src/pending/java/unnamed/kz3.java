package unnamed;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class kz3 {
    public volatile SupportSQLiteStatement c;
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final RoomDatabase b_3;

    public kz3(RoomDatabase database) {
        this.b_3 = database;
    }

    // Hands out the cached statement while it is free, otherwise compiles a fresh one
    public final SupportSQLiteStatement a() {
        this.b_3.assertNotMainThread();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                String sql = b();
                RoomDatabase database = this.b_3;
                database.assertNotMainThread();
                database.assertNotSuspendingTransaction();
                SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
                c = db.compileStatement(sql);
            }
            return c;
        }
        String sql = b();
        RoomDatabase database = this.b_3;
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        return db.compileStatement(sql);
    }

    public abstract String b();

    public final void c(SupportSQLiteStatement statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
