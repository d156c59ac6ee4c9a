/*
 * Groups static helpers that each take a Handle and, as written, throw NullPointerException
 * without reading it, so every call fails whatever the argument.
 */
package unnamed

class Handle {
    companion object {
        @JvmStatic
        fun root(handle: Handle): Node {
            throw NullPointerException()
        }

        @JvmStatic
        fun getTimestamp(handle: Handle): Long {
            throw NullPointerException()
        }

        @JvmStatic
        fun producer(handle: Handle): Node {
            throw NullPointerException()
        }

        @JvmStatic
        fun isActive(handle: Handle): Boolean {
            throw NullPointerException()
        }

        @JvmStatic
        fun count(handle: Handle): Int {
            throw NullPointerException()
        }

        @JvmStatic
        fun setLabel(handle: Handle, label: String) {
            throw NullPointerException()
        }

        @JvmStatic
        fun size(handle: Handle): Long {
            throw NullPointerException()
        }

        @JvmStatic
        fun supplier(handle: Handle): Node {
            throw NullPointerException()
        }
    }
}
