// Firebase stand-in: the Kotlin entry object that the service extensions hang on.
package com.google.firebase.ktx

object Firebase
