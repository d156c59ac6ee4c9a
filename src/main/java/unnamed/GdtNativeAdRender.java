/*
 * Keeps the style's native render in a public final field; it overrides nothing.
 */
package unnamed;

import com.cyridor.yun.component.views.style.INativeAdRender;

/** A GDT native ad's render: the style's render, which it wraps. */
public class GdtNativeAdRender implements INativeAdRender {
    public final INativeAdRender render;

    public GdtNativeAdRender(INativeAdRender render) {
        this.render = render;
    }
}
