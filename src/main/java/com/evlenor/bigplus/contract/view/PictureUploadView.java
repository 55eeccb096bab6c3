package com.evlenor.bigplus.contract.view;

public interface PictureUploadView {
    /**
     * Every picture has been uploaded or skipped; reported separately from the failure callback.
     */
    void onPicturesUploaded();

    void onPictureUploadFail(String code, String msg);
}
