/* Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: nothing goes over a
 * network and no ad is shown. */
package com.facebook.ads;

/** An ad that reports to a listener. */
public interface Ad {
}
