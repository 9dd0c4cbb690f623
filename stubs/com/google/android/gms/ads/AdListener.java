/*
 * Stand-in for the mobile ads service's listener: the stand-ins here serve no ad and call neither.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
