/*
 * Adds nothing to BaseDao; the HotTagsEntity type argument alone makes the base constructor
 * resolve that entity's Dao.
 */
package com.evlenor.bigplus.dao.gift;

import com.evlenor.bigplus.dao.BaseDao;
import com.evlenor.bigplus.entity.gift.HotTagsEntity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;

public class HotTagsDao extends BaseDao<HotTagsEntity> {

    public HotTagsDao(OrmLiteSqliteOpenHelper dbHelper) {
        super(dbHelper);
    }

}
