// Stands in for the retired Kotlin Android Extensions synthetic accessors
// (kotlinx.android.synthetic).
// The views of res/layout/activity_update_profile.xml used by
// UpdateProfileActivity,
// each looked up by id in the activity.
package kotlinx.android.synthetic.main.activity_update_profile

import android.app.Activity
import android.widget.AutoCompleteTextView
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.user.yamaha.R

val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
/**
 * The tests expect blank fields to be refused in the order et_nama, et_nohp, et_kecamatan,
 * et_alamat, et_kodepos, with the message set as this view's error.
 */
val Activity.et_nama: TextInputEditText get() = findViewById<TextInputEditText>(R.id.et_nama)!!
val Activity.et_nohp: TextInputEditText get() = findViewById<TextInputEditText>(R.id.et_nohp)!!
/**
 * Its adapter offers the provinces. Picking one empties ac_kota and narrows its list; for example,
 * DKI Jakarta offers Jakarta Barat and Jakarta Pusat.
 */
val Activity.ac_provinsi: AutoCompleteTextView get() = findViewById<AutoCompleteTextView>(R.id.ac_provinsi)!!
val Activity.ac_kota: AutoCompleteTextView get() = findViewById<AutoCompleteTextView>(R.id.ac_kota)!!
val Activity.et_kecamatan: TextInputEditText get() = findViewById<TextInputEditText>(R.id.et_kecamatan)!!
val Activity.et_alamat: TextInputEditText get() = findViewById<TextInputEditText>(R.id.et_alamat)!!
val Activity.et_kodepos: TextInputEditText get() = findViewById<TextInputEditText>(R.id.et_kodepos)!!
/**
 * After a refused save, the tests expect it to be enabled again and the activity to stay open.
 */
val Activity.btn_simpan: Button get() = findViewById<Button>(R.id.btn_simpan)!!
