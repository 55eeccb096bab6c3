/*
 * Declares a one-method callback that receives an int index when it changes.
 */
package com.evlenor.bigpluslib.widget.banner.listener;

public interface OnIndexChangedListener {

    void onIndexChanged(int index);

}
