/*
 * Looks up one city row by its gbcode column through the ORM helper handed to the base DAO. It
 * returns null for a null code, for no match and for a query failure.
 */
package com.evlenor.bigplus.dao.cache;

import com.evlenor.bigplus.dao.BaseDao;
import com.evlenor.bigplus.entity.others.CityEntity;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;

public class CityDao extends BaseDao<CityEntity> {

    public CityDao(OrmLiteSqliteOpenHelper dbHelper) {
        super(dbHelper);
    }

    public CityEntity queryByCode(String gbcode) {
        CityEntity entity = null;
        if (gbcode == null) {
            return null;
        }
        // SelectArg binds the code as a query parameter. A SQLException is only printed, so
        // callers cannot tell a failure from a missing row.
        try {
            entity = dao.queryBuilder().where().eq("gbcode", new SelectArg(gbcode)).queryForFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return entity;
    }

}
