/*
 * Handles the plus and minus buttons of one cart row. Each click first changes the shared counter,
 * then reports the cart item, the new quantity and the row's current adapter position to the
 * CartAdapterListener.
 */
package app.cart.adapter;

import android.view.View;

import com.user.yamaha.model.cart.Cart;

import app.cart.adapter.CartAdapter.CartAdapterListener;
import app.cart.adapter.CartAdapter.CartItemHolder;
import kotlin.jvm.internal.Ref;

/**
 * One instance per cart row button. Field element of counter holds the quantity and is changed in place
 * before the presenter is told.
 */
public final class CartClickListener implements View.OnClickListener {
    // 0 increases the quantity, 1 decreases it.
    public final int kind;
    /**
     * Held as Object and cast to CartItemHolder; getAdapterPosition is read at click time, so the
     * position reported is the row's current one.
     */
    public final Object adapter;
    public final Object cart;
    public final Object counter;
    public final Object presenter;

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 1: {
                // Decrementing first means the listener receives the new value; for example, 3
                // becomes 2 before onQuantityChanged runs.
                --((Ref.IntRef) this.counter).element;
                ((CartAdapterListener) this.presenter).onQuantityChanged(view, (Cart) this.cart, ((Ref.IntRef) this.counter).element, ((CartItemHolder) this.adapter).getAdapterPosition());
                break;
            }
            case 0: {
                ++((Ref.IntRef) this.counter).element;
                ((CartAdapterListener) this.presenter).onQuantityChanged(view, (Cart) this.cart, ((Ref.IntRef) this.counter).element, ((CartItemHolder) this.adapter).getAdapterPosition());
                break;
            }
            default:
                throw null;
        }
    }

    /**
     * The argument order differs from the field order: counter comes before adapter.
     */
    public CartClickListener(final int kind, final Object counter, final Object adapter, final Object cart, final Object presenter) {
        this.kind = kind;
        this.counter = counter;
        this.adapter = adapter;
        this.cart = cart;
        this.presenter = presenter;
    }
}
