/*
 * Dispatches clicks on the hint popup by a fixed action code. Code 0 logs an analytics event and
 * opens the Doki screen. Code 1 tries the device maker's auto-start settings, and code 2 tries a
 * chain of battery settings screens. Any other code opens accessibility settings through the popup
 * controller's launcher. The vendor branches try explicit vendor activities first. They fall back
 * to a toast or to generic system settings when the device is not matched or the screen cannot
 * start.
 */
package app.setting

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.prirolio.new_base.R
import com.prirolio.new_base.ui.setting.AutoStartManufacturer
import com.prirolio.new_base.ui.setting.HintPopupActivity
import com.prirolio.new_base.utils.AnalyticsLogger
import com.prirolio.new_base.utils.ButtonEvent
import dev.doubledot.doki.ui.DokiActivity

class HintPopupClickListener(
    private val activity: HintPopupActivity,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // Setting button click event
                AnalyticsLogger.logButtonPress(ButtonEvent.SETTING_BUBBLE_BUTTON)
                DokiActivity.start(activity)
            }
            // Every failure path ends in the same not-supported toast: no matching manufacturer,
            // no activity resolving the component, or any exception.
            1 -> try {
                var mAutoStartManufacturer: AutoStartManufacturer? = null
                // The first enum entry whose manufacturer equals Build.MANUFACTURER, ignoring
                // case, is used. Later entries are not checked.
                for (autoStartSetting in AutoStartManufacturer.values()) {
                    if (Build.MANUFACTURER.equals(autoStartSetting.manufacturer, ignoreCase = true)) {
                        mAutoStartManufacturer = autoStartSetting
                        break
                    }
                }

                if (mAutoStartManufacturer != null) {
                    val intent = Intent()
                    // An explicit component means only that vendor activity can be the target.
                    intent.component = ComponentName(
                                    mAutoStartManufacturer.packageName,
                                    mAutoStartManufacturer.className)

                    // Checking for a resolving activity before starting avoids
                    // ActivityNotFoundException when the vendor package or class is absent on this
                    // device.
                    val mList = activity.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (mList.size > 0) {
                        activity.startActivity(intent)
                    } else {
                        Toast.makeText(
                                        activity,
                                        activity.getString(R.string.device_not_support_auto_restart_permission),
                                        Toast.LENGTH_LONG
                                ).show()
                    }
                } else {
                    Toast.makeText(
                                    activity,
                                    activity.getString(R.string.device_not_support_auto_restart_permission),
                                    Toast.LENGTH_LONG
                            ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                            activity,
                            activity.getString(R.string.device_not_support_auto_restart_permission),
                            Toast.LENGTH_LONG
                    ).show()
            }
            // Battery settings
            2 -> {
                // The flag becomes true only after a vendor screen actually started. Later
                // fallbacks run only when every earlier attempt failed.
                var allowStartBattery = false
                if (Build.MANUFACTURER.equals("samsung", ignoreCase = true)) {
                    val intent = Intent()
                    // Up to Android N (API 24), the Samsung battery activity lives in a different
                    // package than on later releases. The class name is the same in both.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
                        intent.component = ComponentName(
                                        "com.samsung.android.sm",
                                        "com.samsung.android.sm.ui.battery.BatteryActivity")
                    } else {
                        intent.component = ComponentName(
                                        "com.samsung.android.lool",
                                        "com.samsung.android.sm.ui.battery.BatteryActivity")
                    }
                    // resolveActivity returns null when nothing handles the component. In that
                    // case startActivity is skipped and the flag stays false.
                    intent.resolveActivity(activity.packageManager)?.let {
                        try {
                            activity.startActivity(intent)
                            allowStartBattery = true
                        } catch (ignore: Exception) {
                            // Ignore
                        }
                    }
                }
                // Xiaomi is tried only if the Samsung branch started nothing. There is no resolve
                // check here, so the catch is what lets a failure fall through to the generic
                // screen.
                if (!allowStartBattery && Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)) {
                    try {
                        val intent = Intent()
                        intent.component = ComponentName(
                                        "com.miui.powerkeeper",
                                        "com.miui.powerkeeper.ui.HiddenAppsConfigActivity")
                        // The extras carry this app's package name and display label to the target
                        // screen.
                        intent.putExtra("package_name", activity.packageName)
                        intent.putExtra("package_label", activity.getText(R.string.app_name))
                        activity.startActivity(intent)
                        allowStartBattery = true
                    } catch (ignore: Exception) {
                        // Ignore
                    }
                }
                // This is reached on non-matching manufacturers and after failed vendor attempts.
                if (!allowStartBattery) {
                    try {
                        activity.startActivity(Intent(Settings.ACTION_BATTERY_SAVER_SETTINGS))
                    } catch (e: Exception) {
                        // Go to app detail
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        // Builds a package-scheme URI naming this app, so the details screen opens
                        // for this app specifically.
                        val uri = Uri.fromParts("package", activity.packageName, null)
                        intent.data = uri
                        activity.startActivity(intent)
                    }
                }
            }
            else -> {
                // If popupController is null, the launcher is null too. The launch call is then
                // skipped and the click does nothing.
                val launcher = activity.popupController?.launcher
                val enableIntent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                launcher?.launch(enableIntent, null)
            }
        }
    }
}
