package unnamed

import com.blankj.utilcode.util.SPUtils

/** The app's key-value settings, in the default shared preferences of utilcode's SPUtils. */
object SpUtils {

    private val sp: SPUtils get() = SPUtils.getInstance()

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = sp.getBoolean(key, defaultValue)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = sp.put(key, value)

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int = sp.getInt(key, defaultValue)

    @JvmStatic
    fun putInt(key: String, value: Int) = sp.put(key, value)

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L): Long = sp.getLong(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = sp.put(key, value)

    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String = sp.getString(key, defaultValue)

    @JvmStatic
    fun putString(key: String, value: String?) = sp.put(key, value)
}
