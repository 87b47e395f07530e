// Stand-in for StartApp's Banner: a view showing a plain banner-sized (320x50 dp) box.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class Banner extends View {

    public Banner(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xA5, 0xD6, 0xA7));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(320 * density), Math.round(50 * density));
    }
}
