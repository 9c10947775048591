package com.zalmelio.adlibrary.net;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * http 请求
 */
public class HttpFetcher {
    /**
     * Lines are joined without separators, so "a\nb" arrives as "ab". A 4xx or 5xx status makes
     * getInputStream throw IOException.
     */
    public static String fetchText(String murl) throws IOException {
        URL url = new URL(murl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.connect();
        InputStream is = conn.getInputStream();
        // No charset is given, so the platform default decodes the response.
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuffer buffer = new StringBuffer();
        String line = "";
        while ((line = reader.readLine()) != null) {
            buffer.append(line);
        }
        conn.disconnect();
        reader.close();
        is.close();
        String result = decodeUtf8(buffer.toString());
        return result;
    }


    /**
     * Every Java platform must support UTF-8, so the null return in the catch is not reached for
     * non-null input.
     */
    public static String decodeUtf8(String str) {
        String decoded = null;
        try {
            decoded = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decoded;
    }
}
