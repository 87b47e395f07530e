// Stand-in for the admobadapter library's AdmobExpressRecyclerAdapterWrapper: shows the wrapped
// adapter's rows with NativeExpressAdView rows mixed in (the first at the first-ad index, then one
// after every N data rows, at most the limit), maps each row to the wrapped adapter's own
// position and passes the wrapped adapter's change notifications on.
package com.clockbyte.admobadapter.expressads;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.clockbyte.admobadapter.ViewWrapper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;

public class AdmobExpressRecyclerAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_AD = Integer.MAX_VALUE;

    private final Context context;
    private final String adUnitId;
    private final AdSize adSize;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private int limitOfAds;
    private int noOfDataBetweenAds = 1;
    private int firstAdIndex;

    public AdmobExpressRecyclerAdapterWrapper(Context context, String adUnitId, AdSize adSize) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adSize = adSize;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                for (int i = positionStart; i < positionStart + itemCount; i++) {
                    notifyItemChanged(i + adsBeforeData(i));
                }
            }
        });
    }

    public void setLimitOfAds(int limitOfAds) {
        this.limitOfAds = limitOfAds;
    }

    public void setNoOfDataBetweenAds(int noOfDataBetweenAds) {
        this.noOfDataBetweenAds = noOfDataBetweenAds;
    }

    public void setFirstAdIndex(int firstAdIndex) {
        this.firstAdIndex = firstAdIndex;
    }

    /** Ad k stands after firstAdIndex + k * noOfDataBetweenAds data rows, while there are that many. */
    private int adsCount() {
        int data = adapter.getItemCount();
        return data < firstAdIndex ? 0
                : Math.min(limitOfAds, (data - firstAdIndex) / noOfDataBetweenAds + 1);
    }

    private int adsBeforeData(int dataPosition) {
        return dataPosition < firstAdIndex ? 0
                : Math.min(adsCount(), (dataPosition - firstAdIndex) / noOfDataBetweenAds + 1);
    }

    private boolean isAd(int position) {
        int fromFirst = position - firstAdIndex;
        return fromFirst >= 0 && fromFirst % (noOfDataBetweenAds + 1) == 0
                && fromFirst / (noOfDataBetweenAds + 1) < adsCount();
    }

    private int dataPosition(int position) {
        int adsBefore = position <= firstAdIndex ? 0
                : Math.min(adsCount(), (position - firstAdIndex + noOfDataBetweenAds) / (noOfDataBetweenAds + 1));
        return position - adsBefore;
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + adsCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isAd(position) ? VIEW_TYPE_AD : adapter.getItemViewType(dataPosition(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != VIEW_TYPE_AD) {
            return adapter.onCreateViewHolder(parent, viewType);
        }
        NativeExpressAdView adView = new NativeExpressAdView(context);
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(adSize);
        adView.loadAd(new AdRequest.Builder().build());
        return new ViewWrapper<>(adView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!isAd(position)) {
            adapter.onBindViewHolder(holder, dataPosition(position));
        }
    }
}
