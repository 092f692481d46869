/*
 * Four click callbacks, each passing an item position and account number; item clicks also pass a
 * type string.
 */
package com.zenneto.cbbl.interfaces;

import android.view.View;

public interface AccountClickListener {
    void  onDetailsClick(int itemPosition, String accountNo);

    void  onClick(View view, int itemPosition,String accountNo);

    void  onItemClick(int itemPosition,String accountNo,String type);

    void onQRClick(int itemPosition,String accountNo);
}
