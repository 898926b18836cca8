/*
 * Fills the Bmob store with two hair types, one photo and a share config, settles, then launches
 * SplashActivity and settles again so its asynchronous loads finish before the checks. The checks
 * read the caches that the launch must have filled: hair types and photos in GreenDaoHelper, the
 * share config in AppConfigManager, and the pay switch in SpUtils.
 */
package com.norbeno.ydhairpaint.ui.rq.contract;

import static com.norbeno.ydhairpaint.TestSupport.save;
import static org.junit.Assert.assertEquals;

import com.norbeno.frameworklib.utils.sp.SpUtils;
import com.norbeno.ydhairpaint.TestSupport;
import com.norbeno.ydhairpaint.ui.config.AppConfigManager;
import com.norbeno.ydhairpaint.ui.rq.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import isay.bmoblib.hair.AppConfig;
import isay.bmoblib.hair.GreenDaoHelper;
import isay.bmoblib.hair.Photos;
import isay.bmoblib.hair.TryHairType;

@RunWith(RobolectricTestRunner.class)
public class SplashPresenterImplTest {

    private TestSupport support;

    @Before
    public void setUp() throws Exception {
        support = TestSupport.start();
    }

    @After
    public void tearDown() {
        support.stop();
    }

    @Test
    public void launcherWarmsTheCaches() throws Exception {
        save("{type:'短发',sort:1,gender:'0,1'}", TryHairType.class);
        // "长发" is saved second but has sort 0, so finding it at get(0) below shows the cached
        // types are ordered by sort and not by save order.
        save("{type:'长发',sort:0,gender:'0'}", TryHairType.class);
        save("{type:0,sort:0,image:'http://127.0.0.1:9/a.jpg'}", Photos.class);
        save("{type:'share',title:'换个发型试试',describe:'d',url:'http://127.0.0.1:9/'}", AppConfig.class);
        TestSupport.settle();

        Robolectric.buildActivity(SplashActivity.class).setup();
        TestSupport.settle();

        assertEquals("长发", GreenDaoHelper.getInstance().getHairType().get(0).getType());
        // The single photo saved with type 0 must be in the type-0 photo cache.
        assertEquals(1, GreenDaoHelper.getInstance().getHairPhotos(0).size());
        assertEquals("换个发型试试", AppConfigManager.getAppConfigShare().getTitle());
        // the pay switch comes from the app server's config
        assertEquals("1", SpUtils.getString("sp_key_pay_enable", ""));
    }

}
