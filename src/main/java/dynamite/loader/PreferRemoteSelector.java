/*
 * Version policy that favors the remote module. The local version is read only when the remote
 * value from a(..., true) is 0.
 */
package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class PreferRemoteSelector implements DynamiteModule.VersionPolicy {

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions source) {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.remoteVersion = source.a(context, moduleName, true);
        // Example: remote 4 gives selection 1, and localVersion stays as constructed. Remote 0
        // with local 2 gives -1. Both 0 leave selection unset.
        if (result.remoteVersion != 0) {
            result.selection = 1;
        } else {
            result.localVersion = source.getLocalVersion(context, moduleName);
            if (result.localVersion != 0) {
                result.selection = -1;
            }
        }
        return result;
    }
}
