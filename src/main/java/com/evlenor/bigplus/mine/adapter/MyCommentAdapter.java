/*
 * Binds a user's comments: avatar, name, time and text, plus the target title, channel name and
 * channel icon taken from the nested content object. Each text field is set only when its value is
 * non-empty; otherwise the view keeps whatever it already shows.
 */
package com.evlenor.bigplus.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import com.evlenor.bigplus.R;
import com.evlenor.bigplus.adapter.base.BaseRecyclerAdapter;
import com.evlenor.bigplus.entity.mine.MyCommentEntity;
import com.evlenor.bigplus.utils.NavigationUtils;
import com.evlenor.bigpluslib.image.ImageLoader2;
import com.evlenor.bigpluslib.utils.DateUtils;
import com.evlenor.bigpluslib.utils.StringUtils2;
import com.evlenor.bigpluslib.widget.CircleImageView;
import com.evlenor.bigpluslib.widget.RoundImageView;

import java.util.Date;

/**
 * <我的评论Adapter>
 */

public class MyCommentAdapter extends BaseRecyclerAdapter<MyCommentEntity> {

    public MyCommentAdapter(Context context, int headerCount) {
        super(context, headerCount);
    }

    @Override
    public void convert(ViewHolder mHolder, final MyCommentEntity entity, int position) {
        CircleImageView userImg = mHolder.getView(R.id.user_img);
        TextView userName = mHolder.getView(R.id.user_name);
        TextView content = mHolder.getView(R.id.content);
        TextView titel = mHolder.getView(R.id.titel);
        TextView time = mHolder.getView(R.id.time);
        RoundImageView typeImg = mHolder.getView(R.id.type_img);
        TextView typeName = mHolder.getView(R.id.type_name);

        // An empty avatar falls back to the default image. A value starting with "http" is loaded
        // as is, and any other value is first turned into a full URL by
        // NavigationUtils.toImageUrl.
        if (StringUtils2.isEmpty(entity.getUserImg())) { // 设置用户头像
            userImg.setImageResource(R.mipmap.personal_mine_user_logo_w);
        } else {
            if (entity.getUserImg().startsWith("http")) {
                ImageLoader2.loadImage(context, entity.getUserImg(), userImg);
            } else {
                ImageLoader2.loadImage(context, NavigationUtils.toImageUrl(entity.getUserImg()), userImg);
            }
        }

        if (!StringUtils2.isEmpty(entity.getUserName())) {
            userName.setText(entity.getUserName()); // 设置用户名称
        }

        // 设置发表评论时间
        if (!StringUtils2.isEmpty(entity.getCreateTime())) {
            // createTime holds epoch milliseconds as a string; Long.parseLong throws
            // NumberFormatException on anything non-numeric.
            String date = DateUtils.formatDate(new Date(Long.parseLong(entity.getCreateTime())), "yyyy/MM/dd HH:mm:ss");
            time.setText(date);
        }

        if (!StringUtils2.isEmpty(entity.getContent())) {
            content.setText(entity.getContent()); // 设置评论内容
        }

        // getContentJson is read without a null check, so every entity must carry a content
        // object.
        if (!StringUtils2.isEmpty(entity.getContentJson().getTitle())) {
            titel.setText(entity.getContentJson().getTitle()); // 设置评论对象
        }

        if (!StringUtils2.isEmpty(entity.getContentJson().getChannel())) { //设置评论渠道
            typeName.setText(entity.getContentJson().getChannel());
        }


        // The channel icon URL is loaded exactly as given, with no "http" test as there is for the
        // avatar.
        if (!StringUtils2.isEmpty(entity.getContentJson().getTypeImg())) { //设置评论渠道图标
            ImageLoader2.loadImage(context, entity.getContentJson().getTypeImg(), typeImg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_my_comment;
    }
}
