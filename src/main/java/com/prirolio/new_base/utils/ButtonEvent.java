/*
 * Fixed set of button identifiers whose eventName strings are sent with the button_press analytics
 * event.
 */
package com.prirolio.new_base.utils;

public enum ButtonEvent {
    HOME_ADD_NEW("home_button_add_new"),
    INSERT_MARKER("detail_button_insert"),

    SETTING_BUBBLE_BUTTON("setting_button_bubble"),

    BACKUP_CLOUD_GET_BUTTON("backup_button_cloud_get"),
    BACKUP_CLOUD_UPLOAD_BUTTON("backup_button_cloud_upload"),
    BACKUP_LOCAL_EXPORT_BUTTON("backup_button_local_export"),
    BACKUP_LOCAL_IMPORT_BUTTON("backup_button_local_import"),
    BACKUP_FILE_EXPORT_BUTTON("backup_button_file_export"),
    BACKUP_FILE_IMPORT_BUTTON("backup_button_file_import"),
    SETTING_HINT_POPUP_BUTTON("setting_hint_popup_button");

    /**
     * Sent as both value and button_name by logButtonPress, so changing it renames the tracked
     * button.
     */
    public final String eventName;

    ButtonEvent(String eventName) {
        this.eventName = eventName;
    }
}
