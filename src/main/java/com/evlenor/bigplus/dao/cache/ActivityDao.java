/*
 * Caches ActivityEntity rows and picks the one to show as a popup. saveOrUpdate inserts unknown
 * ids, but for an id already stored it updates only showFlag, so a showCount raised locally
 * survives a refresh. queryPopupActivity picks the oldest eligible row. incrementShowCount records
 * each showing, and once a row's count reaches 2 that row is left out.
 */
package com.evlenor.bigplus.dao.cache;

import com.evlenor.bigplus.dao.BaseDao;
import com.evlenor.bigplus.entity.house.ActivityEntity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;

public class ActivityDao extends BaseDao<ActivityEntity> {

    public ActivityDao(OrmLiteSqliteOpenHelper dbHelper) {
        super(dbHelper);
    }

    public void saveOrUpdate(ActivityEntity danmu) {
        try {
            ActivityEntity values = dao.queryBuilder().where().eq("id", danmu.id).queryForFirst();
            if (null != values) {
                /*更新一条数据*/
                UpdateBuilder<ActivityEntity, Integer> updateBuilder = dao.updateBuilder();
                updateBuilder.updateColumnValue("showFlag", danmu.showFlag).where().eq("id", danmu.id);
                updateBuilder.update();
            } else {
                /*创建一条数据*/
                dao.create(danmu);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页APP弹框所用到的
     */
    public ActivityEntity queryPopupActivity() {
        ActivityEntity entity = null;
        try {
            QueryBuilder<ActivityEntity, Integer> qb = dao.queryBuilder();
            // Sorting creationDate ascending makes queryForFirst return the oldest match. The
            // result is null when no row has showFlag "1", a non-null appPopImageUrl and a
            // showCount other than 2.
            qb.orderBy("creationDate", true)
                    .where().eq("showFlag", "1").and().ne("showCount", 2).and()
                    .isNotNull("appPopImageUrl");
            entity = qb.queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return entity;
    }

    public void incrementShowCount(ActivityEntity entity) {
        try {
            UpdateBuilder<ActivityEntity, Integer> updateBuilder = dao.updateBuilder();
            // Raises the in-memory field before the write, so object and row agree: for example 1
            // becomes 2 in both.
            int newCount = ++entity.showCount;//增一个
            updateBuilder.updateColumnValue("showCount", newCount).where().eq("id", entity.id);
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
