/*
 * Receives the time picked in a TimePickerDialog, stores it on the edit fragment as hour:minute
 * text and refreshes the fragment's labels.
 */
package app.form;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.util.Arrays;
import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final ServiceEditFragment fragment;

    public TimeSetListener(ServiceEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Both parts are zero-padded to two digits using Locale.US digits, so hour 9 and minute 5
        // become 09:05.
        String format = String.format(Locale.US, "%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(hourOfDay), Integer.valueOf(minute)}, 2));
        this.fragment.selectedTime = format;
        this.fragment.refreshLabels();
    }
}
