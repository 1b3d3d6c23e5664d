/*
 * Declares an ads service type that adds no methods to IInterface.
 */
package ads;

import android.os.IInterface;

public interface AdsService extends IInterface {
}
