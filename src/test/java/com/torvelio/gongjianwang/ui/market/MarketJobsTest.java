/*
 * Drives the app's market and subscribe screens under Robolectric and checks what they show: list
 * rows, started intents, toasts and dialogs. Each test seeds posts and members straight into
 * StubServer's state. It then opens MainActivity through main(), which sets the location system
 * property and both saved city keys before the activity is built. Every activity built by start()
 * is kept in CONTROLLERS, so tearDown can shut it down after TestServer.settle(). Conditions are
 * polled through waitFor, and idle advances the paused main looper by a fixed time so timers and
 * posted work run. Row contents come from freshly bound view holders, so rows that are not laid
 * out can still be read.
 */
package com.torvelio.gongjianwang.ui.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.TestServer;
import com.torvelio.gongjianwang.api.Api;
import com.torvelio.gongjianwang.api.ApiService;
import com.torvelio.gongjianwang.stubserver.StubServer;
import com.torvelio.gongjianwang.ui.common.activity.GoodsDetailsActivity;
import com.torvelio.gongjianwang.ui.common.activity.LoginActivity;
import com.torvelio.gongjianwang.ui.entrance.MainActivity;
import com.torvelio.gongjianwang.ui.entrance.bean.LoginBean;
import com.torvelio.gongjianwang.ui.subscribe.activity.AddSubscribeStepOneActivity;
import com.torvelio.gongjianwang.ui.subscribe.activity.AddSubscribeStepThreeActivity;
import com.torvelio.gongjianwang.ui.subscribe.activity.AddSubscribeStepTwoActivity;
import com.torvelio.gongjianwang.ui.subscribe.activity.SubscribeDetailsActivity;
import com.torvelio.gongjianwang.ui.subscribe.fragment.SubscribeFragment;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.BannerDetailsActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.CityPickerActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.MoreClassificationActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.SearchActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.TwoLevelClassificationActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.fragment.SupplyCommodityFragment;
import com.torvelio.gongjianwang.ui.supplyCommodity.fragment.SupplyCommoditySupplyAndDemandFragment;
import com.torvelio.gongjianwang.util.LoginUtils;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.utils.system.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The market and subscribe jobs (J12-J19, J28-J30), each from the main screen's tab where the user starts it,
 * against the backend stand-in. Posts are put in place in the stand-in's state (no market job creates them), each
 * test in a city of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketJobsTest {
    /**
     * Static, so it outlives a single test object; closeAll empties it after each test. j14 takes
     * element 0 as MainActivity's controller, which holds only because main() is the first start()
     * of that test and the list begins empty.
     */
    private static final List<ActivityController<?>> CONTROLLERS = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Prepares the test server for this test before any activity is created.
        TestServer.server();
        // Granted on the Robolectric application, so permission checks for phone state and
        // location pass without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        // Runs before closeAll, so whatever TestServer.settle waits for happens while the screens
        // still exist.
        TestServer.settle();
        closeAll();
        // Clears the property set by main(), so the next test's location comes only from its own
        // main() call.
        System.clearProperty("baidu.location.city");
    }

    @Test
    public void j12SupplyHome() throws Exception {
        // Type "1" posts land in the supply list and type "2" posts in the demand list. The last
        // argument is the age in seconds, so "新" (10 s old) is newer than "旧" (60 s old).
        post("1", "T10台州供货旧", "11", "台州市", "3000", "全新商品", 60);
        post("1", "T10台州供货新", "16", "台州市", "4100", "二手商品", 10);
        post("2", "T10台州求货", "21", "台州市", "300", "", 20);
        post("1", "T10宁波供货", "11", "宁波市", "3000", "", 5);
        MainActivity main = main("台州市");
        RecyclerView tiles = main.findViewById(R.id.rv_supply_and_demand_classification_entrance);
        // Eight entrance tiles; the last one is the "all categories" tile checked below.
        waitFor(() -> tiles.getAdapter().getItemCount() == 8);
        assertEquals("钢材", text(tiles, 0, R.id.tv_supply_and_demand_classification_entrance_item));
        assertEquals("全部分类", text(tiles, 7, R.id.tv_supply_and_demand_classification_entrance_item));
        assertEquals("台州市", ((TextView) main.findViewById(R.id.tv_city_picker)).getText().toString());
        // A TabLayout's first child is the strip that holds one view per tab, so its child count
        // is the tab count.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_layout_supply_commodity)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());

        // the two pages list the picked city's posts of their type, newest first
        RecyclerView supply = list(main, "supply");
        // Only the two supply posts in the picked city appear, newest first: "新" (10 s) before "旧"
        // (60 s). The Ningbo post is filtered out by city.
        waitFor(() -> titles(supply).equals(Arrays.asList("T10台州供货新", "T10台州供货旧")));
        // post() builds the address as "浙江省" + city + "某路1号"; the row joins it with the contact
        // name through a full-width space.
        assertEquals("浙江省台州市某路1号　王先生", text(supply, 0, R.id.tv_supply_and_demand_item_address_and_name));
        assertEquals("钢管", text(supply, 0, R.id.tv_supply_and_demand_item_type));
        assertEquals("4100", text(supply, 0, R.id.tv_supply_and_demand_item_price));
        assertEquals("元/吨", text(supply, 0, R.id.tv_supply_and_demand_item_company));
        assertEquals("二手商品", text(supply, 0, R.id.tv_supply_and_demand_item_type_name));
        RecyclerView demand = list(main, "demand");
        waitFor(() -> titles(demand).equals(Collections.singletonList("T10台州求货")));

        // a row opens the post; a logged-out user's invite picture asks for the login
        supply.getChildAt(0).performClick();
        // getNextStartedActivity removes the intent it returns, so each call sees the next launch
        // in order.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("home", details.getStringExtra("type"));
        assertEquals(titleId("T10台州供货新"), details.getStringExtra("id"));
        // No login happens in this test, so the tap leads to LoginActivity.
        click(main.findViewById(R.id.tv_invite_img));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void j13ListCategoryFilterAndGrid() throws Exception {
        post("1", "T10宁波圆钢", "12", "宁波市", "10", "", 30);
        post("1", "T10宁波钢管", "16", "宁波市", "20", "", 20);
        post("1", "T10宁波水泥", "21", "宁波市", "30", "", 10);
        MainActivity main = main("宁波市");
        RecyclerView supply = list(main, "supply");
        Fragment page = page(main, "supply");
        waitFor(() -> titles(supply).size() == 3);

        // the category popup: first level on the left, the letters' groups on the right; a child filters the list
        click(page.getView().findViewById(R.id.ll_search_class));
        View popup = popupContent();
        ListView right = popup.findViewById(R.id.lv_right_search_class);
        ListView left = popup.findViewById(R.id.lv_search_class_left);
        // The left list holds the eight first-level categories. More than one row on the right
        // means the header row plus at least one lettered group.
        waitFor(() -> left.getAdapter().getCount() == 8 && right.getAdapter().getCount() > 1);
        pickChild(right, "圆钢");
        waitFor(() -> titles(supply).equals(Collections.singletonList("T10宁波圆钢")));
        assertEquals("圆钢", ((TextView) page.getView().findViewById(R.id.cb_search_class)).getText().toString());

        // "全部" under the first level 建材
        click(page.getView().findViewById(R.id.ll_search_class));
        // Position 1 of the left list is the second first-level category, 建材, which matches the
        // section comment.
        left.performItemClick(null, 1, 1);
        waitFor(() -> right.getAdapter().getCount() > 1 && groupNames(right).contains("水泥"));
        // Position 0 of the right list is the header row that carries the "全部" view. groupNames
        // and pickChild skip this row.
        right.getAdapter().getView(0, null, right).findViewById(R.id.tv_lv_head_more_class_all).performClick();
        waitFor(() -> titles(supply).equals(Collections.singletonList("T10宁波水泥")));

        // list or two-column grid
        click(page.getView().findViewById(R.id.new_old_rv_iv));
        // The toggle reloads the list, so the single filtered row is awaited again before the
        // layout manager is checked.
        waitFor(() -> titles(supply).size() == 1);
        assertEquals(android.support.v7.widget.GridLayoutManager.class, supply.getLayoutManager().getClass());
    }

    @Test
    public void j14DemandHome() throws Exception {
        post("2", "T10温州求角钢", "13", "温州市", "10", "", 30);
        post("2", "T10温州求砂石", "22", "温州市", "20", "全新商品", 20);
        post("1", "T10温州供货", "13", "温州市", "20", "", 10);
        MainActivity main = main("温州市");
        ((ViewGroup) main.findViewById(R.id.act_main_bnb)).getChildAt(1).performClick();
        idle(300);
        View seek = fragment(main, com.torvelio.gongjianwang.ui.seekCommodity.fragment.SeekCommodityFragment.class).getView();
        RecyclerView tiles = seek.findViewById(R.id.rv_seek_commodity_classification_entrance);
        waitFor(() -> tiles.getAdapter().getItemCount() == 8);
        assertEquals("全部分类", text(tiles, 7, R.id.tv_supply_and_demand_classification_entrance_item));
        RecyclerView rows = seek.findViewById(R.id.mRefreshView);
        // Only the two demand posts in Wenzhou appear, newest first: 砂石 (20 s) before 角钢 (30 s).
        waitFor(() -> titles(rows).equals(Arrays.asList("T10温州求砂石", "T10温州求角钢")));
        // the banner pages by itself
        ViewPager banner = pager(seek.findViewById(R.id.banner_seek_commodity_commodity));
        assertEquals(2, banner.getAdapter().getCount());
        // Advances 2.1 s of main-looper time; the assertion expects one automatic page turn in
        // that span, from page 0 to page 1.
        idle(2100);
        assertEquals(1, banner.getCurrentItem());
        // and again after the user comes back to the app
        ActivityController<?> app = CONTROLLERS.get(0);
        // A full background and foreground cycle, as when the user leaves the app and comes back.
        app.pause().stop();
        app.restart().start().resume();
        // pages on by itself (the home reload answering meanwhile may reset it to the first page)
        waitFor(() -> {
            idle(2100);
            return banner.getCurrentItem() == 0;
        });
        click(seek.findViewById(R.id.tv_seek_commodity_search));
        Intent search = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // keyType "seek" tells SearchActivity the search was started from the demand home.
        assertEquals("seek", search.getStringExtra("keyType"));
    }

    @Test
    public void j15SwitchCity() throws Exception {
        // The Changzhou posts are seeded after the main screen has loaded Jiaxing, so they can
        // only appear through the city switch.
        MainActivity main = main("嘉兴市");
        post("1", "T10常州供货", "11", "常州市", "10", "", 10);
        post("2", "T10常州求货", "11", "常州市", "10", "", 10);
        click(main.findViewById(R.id.tv_city_picker));
        Intent next = shadowOf(main).getNextStartedActivity();
        CityPickerActivity picker = start(CityPickerActivity.class, next);
        // The label reflects the location city that main() set, not the city picked later.
        assertEquals("当前定位：嘉兴市", ((TextView) picker.findViewById(R.id.tv_city_picker_location)).getText().toString());
        ListView cities = picker.findViewById(R.id.lv_city_picker);
        // More than 20 entries means the city list has loaded, not just a few rows.
        waitFor(() -> cities.getAdapter().getCount() > 20);
        int at = indexOf(cities, "常州市");
        cities.performItemClick(null, at, at);
        // Picking a city finishes the picker at once. The 100 ms idle then lets the main screen
        // apply the result.
        assertTrue(picker.isFinishing());
        idle(100);
        assertEquals("常州市", ((TextView) main.findViewById(R.id.tv_city_picker)).getText().toString());
        // The pick is saved under the same SPUtil key that main() seeds.
        assertEquals("常州市", SPUtil.get("pickCityName", ""));
        waitFor(() -> titles(list(main, "supply")).equals(Collections.singletonList("T10常州供货")));
        waitFor(() -> titles(list(main, "demand")).equals(Collections.singletonList("T10常州求货")));
    }

    @Test
    public void j16Search() throws Exception {
        // The search in this test runs as a logged-in user.
        TestServer.loggedIn("13200000161");
        post("1", "T10搜索螺纹钢甲", "11", "绍兴市", "10", "", 30);
        post("1", "T10搜索螺纹钢乙", "11", "金华市", "20", "", 20);
        post("2", "T10搜索螺纹钢求", "11", "绍兴市", "20", "", 20);
        MainActivity main = main("绍兴市");
        click(main.findViewById(R.id.tv_supply_commodity));
        SearchActivity search = start(SearchActivity.class, shadowOf(main).getNextStartedActivity());
        ((TextView) search.findViewById(R.id.et_search)).setText("T10搜索螺纹钢");
        click(search.findViewById(R.id.tv_search));
        RecyclerView rows = search.findViewById(R.id.mRefreshView);
        // Both supply posts match the keyword even though they are in different cities. The demand
        // post is left out. Order is newest first: 乙 (20 s) before 甲 (30 s).
        waitFor(() -> titles(rows).equals(Arrays.asList("T10搜索螺纹钢乙", "T10搜索螺纹钢甲")));
        // Search history is hidden once results are shown.
        assertEquals(View.GONE, search.findViewById(R.id.ll_search_history).getVisibility());
        rows.getChildAt(0).performClick();
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(titleId("T10搜索螺纹钢乙"), details.getStringExtra("id"));
    }

    @Test
    public void j17AllCategories() throws Exception {
        post("1", "T10金华玻璃", "26", "金华市", "10", "", 10);
        post("1", "T10金华水泥", "21", "金华市", "10", "", 20);
        MainActivity main = main("金华市");
        RecyclerView tiles = main.findViewById(R.id.rv_supply_and_demand_classification_entrance);
        waitFor(() -> tiles.getAdapter().getItemCount() == 8);
        // Tile 7 is the "all categories" tile, as asserted in j12.
        clickRow(tiles, 7);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("supply", next.getStringExtra("keyType"));
        MoreClassificationActivity more = start(MoreClassificationActivity.class, next);
        ListView left = more.findViewById(R.id.lv_more_class_left);
        ListView right = more.findViewById(R.id.lv_more_class_right);
        // Before any pick, the right side shows the groups of the first first-level category,
        // which include 螺纹钢.
        waitFor(() -> left.getAdapter().getCount() == 8 && groupNames(right).contains("螺纹钢"));
        left.performItemClick(null, 1, 1);
        waitFor(() -> groupNames(right).contains("玻璃"));
        // the groups are lettered in order: B (玻璃, 保温材料) first
        assertEquals("B", ((TextView) right.getAdapter().getView(1, null, right).findViewById(R.id.catalog)).getText().toString());
        pickChild(right, "玻璃");
        Intent searchIntent = shadowOf(more).getNextStartedActivity();
        // The tapped child's id is passed on; it matches the "26" seeded for the glass post.
        assertEquals("26", searchIntent.getStringExtra("cate_id"));
        SearchActivity search = start(SearchActivity.class, searchIntent);
        assertEquals("玻璃", ((TextView) search.findViewById(R.id.cb_search_class)).getText().toString());
        RecyclerView rows = search.findViewById(R.id.mRefreshView);
        waitFor(() -> titles(rows).contains("T10金华玻璃"));
        // The cement post is in the same city but a different category, so the category filter
        // removes it.
        assertFalse(titles(rows).contains("T10金华水泥"));
    }

    @Test
    public void j18TwoLevelCategoryPage() throws Exception {
        post("1", "T10湖州二级槽钢", "14", "湖州市", "10", "", 10);
        post("1", "T10湖州二级线材", "18", "湖州市", "10", "", 20);
        post("1", "T10湖州二级水泥", "21", "湖州市", "10", "", 30);
        post("1", "T10绍兴二级槽钢", "14", "绍兴市", "10", "", 30);
        MainActivity main = main("湖州市");
        RecyclerView tiles = main.findViewById(R.id.rv_supply_and_demand_classification_entrance);
        waitFor(() -> tiles.getAdapter().getItemCount() == 8);
        // Tile 0 is 钢材, whose id "1" equals the cate_parent_id that post() derives from "14" and
        // "18".
        clickRow(tiles, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("parent_id"));
        TwoLevelClassificationActivity two = start(TwoLevelClassificationActivity.class, next);
        RecyclerView children = two.findViewById(R.id.rv_two_level_classification_entrance);
        RecyclerView rows = two.findViewById(R.id.mRefreshView);
        // Two rows: the Huzhou posts under parent "1". Cement ("21") has parent "2", and the
        // Shaoxing post is in another city.
        waitFor(() -> children.getAdapter().getItemCount() == 8 && titles(rows).size() == 2);
        assertEquals("钢材", ((TextView) two.findViewById(R.id.title_bar_title)).getText().toString());
        // Newest first: 槽钢 (10 s) before 线材 (20 s).
        assertEquals(Arrays.asList("T10湖州二级槽钢", "T10湖州二级线材"), titles(rows));
        // Child tile 3 leads to category id "14", the 槽钢 entry.
        clickRow(children, 3);
        Intent search = shadowOf(two).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("14", search.getStringExtra("cate_id"));
        assertEquals("槽钢", search.getStringExtra("cate_name"));
    }

    @Test
    public void j19BannerDetails() throws Exception {
        MainActivity main = main("台州市");
        ViewPager banner = pager(main.findViewById(R.id.banner_supply_commodity));
        // Waits for the adapter and for at least one laid-out page, so getChildAt(0) below has a
        // view to tap.
        waitFor(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 2 && banner.getChildCount() > 0);
        banner.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BannerDetailsActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("keyUrl");
        // The banner link is built on the test server's base URL; the URL is also the failure
        // message.
        assertTrue(url, url.startsWith(StubServer.current.baseUrl + "page/banner_supply_"));
        BannerDetailsActivity page = start(BannerDetailsActivity.class, next);
        assertEquals("详情", ((TextView) page.findViewById(R.id.title_bar_title)).getText().toString());
        // The shadow WebView records the last URL it was asked to load, which must be the one
        // passed in the intent.
        assertEquals(url, shadowOf((android.webkit.WebView) page.findViewById(R.id.pwv_banner_details)).getLastLoadedUrl());
    }

    @Test
    public void j28SubscriptionListEditAndDelete() throws Exception {
        LoginBean me = member("13200000281");
        subscribe(me, "330300", "11,12");
        subscribe(me, "330400", "21");
        // A negative age puts the post's time 2 s in the future, later than the subscriptions made
        // just above.
        post("1", "T10温州订阅新货", "12", "温州市", "10", "", -2); // came in after the subscription: unread
        MainActivity main = main("台州市");
        RecyclerView rows = subscribeTab(main);
        // Two subscriptions, listed with the later one first: row 0 holds the single cement
        // category from the second call.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("浙江省-嘉兴市", text(rows, 0, R.id.tv_subscribe_item_region));
        assertEquals("建材", text(rows, 0, R.id.tv_subscribe_item_classification));
        assertEquals("水泥", text(rows, 0, R.id.tv_subscribe_item_classification_two));
        assertEquals("浙江省-温州市", text(rows, 1, R.id.tv_subscribe_item_region));
        assertEquals("螺纹钢,圆钢", text(rows, 1, R.id.tv_subscribe_item_classification_two));
        assertEquals(View.GONE, holder(rows, 0).findViewById(R.id.tv_sub_item_message_red_spot).getVisibility());
        // Only the Wenzhou subscription, whose categories include the new post's "12", shows the
        // unread mark.
        assertEquals(View.VISIBLE, holder(rows, 1).findViewById(R.id.tv_sub_item_message_red_spot).getVisibility());

        // edit mode shows the delete buttons; deleting asks first
        View page = fragment(main, SubscribeFragment.class).getView();
        TextView edit = page.findViewById(R.id.tv_subscribe_title_edit);
        click(edit);
        // Edit mode relabels the button, and tapping it again switches back.
        assertEquals("完成", edit.getText().toString());
        View delete = holder(rows, 0).findViewById(R.id.tv_subscribe_item_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // The delete tap only opens the confirm prompt; the row goes away after the confirm button
        // is pressed.
        Dialog ask = prompt("确定要删除该订阅吗？");
        ask.findViewById(R.id.base_prompt_confirm).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the confirmed row is removed, so the Wenzhou subscription moves up to row 0.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("浙江省-温州市", text(rows, 0, R.id.tv_subscribe_item_region));
        click(edit);
        waitFor(() -> "编辑".equals(edit.getText().toString()) && rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void j29AddSubscriptionInThreeSteps() throws Exception {
        // A fresh member has no subscriptions, so the list starts empty and the new one becomes
        // its single row.
        member("13200000291");
        MainActivity main = main("台州市");
        RecyclerView rows = subscribeTab(main);
        click(fragment(main, SubscribeFragment.class).getView().findViewById(R.id.iv_subscribe_title_add));
        AddSubscribeStepOneActivity one = start(AddSubscribeStepOneActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView provinces = one.findViewById(R.id.rv_add_subscribe_step_one);
        waitFor(() -> provinces.getAdapter().getItemCount() > 5);
        @SuppressWarnings("unchecked")
        List<RegionBean.ListBean> regions = ((CommonAdapter<RegionBean.ListBean>) provinces.getAdapter()).getAllData();
        assertEquals("安徽省", regions.get(0).getName()); // sorted by pinyin
        // Linear search by name; an absent province runs past the end and fails the test with an
        // index error.
        int zj = 0;
        while (!"浙江省".equals(regions.get(zj).getName())) {
            zj++;
        }
        // holder() binds the Zhejiang row fresh, so its city grid exists even if that row is off
        // screen.
        AdapterView<?> cities = holder(provinces, zj).findViewById(R.id.gvs_add_sub_step_one_item_content);
        int at = indexOf(cities, "台州市");
        cities.performItemClick(null, at, at);

        AddSubscribeStepTwoActivity two = start(AddSubscribeStepTwoActivity.class, shadowOf(one).getNextStartedActivity());
        assertEquals("台州市", ((TextView) two.findViewById(R.id.tv_add_sub_step_two_city)).getText().toString());
        RecyclerView firsts = two.findViewById(R.id.rv_add_subscribe_step_two);
        waitFor(() -> firsts.getAdapter().getItemCount() == 8);
        clickRow(firsts, 1); // 建材

        AddSubscribeStepThreeActivity three = start(AddSubscribeStepThreeActivity.class, shadowOf(two).getNextStartedActivity());
        assertEquals("建材", ((TextView) three.findViewById(R.id.tv_add_sub_step_three_title)).getText().toString());
        AdapterView<?> grid = three.findViewById(R.id.gvs_add_sub_step_three_content);
        waitFor(() -> grid.getAdapter().getCount() == 8);
        // Each item click toggles a category in the step-three grid. The id argument is not used
        // for the choice here, so 0 is passed.
        grid.performItemClick(null, indexOf(grid, "水泥"), 0);
        grid.performItemClick(null, indexOf(grid, "玻璃"), 0);
        click(three.findViewById(R.id.tv_three_sub));
        waitFor(() -> "订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        // Submitting finishes all three step screens together.
        assertTrue(three.isFinishing() && two.isFinishing() && one.isFinishing());
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("浙江省-台州市", text(rows, 0, R.id.tv_subscribe_item_region));
        assertEquals("建材", text(rows, 0, R.id.tv_subscribe_item_classification));
        // Picked as 水泥 then 玻璃 but shown as "玻璃,水泥", so the shown order is not the picking order.
        assertEquals("玻璃,水泥", text(rows, 0, R.id.tv_subscribe_item_classification_two));
    }

    @Test
    public void j30SubscriptionDetailsAndEdit() throws Exception {
        LoginBean me = member("13200000301");
        subscribe(me, "320500", "11,12");
        post("1", "T10苏州螺纹钢", "11", "苏州市", "10", "", 30);
        post("2", "T10苏州求圆钢", "12", "苏州市", "10", "", 20);
        post("1", "T10苏州钢管", "16", "苏州市", "10", "", 10);
        MainActivity main = main("台州市");
        RecyclerView rows = subscribeTab(main);
        // The child count check ensures the row is laid out before getChildAt(0) is tapped.
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        SubscribeDetailsActivity details = start(SubscribeDetailsActivity.class, shadowOf(main).getNextStartedActivity());
        assertEquals("江苏省-苏州市", ((TextView) details.findViewById(R.id.tv_subscribe_details_region)).getText().toString());
        assertEquals("钢材：螺纹钢,圆钢", ((TextView) details.findViewById(R.id.tv_subscribe_details_classification)).getText().toString());
        RecyclerView posts = details.findViewById(R.id.mRefreshView);
        // Both supply and demand posts in the subscribed categories are listed. 钢管 ("16") is not
        // subscribed and is left out. Newest first: 求圆钢 (20 s) before 螺纹钢 (30 s).
        waitFor(() -> titles(posts).equals(Arrays.asList("T10苏州求圆钢", "T10苏州螺纹钢")));

        // edit: the step-three grid comes with the subscribed categories chosen
        details.findViewById(R.id.title_bar_right_tv).performClick();
        Intent edit = shadowOf(details).getNextStartedActivity();
        assertEquals(AddSubscribeStepThreeActivity.TYPE_EDIT, edit.getStringExtra(AddSubscribeStepThreeActivity.KEY_TYPE));
        AddSubscribeStepThreeActivity three = start(AddSubscribeStepThreeActivity.class, edit);
        AdapterView<?> grid = three.findViewById(R.id.gvs_add_sub_step_three_content);
        waitFor(() -> grid.getAdapter().getCount() == 8);
        // The check-mark view is visible for a category the subscription already holds.
        assertTrue(grid.getAdapter().getView(indexOf(grid, "圆钢"), null, grid).findViewById(R.id.iv_add_sub_content_item).getVisibility() == View.VISIBLE);
        grid.performItemClick(null, indexOf(grid, "螺纹钢"), 0); // off
        grid.performItemClick(null, indexOf(grid, "钢管"), 0); // on
        click(three.findViewById(R.id.tv_three_sub));
        waitFor(() -> "订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saving the edit closes both step three and the details screen.
        assertTrue(three.isFinishing() && details.isFinishing());
        // The list row refreshes to the edited categories: 圆钢 kept and 钢管 added.
        waitFor(() -> "钢管,圆钢".equals(text(rows, 0, R.id.tv_subscribe_item_classification_two)));
    }

    // ------------------------------------------------------------------------------------------ helpers

    /** The main screen, with the device located in the city and that city picked (no switch prompt). */
    static MainActivity main(String city) {
        // Sets the property that tearDown clears, and both saved city keys to the same name,
        // before the activity is built.
        System.setProperty("baidu.location.city", city);
        SPUtil.put("cityName", city);
        SPUtil.put("pickCityName", city);
        // A null intent builds MainActivity as a plain launch.
        return start(MainActivity.class, null);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible in one
        // call.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        CONTROLLERS.add(c);
        // Runs the main-looper work the new screen posted in its first 50 ms.
        idle(50);
        return c.get();
    }

    static void closeAll() {
        for (ActivityController<?> c : CONTROLLERS) {
            try {
                // A controller whose activity already finished or was destroyed may throw here;
                // the catch keeps the loop going so the remaining controllers are still shut down.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already gone
            }
        }
        // Emptied so the next test begins with no controllers and index 0 means its own first
        // activity.
        CONTROLLERS.clear();
    }

    /**
     * A member registered with the stand-in's SMS code who bought a membership, then logged in with the app's
     * profile (so the profile reload that the login starts reads the membership too).
     */
    static LoginBean member(String mobile) throws Exception {
        ApiService api = Api.getInstance().mApiService;
        // Requesting the code makes the server record it in smsCodes, which is read on the next
        // line.
        api.getVerificationCode(mobile).blockingFirst();
        String code = StubServer.current.state.smsCodes.get(mobile);
        String id = api.register(mobile, code, "123456", "123456").blockingFirst().getData().getId();
        // The shared state is edited under its own lock, as post and titleId do.
        synchronized (StubServer.current.state) {
            JsonObject m = StubServer.current.state.table("members").get(id);
            m.addProperty("grade_id", "1");
            // The membership runs 30 days ahead: 30 × 86400 = 2,592,000 s added to the current
            // time in seconds.
            m.addProperty("grade_time", String.valueOf(System.currentTimeMillis() / 1000 + 30 * 86400));
        }
        // The profile is fetched after the membership edit, so the stored login already carries
        // grade_id "1".
        LoginUtils.getInstance().loginSuccess(api.getUserInfo(id).blockingFirst().getData());
        // Ten rounds of 30 ms real sleep and 10 ms looper idle, about 300 ms in all, for
        // background replies to arrive and their callbacks to run.
        for (int i = 0; i < 10; i++) { // the reloads the login starts answer
            Thread.sleep(30);
            idle(10);
        }
        assertEquals(id, LoginUtils.getInstance().readUserInfo().getId());
        assertEquals("1", LoginUtils.getInstance().readUserInfo().getGrade_id());
        return LoginUtils.getInstance().readUserInfo();
    }

    /** A subscription made with the app's own call, as step three makes it. */
    static void subscribe(LoginBean me, String adCode, String cateIds) {
        // Code 1 is the success answer; any other code fails the test before the screens are
        // opened.
        assertEquals(1, Api.getInstance().mApiService.memberSubscription(me.getId(), adCode, cateIds).blockingFirst().getCode());
    }

    /** A post on sale, as the release screen leaves it, `age` seconds old. */
    static JsonObject post(String type, String title, String cateId, String city, String price, String newold, int age) {
        JsonObject p = new JsonObject();
        p.addProperty("member_id", "0");
        p.addProperty("type", type);
        p.addProperty("title", title);
        p.addProperty("cate_id", cateId);
        // The parent id is the first character of the category id: "21" gives "2", "16" gives "1".
        // This holds only for single-digit parents.
        p.addProperty("cate_parent_id", cateId.substring(0, 1));
        p.addProperty("price", price);
        p.addProperty("unit_name", "吨");
        p.addProperty("address", "浙江省" + city + "某路1号");
        p.addProperty("linkname", "王先生");
        p.addProperty("province", "浙江省");
        p.addProperty("city", city);
        p.addProperty("district", "");
        p.addProperty("day", "30");
        p.add("imgs", new JsonArray());
        p.addProperty("newoldtype", newold);
        // Seconds since the epoch minus age: an age of 60 gives a post one minute old, and a
        // negative age gives a time in the future.
        p.addProperty("time", String.valueOf(System.currentTimeMillis() / 1000 - age));
        p.addProperty("status", "1");
        synchronized (StubServer.current.state) {
            return StubServer.current.state.insert("posts", p);
        }
    }

    static String titleId(String title) {
        synchronized (StubServer.current.state) {
            // Takes the first post with that title; titles are unique within each test. No match
            // ends in an exception.
            return StubServer.current.state.where("posts", "title", title).get(0).get("id").getAsString();
        }
    }

    static Fragment fragment(MainActivity main, Class<?> type) {
        // Returns the first fragment of the type among the activity's fragments; with none it
        // fails with an AssertionError.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type);
    }

    static Fragment page(MainActivity main, String type) {
        for (Fragment f : fragment(main, SupplyCommodityFragment.class).getChildFragmentManager().getFragments()) {
            // Both pages are the same fragment class, told apart by their "key_type" argument.
            if (f instanceof SupplyCommoditySupplyAndDemandFragment && type.equals(f.getArguments().getString("key_type"))) {
                return f;
            }
        }
        throw new AssertionError("no " + type + " list");
    }

    /** The supply ("supply") or demand ("demand") list of the supply home. */
    static RecyclerView list(MainActivity main, String type) {
        return page(main, type).getView().findViewById(R.id.mRefreshView);
    }

    /** The subscribe tab's list, after the user taps the tab. */
    static RecyclerView subscribeTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.act_main_bnb)).getChildAt(3).performClick();
        idle(300);
        return fragment(main, SubscribeFragment.class).getView().findViewById(R.id.mRefreshView);
    }

    /** The row at the position as the list draws it. */
    static View holder(RecyclerView rv, int position) {
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        // A new holder is created and bound each call, not taken from the list's children. Any
        // position can be read this way, but clicks on it reach no listener the list shows, so
        // taps go through clickRow.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    static String text(RecyclerView rv, int position, int id) {
        return ((TextView) holder(rv, position).findViewById(id)).getText().toString();
    }

    static List<String> titles(RecyclerView rv) {
        List<String> titles = new ArrayList<>();
        // A null adapter yields an empty list. The condition is rechecked on every pass, so an
        // adapter set mid-loop is picked up.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount(); i++) {
            titles.add(text(rv, i, R.id.tv_supply_and_demand_item_title));
        }
        return titles;
    }

    /** Taps the row at the position (laid out in the list). */
    static void clickRow(RecyclerView rv, int position) {
        // Scroll, then idle, so the row gets laid out. Children are matched by adapter position
        // because child index and position differ once the list has scrolled.
        rv.scrollToPosition(position);
        idle(50);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAdapterPosition(rv.getChildAt(i)) == position) {
                rv.getChildAt(i).performClick();
                idle(10);
                return;
            }
        }
        throw new AssertionError("row " + position + " not shown");
    }

    /** The position of the item whose view shows the text. */
    static int indexOf(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no convertView inflates a new view per item; the first match wins.
            if (shows(list.getAdapter().getView(i, null, list), text)) {
                return i;
            }
        }
        throw new AssertionError(text + " not listed");
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given text; partial matches do
     * not count.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView) {
            return text.equals(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Every child category shown in the lettered groups of a category list (header row 0 skipped). */
    static List<String> groupNames(ListView right) {
        List<String> names = new ArrayList<>();
        // Starts after the header rows; each remaining row holds one letter group's grid of child
        // names.
        for (int i = right.getHeaderViewsCount(); i < right.getAdapter().getCount(); i++) {
            AdapterView<?> grid = right.getAdapter().getView(i, null, right).findViewById(R.id.afl_content);
            for (int j = 0; j < grid.getAdapter().getCount(); j++) {
                names.add(((TextView) grid.getAdapter().getView(j, null, grid).findViewById(R.id.tv_more_right_content_item)).getText().toString());
            }
        }
        return names;
    }

    /** Taps the child category in the lettered groups of a category list. */
    static void pickChild(ListView right, String name) {
        for (int i = right.getHeaderViewsCount(); i < right.getAdapter().getCount(); i++) {
            AdapterView<?> grid = right.getAdapter().getView(i, null, right).findViewById(R.id.afl_content);
            for (int j = 0; j < grid.getAdapter().getCount(); j++) {
                if (name.equals(((TextView) grid.getAdapter().getView(j, null, grid).findViewById(R.id.tv_more_right_content_item)).getText().toString())) {
                    // Position and id are both j, as a grid of this kind reports them.
                    grid.performItemClick(null, j, j);
                    idle(10);
                    return;
                }
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** The content of the popup that the last tap showed. */
    static View popupContent() {
        // Reads the most recent popup recorded for the application, whichever view opened it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static ViewPager pager(View banner) {
        // Returns the first direct child that is a ViewPager; nested pagers are not searched.
        for (int i = 0; i < ((ViewGroup) banner).getChildCount(); i++) {
            if (((ViewGroup) banner).getChildAt(i) instanceof ViewPager) {
                return (ViewPager) ((ViewGroup) banner).getChildAt(i);
            }
        }
        throw new AssertionError("no pager");
    }

    /** The showing prompt dialog with that text. */
    static Dialog prompt(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView content = d.findViewById(R.id.base_prompt_content);
            // The shown-dialog list can hold dialogs that were closed earlier, so only one still
            // showing with the exact text counts.
            if (d.isShowing() && content != null && text.equals(content.getText().toString())) {
                return d;
            }
        }
        throw new AssertionError("no prompt " + text);
    }

    static void click(View v) {
        v.performClick();
        // A 10 ms idle after each tap runs the work the click posted.
        idle(10);
    }

    static void idle(long ms) {
        // idleFor advances the paused main looper's clock and runs every task due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Delegates polling and its time limit to TestServer.
        TestServer.waitFor(condition);
    }
}
