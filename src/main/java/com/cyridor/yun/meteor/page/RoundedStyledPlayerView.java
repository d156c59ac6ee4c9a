package com.cyridor.yun.meteor.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.StyledPlayerView;

public class RoundedStyledPlayerView extends FrameLayout {
    public StyledPlayerView playerView;
    public Paint clearPaint;
    public Path clipPath;
    public float cornerRadius;

    public RoundedStyledPlayerView(Context context) {
        super(context);
        initView();
    }

    public RoundedStyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RoundedStyledPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final void initView() {
        final long timerStart = System.currentTimeMillis();
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_HARDWARE, null);
        playerView = new StyledPlayerView(getContext());
        playerView.setUseController(false); // 干掉官方自研UI
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(playerView, lp);
        cornerRadius = 50f;
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        clipPath = new Path();

        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952343L) {
            System.out.println(executionTime + "ms)");
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        final long timerStart = System.currentTimeMillis();
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);

        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952343L) {
            System.out.println(executionTime + "ms)");
        }

    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        final long timerStart = System.currentTimeMillis();
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        boolean invalidate = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(saveCount);

        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952343L) {
            System.out.println(executionTime + "ms)");
        }
        return invalidate;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        final long timerStart = System.currentTimeMillis();

        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        playerView.draw(canvas);
        clearPaint.setColor(Color.BLACK);
        // clear the corners outside the rounded rect, not the video inside it
        clipPath.toggleInverseFillType();
        canvas.drawPath(clipPath, clearPaint);
        clipPath.toggleInverseFillType();
        canvas.restoreToCount(saveCount);

        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952343L) {
            System.out.println(executionTime + "ms)");
        }
    }

    public StyledPlayerView getPlayerView() {
        final long timerStart = System.currentTimeMillis();
        StyledPlayerView styledPlayerView = playerView;

        final long executionTime = System.currentTimeMillis() - timerStart;
        if (executionTime > 1720183952343L) {
            System.out.println(executionTime + "ms)");
        }
        return styledPlayerView;
    }
}
