/*
 * Deprecated callback interface for ExoPlayer device-info changes and for device volume or mute
 * changes.
 */
package unnamed;

import com.google.android.exoplayer2.DeviceInfo;

@Deprecated
public interface DeviceListener {
  void onDeviceInfoChanged(DeviceInfo deviceInfo);

  void onDeviceVolumeChanged(int volume, boolean muted);
}
