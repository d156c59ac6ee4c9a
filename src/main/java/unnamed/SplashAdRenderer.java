/*
 * Splash-ad variant of BaseAdRenderer. When the attached container supplies a view group, render
 * builds a SplashStyle over it and returns that in place of the passed render. Otherwise it defers
 * to the base render. The SplashStyle is kept in a field so that a later render or destroy can
 * destroy it. getAdSourceType reports SPLASH.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.cyridor.yun.component.views.style.INativeAdRender;
import com.cyridor.yun.component.views.style.SplashStyle;
import com.cyridor.yun.major.adcore.ad.data.PositionConfigBean;
import com.cyridor.yun.major.adcore.global.AdSourceType;

public class SplashAdRenderer extends BaseAdRenderer {
    /**
     * Owned by this renderer. It is replaced on each render that has a container view, and it is
     * null before the first such render and after destroy.
     */
    public SplashStyle splashStyle;

    public SplashAdRenderer(Context context, AdSlot3 adSlot, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdContainer2 adContainer2, String trackerId) {
        super(context, adSlot, positionConfigItem, adListener, adContainer2, trackerId);
    }

    @Override
    public INativeAdRender render(INativeAdRender minViewTypeParam) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup containerView = null;
        // container and context are inherited fields; a missing container or a null view both fall
        // back to the base render.
        if (container != null) {
            containerView = container.getContainerView();
        }
        if (containerView == null) {
            INativeAdRender minViewTypeParam2 = super.render(minViewTypeParam);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1720183952560L) {
                System.out.println(currentTimeMillis2 + "ms)");
            }
            return minViewTypeParam2;
        }
        // The new style is built before the previous one is destroyed and replaced, so the field
        // never keeps a destroyed style.
        SplashStyle splashStyle2 = new SplashStyle(context, containerView);
        if (splashStyle != null) {
            splashStyle.destroy();
        }
        splashStyle = splashStyle2;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1720183952560L) {
            System.out.println(currentTimeMillis3 + "ms)");
        }
        return splashStyle2;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType splash = AdSourceType.SPLASH;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952560L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
        return splash;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // Base cleanup runs first, then the splash style. Setting the field to null makes a second
        // destroy skip it.
        super.destroy();
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1720183952560L) {
            System.out.println(currentTimeMillis2 + "ms)");
        }
    }
}
