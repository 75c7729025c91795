/*
 * Callback pair for reporting a downloader error or a plain text message.
 */
package com.dravitro.manchestercity.util;

public interface ResultListener {
    void onError(com.downloader.Error error);

    void onMessage(String message);
}
