@file:JvmName("BundleUtils")

package unnamed

import android.os.Bundle
import android.os.Parcelable

/** A bundle holding one parcelable under the given key. */
fun of(key: String, value: Parcelable): Bundle = Bundle().apply { putParcelable(key, value) }
