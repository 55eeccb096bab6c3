/*
 * Deprecated one-method callback that receives the int index of a selection.
 */
package com.evlenor.bigpluslib.widget.banner.listener;

@Deprecated
public interface OnIndexSelectedListener {

    void onIndexSelected(int index);

}
