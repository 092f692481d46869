/*
 * One click callback passing the clicked view, its position and a tranId string.
 */
package com.zenneto.cbbl.interfaces;

import android.view.View;

public interface ClickListener {
    void  onClick(View view, int itemPosition,String tranId);
}
