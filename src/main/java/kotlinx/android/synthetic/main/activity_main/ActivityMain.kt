// Stands in for the retired Kotlin Android Extensions synthetic accessors
// (kotlinx.android.synthetic).
// The views of res/layout/activity_main.xml used by
// MainActivity,
// each looked up by id in the activity.
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.user.yamaha.common.utils.DeactivatedViewPager
import com.user.yamaha.R

/**
 * The getter is typed as DeactivatedViewPager, so the view at this id must be that class for the
 * cast to succeed.
 */
val Activity.viewpager_home: DeactivatedViewPager get() = findViewById<DeactivatedViewPager>(R.id.viewpager_home)!!
/**
 * The tests switch MainActivity's pages by setting this view's selected item id.
 */
val Activity.bnav_home: BottomNavigationView get() = findViewById<BottomNavigationView>(R.id.bnav_home)!!
