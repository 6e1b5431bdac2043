/*
 * When clicked, starts an add-to-cart request for the product shown on the detail screen: it hides
 * the cart button, reads the stored token and passes a quantity of one to the screen's presenter.
 */
package app.detailproduk

import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.user.yamaha.R
import com.user.yamaha.YamahaApp
import com.user.yamaha.ui.activity.detailproduk.DetailProdukActivity

class AddToCartClickListener(
        private val activity: DetailProdukActivity) : View.OnClickListener {

    override fun onClick(v: View?) {

        // Animate the button
        activity.findViewById<FloatingActionButton>(R.id.fab_cart)!!.hide()


        // call post cart
        val token = YamahaApp.getPrefs().getString("Pref.KeyToken","") as String
        // The product must already be set on the activity when the button is clicked; if it is
        // still null, this line throws.
        val produk = activity.produk!!

        val addCartValue = 1

        activity.presenter.addToCart(token, addCartValue, produk.idproduk.toInt())

    }

}
