/*
 * Reads cached FlexValuesEntity rows whose superCode column equals the given code. It returns
 * every match, an empty list when nothing matches, or null if the query throws SQLException.
 */
package com.evlenor.bigplus.dao.cache;

import com.evlenor.bigplus.dao.BaseDao;
import com.evlenor.bigplus.entity.others.FlexValuesEntity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class FlexValuesDao extends BaseDao<FlexValuesEntity> {

    public FlexValuesDao(OrmLiteSqliteOpenHelper dbHelper) {
        super(dbHelper);
    }

    public List<FlexValuesEntity> queryBySuperCode(String superCode) {
        List<FlexValuesEntity> items = null;
        try {
            QueryBuilder<FlexValuesEntity, Integer> queryBuilder = dao.queryBuilder();
            // Matching is exact equality, and no ordering is applied, so row order is whatever the
            // database returns.
            queryBuilder.where().eq("superCode", superCode);

            items = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return items;
    }

}
