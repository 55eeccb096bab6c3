/*
 * Bottom-sheet room picker built around a plain Dialog rather than subclassing one. showDialog
 * builds the window once through createDialog, which fills the header with the house type's
 * summary (image, starting rent, name, type, decoration, area) and lists typeList in a five-column
 * grid. Tapping a grid entry makes it the only selected one and rebinds price, floor, area and
 * room counts with that entry's values while remembering its ids. The select button then opens the
 * house detail screen for that entry and hides the sheet, or shows a toast when nothing was
 * chosen. Hiding keeps the Dialog and its views, so the selection survives a later showDialog.
 */
package com.evlenor.bigplus.weiget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.house.HouseTypeAdapter;
import com.evlenor.bigplus.entity.house.HouseTypeEntity;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;
import com.evlenor.bigplus.ui.activity.house.HouseDetailActivity;
import com.evlenor.bigplus.utils.FlexValueUtils;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.ScreenUtils2;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 户型选择弹窗
 */
public class HouseTypeDialog {


    private TextView priceView;

    /**
     * Holds typeList; the entries' select flags are the grid's selection state.
     */
    private HouseTypeAdapter typeAdapter;

    private TextView areaView;

    private TextView floorView;

    private TextView decorateView;

    private TextView nameView;

    private TextView typeView;

    private ImageView houseImage;

    private RecyclerView typeRecycler;

    private Dialog dialog;

    private Context context;

    private boolean showButtons;

    /**
     * Source of the header summary and of the image URL passed on to the detail screen.
     */
    private HouseTypeEntity houseType;

    /**
     * Null until a grid entry is chosen; onSelectClick uses its emptiness to decide between toast
     * and navigation.
     */
    private String selectedHouseId;

    private List<HouseFlexValuesEntity> flexValues;

    /**
     * Set together with selectedHouseId in bindSelectedType and read for the ids passed to the
     * detail screen.
     */
    private HouseTypeEntity selectedType;

    private List<HouseTypeEntity> typeList;

    /**
     * Only stores arguments; no views exist until the first showDialog.
     */
    public HouseTypeDialog(Context context, List<HouseTypeEntity> typeList,
                           HouseTypeEntity houseType, List<HouseFlexValuesEntity> flexValues) {
        this.context = context;
        this.typeList = typeList;
        this.houseType = houseType;
        this.flexValues = flexValues;
    }

    /**
     * Overwrites header fields with one entry; the price suffix changes from the starting-from
     * form to a plain monthly one. Floor text: with both numbers, e.g. floor 3 of 18, "3/18层";
     * with only floorNum, "3层"; with neither, the updating placeholder.
     */
    private void bindSelectedType(HouseTypeEntity house) {
        selectedHouseId = house.houseEntrustId;
        selectedType = house;
        house.select = true;

        SpanUtils.with(priceView)
                .append("¥").setFontSize(12, true)
                .append(NumberUtils.stripTrailingZeros(house.rentAmountDemand)).setFontSize(16, true)
                .append("/月").setFontSize(12, true)
                .create();

        if (house.maxFloor != 0) {
            floorView.setText(house.floorNum + "/" + house.maxFloor + "层");
        } else if (house.floorNum != 0) {
            floorView.setText(house.floorNum + "层");
        } else {
            floorView.setText("更新中");
        }


        if (!TextUtils.isEmpty(house.area)) {
            areaView.setText(NumberUtils.stripTrailingZeros(house.area) + "㎡");
        } else {
            areaView.setText("更新中");
        }



        // Counts are joined and zeros skipped, e.g. 2 rooms, 1 hall, 0 toilets gives "2室1厅"; all
        // zeros give empty text.
        String title = "";
        if (house.houseNum != 0) {
            title = title + house.houseNum + "室";
        }

        if (house.hallNum != 0) {
            title = title + house.hallNum + "厅";
        }

        if (house.toiletNum != 0) {
            title = title + house.toiletNum + "卫";
        }

        typeView.setText(title);
    }



