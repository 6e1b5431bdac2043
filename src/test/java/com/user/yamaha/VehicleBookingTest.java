/*
 * Drives the vehicle list, the add-vehicle form and the service-booking form through their
 * screens, checking both what each screen shows and what the server then holds. Server state is
 * seeded or read directly through ApiService.API_CLIENT (addVehicle, getVehicles), bypassing the
 * screens, so a test can start with a vehicle already owned or confirm that a save really stored
 * one. Every test logs in first, because the vehicle calls need the user's token. The refusal
 * tests then replace the stored token with "expired" once the local checks pass, so the last
 * submit is refused by the server.
 */
package com.user.yamaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.user.yamaha.model.kendaraan.Kendaraan;
import com.user.yamaha.model.kendaraan.KendaraanResponse;
import com.user.yamaha.model.user.User;
import com.user.yamaha.ui.activity.kendaraan.KendaraanActivity;
import com.user.yamaha.ui.activity.main.MainActivity;
import com.user.yamaha.ui.activity.onlinebooking.OnlineBookingActivity;
import com.user.yamaha.ui.activity.suksesbooking.SuksesBookingActivity;
import com.user.yamaha.ui.activity.updatekendaraan.UpdateKendaraanActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiService;
import io.reactivex.schedulers.TestScheduler;

/** Jobs 13 and 16: my vehicles with adding one (from the menu page), booking a service (from home). */
public class VehicleBookingTest extends AppTestBase {

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Blocking read of the user's vehicles straight from the API, independent of any screen, used
     * to check what a save stored or that a refused save stored nothing.
     */
    private static KendaraanResponse vehicles(User user) {
        return ApiService.API_CLIENT.createApiService().getVehicles(user.getToken()).blockingFirst();
    }

    /** Opens the booking screen from home's booking panel. */
    private static OnlineBookingActivity openBooking() {
        MainActivity main = launch(MainActivity.class);
        idle();
        click(main, R.id.rr_bookingservie);
        // Under Robolectric the click only records the Intent, so the test launches the next
        // activity from it itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(OnlineBookingActivity.class.getName(), next.getComponent().getClassName());
        OnlineBookingActivity booking = launch(OnlineBookingActivity.class, next);
        idle();
        return booking;
    }

