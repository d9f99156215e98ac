// Stand-in for OkGo (com.lzy.okgo; not served by any registry): a request's parameters, text
// values and files, in the order added. Serializable with Gson (a file shows as its name, type
// and size).
package com.lzy.okgo.model;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<FileWrapper>> fileParamsMap = new LinkedHashMap<>();

    public void put(String key, String value, boolean isReplace) {
        put(urlParamsMap, key, value, isReplace);
    }

    public void put(String key, File file, boolean isReplace) {
        put(fileParamsMap, key, new FileWrapper(file), isReplace);
    }

    private static <V> void put(LinkedHashMap<String, List<V>> map, String key, V value, boolean isReplace) {
        List<V> values = map.get(key);
        if (values == null) {
            values = new ArrayList<>();
            map.put(key, values);
        } else if (isReplace) {
            values.clear();
        }
        values.add(value);
    }

    public static class FileWrapper {
        public final transient File file;
        public final String fileName;
        public final String contentType;
        public final long fileSize;

        FileWrapper(File file) {
            this.file = file;
            this.fileName = file.getName();
            String guessed = URLConnection.guessContentTypeFromName(fileName);
            this.contentType = guessed == null ? "application/octet-stream" : guessed;
            this.fileSize = file.length();
        }
    }
}
