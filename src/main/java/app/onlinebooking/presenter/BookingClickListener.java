/*
 * Drives the online booking form by kind: 0 submits through OnlineBookingActivity.submitBooking, 1
 * opens a date picker that starts on today and hands tv_tanggal to a DatePickerListener, and 2
 * arms the tv_waktu view with a time picker. The activity, held as Object, supplies the views and
 * the fragment manager.
 */
package app.onlinebooking.presenter;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.user.yamaha.ui.activity.onlinebooking.OnlineBookingActivity;

import java.util.Calendar;

import app.AppIds;
import app.ui.base.DatePickerListener;
import app.ui.base.TimePickerClickListener;
import app.ui.base.TimeSetListener;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

public final class BookingClickListener implements View.OnClickListener {
    // Selects which of the actions in onClick this listener performs.
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 2:
                // This case shows nothing itself. It sets a TimePickerClickListener on tvWaktu, so
                // the picker opens on later taps of that view, and one calendar is shared by that
                // listener and the TimeSetListener.
                Calendar calendar = Calendar.getInstance();
                final TextView tvWaktu = (TextView) ((OnlineBookingActivity) this.target).findCachedView(AppIds.tv_waktu);
                OnlineBookingActivity ctx = (OnlineBookingActivity) this.target;
                final TimeSetListener timeSetListener = new TimeSetListener(calendar, tvWaktu);
                tvWaktu.setOnClickListener(new TimePickerClickListener(ctx, timeSetListener, calendar));
                break;
            case 1:
                final TextView tvTanggal = (TextView) ((OnlineBookingActivity) this.target).findCachedView(AppIds.tv_tanggal);
                Calendar calendar2 = Calendar.getInstance();
                final DatePickerListener datePickerListener = new DatePickerListener(tvTanggal);
                final int year = calendar2.get(Calendar.YEAR);
                final int monthOfYear = calendar2.get(Calendar.MONTH);
                final int dayOfMonth = calendar2.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog dpd = DatePickerDialog.newInstance(datePickerListener, year, monthOfYear, dayOfMonth);
                // Devices below API 23 get the library's VERSION_1 look; newer ones get VERSION_2.
                dpd.setVersion(Build.VERSION.SDK_INT < 23 ? DatePickerDialog.Version.VERSION_1 : DatePickerDialog.Version.VERSION_2);
                // Pass a processed copy of today's date to the picker's date holder.
                Calendar minDate = (Calendar) calendar2.clone();
                // Dates before today are disabled in the picker.
                dpd.setMinDate(minDate);
                // "reschedule" is the fragment tag under which the dialog is added.
                dpd.show(((OnlineBookingActivity) this.target).getSupportFragmentManager(), "reschedule");
                break;
            case 0:
                OnlineBookingActivity.submitBooking(((OnlineBookingActivity) this.target));
                break;
            default:
                // Any kind other than 0, 1 or 2 throws a NullPointerException.
                throw null;
        }
    }

    public BookingClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
