/*
 * Fetches a URL with a plain GET through HttpsClientsClass, reads the whole reply as UTF-8 and
 * parses it as one JSON object. Network errors, HTTP error statuses and replies that are not a
 * JSON object are thrown to the caller. The stream is closed in every case.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.content.Context;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * GETs a URL and parses the reply as one JSON object.
 */
public class JSONParser {

    public JSONObject getJSONFromUrl(Context context, String url) throws Exception {
        InputStream inputStream = new HttpsClientsClass().getSSLVerifier(context, new URL(url));
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"), 8);
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } finally {
            inputStream.close();
        }
        return new JSONObject(sb.toString());
    }
}
