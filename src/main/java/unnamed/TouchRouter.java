/*
 * Sends intercept and dispatch calls to delegate when one is set, and otherwise to TouchHelper
 * with origin; the enabled flag is passed only on the intercept path.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class TouchRouter implements TouchListener {

	public boolean enabled = true;
	public PointF origin;
	public TouchListener delegate;
	@Override
	public boolean intercept(View view) {
		return delegate != null ? delegate.intercept(view) : TouchHelper.interceptTouch(view, origin, enabled);
	}
	@Override
	public boolean dispatch(View view) {
		return delegate != null ? delegate.dispatch(view) : TouchHelper.dispatchTouch(view, origin);
	}
}
