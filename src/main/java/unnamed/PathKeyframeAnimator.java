/*
 * Turns keyframed shapes into the Path for each animation frame, using one shape buffer and one
 * Path for all frames.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

/**
 * Interpolates between keyframe shapes and converts the result into a Path.
 */
public class PathKeyframeAnimator extends AnimationTemplate<PathModel, Path> {
    public final PathModel shapeData = new PathModel();
    public final Path path = new Path();

    public PathKeyframeAnimator(List<Keyframe<PathModel>> keyframes) {
        super(keyframes);
    }

    /**
     * Each call overwrites and returns the same path field, so a caller that keeps a result past
     * the next call must copy it.
     */
    @Override
    public Path getValue(Keyframe<PathModel> keyframe, float keyframeProgress) {
        shapeData.interpolate(keyframe.startValue, keyframe.endValue, keyframeProgress);
        GeometryUtils.toPath(shapeData, path);
        return path;
    }
}
