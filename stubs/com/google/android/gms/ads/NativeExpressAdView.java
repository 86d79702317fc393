// Stand-in for the ad SDK's NativeExpressAdView (served by no registry here): keeps the request, fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View
{
    public AdRequest adRequest;

    public NativeExpressAdView( Context context, AttributeSet attrs )
    {
        super( context, attrs );
    }

    /**
     * Only stores it; the SDK's version fetches an ad.
     */
    public void loadAd( AdRequest adRequest )
    {
        this.adRequest = adRequest;
    }
}
