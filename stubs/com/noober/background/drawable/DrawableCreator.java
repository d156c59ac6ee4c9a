/*
 * Stand-in for BackgroundLibrary's DrawableCreator (served by no registry here): builds a
 * GradientDrawable with the corners, stroke and colours it is given.
 */
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {

    public static class Builder {
        private final GradientDrawable drawable = new GradientDrawable();
        private int strokeWidth;
        private int strokeColor;

        public Builder setCornersRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft});
            return this;
        }

        public Builder setStrokeWidth(float width) {
            strokeWidth = Math.round(width);
            drawable.setStroke(strokeWidth, strokeColor);
            return this;
        }

        public Builder setStrokeColor(int color) {
            strokeColor = color;
            drawable.setStroke(strokeWidth, strokeColor);
            return this;
        }

        public Builder setSolidColor(int color) {
            drawable.setColor(color);
            return this;
        }

        public Builder setGradientColor(int startColor, int endColor) {
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
            drawable.setColors(new int[]{startColor, endColor});
            return this;
        }

        /**
         * Every call returns the same drawable, which later setters keep changing, unlike
         * BackgroundLibrary, whose build makes a new one each time.
         */
        public Drawable build() {
            return drawable;
        }
    }
}
