/*
 * Wraps one Material Snackbar in a fluent builder. Short or Long picks the duration and creates
 * the instance, the colour, centring and placement calls each change the wrapped Snackbar's view
 * and return the same object, and show() displays it. The calls share only that Snackbar, so when
 * two of them set the same thing the later one wins: two colour calls leave the second colour, and
 * gravityFrameLayoutTop after gravityFrameLayout replaces the gravity.
 */
package maqj.com.lib.network.utils;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

/**
 * A Snackbar built in a chain: Short/Long, a colour (danger, confirm, info), where it sits, then
 * show().
 */
public class SnackbarUtils {
    private static final int COLOR_DANGER = 0xFFE53935;
    private static final int COLOR_CONFIRM = 0xFF2EAD5C;
    private static final int COLOR_INFO = 0xFF1E88E5;

    /**
     * The one Snackbar that every chained call edits; the private constructor leaves Short and
     * Long as the only ways to get an instance.
     */
    private final Snackbar snackbar;

    private SnackbarUtils(Snackbar snackbar) {
        this.snackbar = snackbar;
    }

    public static SnackbarUtils Short(View view, String message) {
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_SHORT));
    }

    public static SnackbarUtils Long(View view, String message) {
        return new SnackbarUtils(Snackbar.make(view, message, Snackbar.LENGTH_LONG));
    }

    public SnackbarUtils danger() {
        return backColor(COLOR_DANGER);
    }

    public SnackbarUtils confirm() {
        return backColor(COLOR_CONFIRM);
    }

    public SnackbarUtils info() {
        return backColor(COLOR_INFO);
    }

    /**
     * Sets the background and makes the message white so it stays readable on each of the three
     * colours; if the view has no snackbar_text child, only the background changes.
     */
    private SnackbarUtils backColor(int color) {
        snackbar.getView().setBackgroundColor(color);
        TextView text = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (text != null) {
            text.setTextColor(Color.WHITE);
        }
        return this;
    }

    /**
     * Centres both the gravity and the text alignment of the message view, so it is centred in
     * either layout mode; without a snackbar_text child it does nothing.
     */
    public SnackbarUtils messageCenter() {
        TextView text = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (text != null) {
            text.setGravity(Gravity.CENTER);
            text.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        return this;
    }

    /**
     * Places the Snackbar with the given gravity when its parent is a FrameLayout.
     */
    public SnackbarUtils gravityFrameLayout(int gravity) {
        ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
        // Only FrameLayout params carry a gravity field, so under any other parent this call
        // leaves the Snackbar where it was.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
            // Setting the params back makes the view lay itself out again with the new gravity.
            snackbar.getView().setLayoutParams(params);
        }
        return this;
    }

    /**
     * Places the Snackbar at the top of a FrameLayout parent, topMargin pixels down.
     */
    public SnackbarUtils gravityFrameLayoutTop(int topMargin) {
        ViewGroup.LayoutParams params = snackbar.getView().getLayoutParams();
        // topMargin is in pixels; ScreenUtil.dp2px turns a dp value into one.
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = Gravity.TOP;
            ((FrameLayout.LayoutParams) params).topMargin = topMargin;
            snackbar.getView().setLayoutParams(params);
        }
        return this;
    }

    /**
     * Nothing appears until this call; everything chained before it only prepares the view.
     */
    public void show() {
        snackbar.show();
    }
}
