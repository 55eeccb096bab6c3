/*
 * A BaseQuickAdapter whose multi-type delegate uses each entity's itemViewType to pick one of six
 * registered layouts. convert first fills the fields shared by every type: address, price,
 * distance and a room summary. It then does per-type work: type 1 fills tag chips and an image
 * with a badge, and types 2 to 5 set an image with a label. All layouts are read with the same
 * view ids, so each must contain them. convert also rewrites relative image paths on the entity
 * itself.
 */
package com.evlenor.bigplus.adapter.house;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.house.ShelfHouseEntity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.utils.NumberUtils;
import com.evlenor.bigplus.weiget.FlowLayout;
import com.evlenor.bigplus.weiget.HouseLabelImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;

/**
 * 新的房源展示列表适配器
 */
public class NewTopicHouseAdapter extends BaseQuickAdapter<ShelfHouseEntity, BaseViewHolder> {

    public NewTopicHouseAdapter() {
        // Starts with no data, and the list is supplied later through the adapter's data methods.
        super(null);
        setMultiTypeDelegate(new MultiTypeDelegate<ShelfHouseEntity>() {
            @Override
            protected int getItemType(ShelfHouseEntity shelfHouseEntity) {
                return shelfHouseEntity.itemViewType;
            }
        });
        // The numbers registered here must match the itemViewType values placed on the entities.
        getMultiTypeDelegate()
                .registerItemType(1, R.layout.rv_item_house_topic_a)
                .registerItemType(2, R.layout.rv_item_topic_house_c)
                .registerItemType(3, R.layout.rv_item_topic_house_b)
                .registerItemType(4, R.layout.list_item_topic_house_f)
                .registerItemType(5, R.layout.list_item_topic_house_e)
                .registerItemType(6, R.layout.rv_item_topic_house_d);

    }


    /**
     * Clears earlier chips so recycled rows do not pile up tags. A null or empty array hides the
     * layout.
     */
    private void fillTags(FlowLayout flowLayout, String[] tags) {
        flowLayout.removeAllViews();
        if (tags != null && tags.length != 0) {
            flowLayout.setVisibility(View.VISIBLE);
            for (String tag : tags) {
                View view1 = View.inflate(flowLayout.getContext(), R.layout.item_tag_text, null);
                TextView textView1 = view1.findViewById(R.id.text);
                textView1.setText(tag);
                flowLayout.addView(view1);
            }
        } else {
            flowLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, ShelfHouseEntity item) {
        HouseLabelImageView iv = helper.getView(R.id.iv);
        TextView house_nameTV = helper.getView(R.id.tv_house_name);
        TextView tv_priceTV = helper.getView(R.id.house_price_tv);
        TextView areaTV = helper.getView(R.id.tv_area);
        TextView detailTV = helper.getView(R.id.house_type_tv);

        house_nameTV.setText(item.houseAddress);
        tv_priceTV.setText("¥" + NumberUtils.stripTrailingZeros(String.valueOf(item.rentAmountDemand)));
        areaTV.setText(item.distance);
        //房型
        StringBuilder sb = new StringBuilder();
        // Zero counts are left out. For example, houseNum 3, hallNum 0 and toiletNum 2 give
        // "3室2卫", and a room name and then the area follow after two spaces.
        if (item.houseNum != 0) {
            sb.append(item.houseNum).append("室");
        }
        if (item.hallNum != 0) {
            sb.append(item.hallNum).append("厅");
        }
        if (item.toiletNum != 0) {
            sb.append(item.toiletNum).append("卫");
        }
        // The room name is added only when leaseType is not "1".
        if (!TextUtils.equals("1", item.leaseType)) {
            if (!TextUtils.isEmpty(item.roomName)) {//房间名称
                sb.append("  ").append(item.roomName);
            }
        }

        if (item.area != 0) {
            sb.append("  ").append(NumberUtils.stripTrailingZeros(String.valueOf(item.area))).append("㎡");//面积
        }
        detailTV.setText(sb.toString());
        // Rewrites imagePath on the entity itself. Later binds of the same item then see a value
        // starting with "http" and skip the conversion, so a path is expanded only once.
        if (!TextUtils.isEmpty(item.imagePath) && !item.imagePath.startsWith("http")) {
            item.imagePath = NavigationUtils.toImageUrl(item.imagePath);
        }
        // Only types 1 to 5 set an image here. Type 6 and any other type skip this step.
        switch (helper.getItemViewType()) {
            case 1:
                FlowLayout flowlayout = helper.getView(R.id.flowlayout_tag);
                if (!TextUtils.isEmpty(item.tagNames)) {
                    // Tags come from a comma-separated string, and an empty or null string hides
                    // the tag layout.
                    fillTags(flowlayout, item.tagNames.split(","));
                } else {
                    fillTags(flowlayout, null);
                }
                iv.setImageAndBadge(item.imagePath, item.leaseType);
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                iv.setImageAndLabelType(item.imagePath, item.leaseType);
                break;
        }
    }


}
