// Stand-in for AppLovin MAX: com.applovin.mediation.MaxError.
package com.applovin.mediation;

public interface MaxError {
}
