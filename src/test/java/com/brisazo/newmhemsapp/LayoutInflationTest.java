/*
 * Lists the layout files on disk, maps each file name to its R.layout field by reflection, and
 * inflates it into a throwaway FrameLayout under the app theme. Failures are collected rather than
 * thrown, and each is reduced to its innermost cause, so one run reports every layout that fails.
 */
package com.brisazo.newmhemsapp;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app (src/main/res/layout) inflates, with the view classes it names. */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

  @Test
  public void everyLayoutInflates() throws Exception {
    // Wrapping the context with AppTheme lets theme attributes resolve during inflation.
    ContextThemeWrapper context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> failed = new ArrayList<>();
    String[] files = new File("src/main/res/layout").list();
    // list() returns null when the relative folder is missing, for example when the working
    // directory is not the module. The count check catches that case and also a folder that holds
    // far too few files.
    assertTrue("no layouts found", files != null && files.length > 100);
    for (String file : files) {
      // For example, row_item.xml becomes row_item, which is the name of its R.layout field.
      String name = file.replace(".xml", "");
      try {
        // A file with no matching field throws NoSuchFieldException, which is not a
        // RuntimeException. It therefore ends the test at once instead of being collected.
        int id = R.layout.class.getField(name).getInt(null);
        // a <merge> layout needs the parent it is merged into
        inflater.inflate(id, new FrameLayout(context), isMerge(file));
      } catch (RuntimeException e) {
        Throwable cause = e;
        while (cause.getCause() != null) cause = cause.getCause();
        failed.add(name + ": " + cause);
      }
    }
    assertTrue(String.join("\n", failed), failed.isEmpty());
  }

  /**
   * A plain text search: any file that contains "<merge" is inflated attached to the parent.
   */
  private static boolean isMerge(String file) throws java.io.IOException {
    return java.nio.file.Files.readString(new File("src/main/res/layout", file).toPath()).contains("<merge");
  }
}
