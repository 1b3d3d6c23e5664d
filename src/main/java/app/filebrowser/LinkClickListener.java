package app.filebrowser;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import adutil.LinkItem;

public class LinkClickListener implements View.OnClickListener {
    public final CardAdapter adapter;
    public final LinkItem item;

    public LinkClickListener(CardAdapter adapter, LinkItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Opens the link with ACTION_VIEW; if no app handles the URI, startActivity throws
        // ActivityNotFoundException.
        adapter.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.link)));
    }
}
