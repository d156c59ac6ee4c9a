package unnamed;

import java.util.List;

public interface AdLoaderSource<K, A> {
    AnimationTemplate<K, A> getGroupKey();

    List<Keyframe<K>> getBidGroups();

    boolean hasLoaders();
}
