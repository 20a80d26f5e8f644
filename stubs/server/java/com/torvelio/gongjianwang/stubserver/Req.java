/* Backend stand-in: one request's fields (query, url-encoded form and multipart parts) and uploaded files. */
package com.torvelio.gongjianwang.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Req {

    /** One uploaded file: the multipart part's field name, file name, content type and bytes. */
    public static class Upload {
        public final String field;
        public final String fileName;
        public final String type;
        public final byte[] bytes;

        Upload(String field, String fileName, String type, byte[] bytes) {
            this.field = field;
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final Map<String, String> params = new LinkedHashMap<>();
    public final List<Upload> uploads = new ArrayList<>();

    /** The named field, or "" when it was not sent. */
    public String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    /** The named field, refused with the given message when empty. */
    public String need(String name, String message) throws Fail {
        String v = p(name).trim();
        if (v.isEmpty()) {
            throw new Fail(message);
        }
        return v;
    }

    static Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.parseUrlEncoded(ex.getRequestURI().getRawQuery());
        byte[] body = StubServer.readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            req.parseMultipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.length > 0) {
            req.parseUrlEncoded(new String(body, StandardCharsets.UTF_8));
        }
        return req;
    }

    private void parseUrlEncoded(String raw) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            params.put(k, v);
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String partType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        partType = line.substring(13).trim();
                    }
                }
                uploads.add(new Upload(name, fileName, partType, content));
            }
            pos = next;
        }
    }

    private static String attribute(String headers, String attr) {
        String marker = " " + attr + "=\"";
        int i = headers.indexOf(marker);
        if (i < 0) {
            marker = ";" + attr + "=\"";
            i = headers.indexOf(marker);
        }
        if (i < 0) {
            return null;
        }
        int from = i + marker.length();
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
