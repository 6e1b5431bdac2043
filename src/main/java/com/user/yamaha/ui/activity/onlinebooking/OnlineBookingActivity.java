/*
 * Runs the service booking form. onCreate attaches this view to a presenter taken from the
 * activity component. setupViews then sets the toolbar, asks the presenter for vehicles and wires
 * the submit, date and time views to BookingClickListener. The presenter answers through the
 * OnlineBookingView callbacks: showVehicles fills the vehicle spinner, whose selection is kept as
 * label text in selectedKendaraan. submitBooking checks that field with the kilometre, date and
 * time inputs before calling bookOnline, and a successful booking reaches showBooking, which opens
 * the success screen in a fresh task.
 */
package com.user.yamaha.ui.activity.onlinebooking;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.user.yamaha.R;
import com.user.yamaha.model.kendaraan.Kendaraan;
import com.user.yamaha.model.onlinebooking.OnlineBooking;
import com.user.yamaha.ui.activity.suksesbooking.SuksesBookingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.base.BaseActivity;
import app.onlinebooking.presenter.OnlineBookingPresenter;
import app.onlinebooking.presenter.OnlineBookingView;
import androidx.appcompat.app.ActionBar;
import app.utils.TextInputHelper;
import app.AppIds;

import kotlin.jvm.internal.Intrinsics;

import app.onlinebooking.presenter.BookingClickListener;

public final class OnlineBookingActivity extends BaseActivity implements OnlineBookingView {
    /**
     * Set in onCreate; submitBooking and onDestroy throw UninitializedPropertyAccessException if
     * it is still null when they read it.
     */
    public OnlineBookingPresenter presenter;
    /**
     * Map from view id to View, created on first use by findCachedView.
     */
    public HashMap viewCache;
    /**
     * An empty string means no vehicle is chosen, which submitBooking rejects. Otherwise it holds
     * the spinner label built in showVehicles, and that label text, not an id, is what bookOnline
     * receives.
     */
    public String selectedKendaraan = "";

    // Validates the booking form and passes it to the presenter, or shows the first validation error.
    public static final void submitBooking(OnlineBookingActivity onlineBookingActivity) {
        // The kilometre text is read once and reused by the emptiness, format and range checks
        // below.
        String kmText = TextInputHelper.textOf((TextInputEditText) onlineBookingActivity.findCachedView(AppIds.et_kmsekarang), "et_kmsekarang");

        String message;

        TextView tv_tanggal = (TextView) onlineBookingActivity.findCachedView(AppIds.tv_tanggal);
        Intrinsics.checkExpressionValueIsNotNull(tv_tanggal, "tv_tanggal");
        // A TextView still showing the text "Tanggal" counts as no date picked in the checks
        // below; the time view works the same way with "Waktu".
        String tanggal = tv_tanggal.getText().toString();

        TextView tv_waktu = (TextView) onlineBookingActivity.findCachedView(AppIds.tv_waktu);
        Intrinsics.checkExpressionValueIsNotNull(tv_waktu, "tv_waktu");
        String waktu = tv_waktu.getText().toString();

        // Checks run in a fixed order and only the first failure is shown: vehicle, kilometre
        // (empty, format, positive), date, then time. For example, with a vehicle chosen and
        // kmText "0", the regex passes but parseInt gives 0, so the "kurang dari 0 atau 0" message
        // is shown.
        if (Intrinsics.areEqual(onlineBookingActivity.selectedKendaraan, "")) {
            message = "Pilih kendaraan yang akan di service terlebih dahulu";
        } else if (kmText.length() == 0) {
            message = "Kilometer Sekarang tidak boleh kosong";
        } else if (!kmText.matches("\\d{1,9}")) {
            message = "Kilometer tidak valid";
        } else if (Integer.parseInt(kmText) <= 0) {
            message = "Kilometer tidak boleh kurang dari 0 atau 0";
        } else if (Intrinsics.areEqual(tanggal, "Tanggal")) {
            message = "Tanggal tidak boleh kosong";
        } else if (Intrinsics.areEqual(waktu, "Waktu")) {
            message = "Waktu tidak boleh kosong";
        } else {

            int kmSekarang = Integer.parseInt(kmText);
            // Date and time are joined with one space into the single booking time string the
            // presenter takes.
            String waktubooking = tanggal + " " + waktu;

            OnlineBookingPresenter onlineBookingPresenter;
            onlineBookingPresenter = onlineBookingActivity.presenter;
            // Only reachable if the form is submitted before onCreate has set presenter.
            if (onlineBookingPresenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
           onlineBookingPresenter.bookOnline(onlineBookingActivity.selectedKendaraan, kmSekarang, waktubooking);
            return;
        }
        // Reached only from a failed check, since the success branch returns first.
        Toast.makeText(onlineBookingActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override // app.onlinebooking.presenter.OnlineBookingView
    public void showBooking(String message, OnlineBooking onlineBooking) {

        if (message == null) {
            Intrinsics.throwJavaNpe("message");
            throw null;
        }
        if (onlineBooking == null) {
            Intrinsics.throwJavaNpe("data");
            throw null;
        }
        // The presenter's message is shown first, then four fields of the returned booking go to
        // the success screen as string-keyed extras.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(this, SuksesBookingActivity.class);
        intent.putExtra("kodeservice", onlineBooking.getKodeService());
        intent.putExtra("catatan", onlineBooking.getCatatan());
        intent.putExtra("kendaraan", onlineBooking.getKendaraan());
        intent.putExtra("waktubooking", onlineBooking.getWaktubooking());
        // NEW_TASK together with CLEAR_TASK removes this activity and the rest of the old task, so
        // Back from the success screen does not return to the filled form.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override // app.onlinebooking.presenter.OnlineBookingView
    public void showVehicles(List<Kendaraan> list) {
        if (list == null) {
            Intrinsics.throwJavaNpe("data");
            throw null;
        }
        // The input is copied, then each vehicle becomes one label in list order. A vehicle with
        // kendaraan "A", jenis "B" and tahun "C" shows as "A B C".
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        ArrayList labels = new ArrayList();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            labels.add(((Kendaraan) arrayList.get(i)).getKendaraan() + " " + ((Kendaraan) arrayList.get(i)).getJenis_kendaraan()
                    + " " + ((Kendaraan) arrayList.get(i)).getTahun_kendaraan());
        }

        ArrayAdapter arrayAdapter =
                new ArrayAdapter<>(this, R.layout.layout_spinner, labels);
        // The closed spinner uses the app's layout_spinner, and the open list uses a platform
        // dropdown row.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner sr_kendaraan = (Spinner) this.findCachedView(AppIds.sr_kendaraan);
        Intrinsics.checkExpressionValueIsNotNull(sr_kendaraan, "sr_kendaraan");
        sr_kendaraan.setAdapter(arrayAdapter);


        ((Spinner) this.findCachedView(AppIds.sr_kendaraan)).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                  @Override // android.widget.AdapterView.OnItemSelectedListener
                  public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                      if (adapterView == null) {
                          Intrinsics.throwJavaNpe("parent");
                          throw null;
                      } else if (view != null) {
                          // The label text at the selected position is stored, so two vehicles
                          // with equal labels cannot be told apart later.
                          String label = adapterView.getItemAtPosition(position).toString();
                          OnlineBookingActivity.this.selectedKendaraan = label;
                      } else {
                          Intrinsics.throwJavaNpe("view");
                          throw null;
                      }
                  }

                  @Override // android.widget.AdapterView.OnItemSelectedListener
                  public void onNothingSelected(AdapterView<?> adapterView) {
                      // Clearing back to "" makes submitBooking ask for a vehicle again.
                      OnlineBookingActivity.this.selectedKendaraan = "";
                  }
            });

    }

