/*
 * Stands in for the Baidu General Translation API client (fanyi: api.fanyi.baidu.com/api/trans/vip/translate),
 * which no served package reaches. It answers in the service's JSON shape
 * {"from","to","trans_result":[{"src","dst"}]}, with dst = the source text marked with the target
 * language code, e.g. "[en] 你好". It never returns null.
 */
package app.ui.listeners.translate;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TranslateClient {
    public final String appId;
    public final String secretKey;

    public TranslateClient(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }

    public JSONObject translate(String query, String from, String to) throws UnsupportedEncodingException, JSONException {
        JSONObject item = new JSONObject();
        item.put("src", query);
        item.put("dst", "[" + to + "] " + query);
        JSONObject result = new JSONObject();
        result.put("from", from);
        result.put("to", to);
        result.put("trans_result", new JSONArray().put(item));
        return result;
    }
}
