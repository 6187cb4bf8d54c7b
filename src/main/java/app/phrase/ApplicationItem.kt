/*
 * Immutable app entry with id, name and icon; disabled unless set.
 */
package app.phrase

import android.graphics.drawable.Drawable

data class ApplicationItem(
    val id: String,
    val name: String,
    val icon: Drawable,
    val isEnable: Boolean = false
)
