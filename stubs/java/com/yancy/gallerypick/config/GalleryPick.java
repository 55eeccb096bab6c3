// Stand-in for GalleryPick (com.yancy.gallerypick.config.GalleryPick): lists the device's images (MediaStore) in a dialog and hands the chosen paths to the callback.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.provider.MediaStore;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryPick {
    private static final GalleryPick INSTANCE = new GalleryPick();
    private GalleryConfig galleryConfig;

    public static GalleryPick getInstance() {
        return INSTANCE;
    }

    public GalleryPick setGalleryConfig(GalleryConfig config) {
        galleryConfig = config;
        return this;
    }

    /**
     * Shows a plain multi-choice dialog of image file names from MediaStore, newest first, instead
     * of the library's gallery screen, with no camera or crop and no call to onError.
     */
    public void open(Activity activity) {
        final GalleryConfig config = galleryConfig;
        final IHandlerCallBack callBack = config.iHandlerCallBack;
        if (callBack != null) callBack.onStart();
        final List<String> paths = new ArrayList<>();
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) paths.add(cursor.getString(0));
            cursor.close();
        }
        final List<String> chosen = new ArrayList<>(config.pathList);
        String[] names = new String[paths.size()];
        final boolean[] checked = new boolean[paths.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = new File(paths.get(i)).getName();
            checked[i] = chosen.contains(paths.get(i));
        }
        final int max = config.multiSelect ? config.maxSize : 1;
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMultiChoiceItems(names, checked, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callBack == null) return;
                        callBack.onSuccess(chosen);
                        callBack.onFinish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (callBack == null) return;
                        callBack.onCancel();
                        callBack.onFinish();
                    }
                })
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                dialog.getListView().setOnItemClickListener((parent, view, position, id) -> {
                    String path = paths.get(position);
                    if (chosen.contains(path)) {
                        chosen.remove(path);
                    } else if (chosen.size() < max) {
                        chosen.add(path);
                    } else if (max == 1) {
                        chosen.clear();
                        chosen.add(path);
                    }
                    for (int i = 0; i < paths.size(); i++) {
                        dialog.getListView().setItemChecked(i, chosen.contains(paths.get(i)));
                    }
                });
            }
        });
        dialog.show();
    }
}
