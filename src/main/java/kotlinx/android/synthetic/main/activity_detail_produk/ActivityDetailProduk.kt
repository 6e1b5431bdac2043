// Stands in for the retired Kotlin Android Extensions synthetic accessors
// (kotlinx.android.synthetic).
// The views of res/layout/activity_detail_produk.xml used by
// DetailProdukActivity,
// each looked up by id in the activity.
package kotlinx.android.synthetic.main.activity_detail_produk

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.user.yamaha.R

/**
 * Another Activity.toolbar extension lives in the activity_checkout package, with the same name
 * and receiver, so a file importing both must alias one.
 */
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.app_bar_scrolling: LinearLayout get() = findViewById<LinearLayout>(R.id.app_bar_scrolling)!!
val Activity.iv_image: ImageView get() = findViewById<ImageView>(R.id.iv_image)!!
val Activity.layout_detail: LinearLayout get() = findViewById<LinearLayout>(R.id.layout_detail)!!
val Activity.tv_harga: TextView get() = findViewById<TextView>(R.id.tv_harga)!!
val Activity.tv_tahun: TextView get() = findViewById<TextView>(R.id.tv_tahun)!!
val Activity.tv_stock: TextView get() = findViewById<TextView>(R.id.tv_stock)!!
val Activity.tv_deskripsi: TextView get() = findViewById<TextView>(R.id.tv_deskripsi)!!
/**
 * Like every getter here, reading layout_waiting before setContentView, or on an activity showing
 * another layout, throws.
 */
val Activity.layout_waiting: LinearLayout get() = findViewById<LinearLayout>(R.id.layout_waiting)!!
/**
 * FloatingActionButton comes from Material Components, so the view at fab_cart must be that class
 * or a subclass for the cast to hold.
 */
val Activity.fab_cart: FloatingActionButton get() = findViewById<FloatingActionButton>(R.id.fab_cart)!!
