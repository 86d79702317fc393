// Stand-in for the ad SDK's AdRequest (served by no registry here); the ad network is not rebuilt.
package com.google.android.gms.ads;

public class AdRequest
{
    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
