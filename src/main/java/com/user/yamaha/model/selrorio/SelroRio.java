package com.user.yamaha.model.selrorio;

import com.google.gson.annotations.SerializedName;

import s.m.c.g;

public final class SelroRio {
    @SerializedName("id_selrorio")
    public final String idjenis;

    @SerializedName("jenis")
    public final String jenis;

    @SerializedName("icon")
    public final String icon;

    /**
     * All three values are required. A null for any of them never reaches the fields.
     */
    public SelroRio(String idjenis, String jenis, String icon) {
        if (idjenis == null) {
            g.f("idjenis");
            throw null;
        }
        if (jenis == null) {
            g.f("jenis");
            throw null;
        }
        if (icon == null) {
            g.f("icon");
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
