// Stand-in for Firebase Analytics' ktx helpers (not served here): one local analytics instance.
@file:JvmName("AnalyticsKt")

package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val localAnalytics = FirebaseAnalytics()

val Firebase.analytics: FirebaseAnalytics
    get() = localAnalytics
