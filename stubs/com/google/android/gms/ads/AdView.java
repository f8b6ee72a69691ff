/*
 * Stand-in for the ad SDK's banner view, which no registry here serves. There is no ad server to
 * reach, so every load is reported to the listener as failed, on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private static final int NO_AD_SERVER = 0;
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always posts a failed load; the SDK's AdView fetches an ad over the network.
     */
    public void loadAd(AdRequest adRequest) {
        post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(NO_AD_SERVER);
                }
            }
        });
    }
}
