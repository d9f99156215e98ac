// Stand-in for OkGo (com.lzy.okgo; not served by any registry): how far an upload or download
// has got. totalSize is -1 when the length is not known.
package com.lzy.okgo.model;

public class Progress {
    public long totalSize;
    public long currentSize;

    public Progress(long currentSize, long totalSize) {
        this.currentSize = currentSize;
        this.totalSize = totalSize;
    }
}
