// Stand-in for an internal part of Google Mobile Ads: the native-ad options parcel, under the name
// app/mediation calls it.
package com.google.android.gms.internal.ads;

public final class zzbfc {
}
