/*
 * Stateless static helpers for views and LiveData used by several screens. Most wrap one platform
 * call with a Kotlin Intrinsics null check whose message is only the exception text.
 */
package util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.Locale;

import api2.ApiResult;
import app.model.ServerModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Small view and live-data helpers shared by the screens. */
public final class ViewInflater {

    private ViewInflater() {
    }

    /** Inflates a row or sheet layout with the inflater of the parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot, String message) {
        // Uses the parent's context, so the layout takes that context's theme. root and
        // attachToRoot decide whether the view is added to a parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
        Intrinsics.checkNotNullExpressionValue(view, message);
        return view;
    }

    /** Sets a result that carries no data and no error, only the loading flag. */
    public static <T> void setLoading(boolean loading, MutableLiveData<ApiResult<T>> liveData) {
        // Uses setValue, not postValue, so this must run on the main thread.
        liveData.setValue(new ApiResult<>(null, loading, null));
    }

    /** Formats a date with a one-field pattern ("yyyy", "M", "dd") and reads the number. */
    public static int formatToInt(SimpleDateFormat format, Object date, String message) {
        String text = format.format(date);
        Intrinsics.checkNotNullExpressionValue(text, message);
        // Example: pattern "M" on a March date gives "3" and then 3; text that is not a plain
        // number throws NumberFormatException.
        return Integer.parseInt(text);
    }

    /** The text of a checked radio button. */
    public static String getRadioText(RadioButton button, String message) {
        String text = button.getText().toString();
        Intrinsics.checkNotNullParameter(text, message);
        return text;
    }

    /** Appends the separator and the model's name to the text built so far. */
    public static String appendItem(StringBuilder builder, String separator, ServerModel model) {
        builder.append(separator);
        builder.append(model.getName());
        // Example: builder "A", separator ", " and name "B" give "A, B"; the builder keeps the new
        // text.
        return builder.toString();
    }

    /** Whether the lower-cased name contains the query in lower case. */
    public static boolean containsLowerCase(String localeMessage, String query, String lowerMessage, String lowerName) {
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, localeMessage);
        String lowerQuery = query.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerQuery, lowerMessage);
        // Only the query is lowered here. lowerName must already be lower case for the match to
        // ignore case.
        return StringsKt.contains(lowerName, lowerQuery, false);
    }
}
