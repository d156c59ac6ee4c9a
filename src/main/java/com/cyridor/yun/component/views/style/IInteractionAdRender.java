package com.cyridor.yun.component.views.style;

/** Draws an interstitial ad's data into its views. */
public interface IInteractionAdRender {
}
