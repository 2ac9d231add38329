/*
 * Shows centred toasts using the toast_layout view. showToast reuses one static Toast and
 * TextView, built once from the application context. For a custom duration it posts the hideToast
 * runnable on a static Handler to cancel the toast. showFreshToast instead builds a new toast on
 * every call.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dorrivan.lws.R;

public class ToastUtil {
	public static TextView toastText;
	public static Toast toast;

	/**
	 * Handler() binds to the looper of the thread that first loads this class.
	 */
	public static Handler handler = new Handler();

	public static Toast getToast() {
		return toast;
	}

	/**
	 * Cancels the shared toast; it is posted only after showToast has created that toast.
	 */
	public static Runnable hideToast = new Runnable() {
		@Override
		public void run() {
			getToast().cancel();
		}
	};

	public static void showToast(Context context, CharSequence text, int duration) {
		if(toast != null) {
			// Drops any pending cancel so an earlier custom duration cannot cut off the new text.
			handler.removeCallbacks(hideToast);
		}
		if (null == toast) {
			// The static toast and view keep the application context, never an Activity.
			View view = View.inflate(context.getApplicationContext(), R.layout.toast_layout, null);
			toastText = view.findViewById(R.id.common_toast_tv);
			toast = new Toast(context.getApplicationContext());
			toast.setView(view);
			toastText.setText(text);
		} else {
			toastText.setText(text);
		}

        // duration is either a Toast length constant or a millisecond delay for the cancel.
        if (duration == Toast.LENGTH_SHORT || duration == Toast.LENGTH_LONG) {
            toast.setDuration(duration);
        } else {
            // Any other value is a delay: 1500 shows the toast as LENGTH_LONG and cancels it after
            // 1.5 seconds.
            handler.postDelayed(hideToast, duration);
            toast.setDuration(Toast.LENGTH_LONG);
        }
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	public static void showFreshToast(Context context, String text, int duration) {
		// Uses the given context directly and passes duration straight to setDuration, with no
		// delayed cancel.
		View view = View.inflate(context, R.layout.toast_layout, null);
		Toast freshToast = new Toast(context);
		freshToast.setView(view);
		TextView t = view.findViewById(R.id.common_toast_tv);
		t.setText(text);
		freshToast.setDuration(duration);
		freshToast.setGravity(Gravity.CENTER, 0, 0);
		freshToast.show();
	}
}
