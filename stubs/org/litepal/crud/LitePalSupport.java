// Replacement for LitePal's LitePalSupport (not served here): inserts the model as a SQLite row.
package org.litepal.crud;

import android.content.ContentValues;

import org.litepal.LitePal;

import java.lang.reflect.Field;

public class LitePalSupport {
    public boolean save() {
        try {
            Class<?> c = getClass();
            ContentValues cv = new ContentValues();
            Field idField = null;
            for (Field f : LitePal.fields(c)) {
                if ("id".equals(f.getName())) {
                    idField = f;
                    continue;
                }
                Object v = f.get(this);
                if (v == null) cv.putNull(f.getName());
                else if (v instanceof Boolean) cv.put(f.getName(), (Boolean) v ? 1 : 0);
                else if (v instanceof Number && !(v instanceof Double || v instanceof Float)) cv.put(f.getName(), ((Number) v).longValue());
                else if (v instanceof Number) cv.put(f.getName(), ((Number) v).doubleValue());
                else cv.put(f.getName(), v.toString());
            }
            // Always inserts a new row, even for a model saved before, where LitePal updates the
            // existing row instead.
            long rowId = LitePal.db(c).insert(LitePal.table(c), null, cv);
            if (rowId == -1) return false;
            if (idField != null) {
                Class<?> t = idField.getType();
                if (t == int.class || t == Integer.class) idField.set(this, (int) rowId);
                else if (t == long.class || t == Long.class) idField.set(this, rowId);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
