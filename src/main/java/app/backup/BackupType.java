/*
 * Three fixed backup kinds; reordering them changes each one's ordinal.
 */
package app.backup;

public enum BackupType {
    CLOUD,
    TEXT,
    FILE
}
