/*
 * Declares setters for a volume level and a muted flag.
 */
package unnamed;

@Deprecated
public interface AudioControl {
  void setVolume(float volume);
  void setMuted(boolean muted);
}
