// Stands in for the retired Kotlin Android Extensions synthetic accessors
// (kotlinx.android.synthetic).
// The views of res/layout/activity_checkout.xml used by
// CheckoutActivity and app.checkout.CheckoutClickListener,
// each looked up by id in the activity.
package kotlinx.android.synthetic.main.activity_checkout

import android.app.Activity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.user.yamaha.R

/**
 * Every getter here calls findViewById again on each read, and nothing is cached. The !! turns an
 * id missing from the current content into a NullPointerException, and a view of another class
 * fails the cast with a ClassCastException.
 */
val Activity.ll_transparant: LinearLayout get() = findViewById<LinearLayout>(R.id.ll_transparant)!!
val Activity.lyt_progress: LinearLayout get() = findViewById<LinearLayout>(R.id.lyt_progress)!!
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.tv_nama: TextView get() = findViewById<TextView>(R.id.tv_nama)!!
val Activity.tv_alamat: TextView get() = findViewById<TextView>(R.id.tv_alamat)!!
val Activity.tv_region: TextView get() = findViewById<TextView>(R.id.tv_region)!!
val Activity.tv_kurir: TextView get() = findViewById<TextView>(R.id.tv_kurir)!!
val Activity.tv_service: TextView get() = findViewById<TextView>(R.id.tv_service)!!
val Activity.tv_ongkir: TextView get() = findViewById<TextView>(R.id.tv_ongkir)!!
val Activity.tv_metode: TextView get() = findViewById<TextView>(R.id.tv_metode)!!
val Activity.tv_fee: TextView get() = findViewById<TextView>(R.id.tv_fee)!!
/**
 * In the checkout test, 2 × 48,000 = 96,000 plus 5,100 shipping shows Rp 101,100 here, and Rp
 * 107,600 once tv_fee's 6,500 is added.
 */
val Activity.tv_total: TextView get() = findViewById<TextView>(R.id.tv_total)!!
/**
 * Tapping it places the order; the tests expect a toast and no new screen while no payment method
 * has been chosen.
 */
val Activity.tv_pesan: TextView get() = findViewById<TextView>(R.id.tv_pesan)!!
