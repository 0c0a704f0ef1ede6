// Stand-in for AdColony: com.adcolony.sdk.AdColonyZone.
package com.adcolony.sdk;

public class AdColonyZone {
    AdColonyZone() {
    }
}
