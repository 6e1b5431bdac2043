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
import l.b.k.h
import l.t.u
import app.di.component.ActivityComponent2
import app.cart.ui.adapter.CartAdapter
import app.ui.base.BaseFragment

/**
 * Shows the cart and its subtotal. Quantity edits from the adapter change the local list at once
 * and send the request to the server without waiting for a reply.
 */
class CartFragment : BaseFragment(), CartMvpView, CartAdapter.CartAdapterListener {

    private lateinit var adapter: CartAdapter
    /**
     * This is the cached sum from calculateSubtotal(). updateSubtotal and refreshSubtotal display
     * this value and ignore the reply message.
     */
    private var subtotal = 0

    lateinit var presenter: CartMvpPresenter

    override fun onQuantityChanged(view: View?, cart: Cart, quantity: Int, position: Int) {
        // A quantity below 1 deletes the item. The row is removed locally in the same step as the
        // server request.
        if (quantity < 1) {
            presenter.deleteCart(cart.idProduk)
            adapter.items.removeAt(position)
            adapter.a.d(position, 1)
            adapter.a.c(position, adapter.items.size)
            subtotal = adapter.calculateSubtotal()
        } else if (cart.stokbarang > quantity) {
            val token: String = YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String
            presenter.updateCartQuantity(token, cart.idProduk, quantity)
            // The local quantity and subtotal change before the server replies.
            adapter.items[position].qty = quantity
            adapter.a.c(position, 1)
            subtotal = adapter.calculateSubtotal()
        }
    }

    override fun B0(savedInstanceState: Bundle?) {
        super.B0(savedInstanceState)
        // Presenter as provided by the fragment's DI module
        if ((getFragmentComponent() as ActivityComponent2).fragmentModule == null) {
            throw NullPointerException()
        }
        val cartPresenter = CartPresenter()
        u.o(cartPresenter, "Cannot return null from a non-@Nullable @Provides method")
        presenter = cartPresenter
        // Every presenter call needs this view attached first.
        presenter.attachView(this)
    }

    override fun C0(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cart, container, false)
    }

    override fun E0() {
        super.E0()
    }

    override fun H0() {
        E = true
        val token: String = YamahaApp.getPrefs().getString("Pref.KeyToken", "") as String
        // Each call fetches the cart again from the server using the saved token.
        presenter.loadCart(token)
    }

    override fun showCart(list: List<Cart>) {
        cl_checkout.visibility = View.VISIBLE
        include2.visibility = View.GONE
        rv_cart.visibility = View.VISIBLE
        // Rows are replaced rather than appended, so loading again does not duplicate items.
        adapter.items.clear()
        adapter.items.addAll(list)
        rv_cart.layoutManager = LinearLayoutManager(
            n0(),
            LinearLayoutManager.VERTICAL,
            false
        )
        rv_cart.setHasFixedSize(true)
        rv_cart.adapter = adapter
        subtotal = adapter.calculateSubtotal()
        tv_subtotal.text = t0().getString(
            R.string.str_hargarp,
            DecimalFormat("###,###,##0").format(subtotal.toString().toDouble())
        )
        // A zero subtotal swaps the checkout bar for the empty view, even if rows are listed.
        if (subtotal == 0) {
            cl_checkout.visibility = View.INVISIBLE
            include2.visibility = View.VISIBLE
        }
    }

    override fun updateSubtotal(message: String) {
        tv_subtotal.text = t0().getString(
            R.string.str_hargarp,
            DecimalFormat("###,###,##0").format(subtotal.toString().toDouble())
        )
        if (subtotal == 0) {
            cl_checkout.visibility = View.INVISIBLE
            include2.visibility = View.VISIBLE
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(a0(), message, Toast.LENGTH_SHORT).show()
    }

    override fun initViews() {
        (a0() as h).v0(toolbar)
        val ab = (a0() as h).r0()
        ab?.n(true)
        val supportActionBar = (a0() as h).r0()
        if (supportActionBar != null) {
            supportActionBar.q("My Cart")
        }
        adapter = CartAdapter(this)
        tv_checkout.setOnClickListener(CheckoutClickListener(this))
    }

    override fun showEmptyState(message: String) {
        cl_checkout.visibility = View.INVISIBLE
        tv_keterangan_no_data.text = message
    }

    override fun showToast(message: String) {
        Toast.makeText(a0(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showCartError(message: String) {
        cl_checkout.visibility = View.INVISIBLE
        include2.visibility = View.GONE
        Toast.makeText(a0(), message, Toast.LENGTH_SHORT).show()
    }

    override fun refreshSubtotal(message: String) {
        tv_subtotal.text = t0().getString(
            R.string.str_hargarp,
            DecimalFormat("###,###,##0").format(subtotal.toString().toDouble())
        )
        if (subtotal == 0) {
            cl_checkout.visibility = View.INVISIBLE
            include2.visibility = View.VISIBLE
        }
    }

}
