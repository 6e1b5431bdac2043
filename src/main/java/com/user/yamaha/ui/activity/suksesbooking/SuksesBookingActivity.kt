/*
 * Shows a booking confirmation built from four string extras: the service code prefixed with
 * "SVC-", the note, the vehicle and the booking time. Tapping btn_selesai sends the user to a
 * fresh MainActivity task.
 */
package com.user.yamaha.ui.activity.suksesbooking

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.user.yamaha.R
import com.user.yamaha.ui.activity.main.MainActivity
import kotlinx.android.synthetic.main.activity_sukses_booking.*

class SuksesBookingActivity: AppCompatActivity() {

    // Back returns to a fresh MainActivity task instead of the booking flow
    override fun onBackPressed() {
        val i = Intent(this, MainActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sukses_booking)

        // Each extra must be present, because a missing one gives null and the cast to String
        // throws, so the screen cannot open.
        val kodeservice = intent.getStringExtra("kodeservice") as String
        val catatan = intent.getStringExtra("catatan") as String
        val kendaraan = intent.getStringExtra("kendaraan") as String
        val waktubooking = intent.getStringExtra("waktubooking") as String


        tv_kodeservice.text = "SVC-" + kodeservice
        tv_catatanservice.text = catatan
        tv_kendaraan.text = kendaraan
        tv_waktubooking.text = waktubooking


        btn_selesai.setOnClickListener {
            val i = Intent(this,MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK drops this screen and everything under it, so Back cannot
            // lead into the booking again.
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(i)
        }

    }


}
