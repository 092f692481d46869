// Stand-in for the tooltip library's Tooltip (not served by any registry): the builder chain the
// app calls, showing the text in a small PopupWindow above the anchor. Arrow, overlay and
// floating animation are accepted but not drawn.
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class Tooltip {

    public enum Gravity { TOP }

    public static final class AnimationBuilder {
        public static final AnimationBuilder DEFAULT = new AnimationBuilder();
    }

    public static final class ClosePolicy {
        boolean insideClose, outsideClose;

        /** consume is accepted for the chain; a stand-in popup never swallows the touch. */
        public ClosePolicy insidePolicy(boolean close, boolean consume) {
            insideClose = close;
            return this;
        }

        public ClosePolicy outsidePolicy(boolean close, boolean consume) {
            outsideClose = close;
            return this;
        }
    }

    public static final class Builder {
        View anchor;
        ClosePolicy closePolicy = new ClosePolicy();
        long showDuration, activateDelay, showDelay;
        CharSequence text;
        int maxWidth;

        /**
         * The id is dropped in this stub, unlike the library, where it identifies the tooltip so
         * it can later be found or removed by that id.
         */
        public Builder(int id) {
        }

        /**
         * The gravity argument is ignored here: show() always places the popup above the anchor's
         * top-left corner, whereas the library places the tooltip on the side the gravity names.
         */
        public Builder anchor(View view, Gravity gravity) {
            anchor = view;
            return this;
        }

        public Builder closePolicy(ClosePolicy policy, long milliseconds) {
            closePolicy = policy;
            showDuration = milliseconds;
            return this;
        }

        public Builder activateDelay(long milliseconds) {
            activateDelay = milliseconds;
            return this;
        }

        public Builder showDelay(long milliseconds) {
            showDelay = milliseconds;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder maxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder withArrow(boolean show) {
            return this;
        }

        public Builder withOverlay(boolean show) {
            return this;
        }

        public Builder floatingAnimation(AnimationBuilder animation) {
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipView(context, builder);
    }

    public static final class TooltipView {
        private final Builder b;
        private final TextView textView;
        private final PopupWindow popup;
        private final Handler handler = new Handler(Looper.getMainLooper());

        TooltipView(Context context, Builder builder) {
            b = builder;
            textView = new TextView(context);
            textView.setText(b.text);
            textView.setTextColor(Color.WHITE);
            textView.setBackgroundColor(0xE0333333);
            textView.setPadding(24, 16, 24, 16);
            if (b.maxWidth > 0) textView.setMaxWidth(b.maxWidth);
            popup = new PopupWindow(textView, -2, -2);
        }

        /** Shows after showDelay, closes after the close-policy duration; touches close it once activateDelay has passed. */
        public void show() {
            handler.postDelayed(() -> {
                if (b.anchor.getWindowToken() == null) return;
                textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int[] at = new int[2];
                b.anchor.getLocationInWindow(at);
                popup.showAtLocation(b.anchor, android.view.Gravity.NO_GRAVITY, at[0], at[1] - textView.getMeasuredHeight());
                handler.postDelayed(() -> {
                    if (b.closePolicy.insideClose) textView.setOnClickListener(v -> popup.dismiss());
                    popup.setOutsideTouchable(b.closePolicy.outsideClose);
                    popup.update();
                }, b.activateDelay);
                if (b.showDuration > 0) handler.postDelayed(popup::dismiss, b.showDuration);
            }, b.showDelay);
        }
    }
}
