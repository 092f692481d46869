/*
 * Opens connections through java.net URLs. getSSLPostVerifier sends a form-encoded POST whose body
 * getQuery builds, and getSSLVerifier does a plain GET. Both return the raw response stream, and
 * the caller must close it.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.content.Context;

import org.apache.http.NameValuePair;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Plain requests over the platform's HTTPS stack (default trust). A non-200 reply throws from
 * getInputStream.
 */
public class HttpsClientsClass {

    public InputStream getSSLPostVerifier(Context context, URL url, List<NameValuePair> params) throws IOException {
        // The body is built first so its exact byte count can be declared. Fixed-length streaming
        // sends it without buffering and requires exactly that many bytes to be written.
        byte[] body = getQuery(params, "&").getBytes(StandardCharsets.UTF_8);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.setFixedLengthStreamingMode(body.length);
        OutputStream os = connection.getOutputStream();
        os.write(body);
        os.close();
        // getInputStream completes the request and throws an IOException for HTTP error statuses.
        return connection.getInputStream();
    }

    public InputStream getSSLVerifier(Context context, URL url) throws IOException {
        // A GET with default connection settings. It has the same error and closing rules as the
        // POST.
        return url.openConnection().getInputStream();
    }

    // name=value pairs in list order, both URL-encoded (UTF-8), a null value as empty.
    public String getQuery(List<NameValuePair> params, String separator) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        for (NameValuePair pair : params) {
            // The separator goes only between pairs, so an empty list gives an empty string. For
            // example, a=1 and b="x y" give a=1&b=x+y.
            if (result.length() > 0)
                result.append(separator);
            result.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), "UTF-8"));
        }
        return result.toString();
    }
}