    /**
     * Tapping the already selected entry returns early. Otherwise all flags are cleared before
     * bindSelectedType sets the new one; reversing that order would leave nothing selected.
     * notifyDataSetChanged then redraws the whole grid.
     */
    private void onTypeSelected(View view, RecyclerView.ViewHolder holder, Object data, int position) {

        HouseTypeEntity house = (HouseTypeEntity) data;
        if (house.select)
            return;
        for (HouseTypeEntity type : typeAdapter.getData()) {
            type.select = false;
        }

        bindSelectedType(house);

        typeAdapter.notifyDataSetChanged();
    }


    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        hideDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        hideDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * With no selection the toast appears and the sheet stays open; otherwise the ids come from
     * the chosen entry but the image URL comes from the header houseType.
     */
    @SensorsDataInstrumented
    private void onSelectClick(View view) {
        if (TextUtils.isEmpty(selectedHouseId)) {
            ToastUtils.showShort("请选择房间");
        }else {
            HouseDetailActivity.startHouseDetailWithGood(context, selectedType.houseEntrustId, selectedType.roomId,
                    selectedType.houseId, NavigationUtils.toImageUrl(houseType.imagePath));
            hideDialog();
        }


        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Dismisses the window; showDialog reshows the same instance with its built views. Throws if
     * called before createDialog, since dialog is still null.
     */
    public void hideDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * The dialog is shown only while its window is configured and then hidden, so a direct call
     * leaves it invisible; showDialog shows it afterwards.
     */
    public void createDialog() {
        dialog = new Dialog(context, R.style.DialogStyle2);
        dialog.show();
        View layout = View.inflate(context, R.layout.dialog_house_type, null);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Full screen width, anchored to the bottom with a slide animation.
        params.width = ScreenUtils2.getScreenWidth(context);

        Window window = dialog.getWindow();
        window.setContentView(layout);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogFromBotton);
        dialog.hide();


        houseImage = layout.findViewById(R.id.iv_house);

        ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(this.houseType.imagePath), houseImage);

        priceView = layout.findViewById(R.id.tv_house_price);
        SpanUtils.with(priceView)
                .append("¥").setFontSize(12, true)
                .append(NumberUtils.stripTrailingZeros(houseType.rentAmountDemand)).setFontSize(16, true)
                .append("/月起").setFontSize(12, true)
                .create();

        nameView = layout.findViewById(R.id.tv_house_name);
        nameView.setText(houseType.name);

        typeView = layout.findViewById(R.id.tv_item_5);
        typeView.setText(ObjectUtils.isNotEmpty(houseType.houseType) ? houseType.houseType : "--");

        decorateView = layout.findViewById(R.id.tv_item_4);
        decorateView.setText(FlexValueUtils.houseCodeToName(houseType.decorateType, flexValues));

        areaView = layout.findViewById(R.id.tv_item_3);
        areaView.setText(ObjectUtils.isNotEmpty(houseType.area) ? NumberUtils.stripTrailingZeros(houseType.area) + "㎡" : "--");

        floorView = layout.findViewById(R.id.tv_item_2);
        // Placeholder until an entry is selected, since the header type has no floor values.
        floorView.setText("--");


        typeRecycler = layout.findViewById(R.id.recycler_house_type);
        typeAdapter = new HouseTypeAdapter(context);
        typeRecycler.setLayoutManager(new GridLayoutManager(context, 5));
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.setData(typeList);

        typeAdapter.setOnItemClickListener((view, holder, data, position) -> {
            onTypeSelected(view, holder, data, position);
        });

        ImageView closeView = layout.findViewById(R.id.iv_type_close);
        TextView selectView = layout.findViewById(R.id.tv_select);

        // Tapping the fl_out view or the close icon both only hide the sheet; they differ in the
        // handler that records the click.
        layout.findViewById(R.id.fl_out).setOnClickListener(view -> {
            onCloseClick(view);
        });

        closeView.setOnClickListener(view -> {
            onCancelClick(view);
        });

        selectView.setOnClickListener(view -> {
            onSelectClick(view);
        });


    }

    /**
     * Builds on the first call only; later calls reshow the same instance with its views and
     * selection intact.
     */
    public void showDialog() {
        if (dialog == null) {
            createDialog();
        }
        dialog.show();
    }


    /**
     * Same as the four-argument constructor, plus the showButtons flag.
     */
    public HouseTypeDialog(Context context, List<HouseTypeEntity> typeList, HouseTypeEntity houseType,
                           List<HouseFlexValuesEntity> flexValues, boolean showButtons) {
        this.context = context;
        this.typeList = typeList;
        this.houseType = houseType;
        this.flexValues = flexValues;
        this.showButtons = showButtons;
    }


}
