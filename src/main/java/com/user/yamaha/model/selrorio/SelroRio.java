/*
 * Holds one SelroRio entry mapped by Gson from the id_selrorio, jenis and icon keys; the id key
 * differs from the field name idjenis.
 */
package com.user.yamaha.model.selrorio;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SelroRio {
    @SerializedName("id_selrorio")
    public final String idjenis;

    @SerializedName("jenis")
    public final String jenis;

    @SerializedName("icon")
    public final String icon;

    /**
     * Rejects a null idjenis, jenis or icon, in that order, with a NullPointerException naming it,
     * before any field is assigned.
     */
    public SelroRio(String idjenis, String jenis, String icon) {
        if (idjenis == null) {
            Intrinsics.throwJavaNpe("idjenis");
            throw null;
        }
        if (jenis == null) {
            Intrinsics.throwJavaNpe("jenis");
            throw null;
        }
        if (icon == null) {
            Intrinsics.throwJavaNpe("icon");
            throw null;
        }
        this.idjenis = idjenis;
        this.jenis = jenis;
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }

    public String getIdjenis() {
        return idjenis;
    }

    public String getJenis() {
        return jenis;
    }
}
