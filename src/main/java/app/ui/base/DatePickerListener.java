/*
 * Writes the picked date as yyyy-MM-dd text into the TextView; the month goes to Calendar.set
 * unchanged, so it is read as zero-based, and the time of day is left at now, which the format
 * drops.
 */
package app.ui.base;

import android.widget.TextView;

import java.util.Calendar;

import app.session.DateFormats;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final TextView textView;

    @Override
    public final void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        Calendar date = Calendar.getInstance();
        date.set(year, month, dayOfMonth);
        this.textView.setText(DateFormats.dateFormat.format(date.getTime()));
    }

    public DatePickerListener(TextView textView) {
        super();
        this.textView = textView;
    }
}
