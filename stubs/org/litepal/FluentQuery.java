// Replacement for LitePal's FluentQuery (not served here): ordered SELECT mapped to model objects.
package org.litepal;

import android.database.Cursor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps all rows of the model's table, sorted by orderBy, onto new instances; unlike LitePal's
 * FluentQuery, this stub never applies select, where, limit or offset.
 */
public class FluentQuery {
    private final String orderBy;

    FluentQuery(String orderBy) {
        this.orderBy = orderBy;
    }

    public <T> List<T> find(Class<T> modelClass) {
        List<T> out = new ArrayList<>();
        List<Field> fields = LitePal.fields(modelClass);
        try (Cursor c = LitePal.db(modelClass).query(LitePal.table(modelClass), null, null, null, null, null, orderBy)) {
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T obj = ctor.newInstance();
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName());
                    if (i < 0 || c.isNull(i)) continue;
                    Class<?> t = f.getType();
                    if (t == int.class || t == Integer.class) f.set(obj, c.getInt(i));
                    else if (t == long.class || t == Long.class) f.set(obj, c.getLong(i));
                    else if (t == boolean.class) f.set(obj, c.getInt(i) != 0);
                    else if (t == double.class) f.set(obj, c.getDouble(i));
                    else if (t == float.class) f.set(obj, c.getFloat(i));
                    else f.set(obj, c.getString(i));
                }
                out.add(obj);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        return out;
    }
}
