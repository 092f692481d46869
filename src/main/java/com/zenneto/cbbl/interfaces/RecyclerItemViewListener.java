/*
 * One callback that receives only the position of a clicked item.
 */
package com.zenneto.cbbl.interfaces;

public interface RecyclerItemViewListener {

    public void  onClick(int itemPosition);
}
