/*
 * An ease-out curve, 1-(1-p)²: a progress of 0.5 gives 0.75, so particles slow as they near the
 * end.
 */
package unnamed;

/** The default path of a particle burst: how far a particle has flown at a progress of 0 to 1. */
public class DefaultProgressListener {

    public float distance(float progress) {
        return 1f - (1f - progress) * (1f - progress);
    }
}
