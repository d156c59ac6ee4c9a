/*
 * Callback that receives a float progress value, a time and an int array.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ProgressListener {
   void onProgress(float progress, long time, @NotNull int[] values);
}
