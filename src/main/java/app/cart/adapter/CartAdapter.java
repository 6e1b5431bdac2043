/*
 * Shows each Cart in listCart as a row with its name, formatted price, quantity and image, and
 * gives the row's plus and minus buttons CartClickListener objects. Both listeners for a row share
 * one mutable quantity holder and the same item, holder and CartAdapterListener, so changes made
 * on a click reach the owner through listener. onBindViewHolder, getItemCount and getTotal all
 * read the same listCart, which the owner fills after construction.
 */
package app.cart.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.user.yamaha.R;
import com.user.yamaha.model.cart.Cart;


import java.text.DecimalFormat;
import java.util.ArrayList;

import kotlin.jvm.internal.Ref;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.AppIds;

import app.cart.adapter.CartClickListener;

public final class CartAdapter extends RecyclerView.Adapter {
    public ArrayList<Cart> listCart;
    public CartAdapter.CartAdapterListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart, parent, false);
        return new CartItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CartItemHolder holder = (CartItemHolder) viewHolder;
        Cart cart = this.listCart.get(position);
        CartAdapter.CartAdapterListener listener = this.listener;
        View itemView = holder.itemView;
        // Quantity shared with the plus and minus click listeners
        Ref.IntRef counter = new Ref.IntRef();
        // Each bind makes a fresh holder seeded from the item's stored quantity; setting new click
        // listeners below replaces those left from the row's previous item.
        counter.element = cart.getQty();
        TextView textView = (TextView) itemView.findViewById(AppIds.tv_namaproduk);
        textView.setText(cart.getProduk());
        textView = (TextView) itemView.findViewById(AppIds.tv_hargaproduk);
        // The price goes through text to a double and is formatted with thousands grouping and no
        // decimals. For example, 1500000 shows as 1,500,000 where the locale groups with commas.
        String harga = new DecimalFormat("###,###,##0").format(Double.parseDouble(String.valueOf(cart.getHarga())));
        // The formatted price is passed as the argument of the str_hargarp string resource.
        textView.setText(itemView.getResources().getString(R.string.str_hargarp, harga));
        ((EditText) itemView.findViewById(AppIds.et_qty)).setText(String.valueOf(counter.element));
        Glide.with(itemView.getContext())
                .load("http://files.dealer.example/assets/produk/" + cart.getFoto())
                .apply(RequestOptions.placeholderOf(R.drawable.sparepart).error(R.drawable.ic_clear_all_white_24dp))
                .into((ImageView) itemView.findViewById(AppIds.iv_image));
        // Action 0 is the plus button, action 1 the minus button
        itemView.findViewById(AppIds.plus_quantity).setOnClickListener(new CartClickListener(0, counter, holder, cart, listener));
        itemView.findViewById(AppIds.min_quantity).setOnClickListener(new CartClickListener(1, counter, holder, cart, listener));
    }

    @Override
    public int getItemCount() {
        return this.listCart.size();
    }

    /**
     * The list starts empty, so getItemCount returns 0 until the owner adds items.
     */
    public CartAdapter(CartAdapter.CartAdapterListener listener) {
        super();
        this.listener = listener;
        this.listCart = new ArrayList<>();
    }

    /**
     * Sums price times quantity over every item, and an empty list gives 0. For example, prices
     * 20000 and 5000 with quantities 2 and 3 give 40000 + 15000 = 55000.
     */
    public final int getTotal() {
        int total = 0;
        int size = this.listCart.size();

        for (int i = 0; i < size; ++i) {
            int qty = this.listCart.get(i).getQty();
            total += this.listCart.get(i).getHarga() * qty;
        }

        return total;
    }

    /**
     * Called with the view, the item, its new quantity and its position.
     */
    public interface CartAdapterListener {
        void onQuantityChanged(View view, Cart cart, int quantity, int position);
    }

    /**
     * Adds no fields, so the row's views are looked up with findViewById at each bind.
     */
    public static final class CartItemHolder extends RecyclerView.ViewHolder {
        public CartItemHolder(View view) {
            super(view);
        }
    }
}
