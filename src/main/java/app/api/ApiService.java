/*
 * Declares the app's HTTP endpoints as Retrofit methods, each returning an RxJava Observable that
 * sends the request when subscribed and emits the Gson-parsed body. ApiClient builds
 * implementations against two base URLs from string resources: base_url for the api/ paths and
 * rajaongkir_base_url for the starter/ paths. Both builders create this same interface, so each
 * method must be called on the instance whose base URL matches its path. Methods that take a token
 * send it as a form field or query parameter, never as a header.
 */
package app.api;

import com.user.yamaha.YamahaApp;
import com.user.yamaha.model.baseresponse.DefaultResponse;
import com.user.yamaha.model.baseresponse.RajaOngkirCost;
import com.user.yamaha.model.baseresponse.RajaOngkirKota;
import com.user.yamaha.model.baseresponse.RajaOngkirProvinsi;
import com.user.yamaha.model.cart.CartResponse;
import com.user.yamaha.model.checkout.CheckoutRequest;
import com.user.yamaha.model.checkout.CheckoutResponse;
import com.user.yamaha.model.detailproduk.DetailProdukResponse;
import com.user.yamaha.model.jeniskendaraan.JenisKendaraanResponse;
import com.user.yamaha.model.selrorio.SelroRioResponse;
import com.user.yamaha.model.kendaraan.KendaraanResponse;
import com.user.yamaha.model.onlinebooking.OnlineBookingResponse;
import com.user.yamaha.model.produk.ProdukResponse;
import com.user.yamaha.model.question.QuestionResponse;
import com.user.yamaha.model.transaksi.TransaksiResponse;
import com.user.yamaha.model.user.UserResponse;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.user.yamaha.R;

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Interface fields are implicitly static and final, so callers reach the builder as
     * ApiService.API_CLIENT.
     */
    ApiClient API_CLIENT = ApiClient.INSTANCE;

    /**
     * FormUrlEncoded sends the Field values as an application/x-www-form-urlencoded body of
     * name=value pairs joined by &, each value URL-escaped.
     */
    @POST("api/auth/login")
    @FormUrlEncoded
    Observable<UserResponse> login(
            @Field("email") String email,
            @Field("password") String password);

    /**
     * The int ids for province and city go out as decimal text; id_question and keamanan_akun are
     * the same pair that resetPassword sends with the email.
     */
    @POST("api/auth/daftar")
    @FormUrlEncoded
    Observable<DefaultResponse> register(
            @Field("email") String email,
            @Field("password") String password,
            @Field("alamat_lengkap") String alamat,
            @Field("id_province") int id_province,
            @Field("id_kota") int id_kota,
            @Field("kecamatan") String kecamatan,
            @Field("kode_pos") String kode_pos,
            @Field("nohp") String no_hp,
            @Field("nama") String nama,
            @Field("id_question") int id_question,
            @Field("keamanan_akun") String keamanan_akun);

    /**
     * Identifies the account only by the token field, where register used the email.
     */
    @POST("api/auth/updateuser")
    @FormUrlEncoded
    Observable<DefaultResponse> updateUser(
            @Field("id_province") int id_province,
            @Field("id_kota") int id_kota,
            @Field("kecamatan") String kecamatan,
            @Field("alamat_lengkap") String alamat,
            @Field("kode_pos") String kode_pos,
            @Field("nohp") String no_hp,
            @Field("nama") String nama,
            @Field("token") String token);

    @POST("api/auth/updatepassword")
    @FormUrlEncoded
    Observable<DefaultResponse> updatePassword(
            @Field("token") String token,
            @Field("password") String password,
            @Field("password_baru") String password_baru);

    @POST("api/auth/lupapassword")
    @FormUrlEncoded
    Observable<DefaultResponse> resetPassword(
            @Field("email") String email,
            @Field("id_question") int id_question,
            @Field("password") String password,
            @Field("keamanan_akun") String keamanan_akun);

    @GET("api/auth/dataquestion")
    Observable<QuestionResponse> getQuestions();

    /**
     * The token is escaped and appended to the URL as a query parameter; a null token leaves the
     * parameter out.
     */
    @GET("api/auth/getuser")
    Observable<UserResponse> getUser(@Query("token") String token);

    /**
     * Headers adds a header named key to each request of this method; starter/ paths only resolve
     * against the instance from createRajaOngkirService.
     */
    @GET("starter/province")
    @Headers("key:YOUR_RAJAONGKIR_API_KEY")
    Observable<RajaOngkirProvinsi> getProvinces();

    @GET("starter/city")
    @Headers("key:YOUR_RAJAONGKIR_API_KEY")
    Observable<RajaOngkirKota> getCities(@Query("province") int province_id);

    /**
     * origin and destination are strings while weight is an int sent as decimal text.
     */
    @POST("starter/cost")
    @FormUrlEncoded
    @Headers("key:YOUR_RAJAONGKIR_API_KEY")
    Observable<RajaOngkirCost> getShippingCost(
            @Field("origin") String asal_id,
            @Field("destination") String tujuan_id,
            @Field("weight") int berat,
            @Field("courier") String courier
    );

    @GET("api/jenis/getall")
    Observable<SelroRioResponse> getProductTypes();

    @GET("api/produk/getall")
    Observable<ProdukResponse> getProducts();

    /**
     * The server receives the value as id_selrorio even though the Java argument is named
     * id_jenis.
     */
    @GET("api/produk/getprodukbyjenis")
    Observable<ProdukResponse> getProductsByType(
            @Query("id_selrorio") String id_jenis);

    /**
     * addToCart takes qty before id_produk while updateCart takes id_produk before qty; both are
     * ints, so swapped arguments still compile and send the values under the wrong names.
     */
    @POST("api/cart/addcart")
    @FormUrlEncoded
    Observable<DefaultResponse> addToCart(
            @Field("token") String token,
            @Field("qty") int qty,
            @Field("id_produk") int id_produk);

    @POST("api/cart/updatecart")
    @FormUrlEncoded
    Observable<DefaultResponse> updateCart(
            @Field("token") String token,
            @Field("id_produk") int id_produk,
            @Field("qty") int qty);

    @POST("api/cart/removecart")
    @FormUrlEncoded
    Observable<DefaultResponse> removeFromCart(
            @Field("token") String token,
            @Field("id_produk") int id_produk);

    @GET("api/cart/getcartbytoken")
    Observable<CartResponse> getCart(@Query("token") String token);

    /**
     * The CheckoutRequest body is written as JSON by the Gson converter built in ApiClient, so its
     * field names become the JSON keys unchanged.
     */
    @POST("api/cart/checkoutTransaksi")
    @Headers("Content-Type: application/json")
    Observable<CheckoutResponse> checkout(@Body CheckoutRequest checkoutRequest);

    @GET("api/produk/getTransaksi")
    Observable<TransaksiResponse> getTransactions(
            @Query("token") String token);

    @GET("api/produk/getprodukbyid")
    Observable<DetailProdukResponse> getProductDetail(@Query("id_produk") int id_produk);

    @POST("api/produk/bookingServiceKendaraan")
    @FormUrlEncoded
    Observable<OnlineBookingResponse> bookService(
            @Field("token") String token,
            @Field("kendaraan") String kendaraan,
            @Field("kilometer") int kilometer,
            @Field("waktubooking") String waktu);

    @GET("api/kendaraan_jenis/getjeniskendaraan")
    Observable<JenisKendaraanResponse> getVehicleTypes();

    @GET("api/kendaraan_jenis/getkendaraanbyjenis")
    Observable<JenisKendaraanResponse> getVehiclesByType(@Query("id_jenis_kendaraan") int id_jenis_kendaraan);

    /**
     * tahun_kendaraan is a String, so the year goes out as whatever text the caller passes.
     */
    @POST("api/Kendaraan_jenis/addKendaraan")
    @FormUrlEncoded
    Observable<DefaultResponse> addVehicle(
            @Field("token") String token,
            @Field("id_kendaraan") int id_kendaraan,
            @Field("tahun_kendaraan") String tahun_kendaraan);

    @GET("api/kendaraan_jenis/getkendaraanbytokennn")
    Observable<KendaraanResponse> getVehicles(@Query("token") String token);

    /**
     * Nested in an interface, ApiClient is implicitly public and static; it keeps no state besides
     * INSTANCE, and each create method builds a new Retrofit from scratch.
     */
    final class ApiClient {
        public static final ApiClient INSTANCE = new ApiClient();

        // function untuk melakukan komunikasi dengan API
        // sesuai kebutuhan
        public final ApiService createApiService() {
            // DEFAULT writes longs as JSON numbers and IDENTITY keeps Java field names as JSON
            // keys, so model fields must be named exactly like the server's keys.
            LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
            FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
            // gson lenient
            Gson gson = new GsonBuilder().setFieldNamingPolicy(namingPolicy).setLongSerializationPolicy(longPolicy)
                    .setLenient().create();
            Retrofit.Builder builder = new Retrofit.Builder();
            // With create(), each request runs synchronously on whichever thread subscribes, so
            // callers choose the schedulers.
            RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
            builder.addCallAdapterFactory(callAdapterFactory);
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            builder.addConverterFactory(converterFactory);
            // memasukkan okhttp ke retrofit sehingga bisa komunikasi
            // dengan APi
            OkHttpClient client = YamahaApp.okHttpClient;
            // Both services reuse this one OkHttpClient, so they share its connection pool and
            // settings.
            builder.client(client);
            // The base URL must end with a slash, because relative paths like api/auth/login are
            // resolved against it.
            // The URL is a setting: the string resource base_url.
            builder.baseUrl(YamahaApp.context.getString(R.string.base_url));
            // Each call of this method builds a separate Retrofit and proxy.
            return builder.build().create(ApiService.class);
        }

        /**
         * Same Gson, adapter and client setup as createApiService, differing only in the base URL,
         * which also must end with a slash.
         */
        public final ApiService createRajaOngkirService() {
            LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
            FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
            Gson gson = new GsonBuilder().setFieldNamingPolicy(namingPolicy).setLongSerializationPolicy(longPolicy)
                    .setLenient().create();
            Retrofit.Builder builder = new Retrofit.Builder();
            RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
            builder.addCallAdapterFactory(callAdapterFactory);
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            builder.addConverterFactory(converterFactory);
            OkHttpClient client = YamahaApp.okHttpClient;
            builder.client(client);
            builder.baseUrl(YamahaApp.context.getString(R.string.rajaongkir_base_url));
            return builder.build().create(ApiService.class);
        }
    }
}
