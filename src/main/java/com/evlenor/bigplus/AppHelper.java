/*
 * Exposes one app-wide DefaultAppInitializer through a static final field.
 */
package com.evlenor.bigplus;

import com.evlenor.bigpluslib.utils.AppInitializer;
import com.evlenor.bigpluslib.utils.DefaultAppInitializer;

public final class AppHelper {
    public static final AppInitializer helper = new DefaultAppInitializer();
}
