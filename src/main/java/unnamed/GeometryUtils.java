/*
 * Offers static math helpers (interpolation, clamping, floor division and modulo) and Lottie
 * helpers that match key paths and turn ShapeData into an android.graphics.Path. buildPath uses
 * the static lastPoint to remember the previous vertex while it walks the curves.
 */
package unnamed;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.content.ShapeData;
import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.FloatRange;

import java.util.List;

public class GeometryUtils {

    /**
     * The previous vertex during buildPath. Being static, it keeps its value between calls and is
     * shared by every caller.
     */
    public static PointF lastPoint = new PointF();

    /** linear interpolation between two values */
    public static int lerpInt(int start, int end, @FloatRange(from = 0, to = 1) float framePercentage) {
        // The float result is truncated toward zero, so lerpInt(0, 3, 0.5f) gives 1.5, which
        // becomes 1.
        return (int) (start + framePercentage * (end - start));
    }

    /** linear interpolation between two values */
    public static float lerpFloat(float start, float end, @FloatRange(from = 0, to = 1) float framePercentage) {
        return start + framePercentage * (end - start);
    }

    public static double lerpDouble(double start, double end, @FloatRange(from = 0, to = 1) double framePercentage) {
        return start + framePercentage * (end - start);
    }

    public static PointF addPoints(PointF p1, PointF p2) {
        return new PointF(p1.x + p2.x, p1.y + p2.y);
    }

    public static int floorDiv(int value, int by) {
        // Java's / truncates toward zero. When the signs differ and there is a remainder, one is
        // subtracted to round down. Example: floorDiv(-7, 2) gives -3 from /, and -3 * 2 = -6 is
        // not -7, so the result is -4.
        int fp = value / by;
        if ((value ^ by) < 0 && (fp * by != value)) {
            return fp - 1;
        }
        return fp;
    }

    public static int floorMod(int x, int y) {
        // The result has the sign of y. Example: floorMod(-7, 2) = -7 - (-4 * 2) = 1. A y of 0
        // throws ArithmeticException from the division.
        return x - floorDiv(x, y) * y;
    }

    public static void collectMatches(KeyPath target, int rule, List<KeyPath> acc, KeyPath targetPattern, KeyPathElementContent cur) {
        // When cur's name matches target at this rule index, a copy of targetPattern extended by
        // that name and resolved to cur is added to acc.
        if (target.matches(cur.getName(), rule)) {
            acc.add(targetPattern.addKey(cur.getName()).resolve(cur));
        }
    }

    public static boolean isInRange(float val, float min, float max) {
        return val >= min && val <=  max;
    }

    public static float clampFloat(float val, float min, float max) {
        return Math.max(min, Math.min(max, val));
    }

    public static int clampInt(int val, int min, int max) {
        return Math.max(min, Math.min(max, val));
    }

    public static int floorModFloat(float x, float y) {
        // Both arguments are truncated to int first, so floorModFloat(5.9f, 2.9f) computes
        // floorMod(5, 2) = 1.
        return floorMod((int) x, (int) y);
    }

    public static void buildPath(final ShapeData model, Path target) {
        // Clears the target first, so the path holds only this shape.
        target.reset();
        PointF start = model.getInitialPoint();
        target.moveTo(start.x, start.y);
        lastPoint.set(start.x, start.y);
        for (int i = 0; i < model.getCurves().size(); i++) {
            CubicCurveData seg = model.getCurves().get(i);
            PointF c1 = seg.getControlPoint1();
            PointF c2 = seg.getControlPoint2();
            PointF end = seg.getVertex();
            // When the first control point equals the previous vertex and the second equals the
            // end vertex, the cubic is a straight segment and is drawn with lineTo.
            if (c1.equals(lastPoint) && c2.equals(end)) {
                target.lineTo(end.x, end.y);
            } else {
                target.cubicTo(c1.x, c1.y, c2.x, c2.y, end.x, end.y);
            }
            lastPoint.set(end.x, end.y);
        }
        // The closing segment is added only for closed shapes. Open shapes end at the last vertex.
        if (model.isClosed()) {
            target.close();
        }
    }

}
