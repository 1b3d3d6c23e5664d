/*
 * Binds LinkItem entries to card rows. Each card gets a thumbnail that Glide loads from
 * thumbnailUrl and a title, and a tap goes to a LinkClickListener, which starts the link through
 * the context kept here.
 */
package app.filebrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import adutil.LinkItem;

import zip.unzip.rar.filemanager.zipextractor.zipreader.R;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardViewHolder> {

    public ArrayList<LinkItem> items;
    /**
     * Used for the Glide loads and, through LinkClickListener, to start the link activity, so it
     * has to remain usable for as long as cards are shown.
     */
    public Context context;

    public CardAdapter(ArrayList<LinkItem> items, Context context) {
        this.items = items;
        this.context=context;
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        LinkItem item = items.get(position);

        // Load thumbnail
        Glide.with(context)
                .load(item.thumbnailUrl)
                .into(holder.thumbnail);

        // Set title
        holder.titleView.setText(item.title);

        // Open the link on click
        holder.itemView.setOnClickListener(new LinkClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CardViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail;
        public TextView titleView;

        public CardViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.card_thumbnail);
            titleView = (TextView) view.findViewById(R.id.card_title);
        }
    }
}
