/*
 * Fills rows of the alphabetic city list from CityEntity items. Each row shows the name without 市
 * and is highlighted when it equals the city stored under choose_city. A letter header appears
 * only on the first row of each letter group. bindView must set currentItem before it calls
 * getSectionForPosition, because that method reads the item rather than the position.
 * getPositionForSection then finds the group's first row with a linear scan of the list.
 */
package com.evlenor.bigplus.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseListAdapter;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.evlenor.bigpluslib.utils.SpUtils;

public class CityAdapter extends BaseListAdapter<CityEntity> implements SectionIndexer {
    CityEntity currentItem;

    public CityAdapter(Context context) {
        super(context, R.layout.items_city_list, null);
    }

    @Override
    public void bindView(ListViewHolder holder, CityEntity item, int position) {

        currentItem = item;
        TextView tvName = holder.getViewById(R.id.name_tv);
        TextView tvSideBar = holder.getViewById(R.id.tv_letters);

        String city = item.cityname;
        // Every 市 is stripped for display only, e.g. "上海市" becomes "上海"; the stored choice is
        // compared with the full cityname.
        tvName.setText(city.replace("市", ""));

        final String chooseCity = SpUtils.getString("choose_city", "");
        if (TextUtils.equals(chooseCity, item.cityname)) {
            // Logs at error level on every bind of the selected city, so scrolling past it repeats
            // the log line.
            Log.e("CityAdapter", "item.cityname==>" + item.cityname);
            tvName.setTextColor(context.getResources().getColor(R.color.main));
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.color));
        }

        // Relies on currentItem having been set to this item a few lines above; the position
        // passed in is ignored.
        int section = getSectionForPosition(position);

        //如果当前位置索引等于该分类首字母的Char值，则显示Letter字母，否则隐藏
        if (position == getPositionForSection(section)) {
            tvSideBar.setVisibility(View.VISIBLE);
            tvSideBar.setText(item.sortLetters);
        } else {
            tvSideBar.setVisibility(View.GONE);
        }
    }


    /**
     * 根据C获值得到Letter字符的position
     */
    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < list.size(); i++) {
            //比较两个字母的ascii，有相同就放到一起
            if (list.get(i).sortLetters.toUpperCase().charAt(0) == section) return i;
        }
        // A result of -1 cannot match a position, so the header stays hidden for a letter that no
        // item starts with.
        return -1;
    }

    /**
     * 得到该item的ascii
     */
    @Override
    public int getSectionForPosition(int position) {
        // Throws if sortLetters is empty. Otherwise it returns the char code of the first letter
        // of the item last bound.
        return currentItem.sortLetters.charAt(0);
    }

    // 接口中的Object[]
    @Override
    public Object[] getSections() {
        // No section objects are exposed, so any section labels come only from the adapter rows
        // themselves.
        return new Object[0];
    }

}
