// Replacement for LitePal (not served here): real SQLite through Android's SQLiteDatabase.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LitePal {
    private static SQLiteDatabase db;
    private static final Set<Class<?>> created = new HashSet<>();

    public static void initialize(Context context) {
        created.clear();
        db = context.getApplicationContext().openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
    }

    public static FluentQuery order(String column) {
        return new FluentQuery(column);
    }

    public static String table(Class<?> c) {
        return c.getSimpleName().toLowerCase();
    }

    /**
     * Boxed Boolean, Double, Float and Date fields are skipped here, while LitePal stores them.
     */
    static String type(Class<?> t) {
        if (t == int.class || t == long.class || t == Integer.class || t == Long.class || t == boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == float.class) return "REAL";
        if (t == String.class) return "TEXT";
        return null;
    }

    public static List<Field> fields(Class<?> c) {
        List<Field> out = new ArrayList<>();
        for (Field f : c.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || type(f.getType()) == null) continue;
            f.setAccessible(true);
            out.add(f);
        }
        return out;
    }

    public static synchronized SQLiteDatabase db(Class<?> c) {
        // Made on first use and never altered, unlike LitePal, which upgrades tables on a version
        // bump.
        if (created.add(c)) {
            StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(c)).append(" (");
            String sep = "";
            for (Field f : fields(c)) {
                sb.append(sep).append(f.getName()).append(' ')
                        .append("id".equals(f.getName()) ? "INTEGER PRIMARY KEY AUTOINCREMENT" : type(f.getType()));
                sep = ", ";
            }
            db.execSQL(sb.append(')').toString());
        }
        return db;
    }
}
