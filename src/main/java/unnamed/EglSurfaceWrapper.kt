/*
 * Wraps a possibly null EGLSurface as a value: two wrappers are equal when their surfaces are
 * equal, and hashCode follows the same surface, giving 0 for null.
 */
package unnamed

import android.opengl.EGLSurface

class EglSurfaceWrapper(val surface: EGLSurface?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EglSurfaceWrapper) return false

        if (surface != other.surface) return false

        return true
    }

    override fun hashCode(): Int {
        return surface?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "EglSurface(native=$surface)"
    }


}