    @Test
    public void job13_listsVehiclesAndAddsOne() {
        User user = logIn();
        MainActivity main = launch(MainActivity.class);
        idle();
        ((BottomNavigationView) main.findViewById(R.id.bnav_home)).setSelectedItemId(R.id.bottom_nav_account);
        idle();
        click(main, R.id.menu_kendaraan);
        // Built with a controller rather than launch so the test can later pause and resume this
        // same list and expect it to show the new vehicle.
        ActivityController<KendaraanActivity> list = Robolectric.buildActivity(KendaraanActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        idle();
        KendaraanActivity vehicles = list.get();

        click(vehicles, R.id.cl_kendaraan);
        UpdateKendaraanActivity form = launch(UpdateKendaraanActivity.class, shadowOf(vehicles).getNextStartedActivity());
        idle();
        assertEquals("Tambah Kendaraan", form.getSupportActionBar().getTitle());
        Spinner types = form.findViewById(R.id.sr_jenis);
        Spinner models = form.findViewById(R.id.sr_kendaraan);
        // The type spinner holds 3 entries. Picking index 1 must load that type's models: index 0
        // is R15 and index 1 is MT-15, the one that gets saved.
        assertEquals(3, types.getAdapter().getCount());
        types.setSelection(1); // Sport
        idle();
        assertEquals("R15", models.getAdapter().getItem(0));
        assertEquals(2, models.getAdapter().getCount());
        models.setSelection(1); // MT-15
        idle();

        // The empty year is the first check, so this save is refused with a toast and the form
        // stays open.
        click(form, R.id.btn_simpan);
        assertEquals("Tahun Kendaraan tidak boleh kosong", toast());
        type(form, R.id.et_tahun, "2021");
        click(form, R.id.btn_simpan);
        assertEquals("Kendaraan berhasil ditambahkan", toast());
        // A successful save closes the form, and the server's first vehicle for this user must be
        // MT-15 with year 2021.
        assertTrue(form.isFinishing());
        Kendaraan saved = vehicles(user).getData().get(0);
        assertEquals("MT-15", saved.getKendaraan());
        assertEquals("2021", saved.getTahun_kendaraan());

        // The test expects the list to fetch again on resume, so the new vehicle appears without
        // relaunching the screen.
        list.pause().resume();
        idle();
        RecyclerView rv = vehicles.findViewById(R.id.rv_kendaraan);
        // Without a manual measure and layout pass the RecyclerView creates no item views, and the
        // tv_kendaraan and tv_tahun lookups below would find nothing.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        assertEquals(1, rv.getAdapter().getItemCount());
        // The row joins brand, model and type into one text: Yamaha MT-15 - Sport.
        assertEquals("Yamaha MT-15 - Sport", text(vehicles, R.id.tv_kendaraan));
        assertEquals("2021", text(vehicles, R.id.tv_tahun));
    }

    @Test
    public void job16_booksAServiceAndShowsItsCode() {
        User user = logIn();
        // The vehicle added straight through the API is the user's only one, so the booking
        // spinner holds a single entry, already selected.
        ApiService.API_CLIENT.createApiService().addVehicle(user.getToken(), 4, "2021").blockingFirst();
        OnlineBookingActivity booking = openBooking();
        Spinner spinner = booking.findViewById(R.id.sr_kendaraan);
        assertEquals(1, spinner.getAdapter().getCount());
        assertEquals("R15 Sport 2021", spinner.getSelectedItem());

        type(booking, R.id.et_kmsekarang, "1200");
        click(booking, R.id.ll_tanggal);
        // The date picker is a fragment tagged "reschedule". Selecting a day and pressing its OK
        // button is what hands the date to the form. Months count from 0, so 2030, 0, 15 shows as
        // 2030-01-15.
        DatePickerDialog date = (DatePickerDialog) booking.getSupportFragmentManager().findFragmentByTag("reschedule");
        date.onDayOfMonthSelected(2030, 0, 15);
        date.requireView().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        idle();
        assertEquals("2030-01-15", text(booking, R.id.tv_tanggal));
        click(booking, R.id.ll_waktu);
        click(booking, R.id.tv_waktu);
        // The time dialog is taken as the latest dialog shown; 9 and 5 come back zero-padded as
        // 09:05.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("09:05", text(booking, R.id.tv_waktu));

        click(booking, R.id.btn_kirim);
        assertEquals("Booking service berhasil", toast());
        Intent next = shadowOf(booking).getNextStartedActivity();
        assertEquals(SuksesBookingActivity.class.getName(), next.getComponent().getClassName());
        SuksesBookingActivity done = launch(SuksesBookingActivity.class, next);
        // The service code must be SVC- followed by digits, and the date and time are joined with
        // a space into the booking time.
        assertTrue(text(done, R.id.tv_kodeservice).matches("SVC-\\d+"));
        assertEquals("R15 Sport 2021", text(done, R.id.tv_kendaraan));
        assertEquals("2030-01-15 09:05", text(done, R.id.tv_waktubooking));
        click(done, R.id.btn_selesai);
        assertEquals("MainActivity", nextScreen(done));
    }

    /** submitBooking's order (vehicle not loaded yet, kilometres empty, too long, 0, date, time); a refused booking stays. */
    @Test
    public void bookingFormChecksInOrderAndShowsRefusals() {
        User user = logIn();
        ApiService.API_CLIENT.createApiService().addVehicle(user.getToken(), 6, "2019").blockingFirst();
        MainActivity main = launch(MainActivity.class);
        idle();
        // The held network keeps the vehicle list from arriving, so the first submit meets the "no
        // vehicle chosen" check; release lets the pending answers through.
        TestScheduler network = slowNetwork();
        click(main, R.id.rr_bookingservie);
        OnlineBookingActivity booking = launch(OnlineBookingActivity.class, shadowOf(main).getNextStartedActivity());
        click(booking, R.id.btn_kirim);
        assertEquals("Pilih kendaraan yang akan di service terlebih dahulu", toast());
        release(network);
        // Parallel arrays: step i types values[i] into fields[i] (null types nothing, so the 0
        // field is never used), submits, and expects toasts[i]. Each value clears the previous
        // refusal so the next check fires: empty kilometres, then 99999999999 as invalid, then 0,
        // then 50 passes and the missing date is reported, then the missing time. With everything
        // filled in, the expired token is refused.
        int[] fields = {0, R.id.et_kmsekarang, R.id.et_kmsekarang, R.id.et_kmsekarang, R.id.tv_tanggal, R.id.tv_waktu};
        String[] values = {null, "99999999999", "0", "50", "2030-01-15", "10:30"};
        String[] toasts = {"Kilometer Sekarang tidak boleh kosong", "Kilometer tidak valid", "Kilometer tidak boleh kurang dari 0 atau 0",
                "Tanggal tidak boleh kosong", "Waktu tidak boleh kosong", "Token tidak valid, silahkan login kembali"};
        // The token is swapped only after the vehicles have loaded, so the local checks still pass
        // and only the final submit reaches the server's token check.
        YamahaApp.getPrefs().edit().putString("Pref.KeyToken", "expired").commit();
        for (int i = 0; i < toasts.length; i++) {
            if (values[i] != null) type(booking, fields[i], values[i]);
            click(booking, R.id.btn_kirim);
            assertEquals(toasts[i], toast());
        }
        // A refused booking neither opens another screen nor closes the form.
        assertNull(nextScreen(booking));
        assertFalse(booking.isFinishing());
    }

    /** Without vehicles: the list toasts the server's message, booking toasts the hint and closes. */
    @Test
    public void userWithoutVehicles() {
        logIn();
        String none = "Belum ada kendaraan";
        // With no vehicles, the list screen shows the server's message as its toast.
        launch(KendaraanActivity.class);
        idle();
        assertEquals(none, toast());

        OnlineBookingActivity booking = openBooking();
        // The booking screen appends the hint to the same server message and closes itself, since
        // there is nothing to book.
        assertEquals(none + ", silahkan tambahkan kendaraan di menu profile", toast());
        assertTrue(booking.isFinishing());
    }

    /** The vehicle form checks the year before the vehicle; a refused save toasts and stays open. */
    @Test
    public void vehicleFormChecksYearThenVehicleAndShowsRefusal() {
        User user = logIn();
        TestScheduler network = slowNetwork();
        // Launched directly with action "tambah" while the network is held, so no vehicle type or
        // model has loaded yet. Once a year is typed, the second check therefore fails with the
        // re-select message.
        UpdateKendaraanActivity form = launch(UpdateKendaraanActivity.class, new Intent().putExtra("action", "tambah"));
        click(form, R.id.btn_simpan);
        assertEquals("Tahun Kendaraan tidak boleh kosong", toast());
        type(form, R.id.et_tahun, "2020");
        click(form, R.id.btn_simpan);
        assertEquals("Silahkan pilih ulang kendaraan", toast());
        release(network);

        // After release a vehicle is selected, so the expired token gets past the local checks.
        // The server refuses, the form stays open, and the user's vehicle list is still empty
        // (status false).
        YamahaApp.getPrefs().edit().putString("Pref.KeyToken", "expired").commit();
        click(form, R.id.btn_simpan);
        assertEquals("Token tidak valid, silahkan login kembali", toast());
        assertFalse(form.isFinishing());
        assertFalse(vehicles(user).getStatus());
    }
}
