/*
 * Checks the shop screens against the products the backend stub serves. It covers the home page's
 * type and product lists, the retry panel while the backend is down, one type's product list, and
 * a product's detail with adding it to the cart. It also checks the server's refusal messages and
 * that answers arriving after a screen is gone are dropped. List contents are read from the
 * RecyclerView rows that are actually laid out, so the screen width set in @Config affects what
 * can be read. The cart is checked on the server through the API client with the stored token.
 */
package com.user.yamaha;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.user.yamaha.model.cart.Cart;
import com.user.yamaha.ui.activity.detailproduk.DetailProdukActivity;
import com.user.yamaha.ui.activity.main.MainActivity;
import com.user.yamaha.ui.activity.selrorio.SelroRioActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.api.ApiService;
import io.reactivex.schedulers.TestScheduler;
import stubs.BackendStub;

/** Jobs 6-8: home with product types and all products, products of a type, product detail and cart. */
@Config(qualifiers = "w480dp") // wide enough for the four product types in one row
public class ShopTest extends AppTestBase {
    /**
     * The product types in the order rv_jenis shows them; position 1, Sparepart, travels as type
     * id "2".
     */
    private static final List<String> TYPES = Arrays.asList("Oli", "Sparepart", "Aksesoris", "Apparel");

    /** Job 6: the home page lists the product types and, in the "Semua Produk" tab, every product with its price. */
    @Test
    public void homeListsTypesAndAllProducts() {
        MainActivity main = home();
        assertEquals(TYPES, texts(main, R.id.rv_jenis, R.id.tv_namajenis));
        assertEquals("Semua Produk", ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).getText());
        assertEquals(Arrays.asList("Yamalube Super Sport 1L", "Yamalube Matic 0.8L", "Kampas Rem Depan NMAX",
                "Busi NGK CPR8EA-9", "Helm Yamaha Racing", "Jaket Yamaha Riding"), texts(main, R.id.rv_produk, R.id.tv_nama));
        // List prices use comma thousands separators with no currency, while the detail screen
        // adds the "Rp " prefix.
        assertEquals(Arrays.asList("65,000", "48,000", "85,000", "25,000", "350,000", "450,000"),
                texts(main, R.id.rv_produk, R.id.tv_harga));
    }

    /** Job 6: without the backend the toast and the retry panel show; retry loads the types once it is back. */
    @Test
    public void homeWithoutBackendShowsRetryPanelAndRetryLoadsTypes() {
        // Logging in before stopping the stub means the session exists and only the page loads
        // fail.
        logIn();
        BackendStub.start(8765).stop();
        MainActivity main = launch(MainActivity.class);
        idle();
        assertTrue(ShadowToast.showedToast("Koneksi terhenti, periksa kembali koneksi anda"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_refresh).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rv_jenis).getVisibility());
        // No rendered rows means no products were shown.
        assertEquals(0, texts(main, R.id.rv_produk, R.id.tv_nama).size());

        click(main, R.id.ll_refresh); // still down: the panel stays
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_refresh).getVisibility());

        // Restarting the stub on the same port lets the next retry succeed without relaunching the
        // screen.
        BackendStub.start(8765);
        click(main, R.id.ll_refresh);
        assertEquals(View.GONE, main.findViewById(R.id.rl_refresh).getVisibility());
        assertEquals(TYPES, texts(main, R.id.rv_jenis, R.id.tv_namajenis));
    }

    /** Job 7: tapping a type opens its screen with the type's id, which lists only that type's products. */
    @Test
    public void tappingATypeListsOnlyItsProducts() {
        MainActivity main = home();
        row(main, R.id.rv_jenis, 1).performClick(); // Sparepart
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SelroRioActivity.class.getName(), next.getComponent().getClassName());
        // The type id is carried as the String extra "extra_jenis".
        assertEquals("2", next.getStringExtra("extra_jenis"));

        SelroRioActivity type = launch(SelroRioActivity.class, next);
        idle();
        // SelroRioActivity uses the id rv_jenis for its product list, so its rows are read with
        // tv_nama.
        assertEquals(Arrays.asList("Kampas Rem Depan NMAX", "Busi NGK CPR8EA-9"), texts(type, R.id.rv_jenis, R.id.tv_nama));
        assertEquals(View.GONE, type.findViewById(R.id.layout_emptydata).getVisibility());
    }

    /** Job 8: tapping a product opens its detail; the cart button adds one unit to the user's cart on the server. */
    @Test
    public void productDetailAndAddToCart() {
        MainActivity main = home();
        // Row 4 is the fifth product, whose server id is 5, as the cart check below shows.
        row(main, R.id.rv_produk, 4).performClick(); // Helm Yamaha Racing
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailProdukActivity.class.getName(), next.getComponent().getClassName());

        DetailProdukActivity detail = launch(DetailProdukActivity.class, next);
        idle();
        assertEquals("Helm Yamaha Racing", detail.getSupportActionBar().getTitle());
        assertEquals("Rp 350,000", text(detail, R.id.tv_harga));
        assertEquals("2023", text(detail, R.id.tv_tahun));
        assertEquals("10", text(detail, R.id.tv_stock));
        assertEquals("Helm full face berstandar SNI.", text(detail, R.id.tv_deskripsi));

        click(detail, R.id.fab_cart);
        assertEquals("Produk berhasil ditambahkan ke keranjang", snackbar(detail));
        // The cart is read from the server, not from the screen: one line, product 5, quantity 1.
        List<Cart> cart = cart();
        assertEquals(1, cart.size());
        assertEquals(5, cart.get(0).getIdProduk());
        assertEquals(1, cart.get(0).getQty());
    }

    /** Each tap adds one more unit up to the stock; past it, and without a session, the server's refusal shows. */
    @Test
    public void cartButtonShowsTheServersRefusals() {
        logIn();
        // Product 6 is opened directly through "extra_detail"; three taps give quantity 3, and the
        // fourth is refused with 3 left.
        DetailProdukActivity detail = launch(DetailProdukActivity.class, new Intent().putExtra("extra_detail", "6"));
        idle();
        for (int i = 0; i < 3; i++) {
            click(detail, R.id.fab_cart);
        }
        assertEquals(3, cart().get(0).getQty());

        click(detail, R.id.fab_cart);
        assertEquals("Stok tidak mencukupi, tersisa 3", snackbar(detail));
        // After the refusal the button stays visible and the cart quantity is unchanged.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fab_cart).getVisibility());
        assertEquals(3, cart().get(0).getQty());

        // With the token removed, the next add has no valid session, and the server's token
        // message shows in the snackbar.
        YamahaApp.getPrefs().edit().remove("Pref.KeyToken").commit();
        click(detail, R.id.fab_cart);
        assertEquals("Token tidak valid, silahkan login kembali", snackbar(detail));
    }

    /** A type or a product the server doesn't know: its message shows, with the empty panel or the waiting view. */
    /** Leaving a product's screen while it loads drops the late answer. */
    @Test
    public void leavingTheProductWhileItLoadsDropsTheAnswer() {
        TestScheduler network = slowNetwork();
        // The product request waits on the test scheduler; the activity is destroyed before
        // release, so the late reply must not be applied and getProduk stays null.
        ActivityController<DetailProdukActivity> detail = Robolectric.buildActivity(DetailProdukActivity.class,
                new Intent().putExtra("extra_detail", "4")).setup();
        detail.pause().stop().destroy();
        release(network);
        assertNull(detail.get().getProduk());
    }

    @Test
    public void unknownTypeOrProductShowsTheServerMessage() {
        logIn();
        // Type 9 and product 99 are ids the server doesn't know.
        SelroRioActivity type = launch(SelroRioActivity.class, new Intent().putExtra("extra_jenis", "9"));
        idle();
        assertEquals("Produk untuk jenis ini tidak ditemukan", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, type.findViewById(R.id.layout_emptydata).getVisibility());
        assertEquals(0, texts(type, R.id.rv_jenis, R.id.tv_nama).size());

        DetailProdukActivity detail = launch(DetailProdukActivity.class, new Intent().putExtra("extra_detail", "99"));
        idle();
        assertEquals("Produk tidak ditemukan", snackbar(detail));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layout_waiting).getVisibility());
        // assertNotEquals accepts either GONE or INVISIBLE for the cart button.
        assertNotEquals(View.VISIBLE, detail.findViewById(R.id.fab_cart).getVisibility());
    }

    /** Logs in and opens the main screen on its first page, home. */
    private static MainActivity home() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        idle();
        return main;
    }

    private static List<Cart> cart() {
        // Blocks for the first answer; with no stored token, an empty string is sent.
        return ApiService.API_CLIENT.createApiService()
                .getCart(YamahaApp.getPrefs().getString("Pref.KeyToken", "")).blockingFirst().getCart();
    }

    private static View row(Activity screen, int list, int position) {
        // getChildAt counts laid-out children, not adapter positions, so only rows currently on
        // screen can be reached.
        return ((RecyclerView) screen.findViewById(list)).getChildAt(position);
    }

    /** The text of the view with this id in each row the list shows. */
    private static List<String> texts(Activity screen, int list, int id) {
        RecyclerView rows = screen.findViewById(list);
        List<String> texts = new ArrayList<>();
        // Only laid-out rows are read, so a hidden or empty list gives an empty result.
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The text of the snackbar the screen shows last. */
    private static String snackbar(Activity screen) {
        // idle() comes first so a snackbar posted by the last action is showing before its text
        // view is looked up.
        idle();
        return text(screen, com.google.android.material.R.id.snackbar_text);
    }
}
