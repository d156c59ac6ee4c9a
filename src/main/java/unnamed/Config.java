package unnamed;

/** The ad SDK's start configuration (AppInitializer.getConfig()). */
public class Config {

    public String key2 = "";
    public boolean locationEnabled;

    public String getKey2() {
        return key2;
    }

    public boolean isLocationEnabled() {
        return locationEnabled;
    }
}
