// Replacement for the app maker's permission helper (not served here): runtime permission request.
package com.quexin.pickmedialib.c.b;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicInteger;

public class a {
    private static final AtomicInteger seq = new AtomicInteger();

    public interface a_2 {
        void a();

        void b();
    }

    public static void a(Context context, String purpose, a_2 callback, String... permissions) {
        boolean granted = true;
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        if (granted) {
            callback.b();
            return;
        }
        ActivityResultLauncher<?>[] holder = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> launcher = ((ComponentActivity) context).getActivityResultRegistry()
                .register("perm" + seq.incrementAndGet(), new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    holder[0].unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) callback.b();
                    else callback.a();
                });
        holder[0] = launcher;
        launcher.launch(permissions);
    }
}
