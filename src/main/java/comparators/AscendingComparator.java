/*
 * Stateless singleton comparator in natural order: compare calls a.compareTo(b) after Kotlin null
 * checks, so a null argument throws. reversed hands back the DescendingComparator singleton
 * instead of wrapping this one.
 */
package comparators;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class AscendingComparator implements Comparator {
   public static final AscendingComparator INSTANCE = new AscendingComparator();

   @Override
   public final Comparator reversed() {
      return (Comparator)DescendingComparator.INSTANCE;
   }

   @Override
   public final int compare(Object first, Object second) {
      Comparable a = (Comparable)first;
      Comparable b = (Comparable)second;
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      return a.compareTo(b);
   }
}
