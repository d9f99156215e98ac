// Stand-in for Matisse (com.zhihu.matisse; not served by any registry): where MediaStoreCompat
// puts a camera photo. Only the FileProvider authority is used: the stand-in always writes to the
// app's own external pictures directory, whatever isPublic says.
package com.zhihu.matisse.internal.entity;

public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;

    public CaptureStrategy(boolean isPublic, String authority) {
        this.isPublic = isPublic;
        this.authority = authority;
    }
}
