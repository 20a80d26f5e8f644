/*
 * Drives the market screens through Robolectric against the local TestServer to check the rules
 * behind the supply list, search, subscriptions and city choice. Each test seeds posts with post
 * or logs a phone number in, then starts MainActivity through helpers shared from MarketJobsTest.
 * It then clicks views and uses waitFor until list titles, toasts or prompts match. setUp starts
 * the server and grants phone and location permissions before each test. tearDown settles the
 * server, closes every started screen and clears the located-city property, so no test inherits
 * another's screens or city.
 */
package com.torvelio.gongjianwang.ui.market;

import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.click;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.clickRow;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.fragment;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.holder;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.idle;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.indexOf;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.list;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.main;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.member;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.page;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.popupContent;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.post;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.prompt;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.start;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.subscribeTab;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.text;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.titles;
import static com.torvelio.gongjianwang.ui.market.MarketJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvelio.gongjianwang.R;
import com.torvelio.gongjianwang.TestServer;
import com.torvelio.gongjianwang.ui.entrance.MainActivity;
import com.torvelio.gongjianwang.ui.mine.activity.MyMembersActivity;
import com.torvelio.gongjianwang.ui.subscribe.activity.AddSubscribeStepOneActivity;
import com.torvelio.gongjianwang.ui.subscribe.activity.AddSubscribeStepThreeActivity;
import com.torvelio.gongjianwang.ui.subscribe.activity.AddSubscribeStepTwoActivity;
import com.torvelio.gongjianwang.ui.subscribe.fragment.SubscribeFragment;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.CityPickerActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.activity.SearchActivity;
import com.torvelio.gongjianwang.ui.supplyCommodity.bean.RegionBean;
import com.torvelio.gongjianwang.ui.supplyCommodity.fragment.SupplyCommodityFragment;
import com.yang.base.adapter.rvadapter.CommonAdapter;
import com.yang.base.utils.system.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/**
 * The rules the market and subscribe jobs rest on: the list filters and paging, the search history, members only
 * for subscriptions, and the city switch, also on a rebuilt supply home.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketRulesTest {

    /**
     * Runs before every test, so the server is up before any screen loads and the screens find the
     * phone-state and location permissions already granted.
     */
    @Before
    public void setUp() throws Exception {
        TestServer.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        // Settling comes first, then every started screen is closed, then the located city that
        // startLocatedIn sets is dropped, so the next test starts without it.
        TestServer.settle();
        MarketJobsTest.closeAll();
        System.clearProperty("baidu.location.city");
    }

    /**
     * Twelve 唐山 posts make a first page of ten and a second of two. Price sort, the new/used
     * filter and the region filter are each checked after that.
     */
    @Test
    public void listPagesByTenAndFiltersByPriceNewOldAndRegion() throws Exception {
        for (int i = 1; i <= 12; i++) { // price i, the newest first: 12 .. 1
            // Even i gets the 二手商品 tag and odd i 全新商品, so six of the twelve are second-hand:
            // prices 2, 4, 6, 8, 10 and 12.
            post("1", "T10唐山" + i, "11", "唐山市", String.valueOf(i), i % 2 == 0 ? "二手商品" : "全新商品", 100 - i);
        }
        // A 保定 post, tagged 二手, that must stay off the 唐山 list until the region filter picks 保定市.
        post("1", "T10保定二手", "11", "保定市", "5", "二手", 10);
        MainActivity main = main("唐山市");
        RecyclerView rows = list(main, "supply");
        Fragment page = page(main, "supply");
        // The footer of the refresh layout is its last child; its text tells whether more pages
        // remain.
        SmartRefreshLayout refresh = (SmartRefreshLayout) rows.getParent();
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals("T10唐山12", titles(rows).get(0));
        // Idling lets the footer settle its text before shows reads it.
        idle(1000);
        assertTrue(MarketJobsTest.shows(refresh.getChildAt(refresh.getChildCount() - 1), "上拉加载更多"));
        assertTrue(refresh.autoLoadMore()); // the user pulls up: page 2
        // Ten rows from page one plus two from page two gives 12, the last being price 1.
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        assertEquals("T10唐山1", titles(rows).get(11));
        idle(1000);
        assertTrue("no more pages", MarketJobsTest.shows(refresh.getChildAt(refresh.getChildCount() - 1), "没有更多数据了"));

        // price: ascending, then descending
        click(page.getView().findViewById(R.id.ll_search_price));
        // The first click sorts by price ascending and reloads from page one: ten rows led by
        // T10唐山1.
        waitFor(() -> titles(rows).size() == 10 && "T10唐山1".equals(titles(rows).get(0)));
        click(page.getView().findViewById(R.id.ll_search_price));
        // The second click turns it descending: page one runs from price 12 down to 3, which is
        // ten rows.
        waitFor(() -> "T10唐山12".equals(titles(rows).get(0)) && "T10唐山3".equals(titles(rows).get(9)));

        // new/used after page 2: "二手" keeps the second-hand posts (their tag begins with the word), from page 1
        assertTrue(refresh.autoLoadMore());
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        click(page.getView().findViewById(R.id.ll_search_newold));
        ListView newold = page.getView().findViewById(R.id.decor_screen_lv);
        // Position 1 of the new/used list is the 二手 entry, as the filter's label checked below
        // shows.
        newold.performItemClick(null, 1, 1);
        // Only the six even-priced posts are left, so the list shrinks from 12 to 6.
        waitFor(() -> titles(rows).size() == 6);
        for (int i = 0; i < 6; i++) {
            assertEquals("二手商品", text(rows, i, R.id.tv_supply_and_demand_item_type_name));
        }
        assertEquals("二手", ((TextView) page.getView().findViewById(R.id.cb_search_newold)).getText().toString());

        // region: a province's cities, then a city
        click(page.getView().findViewById(R.id.ll_search_region));
        // The region filter opens in a popup, with provinces on the left and that province's
        // cities on the right.
        View region = popupContent();
        ListView provinces = region.findViewById(R.id.lv_search_region_left);
        ListView cities = region.findViewById(R.id.lv_search_region_right);
        int hebei = indexOf(provinces, "河北省");
        provinces.performItemClick(null, hebei, hebei);
        int baoding = indexOf(cities, "保定市");
        cities.performItemClick(null, baoding, baoding);
        // The 保定 post, tagged 二手, is the only row left once 保定市 is chosen and the new/used choice
        // still stands.
        waitFor(() -> titles(rows).equals(Collections.singletonList("T10保定二手")));
        assertEquals("保定市", ((TextView) page.getView().findViewById(R.id.cb_search_region)).getText().toString());
    }

    @Test
    public void searchHistoryIsTheMembersNewestFirstAndCanBeCleared() throws Exception {
        // A guest gets no history. Once logged in, two searches build a newest-first history, a
        // history tap searches again and moves its word to the front, and clearing empties it even
        // after reopening.
        MainActivity main = main("南通市");
        // a guest: no history; an empty search is refused
        SearchActivity guest = openSearch(main);
        // The keyword box is still empty, so the search is refused with a toast.
        click(guest.findViewById(R.id.tv_search));
        assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, guest.findViewById(R.id.ll_search_history).getVisibility());

        // Logging in before the searches makes them count toward this member's history.
        TestServer.loggedIn("13200000401");
        post("1", "T10历史甲", "11", "南通市", "1", "", 10);
        post("1", "T10历史乙", "11", "南通市", "1", "", 10);
        for (String keyword : new String[]{"T10历史甲", "T10历史乙"}) {
            // Each search opens a fresh SearchActivity from the intent that the click on the main
            // screen produced.
            SearchActivity search = openSearch(main);
            ((TextView) search.findViewById(R.id.et_search)).setText(keyword);
            click(search.findViewById(R.id.tv_search));
            RecyclerView rows = search.findViewById(R.id.mRefreshView);
            waitFor(() -> titles(rows).equals(Collections.singletonList(keyword)));
        }
        SearchActivity search = openSearch(main);
        AdapterView<?> history = search.findViewById(R.id.gv_search_history);
        waitFor(() -> history.getAdapter().getCount() == 2);
        // 乙 was searched last, so it heads the history.
        assertEquals(0, indexOf(history, "T10历史乙"));
        assertEquals(1, indexOf(history, "T10历史甲"));
        // a keyword of the history searches again
        history.performItemClick(null, 1, 1);
        RecyclerView rows = search.findViewById(R.id.mRefreshView);
        waitFor(() -> titles(rows).equals(Collections.singletonList("T10历史甲")));
        assertEquals("T10历史甲", ((TextView) search.findViewById(R.id.et_search)).getText().toString());

        SearchActivity again = openSearch(main);
        AdapterView<?> list = again.findViewById(R.id.gv_search_history);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(0, indexOf(list, "T10历史甲")); // searched last
        // Clearing has to empty the open list right away, and the reopened screen below checks
        // that the server forgot it too.
        click(again.findViewById(R.id.tv_search_history_clear));
        waitFor(() -> list.getAdapter().getCount() == 0);
        SearchActivity cleared = openSearch(main);
        // A fixed wait is used because the expected count, 0, is also the count before any answer
        // arrives, so waitFor could pass too early.
        for (int i = 0; i < 10; i++) { // the history request answers
            Thread.sleep(100);
            idle(10);
        }
        assertEquals(0, ((AdapterView<?>) cleared.findViewById(R.id.gv_search_history)).getAdapter().getCount());
    }

    @Test
    public void subscriptionsAreForLoggedInMembersOnly() throws Exception {
        // logged out, the tab's list asks for the login
        MainActivity main = main("南京市");
        // While logged out, the tab only shows the login toast and loads no rows.
        RecyclerView rows = subscribeTab(main);
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, rows.getAdapter().getItemCount());

        // a member without membership is sent to the membership page
        TestServer.loggedIn("13200000411");
        AddSubscribeStepThreeActivity three = toStepThree(main);
        AdapterView<?> grid = three.findViewById(R.id.gvs_add_sub_step_three_content);
        // One category is chosen, so the membership check is what stops the submit, not the
        // empty-choice check met later.
        grid.performItemClick(null, 0, 0);
        click(three.findViewById(R.id.tv_three_sub));
        Dialog dialog = prompt("亲，您还未办理会员哦");
        assertEquals("前往", ((TextView) dialog.findViewById(R.id.base_prompt_confirm)).getText().toString());
        dialog.findViewById(R.id.base_prompt_confirm).performClick();
        // Confirming opens MyMembersActivity while step three stays open behind it.
        assertEquals(MyMembersActivity.class.getName(), shadowOf(three).getNextStartedActivity().getComponent().getClassName());
        assertFalse(three.isFinishing());

        // a member must choose at least one category; "全选" chooses them all
        member("13200000412");
        three = toStepThree(main);
        // The toast record is reset so showedToast sees only what the next click shows.
        ShadowToast.reset();
        // Nothing is chosen yet, so the submit is refused.
        click(three.findViewById(R.id.tv_three_sub));
        assertTrue(ShadowToast.showedToast("请选择需要订阅发布消息的二级分类"));
        // 全选 ticks the check box and chooses all eight categories of the grid.
        click(three.findViewById(R.id.ll_subscribe_three_all));
        assertTrue(((CheckBox) three.findViewById(R.id.cb_subscribe_three)).isChecked());
        click(three.findViewById(R.id.tv_three_sub));
        waitFor(() -> "订阅成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new subscription is the tab's single row, with the region chosen in toStepThree.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("江苏省-南京市", text(rows, 0, R.id.tv_subscribe_item_region));
        // The row's second-level categories are comma-separated, eight of them, one for each grid
        // item chosen by 全选.
        assertEquals(8, text(rows, 0, R.id.tv_subscribe_item_classification_two).split(",").length);
    }

    /** The main screen started in the located city, with another city picked on an earlier run. */
    private static MainActivity startLocatedIn(String located, String picked) {
        // The property carries the located city for the run. cityName stores the same city, and
        // pickCityName is the key the test later reads back as the shown city.
        System.setProperty("baidu.location.city", located);
        SPUtil.put("cityName", located);
        SPUtil.put("pickCityName", picked);
        return start(MainActivity.class, null);
    }

    /**
     * With 无锡 located and 徐州 picked earlier, the test follows the switch prompt, then a city
     * picked in the picker across a tab change, and then the picker's located-city row.
     */
    @Test
    public void cityPromptPickerAndTabReturnKeepTheListsOnTheShownCity() throws Exception {
        post("1", "T10无锡供货", "11", "无锡市", "1", "", 10);
        post("1", "T10徐州供货", "11", "徐州市", "1", "", 10);
        MainActivity main = startLocatedIn("无锡市", "徐州市");
        TextView shown = main.findViewById(R.id.tv_city_picker);
        // On start the city picked earlier is shown, not the located one.
        assertEquals("徐州市", shown.getText().toString());
        RecyclerView rows = list(main, "supply");
        waitFor(() -> titles(rows).equals(Collections.singletonList("T10徐州供货")));

        // the located city differs from the picked one: switching to it reloads the list there
        prompt("是否要切换到当前城市").findViewById(R.id.base_prompt_confirm).performClick();
        assertEquals("无锡市", shown.getText().toString());
        // Switching also stores the located city as the picked one.
        assertEquals("无锡市", SPUtil.get("pickCityName", ""));
        waitFor(() -> titles(rows).equals(Collections.singletonList("T10无锡供货")));

        // a city picked in the picker stays the list's city when the user comes back to the tab
        click(shown);
        // The click only yields an intent, so the picker is started by hand from it.
        CityPickerActivity picker = start(CityPickerActivity.class, shadowOf(main).getNextStartedActivity());
        ListView cities = picker.findViewById(R.id.lv_city_picker);
        // The city list loads asynchronously; more than twenty entries means it has arrived, and
        // only then is 徐州市 looked up.
        waitFor(() -> cities.getAdapter().getCount() > 20);
        int xuzhou = indexOf(cities, "徐州市");
        cities.performItemClick(null, xuzhou, xuzhou);
        waitFor(() -> titles(rows).equals(Collections.singletonList("T10徐州供货")));
        ViewGroup tabs = main.findViewById(R.id.act_main_bnb);
        // Leave for the second tab and come back to the first, idling so each switch settles.
        tabs.getChildAt(1).performClick();
        idle(300);
        tabs.getChildAt(0).performClick();
        idle(300);
        waitFor(() -> titles(rows).equals(Collections.singletonList("T10徐州供货")));
        assertEquals("徐州市", shown.getText().toString());

        // the picker's located city
        click(shown);
        picker = start(CityPickerActivity.class, shadowOf(main).getNextStartedActivity());
        // The located-city row closes the picker and brings the list back to 无锡.
        click(picker.findViewById(R.id.tv_city_picker_location));
        assertTrue(picker.isFinishing());
        assertEquals("无锡市", shown.getText().toString());
        waitFor(() -> titles(rows).equals(Collections.singletonList("T10无锡供货")));
    }

    /**
     * The supply home's view rebuilt (as a pager does with a page it let go): its two pages show, the city switch
     * reloads the page shown, and the region filter lists each province once.
     */
    @Test
    public void aRebuiltSupplyHomeShowsItsPagesAndEachProvinceOnce() throws Exception {
        // The located city is 扬州 and 镇江 was picked earlier; the first prompt is cancelled so 镇江
        // stays.
        post("1", "T10扬州供货", "11", "扬州市", "1", "", 10);
        post("1", "T10镇江供货", "11", "镇江市", "1", "", 10);
        MainActivity main = startLocatedIn("扬州市", "镇江市");
        prompt("是否要切换到当前城市").findViewById(R.id.base_prompt_cancel).performClick();
        Fragment home = fragment(main, SupplyCommodityFragment.class);
        // Detaching and attaching with commitNow rebuilds the fragment's view at once, as a pager
        // does.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        idle(50);
        // The rebuilt pager must again hold both pages as children.
        assertEquals(2, ((ViewGroup) home.getView().findViewById(R.id.view_pager_supply_commodity)).getChildCount());
        RecyclerView rows = list(main, "supply");
        assertTrue(rows.isShown());
        waitFor(() -> titles(rows).equals(Collections.singletonList("T10镇江供货")));
        // the rebuilt view asks again; switching reloads the page shown
        prompt("是否要切换到当前城市").findViewById(R.id.base_prompt_confirm).performClick();
        waitFor(() -> titles(rows).equals(Collections.singletonList("T10扬州供货")));

        TestServer.settle(); // the regions answer
        click(page(main, "supply").getView().findViewById(R.id.ll_search_region));
        AdapterView<?> provinces = popupContent().findViewById(R.id.lv_search_region_left);
        // Counts how many times 河北省 appears among the provinces; a rebuilt view must not list it
        // twice.
        int hebei = 0;
        for (int i = 0; i < provinces.getAdapter().getCount(); i++) {
            hebei += "河北省".equals(provinces.getAdapter().getItem(i)) ? 1 : 0;
        }
        assertEquals(1, hebei);
    }

    // ------------------------------------------------------------------------------------------ helpers

    private static SearchActivity openSearch(MainActivity main) {
        // The search bar on the main screen only produces an intent, so SearchActivity is started
        // by hand from it.
        click(main.findViewById(R.id.tv_supply_commodity));
        return start(SearchActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** From the subscribe tab's add button through 浙江省 宁波市 and 钢材 to step three, its grid loaded. */
    private static AddSubscribeStepThreeActivity toStepThree(MainActivity main) throws Exception {
        // Makes sure the subscribe tab is showing so its fragment's add button is present.
        subscribeTab(main);
        click(fragment(main, SubscribeFragment.class).getView().findViewById(R.id.iv_subscribe_title_add));
        AddSubscribeStepOneActivity one = start(AddSubscribeStepOneActivity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView provinces = one.findViewById(R.id.rv_add_subscribe_step_one);
        waitFor(() -> provinces.getAdapter().getItemCount() > 5);
        // The adapter's data is read directly to find the row index of 江苏省, since the rows show
        // regions only through their holders.
        @SuppressWarnings("unchecked")
        List<RegionBean.ListBean> regions = ((CommonAdapter<RegionBean.ListBean>) provinces.getAdapter()).getAllData();
        int js = 0;
        // This relies on 江苏省 being in the list; otherwise get fails once the index runs past the
        // end.
        while (!"江苏省".equals(regions.get(js).getName())) {
            js++;
        }
        // Each province row holds its own grid of cities; holder gives the row at js so that 南京市
        // can be clicked in it.
        AdapterView<?> cities = holder(provinces, js).findViewById(R.id.gvs_add_sub_step_one_item_content);
        int at = indexOf(cities, "南京市");
        cities.performItemClick(null, at, at);
        AddSubscribeStepTwoActivity two = start(AddSubscribeStepTwoActivity.class, shadowOf(one).getNextStartedActivity());
        RecyclerView firsts = two.findViewById(R.id.rv_add_subscribe_step_two);
        // Step two lists eight first-level categories, and the first one is clicked.
        waitFor(() -> firsts.getAdapter().getItemCount() == 8);
        clickRow(firsts, 0);
        AddSubscribeStepThreeActivity three = start(AddSubscribeStepThreeActivity.class, shadowOf(two).getNextStartedActivity());
        AdapterView<?> grid = three.findViewById(R.id.gvs_add_sub_step_three_content);
        // Step three is ready once its grid shows the eight second-level categories of that first
        // row.
        waitFor(() -> grid.getAdapter().getCount() == 8);
        return three;
    }
}
