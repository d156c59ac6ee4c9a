/*
 * Provides a ShowListener whose onShow does nothing, plus a companion helper that records sessions
 * in SpUtils.
 */
package unnamed

class DefaultShowHandler : ShowListener {
       companion object{
           val emptyText = "".decode()
           val emptyDefault = "".decode()

           fun recordSession() {
               val lastSessionCount = SpUtils.getLong("".decode())

               SpUtils.putLong("".decode(), System.currentTimeMillis())
               // The stored count is the value read above plus one.
               SpUtils.putLong("".decode(), lastSessionCount + 1)
           }
       }
    override fun onShow() {
        //do nothing
    }
}
