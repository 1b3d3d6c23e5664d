/*
 * Builds a bold headline, a body and an advertiser TextView from a loaded native ad and appends
 * them, in that order, to the given container.
 */
package adutil;

import adsdk.NativeAd;
import android.app.Activity;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Shows a loaded native ad's texts in the exit screen's ad container. */
public class NativeAdBinder {
    public final Activity activity;
    public final LinearLayout container;

    public NativeAdBinder(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    /**
     * Each call adds three new views and removes none, so a second ad stacks below the first.
     */
    public void onNativeAdLoaded(NativeAd ad) {
        TextView headline = new TextView(activity);
        headline.setText(ad.headline);
        headline.setTypeface(Typeface.DEFAULT_BOLD);
        TextView body = new TextView(activity);
        body.setText(ad.body);
        TextView advertiser = new TextView(activity);
        advertiser.setText(ad.advertiser);
        container.addView(headline);
        container.addView(body);
        container.addView(advertiser);
    }
}
