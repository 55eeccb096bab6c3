/*
 * Tests for CityDao against a real SQLite database built by DatabaseHelper, with a new helper for
 * each test that is closed afterwards. @Config swaps in a plain Application, so the tests depend
 * only on the DAO and the database helper. Cities are created through createOrUpdate and then
 * looked up by gbcode or listed.
 */
package com.evlenor.bigplus.dao.cache;

import android.app.Application;

import com.evlenor.bigplus.dao.DatabaseHelper;
import com.evlenor.bigplus.entity.others.CityEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** CityDao against a real SQLite database through DatabaseHelper and ORMLite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CityDaoTest {
    private DatabaseHelper helper;
    private CityDao dao;

    @Before
    public void setUp() {
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        dao = new CityDao(helper);
    }

    @After
    public void tearDown() {
        helper.close();
    }

    /**
     * Only the name, gbcode and rentAmountRange are set, and the range may be null. cityid is left
     * at its default.
     */
    private static CityEntity city(String name, String gbcode, String rentAmountRange) {
        CityEntity city = new CityEntity();
        city.cityname = name;
        city.gbcode = gbcode;
        city.rentAmountRange = rentAmountRange;
        return city;
    }

    @Test
    public void queryByCodeFindsTheCityWithThatGbcode() {
        dao.createOrUpdate(city("广州市", "440100", "0-2000,2000-3000,3000"));
        dao.createOrUpdate(city("深圳市", "440300", "0-3000,3000"));

        CityEntity found = dao.queryByCode("440300");
        assertNotNull(found);
        assertEquals("深圳市", found.cityname);
        assertEquals("0-3000,3000", found.rentAmountRange);
        // An unknown code gives null rather than throwing, and so does a null code.
        assertNull(dao.queryByCode("110100"));
        assertNull(dao.queryByCode(null));
    }

    @Test
    public void queryByCodeTakesTheCodeAsAValueNotAsSql() {
        dao.createOrUpdate(city("广州市", "440100", "0-2000"));
        dao.createOrUpdate(city("引号市", "44'01", "0-1000"));

        // The injection-looking string is matched as a plain value, so it finds nothing. A code
        // that really contains a quote is found exactly.
        assertNull(dao.queryByCode("x' OR '1'='1"));
        CityEntity quoted = dao.queryByCode("44'01");
        assertNotNull(quoted);
        assertEquals("引号市", quoted.cityname);
    }

    @Test
    public void deleteAllEmptiesTheCityCacheBeforeARefill() {
        dao.createOrUpdate(city("广州市", "440100", null));
        dao.createOrUpdate(city("深圳市", "440300", null));
        assertEquals(2, dao.queryAll().size());

        // After deleteAll the table is empty but still usable, so a refill and a later lookup both
        // work.
        dao.deleteAll();
        assertTrue(dao.queryAll().isEmpty());
        dao.createOrUpdate(city("北京市", "110100", null));
        assertEquals(1, dao.queryAll().size());
        assertEquals("北京市", dao.queryByCode("110100").cityname);
    }
}
