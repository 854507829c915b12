/*
 * Builds a form-encoded query string from pairs kept in insertion order; put returns this for
 * chaining, and putting a key again replaces its value but keeps its first position.
 */
package org.qq.alib.http.options;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Query parameters in insertion order, joined as URL-encoded "key=value" pairs with '&'.
 */
public class QueryParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public QueryParams put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public String toQueryString() {
        StringBuilder builder = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The '&' goes before every pair but the first, so one pair gives "k=v" and no
                // pairs give an empty string.
                if (builder.length() > 0) builder.append('&');
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return builder.toString();
    }
}
