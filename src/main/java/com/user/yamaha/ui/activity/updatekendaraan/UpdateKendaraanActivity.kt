/*
 * Lets the user pick a vehicle type and then a vehicle from two spinners filled by the injected
 * KendaraanPresenter, and send an update with a year. setupViews asks the presenter for types, and
 * the presenter answers through showJenisKendaraan. A type selection stores jenisId and requests
 * that type's vehicles with loadKendaraan, which are answered through showKendaraan. A vehicle
 * selection stores kendaraanId. saveKendaraan reads et_tahun and kendaraanId and calls
 * updateKendaraan only when both are set. The presenter is attached in onCreate and released in
 * onDestroy, and showSuccess closes the screen.
 */
package com.user.yamaha.ui.activity.updatekendaraan

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import app.ui.base.BaseActivity
import app.presenter.updatekendaraan.KendaraanPresenter
import app.presenter.updatekendaraan.KendaraanSaveClickListener
import app.presenter.updatekendaraan.KendaraanView
import com.user.yamaha.R
import com.user.yamaha.model.jeniskendaraan.JenisKendaraan
import kotlinx.android.synthetic.main.activity_update_kendaraan.*
import javax.inject.Inject

class UpdateKendaraanActivity: BaseActivity(),KendaraanView {
    override fun showMessage(message: String) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
    }

    @Inject
    lateinit var presenter: KendaraanPresenter

    override fun showWarning(message: String) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
    }

    override fun showError(message: String) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
    }

    override fun showSuccess(message: String) {
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
        // Only success ends the screen; warnings and errors leave it open so the input can be
        // corrected.
        finish()
    }

    /**
     * Ids of the selected type and vehicle; 0 means nothing is chosen, and saveKendaraan treats a
     * kendaraanId of 0 as no selection.
     */
    var jenisId = 0
    var kendaraanId = 0

    override fun showKendaraan(list: List<JenisKendaraan>) {
        val models = ArrayList<JenisKendaraan>()
        models.addAll(list)
        val spinnerArray = ArrayList<String>()
        // Spinner labels follow list order, so spinner position i matches models[i].
        for (i in models.indices) {
            spinnerArray.add(models[i].kendaraan)
        }
        val kendaraanAdapter = ArrayAdapter(
            this,
            R.layout.layout_spinner, spinnerArray
        )

        kendaraanAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        sr_kendaraan.adapter = kendaraanAdapter
        sr_kendaraan.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                kendaraanId = 0
            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // The match is by label, not position, and the loop does not stop at the first
                // hit. With duplicate names the last one wins, and with no match kendaraanId keeps
                // its old value. Example: entries ("A", 3) and ("B", 7); choosing "B" sets
                // kendaraanId to 7.
                val chosenValue = parent.getItemAtPosition(position).toString()
                for (i in models.indices) {
                    if (models[i].kendaraan == chosenValue) {
                        kendaraanId = models[i].idKendaraan
                    }
                }
            }
        }
    }

    override fun showJenisKendaraan(list: List<JenisKendaraan>) {
        val models = ArrayList<JenisKendaraan>()
        models.addAll(list)
        val spinnerArray = ArrayList<String>()
        for (i in models.indices) {
            spinnerArray.add(models[i].jenisKendaraan)
        }
        val jenisAdapter = ArrayAdapter(
            this,
            R.layout.layout_spinner, spinnerArray
        )

        jenisAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        sr_jenis.adapter = jenisAdapter
        sr_jenis.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
                jenisId = 0
            }

            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                val chosenValue = parent.getItemAtPosition(position).toString()
                for (i in models.indices) {
                    if (models[i].jenisKendaraan == chosenValue) {
                        jenisId = models[i].idJenisKendaraan
                    }
                }
                // Each type selection reloads the vehicle list, which rebuilds sr_kendaraan
                // through showKendaraan. If no name matched, the jenisId from the previous pick is
                // sent.
                presenter.loadKendaraan(jenisId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Injection must run before attachView, since presenter is lateinit and stays unset until
        // activityComponent fills it.
        activityComponent.inject(this)
        presenter.attachView(this)

        setContentView(R.layout.activity_update_kendaraan)
    }

    private lateinit var action: String

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setupViews() {
        // The "action" extra must be present or the cast throws. "tambah" gives the title Tambah
        // Kendaraan, and any other value gives Kelola Kendaraan.
        action = intent.getStringExtra("action") as String
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            it.title = if (action == "tambah") "Tambah Kendaraan" else "Kelola Kendaraan"
        }

        presenter.loadJenis()

        btn_simpan.setOnClickListener(KendaraanSaveClickListener(this))
    }

    companion object {
        // Validates the year and the chosen vehicle before sending the update
        @JvmStatic
        fun saveKendaraan(activity: UpdateKendaraanActivity)
        {
            val tahun = activity.et_tahun.text.toString()

            // An empty year is rejected first, then a kendaraanId of 0, so the update only goes
            // out with both a year and a chosen vehicle.
            if (tahun.isEmpty())
            {
                Toast.makeText(activity, "Tahun Kendaraan tidak boleh kosong", Toast.LENGTH_SHORT).show()
            }
            else if (activity.kendaraanId != 0)
            {
                activity.presenter.updateKendaraan(activity.kendaraanId,tahun)
            }
            else
            {
                Toast.makeText(activity, "Silahkan pilih ulang kendaraan", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy()
    {
        super.onDestroy()
        // Paired with presenter.attachView(this) in onCreate.
        presenter.onCancel()
    }
}
