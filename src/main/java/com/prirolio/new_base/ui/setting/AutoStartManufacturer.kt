/*
 * Pairs each device maker with a lower-case maker name, its settings app's package and the fully
 * qualified class of the auto-start activity in it.
 */
package com.prirolio.new_base.ui.setting

/** The auto-start settings screen of each device maker that has one. */
enum class AutoStartManufacturer(val manufacturer: String, val packageName: String, val className: String) {
    XIAOMI("xiaomi", "com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"),
    OPPO("oppo", "com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
    VIVO("vivo", "com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
    LETV("letv", "com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"),
    /**
     * HONOR points at a package and class under the com.huawei prefix, not an honor one.
     */
    HONOR("honor", "com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"),
    ASUS("asus", "com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")
}
