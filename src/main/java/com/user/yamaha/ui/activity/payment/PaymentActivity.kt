/*
 * Shows payment instructions built from intent extras. It draws the "qrcode" text as a QR image,
 * shows the virtual account number from "nova", and shows the formatted total and the expiry time.
 * The finish button uses BackToHomeListener. A back press opens MainActivity in a cleared task.
 */
package com.user.yamaha.ui.activity.payment

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.user.yamaha.R
import com.user.yamaha.ui.activity.main.MainActivity
import java.text.DecimalFormat
import app.payment.listeners.BackToHomeListener
import kotlinx.android.synthetic.main.activity_payment.*

class PaymentActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)
        val qrCodeText = intent.getStringExtra("qrcode") as String
        val nova = intent.getStringExtra("nova") as String

        // When the QR text is empty, no code is encoded and the image is hidden.
        if (qrCodeText.length>0) {
            try {
                val multiFormatWriter = MultiFormatWriter()
                // Unexpected encoder failures are reported as WriterException
                val bitMatrix = try {
                    // Requests a 225 by 225 matrix with no encoder hints.
                    multiFormatWriter.encode(
                        qrCodeText,
                        BarcodeFormat.QR_CODE,
                        225,
                        225,
                        null
                    )
                } catch (e: WriterException) {
                    throw e
                } catch (e: Exception) {
                    // Any other failure is wrapped, and the outer catch logs it and leaves the
                    // image empty.
                    throw WriterException(e)
                }
                val w = bitMatrix.width
                val h = bitMatrix.height
                val pixels = IntArray(w * h)
                for (y in 0 until h) {
                    for (x in 0 until w) {
                        // Pixels are stored row by row, so with w = 225 the point (3, 2) lands at
                        // index 3 + 2·225 = 453.
                        pixels[x + y * w] = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                    }
                }
                val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
                // A stride of w matches the row-by-row layout of the pixel array.
                bitmap.setPixels(pixels, 0, w, 0, 0, w, h)

                //Set to Imageview
                iv_barcode.setImageBitmap(bitmap)
            } catch (e: Exception) {
                Log.e("PaymentActivity", e.localizedMessage as String)
            }
        }
        else iv_barcode.visibility = View.INVISIBLE

        // When nova is empty, tv_message keeps the text set by the layout.
        if (nova.length>0) tv_message.text = "Silahkan bayar menggunakan Virtual Account BNI dengan nomor $nova"

        //Set Total Bayar
        val total = intent.getStringExtra("total") as String
        // The total is parsed as a double, so "1500000" shows as "Rp 1,500,000", and non-numeric
        // text throws NumberFormatException.
        textView2.text = "Rp ${DecimalFormat("###,###,##0").format(total.toDouble())}"

        //Set Waktu
        val expire = intent.getStringExtra("expire") as String
        tv_expire.text = "Expired : $expire"

        //button Selesai
        btn_selesai.setOnClickListener(BackToHomeListener(this))
    }

    override fun onBackPressed() {
        val intent = Intent(this@PaymentActivity, MainActivity::class.java)
        // CLEAR_TASK removes this activity along with the rest of the task, so MainActivity is
        // left alone in it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
