/*
 * Checks that decoding a downsampled bitmap from a file closes the file afterwards. The test
 * writes a small PNG to a temp file and decodes it through UriPathUtils. It then counts this
 * process's open descriptors that point at that file, using the Linux /proc filesystem.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UriPathUtilsTest {

    /**
     * Each entry in /proc/self/fd is a symlink to the file it has open, so counting links that
     * resolve to the given path counts how many times the file is open.
     */
    private static long openDescriptorsOn(Path file) throws IOException {
        try (Stream<Path> descriptors = Files.list(Paths.get("/proc/self/fd"))) {
            return descriptors.filter(descriptor -> {
                try {
                    // The path must be canonical for equals to match, because the link target is
                    // an absolute resolved path.
                    return Files.readSymbolicLink(descriptor).equals(file);
                } catch (IOException e) {
                    // An entry can vanish between listing and reading, for example the listing
                    // stream's own descriptor, so read errors are not counted.
                    return false;
                }
            }).count();
        }
    }

    @Test
    public void aBitmapDecodedFromAFileLeavesTheFileClosed() throws Exception {
        // Canonicalising here makes the path match the link targets read from /proc.
        File picture = File.createTempFile("picture", ".png").getCanonicalFile();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        assertNotNull(UriPathUtils.decodeSampledBitmapFromFile(picture.getPath(), 2, 2));
        // A count of zero means the decode call released every descriptor it opened on the file.
        assertEquals(0, openDescriptorsOn(picture.toPath()));
    }
}
