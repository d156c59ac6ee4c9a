/*
 * Replaces the fragment's arguments with a new Bundle built from the pairs, rather than merging
 * them; a null value is stored as null.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/** Sets the fragment's arguments from key-value pairs. */
fun Fragment.put(vararg pairs: Pair<String, Any?>) {
    arguments = bundleOf(*pairs)
}
