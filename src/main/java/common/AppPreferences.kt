package common

/**
 * preferences.AppPreferences under the name the editor uses; isPro is its purchase flag.
 */
object AppPreferences {
    @JvmStatic
    fun isPro(default: Boolean): Boolean = preferences.AppPreferences.isPremium(default)

    @JvmStatic
    fun getString(key: String): String = preferences.AppPreferences.getString(key)

    @JvmStatic
    fun putString(key: String, value: String?) = preferences.AppPreferences.putString(key, value)
}
