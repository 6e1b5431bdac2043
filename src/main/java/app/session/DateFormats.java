/*
 * Builds the shared yyyy-MM-dd formatter once, when the class loads, so its locale is whatever was
 * default then; DatePickerListener uses it to write picked dates into a TextView.
 */
package app.session;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Locale;

@SuppressLint({"ConstantLocale"})
public final class DateFormats {
    public static final DateFormats instance = null;

    public static final SimpleDateFormat dateFormat;


    static {

        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // format lain dibuat tetapi tidak disimpan
        new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());

        new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());

        new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());

        new SimpleDateFormat("hh:mm a", Locale.getDefault());
    }
}
