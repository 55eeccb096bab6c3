/*
 * Looks up GiftFlexValuesEntity rows by exact superCode match. It returns all matching rows, an
 * empty list when none match, or null when the query throws SQLException.
 */
package com.evlenor.bigplus.dao.cache;

import com.evlenor.bigplus.dao.BaseDao;
import com.evlenor.bigplus.entity.others.GiftFlexValuesEntity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class GiftFlexValuesDao extends BaseDao<GiftFlexValuesEntity> {

    public GiftFlexValuesDao(OrmLiteSqliteOpenHelper dbHelper) {
        super(dbHelper);
    }

    public List<GiftFlexValuesEntity> queryBySuperCode(String superCode) {
        List<GiftFlexValuesEntity> items = null;
        try {
            QueryBuilder<GiftFlexValuesEntity, Integer> queryBuilder = dao.queryBuilder();
            // The query has no orderBy, so callers that need a stable order must sort the list
            // themselves.
            queryBuilder.where().eq("superCode", superCode);

            items = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return items;
    }

}
