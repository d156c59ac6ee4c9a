/*
 * Decides whether the current account must be blocked, reading the account from AdConfigManager's
 * config afresh on every call. shouldBlock blocks an account found in blockedNames, or one that
 * matches tag while AdConfig is enabled.
 */
package unnamed

import kotlin.jvm.JvmStatic
import unnamed.StringDecoder.decode

/**
 * 账号访问控制
 */
object AccountGate {
    @JvmField
    val tag = decode("")

    /**
     * 拦截账号名单
     */
    @JvmField
    val blockedNames = ArrayUtil2.listOf(
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode(""),
        decode("")
    )

    /**
     * 判断当前账号是否需要拦截
     *
     * 满足其一即拦截：
     * 1. 账号在名单中
     * 2. AdConfig 开启，且账号与 tag 相同
     *
     * @return true=拦截
     */
    @JvmStatic
    fun shouldBlock(): Boolean {
        decode("") + this.getCurrentAccount()
        // Because && binds tighter than ||, being in blockedNames blocks on its own, whatever
        // AdConfig.isEnabled returns.
        return (blockedNames.contains(this.getCurrentAccount()) || AdConfig.isEnabled() && this.matchesAccount())
    }

    @JvmStatic
    fun getCurrentAccount() : String {
        var content = ""
        // A missing config or a missing account leaves the result empty instead of null.
        if (AdConfigManager.getInstance().getConfig() != null && AdConfigManager.getInstance().getConfig().account != null) {
            content = AdConfigManager.getInstance().getConfig().account;
        }
        return content
    }

    /**
     * 检查当前账号是否与 tag 相同
     */
    fun matchesAccount(): Boolean {
        // Kotlin's == compares string contents here, not references.
        return AccountGate.tag == this.getCurrentAccount()
    }
}
