/* Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: nothing goes over a
 * network and no ad is shown. */
package com.facebook.ads;

/** Why an ad failed to load; the stand-ins never fail. */
public class AdError {
}
