/*
 * Abstract step mapping one non-null AdMarker2 to a non-null AdMarker2.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class Transformer {
	@NotNull
	public abstract AdMarker2 transform(@NotNull AdMarker2 input);
}
