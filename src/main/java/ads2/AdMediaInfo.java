/*
 * Reads an ad's media type from its JSON and derives the script language of that media from the
 * type.
 */
package ads2;

import org.json.JSONObject;

/**
 * Contains details of the primary media associated with an ad.
 */
public class AdMediaInfo  {
    public final JSONObject json;

    public AdMediaInfo(JSONObject jso) {
        this.json = jso;
    }

    public MediaType getMediaType() {
        // A missing or non-numeric field gives -1, so 1 maps to VIDEO, 0 to DISPLAY and any other
        // value to UNKNOWN.
        switch (json.optInt("media_type", -1)) {
            case 1:
                return MediaType.VIDEO;
            case 0:
                return MediaType.DISPLAY;
            default:
                return MediaType.UNKNOWN;
        }
    }

    public String getScriptLanguage() {
        switch (getMediaType()) {

            case DISPLAY:
                return null;
            default:
                // VIDEO and UNKNOWN both reach this branch.
                return "javascript";
        }
    }
}
