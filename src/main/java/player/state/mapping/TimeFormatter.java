package player.state.mapping;

import android.annotation.SuppressLint;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * Used to format the Video's time
 */
public final class TimeFormatter {
  /**
   * The default instance of the Class
   */
  public static final TimeFormatter instance;

  private TimeFormatter() {
  }

  static {
    TimeFormatter formatter = new TimeFormatter();
    instance = formatter;
  }

  /**
   * Formats the time, the {@param time} originally is in seconds
   * @param time Time to format in seconds
   * @return in the format minutes:seconds (e.g 2:45)
   */
  @SuppressLint("DefaultLocale")
  public static final String formatTime(float time) {
    // Both parts are truncated toward zero, and minutes are never wrapped into hours, so 165.7
    // gives "2:45" and 3725 gives "62:05".
    int minutes = (int)(time / 60);
    int seconds = (int)(time % 60);
    String format = "%d:%02d";
    Object[] args = new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)};
    // Formats with the default locale, so the digits can differ per device locale.
    String formatted = String.format(format, Arrays.copyOf(args, 2));
    Intrinsics.checkNotNullExpressionValue(formatted, "java.lang.String.format(format, *args)");
    return formatted;
  }
}
