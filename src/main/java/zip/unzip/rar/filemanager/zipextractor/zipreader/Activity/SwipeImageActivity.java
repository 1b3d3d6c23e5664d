/*
 * Image pager that shows one image per page from the "imglist" extra and opens at "imgposition". A
 * FragmentStatePagerAdapter builds an ImageFragment for a path on demand. The title shows the name
 * of the folder that holds the starting image, and a back button goes through goBack.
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

import ui.listeners.SwipeImageClickListener;

import adutil.AdManager;

import ui.ImageFragment;

public class SwipeImageActivity extends AppCompatActivity {
    public ImageView backButton;
    public TextView titleText;
    public int position;
    public ArrayList<String> imageList = new ArrayList<>();
    public ViewPager viewPager;

    public static void goBack(SwipeImageActivity activity) {
        activity.onBackPressed();
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        @Override
        public int getCount() {
            // The page count follows imageList, which onCreate replaces with the intent's list
            // before the adapter is set.
            return SwipeImageActivity.this.imageList.size();
        }

        public ImagePagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // A new fragment is built on each call. The state adapter can drop off-screen pages
            // and ask for them again later.
            return new ImageFragment(SwipeImageActivity.this.imageList.get(i), SwipeImageActivity.this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427360);
        AdManager.loadBanner(this, (FrameLayout) findViewById(2131230863));

        this.viewPager = findViewById(2131231051);
        this.backButton = findViewById(2131230882);
        this.titleText = findViewById(2131230887);
        this.backButton.setOnClickListener(new SwipeImageClickListener(this));
        this.imageList = getIntent().getStringArrayListExtra("imglist");
        // Defaults to 0, the first image, when the extra is absent.
        this.position = getIntent().getIntExtra("imgposition", 0);
        this.viewPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager()));
        this.viewPager.setCurrentItem(this.position);
        // The current item is read back after setCurrentItem. Example: /sdcard/DCIM/Camera/a.jpg
        // has parent /sdcard/DCIM/Camera, so the title becomes Camera.
        this.titleText.setText(new File(new File(this.imageList.get(this.viewPager.getCurrentItem())).getParent()).getName());
    }
}
