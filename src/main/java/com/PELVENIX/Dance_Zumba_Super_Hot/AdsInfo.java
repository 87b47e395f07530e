/*
 * Holds one cross-promotion entry, an image URL and a target URL, filled by Beranda's JSON parsing
 * and read by HalamanKonten's popup.
 */
package com.PELVENIX.Dance_Zumba_Super_Hot;

import java.io.Serializable;

public class AdsInfo implements Serializable {


    //URL GAMBAR IKLAN
    private  String img;

    //URL TUJUAN IKLAN
    private  String url;

    public AdsInfo(String url, String img, boolean isplaying) {
        setUrl(url);
        setImg(img);
    }

    /**
     * Copies the two string references from the given entry.
     */
    public AdsInfo(AdsInfo adsInfo) {
        setUrl(adsInfo.getUrl());
        setImg(adsInfo.getImg());
    }

    /**
     * Starts both fields as empty strings rather than null.
     */
    public AdsInfo() {
        setUrl("");
        setImg("");
    }

    //PROPERTIES

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }



}
