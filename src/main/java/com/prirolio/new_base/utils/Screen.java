/*
 * Screens reported by logScreenAccess: route becomes screen_name and value, and activityName
 * becomes screen_class.
 */
package com.prirolio.new_base.utils;

public enum Screen {
    HOME("home", "HomeActivity"),
    /**
     * DETAIL and ADD_NEW share AddPhraseActivity and differ only in route.
     */
    DETAIL("detail", "AddPhraseActivity"),
    ADD_NEW("add_new", "AddPhraseActivity"),
    SETTING("setting", "SettingActivity"),
    EXPANSION("expansion", "ExpansionActivity"),
    APPEARANCE("appearance", "AppearanceActivity"),
    BLACK_LIST("block_apps", "BlackListActivity"),
    BACKUP_AND_RESTORE("backup_restore", "BackupActivity"),
    HINT_POPUP("hint_pop_up", "HintPopupActivity");

    public final String route;
    public final String activityName;

    Screen(String route, String activityName) {
        this.route = route;
        this.activityName = activityName;
    }
}
