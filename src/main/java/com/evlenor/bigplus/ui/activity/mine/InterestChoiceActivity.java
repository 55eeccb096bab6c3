/*
 * Lets the user sort the tags of one interest category into a selected list and an unselected
 * list. Each list is shown in its own flow-layout RecyclerView. The entity's tags list is the
 * source of truth: a tag with chooseStatus 0 is unselected and any other value is selected, and
 * refreshTagLists rebuilds both lists from it after every change. Tags posted on RxBus are added
 * to the entity if their name is new. The right title action writes the edited tags back and posts
 * the entity on RxBus. initData must create the entity and both adapters before loadData,
 * setListeners and initEvents use them.
 */
package com.evlenor.bigplus.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.mine.adapter.InterestTagAdapter;
import com.evlenor.bigplus.entity.mine.InterestEntity;
import com.evlenor.bigplus.ui.base.BaseActivity;
import com.evlenor.bigplus.weiget.FlowLayoutManager;
import com.evlenor.bigpluslib.utils.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class InterestChoiceActivity extends BaseActivity {
    @BindView(R.id.recycler_selected)
    RecyclerView recyclerSelected;
    @BindView(R.id.recycler_unselected)
    RecyclerView recyclerUnselected;
    private InterestEntity interestEntity;
    private InterestTagAdapter selectedAdapter;
    private InterestTagAdapter unselectedAdapter;
    /**
     * Only refreshTagLists and the selected-item click change these lists, and each adapter
     * displays one of these same instances.
     */
    private List<InterestEntity.Tags> selectedTags, unselectedTags;
    private Disposable subscription;

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_interest;
    }

    @Override
    protected void loadData() {
        // The lists are handed to the adapters before the first refresh, so notifyDataSetChanged
        // covers the lists that are actually on screen.
        selectedTags = new ArrayList<>();
        selectedAdapter.updateData(selectedTags);
        unselectedTags = new ArrayList<>();
        unselectedAdapter.updateData(unselectedTags);
        refreshTagLists();
    }

    @Override
    protected void initData() {
        interestEntity = (InterestEntity) getIntent().getSerializableExtra("interest_entity");
        // Without the extra there is nothing to edit, so the screen closes, and the return skips
        // creating the adapters.
        if (interestEntity == null) {
            finish();
            return;
        }
        titleView.setmCenterDesc(interestEntity.fType);
        setTitle("兴趣选择-" + interestEntity.fType);

        selectedAdapter = new InterestTagAdapter(context, InterestTagAdapter.MODE_SECONDARY);
        setupRecyclerView(recyclerSelected, selectedAdapter);

        unselectedAdapter = new InterestTagAdapter(context, InterestTagAdapter.MODE_TERTIARY);
        setupRecyclerView(recyclerUnselected, unselectedAdapter);
    }

    /**
     * Each list gets its own FlowLayoutManager instance, because RecyclerView does not allow one
     * layout manager to be attached to two views.
     */
    private void setupRecyclerView(RecyclerView recyclerView, InterestTagAdapter adapter) {
        FlowLayoutManager tagFlowLayoutManager = new FlowLayoutManager(context, false);
        recyclerView.setLayoutManager(tagFlowLayoutManager);

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        super.initEvents();
        // The returned Disposable is kept so that onDestroy can end this subscription.
        subscription = RxBus.getInstance().toObservable(InterestEntity.Tags.class).subscribe(new Consumer<InterestEntity.Tags>() {
            @Override
            public void accept(InterestEntity.Tags newTag) throws Exception {
                // Add the new tag only if no tag with the same name exists yet
                boolean isExist = false;
                // The names are compared with case-sensitive equals, so "Run" and "run" are both
                // kept. An accepted tag lands in whichever list its own chooseStatus names.
                for (InterestEntity.Tags tags : interestEntity.tags) {
                    if (newTag.interestName.equals(tags.interestName)) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    interestEntity.tags.add(newTag);
                    refreshTagLists();
                }
            }
        });
    }

    @Override
    protected void setListeners() {
        super.setListeners();
        selectedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // The position indexes selectedTags, because that is the list this adapter
                // displays.
                InterestEntity.Tags item = selectedTags.get(position);
                // A type 2 tag, the kind counted as custom in onViewClicked, is deleted outright
                // rather than moved. It has to be removed from selectedTags by hand, because
                // refreshTagLists only walks the entity's tags and would never drop it. The break
                // right after the remove ends the for-each loop before it can advance over the
                // changed list.
                if (item.type == 2) {
                    for (InterestEntity.Tags tags : interestEntity.tags) {
                        if (tags.interestName.equals(item.interestName)) {
                            interestEntity.tags.remove(tags);
                            break;
                        }
                    }
                    selectedTags.remove(position);
                } else {
                    // This tag stays in the entity, so the refresh below moves it to the
                    // unselected list.
                    item.chooseStatus = 0;
                }
                refreshTagLists();
            }
        });

        unselectedAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                InterestEntity.Tags item = unselectedTags.get(position);
                // The limit is checked before the tag is moved. With 5 tags selected the click
                // succeeds and makes 6; with 6 selected it is refused.
                if (selectedTags.size() >= 6) {
                    showToast("最多添加6个标签");
                    return;
                }
                item.chooseStatus = 1;
                refreshTagLists();
            }
        });
    }

    @Override
    protected void onRightClick() {
        // The entity's tags are rebuilt as the selected tags followed by the unselected tags, and
        // the edited entity is then posted for any InterestEntity subscriber.
        interestEntity.tags.clear();
        interestEntity.tags.addAll(selectedTags);
        interestEntity.tags.addAll(unselectedTags);
        RxBus.getInstance().post(interestEntity);
        finish();
    }

    /**
     * Each entity tag ends up in exactly one of the two lists, chosen by its chooseStatus. A tag
     * that is already in the right list keeps its position, and a tag that moves is appended. For
     * example, a selected tag whose status is now 0 goes to the end of unselectedTags and leaves
     * selectedTags.
     */
    private void refreshTagLists() {
        for (InterestEntity.Tags tags : interestEntity.tags) {
            if (tags.chooseStatus == 0) {
                if (!unselectedTags.contains(tags)) {
                    unselectedTags.add(tags);
                }
                if (selectedTags.contains(tags)) {
                    selectedTags.remove(tags);
                }
            } else {
                if (!selectedTags.contains(tags)) {
                    selectedTags.add(tags);
                }
                if (unselectedTags.contains(tags)) {
                    unselectedTags.remove(tags);
                }
            }
        }
        // Both adapters are notified, because a move changes both lists.
        selectedAdapter.notifyDataSetChanged();
        unselectedAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops further bus events from updating the entity and adapters of a destroyed
        // screen.
        subscription.dispose();
    }

    /**
     * The entity travels as a Serializable extra under the same key that initData reads, so the
     * two keys must match.
     */
    public static void start(Activity activity, InterestEntity interestEntity) {
        Intent intent = new Intent(activity, InterestChoiceActivity.class);
        intent.putExtra("interest_entity", interestEntity);
        activity.startActivity(intent);
    }

    @OnClick(R.id.add_tag)
    public void onViewClicked() {
        // Custom tags are counted among the selected tags only. The total limit is checked first:
        // 6 selected tags give the total-limit toast, while 5 selected tags that are all custom
        // give the custom-limit toast.
        int customTagSize = 0;
        for (InterestEntity.Tags tag : selectedTags) {
            if (tag.type == 2) {
                customTagSize++;
            }
        }
        if (selectedTags.size() >= 6) {
            showToast("最多添加6个标签");
            return;
        } else if (customTagSize == 5) {
            showToast("最多可创建5个自定义标签");
            return;
        }
        AddInterestActivity.start(this, interestEntity);
    }
}
