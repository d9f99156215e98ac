package com.evdatec.eduaiclass.bean;

/**
 * EventBus event of a chat file download: progress in percent and the download status.
 */
public class DownloadEvent {

    private final int progress;
    private final int status;

    public DownloadEvent(int progress, int status) {
        this.progress = progress;
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public int getStatus() {
        return status;
    }
}
