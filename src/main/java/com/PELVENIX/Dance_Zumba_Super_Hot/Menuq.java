/*
 * Carries one menu entry as a plain bean: a title, a picture address, a video address that its
 * field note marks as Base64, and a playing flag. It implements Serializable, so entries can go
 * through Java serialization.
 */
package com.PELVENIX.Dance_Zumba_Super_Hot;

import java.io.Serializable;

public class Menuq implements Serializable {

    //JUDUL VIDEO
    private String judul;

    //URL GAMBAR
    private String gambar;

    //URL VIDEO, BASE64
    private String url;

    //SEDANG DIPUTAR
    boolean playing;

    public String getJudul() {
        return judul;
    }

    public void setJudul(String judul) {
        this.judul = judul;
    }

    public String getGambar() {
        return gambar;
    }

    public void setGambar(String gambar) {
        this.gambar = gambar;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The flag has no getter, so code in this package reads the field directly.
     */
    public void setPlaying(boolean playing) {
        this.playing = playing;
    }
}
