/*
 * Fills the combined outline of its sibling paths with one animated color on a layer's canvas. The
 * constructor feeds the color and opacity animations into the layer and registers itself as their
 * listener, so every value change redraws the drawable through onValueChanged. setContents
 * collects the paths that come after this fill. draw and getBounds both rebuild the shared path
 * field from those paths under the parent matrix before they use it. addValueCallback lets callers
 * override color or opacity, or attach a color filter animation.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.List;

public class ColorFillContent implements DrawingContent, AnimationTemplate.UpdateListener, NamedTarget {
  public final Path path = new Path();
  public final Paint paint = new AntiAliasPaint(Paint.ANTI_ALIAS_FLAG);
  public final AnimationTemplate<Integer, Integer> colorAnimation;
  public final AnimationTemplate<Integer, Integer> opacityAnimation;
  @Nullable public AnimationTemplate<ColorFilter, ColorFilter> colorFilterAnimation;
  public final Layer layer;
  public final List<PathContent> pathContents = new ArrayList<>();
  public final String name;
  public final boolean hidden;
  public final LottieDrawable drawable;

  public ColorFillContent(LottieDrawable drawable, Layer layer,
       ShapeFillData fill) {
    this.layer = layer;
    this.name = fill.getName();
    this.hidden = fill.isHidden();
    this.drawable = drawable;

    // If either color or opacity is missing, both animation fields stay null, the fill type is
    // left unset and no listener is registered.
    if (fill.getColor() == null || fill.getOpacity() == null) {
      colorAnimation = null;
      opacityAnimation = null;
      return;
    }

    path.setFillType(fill.getFillType());

    colorAnimation = fill.getColor().createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);

    opacityAnimation = fill.getOpacity().createAnimation();
    opacityAnimation.addUpdateListener(this);
    layer.addAnimation(opacityAnimation);
  }

  @Override public String getName() {
    return name;
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
    GeometryUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }

    TraceCompat.beginSection("FillContent#draw");
    paint.setColor(((ColorValueAnimation) colorAnimation).getColor());
    // Parent alpha runs from 0 to 255 and opacity is a percentage from 0 to 100. For example,
    // parentAlpha 128 with opacity 50 gives 128/255*50/100*255 = 64.
    int alpha = (int) ((parentAlpha / 255f * opacityAnimation.getValue() / 100f) * 255);
    paint.setAlpha(GeometryUtils.clampInt(alpha, 0, 255));
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    // The path object is shared with getBounds. It is cleared and rebuilt on each draw from the
    // current child paths, transformed by parentMatrix.
    path.reset();
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }

    canvas.drawPath(path, paint);
    TraceCompat.endSection("FillContent#draw");
  }

  @Override
  public void setContents(List<Item2> contentsBefore, List<Item2> contentsAfter) {
    // Only contents after this fill are kept, and only those that are PathContent; contentsBefore
    // is ignored. Each call appends, so calling again adds the same paths twice.
    for (int i = 0; i < contentsAfter.size(); i++) {
      Item2 content = contentsAfter.get(i);
      if (content instanceof PathContent) {
        pathContents.add((PathContent) content);
      }
    }
  }

  @Override public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    path.reset();
    for (int i = 0; i < pathContents.size(); i++) {
      path.addPath(pathContents.get(i).getPath(), parentMatrix);
    }
    // With exact set to false, bounds come from the path's control points and can be larger than
    // the drawn shape.
    path.computeBounds(outBounds, false);

    // Add one unit of padding on each side.
    outBounds.set(outBounds.left - 1, outBounds.top - 1, outBounds.right + 1, outBounds.bottom + 1);
  }

  @Override
  public <T> void addValueCallback( T property, @Nullable LottieValueCallback<T> callback) {
    // Properties are matched by reference against the constants, and any other property is
    // ignored.
    if (property == PropertyConstants.COLOR) {
      colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == PropertyConstants.OPACITY) {
      opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == PropertyConstants.COLOR_FILTER) {
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        // The new filter animation is registered on the layer and listens to itself, so its
        // changes trigger a redraw like color and opacity do.
        colorFilterAnimation = new ColorFilterAnimation<>(callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorFilterAnimation);
      }
    }
  }

  @Override
  public void onValueChanged() {
    // Each update from any registered animation asks the drawable to redraw.
    drawable.invalidateSelf();
  }
}
