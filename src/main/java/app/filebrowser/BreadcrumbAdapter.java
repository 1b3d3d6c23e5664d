/*
 * Shows each path string as one label row in a RecyclerView, with only the last name part of the
 * path and a trailing " > ".
 */
package app.filebrowser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import zip.unzip.rar.filemanager.zipextractor.zipreader.R;

public class BreadcrumbAdapter extends RecyclerView.Adapter<BreadcrumbAdapter.BreadcrumbViewHolder> { // context is currently unused

    /**
     * Every bind and count call reads this list directly, and nothing here notifies the adapter,
     * so callers that change it must notify it themselves.
     */
    public ArrayList<String> paths;

    public BreadcrumbAdapter(ArrayList<String> paths, Context context) {
        this.paths = paths;
    }

    @NonNull
    @Override
    public BreadcrumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_breadcrumb, parent, false);
        return new BreadcrumbViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BreadcrumbViewHolder holder, int position) {
        // Only the final path segment is shown, so "/storage/emulated/0/DCIM" becomes "DCIM > ".
        // The root "/" has an empty name and shows just " > ".
        File file = new File(paths.get(position));
        holder.label.setText(file.getName() + " > ");

    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public class BreadcrumbViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public BreadcrumbViewHolder(View view) {
            super(view);
            label = (TextView) view.findViewById(R.id.breadcrumb_label);
        }
    }


}
