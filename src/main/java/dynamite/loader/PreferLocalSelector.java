/*
 * Version policy that favors the local module. The remote side is queried only when no local
 * version is found.
 */
package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class PreferLocalSelector implements DynamiteModule.VersionPolicy {

    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String moduleName, DynamiteModule.VersionPolicy.IVersions source) {
        DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        result.localVersion = source.getLocalVersion(context, moduleName);
        // Example: local 3 gives selection -1, and a(...) is never called, so remoteVersion stays
        // as constructed. Local 0 with remote 0 leaves selection as constructed.
        if (result.localVersion != 0) {
            result.selection = -1;
        } else {
            result.remoteVersion = source.a(context, moduleName, true);
            if (result.remoteVersion != 0) {
                result.selection = 1;
            }
        }
        return result;
    }
}
