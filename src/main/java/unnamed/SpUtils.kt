/*
 * Each getter reads the whole preference map and casts the stored value. It returns the default
 * when the key is missing or holds another type, so a type clash never throws. Puts go straight to
 * SPUtils. sp is a getter, so SPUtils.getInstance() is called on every access.
 */
package unnamed

import com.blankj.utilcode.util.SPUtils

/**
 * The app's key-value settings, in the default shared preferences of utilcode's SPUtils. Callers share
 * hidden keys across types, so a value of another type reads as the default.
 */
object SpUtils {

    private val sp: SPUtils get() = SPUtils.getInstance()

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = sp.all[key] as? Boolean ?: defaultValue

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = sp.put(key, value)

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int = sp.all[key] as? Int ?: defaultValue

    @JvmStatic
    fun putInt(key: String, value: Int) = sp.put(key, value)

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L): Long = sp.all[key] as? Long ?: defaultValue

    @JvmStatic
    fun putLong(key: String, value: Long) = sp.put(key, value)

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String = sp.all[key] as? String ?: defaultValue

    @JvmStatic
    fun putString(key: String, value: String?) = sp.put(key, value)
}
