/*
 * Spec (SKU) picker sheet for a gift product. launch packs the SKU list, an earlier selection and
 * sale flags into the intent; initData turns the SKUs into id groups and a price range, restores
 * the earlier pick, then asks the presenter for attribute groups, which come back through
 * showAttrList. Each group is rendered as a chip list where a click toggles the highlight and
 * recomputes which values in the other groups can still be picked; refreshSelection then matches
 * the highlighted ids against each SKU to choose selectedKey and update price, description and
 * image. Confirm either shows a tip (sale channel 2 or 3), posts a copy of the key on RxBus (type
 * "04"), opens order confirmation (type "05"), or first fetches the default address and continues
 * in showAddress.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.gift.GiftDetailAttrListEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailAttributesEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailFirstSkuEntity;
import com.evlenor.bigplus.entity.gift.GiftDetailValueEntity;
import com.evlenor.bigplus.entity.mine.MyAddressEntity;
import com.evlenor.bigplus.network.api.GiftAttrRequest;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigplus.view.gift.GiftOrderView;
import com.evlenor.bigplus.weiget.FlowLayoutManager;
import com.evlenor.bigplus.weiget.GoodsNumView;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.RxBus;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.dialog.CommonDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class StandardHalfActivity extends BaseActivity implements GiftOrderView {
    /**
     * Static handle to the most recently created sheet, set in initData.
     */
    public static StandardHalfActivity instance;
    @BindView(R.id.icon_v)
    ImageView mIconV;
    @BindView(R.id.desc_tv)
    TextView mDescTv;
    @BindView(R.id.cancel_iv)
    ImageView mCancelIv;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.good_count)
    GoodsNumView mGoodCount;
    @BindView(R.id.confirm_tv)
    TextView mConfirmTv;
    @BindView(R.id.container)
    LinearLayout mContainer;


    /**
     * Maps each SKU's Key to the attribute value ids it consists of. Key does not override equals
     * or hashCode, so every SKU is its own entry even when its fields match another's.
     */
    private HashMap<Key, List<String>> skuKeyMap;
    private String minPriceText;
    private String priceRangeText;
    private String firstImageUrl;
    private String defaultName;
    /**
     * Value ids from the restored selection; buildAttrItems uses them to decide which chips start
     * highlighted.
     */
    private List<String> selectedIds = new ArrayList<>();
    /**
     * Distinct value ids that occur in at least one SKU; only these chips can be clicked.
     */
    private List<String> availableIds;
    /**
     * One list of value ids per SKU, in input order; collectSiblingIds searches it.
     */
    private List<List<String>> skuGroups;

    /**
     * Serializable so it can travel in an intent Bundle and be posted on RxBus.
     */
    public static class Key implements Serializable {
        public String price;
        public String desc;
        public String goodId;
        public List<String> selectIdList;
        public int count;
        public String imageUrl;

        /**
         * selectIdList is copied into a new list, so changing the copy's list leaves the
         * original's untouched; the other fields are shared references or primitives.
         */
        public Key copy() {
            Key key = new Key();
            key.price = price;
            key.desc = desc;
            key.goodId = goodId;
            key.imageUrl = imageUrl;
            key.selectIdList = new ArrayList<>(selectIdList);
            key.count = count;
            return key;
        }
    }

    private CommonDialog tipDialog;

    /**
     * Only called for sale channels 2 and 3; each channel gets its own message.
     */
    private void showTipDialog(){
        String msg = "";
        if(saleChannel==2){
            msg = "请到本门店管家办公处进行购买，可拨打电话进行联系哦~";
        }else if(saleChannel == 3){
            msg = "请联系门店运营人员!";
        }
        tipDialog = new CommonDialog(context);
        tipDialog.showWithoutSubTitle("温馨提示", msg, "", "好哒", false, new CommonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                tipDialog.dismiss();

            }

            @Override
            public void cancel() {
                tipDialog.dismiss();
            }
        });
    }

    private Key selectedKey;
    private String orderId;
    private String storeId;
    private String goodId;
    private String type;
    /**
     * openTime is in milliseconds and defaults to -1 when the extra is absent; currentTime is
     * taken once in initData, so the open/closed state does not change while the sheet is showing.
     */
    long openTime;
    long currentTime;
    private String projectId;
    private MyAddressEntity address;
    /**
     * Defaults to 1 in initData, which takes the normal purchase path.
     */
    private int saleChannel;

    @Override
    public void showError(String code, String msg) {
        handleApiError(code, msg);
    }

    @Override
    public void showSubmitFailure(String code, String msg) {

    }



    @Override
    public void showAddress(MyAddressEntity myAddressEntity) {
        address = myAddressEntity;
        if (address != null) {
            Log.e("getEditeAddressSuccess", "myAddressEntity===》" + address);
            if(StringUtils2.isEmpty(address.getProjectAlias())){
                // 跳转编辑地址
                Intent intent = new Intent(this, EditeAddressActivity.class)
                        .putExtra("num", selectedKey.count)
                        .putExtra("selectResult", selectedKey);
                startActivity(intent);

            }else{

                Intent intent = new Intent(this, SureOrderActivity.class)
                        .putExtra("myAddressEntity", address)
                        .putExtra("selectResult", selectedKey);
                intent.putExtra("projectId", projectId);
                intent.putExtra("selfSupport", selfSupport);
                startActivity(intent);
            }
            Key copy = selectedKey.copy();
            RxBus.getInstance().post(copy);
            finish();
        }
    }

    @Override
    public void showAttrList(List<GiftDetailAttrListEntity> data) {
        renderAttrGroups(data);
    }





    GiftAttrRequest presenter;
    private boolean selfSupport;

    @OnClick({R.id.cancel_iv, R.id.confirm_tv})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_iv:
                finish();
                break;
            case R.id.confirm_tv:
                // Before the open time, confirm does nothing; the button already reads as "coming
                // soon".
                if (currentTime < openTime)
                    return;
                if(saleChannel==2){
                    showTipDialog();
                }else if(saleChannel==3){
                    showTipDialog();
                }else{
                    if ("04".equals(type)) {
                        addToCart();
                    } else {
                        submitOrder();
                    }
                }

                break;
        }
    }

    //获取所有的attrID
    private List<String> flattenIds(Collection<List<String>> valueIds) {
        List<String> list = new ArrayList<>();
        for (List<String> ids : valueIds) {
            for (int i = 0, size = ids.size(); i < size; i++) {
                list.add(ids.get(i));
            }
        }
        return list;
    }

    //获取与该id同在一个SKU中的其他id
    private List<String> collectSiblingIds(String id) {
        int size = skuGroups.size();
        List<String> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            List<String> sku = skuGroups.get(i);
            if (sku.contains(id)) {
                ArrayList<String> ids = new ArrayList<>(sku);
                ids.remove(id);
                result.addAll(ids);
            }
        }
        return result;
    }

    /**
     * Checks run in order: a spec must be picked, the user must be logged in, and the count must
     * reach GiftDetailActivity.minOrderQuantity; each failure returns early. The static
     * discountSelected flag is set only after all of them pass.
     */
    private void submitOrder() {
        if (selectedKey == null) {
            ToastUtils.showShort("请选择规格");
            return;
        }

        if (!checkLogin())
            return;
        selectedKey.count = mGoodCount.getNum();
        if (GiftDetailActivity.minOrderQuantity > selectedKey.count) {
            ToastUtils.showShort("最少下单" + GiftDetailActivity.minOrderQuantity + "件商品");
            return;
        }
        GiftDetailActivity.discountSelected = true;

        // Type "05" skips the address lookup and passes the current address field as it stands;
        // every other type waits for the presenter to call showAddress.
        if (type.equals("05")) {
            Intent intent = new Intent(this, SureOrderActivity.class)
                    .putExtra("myAddressEntity", address)
                    .putExtra("selectResult", selectedKey);
            intent.putExtra("projectId", projectId);
            intent.putExtra("selfSupport", selfSupport);
            startActivity(intent);
            Key copy = selectedKey.copy();
            RxBus.getInstance().post(copy);
            finish();
        } else {
            presenter.fetchDefaultAddress(this);
        }
    }

    /**
     * Unlike submitOrder, this path does no login check; the receiver of the posted copy handles
     * the cart step.
     */
    private void addToCart() {
        if (selectedKey == null) {
            ToastUtils.showShort("请先选择酒店规格");
            return;
        }
        selectedKey.count = mGoodCount.getNum();
        if (GiftDetailActivity.minOrderQuantity > selectedKey.count) {
            ToastUtils.showShort("最少下单" + GiftDetailActivity.minOrderQuantity + "件商品");
            return;
        }

        Key copy = selectedKey.copy();
        RxBus.getInstance().post(copy);
        finish();
    }

    /**
     * valueId holds the value id and attributeId holds its attribute id. "selected" means the value
     * occurs in some SKU; "highlighted" means it is the current pick. Every id is also appended to
     * attrIds.
     */
    private List<GiftSpecItem> buildAttrItems(String key, List<GiftDetailValueEntity> attrs, List<String> attrIds) {
        List<GiftSpecItem> result = new ArrayList<>();
        if (attrs == null)
            return result;
        int size = attrs.size();
        for (int i = 0; i < size; i++) {
            GiftDetailValueEntity value = attrs.get(i);
            String id = value.getId();
            GiftSpecItem entity = new GiftSpecItem();
            entity.valueId = id;
            entity.key = key;
            entity.remark = value.getAttributeDesc();
            entity.text = value.getAttributeValue();
            entity.attributeId = value.attributeId;
            // A value that is absent from every SKU is still listed, but its click handler returns
            // early because selected is false.
            entity.selected = availableIds.contains(id);
            entity.highlighted = selectedIds.contains(id);
            result.add(entity);
            attrIds.add(value.getId());
        }
        return result;
    }

    /**
     * For each SKU it records the value ids in skuGroups and skuKeyMap, adds new ids to the
     * returned distinct list, keeps the first non-empty image as firstImageUrl, and collects
     * prices for updatePriceRange. skuGroups and skuKeyMap must already exist, which initData
     * ensures. A null list returns early without touching the price texts.
     */
    private List<String> buildSkuData(List<GiftDetailFirstSkuEntity> skus) {
        ArrayList<String> availableIds = new ArrayList<>();
        if (skus == null)
            return availableIds;
        // 用于排序和求出 min-max
        ArrayList<String> prices = new ArrayList<>();
        for (int i = 0, n = skus.size(); i < n; i++) {
            GiftDetailFirstSkuEntity sku = skus.get(i);
            List<GiftDetailAttributesEntity> attributes = sku.attributes;
            ArrayList<String> ids = new ArrayList<>();
            for (int j = 0, s = attributes.size(); j < s; j++) {
                String attrid = attributes.get(j).getAttributeValId();
                if (!availableIds.contains(attrid)) {
                    availableIds.add(attrid);
                }
                ids.add(attrid);
            }
            skuGroups.add(ids);
            Key key = new Key();
            key.goodId = sku.storeGoodsId;
            key.price = sku.price;
            key.desc = sku.goodsAttr;
            key.imageUrl = NavigationUtils.toImageUrl(sku.imageUrl);
            skuKeyMap.put(key, ids);
            if (TextUtils.isEmpty(firstImageUrl)) {
                firstImageUrl = key.imageUrl;
            }
            prices.add(sku.price);
        }
        updatePriceRange(prices);
        return availableIds;
    }

    /**
     * The extras keys here, including their spellings, must match those read in initData. skuData
     * must be a Serializable list implementation such as ArrayList, or the cast throws
     * ClassCastException.
     */
    public static void launch(Context context, String id, String goodStoreId,String goodId, String defaultName, List<GiftDetailFirstSkuEntity> skuData, String projectId, Key key, long openTime,String type,int saleChannel ,boolean selfSupport) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("list_obj", (Serializable) skuData);
        bundle.putSerializable("select_obj", key);
        context.startActivity(new Intent(context, StandardHalfActivity.class)
                .putExtra("default_name", defaultName)
                .putExtra("order_id", id)
                .putExtra("store_id", goodStoreId)
                .putExtra("good_id", goodId)
                .putExtra("open_data", openTime)
                .putExtra("project_id", projectId)
                .putExtra("type", type)
                .putExtra("self_supprot", selfSupport)
                .putExtra("sall_channel", saleChannel)
                .putExtras(bundle)
        );
    }

    /**
     * An empty or null list shows a toast and closes the sheet. Otherwise it sorts numerically:
     * ["12.5","9","100"] becomes 9, 12.5, 100, giving minPriceText "¥9" and priceRangeText "¥9 -
     * ¥100"; a plain string sort would have put "100" before "9".
     */
    private void updatePriceRange(ArrayList<String> sortedPrices) {
        if (ObjectUtils.isEmpty(sortedPrices)) {
            ToastUtils.showShort("商品规格信息有误，请稍后重试");
            finish();
            return;
        }
        Collections.sort(sortedPrices, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                // 按数值比较价格，无法解析时按字符串比较
                try {
                    return new BigDecimal(o1).compareTo(new BigDecimal(o2));
                } catch (NumberFormatException | NullPointerException e) {
                    return o1.compareTo(o2);
                }
            }
        });

        String min = sortedPrices.get(0);
        minPriceText = "¥" + min;
        priceRangeText = "¥" + min;

        int size = sortedPrices.size();
        //只有最小值时更新即可
        if (size <= 1) {
            return;
        }
        //有最大值时再修改最大值
        String max = sortedPrices.get(size - 1);
        // The equality test is textual: ["9","9"] stays "¥9", but ["9","9.0"] sorts as equal and
        // still becomes "¥9 - ¥9.0".
        if (TextUtils.equals(max, min)) {
            return;
        }
        priceRangeText += " - ¥" + max;
    }


    /**
     * Inflates one section per group, inserted at index i. selectMap maps group id to its value
     * ids. A click removes the item's attributeId from that map, which relies on attributeId matching its
     * group's getId().
     */
    private void renderAttrGroups(List<GiftDetailAttrListEntity> specs) {
        if (specs == null || specs.isEmpty()) {
            return;
        }
        // Shared by every click listener built below; it is filled as the loop runs, so it holds
        // all groups before any click can happen.
        final HashMap<String, List<String>> selectMap = new HashMap<>();

        // Also filled inside the loop; listeners read it when clicked, by which point it holds
        // every group's adapter.
        final List<GiftSpecAdapter> adapters = new ArrayList<>();
        for (int i = 0, z = specs.size(); i < z; i++) {
            GiftDetailAttrListEntity group = specs.get(i);
            List<GiftDetailValueEntity> specs1 = group.getValueList();
            ArrayList<String> attrIds = new ArrayList<>();
            List<GiftSpecItem> result = buildAttrItems(group.getAttrName(), specs1, attrIds);
            selectMap.put(group.getId(), attrIds);
            View attrContainer = View.inflate(this, R.layout.item_gift_spec_container, null);
            TextView titleView = attrContainer.findViewById(R.id.title_tv);
            RecyclerView recyclerView = attrContainer.findViewById(R.id.recycler_view);
            titleView.setText(group.getAttrName());
            final GiftSpecAdapter adapter = new GiftSpecAdapter(this);
            recyclerView.setLayoutManager(new FlowLayoutManager(this, false));
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, RecyclerView.ViewHolder holder, Object item, int index) {
                    final GiftSpecItem entity = (GiftSpecItem) item;
                    if (!entity.selected)
                        return;
                    // Toggles, so clicking the highlighted chip again clears it; the loop below
                    // keeps at most one highlighted chip per group.
                    final boolean highlighted = !entity.highlighted;
                    entity.highlighted = highlighted;
                    final String groupId = entity.attributeId;
                    final String id = entity.valueId;
                    Logger.i("onItemClick %s,id %s", groupId, id);
                    final List<GiftSpecItem> data = adapter.getData();
                    int n = data.size();
                    for (int i = 0; i < n; i++) {
                        GiftSpecItem entity1 = data.get(i);
                        if (entity1 != entity) {
                            entity1.highlighted = false;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    for (int i = 0, z = adapters.size(); i < z; i++) {
                        GiftSpecAdapter giftSpecAdapter = adapters.get(i);
                        if (adapter == giftSpecAdapter) {
                            continue;
                        }
                        List<GiftSpecItem> data1 = giftSpecAdapter.getData();
                        for (int j = 0, k = data1.size(); j < k; j++) {
                            GiftSpecItem entity1 = data1.get(j);
                            String id1 = entity1.valueId;
                            boolean selected;
                            // When highlighting, take the value ids of every other group and drop
                            // those that share a SKU with the clicked id; whatever is left is
                            // disabled. Example: SKUs [red,S], [red,M], [blue,L] and a click on
                            // red leave {L}, so S and M stay pickable and L is greyed out.
                            // Un-highlighting resets each chip to plain availability.
                            if (highlighted) {
                                HashMap<String, List<String>> map = new HashMap<>(selectMap);
                                map.remove(groupId);
                                List<String> allIds = flattenIds(map.values());
                                allIds.removeAll(collectSiblingIds(id));
                                selected = availableIds.contains(entity1.valueId) && !allIds.contains(id1);
                            } else {
                                selected = availableIds.contains(entity1.valueId);
                            }
                            entity1.selected = selected;
                        }
                        giftSpecAdapter.notifyDataSetChanged();
                    }
                    // Runs after the highlight and availability changes so that the price and
                    // description match the new state.
                    refreshSelection(adapters);
                }
            });
            adapter.updateData(result);
            adapter.notifyDataSetChanged();
            adapters.add(adapter);
            // Inserting at index i keeps the groups in order ahead of any views the layout already
            // placed in the container.
            mContainer.addView(attrContainer, i);
        }
    }


    @Override
    protected void initData() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss ");//设置日期格式
        // Read once here; onClick compares against this value, not the live clock.
        currentTime = DateUtils.toMillis(new Date(System.currentTimeMillis()));
        instance = this;
        // These must exist before buildSkuData fills them below.
        skuGroups = new ArrayList<>();
        skuKeyMap = new HashMap<>();
        presenter = new GiftAttrRequest(this);

        final Intent intent = getIntent();
        defaultName = intent.getStringExtra("default_name");
        orderId = intent.getStringExtra("order_id");
        projectId = intent.getStringExtra("project_id");
        storeId = intent.getStringExtra("store_id");
        goodId = intent.getStringExtra("good_id");
        openTime = intent.getLongExtra("open_data", -1);
        type = intent.getStringExtra("type");
        saleChannel = intent.getIntExtra("sall_channel", 1);
        selfSupport = intent.getBooleanExtra("self_supprot", false);
        final Bundle bundle = intent.getExtras();
        // The unchecked cast relies on launch having stored a list of GiftDetailFirstSkuEntity
        // under this key.
        List<GiftDetailFirstSkuEntity> skuData = (List<GiftDetailFirstSkuEntity>) bundle.getSerializable("list_obj");
        final Key selected = (Key) bundle.getSerializable("select_obj");


        // The label is set only when StringUtils2.isValid accepts openTime; otherwise the layout's
        // text stays. The branches mirror those in onClick.
        if (StringUtils2.isValid(openTime)) {
            if (currentTime < openTime) {
                mConfirmTv.setText("敬请期待~");
            } else {
                if (saleChannel == 2) {
                    mConfirmTv.setText("查看购买地址");
                } else if(saleChannel == 3){
                    mConfirmTv.setText("查看购买方式");
                } else {
                    if ("04".equals(type)) {
                        mConfirmTv.setText("下一步");
                    } else {
                        mConfirmTv.setText("立即购买");
                    }
                }
            }
        }


        // Runs before the selection is restored so that priceRangeText and minPriceText already
        // exist for the no-selection branch.
        availableIds = buildSkuData(skuData);
        selectedIds.clear();
        // The quantity picker is limited to 1 through 99.
        mGoodCount.setData(1, 99, new GoodsNumView.NumChangeListener() {
            @Override
            public void onNumChanged(int oldNum, int newNum) {

            }
        });
        // The restored Key becomes selectedKey as it is and is not looked up in skuKeyMap. Its ids
        // seed selectedIds before the chips are built.
        if (selected != null) {
            selectedKey = selected;
            mDescTv.setText("已选:" + selected.desc);
            selectedIds.addAll(selected.selectIdList);
            mPrice.setText("¥" + selected.price);
            if ("04".equals(type)) {
                mPrice.setText("¥" + selected.price + "起");
            }
            mGoodCount.setSelectNum(selected.count);
        } else {
            mDescTv.setText(defaultName);
            mPrice.setText(priceRangeText);
            if ("04".equals(type)) {
                mPrice.setText(minPriceText+"起");
            }
        }
        ImageLoader2.loadImage(context, firstImageUrl, mIconV);
        // The answer arrives in showAttrList; the chips then use the availableIds and selectedIds
        // prepared above.
        presenter.fetchAttributes(this, orderId, goodId, storeId);

    }

    /**
     * Collects the highlighted value id from each group into a sorted set and builds a log line
     * such as "Color:red Size:" (empty after the colon when nothing is picked). A SKU matches when
     * all of its ids are in that set, so with SKU [red,S] only highlighting both red and S selects
     * it. Iteration follows HashMap order, so when several SKUs match, which one wins is not
     * defined by input order.
     */
    private void refreshSelection(List<GiftSpecAdapter> adapters) {
        int size = adapters.size();
        Set<String> ids = new TreeSet<>();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < size; i++) {
            List<GiftSpecItem> list = adapters.get(i).getData();
            GiftSpecItem item = list.get(0);
            int len = list.size();
            boolean needText = false;
            for (int j = 0; j < len; j++) {
                item = list.get(j);
                if (item.highlighted) {
                    needText = true;
                    ids.add(item.valueId);
                    break;
                }
            }
            if (text.length() > 0) {
                text.append(" ");
            }
            text.append(item.key);
            text.append(":");
            if (needText) {
                text.append(item.text);
            }
        }
        String priceTxt = priceRangeText;

        if ("04".equals(type)) {
            priceTxt = minPriceText;
        }
        String descTxt = defaultName;
        Set<Key> keys = skuKeyMap.keySet();
        boolean find = false;
        for (Key entity : keys) {
            List<String> selectIds = skuKeyMap.get(entity);
            ArrayList<String> ids1 = new ArrayList<>(selectIds);
            ids1.removeAll(ids);
            if (!ids1.isEmpty()) {
                continue;
            }
            priceTxt = "¥" + entity.price;
            descTxt = "已选:" + entity.desc;
            selectedKey = entity;
            // Stores the map's own id list, not a copy, on the matched Key.
            entity.selectIdList = selectIds;
            find = true;
            ImageLoader2.loadImage(context, entity.imageUrl, mIconV);
            break;
        }
        mPrice.setText(priceTxt);
        // Type "04" marks any price as a starting price: "¥9" shows as "¥9起".
        if ("04".equals(type)) {
            mPrice.setText(priceTxt+"起");
        }
        mDescTv.setText(descTxt);
        // With no full match the selection is dropped and the first SKU image returns, while price
        // and description fall back to the range and default name set above.
        if (!find) {
            selectedKey = null;
            ImageLoader2.loadImage(context, firstImageUrl, mIconV);
        }
        Logger.i("select %s", text.toString());
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_gift_type;
    }

    @Override
    protected void loadData() {

    }
}
