/*
 * Checks that Robolectric sees the app's manifest and resources: the application context's package
 * name must equal the build's application id, and a string resource must resolve to the app's
 * name.
 */
package com.brisazo.newmhemsapp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build links the app's manifest and resources for Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class BuildTest {
  @Test
  public void appManifestAndResourcesLoad() {
    Context context = ApplicationProvider.getApplicationContext();
    assertEquals(BuildConfig.APPLICATION_ID, context.getPackageName());
    assertEquals("MHEMS", context.getString(R.string.app_name));
  }
}
