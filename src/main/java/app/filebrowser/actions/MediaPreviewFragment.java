/*
 * Shows one media file's thumbnail, loaded with Glide, and a play button that opens the file
 * through PlayVideoClickListener. The path is stored both in a field and in the fragment
 * arguments. That way, an instance rebuilt through the empty constructor can recover the path in
 * onCreateView.
 */
package app.filebrowser.actions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import zip.unzip.rar.filemanager.zipextractor.zipreader.R;

public class MediaPreviewFragment extends Fragment {

    public ImageView thumbnail, playButton;
    public String filePath;
    /**
     * The context used by Glide and by the play intent. After the fragment is recreated, it is the
     * application context.
     */
    public Context context;

    public MediaPreviewFragment() {
    }

    /**
     * Only the arguments Bundle survives recreation; fields set here are lost when the system
     * rebuilds the fragment.
     */
    public MediaPreviewFragment(String filePath, Context context) {
        this.filePath = filePath;
        this.context = context;
        Bundle arguments = new Bundle();
        arguments.putString("filePath", filePath);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(2131427385, viewGroup, false);
        // Recreated by the system through the empty constructor: the path comes from the arguments.
        if (filePath == null) {
            filePath = getArguments().getString("filePath");
            context = getContext().getApplicationContext();
        }
        thumbnail = view.findViewById(R.id.thumbnail);
        Glide.with(context).load(filePath).into(thumbnail);

        playButton = view.findViewById(R.id.play_button);
        playButton.setOnClickListener(new PlayVideoClickListener(this));

        return view;
    }
}
