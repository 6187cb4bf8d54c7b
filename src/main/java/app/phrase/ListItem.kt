/*
 * Parcelable list entries, where Normal carries an id and a name and Divider is one shared object.
 * Each type writes its fields to a Parcel, and its CREATOR reads them back in the same order.
 */
package app.phrase

import android.os.Parcel
import android.os.Parcelable

sealed interface ListItem : Parcelable {
    data class Normal(
        val id: Int,
        val name: String
    ) : ListItem {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The id is written before the name, and createFromParcel reads them in that same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
            dest.writeString(name)
        }

        class NormalItemCreator : Parcelable.Creator<Normal> {
            override fun createFromParcel(source: Parcel): Normal {
                // The non-null assertion holds because writeToParcel always writes the non-null
                // name.
                return Normal(
                    source.readInt(),
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Normal?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Normal> = NormalItemCreator()
        }
    }

    object Divider : ListItem {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes one int that createFromParcel reads and discards, so reads stay matched to
            // writes.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Divider> = object : Parcelable.Creator<Divider> {
            override fun createFromParcel(source: Parcel): Divider {
                source.readInt()
                // Returns the shared object, so every Divider read from a parcel is the same
                // instance.
                return Divider
            }

            override fun newArray(size: Int): Array<Divider?> {
                return arrayOfNulls(size)
            }
        }
    }
}
