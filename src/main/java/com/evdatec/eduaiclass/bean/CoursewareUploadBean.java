package com.evdatec.eduaiclass.bean;

import java.io.File;

/**
 * A file to upload: the file itself, the name to give it and its size in bytes as text, the three
 * form fields of filesystem/api/v1/file/upload.
 */
public class CoursewareUploadBean {

    File file;
    String filename;
    String filesize;

    public CoursewareUploadBean(File file, String filename, String filesize) {
        this.file = file;
        this.filename = filename;
        this.filesize = filesize;
    }

    public File getFile() {
        return file;
    }

    public String getFilename() {
        return filename;
    }

    public String getFilesize() {
        return filesize;
    }
}
