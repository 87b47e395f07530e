// Part of the AdMob stand-in: an ad view that shows a plain solid box of its ad size where the ad
// goes, and answers its load through the listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BaseAdView extends View {

    private AdSize adSize = AdSize.MEDIUM_RECTANGLE;
    private final AdLoad load = new AdLoad();

    BaseAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0x90, 0xCA, 0xF9));
    }

    /**
     * Id ignored; AdMob throws on loadAd when none was set.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        load.listener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        load.load();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = adSize.width == AdSize.FULL_WIDTH
                ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(adSize.width * density);
        setMeasuredDimension(width, Math.round(adSize.height * density));
    }
}
