/*
 * Each click opens a 24-hour TimePickerDialog preset to the hour and minute currently in the
 * Calendar and passes the chosen time to the given listener. Because the Calendar is read at click
 * time, sharing it with a TimeSetListener makes the dialog reopen at the last picked time.
 */
package app.ui.base;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import java.util.Calendar;

public final class TimePickerClickListener implements View.OnClickListener {
    public final Context context;
    public final TimePickerDialog.OnTimeSetListener timeListener;
    public final Calendar calendar;

    public TimePickerClickListener(Context context,
                                   TimePickerDialog.OnTimeSetListener timeListener,
                                   Calendar calendar) {
        this.context = context;
        this.timeListener = timeListener;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View v) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(
                this.context,
                this.timeListener,
                this.calendar.get(Calendar.HOUR_OF_DAY),
                this.calendar.get(Calendar.MINUTE),
                true)
        ;
        timePickerDialog.show();
    }
}
