package app.accessibility;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.functions.Function1;

/**
 * Opens the system accessibility settings through a result launcher and, on return, calls back
 * with whether the app's accessibility service is now on. Must be built before the activity is
 * STARTED, because it registers the launcher.
 */
public final class AccessibilityPermissionHelper {
    public static final String SERVICE_CLASS = "com.prirolio.new_base.services.TextChangedAccessibilityService";

    public final ComponentActivity activity;
    public final ActivityResultLauncher<Intent> launcher;

    public AccessibilityPermissionHelper(ComponentActivity activity, Function1<? super Boolean, ?> onResult) {
        this.activity = activity;
        this.launcher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onResult.invoke(isAccessibilityServiceEnabled(activity)));
    }

    public static boolean isAccessibilityServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (TextUtils.isEmpty(enabled)) return false;
        ComponentName service = new ComponentName(context.getPackageName(), SERVICE_CLASS);
        for (String entry : enabled.split(":")) {
            if (service.equals(ComponentName.unflattenFromString(entry))) return true;
        }
        return false;
    }
}
