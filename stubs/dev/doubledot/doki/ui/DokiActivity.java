// Stand-in for the Doki library's screen on device battery tips (not served here): an empty screen.
package dev.doubledot.doki.ui;

import android.content.Context;
import android.content.Intent;

import android.app.Activity;

public class DokiActivity extends Activity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, DokiActivity.class));
    }
}
