/*
 * List adapter for hotel stock rows. Each row shows a check-in date followed by the period text
 * given at construction, plus a price. The list starts unset and is supplied later through
 * setStocks, which also makes the list redraw.
 */
package com.evlenor.bigplus.adapter.gift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.gift.HotelStockEntity;
import com.evlenor.bigpluslib.utils.DateUtils;

import java.util.List;

public class HotelStockAdapter extends BaseAdapter {

    Context context;
    String period;

    List<HotelStockEntity> stocks;

    public HotelStockAdapter(Context context, String period) {
        this.context = context;
        this.period = period;
    }

    public void setStocks(List<HotelStockEntity> stocks) {
        // Replacing the list and then notifying makes the attached view call getCount and getView
        // again; without the notify the old rows would stay on screen.
        this.stocks = stocks;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Until setStocks runs the list is null, which counts as zero rows, as does an empty list.
        if(stocks !=null && stocks.size()>0){
            return stocks.size();
        } else
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StockViewHolder viewHolder;
        if(convertView == null) {
            viewHolder = new StockViewHolder();
            convertView = View.inflate(context, R.layout.listview_stock_item, null);
            viewHolder.timeView = convertView.findViewById(R.id.time);
            viewHolder.priceView = convertView.findViewById(R.id.price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (StockViewHolder) convertView.getTag();
        }

        HotelStockEntity stockEntity = stocks.get(position);

        // With period "2", a row shows the date formatted as yyyy/MM/dd, a space, then "2间".
        viewHolder.timeView.setText(DateUtils.formatDate(stockEntity.checkInDate,"yyyy/MM/dd") + " " + period + "间");
        // A price of 120 shows as "¥120".
        viewHolder.priceView.setText("¥" + stockEntity.price.toString());

        return convertView;
    }

    class StockViewHolder {
        TextView timeView;
        TextView priceView;
    }

}
