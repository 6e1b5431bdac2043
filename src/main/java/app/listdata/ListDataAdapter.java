/*
 * RecyclerView adapter that lists DataFilter entries as rows from item_list and passes a row tap
 * to the Kotlin two-argument callback given at construction. All rows share that callback. Each
 * bind attaches a new ListDataItemClickListener that carries that row's text and filter, so a tap
 * reports the displayed text and the filter's kode. items starts empty and is read directly by
 * getItemCount and onBindViewHolder.
 */
package app.listdata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.user.yamaha.R;
import com.user.yamaha.model.checkout.DataFilter;

import java.util.ArrayList;

import app.AppIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class ListDataAdapter extends RecyclerView.Adapter<ListDataAdapter.ListDataViewHolder> {
    public final Function2<String, String, Unit> onItemClicked;
    public ArrayList<DataFilter> items;

    @SuppressWarnings("unchecked")
    public ListDataAdapter(Function2<? super String, ? super String, Unit> onItemClicked) {
        // The cast narrows the wildcard Function2 to exact String parameters so it can be stored
        // and handed to each holder on bind.
        this.onItemClicked = (Function2<String, String, Unit>) onItemClicked;
        items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(ListDataViewHolder holder, int position) {
        DataFilter data = items.get(position);
        holder.bind(data, onItemClicked);
    }

    @Override
    public ListDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_list, parent, false);
        return new ListDataViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ListDataViewHolder extends RecyclerView.ViewHolder {
        public ListDataViewHolder(View view) {
            super(view);
        }

        public void bind(DataFilter filter, Function2<String, String, Unit> onItemClicked) {
            Ref.ObjectRef<String> name = new Ref.ObjectRef<>();
            name.element = "";
            TextView tvNama = (TextView) itemView.findViewById(AppIds.tv_nama);
            tvNama.setText(filter.getText());
            // When the text is null, the reported name stays the empty string, so the click
            // callback never receives null for it.
            if (filter.getText() != null) {
                name.element = filter.getText();
            }

            itemView.setOnClickListener(new ListDataItemClickListener(name, filter, onItemClicked));
        }
    }
}
