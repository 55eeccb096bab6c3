/*
 * Queries HouseFlexValuesEntity rows whose superCode equals the argument. A list of every match
 * comes back, empty when nothing matches, and null comes back when SQLException is caught and
 * printed.
 */
package com.evlenor.bigplus.dao.cache;

import com.evlenor.bigplus.dao.BaseDao;
import com.evlenor.bigplus.entity.others.HouseFlexValuesEntity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.List;

public class HouseFlexValuesDao extends BaseDao<HouseFlexValuesEntity> {

    public HouseFlexValuesDao(OrmLiteSqliteOpenHelper dbHelper) {
        super(dbHelper);
    }

    public List<HouseFlexValuesEntity> queryBySuperCode(String superCode) {
        List<HouseFlexValuesEntity> items = null;
        try {
            QueryBuilder<HouseFlexValuesEntity, Integer> queryBuilder = dao.queryBuilder();
            // Only the equality filter is set, with no sort or limit, so all matching rows come
            // back in database order.
            queryBuilder.where().eq("superCode", superCode);

            items = queryBuilder.query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return items;
    }

}
