/*
 * route passes arg and a decoded target to routeTo, which calls AuthHelper.startAuth only for one
 * decoded arg value.
 */
package unnamed

object CallbackRouter {
    fun route(arg: String, callback: (StatusInfo) -> Unit) {
        routeTo(arg, StringDecoder.decode(""), callback)
    }

    fun routeTo(arg: String, target: String, callback: (StatusInfo) -> Unit) {
        if (arg == StringDecoder.decode("")) AuthHelper.startAuth(target, callback)
    }
}
