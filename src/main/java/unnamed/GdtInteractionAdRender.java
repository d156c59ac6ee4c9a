/*
 * Holds the style's interstitial render in a public final field and adds nothing to it.
 */
package unnamed;

import com.cyridor.yun.component.views.style.IInteractionAdRender;

/** A GDT interstitial's render: the style's render, which it wraps. */
public class GdtInteractionAdRender implements IInteractionAdRender {
    public final IInteractionAdRender render;

    public GdtInteractionAdRender(IInteractionAdRender render) {
        this.render = render;
    }
}
