/*
 * Version policy that reads both versions every time and sets selection to 1, -1 or 0 by comparing
 * them.
 */
package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class VersionComparingSelector implements DynamiteModule.VersionPolicy {

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions source) {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = source.getLocalVersion(context, moduleName);
        result.remoteVersion = source.a(context, moduleName, true);
        int selection;
        if (result.localVersion == 0 && result.remoteVersion == 0) {
            selection = 0;
        } else if (result.remoteVersion >= result.localVersion) {
            selection = 1;
        } else {
            selection = -1;
        }
        result.selection = selection;
        return result;
    }
}
