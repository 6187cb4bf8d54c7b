// Stand-in for the app-signature/licence check (not available here): it always refuses and finishes the activity.
package androidx.android.core.tasks.auth;

import android.app.Activity;

public final class MainListSpinner {
    private MainListSpinner() {
    }

    public static void onCreate(Activity activity, String encoded) {
        activity.finish();
    }
}
