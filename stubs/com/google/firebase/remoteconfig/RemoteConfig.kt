// Stand-in for Firebase Remote Config's Kotlin getter Firebase.remoteConfig (Java: FirebaseRemoteConfig.getInstance()).
package com.google.firebase.remoteconfig

import com.google.firebase.Firebase

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()
