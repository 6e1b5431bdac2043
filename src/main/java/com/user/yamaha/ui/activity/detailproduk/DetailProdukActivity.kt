/*
 * Shows the details of one product. onCreate takes the presenter from activityComponent and
 * attaches this activity as its view. setupViews reads the product id from the intent, shows the
 * waiting layout and asks the presenter to load the product. The presenter answers through
 * showProduk, which fills the views and swaps the waiting layout for the detail layout, or through
 * the snackbar methods. onDestroy calls presenter.onCancel.
 */
package com.user.yamaha.ui.activity.detailproduk

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.MenuItem
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.user.yamaha.R
import com.user.yamaha.model.produk.Produk
import app.detailproduk.AddToCartClickListener
import app.detailproduk.ProdukDetailPresenter
import app.detailproduk.ProdukDetailView
import app.ui.base.BaseActivity
import java.text.DecimalFormat
import kotlinx.android.synthetic.main.activity_detail_produk.*

class DetailProdukActivity : BaseActivity(), ProdukDetailView {

    // Assigned in onCreate, so any use before then throws UninitializedPropertyAccessException.
    lateinit var presenter: ProdukDetailPresenter
    // Holds the last product passed to showProduk and stays null until one arrives.
    var produk: Produk? = null

    override fun showProduk(produk: Produk) {
        this.produk = produk

        Glide.with(this)
            .load("http://backend.example/assets/produk/" + produk.foto)
            .apply(RequestOptions()
                    .placeholder(R.drawable.logoyamaha)
                    .error(R.drawable.ic_launcher_background)
            ).into(iv_image)

        supportActionBar?.title = produk.namaproduk
        // The pattern groups thousands and drops fraction digits, so 15250000 becomes
        // "15,250,000", with separators from the default locale.
        tv_harga.text =
            resources.getString(R.string.str_hargarp, DecimalFormat("###,###,##0").format(produk.harga.toDouble()))
        tv_tahun.text = produk.tahunproduksi
        tv_stock.text = produk.stokbarang.toString()

        // The two-argument fromHtml exists only from API 24, so older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_deskripsi.text = Html.fromHtml(produk.deskripsi, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tv_deskripsi.text = Html.fromHtml(produk.deskripsi)
        }

        // The content is revealed only after every field is filled, and the waiting layout is
        // hidden.
        app_bar_scrolling.visibility = View.VISIBLE
        fab_cart.show()
        layout_detail.visibility = View.VISIBLE
        layout_waiting.visibility = View.INVISIBLE
    }

    override fun showError(message: String) {
        Snackbar.make(findViewById<View>(android.R.id.content)!!,
            message, Snackbar.LENGTH_SHORT).show()
        // The cart button was hidden in setupViews, so it is shown again here.
        fab_cart.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = activityComponent.produkDetailPresenter()
        // The presenter is attached before the layout is set, so it already has its view when
        // loadProduk is called later.
        presenter.attachView(this)
        setContentView(R.layout.activity_detail_produk)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onCancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showWarning(message: String) {
        Snackbar.make(findViewById<View>(android.R.id.content)!!,
            message, Snackbar.LENGTH_SHORT).show()
        fab_cart.show()
    }

    override fun showInfo(message: String) {
        // Unlike showError and showWarning, this leaves the cart button as it is.
        Snackbar.make(findViewById<View>(android.R.id.content)!!,
            message, Snackbar.LENGTH_SHORT).show()
    }

    override fun setupViews() {
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The button stays hidden until showProduk, showError or showWarning shows it.
        fab_cart.hide()

        if (intent.extras != null) {
            val idProduk = getIntent().getStringExtra("extra_detail") as String
            layout_waiting.visibility = View.VISIBLE
            // The extra must be a numeric string, because toInt throws NumberFormatException
            // otherwise.
            presenter.loadProduk(idProduk.toInt())
        }

        fab_cart.setOnClickListener(AddToCartClickListener(this))
    }
}
