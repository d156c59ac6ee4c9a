/*
 * Each create call returns a new lambda that answers false for every event name and params.
 */
package unnamed;

/** The event filter the stats tracker starts with: it holds back no event. */
public class ChannelFactory {

    public EventFilter create() {
        return (eventName, params) -> false;
    }
}