    @Override // app.onlinebooking.presenter.OnlineBookingView
    public void showError(String message) {
        if (message == null) {
            Intrinsics.throwJavaNpe("message");
            throw null;
        }
        // A fixed hint about adding a vehicle from the profile menu is appended, and the screen
        // closes right away.
        Toast.makeText(this, message + ", silahkan tambahkan kendaraan di menu profile", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override // app.onlinebooking.presenter.OnlineBookingView
    public void showMessage(String message) {
        if (message == null) {
            Intrinsics.throwJavaNpe("message");
            throw null;
        }
        // Unlike showError, this keeps the screen open.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter is attached before the layout is set.
        OnlineBookingPresenter onlineBookingPresenter = getActivityComponent().onlineBookingPresenter();
        this.presenter = onlineBookingPresenter;
        if (onlineBookingPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        onlineBookingPresenter.attachView(this);
        setContentView(R.layout.activity_online_booking);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.throwJavaNpe("item");
            throw null;
        } else if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow closes the screen, and the call still falls through to super.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupViews() {
        setSupportActionBar((Toolbar) this.findCachedView(AppIds.toolbar));
        // The up arrow and the title are set only when an action bar exists after
        // setSupportActionBar.
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                ActionBar actionBar2 = getSupportActionBar();
                if (actionBar2 != null) {
                    actionBar2.setDisplayShowHomeEnabled(true);
                    ActionBar actionBar3 = getSupportActionBar();
                    Intrinsics.checkExpressionValueIsNotNull(actionBar3, "supportActionBar!!");
                    actionBar3.setTitle("Booking Service");
                } else {
                    Intrinsics.throwJavaNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwJavaNpe();
                throw null;
            }
        }

        // Vehicles are requested before the click listeners are set, and the reply arrives through
        // showVehicles. One BookingClickListener type serves btn_kirim, ll_tanggal and ll_waktu,
        // told apart by its first argument 0, 1 or 2.
        presenter.fetchVehicles();

        ((Button) this.findCachedView(AppIds.btn_kirim)).setOnClickListener(new BookingClickListener(0, this));
        ((LinearLayout) this.findCachedView(AppIds.ll_tanggal)).setOnClickListener(new BookingClickListener(1, this));
        ((LinearLayout) this.findCachedView(AppIds.ll_waktu)).setOnClickListener(new BookingClickListener(2, this));


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        OnlineBookingPresenter onlineBookingPresenter = this.presenter;
        if (onlineBookingPresenter != null) {
            // onCancel runs after super.onDestroy; a missing presenter throws here instead.
            onlineBookingPresenter.onCancel();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * findViewById runs only when nothing non-null is stored for the id, and the stored View is
     * returned afterwards. An id with no view is stored as null, so it is searched again on every
     * call. Entries are never removed.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

}
