/*
 * Shows a per-night stock list and its total price, using data passed in the launching Intent.
 * With a "housenum" extra, each entry of "selectStockList" has its price multiplied by the room
 * count. Without it, an "orderDetailStock" list of CheckInBean records is turned into
 * HotelStockEntity rows instead. The total is the sum of the row prices, shown after a "¥" sign;
 * the back and close buttons both just finish.
 */
package com.evlenor.bigplus.ui.activity.gift;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.gift.HotelStockAdapter;
import com.evlenor.bigplus.entity.gift.HotelStockEntity;
import com.evlenor.bigplus.entity.mine.OrderGoodsEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CheckInHalfActivity extends BaseActivity {
    @BindView(R.id.detail_money)
    TextView detailMoney;
    @BindView(R.id.listview)
    ListView listview;

    private HotelStockAdapter adapter;
    private List<HotelStockEntity> stockList;
    private String houseNum;

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check_in_half;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        houseNum = intent.getStringExtra("housenum");
        stockList = (List<HotelStockEntity>) intent.getSerializableExtra("selectStockList");
        String per = "0";
        // The order-detail branch is used only when housenum is empty and that extra exists; any
        // other case takes the room-count branch.
        if (TextUtils.isEmpty(houseNum) && intent.hasExtra("orderDetailStock")) {
            List<OrderGoodsEntity.CheckInBean> orderDetailStock = (List<OrderGoodsEntity.CheckInBean>) intent.getSerializableExtra("orderDetailStock");
            stockList = new ArrayList<>();
            per = "1";
            for (OrderGoodsEntity.CheckInBean entity : orderDetailStock) {
                stockList.add(new HotelStockEntity(entity.checkInDate, entity.count, entity.amount));
                // per ends up as the count of the last record; an empty list leaves it as "1".
                per = "" + entity.count;
            }
            adapter = new HotelStockAdapter(context, per);
        } else {
            for (HotelStockEntity entity : stockList) {
                // houseNum must be a numeric string for BigDecimal. For example, with "2" rooms, a
                // 300 price becomes 600, and the change is made in place on the passed entities.
                entity.price = entity.price.multiply(new BigDecimal(houseNum));
            }
            adapter = new HotelStockAdapter(context, houseNum);
        }
        listview.setAdapter(adapter);
        adapter.setStocks(stockList);

        // The total uses the already-multiplied prices: two nights at 600 each show "¥1200".
        BigDecimal amount = BigDecimal.ZERO;
        for (HotelStockEntity hotelStockEntity : stockList) {
            amount = amount.add(hotelStockEntity.price);
        }
        detailMoney.setText("¥" + amount);
    }

    @OnClick({R.id.back, R.id.close_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.close_icon:
                finish();
                break;
        }
    }

    @Override
    protected void loadData() {

    }
}
