// Stand-in for the maker's downloader (com.stark.downloader, not served): why a download failed.
package com.stark.downloader;

public class FailCause {
    private final Throwable mError;

    public FailCause(Throwable error) {
        mError = error;
    }

    /** The cause: the HTTP status, or the error's message. */
    @Override
    public String toString() {
        return mError.getMessage() != null ? mError.getMessage() : mError.toString();
    }
}
