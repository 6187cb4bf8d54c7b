// Stand-in for Firebase's ktx entry object (not served here): the receiver of the service getters.
package com.google.firebase.ktx

object Firebase
