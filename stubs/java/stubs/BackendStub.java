/*
 * BackendStub: a stand-in for the two servers the app talks to, which can't be had here: the app's
 * own backend (the "api/..." paths) and RajaOngkir's shipping API (the "starter/..." paths). It
 * serves exactly the endpoints declared in app.api.ApiService, answers with the JSON shapes the
 * models under com.user.yamaha.model read, keeps users, carts, transactions, vehicles and bookings
 * in memory and computes every answer from the request. Seed data is the class-path resource
 * /seed.json (stubs/data/seed.json). Used by the tests and by the start command:
 * BackendStub.start(8765), with both base URLs set to http://127.0.0.1:8765/.
 *
 * Conventions: every answer is HTTP 200 with {"status": bool, "message": text} plus its payload
 * (under "data", or "Data" for checkout); a failure is status false with a message and no payload,
 * an empty cart or transaction list is status true with an empty list. RajaOngkir answers are
 * {"rajaongkir": {"query", "status": {"code", "description"}, "results"}}, failing with code 400
 * (also when the "key" header is missing). Unknown paths get HTTP 404, a fault inside the stand-in
 * HTTP 500.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.function.BiFunction;

public final class BackendStub {
    /**
     * The running server's stopper is kept in the system properties under this key plus the port,
     * so a copy of this class loaded by another class loader (Robolectric has its own) finds it
     * instead of failing to bind the port again. It is a Runnable, which every loader shares.
     */
    private static final String SHARED_KEY = "stubs.BackendStub:";
    private static final String[] PROFILE_TEXT = {"nama", "alamat_lengkap", "kecamatan", "kode_pos", "nohp"};
    private static final String[] PROFILE_NUMBERS = {"id_province", "id_kota"};
    private static BackendStub running;

    private final int port;
    private final Runnable stopper;
    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final JsonArray cart = new JsonArray();
    private final JsonArray transactions = new JsonArray();
    private final JsonArray userVehicles = new JsonArray();
    private final JsonArray bookings = new JsonArray();
    private final Map<String, Integer> tokens = new HashMap<>();
    /** Last number handed out; new ids and codes count up from here. */
    private int sequence = 1000;

    /** Starts the stub on 127.0.0.1:port, or returns the one already running there. */
    public static synchronized BackendStub start(int port) {
        synchronized (System.getProperties()) {
            Object shared = System.getProperties().get(SHARED_KEY + port);
            if (running != null && running.port == port && running.stopper == shared) {
                return running;
            }
            if (shared instanceof Runnable) {
                running = new BackendStub(port, (Runnable) shared);
            } else {
                running = new BackendStub(port);
                System.getProperties().put(SHARED_KEY + port, running.stopper);
            }
            return running;
        }
    }

    /** Stops the server; the next start gets a fresh one with only the seed data. */
    public void stop() {
        synchronized (System.getProperties()) {
            if (System.getProperties().remove(SHARED_KEY + port, stopper)) {
                stopper.run();
            }
            if (running == this) {
                running = null;
            }
        }
    }

    private BackendStub(int port, Runnable stopper) {
        this.port = port;
        this.stopper = stopper;
        this.seed = null;
    }

    private BackendStub(int port) {
        this.port = port;
        InputStream stream = Objects.requireNonNull(BackendStub.class.getResourceAsStream("/seed.json"),
                "seed.json is not on the class path");
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, JsonObject.class);
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", this::handle);
            server.start();
            stopper = () -> server.stop(0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject answer;
        try {
            String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            Map<String, String> params = form(exchange.getRequestURI().getRawQuery());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                params.putAll(form(body));
            }
            synchronized (this) {
                answer = route(route, params, body, exchange.getRequestHeaders().getFirst("key"));
            }
            if (answer == null) {
                code = 404;
                answer = result(false, "Endpoint tidak dikenal: " + route);
            }
        } catch (RuntimeException e) {
            code = 500;
            answer = result(false, "Kesalahan server: " + e);
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One case per ApiService method, with its method and path exactly as declared there. */
    private JsonObject route(String route, Map<String, String> p, String body, String key) {
        if (route.contains(" /starter/") && (key == null || key.trim().isEmpty())) {
            return rajaOngkir(p, 400, "Invalid key. API key tidak ditemukan di permintaan Anda.", null);
        }
        switch (route) {
            case "POST /api/auth/login": return login(p);
            case "POST /api/auth/daftar": return register(p);
            case "POST /api/auth/updateuser": return withUser(p, this::updateUser);
            case "POST /api/auth/updatepassword": return withUser(p, this::updatePassword);
            case "POST /api/auth/lupapassword": return resetPassword(p);
            case "GET /api/auth/dataquestion": return result(true, "Data pertanyaan keamanan", "data", list("questions"));
            case "GET /api/auth/getuser": return withUser(p, this::getUser);
            case "GET /starter/province": return rajaOngkir(p, 200, "OK", list("provinces"));
            case "GET /starter/city": return cities(p);
            case "POST /starter/cost": return cost(p);
            case "GET /api/jenis/getall": return result(true, "Data jenis produk", "data", list("product_types"));
            case "GET /api/produk/getall": return result(true, "Data produk", "data", list("products"));
            case "GET /api/produk/getprodukbyjenis": return productsByType(p);
            case "POST /api/cart/addcart": return withUser(p, this::addToCart);
            case "POST /api/cart/updatecart": return withUser(p, this::updateCart);
            case "POST /api/cart/removecart": return withUser(p, this::removeFromCart);
            case "GET /api/cart/getcartbytoken": return withUser(p, this::getCart);
            case "POST /api/cart/checkoutTransaksi": return checkout(body);
            case "GET /api/produk/getTransaksi": return withUser(p, this::getTransactions);
            case "GET /api/produk/getprodukbyid": return productDetail(p);
            case "POST /api/produk/bookingServiceKendaraan": return withUser(p, this::bookService);
            case "GET /api/kendaraan_jenis/getjeniskendaraan": return result(true, "Data jenis kendaraan", "data", list("vehicle_types"));
            case "GET /api/kendaraan_jenis/getkendaraanbyjenis": return vehiclesByType(p);
            case "POST /api/Kendaraan_jenis/addKendaraan": return withUser(p, this::addVehicle);
            case "GET /api/kendaraan_jenis/getkendaraanbytokennn": return withUser(p, this::getVehicles);
            default: return null;
        }
    }

    // --- Accounts ---

    private JsonObject login(Map<String, String> p) {
        JsonObject user = find(list("users"), "email", text(p, "email"));
        if (user == null || !user.get("password").getAsString().equals(p.get("password"))) {
            return result(false, "Email atau password salah");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id_user").getAsInt());
        return result(true, "Login berhasil", "data", publicUser(user, token));
    }

    private JsonObject register(Map<String, String> p) {
        String email = text(p, "email");
        if (!email.contains("@") || text(p, "password").isEmpty() || text(p, "nama").isEmpty()) {
            return result(false, "Email, password dan nama wajib diisi");
        }
        if (find(list("users"), "email", email) != null) {
            return result(false, "Email sudah terdaftar");
        }
        if (find(list("questions"), "id_question", text(p, "id_question")) == null || text(p, "keamanan_akun").isEmpty()) {
            return result(false, "Pilih pertanyaan keamanan dan isi jawabannya");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id_user", ++sequence);
        user.addProperty("email", email);
        user.addProperty("password", p.get("password"));
        setProfile(user, p, true);
        user.addProperty("id_question", number(p, "id_question"));
        user.addProperty("keamanan_akun", text(p, "keamanan_akun"));
        list("users").add(user);
        return result(true, "Registrasi berhasil, silahkan login");
    }

    private JsonObject getUser(JsonObject user, Map<String, String> p) {
        return result(true, "Data user", "data", publicUser(user, text(p, "token")));
    }

    private JsonObject updateUser(JsonObject user, Map<String, String> p) {
        setProfile(user, p, false);
        return result(true, "Profil berhasil diperbarui");
    }

    private JsonObject updatePassword(JsonObject user, Map<String, String> p) {
        if (!user.get("password").getAsString().equals(p.get("password"))) {
            return result(false, "Password lama salah");
        }
        if (text(p, "password_baru").isEmpty()) {
            return result(false, "Password baru tidak boleh kosong");
        }
        user.addProperty("password", p.get("password_baru"));
        return result(true, "Password berhasil diubah");
    }

    private JsonObject resetPassword(Map<String, String> p) {
        JsonObject user = find(list("users"), "email", text(p, "email"));
        if (user == null) {
            return result(false, "Email tidak terdaftar");
        }
        if (user.get("id_question").getAsInt() != number(p, "id_question")
                || !user.get("keamanan_akun").getAsString().equalsIgnoreCase(text(p, "keamanan_akun"))) {
            return result(false, "Pertanyaan atau jawaban keamanan salah");
        }
        if (text(p, "password").isEmpty()) {
            return result(false, "Password baru tidak boleh kosong");
        }
        user.addProperty("password", p.get("password"));
        return result(true, "Password berhasil direset, silahkan login");
    }

    /** Register sets every profile field (missing ones empty); update sets only those sent. */
    private static void setProfile(JsonObject user, Map<String, String> p, boolean all) {
        for (String field : PROFILE_TEXT) {
            if (all || p.containsKey(field)) {
                user.addProperty(field, text(p, field));
            }
        }
        for (String field : PROFILE_NUMBERS) {
            if (all || p.containsKey(field)) {
                user.addProperty(field, number(p, field));
            }
        }
    }

    /** The stored user without its password, with the token the caller holds. */
    private static JsonObject publicUser(JsonObject user, String token) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.addProperty("token", token);
        return copy;
    }

    /** Runs the action for the user whose token was sent; a missing or unknown token fails. */
    private JsonObject withUser(Map<String, String> p, BiFunction<JsonObject, Map<String, String>, JsonObject> action) {
        Integer id = tokens.get(text(p, "token"));
        JsonObject user = id == null ? null : find(list("users"), "id_user", id.toString());
        return user == null ? result(false, "Token tidak valid, silahkan login kembali") : action.apply(user, p);
    }

    // --- Products and cart ---

    private JsonObject productsByType(Map<String, String> p) {
        JsonArray found = where(list("products"), "id_selrorio", text(p, "id_selrorio"));
        return found.size() == 0 ? result(false, "Produk untuk jenis ini tidak ditemukan")
                : result(true, "Data produk", "data", found);
    }

    private JsonObject productDetail(Map<String, String> p) {
        JsonObject product = find(list("products"), "id_produk", text(p, "id_produk"));
        return product == null ? result(false, "Produk tidak ditemukan") : result(true, "Detail produk", "data", product);
    }

    private JsonObject addToCart(JsonObject user, Map<String, String> p) {
        JsonObject product = find(list("products"), "id_produk", text(p, "id_produk"));
        if (product == null) {
            return result(false, "Produk tidak ditemukan");
        }
        JsonObject row = cartRow(user, text(p, "id_produk"));
        int qty = number(p, "qty") + (row == null ? 0 : row.get("qty").getAsInt());
        JsonObject problem = number(p, "qty") < 1 ? result(false, "Jumlah minimal 1") : qtyProblem(product, qty);
        if (problem != null) {
            return problem;
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id_cart", ++sequence);
            row.addProperty("id_user", user.get("id_user").getAsInt());
            row.addProperty("id_produk", product.get("id_produk").getAsInt());
            cart.add(row);
        }
        row.addProperty("qty", qty);
        return result(true, "Produk berhasil ditambahkan ke keranjang");
    }

    private JsonObject updateCart(JsonObject user, Map<String, String> p) {
        JsonObject row = cartRow(user, text(p, "id_produk"));
        if (row == null) {
            return result(false, "Produk tidak ada di keranjang");
        }
        JsonObject problem = qtyProblem(find(list("products"), "id_produk", text(p, "id_produk")), number(p, "qty"));
        if (problem != null) {
            return problem;
        }
        row.addProperty("qty", number(p, "qty"));
        return result(true, "Jumlah produk berhasil diubah");
    }

    private JsonObject removeFromCart(JsonObject user, Map<String, String> p) {
        JsonObject row = cartRow(user, text(p, "id_produk"));
        if (row == null) {
            return result(false, "Produk tidak ada di keranjang");
        }
        cart.remove(row);
        return result(true, "Produk berhasil dihapus dari keranjang");
    }

    /** An empty cart is status true with an empty list: CartPresenter shows its empty state then. */
    private JsonObject getCart(JsonObject user, Map<String, String> p) {
        JsonArray items = new JsonArray();
        for (JsonElement element : where(cart, "id_user", user.get("id_user").getAsString())) {
            JsonObject item = element.getAsJsonObject().deepCopy();
            JsonObject product = find(list("products"), "id_produk", item.get("id_produk").getAsString());
            item.addProperty("produk", product.get("produk").getAsString());
            item.addProperty("stok_barang", product.get("stok_barang").getAsInt());
            item.addProperty("harga", product.get("harga").getAsInt());
            item.addProperty("foto", product.get("foto").getAsString());
            items.add(item);
        }
        return result(true, items.size() == 0 ? "Keranjang belanja kosong" : "Data keranjang", "data", items);
    }

    private JsonObject cartRow(JsonObject user, String idProduk) {
        return find(where(cart, "id_user", user.get("id_user").getAsString()), "id_produk", idProduk);
    }

    private static JsonObject qtyProblem(JsonObject product, int qty) {
        int stock = product.get("stok_barang").getAsInt();
        if (qty < 1) {
            return result(false, "Jumlah minimal 1");
        }
        return qty > stock ? result(false, "Stok tidak mencukupi, tersisa " + stock) : null;
    }

    // --- Checkout and transactions ---

    /**
     * Turns the user's cart into a transaction. The amount to pay is subtotal + ongkir + fee from
     * the request; "qris" gets a QR payload, "vabni" a BNI virtual-account number.
     */
    private JsonObject checkout(String body) {
        JsonObject request;
        try {
            request = gson.fromJson(body, JsonObject.class);
        } catch (JsonParseException | ClassCastException e) {
            request = null;
        }
        if (request == null) {
            return result(false, "Data checkout tidak valid");
        }
        JsonObject user = find(list("users"), "id_user", field(request, "id_user"));
        if (user == null) {
            return result(false, "User tidak ditemukan");
        }
        String tipe = field(request, "tipe");
        if (!tipe.equals("qris") && !tipe.equals("vabni")) {
            return result(false, "Metode pembayaran tidak dikenal: " + tipe);
        }
        long total = 0;
        for (String name : new String[] {"subtotal", "ongkir", "fee"}) {
            long amount;
            try {
                amount = Long.parseLong(field(request, name));
            } catch (NumberFormatException e) {
                amount = -1;
            }
            if (amount < 0) {
                return result(false, "Nilai " + name + " tidak valid");
            }
            total += amount;
        }
        JsonArray rows = where(cart, "id_user", user.get("id_user").getAsString());
        if (rows.size() == 0) {
            return result(false, "Keranjang belanja kosong");
        }
        int items = 0;
        for (JsonElement row : rows) {
            items += row.getAsJsonObject().get("qty").getAsInt();
            cart.remove(row);
        }
        SimpleDateFormat clock = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Date now = new Date();
        String code = code("TRX", now);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("id_user", user.get("id_user").getAsInt());
        transaction.addProperty("kode_transaksi", code);
        transaction.addProperty("total", Long.toString(total));
        transaction.addProperty("total_produk", Integer.toString(items));
        transaction.addProperty("status_pesanan", "Menunggu Pembayaran");
        transaction.addProperty("tanggal_pemesanan", clock.format(now));
        transaction.addProperty("tipe", tipe);
        transaction.addProperty("kurir", field(request, "kurir"));
        transaction.addProperty("city", field(request, "city"));
        transactions.add(transaction);

        JsonObject data = new JsonObject();
        data.addProperty("kode_transaksi", code);
        data.addProperty("total", Long.toString(total));
        data.addProperty("qrcode", tipe.equals("qris") ? "QRIS|YAMAHA|" + code + "|" + total : "");
        data.addProperty("nova", tipe.equals("vabni")
                ? String.format(Locale.US, "988%05d%08d", user.get("id_user").getAsInt(), sequence) : "");
        data.addProperty("expiredat", clock.format(new Date(now.getTime() + 24L * 60 * 60 * 1000)));
        return result(true, "Checkout berhasil, silahkan lakukan pembayaran", "Data", data);
    }

    /** No transactions is status true with an empty list: HistoryPresenterImpl shows its empty state then. */
    private JsonObject getTransactions(JsonObject user, Map<String, String> p) {
        JsonArray found = where(transactions, "id_user", user.get("id_user").getAsString());
        return result(true, found.size() == 0 ? "Belum ada transaksi" : "Data transaksi", "data", found);
    }

    // --- Vehicles and service booking ---

    private JsonObject vehiclesByType(Map<String, String> p) {
        if (find(list("vehicle_types"), "id_jenis_kendaraan", text(p, "id_jenis_kendaraan")) == null) {
            return result(false, "Jenis kendaraan tidak ditemukan");
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : where(list("vehicles"), "id_jenis_kendaraan", text(p, "id_jenis_kendaraan"))) {
            found.add(vehicle(element.getAsJsonObject().get("id_kendaraan").getAsString()));
        }
        return found.size() == 0 ? result(false, "Belum ada kendaraan untuk jenis ini")
                : result(true, "Data kendaraan", "data", found);
    }

    private JsonObject addVehicle(JsonObject user, Map<String, String> p) {
        if (vehicle(text(p, "id_kendaraan")) == null) {
            return result(false, "Kendaraan tidak ditemukan");
        }
        if (text(p, "tahun_kendaraan").isEmpty()) {
            return result(false, "Tahun kendaraan tidak boleh kosong");
        }
        JsonObject owned = new JsonObject();
        owned.addProperty("id_kendaraan_user", ++sequence);
        owned.addProperty("id_user", user.get("id_user").getAsInt());
        owned.addProperty("id_kendaraan", number(p, "id_kendaraan"));
        owned.addProperty("tahun_kendaraan", text(p, "tahun_kendaraan"));
        userVehicles.add(owned);
        return result(true, "Kendaraan berhasil ditambahkan");
    }

    private JsonObject getVehicles(JsonObject user, Map<String, String> p) {
        JsonArray found = new JsonArray();
        for (JsonElement element : where(userVehicles, "id_user", user.get("id_user").getAsString())) {
            JsonObject owned = element.getAsJsonObject();
            JsonObject item = vehicle(owned.get("id_kendaraan").getAsString());
            item.add("id_kendaraan_user", owned.get("id_kendaraan_user"));
            item.add("tahun_kendaraan", owned.get("tahun_kendaraan"));
            found.add(item);
        }
        return found.size() == 0 ? result(false, "Belum ada kendaraan")
                : result(true, "Data kendaraan", "data", found);
    }

    /** A copy of the seed vehicle with its type name, or null if there is no such vehicle. */
    private JsonObject vehicle(String idKendaraan) {
        JsonObject vehicle = find(list("vehicles"), "id_kendaraan", idKendaraan);
        if (vehicle == null) {
            return null;
        }
        JsonObject copy = vehicle.deepCopy();
        JsonObject type = find(list("vehicle_types"), "id_jenis_kendaraan", vehicle.get("id_jenis_kendaraan").getAsString());
        copy.add("jenis_kendaraan", type.get("jenis_kendaraan"));
        return copy;
    }

    private JsonObject bookService(JsonObject user, Map<String, String> p) {
        int kilometer = number(p, "kilometer");
        if (text(p, "kendaraan").isEmpty() || kilometer < 1 || text(p, "waktubooking").isEmpty()) {
            return result(false, "Kendaraan, kilometer dan waktu booking wajib diisi");
        }
        JsonObject booking = new JsonObject();
        booking.addProperty("kode_service", code("", new Date()));
        booking.addProperty("id_user", user.get("id_user").getAsInt());
        booking.addProperty("kendaraan", text(p, "kendaraan"));
        booking.addProperty("kilometer", kilometer);
        booking.addProperty("waktubooking", text(p, "waktubooking"));
        booking.addProperty("catatan", "Servis " + text(p, "kendaraan") + " pada kilometer " + kilometer
                + " atas nama " + user.get("nama").getAsString());
        bookings.add(booking);
        return result(true, "Booking service berhasil", "data", booking);
    }

    // --- RajaOngkir ---

    /** All cities, or those of the given province (RajaOngkir answers an unknown one with none). */
    private JsonObject cities(Map<String, String> p) {
        String province = text(p, "province");
        return rajaOngkir(p, 200, "OK", province.isEmpty() ? list("cities") : where(list("cities"), "province_id", province));
    }

    /**
     * Weight is in grams, charged per started kilogram at the seed's rate for the route (same city,
     * same province or another province) times each service's percentage, rounded to Rp 100.
     * Several couriers may be asked for at once as "jne:pos".
     */
    private JsonObject cost(Map<String, String> p) {
        JsonObject origin = find(list("cities"), "city_id", text(p, "origin"));
        JsonObject destination = find(list("cities"), "city_id", text(p, "destination"));
        int weight = number(p, "weight");
        if (origin == null || destination == null || weight < 1) {
            return rajaOngkir(p, 400, origin == null ? "Bad request. Invalid origin."
                    : destination == null ? "Bad request. Invalid destination."
                    : "Bad request. Weight must be greater than 0.", null);
        }
        String zone = origin == destination ? "same_city"
                : origin.get("province_id").equals(destination.get("province_id")) ? "same_province" : "other_province";
        int perKg = seed.getAsJsonObject("rates_per_kg").get(zone).getAsInt();
        int kilograms = (weight + 999) / 1000;
        JsonArray results = new JsonArray();
        for (String code : text(p, "courier").toLowerCase(Locale.ROOT).split(":")) {
            JsonObject courier = find(list("couriers"), "code", code);
            if (courier == null) {
                return rajaOngkir(p, 400, "Bad request. Invalid courier: " + code, null);
            }
            JsonArray costs = new JsonArray();
            for (JsonElement element : courier.getAsJsonArray("services")) {
                JsonObject service = element.getAsJsonObject();
                JsonObject price = new JsonObject();
                // Prices come from the seed's per-kilogram rates and service percentages, whereas
                // RajaOngkir returns the couriers' own tariffs. For example, 1500 g counts as 2
                // kg, so a rate of 9000 at 100 percent gives round(9000*2*100/10000.0)*100 =
                // 18000.
                price.addProperty("value", Math.round(perKg * kilograms * service.get("percent").getAsInt() / 10000.0) * 100);
                price.add("etd", service.get("etd"));
                price.addProperty("note", "");
                JsonArray prices = new JsonArray();
                prices.add(price);
                JsonObject layanan = new JsonObject();
                layanan.add("service", service.get("service"));
                layanan.add("description", service.get("description"));
                layanan.add("cost", prices);
                costs.add(layanan);
            }
            JsonObject kurir = new JsonObject();
            kurir.addProperty("code", code);
            kurir.add("name", courier.get("name"));
            kurir.add("costs", costs);
            results.add(kurir);
        }
        JsonObject answer = rajaOngkir(p, 200, "OK", results);
        answer.getAsJsonObject("rajaongkir").add("origin_details", origin);
        answer.getAsJsonObject("rajaongkir").add("destination_details", destination);
        return answer;
    }

    /** RajaOngkir's envelope; the query echoes the parameters, results are empty on errors. */
    private JsonObject rajaOngkir(Map<String, String> p, int code, String description, JsonArray results) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("description", description);
        JsonObject body = new JsonObject();
        body.add("query", gson.toJsonTree(p));
        body.add("status", status);
        body.add("results", results == null ? new JsonArray() : results);
        JsonObject answer = new JsonObject();
        answer.add("rajaongkir", body);
        return answer;
    }

    // --- Helpers ---

    private JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    private static JsonObject result(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static JsonObject result(boolean status, String message, String key, JsonElement data) {
        JsonObject answer = result(status, message);
        answer.add(key, data);
        return answer;
    }

    /** The objects of the list whose field, as text, equals value (ignoring case). */
    private static JsonArray where(JsonArray list, String field, String value) {
        JsonArray found = new JsonArray();
        for (JsonElement element : list) {
            JsonElement own = element.getAsJsonObject().get(field);
            if (own != null && own.getAsString().equalsIgnoreCase(value)) {
                found.add(element);
            }
        }
        return found;
    }

    private static JsonObject find(JsonArray list, String field, String value) {
        JsonArray found = where(list, field, value);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private String code(String prefix, Date now) {
        return prefix + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + (++sequence);
    }

    private static String field(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || !value.isJsonPrimitive() ? "" : value.getAsString().trim();
    }

    private static String text(Map<String, String> p, String name) {
        String value = p.get(name);
        return value == null ? "" : value.trim();
    }

    private static int number(Map<String, String> p, String name) {
        try {
            return Integer.parseInt(text(p, name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** Decodes an application/x-www-form-urlencoded string (also a query string) as UTF-8. */
    private static Map<String, String> form(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            if (!name.isEmpty()) {
                map.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }
}
