// Stand-in for the ads SDK's settings event listener (the SDK is not served; nothing calls it).
package ads;

public interface AdsEventListener {
}
