// Stands in for the retired Kotlin Android Extensions synthetic accessors
// (kotlinx.android.synthetic).
// The views of res/layout/activity_payment.xml used by
// PaymentActivity,
// each looked up by id in the activity.
package kotlinx.android.synthetic.main.activity_payment

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.user.yamaha.R

val Activity.tv_message: TextView get() = findViewById<TextView>(R.id.tv_message)!!
/**
 * The tests expect it INVISIBLE for a virtual-account payment, and VISIBLE with a drawable for
 * QRIS.
 */
val Activity.iv_barcode: ImageView get() = findViewById<ImageView>(R.id.iv_barcode)!!
/**
 * Shows the amount due, e.g. Rp 107,600 in the BNI test.
 */
val Activity.textView2: TextView get() = findViewById<TextView>(R.id.textView2)!!
val Activity.tv_expire: TextView get() = findViewById<TextView>(R.id.tv_expire)!!
/**
 * The tests expect a tap to start MainActivity.
 */
val Activity.btn_selesai: Button get() = findViewById<Button>(R.id.btn_selesai)!!
