// Stand-in for Google Mobile Ads' AdListener (the stand-in's loads never fail).
package com.google.android.gms.ads;

/**
 * This stub has no callbacks; the SDK class has empty ones such as onAdLoaded.
 */
public abstract class AdListener {
}
