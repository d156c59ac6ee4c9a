/*
 * Sorts the running device into ROM families. A device is in the OPPO family when RomUtils reports
 * OPPO or OnePlus. It is in the Huawei family when RomUtils reports Huawei. Either family also
 * matches when RomPropertyUtils.matches accepts Build.BRAND against that family's decoded brand
 * key. All keys are decoded once, when the object is first initialized, and every check shares
 * them.
 */
package unnamed

import android.os.Build
import com.blankj.utilcode.util.RomUtils

object RomChecker {

    @JvmField
    val brandKey1: String = _StringConfuser.decode("")
    @JvmField
    val huaweiFamilyBrand: String = _StringConfuser.decode("")
    @JvmField
    val brandKey2: String = _StringConfuser.decode("")
    @JvmField
    val brandKey3: String = _StringConfuser.decode("")
    @JvmField
    val brandKey4: String = _StringConfuser.decode("")
    @JvmField
    val brandKey5: String = _StringConfuser.decode("")
    @JvmField
    val brandKey6: String = _StringConfuser.decode("")
    @JvmField
    val brandKey7: String = _StringConfuser.decode("")
    @JvmField
    val brandKey8: String = _StringConfuser.decode("")
    @JvmField
    val brandKey9: String = _StringConfuser.decode("")
    @JvmField
    val brandKey10: String = _StringConfuser.decode("")
    @JvmField
    val brandKey11: String = _StringConfuser.decode("")
    @JvmField
    val brandKey12: String = _StringConfuser.decode("")
    @JvmField
    val brandKey13: String = _StringConfuser.decode("")
    @JvmField
    val brandKey14: String = _StringConfuser.decode("")

    @JvmField
    val oppoFamilyBrand: String = _StringConfuser.decode("")

    /**
     * OPPO 系列：oppo、oneplus，或品牌与 [oppoFamilyBrand] 匹配
     */
    @JvmStatic
    val isOppoFamily: Boolean
        get() = RomUtils.isOppo() || RomUtils.isOneplus() || matchesBrandB()

    /**
     * The family getters call this only after their RomUtils checks have returned false, because
     * || short-circuits. It compares the current Build.BRAND with huaweiFamilyBrand, and the last
     * argument is passed as true.
     */
    fun matchesBrandA(): Boolean {
        return RomPropertyUtils.matches(huaweiFamilyBrand, brand, true)
    }

    /**
     * This works like matchesBrandA but uses oppoFamilyBrand. isOppoFamily reaches it only after
     * both RomUtils.isOppo and RomUtils.isOneplus have returned false.
     */
    fun matchesBrandB(): Boolean {
        return RomPropertyUtils.matches(oppoFamilyBrand, brand, true)
    }

    /**
     * 华为系：华为，或品牌与 [huaweiFamilyBrand] 匹配
     */
    val isHuaweiFamily: Boolean
        get() = RomUtils.isHuawei() || matchesBrandA()

    /**
     * Retrieves the current brand of the device.
     *
     * @return the current brand of the device.
     */
    val brand: String? get() = Build.BRAND
}
