/* Stand-in for the Google AdMob SDK, which is not rebuilt here: nothing goes over a network and
 * no ad is shown. */
package unnamed;

/** What an ad is asked for with; it carries nothing. */
public class AdMobRequest {
    private AdMobRequest() {
    }

    public static class Builder {
        public AdMobRequest build() {
            return new AdMobRequest();
        }
    }
}
