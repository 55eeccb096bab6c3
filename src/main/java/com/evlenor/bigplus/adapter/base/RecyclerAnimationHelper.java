/*
 * Wraps an adapter so that items slide in from the bottom over 400 ms. It also gives the
 * RecyclerView a DefaultItemAnimator with 100 ms add and remove animations.
 */
package com.evlenor.bigplus.adapter.base;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import jp.wasabeef.recyclerview.adapters.AnimationAdapter;
import jp.wasabeef.recyclerview.adapters.SlideInBottomAnimationAdapter;

public class RecyclerAnimationHelper {


    public static RecyclerView.Adapter applySlideInAnimation(final RecyclerView rv, final RecyclerView.Adapter wrappedAdapter) {
        final AnimationAdapter animationAdapter = new SlideInBottomAnimationAdapter(wrappedAdapter);
        animationAdapter.setDuration(400);

        DefaultItemAnimator animator = new DefaultItemAnimator();

        animator.setAddDuration(100);
        animator.setRemoveDuration(100);
        rv.setItemAnimator(animator);

        // The caller must set the returned wrapper on rv; this method only installs the item
        // animator.
        return animationAdapter;
    }
}
