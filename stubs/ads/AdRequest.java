// Stand-in for the ads SDK's ad request (the SDK is not served); it carries nothing.
package ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
