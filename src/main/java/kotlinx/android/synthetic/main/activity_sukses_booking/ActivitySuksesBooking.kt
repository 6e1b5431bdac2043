// Stands in for the retired Kotlin Android Extensions synthetic accessors
// (kotlinx.android.synthetic).
// The views of res/layout/activity_sukses_booking.xml used by
// SuksesBookingActivity,
// each looked up by id in the activity.
package kotlinx.android.synthetic.main.activity_sukses_booking

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import com.user.yamaha.R

val Activity.tv_kodeservice: TextView get() = findViewById<TextView>(R.id.tv_kodeservice)!!
val Activity.tv_kendaraan: TextView get() = findViewById<TextView>(R.id.tv_kendaraan)!!
val Activity.tv_waktubooking: TextView get() = findViewById<TextView>(R.id.tv_waktubooking)!!
val Activity.tv_catatanservice: TextView get() = findViewById<TextView>(R.id.tv_catatanservice)!!
/**
 * R.id.btn_selesai also names the button of activity_payment, so this getter returns whichever of
 * them the calling activity's content holds. Its name also matches the activity_payment package's
 * property, so importing both needs an alias.
 */
val Activity.btn_selesai: Button get() = findViewById<Button>(R.id.btn_selesai)!!
