/*
 * Shared relay between the file adapters and the activity: it forwards tick and directory events
 * to one OnSelctedFileChangeListener and hands its selectFiles list over with each tick.
 */
package com.evdatec.library_base.base.file;

import java.io.File;
import java.util.ArrayList;

public class GlobalSelectChangeListener {
    ArrayList<File> selectFiles = new ArrayList<>();
    OnSelctedFileChangeListener onSelctedFileChangeListener;

    public GlobalSelectChangeListener(OnSelctedFileChangeListener onSelctedFileChangeListener) {
        this.onSelctedFileChangeListener = onSelctedFileChangeListener;
    }

    public void onFileSelectChange(File file, boolean isSelect) {
        // Only selections are forwarded; a call with isSelect false produces no callback.
        if (isSelect) {
            // The delegate may be null, and then events are dropped.
            if (onSelctedFileChangeListener != null)
                onSelctedFileChangeListener.onFileSelectChange(selectFiles, file, true);
        }
    }

    public void onDirectorySelect(File file) {
        if (onSelctedFileChangeListener != null)
            onSelctedFileChangeListener.onDirectorySelect(file);
    }


    /**
     * Returns the live list itself, not a copy.
     */
    public ArrayList<File> getSelectFiles() {
        return selectFiles;
    }
}
