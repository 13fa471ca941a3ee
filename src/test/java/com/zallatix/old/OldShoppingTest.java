/*
 * Checks shopping and bean screens against the stub server: goods picked in the errand shop become
 * an order whose total reaches the runners' list, a campus order's detail keeps its submit button
 * reachable with three dishes, and a bean grid on the beans page shows the day's sign-in. The
 * tests set the GlobalVarible fields the screens read before opening them, and the order test also
 * sets the GPS position so the runner's query for the same coordinates finds the order.
 */
package com.zallatix.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.zallatix.R;
import com.zallatix.activity.BeansManagerAty;
import com.zallatix.activity.ShoppingAty;
import com.zallatix.activity.ToHelpAty;
import com.zallatix.activity.campus.bean.ResponseCampusFoods;
import com.zallatix.activity.XTMainAty;
import com.zallatix.activity.shopping.ForGoodsAty;
import com.zallatix.activity.shopping.ShoppingFragment;
import com.zallatix.activity.shopping.ToOrderDetailAty;
import com.zallatix.bean.ResponseToOrderDetailBean;
import com.zallatix.common.GlobalVarible;
import com.zallatix.nrbservices.GPSService;

import org.junit.Test;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import stubserver.State;

/** Goods picked in the errand shop are ordered, and the order waits in the runners' list. */
public class OldShoppingTest extends OldTest {

    @Test
    public void anOrderPlacedIsListedForRunners() throws Exception {
        // The shop reads its categories, goods and picks from these static lists, so each is
        // emptied before the test.
        GlobalVarible.categoryInfos = new ArrayList<>();
        GlobalVarible.goodInfos = new ArrayList<>();
        GlobalVarible.selectGoodInfos = new ArrayList<>();
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(30.36);
        here.setLongitude(113.45);
        here.setAddress("仙桃市钱沟路8号");
        GPSService.getInstance().onLocationChanged(here);
        storedAccount("13900000061", "secret1");
        startOld();
        // The shop is opened only after the start has loaded the province list.
        await(() -> GlobalVarible.currentProvinceList != null && !GlobalVarible.currentProvinceList.isEmpty());

        ToHelpAty help = open(ToHelpAty.class);
        tap(help, R.id.linearlayout_bianligou);
        ShoppingAty shop = (ShoppingAty) next();
        assertEquals("the category filter names its choice", "全部", ((TextView) shop.findViewById(R.id.product_type_name)).getText().toString());
        ViewPager pager = (ViewPager) shop.findViewById(R.id.viewPager1);
        settle();
        await(() -> pager.getChildCount() > 0);
        GridView all = (GridView) pager.getChildAt(0).findViewById(R.id.lv_content);
        // The first page, for all categories, must list two goods; the second is added twice.
        assertEquals(2, all.getAdapter().getCount());
        tap(all.getAdapter().getView(1, null, all).findViewById(R.id.product_add_tv));
        tap(all.getAdapter().getView(1, null, all).findViewById(R.id.product_add_tv));

        tap(shop, R.id.public_tv);
        ForGoodsAty order = (ForGoodsAty) next();
        // The order total is fixed at ￥25.00 for the two additions.
        assertEquals("￥25.00", ((TextView) order.findViewById(R.id.total_price_value_tv)).getText().toString());
        assertTrue(texts(order.findViewById(R.id.goods_lv)).containsAll(java.util.Arrays.asList("单价", "数量", "小计")));
        assertTrue(texts(order).containsAll(java.util.Arrays.asList("联系人", "联系电话", "任务详情", "送达时间", "地址")));
        // The order form must not show a reward field.
        assertTrue("an errand asks no reward", !texts(order).contains("赏金"));
        ((EditText) order.findViewById(R.id.et_taskdetail)).setText("两提纸巾送到三楼门口");
        tap(order, R.id.et_time);
        assertTrue(reachable(order.findViewById(R.id.tv_time_ok)));
        tap(order, R.id.tv_time_ok);
        tap(order, R.id.submit_btn);
        assertEquals("订单发布成功，请在任务跟踪中查看!", lastToast());

        State.User runner = state().addUser("13900000062", "pw6262", "429004", "跑腿员");
        String list = get("blb/orders?longitude=113.45&latitude=30.36&currentpage=1&pagesize=10",
                state().issueToken(runner));
        // The runners' list must carry the order's total as its reward, written as the string
        // 25.0.
        assertTrue(list, list.contains("两提纸巾送到三楼门口") && list.contains("\"reward\":\"25.0\""));
    }

    /** A campus order's detail, as the order's reply leaves it, shows its buttons below its goods. */
    @Test
    public void anOrdersDetailReachesItsButtons() {
        storedAccount("13900000063", "secret1");
        startOld();
        // These globals and the three dishes stand in for the order reply that ToOrderDetailAty
        // reads when it opens.
        GlobalVarible.USAGE_TYPE = "0";
        GlobalVarible.TASK_TYPE = 2;
        GlobalVarible.toOrderDetailInfo = new ResponseToOrderDetailBean.ToOrderDetailInfo();
        GlobalVarible.toOrderDetailInfo.cp_orderinfo = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            ResponseCampusFoods.Foods dish = new ResponseCampusFoods().new Foods();
            dish.goodsName = "盖浇饭" + i;
            dish.goodsAmount = 1;
            dish.itemPrice = 9.5f;
            GlobalVarible.toOrderDetailInfo.cp_orderinfo.add(dish);
        }
        ToOrderDetailAty detail = open(ToOrderDetailAty.class, new Intent().putExtra("beans", "1"));
        assertTrue(reachable(detail.findViewById(R.id.submit_btn)));
        // TASK_TYPE is set back to 0 once the check has passed.
        GlobalVarible.TASK_TYPE = 0;
    }

    /** A bean grid on the beans page shows the income page it asked for (here the day's sign-in). */
    @Test
    public void beanGridShowsItsPage() {
        storedAccount("13900000064", "secret1");
        XTMainAty main = (XTMainAty) startOld();
        tap(main, R.id.bottom_menu_four);
        tap(main, R.id.sign_layout);
        // Signing in is awaited so that the bean page has an income entry for the day.
        await(() -> "已签到".equals(((TextView) main.findViewById(R.id.sign_tv)).getText().toString()));
        tap(main, R.id.ll_beans);
        BeansManagerAty beans = (BeansManagerAty) next();
        ShoppingFragment grid = new ShoppingFragment();
        grid.childtype = 1;
        // The fragment is added by hand with childtype 1, and the pending transaction is run at
        // once so its grid exists before it is looked up.
        beans.getFragmentManager().beginTransaction().add(R.id.fl_detail_container, grid).commit();
        beans.getFragmentManager().executePendingTransactions();
        GridView gv = (GridView) beans.findViewById(R.id.gv_shopping);
        await(() -> gv != null && gv.getAdapter().getCount() > 0);
        // The day's sign-in must be the only entry the grid shows.
        assertEquals(1, gv.getAdapter().getCount());
    }

    private String get(String path, String token) throws Exception {
        Request req = new Request.Builder().url("https://www.service.example/NRBService/mobile/" + path)
                .header("AccessToken", token).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            return r.body().string();
        }
    }
}
