package lib.logging.debug;

import android.util.Log;

/**
 * Writes debug messages of the app's library parts to logcat under one tag.
 */
public final class DebugLogger {
  private static final String TAG = "DebugLogger";

  private DebugLogger() {
  }

  public static void log(String msg) {
    // String.valueOf logs a null message as the text "null".
    Log.d(TAG, String.valueOf(msg));
  }
}
