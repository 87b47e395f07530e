/*
 * Adapter over a list of Menuq rows, each drawn by a MenuItem inside the admob library's
 * ViewWrapper holder. Binding sets the title and loads the picture through the Universal Image
 * Loader singleton with memory caching. It also wires the row's play_pause area: a tap first
 * reports the position to the ActionListener, then marks that row as playing and every other row
 * as not playing, refreshing each row.
 */
package com.PELVENIX.Dance_Zumba_Super_Hot;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.clockbyte.admobadapter.ViewWrapper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MenuAdapter extends  RecyclerView.Adapter<RecyclerView.ViewHolder> {



    Context context;

    List<Menuq> list = Collections.emptyList();
    private ArrayList<RecyclerView.ViewHolder> listHolder = new ArrayList<>();
    ActionListener onActionListener;

    public MenuAdapter(List<Menuq> list, Context context, ActionListener onPlayPause) {
        // Kept by reference, so getItemCount and binding see later changes made to the caller's
        // list.
        this.list = list;
        this.context = context;
        this.onActionListener = onPlayPause;
    }

    @Override
    public ViewWrapper<MenuItem> onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is ignored; every row is the same MenuItem view.
        return new ViewWrapper<>(new MenuItem(context));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // The cast holds because onCreateViewHolder makes each holder's itemView a MenuItem.
        final MenuItem menuItem = (MenuItem) holder.itemView;
        menuItem.bindTitle().setText(list.get(position).getJudul());

        ImageLoader imageLoader = ImageLoader.getInstance();
        DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .build();
        imageLoader.displayImage(list.get(position).getGambar(), menuItem.bindGambar(), displayImageOptions);

        menuItem.bindPlayPause().setOnClickListener(new View.OnClickListener() {
     @Override
     public void onClick(View view) {

         // position is the value captured when this row was bound.
         onActionListener.playClick(view, position);

         for (int i = 0; i < list.size(); i++) {

             // Compares by object identity, so an entry that appears twice in the list is marked
             // playing at both places.
             if (list.get(i) != list.get(position)) {
                 list.get(i).setPlaying(false);
             } else {
                 list.get(i).setPlaying(true);
             }

             // Notifies every row, so one tap on a list of n rows triggers n rebinds.
             notifyItemChanged(i);
         }


     }
 });



    }

    //JUMLAH DATA KESELURUHAN
    @Override
    public int getItemCount() {
        return list.size();
    }




   @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }



    public ArrayList<Menuq> getList() {
        return (ArrayList<Menuq>) list;
    }


    /**
     * Callback that receives the tapped view and its bound position before the adapter updates
     * playing states.
     */
    public interface ActionListener {
        public void playClick(View v, int position);
    }
}
