/*
 * Holds a list of PointF keyframes and picks which animation to build from them. It builds a
 * static animation when the first keyframe's 耚觮焼橪絑郼 check holds and an animated one otherwise.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public class KeyframeList implements AdLoaderSource<PointF, PointF> {
    public final List<u5e12u8f00u9367u82dbu53ebu8ef0u6f92<PointF>> keyframes;

    public KeyframeList(List<u5e12u8f00u9367u82dbu53ebu8ef0u6f92<PointF>> keyframes) {
        this.keyframes = keyframes;
    }

    @Override
    public List<u5e12u8f00u9367u82dbu53ebu8ef0u6f92<PointF>> getBidGroups() {
        return keyframes;
    }

    @Override
    public u4ef6u85c7u9d09u610eu9d0bu776fu6e13u951du5452u6939u782c<PointF, PointF> getGroupKey() {
        // Only the first keyframe decides, so an empty list throws IndexOutOfBoundsException here.
        if (keyframes.get(0).耚觮焼橪絑郼()) {
            return new StaticKeyframeAnimation(keyframes);
        }
        return new AnimatedKeyframeAnimation(keyframes);
    }

    @Override
    public boolean hasLoaders() {
        // True only for exactly one keyframe that passes the check; an empty list gives false
        // because size is tested first.
        return keyframes.size() == 1 && keyframes.get(0).耚觮焼橪絑郼();
    }
}
