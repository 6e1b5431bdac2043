/*
 * Shows the user's shopping cart, lets rows change quantity and keeps a displayed subtotal.
 * onResume asks the presenter for the cart, and the reply lands in showCart, showEmptyState or
 * showCartError. Quantity edits from the adapter go through onQuantityChanged, which changes the
 * local list and subtotal at once and sends the change to the presenter. The presenter's later
 * success reply only redraws tv_subtotal from the cached subtotal. The presenter is built and
 * attached in onCreate, and its requests are cleared in onDestroyView.
 */
package app.cart.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.user.yamaha.R
import com.user.yamaha.YamahaApp
import com.user.yamaha.model.cart.Cart
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.fragment_cart.*
import androidx.appcompat.app.AppCompatActivity
import app.cart.adapter.CartAdapter
import app.ui.base.BaseFragment

class CartFragment : BaseFragment(), CartMvpView, CartAdapter.CartAdapterListener {

    private lateinit var adapter: CartAdapter
    /**
     * This is the cached sum from getTotal(). updateSubtotal and refreshSubtotal display
     * this value and ignore the reply message.
     */
    @JvmField var subtotal = 0

    lateinit var presenter: CartMvpPresenter

    override fun onQuantityChanged(view: View?, cart: Cart, quantity: Int, position: Int) {
        // A quantity below 1 removes the row: the server delete is sent, and the local list and
        // subtotal change without waiting for the reply.
        if (quantity < 1) {
            presenter.deleteCart(cart.idProduk)
            adapter.listCart.removeAt(position)
            adapter.notifyItemRangeRemoved(position, 1)
            // Rows from the removed position onward are rebound, since the rows after it have each
            // moved up by one.
            adapter.notifyItemRangeChanged(position, adapter.listCart.size)
            subtotal = adapter.getTotal()
        } else if (cart.stokbarang >= quantity) {
            val token: String = YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String
            presenter.updateCartQuantity(token, cart.idProduk, quantity)
            // The row takes the new quantity at once, so getTotal below already counts it before
            // the server answers.
            adapter.listCart[position].qty = quantity
            adapter.notifyItemRangeChanged(position, 1)
            subtotal = adapter.getTotal()
        } else {
            // Above the stock nothing is sent, and the row shows its stored quantity again.
            adapter.notifyItemRangeChanged(position, 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Presenter as provided by the fragment's DI module
        presenter = fragmentComponent.cartPresenter()
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cart, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Requests still in flight would reach the views that are gone; a new view loads again.
        presenter.onCancel()
    }

    override fun releaseResources() {}

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the list after the user returns from another screen.
        val token: String = YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String
        presenter.loadCart(token)
    }

    override fun showCart(list: List<Cart>) {
        cl_checkout.visibility = View.VISIBLE
        include2.visibility = View.GONE
        rv_cart.visibility = View.VISIBLE
        adapter.listCart.clear()
        adapter.listCart.addAll(list)
        // The layout manager and adapter are set again on every load; the list contents are
        // replaced, not appended.
        rv_cart.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        rv_cart.setHasFixedSize(true)
        rv_cart.adapter = adapter
        subtotal = adapter.getTotal()
        // DecimalFormat with this pattern groups thousands using the default locale's separator
        // and always prints at least one digit. For example, 1500000 gives 1,500,000 in an English
        // locale, and 0 gives 0.
        tv_subtotal.text = requireContext().getString(
            R.string.str_hargarp,
            DecimalFormat("###,###,##0").format(subtotal.toString().toDouble())
        )
        // A zero subtotal is treated as an empty cart: checkout is hidden and the empty-state
        // include is shown.
        if (subtotal == 0) {
            cl_checkout.visibility = View.INVISIBLE
            include2.visibility = View.VISIBLE
        }
    }

    override fun updateSubtotal(message: String) {
        tv_subtotal.text = requireContext().getString(
            R.string.str_hargarp,
            DecimalFormat("###,###,##0").format(subtotal.toString().toDouble())
        )
        if (subtotal == 0) {
            cl_checkout.visibility = View.INVISIBLE
            include2.visibility = View.VISIBLE
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun initViews() {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val ab = (activity as AppCompatActivity).supportActionBar
        ab?.setDisplayShowHomeEnabled(true)
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setTitle("My Cart")
        }
        // The adapter is lateinit and is created only here, so this must run before any cart reply
        // or quantity callback.
        adapter = CartAdapter(this)
        tv_checkout.setOnClickListener(CheckoutClickListener(this))
    }

    override fun showEmptyState(message: String) {
        // Unlike the zero-subtotal case, this leaves include2 as it was and only hides checkout
        // and sets the message text.
        cl_checkout.visibility = View.INVISIBLE
        tv_keterangan_no_data.text = message
    }

    override fun showError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showCartError(message: String) {
        cl_checkout.visibility = View.INVISIBLE
        include2.visibility = View.GONE
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun refreshSubtotal(message: String) {
        tv_subtotal.text = requireContext().getString(
            R.string.str_hargarp,
            DecimalFormat("###,###,##0").format(subtotal.toString().toDouble())
        )
        if (subtotal == 0) {
            cl_checkout.visibility = View.INVISIBLE
            include2.visibility = View.VISIBLE
        }
    }

}
