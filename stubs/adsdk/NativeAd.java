// Stand-in for the ads SDK's unified native ad (the SDK is not served): its texts only.
package adsdk;

public class NativeAd {
    public final String headline;
    public final String body;
    public final String advertiser;

    public NativeAd(String headline, String body, String advertiser) {
        this.headline = headline;
        this.body = body;
        this.advertiser = advertiser;
    }
}
