// Stand-in for datatransport's SQLiteEventStore (R8 name): the event database and the dropped-event
// counts by log source and reason.
package g1;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.a.v_2;

import java.util.HashMap;
import java.util.Map;

public final class j_2 implements c_2 {
    public final SQLiteDatabase db;
    public final Map<String, Long> dropped = new HashMap<>();

    public j_2(SQLiteDatabase db) {
        this.db = db;
    }

    public SQLiteDatabase a() {
        return db;
    }

    /** The ids as an SQL list, e.g. "(1,2)". */
    public static String f(Iterable ids) {
        StringBuilder list = new StringBuilder("(");
        for (Object id : ids) {
            list.append(list.length() > 1 ? "," : "").append(((Number) id).longValue());
        }
        return list.append(')').toString();
    }

    /**
     * In memory here; datatransport records drops in its database.
     */
    public synchronized void c(v_2 record) {
        dropped.merge(record.b + "/" + record.c, record.a, Long::sum);
    }
}
