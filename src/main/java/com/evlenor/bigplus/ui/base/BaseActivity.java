/*
 * Base screen that the app's activities extend. onCreate inflates the subclass layout, binds
 * views, looks up an optional title bar and loading layout, then runs initViews, initData,
 * restoreState, setListeners, initEvents and loadData in that order. Shared helpers cover paged
 * list binding, API error codes, login, broker and check-in gating, camera capture with optional
 * crop, gallery picking and permission requests. Screens started for a result come back through
 * onActivityResult, which uses the request code to reload, finish the screen or hand an image path
 * to the stored callback. The loading dialog, database helper, disposables and HTTP requests
 * belong to the activity and are released in onDestroy.
 */
package com.evlenor.bigplus.ui.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evlenor.bigplus.AppApplication;
import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.base.mvp.CommonView;
import com.evlenor.bigplus.dao.DatabaseHelper;
import com.evlenor.bigplus.dao.cache.CityDao;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigplus.event2.AppEvents;
import com.evlenor.bigplus.event.RegisterEvent;
import com.evlenor.bigplus.event.SessionExpiredEvent;
import com.evlenor.bigplus.ui.activity.agent.AgentAuthActivity;
import com.evlenor.bigplus.ui.activity.mine.LoginActivity;
import com.evlenor.bigplus.ui.activity.others.MainActivity;
import com.evlenor.bigplus.ui.activity.service.CheckInActivity;
import com.evlenor.bigplus.ui.activity.show.AllReplyActivity;
import com.evlenor.bigplus.ui.activity.show.ShowRegistActivity;
import com.evlenor.bigplus.utils.HomePlusException;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.weiget.PrizeResultDialog;
import com.evlenor.bigpluslib.data.http.exception.HttpException;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.net.HttpClient;
import com.evlenor.bigpluslib.utils.AppActivityManager;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.evlenor.bigpluslib.widget.LoadingLayout;
import com.evlenor.bigpluslib.widget.TitleView;
import com.evlenor.bigpluslib.widget.dialog.LoadingDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.inter.ImageLoader;
import com.yancy.gallerypick.widget.GalleryImageView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity implements CommonView {

    /**
     * Static, so it holds the class name of whichever BaseActivity ran onCreate most recently;
     * onDestroy cancels HTTP requests by this tag.
     */
    public static String TAG;
    /**
     * Set to null in onDestroy; reloadDelayed and the loading-dialog code check it so they do no
     * work after the activity is destroyed.
     */
    protected Context context = this;

    /**
     * 父类提供的db对象, 需要时可以初始化
     */
    private DatabaseHelper databaseHelper = null;

    protected TitleView titleView;
    protected LoadingLayout loadingLayout;
    private ImageCallback imageCallback;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;
    private CompositeDisposable disposables;
    /**
     * Content URI handed to the camera as EXTRA_OUTPUT, so the photo is written into the file at
     * imagePath.
     */
    private Uri imageUri;
    /**
     * Path of the last camera target file. Both the capture result (request 999) and the crop
     * result (request 10) report it, because the crop writes over the same file.
     */
    private String imagePath;
    private GalleryCallback galleryCallback;
    /**
     * Set by takePhotoWithPermission; onActivityResult uses it to decide whether a captured photo
     * goes straight to the callback or through cropImage first.
     */
    private boolean isCropping = false;
    private String cityId;
    private String cityGbCode;
    /**
     * Subclasses set this to false to keep the keyboard open when the user taps outside the
     * focused EditText.
     */
    protected boolean hideKeyboardOnTouch = true;

    /**
     * Page 1 means a fresh load: bindListData clears the accumulated list only then. Subclasses
     * advance it for each further page.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;

    /**
     * Returns true only when v is an EditText and the touch lies strictly outside the rectangle
     * taken from getLocationInWindow plus its size. A null or non-EditText view returns false, so
     * the keyboard stays. Example: a field at (40,100) sized 200x50 spans x 40–240, so a touch at
     * x=260 counts as outside.
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        boolean flag = false;
        if (v != null && v instanceof EditText) {
            int[] l = { 0, 0 };
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();

            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
            } else {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Only events whose flag is false show the dialog. The last argument tells the dialog whether
     * the "activity_url" preference holds a non-empty value.
     */
    private void showRegisterPrizeDialog(RegisterEvent event) throws Exception {
        if (!event.getFlag()) {
            // Every live BaseActivity subscribes to RegisterEvent in onCreate, so only the top
            // activity shows the dialog; otherwise each screen in the stack would open one.
            if (ActivityUtils.getTopActivity() == this) {
                // 展示奖励弹窗
                PrizeResultDialog.create(context, event.getPoints(), !TextUtils.isEmpty(SpUtils.getString("activity_url", ""))).setupViews(true);
            }
        }
    }

    /**
     * The helper is held once per activity. ORMLite's OpenHelperManager counts its users, so each
     * getHelper must be matched by the releaseHelper call in onDestroy.
     */
    public DatabaseHelper getDatabaseHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(this, DatabaseHelper.class);
        }
        return databaseHelper;
    }

    /**
     * Looks up the MediaStore image row whose DATA column equals the file's absolute path and
     * builds a content URI from its _ID. If no row exists, it inserts one for an existing file and
     * returns the new URI. For a missing file it returns null. The cursor is closed on every
     * branch.
     */
    public Uri getImageUri(File file) {
        String path = file.getAbsolutePath();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { path }, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, path);
                return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                return null;
            }
        }
    }

    /**
     * Same as handleApiCode, with the loading layout allowed to switch to an error state.
     */
    public boolean handleApiError(String code, String error) {
        return handleApiCode(code, error, true);
    }

    /**
     * Always toasts the message first. "0004" ends the session: it opens login with request 986,
     * clears the user, the analytics login and the saved login data, posts session events and
     * returns true. "0009" shows the network-error layout and "0000" the generic error layout, but
     * only when showStateMachine is set and a loading layout exists. Any other code only toasts.
     * Every code except "0004" returns false.
     */
    public boolean handleApiCode(String code, String error, boolean showStateMachine) {
        ToastUtils.showShort(error);
        switch (code) {
            case "0004":
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("extra_start_login_forresult", true);
                startActivityForResult(intent, 986);
                AppApplication.userData = null;
                SensorsDataAPI.sharedInstance().logout();
                SpUtils.clearLoginData();
                RxBus.getInstance().post(new SessionExpiredEvent());
                RxBus.getInstance().post(new AppEvents());
                return true;
            case "0009":
                if (loadingLayout != null && showStateMachine) {
                    loadingLayout.showNetError();
                }
                break;
            case "0000":
                if (loadingLayout != null && showStateMachine) {
                    loadingLayout.showErrorLayout();
                }
                break;
        }
        return false;
    }

    /**
     * Only HomePlusException is handled, and then without touching the loading layout. Any other
     * throwable returns false and shows nothing.
     */
    public boolean handleThrowable(Throwable e) {
        if (e instanceof HomePlusException) {
            HomePlusException exception = (HomePlusException) e;
            return handleApiCode(exception.getErrorCode(), exception.getErrorMessage(), false);
        }
        return false;
    }

    /**
     * Maps the throwable to a code. An unknown host or refused connection becomes "0009". A
     * timeout, HttpException or unrecognised error becomes "0000". A HomePlusException keeps its
     * own code and message. Both the refresh and load-more spinners are stopped first. The layout
     * state changes only for a non-refresh load, so a failed pull-to-refresh keeps the content
     * already shown.
     */
    protected void handleListError(XRecyclerView rvView, Throwable e, boolean isRefresh) {
        if (rvView == null || e == null) return;
        String errorCode;
        String errorMessage = null;
        if (e instanceof UnknownHostException
                || e instanceof ConnectException) {
            errorCode = "0009";
        } else if (e instanceof SocketTimeoutException
                || e instanceof HttpException) {
            errorCode = "0000";
        } else if (e instanceof HomePlusException){
            errorCode = ((HomePlusException) e).getErrorCode();
            errorMessage = ((HomePlusException) e).getErrorMessage();
        } else {
            errorCode = "0000";
        }
        rvView.refreshComplete();
        rvView.loadMoreComplete();
        handleApiCode(errorCode, errorMessage, !isRefresh);
    }

    /**
     * wholeList accumulates every page and the adapter always receives the whole list. Example
     * with pageSize 10: a page of 10 items keeps load-more enabled, while a page of 7 sets noMore
     * and disables load-more. On page 1 the list is cleared and load-more is re-enabled. For a
     * non-refresh load, the loading layout switches to empty when the page has no items and to
     * content otherwise.
     */
    protected<T> void bindListData(XRecyclerView rvView, List<T> wholeList, List<T> newList,
                               BaseRecyclerAdapter<T> adapter, boolean isRefresh) {
        if (rvView == null) {
            return;
        }
        // A null page is treated as empty, so it takes the "no more" path and shows the empty
        // layout on a first load.
        if (newList == null) {
            newList = new ArrayList<>();
        }
        if (pageNum == 1) {
            wholeList.clear();
            rvView.setLoadingMoreEnabled(true);
        }
        wholeList.addAll(newList);
        boolean shouldShowMoreLayout = newList.size() >= pageSize;
        if (!isRefresh) {
            if (newList.size() == 0) {
                loadingLayout.showEmpty();
            } else {
                loadingLayout.showNetLayout();
            }
        }
        if (isRefresh) {
            rvView.refreshComplete();
        }
        if (!shouldShowMoreLayout) {
            rvView.setNoMore(true);
            rvView.setLoadingMoreEnabled(false);
        } else {
            rvView.setNoMore(false);
            rvView.loadMoreComplete();
        }
        adapter.setData(wholeList);
    }

    /**
     * Connects the title bar's left and right views to the overridable onLeftClick and
     * onRightClick hooks, and both retry buttons of the loading layout to loadData. onCreate calls
     * it once, after titleView and loadingLayout have been looked up, so either may be null here.
     */
    protected void setListeners() {
        if (titleView != null) {
            titleView.setOnLeftViewListener(new TitleView.LeftViewListener() {
                @Override
                public void onLeftViewClick(View view) {
                    BaseActivity.this.onLeftClick();
                }
            });

            titleView.setOnRightViewListener(new TitleView.OnRightViewListener() {
                @Override
                public void onRightViewClick(View view) {
                    BaseActivity.this.onRightClick();
                }
            });
        }

        if (loadingLayout != null) {
            loadingLayout.setOnRetryClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
            loadingLayout.setOnEmptyRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadData();
                }
            });
        }

    }

    @Override
    public void showStatus(int statusStringId) {
        ToastUtils.showShort(statusStringId);
    }

    /**
     * By default the title bar's left view closes the screen.
     */
    protected void onLeftClick() {
        finish();
    }

    protected void onRightClick() {

    }

    /**
     * Hook called right after view binding, before titleView and loadingLayout are looked up.
     */
    protected void onViewCreated(View currentView) {

    }

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }

    /**
     * Each name is cut after its last dot, so the group constant for CAMERA becomes "CAMERA". This
     * overwrites the caller's array in place. The rationale handler always asks again, and a null
     * callback is tolerated.
     */
    @SuppressLint("WrongConstant")
    public void requestPermissions(final PermissionCallback callback, String... permissions) {
        for (int i = 0; i < permissions.length; i++) permissions[i] = permissions[i].substring(permissions[i].lastIndexOf('.') + 1);
        PermissionUtils.permission(permissions)
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(com.blankj.utilcode.util.UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest request) {
                        request.again(true);
                    }
                })
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        if (callback != null) {
                            callback.onGranted();
                        }
                    }

                    @Override
                    public void onDenied() {
                        if (callback != null) {
                            callback.onDenied();
                        }
                    }
                })
                .request();
    }

    @Override
    public void showToast(String errLevel) {
        ToastUtils.showShort(errLevel);
    }

    /**
     * Picks the error layout by connectivity: a connected device gets the generic error layout, an
     * offline one the network-error layout.
     */
    public void showLoadingState() {
        if (NetworkUtils.isConnected()) {
            loadingLayout.showErrorLayout();
        } else {
            loadingLayout.showNetError();
        }
    }

    public void takePhoto(String prefix, ImageCallback callback) {
        takePhotoWithPermission(false, prefix, callback);
    }

    /**
     * After the camera and storage permission groups are granted, it stores the crop flag and
     * callback, creates a temp file and launches the camera with request 999. Below Lollipop it
     * passes a file URI. From Lollipop on it passes a FileProvider URI whose authority is the
     * package name plus ".FileProvider", which has to match the manifest's provider. If the file
     * cannot be created it shows a toast and no camera starts.
     */
    public void takePhotoWithPermission(final boolean isCrop, final String prefix, ImageCallback callback) {
        requestPermissions(new PermissionCallback() {
            @Override
            public void onGranted() {
                isCropping = isCrop;
                imageCallback = callback;
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                File file = null;
                try {
                    file = createImageFile(prefix);
                } catch (IOException e) {
                    ToastUtils.showShort("文件创建失败!");
                    e.printStackTrace();
                }
                if (file == null) {
                    return;
                }
                imagePath = file.getAbsolutePath();
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    imageUri = Uri.fromFile(file);
                } else {
                    imageUri = FileProvider.getUriForFile(BaseActivity.this, getPackageName() + ".FileProvider", file);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                BaseActivity.this.startActivityForResult(intent, 999);
            }

            @Override
            public void onDenied() {
                ToastUtils.showLong(R.string.descAuthorizationDenied);
            }
        }, Manifest.permission_group.CAMERA, Manifest.permission_group.STORAGE);

    }

    @Override
    public void hideLoading() {
        if (loadingDialog == null && context != null) {
            loadingDialog = LoadingDialog.create(context);
            loadingDialog.show();
        } else if (loadingDialog != null) {
            loadingDialog.show();
        }

    }

    /**
     * The dialog is created once per activity and reused. After onDestroy, context is null, so no
     * new dialog is created.
     */
    public void showLoading() {
        if (loadingDialog == null && context != null) {
            loadingDialog = LoadingDialog.create(context);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * On each ACTION_DOWN it hides the keyboard when the focused view is an EditText and the touch
     * falls outside it. An IllegalArgumentException thrown by normal dispatch is swallowed and the
     * event is reported as not consumed.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (hideKeyboardOnTouch) {
                if (isTouchOutsideEditText(view, event))
                    hideSoftInput(view);
            }
        }
        try {
            return super.dispatchTouchEvent(event);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    /**
     * Does nothing when the view is not attached to a window and so has no token.
     * dispatchTouchEvent calls it only with a non-null EditText.
     */
    public final void hideSoftInput(View v) {
        IBinder binder = v.getWindowToken();
        if (binder != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
            Logger.i(getClass().getName() + ":hideSoftInput()");
        }
    }

    /**
     * Every disposable added here, including the RegisterEvent subscription from onCreate, is
     * disposed at once in onDestroy.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Requires login first, which may open login with request 986. Users whose broker flag is not
     * 1 are sent to broker authentication with request 987. Cancelling that screen finishes this
     * one in onActivityResult.
     */
    protected boolean checkAgentAuth() {
        if (!ensureLogin()) return false;
        if (AppApplication.userData.getIsBroker() != 1) {
            Intent intent = new Intent(this, AgentAuthActivity.class);
            startActivityForResult(intent, 987);
            return false;
        }
        return true;
    }

    /**
     * Same gating as checkAgentAuth, but for the check-in state, and also with request 987, so
     * cancelling check-in finishes this screen.
     */
    protected boolean checkCheckIn() {
        if (!ensureLogin()) return false;
        if (!AppApplication.hasCheckedIn) {
            Intent intent = new Intent(this, CheckInActivity.class);
            intent.putExtra("extra_start_login_forresult", true);
            startActivityForResult(intent, 987);
            return false;
        }
        return true;
    }

    /**
     * Unlike ensureLogin this uses plain startActivity, so no result comes back: the screen
     * neither reloads after login nor finishes on cancel.
     */
    protected boolean checkLogin() {
        if (AppApplication.userData == null) {
            startActivity(new Intent(context, LoginActivity.class));
            return false;
        }
        return true;
    }

    /**
     * Runs after initData and before setListeners. savedInstanceState is null on a first creation.
     */
    protected void restoreState(Bundle savedInstanceState) {
    }

    protected void initEvents() {

    }

    /**
     * Request 986 (login): success reloads after a delay; cancel finishes the screen unless it is
     * MainActivity, ShowRegistActivity or AllReplyActivity. Request 987 (broker or check-in):
     * success reloads, anything else finishes. Request 988: only success matters and it reloads.
     * Request 999 (camera): without crop and with a callback, the path is delivered and the method
     * returns; otherwise a successful capture goes to cropImage. Request 10 (crop): the callback
     * gets the same path whatever the result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 986) {
            if (resultCode == RESULT_OK) {
                reloadDelayed();
            } else {
                if (!(this instanceof MainActivity) && !(this instanceof ShowRegistActivity)
                        && !(this instanceof AllReplyActivity)) {
                    finish();
                }
            }
        } else if (requestCode == 987) {
            if (resultCode == RESULT_OK) {
                reloadDelayed();
            } else {
                finish();
            }
        } else if (requestCode == 988) {
            if (resultCode == RESULT_OK) {
                reloadDelayed();
            }
        } else if (requestCode == 999) {
            if (resultCode == RESULT_OK && !isCropping) {
                if (imageCallback != null) {
                    imageCallback.onResult(imagePath);
                    return;
                }
            }
            if (resultCode == RESULT_OK) {
                cropImage(imagePath);
            }
        } else if (requestCode == 10) {
            if (imageCallback != null) {
                imageCallback.onResult(imagePath);
            }
        }
    }

    /**
     * Sends the photo, by its MediaStore URI, to a crop activity through a chooser and asks for a
     * square 300x300 JPEG. The output is written to the same file, so imagePath still points at
     * the result when request 10 comes back.
     */
    private void cropImage(String path) {
        File file = new File(path);
        Uri outUri = Uri.fromFile(file);
        Intent intent = new Intent("com.android.camera.action.CROP");//打开系统自带的裁剪图片的intent
        intent.setDataAndType(getImageUri(file), "image/*");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        startActivityForResult(Intent.createChooser(intent, "裁剪图片"), 10);
    }

    /**
     * The order matters. The layout from getLayoutId is inflated and bound before onViewCreated.
     * The title bar and loading layout are found by fixed ids and may be missing, and the window
     * title is copied from the title bar's centre text. The activity registers with
     * AppActivityManager, then the subclass hooks run and loadData is called last. Errors from the
     * RegisterEvent subscription are ignored, and its disposable goes to addDisposable.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        View currentView = View.inflate(this, getLayoutId(), null);
        setContentView(currentView);
        unbinder = ButterKnife.bind(this);
        onViewCreated(currentView);
        TAG = this.getClass().getName();
        titleView = findViewById(R.id.tv_app_title);
        loadingLayout = findViewById(R.id.loading_layout);
        if (titleView != null && ObjectUtils.isNotEmpty(titleView.getmCenterDesc())) {
            setTitle(titleView.getmCenterDesc());
        }
        AppActivityManager.getInstance().addActivity(this);
        initViews();
        initData();
        restoreState(savedInstanceState);
        setListeners();
        initEvents();
        loadData();
        Logger.i(TAG + "onCreate()");
        RxBus.getInstance().toObservable(RegisterEvent.class)
                .subscribe(this::showRegisterPrizeDialog,
                        throwable -> {

                        },
                        () -> {},
                        this::addDisposable);
    }

    /**
     * A background thread sleeps 800 ms, then posts loadData to the UI thread. The context check
     * skips the reload if the activity was destroyed during the wait. An interrupt only shortens
     * the wait.
     */
    private void reloadDelayed() {
        // 延迟 800ms 后重新加载数据
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (context == null) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadData();
                    }
                });
            }
        }).start();

    }

    protected abstract void initViews();

    protected abstract void initData();

    /**
     * Releases resources in turn: the dialog, the database helper, HTTP requests by activity and
     * by TAG, view bindings, the activity-manager entry, the keyboard and the context. Disposables
     * are disposed last, just before the superclass call.
     */
    @Override
    protected void onDestroy() {
        // dismiss for dialog
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }

        // release the databaseHelper
        if (databaseHelper != null) {
            OpenHelperManager.releaseHelper();
            databaseHelper = null;
        }

        HttpClient.cancelByActivity(this);

        HttpClient.cancelByTag(TAG);
        if (unbinder != null) {
            unbinder.unbind();
        }

        AppActivityManager.getInstance().removeActivity(this);

        KeyboardUtils.hideSoftInput(this);

        context = null;
        Logger.i(TAG + "onDestroy()");

        if (disposables != null) {
            disposables.dispose();
        }

        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    protected abstract int getLayoutId();

    /**
     * Only closes the loading dialog; the loading layout is left as it is.
     */
    @Override
    public void showEmpty() {
        if (null != loadingDialog)
            loadingDialog.dismiss();

    }

    /**
     * Uses request 986, so a cancelled login finishes most screens. ensureLoginForResult uses 988,
     * where a cancel leaves the screen open.
     */
    protected boolean ensureLogin() {
        if (AppApplication.userData == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("extra_start_login_forresult", true);
            startActivityForResult(intent, 986);
            return false;
        }
        return true;
    }

    protected boolean ensureLoginForResult() {
        if (AppApplication.userData == null) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("extra_start_login_forresult", true);
            startActivityForResult(intent, 988);
            return false;
        }
        return true;
    }

    protected abstract void loadData();

    /**
     * Only onSuccess does anything. It forwards the chosen paths, or an empty list instead of
     * null, to whichever GalleryCallback pickImages or pickSingleImage stored last.
     */
    private class GalleryHandler implements com.yancy.gallerypick.inter.IHandlerCallBack {

        @Override
        public void onFinish() {
        }

        @Override
        public void onError() {
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(List<String> pathList) {
            if (galleryCallback != null) {
                if (pathList == null) {
                    pathList = new ArrayList<>();
                }
                galleryCallback.onSelected(pathList);
            }
        }

        @Override
        public void onCancel() {
        }
    }

    public interface GalleryCallback {

        void onSelected(List<String> pathList);
    }

    public interface ImageCallback {

        void onResult(String path);
    }

    /**
     * Passes gallery thumbnails to ImageLoader2; the requested width and height are ignored.
     */
    private class GlideImageLoader implements ImageLoader {

        @Override
        public void displayImage(Activity activity, Context context, String path, GalleryImageView galleryImageView, int width, int height) {
            ImageLoader2.loadImage(context, path, galleryImageView);
        }

        @Override
        public void clearMemoryCache() {
        }

    }

    /**
     * After storage permission is granted, it opens the gallery with the given paths pre-selected
     * and multi-select capped at maxSize, with the camera button hidden. The provider authority
     * string has to match the manifest.
     */
    public void pickImages(List<String> pathList, int maxSize, final GalleryCallback callback) {
        // 打开相册
        requestPermissions(new PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showLong(R.string.descAuthorizationDenied);
            }

            @Override
            public void onGranted() {
                BaseActivity.this.galleryCallback = callback;
                GalleryConfig galleryConfig = new GalleryConfig.Builder()
                        .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架
                        .iHandlerCallBack(new GalleryHandler())     // 监听接口
                        .provider("com.evlenor.bigplus.provider")   // provider
                        .pathList(pathList)                      // 记录已选的图片
                        .multiSelect(true, maxSize)              // 是否多选
                        .crop(false)                             // 是否开启裁剪
                        .crop(false, 1, 1, 500, 500)    // 配置裁剪功能的参数，裁剪比例 1:1
                        .isShowCamera(false)                     // 是否显示相机按钮
                        .filePath("/homePlus")          // 图片存放路径
                        .build();
                com.yancy.gallerypick.config.GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(BaseActivity.this);
            }
        }, Manifest.permission_group.STORAGE);
    }

    /**
     * Multi-select is enabled only when maxSize is above 1, and nothing starts pre-selected.
     * needCrop turns on a 1:1 crop at 500x500.
     */
    public void pickSingleImage(int maxSize, boolean needCrop, final GalleryCallback callback) {
        // 打开相册
        requestPermissions(new PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtils.showLong(R.string.descAuthorizationDenied);
            }

            @Override
            public void onGranted() {
                BaseActivity.this.galleryCallback = callback;
                GalleryConfig galleryConfig = new GalleryConfig.Builder()
                        .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架
                        .iHandlerCallBack(new GalleryHandler())     // 监听接口
                        .provider("com.evlenor.bigplus.provider")   // provider
                        .pathList(new ArrayList<>())                      // 记录已选的图片
                        .multiSelect(maxSize > 1)              // 是否多选
                        .maxSize(maxSize)             // 配置多选时 的多选数量
                        .crop(needCrop)                             // 是否开启裁剪
                        .crop(needCrop, 1, 1, 500, 500)    // 配置裁剪功能的参数，裁剪比例 1:1
                        .isShowCamera(false)                     // 是否显示相机按钮
                        .filePath("/homePlus")          // 图片存放路径
                        .build();
                com.yancy.gallerypick.config.GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(BaseActivity.this);
            }
        }, Manifest.permission_group.STORAGE);

    }

    /**
     * createTempFile inserts a generated part between "image-<prefix>" and ".jpg", so repeated
     * captures with the same prefix never overwrite each other. The fixed "image-" start already
     * meets the three-character prefix minimum.
     */
    public File createImageFile(String prefix) throws IOException {
        // Create an image file name
        String sName = "image" + "-" + prefix;

        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        if (!storageDir.exists() && !storageDir.isDirectory()) {
            storageDir.mkdirs();
        }
        File image = File.createTempFile(
                sName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    /**
     * Loads every city from the local database in the order NumberUtils.sortCities gives. It
     * matches the saved "choose_city" value, or the default string resource, by exact equality or
     * by the saved name containing a city name. The first match in that order wins, which matters
     * when the saved name contains several city names. With no match it falls back to the fixed
     * "440100". The result is also kept in cityGbCode.
     */
    public String getCityGbCode() {
        List<CityEntity> cities = NumberUtils.sortCities(new CityDao(getDatabaseHelper()).queryAll());
        String chooseCity = SpUtils.getString("choose_city", getString(R.string.combine_city_default));
        String gbCodeCache = "440100";
        for (CityEntity city : cities) {
            if (TextUtils.equals(chooseCity, city.cityname) || chooseCity.contains(city.cityname)) {
                gbCodeCache = city.gbcode;
                break;
            }
        }
        cityGbCode = gbCodeCache;
        return gbCodeCache;
    }

    /**
     * Uses the same matching as getCityGbCode. With no match it returns the previous cityId value,
     * which is null if no match was ever found.
     */
    public String getCityId() {
        List<CityEntity> cities = NumberUtils.sortCities(new CityDao(getDatabaseHelper()).queryAll());
        String chooseCity = SpUtils.getString("choose_city", getString(R.string.combine_city_default));
        for (CityEntity city : cities) {
            if (TextUtils.equals(chooseCity, city.cityname) || chooseCity.contains(city.cityname)) {
                cityId = String.valueOf(city.cityid);
                break;
            }
        }
        return cityId;
    }
}
