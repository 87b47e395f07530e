/*
 * Row view for the menu list. It inflates item_menu into itself and keeps its title, picture and
 * play_pause views, which MenuAdapter fills through the bind getters.
 */
package com.PELVENIX.Dance_Zumba_Super_Hot;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MenuItem extends FrameLayout{

    TextView title;
    LinearLayout play_pause;
    ImageView gambar;

    public MenuItem(Context context) {
        super(context);
        // Inflates with this view as root and attaches the result to it, so the findViewById calls
        // below find the inflated children.
        inflate(context, R.layout.item_menu, this);
        title = (TextView) findViewById(R.id.title);
        play_pause = (LinearLayout) findViewById(R.id.play_pause);
        gambar = (ImageView) findViewById(R.id.gambar);
    }

    public ImageView bindGambar() {

        return gambar;

    }

    public TextView bindTitle() {
        return title;
    }
    public LinearLayout bindPlayPause() {
        return play_pause;
    }
}
