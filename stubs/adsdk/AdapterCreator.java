// Stand-in for the ads SDK's mediation adapter creator (the SDK is not served); it is only handed in.
package adsdk;

public class AdapterCreator {
}
