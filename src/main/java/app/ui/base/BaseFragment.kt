/*
 * Base for fragments. It builds a Dagger fragment component in onCreate and calls initViews once
 * the view exists. When the view is destroyed, it disposes the shared CompositeDisposable and then
 * calls releaseResources.
 */
package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.user.yamaha.di.component.DaggerFragmentComponent
import com.user.yamaha.di.component.FragmentComponent
import com.user.yamaha.di.module.FragmentModule
import io.reactivex.disposables.CompositeDisposable

abstract class BaseFragment : Fragment(), SelectionListener {
    val disposables = CompositeDisposable()
    lateinit var fragmentComponent: FragmentComponent
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        fragmentComponent = DaggerFragmentComponent.builder()
            .fragmentModule(FragmentModule())
            .build()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
        releaseResources()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onSelected(data: String) {
        // Forwards the selection to the host activity; the cast throws if the host does not extend
        // BaseActivity.
        val baseActivity = activity as BaseActivity
        baseActivity.onSelected(data)
    }

    abstract fun releaseResources()

    abstract fun initViews();
}
