/*
 * Runs when a date is picked in the period dialog. It writes the date back into the report edit
 * fragment twice: once as the string that the save request sends, and once as the text shown on
 * screen.
 */
package app.report;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.ui.binding.FragmentHealthCheckCreateBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

// Stores the picked date and shows it in the period field.
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

   public final ReportEditFragment fragment;
   public final Calendar calendar;

   public DateSetListener(Calendar calendar, ReportEditFragment fragment) {
      this.calendar = calendar;
      this.fragment = fragment;
   }

   @Override
   public final void onDateSet(DatePicker view, int year, int month, int day) {
      ReportEditFragment this$0 = this.fragment;
      h4.a_2.s(this$0, "this$0");
      Calendar calendar = this.calendar;
      // DatePicker months are zero-based like Calendar's, so month passes through unchanged. The
      // time-of-day fields keep their values from when the dialog opened.
      calendar.set(year, month, day);
      Date date = calendar.getTime();
      // Locale.US keeps the digits ASCII whatever the device locale, since this string goes into
      // the request body as lastPeriodDate.
      this$0.lastPeriodDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
      FragmentHealthCheckCreateBinding binding = this$0.binding;
      h4.a_2.p(binding);
      binding.periodText.setText(new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault()).format(date));
   }

}
