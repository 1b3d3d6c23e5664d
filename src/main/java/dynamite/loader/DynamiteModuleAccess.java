/*
 * Version source that forwards both calls unchanged to the matching static methods on
 * DynamiteModule, so a selector can query versions through one object.
 */
package dynamite.loader;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteModuleAccess implements DynamiteModule.VersionPolicy.IVersions {

    @Override
    public final int getLocalVersion(Context context, String moduleName) {
        return DynamiteModule.getLocalVersion(context, moduleName);
    }

    @Override
    public final int a(Context context, String moduleName, boolean remote) {
        return DynamiteModule.a(context, moduleName, remote);
    }
}
