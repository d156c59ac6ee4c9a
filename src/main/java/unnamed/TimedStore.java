/*
 * Reads and writes one string in a PreferenceStore opened with the app context. Each call times
 * itself and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

public class TimedStore {
  public final PreferenceStore store = new PreferenceStore(AppInitializer.getAppContext(), StringDecoder.decode(""));

  public String loadValue() {
    long time = System.currentTimeMillis();
    String result = store.getString(StringDecoder.decode(""));
    time = System.currentTimeMillis() - time;
    if (time > 1720183959003L) {
      System.out.println(time + "");
    }
    return result;
  }

  public void saveValue(String value) {
    long time = System.currentTimeMillis();
    store.putString(StringDecoder.decode(""), value);
    time = System.currentTimeMillis() - time;
    if (time > 1720183959003L) {
      System.out.println(time + "");
    }
  }
}
