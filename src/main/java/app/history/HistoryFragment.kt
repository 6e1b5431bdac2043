/*
 * Shows the transaction history screen: a presenter fetches the transactions and calls back into
 * this fragment through the HistoryView methods. The presenter comes from the fragment component
 * and is attached in onCreate, so it is ready before initViews creates the adapter and asks for
 * the data. Each callback then switches between the list, the empty-state layout and a toast,
 * looking its views up again from the current view. Leaving the view cancels pending presenter
 * work.
 */
package app.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppIds
import app.history.adapter.HistoryAdapter
import app.ui.base.BaseFragment
import com.user.yamaha.R
import com.user.yamaha.model.transaksi.Transaksi

class HistoryFragment : BaseFragment(), HistoryView {

    /**
     * Set up in initViews; showTransactions reads it, so it must not run before initViews.
     */
    lateinit var historyAdapter: HistoryAdapter

    lateinit var presenter: HistoryPresenter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Presenter is provided by the component's module
        presenter = fragmentComponent.historyPresenter()
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_history, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Requests still in flight would reach the views that are gone; a new view loads again.
        presenter.onCancel()
    }

    override fun releaseResources() {
    }

    override fun initViews() {
        (activity as AppCompatActivity).setSupportActionBar(requireView().findViewById<Toolbar>(AppIds.toolbar))
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setTitle("Riwayat Transaksi")

        // A new adapter for each new view. It is created before loadTransactions so that an
        // immediate answer from the presenter finds it set.
        historyAdapter = HistoryAdapter()

        presenter.loadTransactions()
    }

    override fun showMessage(message: String) {
        requireView().findViewById<RecyclerView>(AppIds.rv_history)!!.visibility = View.GONE
        requireView().findViewById<LinearLayout>(AppIds.layout_emptydata)!!.visibility = View.GONE
        // The text views are filled even though both the list and the empty layout are hidden just
        // above.
        requireView().findViewById<TextView>(AppIds.tv_keterangan_no_data)!!.text = message
        requireView().findViewById<TextView>(AppIds.tv_judul_no_data)!!.text = "Tidak ada transaksi"
    }

    /**
     * Errors only raise a short toast; both the list and the empty-state layout are hidden.
     */
    override fun showError(message: String) {
        requireView().findViewById<LinearLayout>(AppIds.layout_emptydata)!!.visibility = View.GONE
        requireView().findViewById<RecyclerView>(AppIds.rv_history)!!.visibility = View.GONE
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showTransactions(data: List<Transaksi>) {
        requireView().findViewById<LinearLayout>(AppIds.layout_emptydata)!!.visibility = View.GONE
        requireView().findViewById<RecyclerView>(AppIds.rv_history)!!.apply {
            visibility = View.VISIBLE

            // Clearing first replaces rather than appends, so a reload of 5 items after 3 shows 5
            // rows, not 8.
            historyAdapter.listTransaksi.clear()
            historyAdapter.listTransaksi.addAll(data)

            // The layout manager and adapter are set again on every call; assigning the adapter
            // makes the list lay out from the refilled data.
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = historyAdapter
        }
    }


}
