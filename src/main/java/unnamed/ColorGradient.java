/*
 * Holds parallel arrays of gradient stop positions and packed colors, and can overwrite both with
 * a blend of two other gradients.
 */
package unnamed;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.utils.GammaEvaluator;

public class ColorGradient {
    public final float[] positions;
    public final int[] colors;

    public ColorGradient(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }

    /**
     * Writes into this instance's own arrays: positions are blended linearly and colors through
     * GammaEvaluator. With t = 0.5, stops at 0.2 and 0.6 give 0.4. This gradient needs at least as
     * many entries as a.
     */
    public void interpolate(ColorGradient a, ColorGradient b, float t) {
        if (a.colors.length != b.colors.length) {
            throw new IllegalArgumentException("Cannot interpolate between gradients. Lengths vary (" + a.colors.length + " vs " + b.colors.length + ")");
        }
        for (int i = 0; i < a.colors.length; i++) {
            this.positions[i] = MiscUtils.lerp(a.positions[i], b.positions[i], t);
            this.colors[i] = GammaEvaluator.evaluate(t, a.colors[i], b.colors[i]);
        }
    }

    public float[] getPositions() {
        return this.positions;
    }

    public int getColorCount() {
        return this.colors.length;
    }

    public int[] getColors() {
        return this.colors;
    }
}
