/*
 * Runs the registration form through RegisterPresenter. onCreate attaches this view, and
 * setupViews sets the toolbar, hooks the register button, asks for provinces and questions, and
 * wires the province field, city field and question spinner to listener classes. Each load answers
 * through a show callback that copies the result into its list and rebuilds the adapter, or
 * through an error callback. Province and city errors with a non-zero code repeat the request,
 * while a question error is retried only once, tracked by questionsRetried. Registration ends in
 * showRegisterSuccess or showRegisterError, which both enable btn_daftar and hide the overlay and
 * progress views.
 */
package com.user.yamaha.ui.activity.register;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.user.yamaha.R;
import com.user.yamaha.model.kota.Kota;
import com.user.yamaha.model.provinsi.Provinsi;
import com.user.yamaha.model.question.Question;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;

import app.AppIds;
import app.ui.base.BaseActivity;
import app.register.presenter.RegisterDialogListener;
import app.register.presenter.RegisterPresenter;
import app.register.presenter.RegisterQuestionListener;
import app.register.presenter.RegisterSubmitListener;
import app.register.presenter.RegisterView;
import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.Intrinsics;

import app.register.presenter.RegisterItemClickListener;

public final class RegisterActivity extends BaseActivity implements RegisterView {
    /**
     * Set in onCreate; methods that check it throw UninitializedPropertyAccessException when it is
     * missing.
     */
    public RegisterPresenter presenter;
    /**
     * These ids start at 0 and no method of this class writes them. showCityError reads
     * selectedProvinsiId to repeat the city request for the same province.
     */
    public int selectedProvinsiId;
    public int selectedKotaId;
    public int selectedQuestionId;
    /**
     * Map from view id to View, created on first use by findCachedView.
     */
    public HashMap viewCache;

    
    /**
     * Provinces are only appended to, so a second load lists earlier entries again; cities and
     * questions replace those of an earlier load. Each show call rebuilds the adapter from the list.
     */
    public ArrayList<Provinsi> provinsiList = new ArrayList<>();
    public ArrayList<Kota> kotaList = new ArrayList<>();
    public ArrayList<Question> questionList = new ArrayList<>();
    /**
     * Starts false and is set before the retry, so a second question error only shows its toast.
     * Nothing resets it for the life of this activity.
     */
    public boolean questionsRetried;



