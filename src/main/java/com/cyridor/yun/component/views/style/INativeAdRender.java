package com.cyridor.yun.component.views.style;

/** Draws a native ad's data into its views (a feed, splash or interstitial style). */
public interface INativeAdRender {
}
