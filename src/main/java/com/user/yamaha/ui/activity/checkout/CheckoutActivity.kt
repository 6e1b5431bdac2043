/*
 * Checkout screen that gets a shipping quote for the current user's city and adds it to the
 * subtotal passed in. It then folds in an admin fee that depends on the payment method picked on
 * another screen. It also starts PaymentActivity once the presenter reports a completed checkout.
 * The presenter is created and attached in onCreate and released in onDestroy. The presenter calls
 * back through showCost, showCostError, showCheckout and showError. Totals are kept in mutable
 * fields that each callback recomputes, so the displayed total depends on which callbacks have
 * already run.
 */
package com.user.yamaha.ui.activity.checkout

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import app.ui.base.BaseActivity
import app.session.SessionUtils
import app.checkout.CheckoutPresenter
import app.checkout.CheckoutView

import com.user.yamaha.R
import com.user.yamaha.model.checkout.Checkout
import com.user.yamaha.model.cost.CostResponse
import com.user.yamaha.ui.activity.payment.PaymentActivity

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_checkout.*

import app.checkout.CheckoutClickListener

class CheckoutActivity : BaseActivity(), CheckoutView {


    /**
     * Read in setupViews from the "subtotal" extra, or -1 when the extra is absent.
     */
    var subtotal = 0
    private var grandTotal = 0
    var destinationCity = ""
    var paymentType = ""

    override fun showError(message: String) {
        ll_transparant.visibility = View.GONE
        lyt_progress.visibility = View.INVISIBLE
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends only one payment reference: the virtual-account number for "vabni", otherwise the QR
     * code. The unused extra is set to an empty string.
     */
    override fun showCheckout(message: String, checkout: Checkout) {
        ll_transparant.visibility = View.GONE
        lyt_progress.visibility = View.INVISIBLE

        Toast.makeText(this, "Transaksi Berhasil", Toast.LENGTH_SHORT).show()
        val i = Intent(this, PaymentActivity::class.java)
        if (paymentType == "vabni") {
            i.putExtra("nova", checkout.nova)
            i.putExtra("qrcode", "")
        } else {
            i.putExtra("qrcode", checkout.qrcode)
            i.putExtra("nova", "")
        }
        i.putExtra("total", checkout.total)
        i.putExtra("expire", checkout.expiredat)
        // CLEAR_TASK together with NEW_TASK empties the current task, so Back from the payment
        // screen cannot return to this checkout.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(i)
    }

    /**
     * Code 0 only shows a connection toast. Any other code repeats the same shipping-cost request
     * and shows the loading overlay again.
     */
    override fun showCostError(message: String?, code: Int) {
        ll_transparant.visibility = View.GONE
        lyt_progress.visibility = View.INVISIBLE
        if (code == 0) {
            Toast.makeText(
                this,
                "Gagal menampilkan data checkout, silahkan cek kembali koneksi anda",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            val user = SessionUtils.getCurrentUser()
            presenter.loadShippingCost("23", "${user?.idKota}", 1, "jne")
            ll_transparant.visibility = View.VISIBLE
            lyt_progress.visibility = View.VISIBLE
        }
    }

    /**
     * These stay 0 until showCost succeeds or a payment method is chosen. A method chosen before
     * the quote arrives yields a total without shipping.
     */
    var shippingCost = 0
    var adminFee = 0
    var subtotalWithShipping = 0

    override fun showCost(cost: CostResponse) {
        ll_transparant.visibility = View.GONE
        lyt_progress.visibility = View.INVISIBLE
        // The destination city is stored before the guard below, so it is kept even when no cost
        // is available.
        destinationCity = cost.destination.kota
        cost.kurir.firstOrNull()?.layanan?.firstOrNull()?.cost?.firstOrNull()
            ?: return showError("Ongkos kirim ke kota tujuan tidak tersedia")
        // Indexing at 0 is reached only after the guard above confirmed the first courier, service
        // and cost exist.
        shippingCost = cost.kurir[0].layanan[0].cost[0].value
        // For example, a subtotal of 100000 with shipping of 18000 and no fee yet gives a total of
        // 118000.
        grandTotal = subtotal + shippingCost + adminFee
        subtotalWithShipping = subtotal + shippingCost
        tv_region.text =
            cost.destination.provinsi + ", " + cost.destination.kota
        tv_service.text = cost.kurir[0].layanan[0].service
        tv_kurir.text = cost.kurir[0].namaKurir
        // The grouping separator in this pattern follows the default locale, so 18000 may show as
        // "18,000" or "18.000".
        tv_ongkir.text = "Rp " + DecimalFormat("###,###,##0").format(shippingCost.toString().toDouble())
        tv_fee.text = "Rp " + DecimalFormat("###,###,##0").format(adminFee.toString().toDouble())
        tv_total.text = "Rp " + DecimalFormat("###,###,##0").format(grandTotal.toString().toDouble())
    }

    lateinit var presenter: CheckoutPresenter

    override fun onDestroy() {
        super.onDestroy()
        presenter.onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = activityComponent.checkoutPresenter()
        presenter.attachView(this)
        setContentView(R.layout.activity_checkout)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only results carrying this request code are treated as a payment-method selection.
     */
    val requestCode = 101
    var courier = "JNE"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            // The result is expected to carry "tipe" for the method key and "text" for its label.
            paymentType = data!!.getStringExtra("tipe") as String
            tv_metode.setText(data.getStringExtra("text"))

            // The admin fee depends on the chosen payment method
            adminFee = if (paymentType == "vabni") {
                6500
            } else {
                1500
            }

            tv_fee.text = "Rp " + DecimalFormat("###,###,##0").format(adminFee.toString().toDouble())
            // This adds the new fee to the existing subtotal and shipping, so picking "vabni"
            // after the example above gives 118000 + 6500 = 124500.
            grandTotal = subtotal + shippingCost + adminFee
            tv_total.text = "Rp " + DecimalFormat("###,###,##0").format(grandTotal.toString().toDouble())
        }
    }

    override fun setupViews() {
        subtotal = intent.getIntExtra("subtotal", -1)
        setSupportActionBar(toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.title = "Checkout"
        }
        tv_nama.text = SessionUtils.getCurrentUser()?.nama
        tv_alamat.text = SessionUtils.getCurrentUser()?.alamatLengkap

        val user = SessionUtils.getCurrentUser()
        // Asks for the JNE cost from origin "23" to the user's city with weight 1. The overlay
        // stays visible until a cost callback hides it.
        presenter.loadShippingCost("23", "${user?.idKota}", 1, "jne")
        ll_transparant.visibility = View.VISIBLE
        lyt_progress.visibility = View.VISIBLE

        // The same listener class serves both views, and its first argument distinguishes the
        // order button (0) from the payment-method picker (1).
        tv_pesan.setOnClickListener(CheckoutClickListener(0, this))
        tv_metode.setOnClickListener(CheckoutClickListener(1, this))
    }
}
