/*
 * Edits the signed-in user's profile. setupViews reads the province and city ids and the text
 * fields from SessionUtils' current user and fills the form. It then asks the injected
 * ProfilePresenter for provinces and for the cities of the saved province. showProvinsi and
 * showKota fill two autocomplete fields and prefill each with the name whose id matches provinsiId
 * or kotaId. Item clicks in those fields go to LocationItemClickListener and saving goes to
 * ProfileSaveClickListener. showSuccess closes the screen and showError re-enables btn_simpan.
 */
package com.user.yamaha.ui.activity.updateprofile

import app.account.profile.LocationItemClickListener
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.Toast
import app.ui.base.BaseActivity
import app.session.SessionUtils
import app.account.profile.ProfilePresenter
import app.account.profile.ProfileSaveClickListener
import app.account.profile.ProfileView
import com.user.yamaha.R
import com.user.yamaha.model.kota.Kota
import com.user.yamaha.model.provinsi.Provinsi
import kotlinx.android.synthetic.main.activity_update_profile.*
import javax.inject.Inject

class UpdateProfileActivity: BaseActivity(), ProfileView {

    override fun showKota(list: List<Kota>) {

        // The list is replaced, so only the cities of the province just loaded are offered.
        kotaList.clear()
        kotaList.addAll(list)
        val kotaArrayList = ArrayList<String>()

        for (i in kotaList.indices)
        {
            // The city whose id equals kotaId is written into ac_kota; when no id matches, the
            // field keeps its current text.
            if (kotaList[i].id == kotaId)
                ac_kota.setText(kotaList[i].kota)
            kotaArrayList.add(kotaList[i].kota)
        }

        val kotaAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            kotaArrayList
        )

        ac_kota.setAdapter(kotaAdapter)
        // A threshold of 1 shows suggestions after the first typed character.
        ac_kota.threshold = 1
    }

    override fun showProvinsi(list: List<Provinsi>) {

        // Unlike showKota, the list is not cleared first, so each call adds to provinsiList.
        provinsiList.addAll(list)
        val provinsiArrayList = ArrayList<String>()

        for (i in provinsiList.indices)
        {
            if (provinsiList[i].id == provinsiId)
                ac_provinsi.setText(provinsiList[i].provinsi)

            provinsiArrayList.add(provinsiList[i].provinsi)
        }

        val provinsiAdapter = ArrayAdapter(
            this,
            android.R.layout.simple_dropdown_item_1line,
            provinsiArrayList
        )

        ac_provinsi.setAdapter(provinsiAdapter)
        ac_provinsi.threshold = 1
    }

    override fun showError(message: String) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
        // Re-enabling the button lets the user try saving again after a failure.
        btn_simpan.isEnabled = true
    }

    override fun showKotaError(message: String?, code: Int) {
        // Only code 0 gets a connection message; other codes and the message text show nothing.
        if (code == 0)
            Toast.makeText(this,"Gagal menampilkan data kota, silahkan cek kembali koneksi anda", Toast.LENGTH_SHORT).show()
    }

    override fun showProvinsiError(message: String?, code: Int) {
        if (code == 0)
            Toast.makeText(this,"Gagal menampilkan data provinsi, silahkan cek kembali koneksi anda", Toast.LENGTH_SHORT).show()
    }

    override fun showSuccess(message: String) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
        btn_simpan.isEnabled = true
        finish()
        // Called right after finish() so the exit uses these animations instead of the default
        // ones.
        overridePendingTransition(R.anim.anim_sticky,R.anim.anim_leave_right)
    }

    @Inject
    lateinit var presenter: ProfilePresenter

    @JvmField var provinsiId = 0
    @JvmField var kotaId = 0

    @JvmField val provinsiList = ArrayList<Provinsi>()
    @JvmField val kotaList = ArrayList<Kota>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
        presenter.attachView(this)

        setContentView(R.layout.activity_update_profile)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = "Update Profile"
        }

        // A current user with non-null province and city ids is required; otherwise the cast to
        // Int throws.
        provinsiId = SessionUtils.getCurrentUser()?.idProvinsi as Int
        kotaId = SessionUtils.getCurrentUser()?.idKota as Int
        Log.d("UpdateProfileActivity", "setupViews: Provinsi =  $provinsiId")
        Log.d("UpdateProfileActivity", "setupViews: Kota =  $kotaId")

        presenter.loadProvinces()
        // Cities for the saved province are requested right away, without waiting for the province
        // list.
        presenter.loadCities(provinsiId)

        // A field that is not set stays empty.
        et_nama.setText(SessionUtils.getCurrentUser()?.nama ?: "")
        et_nohp.setText(SessionUtils.getCurrentUser()?.nohp ?: "")
        et_kecamatan.setText(SessionUtils.getCurrentUser()?.kecamatan ?: "")
        et_kodepos.setText(SessionUtils.getCurrentUser()?.kodePos ?: "")
        et_alamat.setText(SessionUtils.getCurrentUser()?.alamatLengkap ?: "")

        // 0 handles the province field, 1 the city field
        ac_provinsi.setOnItemClickListener(LocationItemClickListener(0,this))
        ac_kota.setOnItemClickListener(LocationItemClickListener(1,this))

        btn_simpan.setOnClickListener(ProfileSaveClickListener(this))
    }

}
