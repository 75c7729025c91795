// Stand-in for MotionToast 1.3.3.4 MotionToast (not served): a plain Toast with the title (the style name when
// there is none) and the message.
package www.sanju.motiontoast;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.Toast;

public final class MotionToast {
    private MotionToast() {
    }

    /** The font is not applied. */
    public static void createToast(Activity activity, String title, String message, String style, int position, long duration, Typeface font) {
        String heading = title != null || style.isEmpty() ? title : style.charAt(0) + style.substring(1).toLowerCase();
        Toast toast = Toast.makeText(activity, heading + "\n" + message, duration > 2000L ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setGravity(position, 0, 0);
        toast.show();
    }
}
