/*
 * Receives the date picked in a DatePickerDialog, stores it on the edit fragment as year-month-day
 * text and refreshes the fragment's labels.
 */
package app.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Arrays;
import java.util.Locale;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final ServiceEditFragment fragment;

    public DateSetListener(ServiceEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based, so one is added: month index 0 prints as 01 and day 5
        // as 05. Locale.US keeps the digits ASCII.
        String format = String.format(Locale.US, "%04d-%02d-%02d", Arrays.copyOf(new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1), Integer.valueOf(dayOfMonth)}, 3));
        this.fragment.dateText = format;
        this.fragment.refreshLabels();
    }
}
