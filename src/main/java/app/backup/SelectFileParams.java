/*
 * Value object given to the backup screen's file picker launcher: a MIME type filter and a
 * message. Equality and hashing use both fields, so two instances with the same texts count as
 * equal.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;

public final class SelectFileParams {
    public final String fileMimeType;
    public final String message;

    public SelectFileParams(String fileMimeType, String message) {
        this.fileMimeType = fileMimeType;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectFileParams)) {
            return false;
        }
        SelectFileParams param = (SelectFileParams) obj;
        if (!Intrinsics.areEqual(this.fileMimeType, param.fileMimeType)) {
            return false;
        }
        return Intrinsics.areEqual(this.message, param.message);
    }

    @Override
    public int hashCode() {
        // Mixes the fields as 31 times the MIME hash plus the message hash, so swapping the two
        // strings gives a different hash.
        return this.message.hashCode() + (this.fileMimeType.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder append = new StringBuilder().append("SelectFileParams(fileMimeType=").append(this.fileMimeType);
        append.append(", message=").append(this.message);
        append.append(')');
        return append.toString();
    }

}
