/*
 * RecyclerView adapter that shows each Kendaraan as one row inflated from item_kendaraan. The
 * public items list is the only data source, because getItemCount and onBindViewHolder both read
 * it directly. Callers that replace or edit the list must notify the adapter themselves. Each
 * holder looks up its two text views again on every bind instead of caching them.
 */
package app.kendaraan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.user.yamaha.R;
import com.user.yamaha.model.kendaraan.Kendaraan;

import java.util.ArrayList;

import app.AppIds;

public final class KendaraanAdapter extends RecyclerView.Adapter<KendaraanAdapter.KendaraanViewHolder> {
    public ArrayList<Kendaraan> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(KendaraanViewHolder holder, int position) {
        Kendaraan kendaraan = items.get(position);
        holder.bind(kendaraan);
    }

    @Override
    public KendaraanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_kendaraan, parent, false);
        return new KendaraanViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class KendaraanViewHolder extends RecyclerView.ViewHolder {
        public KendaraanViewHolder(View view) {
            super(view);
        }

        public void bind(Kendaraan kendaraan) {
            TextView tvKendaraan = (TextView) itemView.findViewById(AppIds.tv_kendaraan);
            // The row title is "Yamaha " followed by the name, " - " and the type, so a name X of
            // type Y shows as "Yamaha X - Y".
            tvKendaraan.setText("Yamaha " + kendaraan.getKendaraan() + " - " + kendaraan.getJenis_kendaraan());
            TextView tvTahun = (TextView) itemView.findViewById(AppIds.tv_tahun);
            tvTahun.setText(kendaraan.getTahun_kendaraan());
        }
    }
}
