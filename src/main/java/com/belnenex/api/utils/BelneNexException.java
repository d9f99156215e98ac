/*
 * Carries an integer status code, usually one of the Constants codes, plus an optional text
 * message; wrapping another exception stores that exception's full stack trace as the message and
 * sets the code to CODE_EXCEPTION.
 */
package com.belnenex.api.utils;

import android.text.TextUtils;
import android.util.Log;

public class BelneNexException extends Exception {
    private static final long serialVersionUID = 4603982289671098930L;

    private int code;
    private String message;

    public BelneNexException(int code) {
        super();
        this.code = code;
    }

    public BelneNexException(int code, String message) {
        super();
        this.code = code;
        this.message = message;
    }

    /**
     * The wrapped exception is not passed to super as the cause, so only its stack trace text
     * survives.
     */
    public BelneNexException(Exception e) {
        super();
        this.code = Constants.CODE_EXCEPTION;
        this.message = Log.getStackTraceString(e);
    }

    public int getCode() {
        return code;
    }

    /**
     * Overrides Throwable so the text comes from this field; it is null when the exception is
     * built from a code alone.
     */
    public String getMessage() {
        return message;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setException(Exception e) {
        this.code = Constants.CODE_EXCEPTION;
        this.message = Log.getStackTraceString(e);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        // A null or empty message prints the code only, e.g. "BelneNexException <-203>".
        if (TextUtils.isEmpty(message))
            return "BelneNexException <" + code + ">";

        return "BelneNexException <" + code + " - " + message + ">";
    }
}
