/*
 * Binds a flat list of HouseItem objects to a RecyclerView as two kinds of rows: house-unit cells
 * for HouseUnitItem and title rows for every other item. getItemViewType returns 1003 or 1005,
 * onCreateViewHolder inflates the layout matching that number, and onBindViewHolder chooses its
 * branch by holder class. A house cell shows a day number, a price or full-house text, and colors
 * and backgrounds chosen by the item's status. Tapping a cell passes its position to each listener
 * that is set.
 */
package com.evlenor.bigplus.weiget.room;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.weiget.room.entity.HouseItem;
import com.evlenor.bigplus.weiget.room.entity.HouseUnitItem;
import com.evlenor.bigplus.weiget.room.entity.TitleItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference, and its size is the row count. Any item that is not a HouseUnitItem must
     * be a TitleItem, because bind casts it to one.
     */
    private List<HouseItem> items;
    private Context context;
    private ClickListener clickListener;
    /**
     * When non-null, it is called after clickListener on each cell tap.
     */
    private ActionListener actionListener;

    public RoomAdapter(Context context, List<HouseItem> items) {
        this.items = items;
        this.context = context;
    }

    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null item fails instanceof, so it gets 1005 and binds as an empty title row.
        HouseItem item = items.get(position);
        if (item instanceof HouseUnitItem) {
            return 1003;
        } else {
            return 1005;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        Resources resources = context.getResources();

        if (holder instanceof HouseHolder) {
            HouseUnitItem item = (HouseUnitItem) items.get(position);
            if (item == null) return;
            ((HouseHolder) holder).countView.setText(item.getDay() > 0 ? "" + item.getDay() : "");
            // Holders are reused, so each bind first resets the cell before the status styling
            // below. It sets the count color for the disabled, normal and blank states, resets the
            // price color, clears both backgrounds and hides the action label. Without this, a
            // recycled cell would keep the previous item's look. The day shows only when positive:
            // day 12 shows "12", day 0 shows nothing.
            if (item.getStatus() == HouseUnitItem.STATUS_DISABLED) {
                ((HouseHolder) holder).countView.setTextColor(resources.getColor(R.color.text_light_grey));
            } else if (item.getStatus() == HouseUnitItem.STATUS_NORMAL) {
                ((HouseHolder) holder).countView.setTextColor(resources.getColor(R.color.calendar_text_normal));
            } else if (item.getStatus() == HouseUnitItem.STATUS_BLANK) {
                ((HouseHolder) holder).countView.setTextColor(resources.getColor(R.color.calendar_text_normal));
            }
            ((HouseHolder) holder).priceView.setTextColor(resources.getColor(R.color.calendar_text_normal));
            ((HouseHolder) holder).countView.setBackgroundDrawable(null);
            ((HouseHolder) holder).container.setBackgroundDrawable(null);
            ((HouseHolder) holder).actionView.setVisibility(View.INVISIBLE);
            // With price info, a count of 0 shows the full-house text and any other count shows ¥
            // plus the price, so a price of 288 gives "¥288". Without price info, the text is
            // cleared and hidden but still takes its space.
            if (item.getPriceInfo() != null) {
                if (item.getPriceInfo().count == 0) {
                    ((HouseHolder) holder).priceView.setText("满房");
                } else {
                    ((HouseHolder) holder).priceView.setText("¥" + item.getPriceInfo().price.toString());
                }
                ((HouseHolder) holder).priceView.setVisibility(View.VISIBLE);
            } else {
                ((HouseHolder) holder).priceView.setText("");
                ((HouseHolder) holder).priceView.setVisibility(View.INVISIBLE);
            }
            // Start, end, range and status 6 each switch both texts to the on-filled color and set
            // their own background. Only start and end show the action label, as check-in or
            // check-out.
            if (item.getStatus() == HouseUnitItem.STATUS_START) {
                ((HouseHolder) holder).countView.setTextColor(resources.getColor(R.color.text_on_filled));
                ((HouseHolder) holder).priceView.setTextColor(resources.getColor(R.color.text_on_filled));
                ((HouseHolder) holder).container.setBackgroundResource(R.drawable.calendar_cell_checkin_bg);
                ((HouseHolder) holder).actionView.setText("入住");
                ((HouseHolder) holder).actionView.setVisibility(View.VISIBLE);
            } else if (item.getStatus() == HouseUnitItem.STATUS_END) {
                ((HouseHolder) holder).countView.setTextColor(resources.getColor(R.color.text_on_filled));
                ((HouseHolder) holder).priceView.setTextColor(resources.getColor(R.color.text_on_filled));
                ((HouseHolder) holder).container.setBackgroundResource(R.drawable.calendar_cell_checkout_bg);
                ((HouseHolder) holder).actionView.setText("离店");
                ((HouseHolder) holder).actionView.setVisibility(View.VISIBLE);
            } else if (item.getStatus() == HouseUnitItem.STATUS_RANGE) {
                ((HouseHolder) holder).countView.setTextColor(resources.getColor(R.color.text_on_filled));
                ((HouseHolder) holder).priceView.setTextColor(resources.getColor(R.color.text_on_filled));
                ((HouseHolder) holder).container.setBackgroundResource(R.drawable.calendar_cell_range_bg);
            } else if (item.getStatus() == 6) {
                ((HouseHolder) holder).countView.setTextColor(resources.getColor(R.color.text_on_filled));
                ((HouseHolder) holder).priceView.setTextColor(resources.getColor(R.color.text_on_filled));
                ((HouseHolder) holder).container.setBackgroundResource(R.drawable.calendar_cell_status6_bg);
            }
            // The listener keeps the position given to this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick(position);
                    }
                    if (actionListener != null) {
                        actionListener.onItemAction(position);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        } else if (holder instanceof TitleHolder) {
            TitleItem item = (TitleItem) items.get(position);
            if (item != null && item.getTitle() != null) {
                ((TitleHolder) holder).titleView.setText(item.getTitle());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Any view type other than 1003 gets the title layout.
        if (viewType == 1003) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_room_house, viewGroup, false);
            view.setTag(1003);
            RecyclerView.ViewHolder holder = new HouseHolder(view);
            return holder;
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_item_room_title, viewGroup, false);
            view.setTag(1005);
            RecyclerView.ViewHolder holder = new TitleHolder(view);
            return holder;
        }
    }

    /**
     * The title layout's root must itself be a TextView, since the holder casts it directly.
     */
    class TitleHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView;
        }
    }

    /**
     * Looks up the four child views once per holder, so each bind only sets their content.
     */
    class HouseHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        TextView countView;
        TextView actionView;
        TextView priceView;

        public HouseHolder(View itemView) {
            super(itemView);
            countView = itemView.findViewById(R.id.countView);
            actionView = itemView.findViewById(R.id.actionView);
            priceView = itemView.findViewById(R.id.priceView);
            container = itemView.findViewById(R.id.container);
        }
    }

    public interface ClickListener {
        void onItemClick(int position);
    }

    public interface ActionListener {
        void onItemAction(int position);
    }
}
