// Stand-in for Play services' DynamiteModule (Play services are not served). Only what the
// selectors and DynamiteModuleAccess call: the version policy types and the two version lookups.
package com.google.android.gms.dynamite;

import android.content.Context;

public final class DynamiteModule {

    private DynamiteModule() {
    }

    public interface VersionPolicy {

        SelectionResult selectModule(Context context, String moduleName, IVersions source);

        interface IVersions {
            int getLocalVersion(Context context, String moduleName);

            int a(Context context, String moduleName, boolean remote);
        }

        /**
         * selection: negative picks the local module, positive the remote one, 0 neither.
         */
        class SelectionResult {
            public int localVersion;
            public int remoteVersion;
            public int selection;
        }
    }

    /**
     * The MODULE_VERSION that the module's local descriptor class declares, or 0 when the app
     * carries no such class.
     */
    public static int getLocalVersion(Context context, String moduleName) {
        try {
            Class<?> descriptor = context.getClassLoader().loadClass(
                    "com.google.android.gms.dynamite.descriptors." + moduleName + ".ModuleDescriptor");
            return descriptor.getDeclaredField("MODULE_VERSION").getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    /**
     * The remote version Play services would offer. They are not here, so there is none: 0.
     */
    public static int a(Context context, String moduleName, boolean remote) {
        return 0;
    }
}
