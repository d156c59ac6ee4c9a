/*
 * Builds a bottom-anchored consent dialog entirely in code: a rounded vertical panel holding a
 * title that includes the app name, a clickable detail line, and refuse and agree buttons. The
 * three public listeners are read only once, at the end of onCreate, which runs when the dialog is
 * first shown. They must therefore be assigned before show(), because assigning them later does
 * not reach the views already built. setCancelable(false) stops back-press and outside-touch
 * dismissal.
 */
package com.zx.sdk.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.StringDecoder;

public class PrivacyDialog extends Dialog {

    /**
     * Attached to the agree button in onCreate; the refuse and detail listeners below go to the
     * refuse button and the detail line.
     */
    public View.OnClickListener agreeListener;
    public View.OnClickListener refuseListener;
    public View.OnClickListener detailListener;

    public PrivacyDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setContentView, which happens at the end of this method.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Context ctx = this.getContext();

        // Anchors the dialog window to the bottom edge of the screen.
        this.getWindow().setGravity(Gravity.BOTTOM);

        LinearLayout mainLayout = new LinearLayout(ctx);
        LinearLayout.LayoutParams mainLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mainLayout.setLayoutParams(mainLayoutParams);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // Only the top gets padding (30dp); horizontal spacing comes from the content column's
        // 16dp margins.
        mainLayout.setPadding(0, DisplayUtil.dpToPx(ctx, 30.0F), 0, 0);

        GradientDrawable mainLayoutBgDrawable = new GradientDrawable();
        mainLayoutBgDrawable.setColor(Color.parseColor(StringDecoder.decode("")));
        // The 8dp radius rounds all four corners of the panel background.
        mainLayoutBgDrawable.setCornerRadius(DisplayUtil.dpToPx(ctx, 8.0F));
        mainLayout.setBackground(mainLayoutBgDrawable);

        LinearLayout content = new LinearLayout(ctx);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Each side margin is 16dp converted to pixels for the current screen density.
        contentParams.setMargins(DisplayUtil.dpToPx(ctx, 16.0F), 0, DisplayUtil.dpToPx(ctx, 16.0F), 0);
        content.setLayoutParams(contentParams);
        content.setOrientation(LinearLayout.VERTICAL);

        TextView contentTitle = new TextView(ctx);
        contentTitle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        contentTitle.setTextColor(Color.parseColor(StringDecoder.decode("")));
        contentTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The title is the app name placed between two fixed text pieces.
        contentTitle.setText(StringDecoder.decode("") + DeviceInfo2.getAppName(ctx) + StringDecoder.decode(""));

        TextView contentDetail = new TextView(ctx);
        LinearLayout.LayoutParams contentDetailParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Aligns the detail line to the right edge of the content column.
        contentDetailParams.gravity = Gravity.RIGHT;
        contentDetail.setLayoutParams(contentDetailParams);
        int padding = DisplayUtil.dpToPx(ctx, 12.0F);
        // 12dp padding on every side enlarges the touch area of the detail line.
        contentDetail.setPadding(padding, padding, padding, padding);
        contentDetail.setTextColor(Color.parseColor(StringDecoder.decode("")));
        contentDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        contentDetail.setText(StringDecoder.decode(""));

        content.addView(contentTitle);
        content.addView(contentDetail);
        mainLayout.addView(content);

        TextView refuseBtn = new TextView(ctx);
        LinearLayout.LayoutParams refuseBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        refuseBtn.setLayoutParams(refuseBtnParams);
        // The gravity is set after setLayoutParams, but it is the same params object held by the
        // view, so it still applies at layout time.
        refuseBtnParams.gravity = Gravity.CENTER_HORIZONTAL;
        refuseBtn.setTextColor(Color.parseColor(StringDecoder.decode("")));
        refuseBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int refusePadding = DisplayUtil.dpToPx(ctx, 10.0F);
        refuseBtn.setPadding(refusePadding, refusePadding, refusePadding, refusePadding);
        refuseBtn.setText(StringDecoder.decode(""));

        TextView okBtn = new TextView(ctx);
        LinearLayout.LayoutParams okBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        okBtn.setLayoutParams(okBtnParams);
        okBtnParams.gravity = Gravity.CENTER_HORIZONTAL;
        int okMargin = DisplayUtil.dpToPx(ctx, 12.0F);
        // 12dp above and below separate the agree button from the refuse button and from the
        // panel's bottom edge.
        okBtnParams.setMargins(0, okMargin, 0, okMargin);
        okBtn.setTextColor(Color.parseColor(StringDecoder.decode("")));
        okBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        int okPadding = DisplayUtil.dpToPx(ctx, 10.0F);
        okBtn.setPadding(okPadding, okPadding, okPadding, okPadding);
        okBtn.setText(StringDecoder.decode(""));
        // Refuse is added before agree, so the refuse button appears above the agree button.
        mainLayout.addView(refuseBtn);
        mainLayout.addView(okBtn);

        this.setContentView(mainLayout);
        okBtn.setOnClickListener(this.agreeListener);
        refuseBtn.setOnClickListener(refuseListener);
        contentDetail.setOnClickListener(this.detailListener);

        // The dialog cannot be dismissed by back press or by touching outside it.
        this.setCancelable(false);
    }

}
