// Stand-in for the renamed multi-type list adapter (lib.recycler.adapter.multi.MultiTypeAdapter), same shape as base-rvadapter's MultiItemTypeAdapter.
package lib.recycler.adapter.multi;

import android.content.Context;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;

import java.util.List;

public class MultiTypeAdapter<T> extends MultiItemTypeAdapter<T> {
    public MultiTypeAdapter(Context context, List<T> datas) {
        super(context, datas);
    }

    public MultiTypeAdapter<T> addItemDelegate(ItemViewDelegate<T> delegate) {
        addItemViewDelegate(delegate);
        return this;
    }
}
