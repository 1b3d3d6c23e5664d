/*
 * Tests the dynamite module selectors against stubbed local and remote versions, and checks that
 * the loader proxy marshals its two create calls in the order the binder side reads them.
 */
package dynamite.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wrapper.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class DynamiteLoaderTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void selectorsChooseByTheirRule() {
        // {local, remote, expected selection}: one pair for each branch of each selector
        VersionPolicy[] selectors = {new PreferLocalSelector(), new PreferRemoteSelector(), new VersionComparingSelector()};
        // Each selector gets three rows; for 3 and 5, PreferLocalSelector gives -1 and
        // PreferRemoteSelector 1, VersionComparingSelector gives 1 for 3,5 and -1 for 5,3, and
        // each gives 0 when both are 0.
        int[][][] cases = {{{3, 5, -1}, {0, 5, 1}, {0, 0, 0}}, {{3, 5, 1}, {3, 0, -1}, {0, 0, 0}},
                {{0, 0, 0}, {3, 5, 1}, {5, 3, -1}}};
        for (int s = 0; s < selectors.length; s++) {
            for (int[] pair : cases[s]) {
                // The stub ignores the module name and flag, returning the row's local version
                // and, from a, its remote version.
                VersionPolicy.IVersions source = new VersionPolicy.IVersions() {
                    public int getLocalVersion(Context context, String name) { return pair[0]; }
                    public int a(Context context, String name, boolean remote) { return pair[1]; }
                };
                assertEquals("selector " + s + " versions " + pair[0] + "," + pair[1], pair[2],
                        selectors[s].selectModule(app, "m", source).selection);
            }
        }
    }

    @Test
    public void proxySendsCodeWrapperStringAndIntAndReadsTheReplyBinder() throws Exception {
        List<Object> received = new ArrayList<>();
        IBinder module = new Binder();
        Binder loader = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the proxy wrote this descriptor first, so the
                // recorded fields start right after it.
                data.enforceInterface("com.google.android.gms.dynamite.IDynamiteLoader");
                received.addAll(List.of(code, data.readStrongBinder(), data.readString(), data.readInt()));
                // The reply is an empty exception header followed by the module binder, which the
                // proxy must read in that order.
                reply.writeNoException();
                reply.writeStrongBinder(module);
                return true;
            }
        };
        IBinder context = new Binder();
        DynamiteLoaderProxy proxy = new DynamiteLoaderProxy(loader);
        assertSame(module, proxy.createModule(new ObjectWrapper(context), "m", 3).asBinder());
        assertSame(module, proxy.createModuleV2(new ObjectWrapper(context), "n", 9).asBinder());
        // Transaction code 2 carries createModule and code 4 createModuleV2, each with the wrapped
        // context binder, the name and the version.
        assertEquals(List.of(2, context, "m", 3, 4, context, "n", 9), received);
    }
}
