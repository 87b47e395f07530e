package com.PELVENIX.Dance_Zumba_Super_Hot;

public interface PELVENIX {

    /**
     * Upper limit on native ads inserted into the menu list.
     */
    int ADS_NATIVE_JUMLAH = 10;   //JUMLAH MAKSIMAL IKLAN
    /**
     * Number of menu rows between two native ads.
     */
    int ADS_NATIVE_JARAK = 3;     //JARAK IKLAN
    /**
     * Position in the list where the first native ad is placed.
     */
    int ADS_NATIVE_DARI_ATAS = 1; // MULAI ADS DARI LINE BERAPA

    String KODE_STARTAPP = "YOUR_STARTAPP_APP_ID";
    String LINK_INDUK = "https://content.example/menu.json";

    String KODE_ADMOB_BANNER = "YOUR_ADMOB_BANNER_UNIT_ID";//Banner
    String KODE_ADMOB_NATVE_LARGE = "YOUR_ADMOB_NATIVE_LARGE_UNIT_ID";
    String KODE_ADMOB_INTERS  = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";

}
