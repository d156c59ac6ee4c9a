/*
 * Supplies Lottie text document values by returning each keyframe's start value for any progress,
 * so text changes in steps instead of interpolating.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataKeyframe extends BaseKeyframe<DocumentData> {
  public DocumentDataKeyframe(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override
  public DocumentData getValue(Keyframe<DocumentData> keyframe, float keyframeProgress) {
    return keyframe.startValue;
  }
}
