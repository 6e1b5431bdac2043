/*
 * Holds one product record whose fields Gson fills from the JSON keys named in each SerializedName
 * annotation; the constructor rejects null strings, and values are read back through plain
 * getters.
 */
package com.user.yamaha.model.produk;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Produk {
    @SerializedName("id_produk")
    public final String idproduk;

    @SerializedName("produk")
    public final String namaproduk;

    @SerializedName("tahun_produksi")
    public final String tahunproduksi;

    @SerializedName("deskripsi")
    public final String deskripsi;

    /**
     * A primitive int, so it has no null check, and a JSON object without this key leaves it at 0
     * when Gson builds the object.
     */
    @SerializedName("stok_barang")
    public final int stokbarang;

    @SerializedName("harga")
    public final String harga;

    @SerializedName("foto")
    public final String foto;

    /**
     * Checks each String argument in order and fails with a NullPointerException naming the first
     * null one, before any field is assigned; by default Gson does not call this constructor,
     * since there is no no-argument one, so these checks cover direct construction only.
     */
    public Produk(String idproduk, String namaproduk, String tahunproduksi, String deskripsi, int stokbarang, String harga, String foto) {
        if (idproduk == null) {
            Intrinsics.throwJavaNpe("idproduk");
            throw null;
        }
        if (namaproduk == null) {
            Intrinsics.throwJavaNpe("namaproduk");
            throw null;
        }
        if (tahunproduksi == null) {
            Intrinsics.throwJavaNpe("tahunproduksi");
            throw null;
        }
        if (deskripsi == null) {
            Intrinsics.throwJavaNpe("deskripsi");
            throw null;
        }
        if (harga == null) {
            Intrinsics.throwJavaNpe("harga");
            throw null;
        }
        if (foto == null) {
            Intrinsics.throwJavaNpe("foto");
            throw null;
        }
        this.idproduk = idproduk;
        this.namaproduk = namaproduk;
        this.tahunproduksi = tahunproduksi;
        this.deskripsi = deskripsi;
        this.stokbarang = stokbarang;
        this.harga = harga;
        this.foto = foto;
    }

    public String getDeskripsi() {
        return deskripsi;
    }

    public String getFoto() {
        return foto;
    }

    public String getHarga() {
        return harga;
    }

    public String getIdproduk() {
        return idproduk;
    }

    public String getNamaproduk() {
        return namaproduk;
    }

    public int getStokbarang() {
        return stokbarang;
    }

    public String getTahunproduksi() {
        return tahunproduksi;
    }
}
