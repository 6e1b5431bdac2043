/*
 * Routes checkout-screen clicks by mode: mode 0 checks the totals and chosen payment type, shows
 * the progress overlay and passes a CheckoutRequest built from the activity's fields to its
 * presenter, while mode 1 opens ListDataActivity for a result. Both modes cast target to
 * CheckoutActivity, so it must be one, and any other mode throws.
 */
package app.checkout

import android.content.Intent
import android.view.View
import android.widget.Toast
import com.user.yamaha.model.checkout.CheckoutRequest
import com.user.yamaha.ui.activity.checkout.CheckoutActivity
import com.user.yamaha.ui.activity.listdata.ListDataActivity
import app.session.SessionUtils
import kotlinx.android.synthetic.main.activity_checkout.*

class CheckoutClickListener(val mode: Int, val target: Any) : View.OnClickListener{

    override fun onClick(view: View?) {
        when(mode){
            // Sends the checkout request once a payment method has been chosen
            0 -> {
                target as CheckoutActivity
                // When subtotalWithShipping is zero the click does nothing and shows no message.
                if (target.subtotalWithShipping != 0) {
                    // An empty paymentType leads to the toast rather than a request.
                    val isPaymentTypeExists = if (target.paymentType.isNotEmpty()) true else false
                    if (isPaymentTypeExists) {
                        // The overlay and spinner are shown before the call, and nothing in this
                        // listener hides them again.
                        target.ll_transparant.visibility = View.VISIBLE
                        target.lyt_progress.visibility = View.VISIBLE
                        target.presenter.checkout(
                            CheckoutRequest("00000000-0000-0000-0000-000000000000",
                                SessionUtils.getCurrentUser()?.idUser as Int,
                                target.destinationCity ,
                                target.courier,
                                target.shippingCost,
                                target.subtotal,
                                target.subtotalWithShipping,
                                target.adminFee,
                                target.paymentType)

                        )
                    } else Toast.makeText(target, "Silahkan pilih metode pembayaran terlebih dahulu", Toast.LENGTH_SHORT).show()
                }
            }

            // Opens the selection list and waits for its result
            1 -> {
                target as CheckoutActivity
                val i = Intent(target, ListDataActivity::class.java)
                // The result comes back through the activity's onActivityResult, tagged with
                // target.requestCode.
                target.startActivityForResult(i, target.requestCode)
            }

            else -> throw NullPointerException()
        }

    }

}
