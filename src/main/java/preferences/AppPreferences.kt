package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored settings. One object: Java calls its members statically, Kotlin through the
 * object or a variable of its type. TypedProvider.getPreferences(context) hands in the context.
 */
object AppPreferences {
    private const val PREFS_NAME = "app_preferences"
    private const val KEY_PREMIUM = "isPremium"
    private const val KEY_FLASH = "isFlashEnabled"

    private var context: Context? = null

    @JvmStatic
    fun init(context: Context): AppPreferences {
        this.context = context.applicationContext ?: context
        return this
    }

    private fun prefs(): SharedPreferences {
        val ctx = context ?: app.graphics.TypedProvider.getContext()
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    /** A key never written reads "0", which the callers take as "not yet". */
    @JvmStatic
    fun getString(key: String): String = prefs().getString(key, "0") ?: "0"

    @JvmStatic
    fun putString(key: String, value: String?) {
        prefs().edit().putString(key, value).apply()
    }

    /** The stored purchase flag; [default] when no purchase state was ever stored. */
    @JvmStatic
    fun isPremium(default: Boolean): Boolean = prefs().getBoolean(KEY_PREMIUM, default)

    @JvmStatic
    fun setPremium(premium: Boolean) {
        prefs().edit().putBoolean(KEY_PREMIUM, premium).apply()
    }

    /** Stores the camera's flash switch. */
    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        prefs().edit().putBoolean(KEY_FLASH, enabled).apply()
    }
}
