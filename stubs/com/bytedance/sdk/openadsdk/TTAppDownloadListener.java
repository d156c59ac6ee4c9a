// Stand-in for the CSJ (Pangle) ad SDK, which no registry serves: no network; answers on the main looper.
package com.bytedance.sdk.openadsdk;

/** Told of an app download an ad starts; the stand-in starts none. */
public interface TTAppDownloadListener {
}
