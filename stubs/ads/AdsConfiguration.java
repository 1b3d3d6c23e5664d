// Stand-in for the ads SDK's request configuration (the SDK is not served; it carries nothing).
package ads;

public class AdsConfiguration {
}
