/*
 * These tests cover reading the app's channel from manifest metadata, which both ChannelHelper and
 * ApkChannelReader do and then cache in a static field. With the debug switch on,
 * DeviceInfo2.testChannel comes first, and PrivacyDialogHelper treats the channel read here as an
 * unlisted one. setUp clears both caches and turns debug off, so each test reads the channel
 * fresh.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelReadTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // These static fields hold the channel once read; clearing them keeps one test's value
        // from carrying into the next.
        ChannelHelper.channel = null;
        ApkChannelReader.channel = null;
        AbTestHelper.setDebug(false);
    }

    private void putChannelMetaData(String channel) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.applicationInfo.metaData = new Bundle();
        info.applicationInfo.metaData.putString("", channel);
        // Installing the changed PackageInfo makes the package manager return the new metadata
        // from now on.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void channelIsReadFromTheManifestAndCached() throws Exception {
        putChannelMetaData("1024");

        assertEquals("1024", ChannelHelper.getChannel(app));
        assertEquals("1024", ApkChannelReader.getChannel(app));

        putChannelMetaData("2048");
        // Metadata 2048 is now installed, but both readers still answer 1024, the value cached on
        // the first read.
        assertEquals("1024", ChannelHelper.getChannel(app));
        assertEquals("1024", ApkChannelReader.getChannel(app));
    }

    @Test
    public void debugSwitchPutsTheTestChannelFirst() throws Exception {
        putChannelMetaData("1024");
        DeviceInfo2.testChannel = "7";
        AbTestHelper.setDebug(true);

        // The manifest says 1024, but with debug on, the test channel 7 is returned.
        assertEquals("7", ChannelHelper.getChannel(app));
    }

    @Test
    public void aChannelWithNoPrivacyDialogOfItsOwnIsUnlisted() throws Exception {
        putChannelMetaData("1024");

        // Channel 1024 has no privacy dialog of its own, so the check reports it as unlisted.
        assertTrue(PrivacyDialogHelper.isUnlistedChannel(app));
    }
}
