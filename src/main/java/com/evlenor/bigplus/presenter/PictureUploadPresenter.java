/*
 * Collects local picture paths, optionally tagged with a subclass, uploads them one after another,
 * and tells a PictureUploadView when all are done. Each entity keeps its local path and, after
 * upload, the returned URL in both its address fields plus an attachment name. uploadAll starts at
 * index 0, and each success callback starts the next index. Entities already holding both
 * addresses are skipped, so calling uploadAll again after a failure sends only the pictures not
 * yet uploaded.
 */
package com.evlenor.bigplus.presenter;

import com.evlenor.bigplus.config.ApiUrls;
import com.evlenor.bigplus.contract.view.PictureUploadView;
import com.evlenor.bigplus.entity.service.UpdatePictureEntity;
import com.evlenor.bigpluslib.net.HttpCallback;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.http.basebean.BaseResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class PictureUploadPresenter{
    private PictureUploadView view;
    /**
     * getPictures returns this live list, so adds, removals and upload results are all visible to
     * callers.
     */
    private ArrayList<UpdatePictureEntity> pictures;

    public PictureUploadPresenter (PictureUploadView view) {
        this.view = view;
        pictures = new ArrayList<>();
    }


    /**
     * Uploads run one at a time, and the next one starts only from the success callback. With
     * three pictures where the second fails, the third is never sent and onPicturesUploaded is not called.
     */
    private void uploadPicture(String tag, int index) {
        if (pictures.size() > index) {
            UpdatePictureEntity picEntity = pictures.get(index);
            String aliyunPath = picEntity.getAliyunAddress();
            String path = picEntity.getPicturePath();
            // Uploads when either address is null or empty. A picture holding both counts as done
            // and is passed over.
            if (aliyunPath == null || path == null || aliyunPath.length() <= 0 || path.length() <= 0) {
                final File file = new File(picEntity.getPath());
                HttpClient.upload(ApiUrls.getHost() + ApiUrls.fileUpload, tag, file, new HttpCallback<BaseResponse<String>>() {
                    @Override
                    public void onFail(String tag, String errorMsg) {
                        // The number in the message is 1-based, so a failure at index 1 reports
                        // picture 2.
                        view.onPictureUploadFail(tag,"第" + (index + 1) + "张图片上传失败！\n" + errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> data, Call call, Response response) {
                        String url = data.data;
                        pictures.get(index).setAliyunAddress(url);
                        pictures.get(index).setPicturePath(url);
                        // The attachment name is the current time in milliseconds with the file
                        // name appended, so the same file uploaded twice gets different names.
                        pictures.get(index).setAttachment(System.currentTimeMillis() + file.getName());
                        // Reaching an index equal to the list size lands in the else branch below,
                        // which reports completion.
                        uploadPicture(tag, index + 1);
                    }
                });
            } else {
                uploadPicture(tag, index + 1);
            }
        } else {
            view.onPicturesUploaded();
        }
    }
    public void addPicture(String path) {
        // Null or empty paths are ignored. The same path may be added more than once.
        if (path != null && path.length() > 0) {
            UpdatePictureEntity picture = new UpdatePictureEntity();
            picture.setPath(path);
            pictures.add(picture);
        }
    }

    public void addPictureWithSubclass(String path, String subclass) {
        if (path != null && path.length() > 0) {
            UpdatePictureEntity picture = new UpdatePictureEntity();
            picture.setPath(path);
            picture.setSubclass(subclass);
            pictures.add(picture);
        }
    }

    public void addPictures(List<String> paths) {
        if (paths != null) {
            for (String path : paths) {
                addPicture(path);
            }
        }
    }

    public void addPicturesWithSubclass(List<String> paths, String subclass) {
        if (paths != null) {
            for (String path : paths) {
                addPictureWithSubclass(path, subclass);
            }
        }
    }

    public void clearPictures(){
        pictures.clear();
    }

    public ArrayList<UpdatePictureEntity> getPictures() {
        return pictures;
    }

    public List<String> getPicturePaths() {
        List<String> paths = new ArrayList<>();
        for (UpdatePictureEntity pictureEntity : pictures) {
            paths.add(pictureEntity.getPath());
        }
        return paths;
    }

    public List<String> getPicturePathsBySubclass(String subclass) {
        List<String> paths = new ArrayList<>();
        for (UpdatePictureEntity pictureEntity : pictures) {
            if (pictureEntity.getSubclass().equals(subclass)) {
                paths.add(pictureEntity.getPath());
            }
        }
        return paths;
    }
    public void removePicture(UpdatePictureEntity picEntity){
        for (UpdatePictureEntity pictureEntity : pictures) {
            // Matches on path and removes only the first matching entity. An argument with a null
            // path removes nothing.
            if (picEntity.getPath() != null && picEntity.getPath().equals(pictureEntity.getPath())) {
                pictures.remove(pictureEntity);
                // Leaving right after the removal keeps the for-each from advancing over a list it
                // just changed, which would throw ConcurrentModificationException.
                break;
            }
        }
    }
    public void uploadAll(final String requestTag) {
        // An empty list reports completion at once without sending anything.
        if (pictures.size() > 0) {
            uploadPicture(requestTag, 0);
        } else {
            view.onPicturesUploaded();
        }
    }
}
