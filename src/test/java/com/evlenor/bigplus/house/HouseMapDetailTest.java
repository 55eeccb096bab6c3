/*
 * Drives the house map screen with no logged-in user, opened with an address and coordinates. It
 * clicks the metro shortcut, then the navigation button, then each map app choice in the
 * navigation dialog. In this environment the nearby search finds nothing and neither map app is
 * installed, so each step ends in a toast rather than a new screen, and the test checks the text
 * of each toast.
 */
package com.evlenor.bigplus.house;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.baidu.mapapi.model.LatLng;
import com.evlenor.bigplus.AppRun;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.ui.activity.house.HouseMapDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The house on a map, nearby places, navigation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class HouseMapDetailTest {
    @Test
    public void nearbySearchAndNavigation() throws Exception {
        HouseRun.server(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseMapDetailActivity.class)
                .putExtra("build_addr", "天河公寓").putExtra("lat_lng", new LatLng(23.1, 113.3));
        Activity map = AppRun.start(HouseMapDetailActivity.class, intent);
        map.findViewById(R.id.house_map_metro_ll).performClick();
        // Advancing the clock three seconds gives the delayed search time to post its toast before
        // HouseRun.toast reads the latest one.
        AppRun.advance(3000);
        assertEquals("抱歉，未找到结果", HouseRun.toast());
        map.findViewById(R.id.house_map_navi).performClick();
        // The navigation choices open in a dialog, so their buttons are looked up on the latest
        // dialog, not on the activity.
        Dialog navigation = ShadowDialog.getLatestDialog();
        navigation.findViewById(R.id.tv_baidu_map).performClick();
        AppRun.advance(3000);
        assertEquals("请先安装百度地图", HouseRun.toast());
        navigation.findViewById(R.id.tv_amap).performClick();
        AppRun.advance(3000);
        assertEquals("请先安装高德地图", HouseRun.toast());
    }
}
