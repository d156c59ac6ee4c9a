/*
 * Receives the four outcomes of loading an image into a view: started, failed with a FailReason,
 * completed with a Bitmap, or cancelled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;

public interface ImageLoadingCallback {

    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUrl, View view, FailReason failReason);

    void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage);

    void onLoadingCancelled(String imageUri, View view);
}
