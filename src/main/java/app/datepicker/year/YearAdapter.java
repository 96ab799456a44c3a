/*
 * Adapter for the date picker's year grid. The year for each row is its position plus
 * picker.b0.g.i, and picker.b0.k gives the row count. Each cell gets the plain, current-year or
 * selected-year style from picker.e0, is given an accessible description, and a click listener
 * carrying its year.
 */
package app.datepicker.year;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;
import java.util.Locale;

/** An {@link RecyclerView.Adapter} that displays a year picker. */
public final class YearAdapter extends RecyclerView.Adapter {

  public final com.google.android.material.datepicker.c_2<?> picker;

  public YearAdapter(com.google.android.material.datepicker.c_2<?> picker) {
    this.picker = picker;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    TextView textView = (TextView) LayoutInflater.from(parent.getContext())
        .inflate(com.google.android.material.R.layout.mtrl_calendar_year, parent, false);
    return new YearViewHolder(textView);
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    YearViewHolder holder = (YearViewHolder) viewHolder;
    // E.g. if picker.b0.g.i holds N, position 5 shows the year N + 5.
    int year = picker.b0.g.i + position;
    String formattedYear = String.format(Locale.getDefault(), "%d", year);
    String formattedContentDescription =
        holder.yearText.getContext().getString(com.google.android.material.R.string.mtrl_picker_navigate_to_year_description);
    Calendar calendar = LoadClosureTask.getTodayCalendar();
    // The style starts as the today style when the year matches the current calendar year, and the
    // plain year style otherwise.
    ItemStyle itemDecoration =
        calendar.get(Calendar.YEAR) == year ? picker.e0.todayYear : picker.e0.year;
    // A selected day falling in this year overrides that with the selected style. The same
    // Calendar is reused for each day, so it no longer holds today after the loop.
    for (long day : picker.a0.h()) {
      calendar.setTimeInMillis(day);
      if (calendar.get(Calendar.YEAR) == year) {
        itemDecoration = picker.e0.selectedYear;
      }
    }
    holder.yearText.setText(formattedYear);
    holder.yearText.setContentDescription(
        String.format(formattedContentDescription, year));
    itemDecoration.applyTo(holder.yearText);
    holder.yearText.setOnClickListener(new com.google.android.material.datepicker.h_2(this, year));
  }

  @Override
  public final int getItemCount() {
    return picker.b0.k;
  }

  public static final class YearViewHolder extends RecyclerView.ViewHolder {

    public final TextView yearText;

    public YearViewHolder(TextView itemView) {
      super(itemView);
      yearText = itemView;
    }
  }
}
