// Stand-in for the ads SDK's native ad options (the SDK is not served); it carries nothing.
package nativeads;

public class NativeAdOptions {
    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
