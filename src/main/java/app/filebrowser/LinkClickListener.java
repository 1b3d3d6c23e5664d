/*
 * Tap handler for one card: it keeps the card's adapter and LinkItem, and starts the view with the
 * adapter's context.
 */
package app.filebrowser;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import adutil.LinkItem;

public class LinkClickListener implements View.OnClickListener {
    public final CardAdapter adapter;
    /**
     * Fixed when the card is bound, so the tap opens the link that was shown at that time.
     */
    public final LinkItem item;

    public LinkClickListener(CardAdapter adapter, LinkItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Opens the link with ACTION_VIEW; a link that no app handles does nothing.
        try {
            adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
        } catch (ActivityNotFoundException unused) {
        }
    }
}
