/*
 * Opens the SQLite database through ORMLite and builds its schema from a string-array resource of
 * fully qualified entity class names. onCreate creates one table per listed class. onUpgrade runs
 * when the stored version is older than DATABASE_VERSION: it empties the flex_key preference,
 * drops every listed table and then calls onCreate, so cached rows are thrown away rather than
 * migrated. Both methods read the resource through the Context kept from the constructor.
 */
package com.evlenor.bigplus.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.evlenor.bigplus.R;
import com.evlenor.bigpluslib.utils.SpUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "homeplus.db";
    /*数据库版本：改变表结构的时候，需要修改'新版本号'*/
    private static final int DATABASE_VERSION = 5;

    private Context context;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    @Override
    public void close() {
        super.close();
        context = null;
    }


    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            String[] tableNames = context.getResources().getStringArray(R.array.homeplus_table_names);
            for (int i = 0; i < tableNames.length; i++) {
                // Each array entry must be a full class name for Class.forName; an unknown name
                // throws ClassNotFoundException, which ends the loop, so later tables are not
                // created.
                TableUtils.createTable(connectionSource, Class.forName(tableNames[i]));
            }
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            SpUtils.putString("flex_key", "");

            String[] tableNames = context.getResources().getStringArray(R.array.homeplus_table_names);
            for (int i = 0; i < tableNames.length; i++) {
                // Passing true ignores errors, so a table missing from the old schema does not
                // stop the remaining drops.
                TableUtils.dropTable(connectionSource, Class.forName(tableNames[i]), true);
            }
            onCreate(database, connectionSource);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

}
