/*
 * Builds a dashboard tile in code: a vertical, horizontally centered layout with a square 48dp
 * icon and a centered label beneath it. The AttributeSet constructor lets it be declared in XML.
 * setMenuIcon and setMenuLabel fill it, and getMenuItemImage hands out the icon view so callers
 * can attach click handling.
 */
package com.zenneto.cbbl.configurationAndSettings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dashboard tile: an icon above its label. The icon is the tap target callers wire up.
 */
public class MenuItem extends LinearLayout {
    private final ImageView menuItemImage;
    private final TextView menuLabel;

    public MenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 48dp to pixels, and the cast drops any fraction. For example, density 2.0 gives
        // 96 px, and density 1.33 gives 63.84, which becomes 63.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        menuItemImage = new ImageView(context);
        menuItemImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(menuItemImage, new LayoutParams(size, size));
        menuLabel = new TextView(context);
        menuLabel.setGravity(Gravity.CENTER);
        addView(menuLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setMenuIcon(Drawable icon) {
        menuItemImage.setImageDrawable(icon);
    }

    public void setMenuLabel(String label) {
        menuLabel.setText(label);
    }

    public ImageView getMenuItemImage() {
        return menuItemImage;
    }
}