    /**
     * findViewById runs only when nothing non-null is stored for the id. A missing view is stored
     * as null and searched again on the next call.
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

    @Override
    public void showRegisterSuccess(String message) {
        if (message == null) {
            Intrinsics.throwJavaNpe("message");
            throw null;
        } else {
            // The controls are restored before the dialog is built, so the form is usable again
            // once it closes.
            Button btn_daftar = (Button) findCachedView(AppIds.btn_daftar);
            Intrinsics.checkExpressionValueIsNotNull(btn_daftar, "btn_daftar");
            btn_daftar.setEnabled(true);
            LinearLayout ll_transparant = (LinearLayout) findCachedView(AppIds.ll_transparant);
            Intrinsics.checkExpressionValueIsNotNull(ll_transparant, "ll_transparant");
            ll_transparant.setVisibility(View.GONE);
            LinearLayout lyt_progress = (LinearLayout) findCachedView(AppIds.lyt_progress);
            Intrinsics.checkExpressionValueIsNotNull(lyt_progress, "lyt_progress");
            // INVISIBLE keeps the progress view's space in the layout, unlike GONE on the overlay
            // above.
            lyt_progress.setVisibility(View.INVISIBLE);

            // The dialog cannot be dismissed by Back or an outside touch, so Ok is the only way
            // out, and it hands the message to RegisterDialogListener.
            SweetAlertDialog alertDialog = new SweetAlertDialog(this, SweetAlertDialog.SUCCESS_TYPE);
            alertDialog.setTitleText("Pemberitahuan");

            alertDialog.setContentText(message);
            alertDialog.setConfirmText("Ok");

            alertDialog.setConfirmClickListener(new RegisterDialogListener(this, message));
            alertDialog.setCancelable(false);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }


    @Override
    public void showRegisterError(String message) {
        if (message == null) {
            Intrinsics.throwJavaNpe("message");
            throw null;
        } else {
            // Same restore as on success, so the user can submit again after the toast.
            Button btn_daftar = (Button) findCachedView(AppIds.btn_daftar);
            Intrinsics.checkExpressionValueIsNotNull(btn_daftar, "btn_daftar");
            btn_daftar.setEnabled(true);
            LinearLayout ll_transparant = (LinearLayout) findCachedView(AppIds.ll_transparant);
            Intrinsics.checkExpressionValueIsNotNull(ll_transparant, "ll_transparant");
            ll_transparant.setVisibility(View.GONE);
            LinearLayout lyt_progress = (LinearLayout) findCachedView(AppIds.lyt_progress);
            Intrinsics.checkExpressionValueIsNotNull(lyt_progress, "lyt_progress");
            lyt_progress.setVisibility(View.INVISIBLE);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showCityError(String message, int code) {
        // A code of 0 stops with a toast. Any other value asks for cities again for
        // selectedProvinsiId, so retries go on for as long as the presenter passes a non-zero
        // code. The message text is not shown.
        if (code == 0) {
            Toast.makeText(this, "Gagal menampilkan data kota, silahkan cek kembali koneksi anda", Toast.LENGTH_SHORT).show();
            return;
        }
        RegisterPresenter registerPresenter = this.presenter;
        if (registerPresenter != null) {
            registerPresenter.loadCities(this.selectedProvinsiId);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void showCities(List<Kota> list) {
        if (list == null) {
            Intrinsics.throwJavaNpe("list");
            throw null;
        }
        // Cities replace those of an earlier province.
        this.kotaList.clear();
        this.kotaList.addAll(list);
        ArrayList arrayList = new ArrayList();
        // One label per city name, in kotaList order.
        int size = this.kotaList.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(this.kotaList.get(i).getKota());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, arrayList);
        AutoCompleteTextView ac_kota = (AutoCompleteTextView) findCachedView(AppIds.ac_kota);
        ac_kota.setAdapter(arrayAdapter);
        Intrinsics.checkExpressionValueIsNotNull(ac_kota, "ac_kota");
        // A threshold of 1 shows suggestions after the first typed character.
        ac_kota.setThreshold(1);
    }

    @Override
    public void showProvinceError(String message, int code) {
        // As in showCityError, a zero code stops with a toast and any other code asks for
        // provinces again, with no retry limit. The message text is not shown.
        if (code == 0) {
            Toast.makeText(this, "Gagal menampilkan data provinsi, silahkan cek kembali koneksi anda", Toast.LENGTH_SHORT).show();
            return;
        }
        RegisterPresenter registerPresenter = this.presenter;
        if (registerPresenter != null) {
            registerPresenter.loadProvinces();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void showProvinces(List<Provinsi> list) {
        if (list == null) {
            Intrinsics.throwJavaNpe("list");
            throw null;
        }
        // Example: a first load of 3 provinces followed by a second load of the same 3 leaves 6
        // entries and so 6 labels in the field.
        this.provinsiList.addAll(list);
        ArrayList arrayList = new ArrayList();
        int size = this.provinsiList.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(this.provinsiList.get(i).getProvinsi());
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, arrayList);
        AutoCompleteTextView ac_provinsi = (AutoCompleteTextView) findCachedView(AppIds.ac_provinsi);
        ac_provinsi.setAdapter(arrayAdapter);

        Intrinsics.checkExpressionValueIsNotNull(ac_provinsi, "ac_provinsi");
        // Suggestions appear after one typed character, as for the city field.
        ac_provinsi.setThreshold(1);
    }


    @Override
    public void showQuestionError(String message) {
        // After the toast, the first question load error is retried once.
        if (message == null) {
            Intrinsics.throwJavaNpe("message");
            throw null;
        }
        // The toast shows on every call, including after the single retry has been spent.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        if (questionsRetried) {
            return;
        }
        questionsRetried = true;

        RegisterPresenter registerPresenter = this.presenter;
        if (registerPresenter != null) {
            registerPresenter.loadQuestions();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void showQuestions(List<Question> list) {
        if (list == null) {
            Intrinsics.throwJavaNpe("list");
            throw null;
        }
        // Questions replace those of an earlier load, so spinner positions match questionList indexes.
        this.questionList.clear();
        this.questionList.addAll(list);
        ArrayList arrayList = new ArrayList();
        int size = this.questionList.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(this.questionList.get(i).getNama());
        }
        // The closed spinner uses layout_spinner, and the open list uses the platform dropdown
        // row.
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.layout_spinner, arrayList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner sr_pertanyaan = (Spinner) findCachedView(AppIds.sr_pertanyaan);
        Intrinsics.checkExpressionValueIsNotNull(sr_pertanyaan, "sr_pertanyaan");
        sr_pertanyaan.setAdapter(arrayAdapter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The presenter is fetched and attached before the layout, and a missing presenter throws
        // instead of setting the layout.
        RegisterPresenter registerPresenter = getActivityComponent().registerPresenter();
        this.presenter = registerPresenter;
        if (registerPresenter != null) {
            registerPresenter.attachView(this);
            setContentView(R.layout.activity_register);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item == null) {
            Intrinsics.throwJavaNpe("item");
            throw null;
        } else if (item.getItemId() == android.R.id.home) {
            // The up arrow finishes the screen, then super still runs.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupViews() {
        setSupportActionBar((Toolbar)findCachedView(AppIds.toolbar) );
        // The title and the up arrow are applied only when an action bar exists.
        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                ActionBar actionBar2 = getSupportActionBar();
                if (actionBar2 != null) {
                    actionBar2.setDisplayShowHomeEnabled(true);
                    ActionBar actionBar3 = getSupportActionBar();
                    Intrinsics.checkExpressionValueIsNotNull(actionBar3, "supportActionBar!!");
                    actionBar3.setTitle("Register");
                } else {
                    Intrinsics.throwJavaNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwJavaNpe();
                throw null;
            }
        }

        ((Button) findCachedView(AppIds.btn_daftar)).setOnClickListener(new RegisterSubmitListener(this));

        // The register button listener is set before any load starts. Provinces are requested
        // before questions, and each reply fills only its own list and view.
        RegisterPresenter registerPresenter = this.presenter;
        if (registerPresenter != null) {
            registerPresenter.loadProvinces();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        RegisterPresenter registerPresenter2 = this.presenter;
        if (registerPresenter2 != null) {
            // The listeners are set after the question request. The province field gets
            // RegisterItemClickListener with 0, the city field the same class with 1, and the
            // question spinner RegisterQuestionListener. No city request is made in setupViews.
            registerPresenter2.loadQuestions();


            AutoCompleteTextView ac_provinsi = (AutoCompleteTextView) findCachedView(AppIds.ac_provinsi);
            Intrinsics.checkExpressionValueIsNotNull(ac_provinsi, "ac_provinsi");
            ac_provinsi.setOnItemClickListener(new RegisterItemClickListener(0, this));

            AutoCompleteTextView ac_kota = (AutoCompleteTextView) findCachedView(AppIds.ac_kota);
            Intrinsics.checkExpressionValueIsNotNull(ac_kota, "ac_kota");
            ac_kota.setOnItemClickListener(new RegisterItemClickListener(1, this));

            Spinner sr_pertanyaan = (Spinner) findCachedView(AppIds.sr_pertanyaan);
            Intrinsics.checkExpressionValueIsNotNull(sr_pertanyaan, "sr_pertanyaan");
            sr_pertanyaan.setOnItemSelectedListener(new RegisterQuestionListener(this));

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }
}
