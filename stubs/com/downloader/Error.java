// Stand-in for PRDownloader 0.6.0 com.downloader.Error (not served).
package com.downloader;

public final class Error {
    private final boolean serverError;
    private final int responseCode;
    private final Exception connectionException;

    /** A server error: the server answered with a response code other than 2xx. */
    Error(int responseCode) {
        this.serverError = true;
        this.responseCode = responseCode;
        this.connectionException = null;
    }

    /** A connection error: the download could not be made or written. */
    Error(Exception connectionException) {
        this.serverError = false;
        this.responseCode = 0;
        this.connectionException = connectionException;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return !serverError;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public Exception getConnectionException() {
        return connectionException;
    }

    @Override
    public String toString() {
        return serverError ? "Error{server error, response code " + responseCode + "}"
                : "Error{connection error, " + connectionException + "}";
    }
}
