/*
 * Chooses a CamcorderProfile for a camera and a target video size. A static table maps fixed
 * resolutions to profile quality codes. findProfile orders those resolutions by how close their
 * pixel area is to the target and returns the first one the camera supports, or else QUALITY_LOW.
 * getProfile is the entry point for string camera ids, which must parse as integers.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.media.CamcorderProfile;
import android.os.Build;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.CameraLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CamcorderProfiles {

    public final static CameraLogger LOGGER = CameraLogger.create(CamcorderProfiles.class.getSimpleName());

    @SuppressLint("UseSparseArrays")
    public static Map<Size2, Integer> sizeToProfile = new HashMap<>();

    static {
        sizeToProfile.put(new Size2(176, 144), CamcorderProfile.QUALITY_QCIF);
        sizeToProfile.put(new Size2(320, 240), CamcorderProfile.QUALITY_QVGA);
        sizeToProfile.put(new Size2(352, 288), CamcorderProfile.QUALITY_CIF);
        sizeToProfile.put(new Size2(720, 480), CamcorderProfile.QUALITY_480P);
        sizeToProfile.put(new Size2(1280, 720), CamcorderProfile.QUALITY_720P);
        sizeToProfile.put(new Size2(1920, 1080), CamcorderProfile.QUALITY_1080P);
        // The 2160p entry is added only on API level 21 and later, so older devices never try it.
        if (Build.VERSION.SDK_INT >= 21) {
            sizeToProfile.put(new Size2(3840, 2160), CamcorderProfile.QUALITY_2160P);
        }
    }

    @NonNull
    public static CamcorderProfile getProfile(@NonNull String cameraId, @NonNull Size2 size) {
        try {
            return findProfile(Integer.parseInt(cameraId), size);
        } catch (NumberFormatException e) {
            // A non-numeric id skips the search and returns the low-quality profile from the
            // overload that takes no camera id.
            LOGGER.耚觮焼橪絑郼("NumberFormatException for Camera2 id:", cameraId);
            return CamcorderProfile.get(CamcorderProfile.QUALITY_LOW);
        }
    }

    @NonNull
    public static CamcorderProfile findProfile(int cameraId, @NonNull Size2 size) {
        // Sorting is by distance from this area. For example, a 1280x960 target (1,228,800) puts
        // 720p first (delta 307,200), then 1080p (844,800), then 480p (883,200).
        final long targetArea = (long) size.getWidth() * size.getHeight();
        List<Size2> sizes = new ArrayList<>(sizeToProfile.keySet());
        Collections.sort(sizes, new Comparator<Size2>() {
            @Override
            public int compare(Size2 a, Size2 b) {
                long deltaA = Math.abs(a.getWidth() * a.getHeight() - targetArea);
                long deltaB = Math.abs(b.getWidth() * b.getHeight() - targetArea);
                return deltaA < deltaB ? -1 : deltaA == deltaB ? 0 : 1;
            }
        });
        // Entries are tried nearest first and each is removed as it is tried. The first code the
        // camera reports as available is returned.
        while (sizes.size() > 0) {
            Size2 choice = sizes.remove(0);
            int code = sizeToProfile.get(choice);
            if (CamcorderProfile.hasProfile(cameraId, code)) {
                return CamcorderProfile.get(cameraId, code);
            }
        }
        return CamcorderProfile.get(cameraId, CamcorderProfile.QUALITY_LOW);
    }
}
