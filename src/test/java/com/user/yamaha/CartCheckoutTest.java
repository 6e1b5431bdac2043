package com.user.yamaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.user.yamaha.model.cart.Cart;
import com.user.yamaha.model.checkout.CheckoutRequest;
import com.user.yamaha.model.cost.CostResponse;
import com.user.yamaha.model.transaksi.Transaksi;
import com.user.yamaha.model.user.User;
import com.user.yamaha.ui.activity.checkout.CheckoutActivity;
import com.user.yamaha.ui.activity.listdata.ListDataActivity;
import com.user.yamaha.ui.activity.main.MainActivity;
import com.user.yamaha.ui.activity.payment.PaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.api.ApiService;
import app.cart.ui.CartFragment;
import app.history.HistoryFragment;

/** Jobs 9-11: the cart page, checkout with payment, and the transaction history. */
public class CartCheckoutTest extends AppTestBase {
    /**
     * JUnit makes a new instance per test, so each test gets its own ApiService.
     */
    private final ApiService api = ApiService.API_CLIENT.createApiService();

    /** Selects a MainActivity page through its bottom navigation and returns the page's root view. */
    private static View page(MainActivity main, int navItem, Class<? extends Fragment> type) {
        ((BottomNavigationView) main.findViewById(R.id.bnav_home)).setSelectedItemId(navItem);
        // Idling lets the selected page's fragment attach and its requests' results arrive.
        idle();
        // Takes the first attached fragment of the type; that page must have a view, or
        // requireView throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.requireView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Lays the list out as a screen would and returns its row at index. */
    private static View row(View root, int list, int index) {
        RecyclerView rv = root.findViewById(list);
        // RecyclerView creates row views only during layout, so it is measured and laid out at
        // 1000×2000 px first.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        // The index counts laid-out children from the top, which matches the adapter position
        // while the list is unscrolled and every row fits.
        return rv.getChildAt(index);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The list is laid out again first, so the row clicked is the one rebound after the previous
     * tap.
     */
    private static void tap(View root, int list, int index, int button) {
        row(root, list, index).findViewById(button).performClick();
        idle();
    }

    private List<Cart> serverCart(User user) {
        return api.getCart(user.getToken()).blockingFirst().getCart();
    }

    /**
     * Each call launches a new MainActivity, so the page loads the cart from the server again.
     */
    private static View cartPage() {
        return page(launch(MainActivity.class), R.id.bottom_nav_cart, CartFragment.class);
    }

    @Test
    public void job9_cartListsItemsAndPlusMinusChangeThemOnTheServer() {
        User user = logIn();
        api.addToCart(user.getToken(), 1, 2).blockingFirst(); // qty 1 of product 2, 48,000
        api.addToCart(user.getToken(), 2, 1).blockingFirst(); // qty 2 of product 1, 65,000
        View cart = cartPage();

        assertEquals("Yamalube Matic 0.8L", text(row(cart, R.id.rv_cart, 0), R.id.tv_namaproduk));
        assertEquals("Rp 48,000", text(row(cart, R.id.rv_cart, 0), R.id.tv_hargaproduk));
        assertEquals("2", text(row(cart, R.id.rv_cart, 1), R.id.et_qty));
        // 48,000 + 2 × 65,000 = 178,000.
        assertEquals("Rp 178,000", text(cart, R.id.tv_subtotal));

        // Product 2 goes to qty 2: 96,000 + 130,000 = 226,000.
        tap(cart, R.id.rv_cart, 0, R.id.plus_quantity);
        assertEquals(2, serverCart(user).get(0).getQty());
        assertEquals("Rp 226,000", text(cart, R.id.tv_subtotal));

        // Two minus taps take qty 2 down to 0 and drop the row, leaving 2 × 65,000 = 130,000 in
        // one row.
        tap(cart, R.id.rv_cart, 0, R.id.min_quantity);
        tap(cart, R.id.rv_cart, 0, R.id.min_quantity);
        assertEquals(1, serverCart(user).size());
        assertEquals(1, ((RecyclerView) cart.findViewById(R.id.rv_cart)).getAdapter().getItemCount());
        assertEquals("Rp 130,000", text(cart, R.id.tv_subtotal));

        // Row 0 is now product 1 at qty 2; two more taps empty the cart, which shows include2 and
        // hides the checkout bar.
        tap(cart, R.id.rv_cart, 0, R.id.min_quantity);
        tap(cart, R.id.rv_cart, 0, R.id.min_quantity);
        assertEquals(0, serverCart(user).size());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.include2).getVisibility());
        assertTrue(cart.findViewById(R.id.cl_checkout).getVisibility() != View.VISIBLE);
    }

    /** Opens checkout from the cart page of a user with product 2 (48,000) twice in the cart. */
    private CheckoutActivity checkout(User user) {
        // Two of product 2 make a 96,000 subtotal for the checkout tests.
        api.addToCart(user.getToken(), 2, 2).blockingFirst();
        View cart = cartPage();
        Activity main = (Activity) cart.getContext();
        // Clicked directly rather than through click(), since the root view is not an activity;
        // the start is then popped from MainActivity.
        cart.findViewById(R.id.tv_checkout).performClick();
        CheckoutActivity checkout = launch(CheckoutActivity.class, shadowOf(main).getNextStartedActivity());
        // Idling lets the shipping-cost reply reach the screen.
        idle();
        return checkout;
    }

