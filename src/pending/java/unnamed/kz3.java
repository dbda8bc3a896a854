package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class kz3 {
    public volatile pq1 c;
    public final AtomicBoolean a = new AtomicBoolean(false);
    public final um3 b_3;

    public kz3(um3 database) {
        this.b_3 = database;
    }

    // Hands out the cached statement while it is free, otherwise compiles a fresh one
    public final pq1 a() {
        this.b_3.a();
        if (a.compareAndSet(false, true)) {
            if (c == null) {
                String sql = b();
                um3 database = this.b_3;
                database.a();
                database.b();
                lq1 db = (lq1) database.c_2.D();
                c = new pq1(db.b.compileStatement(sql));
            }
            return c;
        }
        String sql = b();
        um3 database = this.b_3;
        database.a();
        database.b();
        lq1 db = (lq1) database.c_2.D();
        return new pq1(db.b.compileStatement(sql));
    }

    public abstract String b();

    public final void c(pq1 statement) {
        if (statement == c) {
            a.set(false);
        }
    }
}
