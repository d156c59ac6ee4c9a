/*
 * Draws a filled triangle pointer rotated about the point (centerX, height). The colour, width and
 * height of the triangle come from the child Indicator. The pointer's own width and color fields
 * are not used here. The path and matrix are kept as fields and reset on each draw call, so
 * repeated draws reuse them without carrying over earlier geometry. invalidate delegates to
 * PointerApi.Helper.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TriangleIndicator implements PointerApi {
  /**
   * Together with height, gives the point the triangle is centred on and rotated about.
   */
  public int centerX;
  public int height;
  public int width;
  @Nullable
  public ProgressListener shape;
  public float rotation;
  public int color;
  @Nullable
  public Indicator child;
  public final Path path = new Path();
  public final Matrix matrix = new Matrix();

  public int getCenterX() {
    return this.centerX;
  }

  @Override
  public void setCenterX(int value) {
    this.centerX = value;
  }

  public int getHeight() {
    return this.height;
  }

  @Override
  public void setHeight(int value) {
    this.height = value;
  }

  @Override
  public int getWidth() {
    return this.width;
  }

  @Override
  public void setWidth(int value) {
    this.width = value;
  }

  public void setChild(@Nullable Indicator value) {
    this.child = value;
  }

  @Override
  @Nullable
  public ProgressListener getShape() {
    return this.shape;
  }

  @Override
  public void setShape(@Nullable ProgressListener value) {
    this.shape = value;
  }

  public float getRotation() {
    return this.rotation;
  }

  @Override
  public void setRotation(float value) {
    this.rotation = value;
  }

  @Override
  public int getColor() {
    return this.color;
  }

  @Override
  public void setColor(int value) {
    this.color = value;
  }

  @Override
  @Nullable
  public Indicator getChild() {
    return this.child;
  }

  @Override
  public void invalidate() {
    PointerApi.Helper.invalidate(this);
  }

  @Override
  public void draw(@NotNull Canvas canvas, @NotNull Paint paint) {
    NullChecks.checkNotNull(canvas, "canvas");
    NullChecks.checkNotNull(paint, "paint");
    Indicator indicator = this.getChild();
    // draw requires a child set through setChild; without one this check stops the draw.
    NullChecks.requireNotNull(indicator);
    paint.setColor(indicator.getColor());
    paint.setStyle(Paint.Style.FILL);
    indicator = this.getChild();
    NullChecks.requireNotNull(indicator);
    int triangleWidth = indicator.getWidth();
    indicator = this.getChild();
    NullChecks.requireNotNull(indicator);
    int triangleHeight = indicator.getHeight();
    // Reset first so the rotation of the previous draw does not add onto this one.
    this.matrix.reset();
    this.matrix.postRotate(this.getRotation(), (float)this.getCenterX(), (float)this.getHeight());
    // Triangle pointing up, centred on (centerX, height) and rotated about that point
    this.path.reset();
    // For centerX 50, height 100 and a child of 20 by 10, the apex is (50,95) and the base runs
    // from (40,105) to (60,105).
    this.path.moveTo((float)this.getCenterX(), (float)this.getHeight() - (float)triangleHeight / 2.0F);
    this.path.lineTo((float)this.getCenterX() - (float)triangleWidth / 2.0F, (float)this.getHeight() + (float)triangleHeight / 2.0F);
    this.path.lineTo((float)this.getCenterX() + (float)triangleWidth / 2.0F, (float)this.getHeight() + (float)triangleHeight / 2.0F);
    this.path.close();
    // Rotation is applied after the whole outline is built, so every vertex turns about the same
    // point.
    this.path.transform(this.matrix);
    canvas.drawPath(this.path, paint);
  }
}
