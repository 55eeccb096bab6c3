/*
 * Offers a bottom sheet with two map-app rows and a cancel row. Tapping a map row searches the
 * installed packages for that app; if found, it opens a route URI from the stored origin to the
 * stored destination and closes the sheet, and if not it shows a toast. The constructor only
 * stores values. show builds the Dialog and wires the rows, and dismiss acts on the Dialog that
 * show built last. The coordinates are read only when a row is tapped, so they must be non-null by
 * then.
 */
package com.evlenor.bigplus.weiget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * Bottom sheet that offers to open Amap or Baidu Map with a route from origin to destination. No
 * Dialog exists until show builds one.
 */
public class NavigationDialog {

    private Context context;
    /**
     * Built anew by each show call and null until the first one, which is why dismiss checks it.
     */
    private Dialog dialog;
    /**
     * Used only as the destination label in the Amap URI.
     */
    private String destName;
    private LatLng origin;
    private LatLng destination;

    public NavigationDialog(Context context, String destName, LatLng origin, LatLng destination) {
        this.context = context;
        this.destName = destName;
        this.origin = origin;
        this.destination = destination;
    }

    /**
     * 功能：通过url打开百度地图驾车导航，未安装百度地图时提示安装。
     */
    private void navigateToBaiduMap() {
        // Scans every installed package and compares names ignoring case. The first match opens
        // the app and returns, so the toast below runs only when no package matched.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            if (packageInfo.packageName.equalsIgnoreCase("com.baidu.BaiduMap")) {
                // The intent carries only a data URI, so the system picks the handler by its
                // baidumap scheme. Example: an origin of 31.2, 121.4 becomes origin=31.2,121.4 in
                // the query, and the mode is fixed to driving.
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/direction?region=我的位置" +
                        "&origin=" + origin.latitude + "," + origin.longitude +
                        "&destination=" + destination.latitude + "," + destination.longitude +
                        "&mode=driving"));
                context.startActivity(intent);
                dismiss();
                return;
            }
        }
        // Reached only when the loop found no match; the sheet stays open so the other app can
        // still be chosen.
        ToastUtils.showShort("请先安装百度地图");
    }

    /**
     * 功能：通过url打开高德地图路线规划，未安装高德地图时提示安装。
     */
    private void navigateToAmap() {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            if (packageInfo.packageName.equalsIgnoreCase("com.autonavi.minimap")) {
                // Unlike the Baidu URI, latitude and longitude go into separate slat/slon and
                // dlat/dlon parameters. The source name comes from a string resource, the origin
                // label is fixed, and dname is the constructor's destination name as given.
                Intent intent = new Intent();
                intent.setData(Uri.parse("androidamap://route?sourceApplication=" + context.getString(R.string.shilian_hongpu) +
                        "&slat=" + origin.latitude + "&slon=" + origin.longitude + "&sname=我的位置" +
                        "&dlat=" + destination.latitude + "&dlon=" + destination.longitude + "&dname=" + destName +
                        "&dev=0&t=1"));
                context.startActivity(intent);
                dismiss();
                return;
            }
        }
        ToastUtils.showShort("请先安装高德地图");
    }

    /**
     * Does nothing before show has created the dialog.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        // Each call replaces the field, so a Dialog built by an earlier call can no longer be
        // reached by dismiss.
        dialog = new Dialog(context, R.style.PromptDialogTheme);
        dialog.show();
        View view = View.inflate(context, R.layout.dialog_navigation, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Full screen width plus bottom gravity makes the sheet span the bottom edge.
        params.width = ScreenUtils2.getScreenWidth(context);
        Window window = dialog.getWindow();
        // The rows below are looked up through this inflated view, not through the dialog.
        window.setContentView(view);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.navigation_dialog_anim);
        dialog.show();

        TextView amapTextView = view.findViewById(R.id.tv_amap);
        TextView baiduMapTextView = view.findViewById(R.id.tv_baidu_map);
        TextView cancelView = view.findViewById(R.id.tv_cancel);
        amapTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                navigateToAmap();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        baiduMapTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                navigateToBaiduMap();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

}
