/*
 * Interface giving a Lottie keyframe animation, its keyframe list, and whether any loaders exist.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import java.util.List;

public interface AdLoaderSource<K, A> {
    BaseKeyframeAnimation<K, A> getGroupKey();

    List<Keyframe<K>> getBidGroups();

    boolean hasLoaders();
}
