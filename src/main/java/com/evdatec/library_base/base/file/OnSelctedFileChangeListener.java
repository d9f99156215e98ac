/*
 * Callback contract for the picker: a changed selection with the full current list, or an opened
 * directory.
 */
package com.evdatec.library_base.base.file;

import java.io.File;
import java.util.ArrayList;

public interface OnSelctedFileChangeListener {
    void onFileSelectChange(ArrayList<File> selectFilesList, File newFile, boolean isSelect);

    void onDirectorySelect(File directoryFile);
}
