/*
 * Checks under Robolectric that the app's manifest and resources resolve: a signature-level
 * permission it defines, a drawable, a non-empty raw sound and a network security config wired
 * into the application.
 */
package com.sylelix.twenty.monsterrun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PermissionInfo;
import android.content.res.XmlResourceParser;

import com.sylelix.twenty.monsterrun.resources.R;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class ManifestAndResourcesTest {

    @Test
    public void permissionAndResourcesResolve() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The unqualified Manifest is this package's generated class, not android.Manifest, so
        // this looks up the app's own permission.
        PermissionInfo permission = app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(app.getPackageName(), permission.packageName);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, permission.getProtection());

        assertNotNull(app.getDrawable(R.drawable.notify_icon_small));
        try (InputStream sound = app.getResources().openRawResource(R.raw.boing)) {
            // read() returns -1 at end of stream, so any byte read proves the raw file is not
            // empty.
            assertTrue(sound.read() >= 0);
        }
        XmlResourceParser config = app.getResources().getXml(R.xml.network_security_config);
        // Skips the start-document event to reach the root element.
        while (config.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("network-security-config", config.getName());
        assertEquals(R.xml.network_security_config, app.getApplicationInfo().networkSecurityConfigRes);
    }
}
