/*
 * List adapter that shows each area project's alias as one row of a green text layout. It reuses
 * recycled rows through a holder kept in the view tag, and writes the row count and each requested
 * position to the log at error level.
 */
package com.evlenor.bigplus.adapter.gift;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.entity.gift.AreaProjectEntity;

import java.util.List;

public class AreaProjectAdapter extends BaseAdapter {

    Context context;

    List<AreaProjectEntity> projects;

    public AreaProjectAdapter(Context context, List<AreaProjectEntity> projects) {
        this.context = context;
        this.projects = projects;
    }

    @Override
    public int getCount() {
        Log.e("Gift2GirdViewAdaper", "===>" + (projects != null ? projects.size() : 0));
        // A null list gives zero rows.
        if (projects != null)
            return projects.size();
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
        Log.e("getView  position", "===>" + position);
        ProjectViewHolder viewHolder;
        // Only a new view is inflated and searched for its label. A reused view already carries
        // its holder, so its label is simply overwritten with the current project's alias.
        if (convertView == null) {
            viewHolder = new ProjectViewHolder();
            convertView = View.inflate(context, R.layout.custom_textview_green, null);
            viewHolder.nameView = convertView.findViewById(R.id.label_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProjectViewHolder) convertView.getTag();
        }

        AreaProjectEntity project = projects.get(position);
        viewHolder.nameView.setText(project.getProjectAlias());

        return convertView;
    }

    class ProjectViewHolder {
        TextView nameView;
    }

}
