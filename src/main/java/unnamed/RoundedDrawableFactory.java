/*
 * Builds a GradientDrawable with an equal radius on all four corners, either filled or outlined in
 * one color.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class RoundedDrawableFactory {

    /**
     * @param strokeSolid true=用 solidColor 填充,false=用 solidColor 描边
     * @param roundRadius 形成圆角的半径
     * @param solidColor  填充或描边的颜色
     * @param strokeWidth 描边的宽度
     */
    public static GradientDrawable createRoundedDrawable(int roundRadius, int solidColor, boolean strokeSolid, int strokeWidth) {
        long startTime = System.currentTimeMillis();

        // setCornerRadii takes eight values, an x and a y radius for each corner. Writing
        // roundRadius to all eight gives uniform circular corners; for example, radius 12 gives
        // 12-pixel arcs everywhere.
        float[] radiusArray = new float[8];
        float roundRadiusF = roundRadius;
        radiusArray[0] = roundRadiusF;
        radiusArray[1] = roundRadiusF;
        radiusArray[2] = roundRadiusF;
        radiusArray[3] = roundRadiusF;
        radiusArray[4] = roundRadiusF;
        radiusArray[5] = roundRadiusF;
        radiusArray[6] = roundRadiusF;
        radiusArray[7] = roundRadiusF;

        // When strokeSolid is true, strokeWidth is ignored: the fill is solidColor and the stroke
        // width is 0.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radiusArray);

        // 填充色，描边模式下透明
        drawable.setColor(strokeSolid ? solidColor : Color.TRANSPARENT);

        // 描边，填充模式下宽度为 0
        drawable.setStroke(strokeSolid ? 0 : strokeWidth, solidColor);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1720183955628L) {
            System.out.println(elapsed + "ms)");
        }

        return drawable;
    }

}