    /** Picks the payment method at index in ListDataActivity and hands its result back to checkout. */
    private static void choose(CheckoutActivity checkout, int index) {
        click(checkout, R.id.tv_metode);
        ShadowActivity.IntentForResult request = shadowOf(checkout).getNextStartedActivityForResult();
        // Without this pop, order()'s getNextStartedActivity would return this list intent instead
        // of the payment screen's.
        shadowOf(checkout).getNextStartedActivity(); // the same start, on the plain list
        ListDataActivity list = launch(ListDataActivity.class, request.intent);
        row(list.getWindow().getDecorView(), R.id.rv_search, index).performClick();
        // Picking a row must finish the list with a result.
        assertTrue(list.isFinishing());
        // Hands the list's result code and data to checkout's onActivityResult, as the system
        // would after the list closes.
        shadowOf(checkout).receiveResult(request.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        idle();
    }

    /** Places the order and opens the payment screen it starts. */
    private static PaymentActivity order(CheckoutActivity checkout) {
        click(checkout, R.id.tv_pesan);
        // If the order starts nothing, the popped intent is null and launch fails with a
        // NullPointerException.
        return launch(PaymentActivity.class, shadowOf(checkout).getNextStartedActivity());
    }

    @Test
    public void job10_checkoutWithBniPaysByVirtualAccountAndTheHistoryListsIt() {
        User user = logIn();
        CheckoutActivity checkout = checkout(user);
        View screen = checkout.getWindow().getDecorView();
        assertEquals("Budi", text(screen, R.id.tv_nama));
        assertEquals("Jl. Merdeka 1", text(screen, R.id.tv_alamat));
        // JNE's OKE service at 5,100 plus the 96,000 subtotal gives the 101,100 total.
        assertEquals("Jalur Nugraha Ekakurir (JNE)", text(screen, R.id.tv_kurir));
        assertEquals("OKE", text(screen, R.id.tv_service));
        assertEquals("Rp 5,100", text(screen, R.id.tv_ongkir));
        assertEquals("Rp 101,100", text(screen, R.id.tv_total));

        // Ordering before a method is chosen must toast and start no screen.
        click(checkout, R.id.tv_pesan);
        assertEquals("Silahkan pilih metode pembayaran terlebih dahulu", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(checkout).getNextStartedActivity());

        choose(checkout, 0);
        assertEquals("Virtual Account BNI", text(screen, R.id.tv_metode));
        // The BNI fee of 6,500 raises the total to 107,600.
        assertEquals("Rp 6,500", text(screen, R.id.tv_fee));
        assertEquals("Rp 107,600", text(screen, R.id.tv_total));

        PaymentActivity payment = order(checkout);
        View paid = payment.getWindow().getDecorView();
        // Only the start of the message is compared, so the rest of the account number is not
        // checked.
        assertTrue(text(paid, R.id.tv_message).startsWith("Silahkan bayar menggunakan Virtual Account BNI dengan nomor 988"));
        assertEquals(View.INVISIBLE, paid.findViewById(R.id.iv_barcode).getVisibility());
        assertEquals("Rp 107,600", text(paid, R.id.textView2));
        // The expiry must read as yyyy-MM-dd HH:mm:ss after the Expired label.
        assertTrue(text(paid, R.id.tv_expire).matches("Expired : \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Ordering empties the user's cart on the server.
        assertEquals(0, serverCart(user).size());

        click(payment, R.id.btn_selesai);
        Intent home = shadowOf(payment).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Launches the home intent and opens its history page; the first row shows the total
        // without the Rp prefix.
        View history = page(launch(MainActivity.class, home), R.id.bottom_nav_history, HistoryFragment.class);
        assertEquals("107,600", text(row(history, R.id.rv_history, 0), R.id.tv_totalpesanan));
    }

    @Test
    public void job11_historyListsTheUsersTransactionsOrTheEmptyMessage() {
        User user = logIn();
        View history = page(launch(MainActivity.class), R.id.bottom_nav_history, HistoryFragment.class);
        assertEquals("Belum ada transaksi", text(history, R.id.tv_keterangan_no_data));
        assertEquals(View.GONE, history.findViewById(R.id.rv_history).getVisibility());

        api.addToCart(user.getToken(), 3, 4).blockingFirst(); // 3 x 25,000
        // Places an order straight through the API: 75,000 of goods plus 5,100 shipping is 80,100,
        // and the 1,500 fee makes the 81,600 shown.
        api.checkout(new CheckoutRequest("key", user.getIdUser(), "Bandung", "JNE", 5100, 75000, 80100, 1500, "qris"))
                .blockingFirst();
        // A new MainActivity makes the history page load again after the order.
        history = page(launch(MainActivity.class), R.id.bottom_nav_history, HistoryFragment.class);
        View first = row(history, R.id.rv_history, 0);
        // The code and date are taken from the server's first transaction, since the test cannot
        // know them in advance.
        Transaksi order = api.getTransactions(user.getToken()).blockingFirst().getData().get(0);
        assertEquals("#" + order.getKodeTransaksi(), text(first, R.id.tv_kodetransaksi));
        assertEquals("Menunggu Pembayaran", text(first, R.id.tv_status));
        // Three of one product show as 3 Produk, so the count follows quantity.
        assertEquals("3 Produk", text(first, R.id.tv_totalproduk));
        assertEquals("81,600", text(first, R.id.tv_totalpesanan));
        assertEquals(order.getTanggalPemesanan(), text(first, R.id.tv_tanggalpemesanan));
    }

    @Test
    public void cartShowsTheServersEmptyMessageAndPlusStopsAtTheStock() {
        User user = logIn();
        View cart = cartPage();
        assertEquals("Keranjang belanja kosong", text(cart, R.id.tv_keterangan_no_data));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.include2).getVisibility());
        assertTrue(cart.findViewById(R.id.cl_checkout).getVisibility() != View.VISIBLE);

        api.addToCart(user.getToken(), 2, 6).blockingFirst(); // 2 of product 6, stock 3
        cart = cartPage();
        tap(cart, R.id.rv_cart, 0, R.id.plus_quantity);
        assertEquals(3, serverCart(user).get(0).getQty());
        // A second plus at qty 3 must not go past the stock of 3.
        tap(cart, R.id.rv_cart, 0, R.id.plus_quantity);
        assertEquals(3, serverCart(user).get(0).getQty());
        // 3 × 450,000 = 1,350,000.
        assertEquals("Rp 1,350,000", text(cart, R.id.tv_subtotal));
        tap(cart, R.id.rv_cart, 0, R.id.min_quantity);
        assertEquals(2, serverCart(user).get(0).getQty());
        // Re-reads the laid-out row, which must show the lowered quantity.
        assertEquals("2", text(row(cart, R.id.rv_cart, 0), R.id.et_qty));
    }

    @Test
    public void adminFeeFollowsTheMethodAndQrisPaysByQrCode() {
        CheckoutActivity checkout = checkout(logIn());
        View screen = checkout.getWindow().getDecorView();
        choose(checkout, 0);
        // Choosing QRIS after BNI replaces the fee rather than adding to it: 96,000 + 5,100 +
        // 1,500 = 102,600.
        choose(checkout, 1);
        assertEquals("QRIS (Ovo, Gopay, ShopeePay, Dana, BCA, LinkAja)", text(screen, R.id.tv_metode));
        assertEquals("Rp 1,500", text(screen, R.id.tv_fee));
        assertEquals("Rp 102,600", text(screen, R.id.tv_total));

        PaymentActivity payment = order(checkout);
        ImageView qr = payment.findViewById(R.id.iv_barcode);
        assertEquals(View.VISIBLE, qr.getVisibility());
        // QRIS must put an image in iv_barcode, not just make the view visible.
        assertNotNull(qr.getDrawable());
        assertEquals("Silahkan scan QR code berikut untuk membayar (QRIS)", text(qr.getRootView(), R.id.tv_message));
        assertEquals("Rp 102,600", text(qr.getRootView(), R.id.textView2));
    }

    /** A shipping reply whose courier has no service toasts that shipping is unavailable and frees the form. */
    @Test
    public void shippingReplyWithoutACostToastsThatShippingIsUnavailable() {
        logIn();
        slowNetwork(); // the stand-in's reply never comes: checkout gets this one
        // Launched directly with a 96000 subtotal extra instead of from the cart page.
        CheckoutActivity checkout = launch(CheckoutActivity.class, new Intent().putExtra("subtotal", 96000));
        // The reply's only courier lists no costs, which is the case under test.
        checkout.showCost(new Gson().fromJson("{\"destination_details\": {\"province\": \"Jawa Barat\", \"city_name\": "
                + "\"Bandung\"}, \"results\": [{\"code\": \"jne\", \"name\": \"JNE\", \"costs\": []}]}", CostResponse.class));
        assertEquals("Ongkos kirim ke kota tujuan tidak tersedia", ShadowToast.getTextOfLatestToast());
        // The ll_transparant overlay must be hidden again so the form can be used.
        assertEquals(View.GONE, checkout.findViewById(R.id.ll_transparant).getVisibility());
    }

    @Test
    public void aRefusedOrderToastsTheServerMessageAndFreesTheForm() {
        User user = logIn();
        CheckoutActivity checkout = checkout(user);
        choose(checkout, 0);
        // Empties the server cart after checkout has loaded, so the server refuses the order.
        api.removeFromCart(user.getToken(), 2).blockingFirst();

        click(checkout, R.id.tv_pesan);
        assertEquals("Keranjang belanja kosong", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(checkout).getNextStartedActivity());
        // The overlay must be gone after the refusal.
        assertEquals(View.GONE, checkout.findViewById(R.id.ll_transparant).getVisibility());
    }
}
