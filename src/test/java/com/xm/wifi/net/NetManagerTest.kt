/*
 * Checks NetManager.validateResponse against null, empty and non-empty values, counting how often
 * it reports a failure through the IResponse.
 */
package com.xm.wifi.net

import com.blizzard.tool.network.response.IResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NetManagerTest {

    /**
     * A running count of onFailure calls; both assertEquals(3, failures) checks read the same
     * total.
     */
    private var failures = 0

    private val response = object : IResponse<Any> {
        override fun onSuccess(t: Any?) {}

        override fun onFailure(code: String, msg: String) {
            failures++
        }
    }

    @Test
    fun aNullOrEmptyValueFailsThroughTheResponse() {
        val manager = NetManager.instance
        // Each of the three rejections must also call onFailure exactly once, or the total will
        // not reach 3.
        assertFalse(manager.validateResponse(null, response, "caller"))
        assertFalse(manager.validateResponse(mutableListOf<String>(), response, "caller"))
        assertFalse(manager.validateResponse("", response, "caller"))
        assertEquals(3, failures)

        // Accepted values must leave the count at 3, so success never calls onFailure.
        assertTrue(manager.validateResponse(mutableListOf("item"), response, "caller"))
        assertTrue(manager.validateResponse("value", response, "caller"))
        assertEquals(3, failures)
    }
}
