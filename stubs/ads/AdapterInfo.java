// Stand-in for the ads SDK's mediation adapter status (the SDK is not served; no adapter is ever
// started, so none is made).
package ads;

public interface AdapterInfo {
}
