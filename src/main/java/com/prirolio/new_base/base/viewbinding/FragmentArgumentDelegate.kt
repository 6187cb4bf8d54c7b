/*
 * Property delegate that keeps a fragment's value in its arguments Bundle, keyed by the property's
 * name, and reads it back from there. As a result, the values travel with the fragment's
 * arguments.
 */
package com.prirolio.new_base.base.viewbinding

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An argument delegate for fragments.
 * This class makes it easy to declare properties  which value is set and then passed to a fragment as arguments of the
 * fragment.
 */
class FragmentArgumentDelegate<T: Any> : ReadWriteProperty<Any?, T> {

	/**
	 * thisRef must be a Fragment. A null arguments Bundle or a missing or null entry throws. The
	 * cast to T is unchecked, so a wrong type fails only where the value is used.
	 */
	override fun getValue(thisRef: Any?, property: KProperty<*>) =
		(thisRef as Fragment).let { fragment ->
			fragment.arguments?.get(property.name) as T? ?: throw IllegalStateException(
				"Property ${property.name} could not be read")
		}

	override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
		(thisRef as Fragment).apply {
			// Creates and attaches a Bundle on the first write, so later writes share it.
			val args = arguments ?: Bundle().also { arguments = it }
			val key = property.name
			// The checks run top to bottom. String comes before CharSequence and Bundle before
			// Parcelable, so each gets its specific put. Other types fall through to Serializable
			// or throw.
			when (value) {
				is Boolean -> args.putBoolean(key, value)
				is String -> args.putString(key, value)
				is Int -> args.putInt(key, value)
				is Short -> args.putShort(key, value)
				is Long -> args.putLong(key, value)
				is Byte -> args.putByte(key, value)
				is ByteArray -> args.putByteArray(key, value)
				is Char -> args.putChar(key, value)
				is CharArray -> args.putCharArray(key, value)
				is CharSequence -> args.putCharSequence(key, value)
				is Float -> args.putFloat(key, value)
				is Bundle -> args.putBundle(key, value)
				is Parcelable -> args.putParcelable(key, value)
				is Serializable -> args.putSerializable(key, value)
				is ArrayList<*> -> when (value.firstOrNull()) {
					is Int -> args.putIntegerArrayList(key, value as ArrayList<Int>)
					is String -> args.putStringArrayList(key, value as ArrayList<String>)
					else -> throw IllegalStateException("Type of property $key is not supported")
				}
				else -> throw IllegalStateException("Type of property $key is not supported")
			}
		}
	}
}
