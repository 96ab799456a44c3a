/*
 * Static helpers for dates and form fields. Several methods move a Date to a fixed time of day or
 * copy the clock time from another value through java.util.Calendar. Many format a Date with a
 * SimpleDateFormat pattern in the device locale, and the rest append a red required-field asterisk
 * or attach a text listener. The date methods build a fresh Calendar or formatter on every call,
 * so they share no state. Calendar fields are set by their numeric constants: 1 year, 2 month, 5
 * day of month, 11 hour of day, 12 minute, 13 second, 14 millisecond.
 */
package app.ui;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DateUtils {
  public static final int DEFAULT_VALUE;

  static {
    int value;
    value = 0;
    DEFAULT_VALUE = value;
    Calendar.getInstance().getTime();
  }

  /**
   * Keeps the day of date and takes only the hour and minute from timeCal; seconds and
   * milliseconds are both forced to 59. For example, a date at 08:00 with timeCal at 17:30 gives
   * 17:30:59.059 on that day.
   */
  public static final Date withTimeOf(Date date, Calendar timeCal) {
    Intrinsics.checkNotNullParameter(timeCal, "timeCal");
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(11, timeCal.get(11));
    calendar.set(12, timeCal.get(12));
    calendar.set(13, 59);
    calendar.set(14, 59);
    Date time = calendar.getTime();
    Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
    return time;
  }

  /**
   * Unlike withTimeOf, this copies all four clock fields from time, so the result has date's day
   * and time's exact hour, minute, second and millisecond.
   */
  public static final Date copyTime(Date date, Date time) {
    Intrinsics.checkNotNullParameter(time, "time");
    Calendar timeCalendar = Calendar.getInstance();
    timeCalendar.setTime(time);
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(11, timeCalendar.get(11));
    calendar.set(12, timeCalendar.get(12));
    calendar.set(13, timeCalendar.get(13));
    calendar.set(14, timeCalendar.get(14));
    Date result = calendar.getTime();
    Intrinsics.checkNotNullExpressionValue(result, "calendar.time");
    return result;
  }

  public static final String formatDmy(Date date) {
    Intrinsics.checkNotNullParameter(date, "<this>");
    String formatted = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(date);
    Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(this)");
    return formatted;
  }

  public static final String formatDayMonthYear(Date date) {
    String formatted = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(date);
    Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(this)");
    return formatted;
  }

  public static final String formatHourMinute(Date date) {
    String formatted = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(this)");
    return formatted;
  }

  public static final String formatTime12(Date date) {
    String formatted = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
    Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(this)");
    return formatted;
  }

  /**
   * Moves the same day to 23:59:59 with the millisecond field set to 59, giving 23:59:59.059.
   */
  public static final Date endOfDay(Date date) {
    Intrinsics.checkNotNullParameter(date, "<this>");
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(11, 23);
    calendar.set(12, 59);
    calendar.set(13, 59);
    calendar.set(14, 59);
    Date time = calendar.getTime();
    Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
    return time;
  }

  /**
   * Uses the current time in the default time zone with seconds and milliseconds zeroed, so
   * 14:07:42.315 prints as 14:07:00. The fixed en-US locale keeps the digits and layout
   * independent of the device language.
   */
  public static final String nowTimestamp() {
    Calendar calendar = Calendar.getInstance(Locale.getDefault());
    Locale locale = new Locale("en", "US");
    calendar.set(13, 0);
    calendar.set(14, 0);
    String formatted = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).format(calendar.getTime());
    Intrinsics.checkNotNullExpressionValue(formatted, "format.format(calendar.time)");
    return formatted;
  }

  public static final String formatDateTime12(Date date) {
    String formatted = new SimpleDateFormat("dd/MM/y hh:mm a", Locale.getDefault()).format(date);
    Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(this)");
    return formatted;
  }

  public static final String formatDateTime24(Date date) {
    String formatted = new SimpleDateFormat("dd/MM/y HH:mm", Locale.getDefault()).format(date);
    Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(this)");
    return formatted;
  }

  /**
   * month is a zero-based Calendar month, and the result is the last day of that month at
   * midnight; for example, month 1 in a leap year gives day 29.
   */
  public static final Date monthEnd(int month, int year) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(11, 0);
    calendar.set(12, 0);
    calendar.set(13, 0);
    calendar.set(14, 0);
    // Start from the first day so a shorter target month does not roll over
    calendar.set(5, 1);
    calendar.set(2, month);
    calendar.set(1, year);
    // getActualMaximum is read only after both month and year are set, so it returns 28 or 29 for
    // February depending on the year.
    calendar.set(5, calendar.getActualMaximum(5));
    Date time = calendar.getTime();
    Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
    return time;
  }

  /**
   * Appends " *" after the current hint and colours only those two characters red (-65536 is
   * opaque red as an ARGB int). For example, the hint "Odometer" has length 8, so the span covers
   * indices 8 to 10. Calling this twice adds a second asterisk.
   */
  public static final void markRequiredLayout(TextInputLayout layout) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(layout.getHint());
    ForegroundColorSpan span = new ForegroundColorSpan(-65536);
    int length = builder.length();
    builder.append(" *");
    // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the span's start also takes the red
    // colour.
    builder.setSpan(span, length, builder.length(), 17);
    layout.setHint(new SpannedString(builder));
  }

  /**
   * Does for a TextView's text what markRequiredLayout does for a hint.
   */
  public static final void markRequiredView(TextView view) {
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(view.getText());
    ForegroundColorSpan span = new ForegroundColorSpan(-65536);
    int length = builder.length();
    builder.append(" *");
    builder.setSpan(span, length, builder.length(), 17);
    view.setText(new SpannedString(builder));
  }

  /**
   * Each call adds one more watcher, and from then on every edit passes the full text to listener
   * through TextWatcherAdapter.
   */
  public static final void addTextListener(TextInputEditText input, Function1<? super String, Unit> listener) {
    input.addTextChangedListener(new TextWatcherAdapter(listener));
  }

  public static final String formatIsoDate(Date date) {
    Intrinsics.checkNotNullParameter(date, "<this>");
    String formatted = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(this)");
    return formatted;
  }

  /**
   * The digits and colons after the date are not pattern letters, so SimpleDateFormat copies them
   * as written and the output always ends in 23:59:59, whatever the time in date.
   */
  public static final String formatIsoEndOfDay(Date date) {
    String formatted = new SimpleDateFormat("yyyy-MM-dd 23:59:59", Locale.getDefault()).format(date);
    Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(date)");
    return formatted;
  }

  public static final String formatIsoDateTime(Date date) {
    String formatted = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date);
    Intrinsics.checkNotNullExpressionValue(formatted, "sdf.format(date)");
    return formatted;
  }

  /**
   * Moves the date to 00:00:00.000 of the same day in the default time zone.
   */
  public static final Date startOfDay(Date date) {
    Intrinsics.checkNotNullParameter(date, "<this>");
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.set(11, 0);
    calendar.set(12, 0);
    calendar.set(13, 0);
    calendar.set(14, 0);
    Date time = calendar.getTime();
    Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
    return time;
  }

  public static final String formatSlashDate(Date date) {
    Intrinsics.checkNotNullParameter(date, "<this>");
    // A single y prints the full year rather than two digits.
    String formatted = new SimpleDateFormat("dd/MM/y", Locale.getDefault()).format(date);
    Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\"dd/MM/\u2026etDefault()).format(this)");
    return formatted;
  }

  public static final String formatTimeLocale(Date date) {
    // Style 3 is DateFormat.SHORT, so the hour format follows the locale: 12-hour with AM/PM in
    // some locales and 24-hour in others.
    String formatted = DateFormat.getTimeInstance(3, Locale.getDefault()).format(date);
    Intrinsics.checkNotNullExpressionValue(formatted, "getTimeInstance(SimpleDa\u2026etDefault()).format(this)");
    return formatted;
  }
}
