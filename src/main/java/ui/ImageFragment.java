package ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * One page of SwipeImageActivity: the image at the given path, loaded by Glide.
 */
public class ImageFragment extends Fragment {

    public String path;
    public Activity activity;

    public ImageFragment() {
    }

    public ImageFragment(String path, Activity activity) {
        this.path = path;
        this.activity = activity;
        Bundle arguments = new Bundle();
        arguments.putString("path", path);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Recreated by the system through the empty constructor: the path comes from the arguments.
        if (path == null) {
            path = getArguments().getString("path");
            activity = getActivity();
        }
        ImageView imageView = new ImageView(activity);
        Glide.with(activity).load(path).into(imageView);
        return imageView;
    }
}
