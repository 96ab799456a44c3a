/*
 * Scans the main sources for references of the form Holder.name and looks each one up in its
 * holder class. Each number must equal R.id.name, and the resources must report the same entry
 * name for that number. usedIds collects the references, holderValue resolves them with a fallback
 * to IdResources, and the test asserts on every entry.
 */
package com.brisazo.newmhemsapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import androidx.test.core.app.ApplicationProvider;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The code passes view ids as numbers (app.res.IdResources, app.viewids.ViewIds,
 * app.resources.ResourceIds) to findViewById and to switch labels. Each one it uses must equal
 * R.id of the same name, or the view declared as @+id/name is not found.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdTest {
  /**
   * Maps the short holder name, as it is written in the sources, to the class that is loaded by
   * reflection.
   */
  private static final Map<String, String> HOLDERS = Map.of(
      "IdResources", "app.res.IdResources",
      "ViewIds", "app.viewids.ViewIds",
      "ResourceIds", "app.resources.ResourceIds");

  @Test
  public void everyNumericIdTheCodeUsesIsTheIdOfItsName() throws Exception {
    Map<String, String> used = usedIds();
    // A lower bound on the count makes a wrong working directory or a broken pattern fail, instead
    // of passing with nothing checked.
    assertTrue("no numeric ids found in src/main/java", used.size() > 600);
    Resources res = ApplicationProvider.getApplicationContext().getResources();
    for (Map.Entry<String, String> e : used.entrySet()) {
      // The key IdResources.btnSubmit gives the name btnSubmit.
      String name = e.getKey().substring(e.getKey().indexOf('.') + 1);
      int number = holderValue(HOLDERS.get(e.getValue()), name);
      // getField throws when R.id has no field of that name, which fails the test.
      assertEquals(e.getKey(), number, R.id.class.getField(name).getInt(null));
      // Checks the reverse direction as well: the number must resolve back to the same entry name.
      assertEquals(e.getKey(), name, res.getResourceEntryName(number));
    }
  }

  /**
   * The holder's constant; IdResources' (the full table, whose values the others repeat) where
   * the holder does not declare the name yet.
   */
  private static int holderValue(String holder, String name) throws ReflectiveOperationException {
    try {
      return Class.forName(holder).getField(name).getInt(null);
    } catch (NoSuchFieldException e) {
      // If the field is missing here too, the exception propagates and the test fails.
      return Class.forName(HOLDERS.get("IdResources")).getField(name).getInt(null);
    }
  }

  /** "Holder.name" -> holder, for every Holder.name read outside the holder classes. */
  private static Map<String, String> usedIds() throws IOException {
    // The lookbehind rejects a match preceded by a word character or a dot. That skips longer
    // names ending in a holder name, and qualified forms such as app.res.IdResources.x.
    Pattern ref = Pattern.compile("(?<![\\w.])(IdResources|ViewIds|ResourceIds)\\.(\\w+)");
    // A TreeMap keeps the keys sorted and merges repeated references, so each one is checked only
    // once.
    Map<String, String> used = new TreeMap<>();
    Path root = Paths.get("src/main/java");
    try (Stream<Path> files = Files.walk(root)) {
      for (Path p : (Iterable<Path>) files::iterator) {
        String f = p.toString();
        // Only Java and Kotlin sources are read. The three holder .java files are skipped so that
        // their own declarations do not count as uses.
        if (!(f.endsWith(".java") || f.endsWith(".kt")) || f.matches(".*/(IdResources|ViewIds|ResourceIds)\\.java")) {
          continue;
        }
        Matcher m = ref.matcher(Files.readString(p));
        while (m.find()) {
          used.put(m.group(1) + "." + m.group(2), m.group(1));
        }
      }
    }
    return used;
  }
}
