/*
 * Checks, over three parallel arrays, how AdMediaInfo turns the media_type code of its JSON into a
 * media type and a script language.
 */
package ads2;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdMediaInfoTest {

    @Test
    public void mediaTypeAndScriptLanguageFollowMediaTypeCode() throws Exception {
        // Code 1 gives VIDEO and 0 gives DISPLAY; a missing key gives UNKNOWN, and only the
        // DISPLAY row has no script language.
        String[] json = {"{\"media_type\":1}", "{\"media_type\":0}", "{}"};
        MediaType[] types = {MediaType.VIDEO, MediaType.DISPLAY, MediaType.UNKNOWN};
        String[] languages = {"javascript", null, "javascript"};
        for (int i = 0; i < json.length; i++) {
            AdMediaInfo info = new AdMediaInfo(new JSONObject(json[i]));
            assertEquals(types[i], info.getMediaType());
            assertEquals(languages[i], info.getScriptLanguage());
        }
    }
}
