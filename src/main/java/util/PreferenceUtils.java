/*
 * Static helpers used across screens: preference reads guarded by Kotlin Intrinsics null checks,
 * and small value helpers for buttons, hashes, parcels, strings and floats. The message arguments
 * are only the text of the NullPointerException thrown when a checked value is null; they change
 * no result.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.widget.Button;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/** Preference reads and small value helpers shared by the screens. */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    /**
     * Both the context and the returned preferences are checked, so a null in either fails here
     * with its own message before any key is read.
     */
    private static SharedPreferences preferences(Context context, String contextMessage, String name, int mode,
                                                 String preferencesMessage) {
        Intrinsics.checkNotNullExpressionValue(context, contextMessage);
        SharedPreferences preferences = context.getSharedPreferences(name, mode);
        Intrinsics.checkNotNullExpressionValue(preferences, preferencesMessage);
        return preferences;
    }

    /** Reads a string from the named preferences file. */
    public static String getString(Context context, String contextMessage, String name, int mode,
                                   String preferencesMessage, String key, String defaultValue) {
        return preferences(context, contextMessage, name, mode, preferencesMessage).getString(key, defaultValue);
    }

    /** Reads an int from the named preferences file. */
    public static int getIntPreference(Context context, String contextMessage, String name, int mode,
                                       String preferencesMessage, String key, int defaultValue) {
        return preferences(context, contextMessage, name, mode, preferencesMessage).getInt(key, defaultValue);
    }

    /** Enables the button when the observed value is true; returns the value. */
    public static boolean setButtonEnabled(Boolean value, String message, Button button) {
        // A null Boolean throws here with the given message, before unboxing.
        Intrinsics.checkNotNullExpressionValue(value, message);
        boolean enabled = value.booleanValue();
        button.setEnabled(enabled);
        return enabled;
    }

    /** One step of a data-class hash: adds the field's hash (0 for null) and multiplies. */
    public static int combineHash(Object field, int hash, int multiplier) {
        // Example: field hash 7, hash 3 and multiplier 31 give (3 + 7) * 31 = 310; a null field
        // gives 3 * 31 = 93.
        return (hash + (field == null ? 0 : field.hashCode())) * multiplier;
    }

    /** Writes the presence flag and then the value of a nullable int. */
    public static void writeIntWithFlag(Parcel parcel, int flag, Integer value) {
        // Example: flag 1 and value 5 write the ints 1 then 5, in that order, which the reading
        // side must follow.
        parcel.writeInt(flag);
        parcel.writeInt(value.intValue());
    }

    /** Appends the value and the closing character, and returns the text. */
    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        // The builder is changed in place, so later appends continue from this text.
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** The text in lower case for the default locale. */
    public static String toLowerCase(String localeMessage, String text, String lowerMessage) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, localeMessage);
        // The default locale matters: in a Turkish locale, "I" lowers to a dotless i.
        String lower = text.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lower, lowerMessage);
        return lower;
    }

    /** Linear interpolation between start and end. */
    public static float lerp(float start, float end, float fraction) {
        // Example: start 10, end 20 and fraction 0.25 give 12.5; fractions outside 0 to 1 go past
        // the ends.
        return start + (end - start) * fraction;
    }
}
