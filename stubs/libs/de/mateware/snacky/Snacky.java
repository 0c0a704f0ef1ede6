// Stand-in for the Snacky library (mateware): a builder of Material Snackbars; warning() builds one in
// warning colours (the caller shows it). The action, when set, dismisses the Snackbar.
package de.mateware.snacky;

import android.app.Activity;
import android.graphics.Color;

import com.google.android.material.snackbar.Snackbar;

public class Snacky {
    public static final int LENGTH_INDEFINITE = Snackbar.LENGTH_INDEFINITE;

    private Snacky() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private Activity activity;
        private CharSequence text = "";
        private int duration = Snackbar.LENGTH_SHORT;
        private int actionText;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setText(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setActionText(int actionText) {
            this.actionText = actionText;
            return this;
        }

        public Snackbar warning() {
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), text, duration);
            if (actionText != 0) {
                snackbar.setAction(actionText, v -> snackbar.dismiss());
            }
            snackbar.setBackgroundTint(Color.rgb(0xFF, 0xA9, 0x00));
            snackbar.setTextColor(Color.BLACK);
            snackbar.setActionTextColor(Color.BLACK);
            return snackbar;
        }
    }
}
