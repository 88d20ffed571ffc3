// Stand-in for Firebase's Firebase object: the receiver of the Kotlin getters (Firebase.analytics, Firebase.remoteConfig).
package com.google.firebase

object Firebase
