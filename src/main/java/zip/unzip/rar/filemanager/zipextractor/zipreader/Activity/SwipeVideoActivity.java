/*
 * Video pager that shows one preview per page from the "vidlist" extra and opens at "vid_pos". A
 * FragmentStatePagerAdapter builds a MediaPreviewFragment for a path on demand. The title shows
 * the name of the folder that holds the starting video, and a back button goes through goBack.
 */
package zip.unzip.rar.filemanager.zipextractor.zipreader.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import ui.listeners.SwipeVideoClickListener;

import adutil.AdManager;

import app.filebrowser.actions.MediaPreviewFragment;

public class SwipeVideoActivity extends AppCompatActivity {
    public ImageView backButton;
    public TextView titleText;
    public ArrayList<String> videoList = new ArrayList<>();
    public int position;
    public ViewPager viewPager;

    public static void goBack(SwipeVideoActivity activity) {
        activity.onBackPressed();
    }

    private class VideoPagerAdapter extends FragmentStatePagerAdapter {
        @Override
        public int getCount() {
            // The page count follows videoList, which onCreate replaces with the intent's list
            // before the adapter is attached.
            return SwipeVideoActivity.this.videoList.size();
        }

        public VideoPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Each fragment gets the application context rather than the activity. A new fragment
            // is built each time the pager asks for a page.
            return new MediaPreviewFragment(SwipeVideoActivity.this.videoList.get(i), SwipeVideoActivity.this.getApplicationContext());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427361);
        AdManager.loadBanner(this, (FrameLayout) findViewById(2131230863));

        this.viewPager = findViewById(2131231052);
        this.titleText = findViewById(2131231048);
        this.backButton = findViewById(2131230882);
        this.backButton.setOnClickListener(new SwipeVideoClickListener(this));
        this.videoList = getIntent().getStringArrayListExtra("vidlist");
        // Defaults to 0, the first video, when the extra is absent.
        this.position = getIntent().getIntExtra("vid_pos", 0);
        this.viewPager.setAdapter(new VideoPagerAdapter(getSupportFragmentManager()));
        this.viewPager.setCurrentItem(this.position);
        // Example: /sdcard/Movies/Trips/b.mp4 has parent /sdcard/Movies/Trips, so the title
        // becomes Trips. The title is read from the item the pager reports after setCurrentItem.
        this.titleText.setText(new File(new File(this.videoList.get(this.viewPager.getCurrentItem())).getParent()).getName());
    }
}
