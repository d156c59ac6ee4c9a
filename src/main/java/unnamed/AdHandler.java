/*
 * Builds a particle burst in fluent steps. show picks the view whose pixels colour the particles,
 * attach sets the count, anchor sets the start point, emit sets the radius range in dp, and
 * animate sets the ParticleAnimation that supplies both the distance curve and the animator. start
 * replaces any running burst with a full-size BurstView in the container and drives its progress
 * from the animator. close cancels the animator and removes the view. A BurstView reads the
 * builder's fields when it is constructed, so later changes affect only the next start.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.bullfrog.particle.animation.ParticleAnimation;
import com.bullfrog.particle.particle.configuration.Shape;

import java.util.Random;

/**
 * A particle burst over a container: particles coloured like one view fly out of an anchor view
 * while the burst's animator runs.
 */
public class AdHandler {

    private final Context context;
    private final ViewGroup container;
    private final Random random = new Random();
    private View colorView;
    private View anchor;
    private Shape shape = Shape.CIRCLE;
    /**
     * Becomes the length of each particle array when a BurstView is built; 0 gives an empty burst,
     * and a negative value throws.
     */
    private int count;
    private int minRadius;
    private int maxRadius;
    private ParticleAnimation animation;
    private Animator animator;
    private BurstView burstView;

    public AdHandler(Context context, ViewGroup container) {
        this.context = context;
        this.container = container;
    }

    public AdHandler show(View view) {
        colorView = view;
        return this;
    }

    public AdHandler attach(int count) {
        this.count = count;
        return this;
    }

    public AdHandler anchor(View view) {
        anchor = view;
        return this;
    }

    public AdHandler shape(Shape shape) {
        this.shape = shape;
        return this;
    }

    public AdHandler emit(int minRadius, int maxRadius) {
        this.minRadius = minRadius;
        this.maxRadius = maxRadius;
        return this;
    }

    public AdHandler animate(ParticleAnimation animation) {
        this.animation = animation;
        return this;
    }

    public void start() {
        // Without an animation or an anchor there is no curve or start point, so start does
        // nothing.
        if (animation == null || anchor == null) {
            return;
        }
        // Clears any earlier burst first, so the container holds at most one BurstView at a time.
        close();
        Object path = animation.getPath().invoke();
        // The path supplier's result is used only when it is a DefaultProgressListener; any other
        // object falls back to a new DefaultProgressListener.
        burstView = new BurstView(path instanceof DefaultProgressListener ? (DefaultProgressListener) path : new DefaultProgressListener());
        // MATCH_PARENT lets particles fly over the whole container, and the start point is
        // measured relative to the container.
        container.addView(burstView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        animator = animation.getAnimator().invoke();
        // Only a ValueAnimator reports fractions; any other Animator leaves the burst at progress
        // 0 until its end callback sets it to 1.
        if (animator instanceof ValueAnimator) {
            ((ValueAnimator) animator).addUpdateListener(a -> burstView.setProgress(a.getAnimatedFraction()));
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // close nulls burstView, so the end callback checks for null before drawing the
                // final frame.
                if (burstView != null) {
                    burstView.setProgress(1f);
                }
            }
        });
        animator.start();
    }

    public void close() {
        if (animator != null) {
            // Listeners are removed before cancel so that the end callback does not fire for a
            // burst that close is tearing down.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        if (burstView != null) {
            container.removeView(burstView);
            burstView = null;
        }
    }

    private class BurstView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final DefaultProgressListener path;
        private final float[] angles = new float[count];
        private final float[] radii = new float[count];
        private final int[] colors = new int[count];
        private final float startX;
        private final float startY;
        private final float reach;
        private float progress;

        BurstView(DefaultProgressListener path) {
            super(context);
            this.path = path;
            float density = context.getResources().getDisplayMetrics().density;
            int[] anchorAt = new int[2];
            int[] containerAt = new int[2];
            anchor.getLocationInWindow(anchorAt);
            container.getLocationInWindow(containerAt);
            // The start point is the anchor's centre in container coordinates. An anchor at window
            // (300, 500), a container at (0, 100) and a 100x60 anchor give 300 + 50 = 350 and 500
            // - 100 + 30 = 430.
            startX = anchorAt[0] - containerAt[0] + anchor.getWidth() / 2f;
            startY = anchorAt[1] - containerAt[1] + anchor.getHeight() / 2f;
            // The reach is 1.5 times the anchor's larger side plus 48dp; a 100x60 anchor at
            // density 2 gives 150 + 96 = 246 px.
            reach = Math.max(anchor.getWidth(), anchor.getHeight()) * 1.5f + 48 * density;
            Bitmap source = snapshot(colorView);
            for (int i = 0; i < count; i++) {
                angles[i] = (float) (random.nextFloat() * 2 * Math.PI);
                // Picks a whole dp radius from minRadius to maxRadius inclusive, then scales it to
                // px; 2..4 at density 3 gives 6, 9 or 12. Math.max keeps nextInt's bound at least
                // 1, so when max is below min the radius is always minRadius.
                radii[i] = (minRadius + random.nextInt(Math.max(1, maxRadius - minRadius + 1))) * density;
                // Each particle copies the colour of a random pixel of the snapshot, or is white
                // when there is no snapshot.
                colors[i] = source == null ? Color.WHITE
                        : source.getPixel(random.nextInt(source.getWidth()), random.nextInt(source.getHeight()));
            }
        }

        void setProgress(float progress) {
            this.progress = progress;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Scales the path's distance at the current progress by reach, so a path value of 1
            // reaches the full reach in px.
            float distance = path.distance(progress) * reach;
            // Fades linearly with progress: 0 is opaque, 0.5 gives alpha 127, and 1 is invisible.
            int alpha = (int) (255 * (1f - progress));
            for (int i = 0; i < count; i++) {
                paint.setColor(colors[i]);
                // setColor also replaces the alpha from the colour, so the fade alpha must be set
                // after it.
                paint.setAlpha(alpha);
                // Even-indexed particles travel half the distance and odd ones the full distance,
                // which gives two rings.
                float x = startX + (float) Math.cos(angles[i]) * distance * (0.5f + i % 2 * 0.5f);
                float y = startY + (float) Math.sin(angles[i]) * distance * (0.5f + i % 2 * 0.5f);
                if (shape == Shape.CIRCLE) {
                    canvas.drawCircle(x, y, radii[i], paint);
                }
            }
        }
    }

    private static Bitmap snapshot(View view) {
        // A missing view, or one with zero width or height, yields null, and the particles fall
        // back to white.
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the view into an ARGB_8888 bitmap of its own size so that getPixel can sample its
        // colours.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
