/*
 * Represents the fixed version 1.7.20 packed into one int, so equality, hashing and ordering all
 * compare a single number.
 */
package app.tuple;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

public final class Version implements Comparable<Version> {
    public static final Version CURRENT = new Version();
    public final int major = 1;
    public final int minor = 7;
    public final int patch = 20;
    public final int versionCode;

    public Version() {
        boolean z;
        // Each component must fit in 0 to 255, one byte each, so the shifts below cannot overlap.
        if (new IntRange(0, 255).contains(major) && new IntRange(0, 255).contains(minor) && new IntRange(0, 255).contains(patch)) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            // 1 << 16 is 65536 and 7 << 8 is 1792; adding 20 gives 67348.
            this.versionCode = (major << 16) + (minor << 8) + patch;
            return;
        }
        throw new IllegalArgumentException("Version components are out of range: 1.7.20".toString());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Version version = obj instanceof Version ? (Version) obj : null;
        if (version == null || this.versionCode != version.versionCode) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.versionCode;
    }

    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }

    @Override
    public int compareTo(Version other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // The subtraction cannot overflow because codes stay within 0 to 16777215; a smaller
        // version gives a negative result.
        return this.versionCode - other.versionCode;
    }
}
