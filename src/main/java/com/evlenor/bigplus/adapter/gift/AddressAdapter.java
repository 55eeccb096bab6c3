/*
 * List adapter that shows one text row per address, each showing the address's project alias. Rows
 * reuse recycled views through a holder stored in the view tag.
 */
package com.evlenor.bigplus.adapter.gift;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.mine.MyAddressEntity;

import java.util.List;

public class AddressAdapter extends BaseAdapter {

    Context context;

    List<MyAddressEntity> addresses;

    public AddressAdapter(Context context, List<MyAddressEntity> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (addresses != null)
            return addresses.size();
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
        AddressViewHolder viewHolder;
        // The layout is inflated and its label looked up only for a fresh view. Recycled views get
        // their holder back from the tag, so reused rows skip the findViewById lookup.
        if(convertView == null) {
            viewHolder = new AddressViewHolder();
            convertView = View.inflate(context, R.layout.custom_textview, null);
            viewHolder.label = convertView.findViewById(R.id.label_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (AddressViewHolder) convertView.getTag();
        }

        MyAddressEntity address = addresses.get(position);
        viewHolder.label.setText(address.getProjectAlias());

        return convertView;
    }

    class AddressViewHolder {
        TextView label;
    }

}
