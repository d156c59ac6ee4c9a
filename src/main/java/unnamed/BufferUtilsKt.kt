/*
 * Disposes a buffer only when it also implements Disposable3.
 */
package unnamed

import java.nio.Buffer

fun Buffer.disposeIfNeeded() {
    if (this is Disposable3) {
        dispose()
    }
}
