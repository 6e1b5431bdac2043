/*
 * Collects the R.id values that code looks up with findViewById into one class of int constants,
 * each named exactly as its resource id. Callers such as ProfileSaveClickListener and MenuFragment
 * pass these constants to findViewById and cast the result to the widget type they expect. A
 * constant must therefore point at a view of that type in the layout the caller inflated. Renaming
 * or removing an id in a layout means changing the matching field here, or the code stops
 * compiling.
 */
package app;

import com.user.yamaha.R;

/**
 * The view ids the screens, fragments and adapters look up: each field is the R.id value of the
 * id of the same name in src/main/res/layout.
 */
public final class AppIds {
    /**
     * ac_provinsi and ac_kota are cast to AutoCompleteTextView by ProfileSaveClickListener, which
     * gives one of them focus when the activity's provinsiId or kotaId is still 0.
     */
    public static final int ac_kota = R.id.ac_kota;
    public static final int ac_provinsi = R.id.ac_provinsi;
    public static final int btn_daftar = R.id.btn_daftar;
    public static final int btn_kirim = R.id.btn_kirim;
    public static final int btn_masuk = R.id.btn_masuk;
    /**
     * btn_simpan is cast to Button and disabled by ProfileSaveClickListener just before the
     * profile update request is sent.
     */
    public static final int btn_simpan = R.id.btn_simpan;
    public static final int cl_kendaraan = R.id.cl_kendaraan;
    /**
     * The et_ ids read by ProfileSaveClickListener (et_nama, et_nohp, et_kecamatan, et_alamat,
     * et_kodepos) are cast to TextInputEditText there, so their views must be of that type or the
     * click throws ClassCastException.
     */
    public static final int et_alamat = R.id.et_alamat;
    public static final int et_email = R.id.et_email;
    public static final int et_jawaban = R.id.et_jawaban;
    public static final int et_kecamatan = R.id.et_kecamatan;
    public static final int et_kmsekarang = R.id.et_kmsekarang;
    public static final int et_kodepos = R.id.et_kodepos;
    public static final int et_nama = R.id.et_nama;
    public static final int et_nohp = R.id.et_nohp;
    public static final int et_password = R.id.et_password;
    public static final int et_qty = R.id.et_qty;
    public static final int et_repassword = R.id.et_repassword;
    public static final int iv_image = R.id.iv_image;
    public static final int iv_jenis = R.id.iv_jenis;
    public static final int layout_emptydata = R.id.layout_emptydata;
    public static final int ll_buatakun = R.id.ll_buatakun;
    public static final int ll_refresh = R.id.ll_refresh;
    public static final int ll_tanggal = R.id.ll_tanggal;
    public static final int ll_transparant = R.id.ll_transparant;
    public static final int ll_waktu = R.id.ll_waktu;
    public static final int lyt_progress = R.id.lyt_progress;
    public static final int min_quantity = R.id.min_quantity;
    public static final int plus_quantity = R.id.plus_quantity;
    public static final int rl_refresh = R.id.rl_refresh;
    public static final int rr_bookingservie = R.id.rr_bookingservie;
    public static final int rv_history = R.id.rv_history;
    public static final int rv_jenis = R.id.rv_jenis;
    public static final int rv_kendaraan = R.id.rv_kendaraan;
    public static final int rv_produk = R.id.rv_produk;
    public static final int rv_search = R.id.rv_search;
    public static final int sr_kendaraan = R.id.sr_kendaraan;
    public static final int sr_pertanyaan = R.id.sr_pertanyaan;
    public static final int tabLayout = R.id.tabLayout;
    /**
     * toolbar is cast to the androidx Toolbar by MenuFragment and becomes the support action bar,
     * so it must be that widget in fragment_menu.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int tv_harga = R.id.tv_harga;
    public static final int tv_hargaproduk = R.id.tv_hargaproduk;
    public static final int tv_judul_no_data = R.id.tv_judul_no_data;
    public static final int tv_kendaraan = R.id.tv_kendaraan;
    public static final int tv_keterangan_no_data = R.id.tv_keterangan_no_data;
    public static final int tv_kodetransaksi = R.id.tv_kodetransaksi;
    public static final int tv_lupass = R.id.tv_lupass;
    public static final int tv_nama = R.id.tv_nama;
    public static final int tv_namajenis = R.id.tv_namajenis;
    public static final int tv_namaproduk = R.id.tv_namaproduk;
    public static final int tv_status = R.id.tv_status;
    public static final int tv_tahun = R.id.tv_tahun;
    public static final int tv_tanggal = R.id.tv_tanggal;
    public static final int tv_tanggalpemesanan = R.id.tv_tanggalpemesanan;
    public static final int tv_totalpesanan = R.id.tv_totalpesanan;
    public static final int tv_totalproduk = R.id.tv_totalproduk;
    public static final int tv_waktu = R.id.tv_waktu;
    public static final int viewPager = R.id.viewPager;
    public static final int viewpager_home = R.id.viewpager_home;

    // the entries of fragment_menu (MenuFragment: MenuClickListener kinds 0-3 and the about screen)
    public static final int menu_kendaraan = R.id.menu_kendaraan;
    public static final int menu_profile = R.id.menu_profile;
    public static final int menu_password = R.id.menu_password;
    public static final int menu_tentang = R.id.menu_tentang;
    public static final int menu_logout = R.id.menu_logout;

    /**
     * The private constructor leaves the class as a holder of constants; nothing in the class
     * creates an instance.
     */
    private AppIds() {
    }
}
