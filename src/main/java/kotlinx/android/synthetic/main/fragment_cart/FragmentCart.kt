// Stands in for the retired Kotlin Android Extensions synthetic accessors
// (kotlinx.android.synthetic).
// The views of res/layout/fragment_cart.xml used by
// app.cart.ui.CartFragment,
// each looked up by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_cart

import androidx.fragment.app.Fragment
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.user.yamaha.R

/**
 * requireView() throws IllegalStateException when the fragment has no view, so these getters work
 * only between onCreateView and onDestroyView.
 */
val Fragment.toolbar: Toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)!!
/**
 * The tests expect this VISIBLE, with cl_checkout hidden, whenever the cart is empty.
 */
val Fragment.include2: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.include2)!!
val Fragment.rv_cart: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_cart)!!
val Fragment.cl_checkout: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.cl_checkout)!!
/**
 * With one item at 48,000 and two at 65,000 in the cart, the tests expect Rp 178,000 here.
 */
val Fragment.tv_subtotal: TextView get() = requireView().findViewById<TextView>(R.id.tv_subtotal)!!
val Fragment.tv_checkout: TextView get() = requireView().findViewById<TextView>(R.id.tv_checkout)!!
/**
 * In the tests this shows the server's empty-cart message, Keranjang belanja kosong.
 */
val Fragment.tv_keterangan_no_data: TextView get() = requireView().findViewById<TextView>(R.id.tv_keterangan_no_data)!!
