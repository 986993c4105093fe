// Replacement for Anko's AnkoInternals (not served here): starts an activity with pair extras.
package org.jetbrains.anko.internals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.Pair;

public class AnkoInternals {
    @SuppressWarnings("rawtypes")
    public static void internalStartActivity(Context ctx, Class<? extends Activity> activity, Pair[] params) {
        Intent intent = new Intent(ctx, activity);
        for (Pair p : params) {
            // Takes values only as Serializable, while Anko also accepts Parcelable values.
            intent.putExtra((String) p.getFirst(), (Serializable) p.getSecond());
        }
        ctx.startActivity(intent);
    }
}
