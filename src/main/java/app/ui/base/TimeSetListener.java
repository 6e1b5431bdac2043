/*
 * Writes the picked hour and minute into the shared Calendar, leaving its date and seconds as they
 * were, then shows the time as zero-padded 24-hour text; for example hour 9, minute 5 becomes
 * 09:05.
 */
package app.ui.base;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final Calendar calendar;
    public final TextView textView;

    @Override
    public final void onTimeSet(TimePicker picker, int hour, int minute) {
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        TextView view = this.textView;
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Calendar cal = this.calendar;
        view.setText(format.format(cal.getTime()));
    }

    public TimeSetListener(Calendar calendar, TextView textView) {
        super();
        this.calendar = calendar;
        this.textView = textView;
    }
}
