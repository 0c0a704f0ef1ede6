// Stand-in for Google Mobile Ads: com.google.android.gms.ads.OnPaidEventListener (nothing is paid offline).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
}
