/*
 * Click handler that opens the owning screen's options through FileManagerActivity.showOptions.
 */
package app.filebrowser.actions;

import android.view.View;

public class OptionsClickListener implements View.OnClickListener {


    public final FileManagerActivity fragment;

    public OptionsClickListener(FileManagerActivity fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        FileManagerActivity.showOptions(fragment);
    }
}
