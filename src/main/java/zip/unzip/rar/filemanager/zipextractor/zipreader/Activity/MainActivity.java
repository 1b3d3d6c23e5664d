/*
 * Main file-browser screen. It hosts the file-manager fragment in a container and keeps a
 * breadcrumb of path segments in static fields. It routes back presses in this order: close an
 * open drawer; at the storage root, leave selection mode or open the exit screen; anywhere else,
 * step up one directory by popping one breadcrumb segment and one FileManager history entry.
 */
package zip.unzip.rar.filemanager.zipextractor.zipreader.Activity;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import ui.listeners.DrawerOpenClickListener;
import ui.listeners.RateAppMainClickListener;
import ui.listeners.ShareAppClickListener;
import ui.listeners.DropboxLinkClickListener;

import app.filebrowser.BreadcrumbAdapter;

import adutil.AdManager;

import app.filebrowser.actions.FileManagerActivity;

import filemanager.core.FileManager;

public class MainActivity extends AppCompatActivity {
    /**
     * These fields are static, so the breadcrumb list and its adapter are reachable from other
     * classes without this instance. onCreate clears the list and seeds it again.
     */
    public static BreadcrumbAdapter pathAdapter;
    public static ArrayList<String> pathSegments = new ArrayList<>();
    public static int viewMode = 0;

    public LinearLayout storageLayout;
    public LinearLayout searchLayout;
    public Toolbar toolbar;
    public FragmentManager fragmentManager;
    public ImageView menuButton;
    public DrawerLayout drawerLayout;
    public TextView titleText;
    public RecyclerView pathRecyclerView;
    public LinearLayout recentLayout;

    @Override
    public void onBackPressed() {
        // Closing an open drawer uses up the whole back press; no navigation happens on that
        // press.
        if (this.drawerLayout.isDrawerOpen(8388611)) {
            this.drawerLayout.closeDrawer(8388611);
        } else if (String.valueOf(Environment.getExternalStorageDirectory()).equalsIgnoreCase(String.valueOf(FileManager.getInstance().utils.peekDirectory()))) {
            // At the root, an active selection mode is cancelled first. Colors are reset, the menu
            // is cleared, the tint is removed, and the press ends there.
            if (FileManagerActivity.selectionMode) {
                this.toolbar.setBackgroundColor(getResources().getColor(2131034256));
                this.titleText.setTextColor(getResources().getColor(2131034163));
                this.toolbar.getMenu().clear();
                FileManagerActivity.selectionMode = false;
                this.menuButton.setImageTintList(null);
                return;
            }
            // The exit screen is started and this activity is finished, so it is no longer on the
            // back stack behind the exit screen.
            startActivity(new Intent(this, ExitActivity.class));
            finish();
        } else {
            // Below the root, the breadcrumb and the history must shrink together. Example: at
            // Home > Download > Docs, back removes Docs and then lists Docs's parent folder,
            // Download.
            pathSegments.remove(pathSegments.size() - 1);
            pathAdapter.notifyDataSetChanged();

            FileManager fileManager = FileManager.getInstance();
            // Pops the current directory off the history and lists its parent, so the popped entry
            // is not pushed again by this step.
            fileManager.populateList(fileManager.utils.history.pop().getParentFile());
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427357);
        // The banner is requested right after the layout is set, before the rest of the screen is
        // wired.
        AdManager.loadBanner(this, (FrameLayout) findViewById(2131230863));

        // Clearing the static list before adding Home keeps a recreated activity from stacking a
        // second Home or keeping stale segments.
        pathSegments.clear();
        this.fragmentManager = getSupportFragmentManager();
        this.toolbar = findViewById(2131231020);
        this.titleText = findViewById(2131231039);
        this.menuButton = findViewById(2131230886);
        this.storageLayout = findViewById(2131230904);
        this.searchLayout = findViewById(2131230974);
        this.recentLayout = findViewById(2131230905);
        this.pathRecyclerView = findViewById(2131230949);
        this.storageLayout.setOnClickListener(new DropboxLinkClickListener(this));
        this.recentLayout.setOnClickListener(new RateAppMainClickListener(this));
        this.searchLayout.setOnClickListener(new ShareAppClickListener(this));
        NavigationView navigationView = findViewById(2131230924);
        this.drawerLayout = findViewById(2131230845);
        this.menuButton.setOnClickListener(new DrawerOpenClickListener(this));
        pathSegments.add("Home");
        // The adapter wraps the same static list that onBackPressed trims, so notifyDataSetChanged
        // there redraws the breadcrumb.
        pathAdapter = new BreadcrumbAdapter(pathSegments, this);
        this.pathRecyclerView.setAdapter(pathAdapter);
        setSupportActionBar(this.toolbar);

        // The fragment is added only when the container is empty, so a recreated activity that
        // restores its fragments does not get a duplicate.
        if (this.fragmentManager.findFragmentById(2131230727) == null) {
            FileManagerActivity firstFragment = new FileManagerActivity();
            FragmentTransaction transaction = this.fragmentManager.beginTransaction();
            transaction.replace(2131230727, firstFragment, "FirstFragment");
            // add the transaction to the back stack under its tag, then commit
            transaction.addToBackStack("FirstFragment");
            transaction.commit();
        }
    }


}
