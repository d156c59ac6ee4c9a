/*
 * Fills the inherited capability fields from a legacy android.hardware.Camera parameters object in
 * one constructor pass. Each platform string is translated through the shared CameraControlMapper,
 * and values it maps to null are skipped. When flip is true, every picture and video width and
 * height is swapped before being stored, alongside a key built from the same pair. Fps, exposure
 * and zoom become scalar fields, and the picture and preview formats are fixed.
 */
package unnamed;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.CamcorderProfile;

import androidx.annotation.NonNull;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Hdr;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.controls.WhiteBalance;

import java.util.List;

public class CameraCapabilities extends BaseCameraCapabilities {

    /**
     * cameraId is used only for the camcorder profile lookup; facings are collected from every
     * camera on the device.
     */
    public CameraCapabilities(@NonNull Camera.Parameters params, int cameraId, boolean flip) {
        super();
        CameraControlMapper mapper = CameraControlMapper.getInstance();

        // Facings
        Camera.CameraInfo info = new Camera.CameraInfo();
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, info);
            Facing f = mapper.mapFacing(info.facing);
            if (f != null) this.facings.add(f);
        }

        // White balance
        List<String> whites = params.getSupportedWhiteBalance();
        if (whites != null) {
            for (String white : whites) {
                WhiteBalance w = mapper.mapWhiteBalance(white);
                if (w != null) this.whiteBalances.add(w);
            }
        }

        // Flash
        this.flashModes.add(Flash.OFF);
        List<String> modes = params.getSupportedFlashModes();
        if (modes != null) {
            for (String mode : modes) {
                Flash p = mapper.mapFlash(mode);
                if (p != null) this.flashModes.add(p);
            }
        }

        // Hdr
        this.hdrModes.add(Hdr.OFF);
        List<String> scenes = params.getSupportedSceneModes();
        if (scenes != null) {
            for (String scene : scenes) {
                Hdr h = mapper.mapHdr(scene);
                if (h != null) this.hdrModes.add(h);
            }
        }

        // Zoom
        this.zoomSupported = params.isZoomSupported();

        // AutoFocus
        List<String> focusModes = params.getSupportedFocusModes();
        this.autoFocusSupported = focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);

        // Exposure correction
        float step = params.getExposureCompensationStep();
        // Compensation indices are scaled by the step to get EV; for example, min -6 and max 6
        // with step 0.5 give -3.0 and 3.0.
        this.minExposureCompensation = params.getMinExposureCompensation() * step;
        this.maxExposureCompensation = params.getMaxExposureCompensation() * step;
        // Support is reported unless both index bounds are zero, whatever the step.
        this.exposureCompensationSupported = !(params.getMinExposureCompensation() == 0 && params.getMaxExposureCompensation() == 0);

        // Picture sizes
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
        for (Camera.Size size : pictureSizes) {
            // With flip true, a 4000x3000 size is stored as 3000x4000 and keyed from that swapped
            // pair.
            int pictureWidth = flip ? size.height : size.width;
            int pictureHeight = flip ? size.width : size.height;
            this.pictureSizes.add(new Size2(pictureWidth, pictureHeight));
            this.pictureSizeKeys.add(SizeKeyFactory.keyOf(pictureWidth, pictureHeight));
        }

        // Video sizes, limited to the largest camcorder profile size
        CamcorderProfile highestProfile = CamcorderProfiles.findProfile(cameraId, new Size2(Integer.MAX_VALUE, Integer.MAX_VALUE));
        Size2 highestVideoSize = new Size2(highestProfile.videoFrameWidth, highestProfile.videoFrameHeight);
        List<Camera.Size> videoSizes = params.getSupportedVideoSizes();
        if (videoSizes != null) {
            for (Camera.Size size : videoSizes) {
                // The limit is checked against the unswapped camera size, before flip is applied,
                // in both branches.
                if (size.width <= highestVideoSize.getWidth() && size.height <= highestVideoSize.getHeight()) {
                    int videoWidth = flip ? size.height : size.width;
                    int videoHeight = flip ? size.width : size.height;
                    this.videoSizes.add(new Size2(videoWidth, videoHeight));
                    this.videoSizeKeys.add(SizeKeyFactory.keyOf(videoWidth, videoHeight));
                }
            }
        } else {
            // No video sizes reported: fall back to the preview sizes.
            videoSizes = params.getSupportedPreviewSizes();
            for (Camera.Size size : videoSizes) {
                if (size.width <= highestVideoSize.getWidth() && size.height <= highestVideoSize.getHeight()) {
                    int videoWidth = flip ? size.height : size.width;
                    int videoHeight = flip ? size.width : size.height;
                    this.videoSizes.add(new Size2(videoWidth, videoHeight));
                    this.videoSizeKeys.add(SizeKeyFactory.keyOf(videoWidth, videoHeight));
                }
            }
        }

        // Fps
        this.minFps = Float.MAX_VALUE;
        this.maxFps = -Float.MAX_VALUE;
        List<int[]> ranges = params.getSupportedPreviewFpsRange();
        for (int[] range : ranges) {
            // Ranges are in thousandths of a frame per second, so [15000, 30000] yields 15.0 and
            // 30.0.
            float minFps = range[0] / 1000F;
            float maxFps = range[1] / 1000F;
            this.minFps = Math.min(this.minFps, minFps);
            this.maxFps = Math.max(this.maxFps, maxFps);
        }

        // Formats
        pictureFormats.add(PictureFormat.JPEG);
        previewFormats.add(ImageFormat.NV21);
    }
}
