/*
 * Builds a Glide Transition for a resource from its data source and from whether it is the first
 * concrete resource.
 */
package unnamed;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.DataSource;

public interface TransitionFactory<R> {
    public Transition<R> build(DataSource dataSource, boolean isFirstConcreteResource);
}
