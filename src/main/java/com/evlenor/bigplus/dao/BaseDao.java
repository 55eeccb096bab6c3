/*
 * Gives every entity DAO subclass shared ORMLite operations on its table. The constructor walks up
 * the class hierarchy to the first superclass with a concrete type argument. It uses that class to
 * get a Dao from the helper and keeps it in the protected dao field, which every method here and
 * every subclass query uses. Each operation catches SQLException, prints the stack trace and
 * carries on, so a failure shows only as a null result or an unchanged table.
 */
package com.evlenor.bigplus.dao;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.List;

public class BaseDao<T> {
    protected Class<T> entityClass;
    protected Dao<T, Integer> dao;

    public BaseDao(OrmLiteSqliteOpenHelper dbHelper) {
        Type type = getClass();
        //利用反射求出实体类
        while (type != Object.class) {
            Type t = ((Class<?>) type).getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type[] p = ((ParameterizedType) t).getActualTypeArguments();//获得泛型类型参数的实际类型
                if (p[0] instanceof Class) {
                    entityClass = (Class<T>) p[0];
                    break;
                }
            }
            type = ((Class<?>) type).getSuperclass();
        }
        try {
            if (dbHelper == null) {
                throw new RuntimeException("No DbHelper Found!");
            }

            this.dao = dbHelper.getDao(entityClass);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询所有数据
     */
    public List<T> queryAll() {
        // Stays null when queryForAll throws, so callers can get null instead of an empty list.
        List<T> entities = null;
        try {
            entities = dao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return entities;
    }

    /**
     * 删除所有
     */
    public void deleteAll() {
        try {
            dao.deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存或更新
     */
    public void createOrUpdate(T entity) {
        try {
            dao.createOrUpdate(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除一条数据
     */
    public void delete(T entity) {
        try {
            dao.delete(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

}
