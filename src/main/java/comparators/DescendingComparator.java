/*
 * Singleton comparator in reverse natural order that computes b.compareTo(a), so for 1 and 2 it
 * returns a positive value and puts 2 first. Null arguments fail the Kotlin checks, and reversed
 * returns the AscendingComparator singleton.
 */
package comparators;

import java.util.Comparator;
import kotlin.jvm.internal.Intrinsics;

public final class DescendingComparator implements Comparator {
   public static final DescendingComparator INSTANCE = new DescendingComparator();

   @Override
   public final Comparator reversed() {
      return (Comparator)AscendingComparator.INSTANCE;
   }

   @Override
   public final int compare(Object first, Object second) {
      Comparable a = (Comparable)first;
      Comparable b = (Comparable)second;
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      return b.compareTo(a);
   }
}
