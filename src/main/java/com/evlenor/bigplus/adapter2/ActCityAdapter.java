/*
 * Binds ActCityEntity rows into an alphabetic city list. Each row shows the city name without 市,
 * colours the city that equals the stored choose_city value, and shows a letter header only on the
 * first row of its letter group. bindView stores the item in currentItem before it asks
 * getSectionForPosition for the letter. getPositionForSection then scans the whole list for the
 * first item that starts with that letter, so each bound row costs one pass over the list.
 */
package com.evlenor.bigplus.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseListAdapter;
import com.evlenor.bigplus.entity.others.ActCityEntity;
import com.evlenor.bigpluslib.utils.SpUtils;

public class ActCityAdapter extends BaseListAdapter<ActCityEntity> implements SectionIndexer {
    ActCityEntity currentItem;

    public ActCityAdapter(Context context) {
        super(context, R.layout.items_city_list, null);
    }

    @Override
    public void bindView(ListViewHolder holder, ActCityEntity item, int position) {
        currentItem = item;

        TextView name = holder.getViewById(R.id.name_tv);
        TextView sideBar = holder.getViewById(R.id.tv_letters);

        String city = item.cityName;
        // replace removes every 市, so "杭州市" shows as "杭州", but the choose_city comparison below
        // still uses the unmodified cityName.
        name.setText(city.replace("市", ""));

        String chooseCity = SpUtils.getString("choose_city", "");
        if (TextUtils.equals(chooseCity, item.cityName)) {
            name.setTextColor(context.getResources().getColor(R.color.main));
        } else {
            name.setTextColor(context.getResources().getColor(R.color.color));
        }

        // The result depends on currentItem, which was set at the top of this method; the position
        // argument is not read.
        int section = getSectionForPosition(position);
        //如果当前位置索引等于该分类首字母的Char值，则显示Letter字母，否则隐藏
        if (position == getPositionForSection(section)) {
            sideBar.setVisibility(View.VISIBLE);
            sideBar.setText(item.sortLetters);
        } else {
            sideBar.setVisibility(View.GONE);
        }
    }

    /**
     * 得到该item的ascii
     */
    @Override
    public int getSectionForPosition(int position) {
        // Returns the first char of the last bound item's sortLetters as an int; an empty
        // sortLetters makes charAt(0) throw.
        return currentItem.sortLetters.charAt(0);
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
        // -1 never equals a row position, so bindView hides the header when no item matches.
        return -1;
    }

    @Override
    public Object[] getSections() {
        // With an empty array, the indexer offers no section labels.
        return new Object[0];
    }
}
