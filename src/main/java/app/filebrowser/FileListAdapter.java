/*
 * Binds File objects to rows that show the name, a badge for a few known folder names, a child
 * count or size with the date, and a thumbnail chosen by extension. The thumbnail is either a
 * fixed drawable or a Glide load of the file itself. Selection is stored by position in a
 * SparseBooleanArray. The click listeners change it through toggleSelection, and action mode code
 * reads it through getSelectedFiles and getSelectedCount. Each bind attaches new tap, long-press
 * and thumbnail listeners tied to that position.
 */
package app.filebrowser;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.filebrowser.actions.FileManagerActivity;

import filemanager.core.FileUtils;

import zip.unzip.rar.filemanager.zipextractor.zipreader.R;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileViewHolder> {

    /**
     * Selection keys are positions in this list, so if entries are reordered or removed while
     * selectedItems still holds keys, those keys point at other files.
     */
    public ArrayList<File> files;
    /**
     * The listener classes cast this to FileBrowserListener.
     */
    public ItemActionListener listener;
    /**
     * Selected positions map to true, and unselected ones are deleted rather than stored as false,
     * so size() is the selected count.
     */
    public SparseBooleanArray selectedItems;
    public Context context;
    /**
     * Used only to read a file's extension for the thumbnail switch.
     */
    public FileUtils mimeResolver;

    public FileListAdapter(ArrayList<File> files, ItemActionListener listener, Context context) {
        this.files = files;
        this.listener = listener;
        this.selectedItems = new SparseBooleanArray();
        this.context = context;
        mimeResolver = new FileUtils();
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);

        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FileViewHolder holder, int position) {
        File file = files.get(position);

        // Day, short month name and four-digit year in the default locale; a new formatter is
        // built on every bind.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("dd MMM yyyy");
        Date date = new Date(file.lastModified());
        String time = timeFormatter.format(date);

        holder.nameView.setText(file.getName());
        // Folder names are matched exactly and case-sensitively. Other folders get a cleared
        // badge, so a recycled row cannot keep an earlier one.
        if (file.isDirectory()) {
            holder.folderIcon.setVisibility(View.VISIBLE);
            if ((file.getName().equals("WhatsApp"))) {
                holder.folderIcon.setImageResource(R.drawable.whatsapp);
            } else if ((file.getName().equals("Instagram"))) {
                holder.folderIcon.setImageResource(R.drawable.ic_instagram);
            } else if ((file.getName().equals("Bluetooth"))) {
                holder.folderIcon.setImageResource(R.drawable.bluetooth);
            } else if ((file.getName().equals("Snapchat"))) {
                holder.folderIcon.setImageResource(R.drawable.snapchat);
            } else if ((file.getName().equals("DCIM"))) {
                holder.folderIcon.setImageResource(R.drawable.will);
            } else if ((file.getName().equals("Xender"))) {
                holder.folderIcon.setImageResource(R.drawable.xender);
            }
            else if ((file.getName().equals("Facebook"))) {
                holder.folderIcon.setImageResource(R.drawable.ic_facebook);
            } else if ((file.getName().equals("Telegram"))) {
                holder.folderIcon.setImageResource(R.drawable.telegram);
            } else {
                holder.folderIcon.setImageDrawable(null);
            }
        } else {
            holder.folderIcon.setVisibility(View.GONE);
        }

        // Folders show their direct child count, and a null result from listFiles (for example, an
        // unreadable folder) counts as 0.
        String total_size = "";
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            total_size =  String.valueOf(children == null ? 0 : children.length) + " Files | ";
        } else {
            long size = file.length();
            // Empty files show "0" with no unit, which also keeps log10 from being taken of zero.
            if (size <= 0)
                total_size = "0";
            else
                {
                final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
                // digitGroups is the power of 1024 that fits: for 1536 bytes,
                // log10(1536)/log10(1024) is about 1.06, which truncates to 1, so 1536/1024 prints
                // as "1.5 KB". For 500 bytes it is 0, giving "500 B".
                int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
                total_size = new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];}

            total_size = total_size + " | ";
        }
        // Gives text like "3 Files | <date>" for a folder or "1.5 KB | <date>" for a file.
        holder.detailsView.setText(total_size + time);


        // A load still pending for the file this row showed before would replace the icon below.
        Glide.with(context).clear(holder.thumbnail);
        try {
            // The switch is case-sensitive, so ".ZIP" has its own case while ".RAR" or ".PDF" get
            // the default icon. If getExtension returns null or a lookup throws, the catch sets
            // the default icon.
            String type = mimeResolver.getExtension(file.getAbsolutePath().toString());
            if (file.isFile()) {

                switch (type) {

                    case ".zip":
                    case ".rar":
                    case ".ZIP":
                        Drawable thumb = ContextCompat.getDrawable(context, R.drawable.zippp);
                        Drawable thu=  DrawableCompat.wrap( thumb);

                        holder.thumbnail.setImageDrawable(thu);
                        break;
                    case ".pdf":
                        Drawable pdf = ContextCompat.getDrawable(context, R.drawable.pdfff);
                        Drawable pdff=  DrawableCompat.wrap( pdf);

                        holder.thumbnail.setImageDrawable(pdff);
                        break;
                    case ".doc":
                    case ".docx":
                        Drawable doc = ContextCompat.getDrawable(context, R.drawable.docccc);
                        Drawable docc=  DrawableCompat.wrap( doc);
                        holder.thumbnail.setImageDrawable(docc);
                        break;
                    case ".ppt":
                    case ".pptx":
                        Drawable ppt = ContextCompat.getDrawable(context, R.drawable.ppttt);
                        Drawable pppt=  DrawableCompat.wrap( ppt);
                        holder.thumbnail.setImageDrawable(pppt);
                        break;
                    case ".xls":
                    case ".xlsx":
                        Drawable xls = ContextCompat.getDrawable(context, R.drawable.exccc);
                        Drawable ccc=  DrawableCompat.wrap( xls);
                        holder.thumbnail.setImageDrawable(ccc);
                        break;
                    case ".mp3":
                    case ".wav":
                    case ".wma":
                    case ".ogg":
                    case ".m4a":
                    case ".3ga":
                    case ".aac":
                        Drawable audio = ContextCompat.getDrawable(context, R.drawable.soundd);
                        Drawable ioi=  DrawableCompat.wrap( audio);
                        holder.thumbnail.setImageDrawable(ioi);
                        break;

                    case ".bmp":
                    case ".gif":
                    case ".jpg":
                    case ".png":
                    case ".jpeg":
                    case ".svg":
                    case ".exif":
                    case ".ai":
                        // Images and videos are both loaded by Glide straight from the path with a
                        // center crop, so a video shows a frame from the file rather than a fixed
                        // icon.
                        Glide.with(context)
                                .load(file.getAbsolutePath())
                                .apply(RequestOptions.centerCropTransform())
                                .into(holder.thumbnail);
                        break;

                    case ".3gp":
                    case ".mpg":
                    case ".mpeg":
                    case ".mp4":
                    case ".mkv":
                    case ".wmv":
                    case ".vob":
                    case ".avi":
                    case ".webm":
                        Glide.with(context)
                                .load(file.getAbsolutePath())
                                .apply(RequestOptions.centerCropTransform())
                                .into(holder.thumbnail);
                        break;

                    default:
                        Drawable thum = ContextCompat.getDrawable(context, R.drawable.defaultst);
                        Drawable thumimg=  DrawableCompat.wrap( thum);
                        holder.thumbnail.setImageDrawable(thumimg);
                }
            } else {
                 // Reached for directories, and for paths that are neither file nor directory,
                 // such as one that no longer exists; the latter get the default icon.
                 Drawable thumbb;
                if (file.isDirectory()){
                    thumbb = ContextCompat.getDrawable(context, R.drawable.folder);
                }else{
                    thumbb = ContextCompat.getDrawable(context, R.drawable.defaultst);
                }
                Drawable thumb=  DrawableCompat.wrap( thumbb);
                holder.thumbnail.setImageDrawable(thumb);
            }
        }
        catch(Exception e){
            Drawable thumb = ContextCompat.getDrawable(context, R.drawable.defaultst);
            Drawable thumbb=  DrawableCompat.wrap( thumb);
            holder.thumbnail.setImageDrawable(thumbb);
        }

        // Set click listener for the whole item view
        holder.itemView.setOnClickListener(new FileItemClickListener(this, position));
        holder.itemView.setOnLongClickListener(new FileItemLongClickListener(this, position));
        holder.thumbnail.setOnClickListener(new ThumbnailClickListener(this, holder, position));

        // Highlight the item if it's selected
        if(selectedItems.get(position, false)){
            holder.selectionLayout.setVisibility(View.VISIBLE);
        } else{
            holder.selectionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Flips one position and redraws only that row, so onBindViewHolder updates its overlay;
     * callers then check getSelectedCount to decide whether to end the action mode.
     */
    public void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemRangeChanged(position, 1);
    }

    /**
     * Every count query also shows the shared empty-state view when the list is empty and hides it
     * otherwise, so FileManagerActivity.emptyLayout must be set before the list is laid out.
     */
    @Override
    public int getItemCount() {
        int visi;
        if (files.isEmpty()) {
            visi = View.VISIBLE;
        } else {
            visi = View.GONE;
        }
        FileManagerActivity.emptyLayout.setVisibility(visi);
        return files.size();
    }

    public class FileViewHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnail, folderIcon;
        public TextView nameView, detailsView;
        public LinearLayout selectionLayout;

        public FileViewHolder(View view) {
            super(view);
            selectionLayout = (LinearLayout) view.findViewById(R.id.selectedLayout);
            thumbnail = (ImageView) view.findViewById(R.id.filethumbnail);
            folderIcon = (ImageView) view.findViewById(R.id.foldericon);
            nameView = (TextView) view.findViewById(R.id.filename);
            detailsView = (TextView) view.findViewById(R.id.filedetails);
        }
    }

    public interface ItemActionListener{
        void onItemAction(View view, int position);
    }

    /**
     * Returns files in ascending position order, since SparseBooleanArray keeps its keys sorted,
     * looked up in the current files list.
     */
    public ArrayList<File> getSelectedFiles() {
        ArrayList<File> selectedFiles = new ArrayList<>();
        for (int i=0; i< selectedItems.size(); i++) {
            selectedFiles.add(files.get(selectedItems.keyAt(i)));
        }
        return selectedFiles;
    }
    public int getSelectedCount() {
        return selectedItems.size();
    }

}
