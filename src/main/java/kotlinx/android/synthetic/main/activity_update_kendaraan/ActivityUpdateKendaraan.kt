// Stands in for the retired Kotlin Android Extensions synthetic accessors
// (kotlinx.android.synthetic).
// The views of res/layout/activity_update_kendaraan.xml used by
// UpdateKendaraanActivity,
// each looked up by id in the activity.
package kotlinx.android.synthetic.main.activity_update_kendaraan

import android.app.Activity
import android.widget.Button
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputEditText
import com.user.yamaha.R

/**
 * R.id.toolbar is shared with other layouts, so this returns the toolbar of whatever layout the
 * calling activity shows.
 */
val Activity.toolbar: Toolbar get() = findViewById<Toolbar>(R.id.toolbar)!!
val Activity.sr_jenis: Spinner get() = findViewById<Spinner>(R.id.sr_jenis)!!
val Activity.sr_kendaraan: Spinner get() = findViewById<Spinner>(R.id.sr_kendaraan)!!
val Activity.et_tahun: TextInputEditText get() = findViewById<TextInputEditText>(R.id.et_tahun)!!
/**
 * btn_simpan is also the save id in the profile and password forms; the lookup stays within the
 * calling activity's own content.
 */
val Activity.btn_simpan: Button get() = findViewById<Button>(R.id.btn_simpan)!!
