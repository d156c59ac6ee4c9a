package unnamed;

/** The ad SDK's start config an ad network adapter is initialised with (AdSlot3.init). */
public class AdConfig4 {
}
