/*
 * Downloads a URL's body with a GET request and returns it as one string. fetchText connects,
 * reads line by line, always disconnects and closes the streams, then passes the text through
 * decodeUtf8.
 */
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
    public static String fetchText(String murl) throws IOException {
        URL url = new URL(murl);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        InputStream is = null;
        BufferedReader reader = null;
        StringBuffer buffer = new StringBuffer();
        try {
            conn.connect();
            is = conn.getInputStream();
            // No charset is given, so bytes decode with the platform default.
            reader = new BufferedReader(new InputStreamReader(is));
            String line = "";
            // readLine drops line terminators, so a body of "a\nb" comes back as "ab".
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
        } finally {
            // Runs even when reading throws; the IOException still reaches the caller.
            conn.disconnect();
            if (reader != null) {
                reader.close();
            }
            if (is != null) {
                is.close();
            }
        }
        String result = decodeUtf8(buffer.toString());
        return result;
    }


    public static String decodeUtf8(String str) {
        String decoded = null;
        try {
            // Encodes and decodes with the same charset, so well-formed text comes back unchanged;
            // a null argument throws.
            decoded = new String(str.getBytes("UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return decoded;
    }
}
