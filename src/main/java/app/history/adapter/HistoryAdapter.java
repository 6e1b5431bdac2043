/*
 * Binds each Transaksi in listTransaksi to a row showing its code, order status, product count,
 * formatted total and order date. The list starts empty and the owner fills it, and each bind
 * looks the row's views up again with findViewById.
 */
package app.history.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.user.yamaha.R;
import com.user.yamaha.model.transaksi.Transaksi;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.AppIds;

public final class HistoryAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty, so the list shows no rows until the owner fills it and notifies the adapter.
     */
    public ArrayList<Transaksi> listTransaksi = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_transaksi, parent, false);
        return new HistoryViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.listTransaksi.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HistoryViewHolder holder = (HistoryViewHolder) viewHolder;
        Transaksi transaksi = this.listTransaksi.get(position);
        View itemView = holder.itemView;
        TextView textView = (TextView) itemView.findViewById(AppIds.tv_kodetransaksi);
        // The code is shown with a leading #, so ABC12 appears as #ABC12.
        textView.setText("#" + transaksi.getKodeTransaksi());
        textView = (TextView) itemView.findViewById(AppIds.tv_status);
        textView.setText(transaksi.getStatusPesanan());
        textView = (TextView) itemView.findViewById(AppIds.tv_totalproduk);
        textView.setText(transaksi.getTotalProduk() + " Produk");
        textView = (TextView) itemView.findViewById(AppIds.tv_totalpesanan);
        // The total arrives as text and is parsed to a double, so text that is not a number throws
        // during binding. A value of 250000 shows as 250,000 where the locale groups with commas.
        textView.setText(new DecimalFormat("###,###,##0").format(Double.parseDouble(transaksi.getTotal())));
        textView = (TextView) itemView.findViewById(AppIds.tv_tanggalpemesanan);
        textView.setText(transaksi.getTanggalPemesanan());
    }

    public static final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public HistoryViewHolder(View view) {
            super(view);
        }
    }
}
