/*
 * Opens the main screen's navigation drawer from its start edge: the left side in left-to-right
 * layouts and the right side in right-to-left ones.
 */
package ui.listeners;

import android.view.Gravity;
import android.view.View;

import zip.unzip.rar.filemanager.zipextractor.zipreader.Activity.MainActivity;

public class DrawerOpenClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public DrawerOpenClickListener(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.openDrawer(Gravity.START);
    }
}
