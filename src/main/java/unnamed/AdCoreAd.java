package unnamed;

import org.json.JSONObject;

/** A house ad the own ad core loaded (AdManager3); L is the listener its show reports to. */
public interface AdCoreAd<L> {
    /** The ad's JSON, whose bid fields the loader copies into its statistics bean. */
    JSONObject getExtraInfo();
}
