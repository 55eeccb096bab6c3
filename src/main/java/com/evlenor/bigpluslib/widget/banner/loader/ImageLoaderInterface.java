/*
 * Splits image display into two steps: createImageView supplies a view of type T, and displayImage
 * renders a path of any type into such a view with a context. Because the interface extends
 * Serializable, every implementation is serializable.
 */
package com.evlenor.bigpluslib.widget.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * 将“怎么把图片显示到 View”交给业务层自己写。
 * 通过实现 createImageView / displayImage 来接入所用的图片加载库。
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {

    void displayImage(Context context, Object path, T imageView) ;

    T createImageView(Context context);

}
