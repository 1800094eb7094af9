/*
 * Walks the route jobs on real screens against the test backend: browsing and filtering guide and
 * package routes, the route detail page, booking with travellers and a coupon, publishing and
 * editing a route in three steps, and the trip calendar. Screens started by a click are caught as
 * intents with `started` or `nextStarted`. A test then either starts that intent as its own
 * activity or feeds a result back with `receiveResult`. The static helpers find fragments, views,
 * calendar cells and picker columns by walking view and fragment trees, and some are shared with
 * other test classes.
 */
package com.melmelix.client.view.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmelix.client.BackendTestCase;
import com.melmelix.client.MainActivity;
import com.melmelix.client.R;
import com.melmelix.client.bean.GuideTravelBean;
import com.melmelix.client.view.fragment.journey.JourneyGuideFragment;
import com.melmelix.client.view.fragment.journey.JourneyPackageTourFragment;
import com.melmelix.client.view.pultorefresh.PullToRefreshLayout;
import com.melmelix.server.State;

import java.util.ArrayList;
import java.util.List;

import lljjcoder.style.citylist.bean.CityInBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Route jobs E1-E6: browsing, route detail, booking, travellers, publishing and my published routes. */
public class RouteJobsTest extends BackendTestCase {

    /** The text of one view in each row, as the list's own adapter binds it. */
    public static List<String> column(RecyclerView list, int id) {
        // Reads every adapter item, not just the rows on screen. For each position it creates a
        // fresh holder of the right view type, binds it and takes the text of view `id`. The
        // holders are never attached to the list.
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(id)).getText().toString());
        }
        return texts;
    }

    public static View fragmentView(android.support.v4.app.FragmentActivity screen, Class<?> type) {
        // Breadth-first search over all fragments: each visited fragment's children are appended
        // to `all`, so nested fragments are reached. The indexed loop keeps working while the list
        // grows.
        List<Fragment> all = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getClass() == type) {
                return all.get(i).getView();
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        // Fails the test, naming the class, when no fragment of exactly that class exists;
        // subclasses do not match.
        throw new AssertionError(type);
    }

    /** Clicks the first view under root that shows the text. */
    public static void clickText(View root, String text) {
        // `findText` runs twice, once for the null check and once to click. The assertion fails,
        // with the text as its message, when no view shows the text or the click finds no
        // listener.
        assertTrue(text, findText(root, text) != null && findText(root, text).performClick());
    }

    static View findText(View v, String text) {
        // Depth-first and parent first: a `TextView` whose whole text equals `text` wins before
        // any of its descendants or later siblings are looked at.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = findText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static Intent cityResult(String id, String name) {
        // Builds the city bean through Gson from JSON so that `area_id` and `area_name` are set
        // directly. The cast selects the `Parcelable` overload of `putExtra` under the "cityinfo"
        // key.
        CityInBean city = new Gson().fromJson("{\"area_id\":\"" + id + "\",\"area_name\":\"" + name + "\"}", CityInBean.class);
        return new Intent().putExtra("cityinfo", (android.os.Parcelable) city);
    }

    /** The activity the screen started, checked by its class. */
    public static Intent started(Class<?> screen) {
        // `getNextStartedActivity` takes the oldest started intent off the queue, so each call
        // checks a different start. Calls must follow the order in which the screens were started,
        // and if nothing was started the next line fails on null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    MainActivity playTab() {
        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.ViewPager)).setCurrentItem(2);
        settle();
        return main;
    }

    @Test
    public void e1_browseGuideRoutesByCitySortAndFilterThenCollectAskAndBook() {
        logIn("13800000001");
        MainActivity main = playTab();
        View guides = fragmentView(main, JourneyGuideFragment.class);
        RecyclerView list = guides.findViewById(R.id.rv_journey_guide);
        guides.findViewById(R.id.ly_address).performClick();
        // The city screen's result (area 36, 北京) is delivered to the main activity, which passes
        // it to the guide list. The list then reloads with the two Beijing guide routes.
        shadowOf(main).receiveResult(started(CitySelectActivity.class), Activity.RESULT_OK, cityResult("36", "北京"));
        settle();
        assertEquals(asList("胡同深度一日游", "慕田峪长城徒步一日游"), column(list, R.id.tv_guide_scenicspot_desc));

        guides.findViewById(R.id.ly_money).performClick();
        // The `my_gao` option sorts by price from high to low, so 299 comes before 199.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.my_gao).performClick();
        settle();
        assertEquals(asList("¥ 299", "¥ 199"), column(list, R.id.tv_guide_price));

        guides.findViewById(R.id.ly_tiaojian).performClick();
        Intent filter = started(PlayFiltrateActivity.class);
        // The filter screen is started from a copy of the caught intent. Its result intent is then
        // returned against the original, so the main activity matches it to its request.
        PlayFiltrateActivity filtrate = start(PlayFiltrateActivity.class, new Intent(filter));
        clickText(filtrate.getWindow().getDecorView(), "大巴");
        filtrate.findViewById(R.id.tv_queding).performClick();
        shadowOf(main).receiveResult(filter, Activity.RESULT_OK, shadowOf(filtrate).getResultIntent());
        settle();
        assertEquals(asList("慕田峪长城徒步一日游"), column(list, R.id.tv_guide_scenicspot_desc));
        // a filter screen opened again and cancelled leaves the filter in force for a refresh
        guides.findViewById(R.id.ly_tiaojian).performClick();
        shadowOf(main).receiveResult(started(PlayFiltrateActivity.class), Activity.RESULT_CANCELED, null);
        // A refresh called straight on the guide fragment reloads page one. The filter kept from
        // the earlier result still leaves only the one bus route.
        guideFragment(main).onRefresh((PullToRefreshLayout) list.getParent());
        settle();
        assertEquals(asList("慕田峪长城徒步一日游"), column(list, R.id.tv_guide_scenicspot_desc));

        tapChild(list, 0, R.id.rl_guide_for_collection);
        settle();
        // Collecting row 0 (play 4 after the filter) writes a `collects` row with id 4 for member
        // 1, and the row's label switches to its collected text.
        assertEquals("1", server.state().find("collects", "id", "4").optString("member_id"));
        assertEquals(asList("成功收藏"), column(list, R.id.tv_guide_for_collection));

        tapChild(list, 0, R.id.tv_zixun);
        settle();
        // The chat button opens a URI whose `targetId` is the route owner's chat id, u2 for play
        // 4.
        assertEquals("u2", nextStarted().getData().getQueryParameter("targetId"));

        tapChild(list, 0, R.id.rl_guide_reservation);
        settle();
        // Booking sends the row's `GuideTravelBean` to the date screen, so the play id read back
        // must match row 0.
        assertEquals("4", ((GuideTravelBean) started(DataPriceActivity.class).getSerializableExtra("bean")).getPlay_id());

        View tours = fragmentView(main, JourneyPackageTourFragment.class);
        tours.findViewById(R.id.ly_address).performClick();
        shadowOf(main).receiveResult(started(CitySelectActivity.class), Activity.RESULT_OK, cityResult("36", "北京"));
        settle();
        RecyclerView packages = tours.findViewById(R.id.rv_journey_guide);
        // The package-tour fragment keeps its own city. It needs its own city result before it
        // lists the one Beijing package tour, play 2.
        assertEquals(asList("慕田峪长城跟团两日游"), column(packages, R.id.tv_guide_scenicspot_desc));
        tapChild(packages, 0, R.id.rl_guide_online_consultant);
        settle();
        assertEquals("u5", nextStarted().getData().getQueryParameter("targetId"));
        tapChild(packages, 0, R.id.rl_guide_reservation);
        settle();
        assertEquals("2", ((GuideTravelBean) started(DataPriceActivity.class).getSerializableExtra("bean")).getPlay_id());
    }

    @Test
    public void e1_loadingMoreGuideRoutesKeepsTheRowsShown() {
        logIn("13800000001");
        for (int i = 0; i < 9; i++) {
            // Nine copies of play 1 are added. The first load then shows 10 guide rows, and
            // loading more must bring the count to 11, keeping the rows already shown.
            server.state().insert("plays", "play_id", State.copy(server.state().find("plays", "play_id", "1")));
        }
        MainActivity main = playTab();
        RecyclerView list = fragmentView(main, JourneyGuideFragment.class).findViewById(R.id.rv_journey_guide);
        assertEquals(10, list.getAdapter().getItemCount());
        guideFragment(main).onLoadMore((PullToRefreshLayout) list.getParent());
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
    }

    static JourneyGuideFragment guideFragment(MainActivity main) {
        List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            // Unlike `fragmentView`, this appends the children before the type check and accepts
            // subclasses through `instanceof`. The result is still a breadth-first search.
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
            if (all.get(i) instanceof JourneyGuideFragment) {
                return (JourneyGuideFragment) all.get(i);
            }
        }
        throw new AssertionError("no JourneyGuideFragment");
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void e2_aRouteThatDoesNotLoadClosesItsPageWithTheReason() {
        logIn("13800000001");
        // Play 99 has no row in the backend, so the detail screen shows the not-found toast and
        // closes itself.
        RouteInfoActivity tour = start(RouteInfoActivity.class, new Intent().putExtra("play_id", "99"));
        settle();
        assertEquals("线路不存在", lastToast());
        assertTrue(tour.isFinishing());
    }

    @Test
    public void e2_routeDetailShowsPricesAgencyAndReviewsThenCollectsChatsAndBooks() {
        logIn("13800000001");
        RouteInfoActivity tour = start(RouteInfoActivity.class, new Intent().putExtra("play_id", "2"));
        assertEquals("慕田峪长城跟团两日游", text(tour, R.id.route_title));
        assertEquals("¥599", text(tour, R.id.route_price));
        assertEquals("¥599", ((TextView) tour.findViewById(R.id.layout_data_price4).findViewById(R.id.date_price_view_price)).getText().toString());
        assertEquals("途远旅行社", text(tour, R.id.item_traveal_name));
        // Play 2 has no reviews, so its review block is gone. Play 1, opened below, shows its
        // first review and a link to the full list.
        assertEquals(View.GONE, tour.findViewById(R.id.ll_judge).getVisibility());
        tour.findViewById(R.id.company_info).performClick();
        assertEquals("1", started(TravealAnencyInfoActivity.class).getStringExtra("travel_id"));
        tour.findViewById(R.id.collect_text).performClick();
        settle();
        assertEquals("取消收藏", text(tour, R.id.collect_text));
        // The first tap adds one `collects` row for play 2 and turns the button into its cancel
        // text. The second tap removes that row again.
        assertEquals(1, server.state().where("collects", "id", "2").size());
        tour.findViewById(R.id.collect_text).performClick();
        settle();
        assertEquals(0, server.state().where("collects", "id", "2").size());
        tour.findViewById(R.id.route_info_chat).performClick();
        settle();
        assertEquals("u5", nextStarted().getData().getQueryParameter("targetId"));
        tour.findViewById(R.id.buy_now_text).performClick();
        assertEquals("2", ((GuideTravelBean) started(DataPriceActivity.class).getSerializableExtra("bean")).getPlay_id());

        RouteInfoActivity guided = start(RouteInfoActivity.class, new Intent().putExtra("play_id", "1"));
        assertEquals("小红", text(guided, R.id.good_info_judge_name));
        assertEquals("讲解很细致，小吃也好吃", text(guided, R.id.good_info_judge_content));
        guided.findViewById(R.id.good_info_judge_more).performClick();
        assertEquals("1", started(JudgeListActivity.class).getStringExtra("good_id"));
    }

    /** The view with the id among the list's siblings (list rows may hold views with the same id). */
    static View beside(View list, int id) {
        // Searches only the direct children of the list's parent. Each row has its own view with
        // this id, so a plain `findViewById` on the screen could return a row's view instead.
        ViewGroup parent = (ViewGroup) list.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() == id) {
                return parent.getChildAt(i);
            }
        }
        throw new AssertionError(id);
    }

    /** The calendar cell of the day of this month. */
    static View dayCell(Activity screen, int day) {
        // The grid's items are strings ending in ",day". The comma stops day 5 from matching the
        // item for day 15, because ",15" does not end with ",5".
        android.widget.GridView grid = findGrid(screen.findViewById(R.id.ll));
        // Only children that are laid out are checked, and child i is paired with adapter item i,
        // so this expects the grid to show its items from position 0.
        for (int i = 0; i < grid.getChildCount(); i++) {
            String cell = (String) grid.getItemAtPosition(i);
            if (cell.endsWith("," + day)) {
                return grid.getChildAt(i);
            }
        }
        throw new AssertionError(day);
    }

    static android.widget.GridView findGrid(View v) {
        if (v instanceof android.widget.GridView) {
            return (android.widget.GridView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.widget.GridView g = findGrid(((ViewGroup) v).getChildAt(i));
            if (g != null) {
                return g;
            }
        }
        return null;
    }

    static void pickDay(Activity screen, int day) {
        android.widget.GridView grid = findGrid(screen.findViewById(R.id.ll));
        View cell = dayCell(screen, day);
        // Clicks through the grid's item-click path with the child's index as position, which is
        // how the screen's own item listener receives the chosen day.
        grid.performItemClick(cell, grid.indexOfChild(cell), 0);
    }

    @Test
    public void e3_bookARouteForADayWithATravellerAndACouponThenPay() {
        logIn("13800000001");
        RouteInfoActivity route = start(RouteInfoActivity.class, new Intent().putExtra("play_id", "4"));
        route.findViewById(R.id.buy_now_text).performClick();
        DataPriceActivity dates = start(DataPriceActivity.class, started(DataPriceActivity.class));
        // Going on before a day is picked is refused with a toast.
        dates.findViewById(R.id.ly_addOrder).performClick();
        assertEquals("请选择出行日期", lastToast());
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        // Today's cell shows play 4's price of 299. Picking it and adding one person on the first
        // price row gives a total of 299.00.
        assertEquals("¥ 299", ((TextView) dayCell(dates, today).findViewById(R.id.tv_calendar)).getText().toString());
        pickDay(dates, today);
        settle();
        ((android.widget.ListView) dates.findViewById(R.id.listview)).getChildAt(0).findViewById(R.id.item_iv_plus).performClick();
        assertEquals("¥299.00", dates.tv_price.getText().toString());
        dates.findViewById(R.id.ly_addOrder).performClick();
        Intent form = started(GuideOrderFillInActivity.class);
        // The date extra has no zero padding on the day: on the 5th of a month it ends in "-5",
        // matching `today` added as a plain int.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-").format(new java.util.Date()) + today, form.getStringExtra("order_play_date"));

        GuideOrderFillInActivity fill = start(GuideOrderFillInActivity.class, form);
        assertEquals("¥299.00", text(fill, R.id.tv_price));
        fill.findViewById(R.id.im_add).performClick();
        Intent pickIntent = started(SelectChuHangRenActivity.class);
        SelectChuHangRenActivity pick = start(SelectChuHangRenActivity.class, new Intent(pickIntent));
        android.widget.ListView people = pick.findViewById(R.id.list);
        people.performItemClick(people.getChildAt(0), 0, 0);
        // The confirm button is found beside the list, not inside it. Its result, the chosen
        // traveller, goes back to the fill-in screen against the original pick intent.
        beside(people, R.id.tv_code).performClick();
        shadowOf(fill).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        ((TextView) fill.findViewById(R.id.et_name)).setText("王明");
        ((TextView) fill.findViewById(R.id.et_phone)).setText("1380000000");
        fill.findViewById(R.id.ly_yuyue).performClick();
        // A ten-digit phone number is refused. With eleven digits and the coupon switch on, the
        // total drops from 299.00 to 269.00.
        assertEquals("手机号码格式不正确", lastToast());
        ((TextView) fill.findViewById(R.id.et_phone)).setText("13800000001");
        ((android.widget.CompoundButton) fill.findViewById(R.id.sb_yh)).setChecked(true);
        assertEquals("¥269.00", text(fill, R.id.tv_price));
        fill.findViewById(R.id.ly_yuyue).performClick();
        settle();
        Intent pay = started(PayOrderActivity.class);
        assertEquals(2, pay.getIntExtra("type", 0));
        assertEquals("269.00", pay.getStringExtra("price"));
        // The pay screen receives type 2 and 269.00. The play order it pays is found by the pay
        // serial in the intent and holds the discounted total and traveller 1.
        org.json.JSONObject order = server.state().find("play_orders", "act_order_paysn", pay.getStringExtra("torder_paysn"));
        assertEquals("269.00", order.optString("act_order_price_total"));
        assertEquals("1", order.optString("act_order_person_id"));
    }

    @Test
    public void e4_addATravellerWithAPassportFromTheTravellerPicker() {
        logIn("13800000001");
        SelectChuHangRenActivity pick = start(SelectChuHangRenActivity.class);
        // Member 1 starts with one traveller. After a successful save the picker lists two, which
        // shows that the picker reloads when the add screen finishes.
        assertEquals(1, ((android.widget.ListView) pick.findViewById(R.id.list)).getCount());
        pick.findViewById(R.id.titlebar_menuTv).performClick();
        AddChuHangRenActivity add = start(AddChuHangRenActivity.class, started(AddChuHangRenActivity.class));
        ((TextView) add.findViewById(R.id.et_name)).setText("李四");
        ((TextView) add.findViewById(R.id.et_code)).setText("E12345678");
        add.findViewById(R.id.rl_shenfen).performClick();
        View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // "E12345678" is refused under the ID-card type with a format toast. Switching the type to
        // passport lets the same number through.
        types.findViewById(R.id.rB_shenfen).performClick();
        types.findViewById(R.id.tv_close).performClick();
        add.findViewById(R.id.titlebar_menuTv).performClick();
        assertEquals("证件号码格式不正确", lastToast());
        add.findViewById(R.id.rl_shenfen).performClick();
        types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        types.findViewById(R.id.rB_huzhao).performClick();
        types.findViewById(R.id.tv_close).performClick();
        assertEquals("护照", text(add, R.id.tv_type_name));
        add.findViewById(R.id.ly_data).performClick();
        // The date dialog is confirmed without changing anything, and the chosen date is shown as
        // yyyy-MM-dd. The stored birthday must equal that shown text.
        clickText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String birthday = text(add, R.id.tv_data);
        assertTrue(birthday, birthday.matches("\\d{4}-\\d{2}-\\d{2}"));
        add.findViewById(R.id.titlebar_menuTv).performClick();
        settle();
        org.json.JSONObject person = server.state().find("persons", "person_name", "李四");
        assertEquals("护照", person.optString("person_cert"));
        assertEquals("E12345678", person.optString("person_number"));
        assertEquals(birthday, person.optString("person_birthday"));
        assertTrue(add.isFinishing());
        assertEquals(2, ((android.widget.ListView) pick.findViewById(R.id.list)).getCount());
    }

    /** Confirms the latest picker dialog with the options at these indexes chosen. */
    static void pick(int... indexes) {
        View root = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<android.widget.NumberPicker> columns = new ArrayList<>();
        // Collects the visible number pickers depth-first and sets them in that order:
        // `indexes[0]` goes to the first column, and so on. Later columns keep their values, and
        // more indexes than columns throws.
        collect(root, columns);
        for (int i = 0; i < indexes.length; i++) {
            columns.get(i).setValue(indexes[i]);
        }
        clickText(root, "确定");
    }

    static void collect(View v, List<android.widget.NumberPicker> found) {
        // Hidden pickers are skipped, so a column hidden by the dialog does not take one of the
        // indexes.
        if (v instanceof android.widget.NumberPicker && v.getVisibility() == View.VISIBLE) {
            found.add((android.widget.NumberPicker) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), found);
        }
    }

    /** Chooses pictures in the upload popup's album: the screen gets them back as the picker returns them. */
    void choosePictures(Activity screen, String... names) throws java.io.IOException {
        // Must follow a click that opened the upload popup: the album option starts the picker,
        // and `nextStarted` catches that start.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.popup_upload_album).performClick();
        Intent picker = nextStarted();
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            java.io.File file = new java.io.File(screen.getCacheDir(), name);
            // Each file is written into the screen's cache directory with its own name as content,
            // so the paths handed back point at real files.
            java.nio.file.Files.write(file.toPath(), name.getBytes());
            paths.add(file.getPath());
        }
        // The chosen paths go back under "pathList", the key the screen reads from the picker's
        // result, in the order the names were given.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("pathList", paths));
        settle();
    }

    /** Taps the last ("add") cell of a picture grid. */
    static void addCell(Activity screen, int gridId) {
        android.widget.GridView grid = screen.findViewById(gridId);
        // The add cell is taken to be the grid's last laid-out child; earlier children hold
        // pictures already chosen.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.guide_add_photo).performClick();
    }

    @Test
    public void e5_publishAGuideRouteInThreeSteps() throws Exception {
        logIn("13800000002");
        // Granting storage write access lets the picture picker open without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = playTab();
        fragmentView(main, com.melmelix.client.view.fragment.journey.JourneyFragment.class).findViewById(R.id.titlebar_menuTv).performClick();
        SelectIssueTypeActivity type = start(SelectIssueTypeActivity.class, started(SelectIssueTypeActivity.class));
        type.findViewById(R.id.ll_select_packgetour).performClick();
        // Member 2 is not a verified agency, so the package-tour option is refused and only the
        // guide route can go on.
        assertEquals("请先通过旅行社认证", lastToast());
        type.findViewById(R.id.ll_select_guide).performClick();

        GuideFirstStepActivity first = start(GuideFirstStepActivity.class, started(GuideFirstStepActivity.class));
        ((TextView) first.findViewById(R.id.et_guide_firststep_des_name)).setText("颐和园半日游");
        first.findViewById(R.id.tv_guide_firststep_departcity).performClick();
        // `pick(2, 0)` chooses the third option of the first column and the first of the second,
        // which here gives 广州市 as the departure city.
        pick(2, 0);
        assertEquals("广州市", text(first, R.id.tv_guide_firststep_departcity));
        first.findViewById(R.id.tv_guide_firststep_backcity).performClick();
        pick(0, 0);
        first.findViewById(R.id.rl_city_select).performClick();
        Intent cities = started(PlayCitySelectActivity.class);
        PlayCitySelectActivity through = start(PlayCitySelectActivity.class, new Intent(cities));
        android.widget.ListView cityList = through.findViewById(R.id.country_lvcountry);
        // Item 1 of the city list is chosen by position without a row view. The picked city's
        // label then turns white once the chip list is laid out.
        cityList.performItemClick(null, 1, 0);
        RecyclerView picks = through.findViewById(R.id.recyclerView);
        layOut(picks.getRootView());
        TextView picked = picks.getChildAt(0).findViewById(R.id.tvItemLabel);
        assertEquals(android.graphics.Color.WHITE, picked.getCurrentTextColor());
        through.findViewById(R.id.titlebar_menuTv).performClick();
        shadowOf(first).receiveResult(cities, Activity.RESULT_OK, shadowOf(through).getResultIntent());
        assertTrue(text(first, R.id.et_guide_firststep_middle_city).startsWith("北京"));
        first.findViewById(R.id.tv_guide_firststep_cb_daytime).performClick();
        pick(1);
        first.findViewById(R.id.tv_guide_firststep_cb_daynight).performClick();
        pick(1);
        first.findViewById(R.id.rl_hotls).performClick();
        pick(1);
        assertEquals("前门四合院客栈", text(first, R.id.et_guide_firststep_hotels));
        first.findViewById(R.id.tv_guide_firststep_vehicle_cb_depart).performClick();
        pick(2);
        first.findViewById(R.id.tv_guide_firststep_vehicle_cb_backtracking).performClick();
        pick(2);
        first.findViewById(R.id.titlebar_menuTv).performClick();
        // Step one refuses to go on until the first price row has a current price; 88 and 120 are
        // then entered there.
        assertEquals("价格设置不能为空", lastToast());
        RecyclerView periods = first.findViewById(R.id.rc_guide_first_add_date);
        ((TextView) periods.getChildAt(0).findViewById(R.id.et_guide_date_current_price)).setText("88");
        ((TextView) periods.getChildAt(0).findViewById(R.id.et_guide_date_original_price)).setText("120");
        first.findViewById(R.id.titlebar_menuTv).performClick();
        Intent second = started(GuideSecondStepActivity.class);
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // The price extra packs one period as "start^end,current,original". With today's date as
        // both ends and 88 and 120 this gives "today^today,88,120".
        assertEquals(today + "^" + today + ",88,120", second.getStringExtra("price"));

        GuideSecondStepActivity pictures = start(GuideSecondStepActivity.class, second);
        pictures.findViewById(R.id.iv_guide_secondstep_add_homepage_pic).performClick();
        choosePictures(pictures, "cover.jpg");
        addCell(pictures, R.id.gv_guide_secondstep_add_details_pic);
        choosePictures(pictures, "a.jpg", "b.jpg");
        pictures.findViewById(R.id.titlebar_menuTv).performClick();
        Intent third = started(GuideThirdStepActivity.class);
        // The two detail pictures are passed on as one comma-separated string, so splitting gives
        // 2.
        assertEquals(2, third.getStringExtra("detail_pic").split(",").length);

        GuideThirdStepActivity texts = start(GuideThirdStepActivity.class, third);
        int[][] sections = {{R.id.et_guide_third_cost, R.id.gv_guide_third_add_cost_pic},
                {R.id.et_guide_third_journey, R.id.gv_guide_third_add_journey_pic},
                {R.id.et_guide_third_circuit, R.id.gv_guide_third_add_circuit_pic},
                {R.id.et_guide_third_reserve, R.id.gv_guide_third_add_reserve_pic}};
        for (int[] section : sections) {
            ((TextView) texts.findViewById(section[0])).setText("说明" + section[0]);
            addCell(texts, section[1]);
            choosePictures(texts, section[1] + ".jpg");
        }
        texts.findViewById(R.id.titlebar_menuTv).performClick();
        settle();
        started(GuideIssueSuccessActivity.class);
        assertEquals("发布向导成功", lastToast());
        org.json.JSONObject play = server.state().find("plays", "play_title", "颐和园半日游");
        // The published play belongs to member 2, and its fields come from all three steps: city
        // and price from step one, pictures from step two, texts from step three.
        assertEquals("2", play.optString("member_id"));
        assertEquals("广州市", play.optString("play_start_city"));
        assertTrue(play.optString("play_middle_city").startsWith("北京"));
        assertEquals("88", play.optString("play_now_price"));
        assertEquals("说明" + R.id.et_guide_third_reserve, play.optString("play_reserve_detail"));
        assertEquals(2, play.optJSONArray("play_detail_pic").length());
        assertTrue(play.optString("play_shouye_pic").endsWith(".jpg"));
    }

    @Test
    public void e5_stepOneFromTheSecondStepOfANewRouteAsksForTheCover() {
        logIn("13800000002");
        GuideSecondStepActivity pictures = start(GuideSecondStepActivity.class);
        pictures.findViewById(R.id.tv_one).performClick();
        // A new route opened on step two has no cover picture. Going back to step one through
        // `tv_one` is refused until a cover is chosen.
        assertEquals("首页宣传海报不能为空", lastToast());
    }

    @Test
    public void e6_manageMyPublishedRoutesReadReviewsEditAndDelete() {
        logIn("13800000002");
        MainActivity main = playTab();
        ((ViewPager) fragmentView(main, com.melmelix.client.view.fragment.journey.JourneyFragment.class).findViewById(R.id.novierpager)).setCurrentItem(2);
        settle();
        View mine = fragmentView(main, com.melmelix.client.view.fragment.journey.JourneyMyIssueFragment.class);
        RecyclerView list = mine.findViewById(R.id.rv_journey_myissue);
        mine.findViewById(R.id.ly_address).performClick();
        shadowOf(main).receiveResult(started(CitySelectActivity.class), Activity.RESULT_OK, cityResult("36", "北京"));
        settle();
        // After choosing Beijing, member 2's list holds two routes: play 1 in row 0 and play 4 in
        // row 1.
        assertEquals(2, list.getAdapter().getItemCount());

        tapChild(list, 0, R.id.rl_myissue_evaluate);
        EvaluateActivity reviews = start(EvaluateActivity.class, started(EvaluateActivity.class));
        RecyclerView reviewList = reviews.findViewById(R.id.recyclerView);
        assertEquals(asList("讲解很细致，小吃也好吃", "路线安排合理"), column(reviewList, R.id.tv_content));

        tapChild(list, 0, R.id.rl_guide);
        assertEquals("1", started(RouteInfoActivity.class).getStringExtra("play_id"));
        tapChild(list, 0, R.id.rl_myissue_confirm);
        GuideFirstStepActivity first = start(GuideFirstStepActivity.class, started(GuideFirstStepActivity.class));
        assertEquals("胡同深度一日游", text(first, R.id.et_guide_firststep_des_name));
        ((TextView) first.findViewById(R.id.et_guide_firststep_des_name)).setText("胡同深度一日游(升级版)");
        first.findViewById(R.id.rl_city_select).performClick();
        // The city screen is run to its result inside the callback. Only the list item whose
        // `SortModel` name is 深圳市 is clicked.
        runForResult(first, PlayCitySelectActivity.class, through -> {
            android.widget.ListView cities = through.findViewById(R.id.country_lvcountry);
            for (int i = 0; i < cities.getAdapter().getCount(); i++) {
                Object city = cities.getAdapter().getItem(i);
                if (city instanceof lljjcoder.style.citylist.sortlistview.SortModel && "深圳市".equals(((lljjcoder.style.citylist.sortlistview.SortModel) city).getName())) {
                    cities.performItemClick(null, i, 0);
                }
            }
            through.findViewById(R.id.titlebar_menuTv).performClick();
        });
        first.findViewById(R.id.rl_hotls).performClick();
        // `pick(2)` picks the third hotel. Fields left alone, such as the two detail pictures, are
        // sent back unchanged, so the second picture keeps its existing path.
        pick(2);
        RecyclerView periods = first.findViewById(R.id.rc_guide_first_add_date);
        ((TextView) periods.getChildAt(0).findViewById(R.id.et_guide_date_current_price)).setText("219");
        first.findViewById(R.id.titlebar_menuTv).performClick();
        // Steps two and three are confirmed without edits. The edit is sent only when step three
        // is confirmed.
        start(GuideSecondStepActivity.class, started(GuideSecondStepActivity.class)).findViewById(R.id.titlebar_menuTv).performClick();
        start(GuideThirdStepActivity.class, started(GuideThirdStepActivity.class)).findViewById(R.id.titlebar_menuTv).performClick();
        settle();
        assertEquals("修改向导成功", lastToast());
        org.json.JSONObject play = server.state().find("plays", "play_id", "1");
        assertEquals("胡同深度一日游(升级版)", play.optString("play_title"));
        assertEquals("深圳市", play.optString("play_middle_city"));
        assertEquals("外滩江景酒店", play.optString("play_hotel"));
        assertEquals("219", play.optString("play_now_price"));
        assertEquals(2, play.optJSONArray("play_detail_pic").length());
        assertTrue(play.optJSONArray("play_detail_pic").optString(1).endsWith("/img/play1b.png"));
        // Row 1 is play 4. Deleting it removes the backend row and drops that row from the list,
        // leaving 1 item.
        tapChild(list, 1, R.id.rl_myissue_delete);
        settle();
        assertEquals("删除成功", lastToast());
        assertEquals(null, server.state().find("plays", "play_id", "4"));
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** The laid-out row view of a list (its own click listeners attached). */
    public static View rowView(RecyclerView list, int position) {
        // Scrolling to the position and then measuring and laying out at the list's current size
        // makes the layout manager build that row. The view returned is bound and attached with
        // its click listeners, unlike the holders made by `column`.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Returns null when the row was not laid out.
        return list.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void e6_editingARouteSendsTheTextsChangedOnTheLastStep() {
        logIn("13800000002");
        // The route's circuit text is set first, and the screen is opened from a bean made from
        // that row. Only the circuit text is then changed, and the stored text must follow.
        com.melmelix.server.State.set(server.state().find("plays", "play_id", "1"), "play_line_detail", "胡同文化");
        com.melmelix.client.bean.MePullGuideBean route = new Gson().fromJson(server.state().find("plays", "play_id", "1").toString(),
                com.melmelix.client.bean.MePullGuideBean.class);
        GuideThirdStepActivity texts = start(GuideThirdStepActivity.class, new Intent().putExtra("mePullGuideBean", route));
        ((TextView) texts.findViewById(R.id.et_guide_third_circuit)).setText("胡同文化与四合院");
        texts.findViewById(R.id.titlebar_menuTv).performClick();
        settle();
        assertEquals("修改向导成功", lastToast());
        assertEquals("胡同文化与四合院", server.state().find("plays", "play_id", "1").optString("play_line_detail"));
    }

    @Test
    public void e7_myTripsFromTheMonthCalendarToTheDayRemindCancelEndAndReview() {
        logIn("13800000001");
        MainActivity main = start(MainActivity.class);
        ((ViewPager) main.findViewById(R.id.ViewPager)).setCurrentItem(3);
        settle();
        fragmentView(main, com.melmelix.client.view.fragment.MineFragment.class).findViewById(R.id.ll_mine_travel).performClick();
        MeJourneyActivity calendar = start(MeJourneyActivity.class, started(MeJourneyActivity.class));
        int today = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
        View cell = dayCell(calendar, today);
        // Each of the three markers in today's cell holds the text "view", which is what the
        // calendar shows for a day with trips.
        assertEquals(asList("view", "view", "view"), asList(((TextView) cell.findViewById(R.id.view1)).getText().toString(),
                ((TextView) cell.findViewById(R.id.view2)).getText().toString(), ((TextView) cell.findViewById(R.id.view3)).getText().toString()));
        // A day with no trip is refused with a toast. On the 1st the test uses day 2 instead of
        // the previous day so that it stays within the month.
        pickDay(calendar, today == 1 ? 2 : today - 1);
        assertEquals("您选择的当天没有行程,不能选择", lastToast());
        pickDay(calendar, today);
        Intent day = started(JourneyActivity.class);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-").format(new java.util.Date()) + today, day.getStringExtra("date"));

        JourneyActivity trips = start(JourneyActivity.class, day);
        RecyclerView coming = fragmentView(trips, com.melmelix.client.view.fragment.journey.StartOutFragment.class).findViewById(R.id.recyclerView);
        RecyclerView gone = fragmentView(trips, com.melmelix.client.view.fragment.journey.StartOffFragment.class).findViewById(R.id.recyclerView);
        assertEquals(asList("南锣鼓巷"), column(coming, R.id.tv_address));
        assertEquals(asList("胡同深度一日游", "慕田峪长城跟团两日游"), column(gone, R.id.tv_address));
        // Counts member 2's mails before the remind tap, so that the check below proves exactly
        // one mail was added.
        int mails = server.state().where("mails", "member_id", "2").size();
        rowView(coming, 0).findViewById(R.id.tv_code).performClick();
        settle();
        assertEquals(mails + 1, server.state().where("mails", "member_id", "2").size());
        rowView(coming, 0).findViewById(R.id.tv_liaotian).performClick();
        // The cancel dialog's confirm text carries the under-12-hours warning. Confirming sets
        // demand order 2 to status 8 and empties the coming list.
        confirmCancel("确定取消(距出发不足12小时)");
        settle();
        assertEquals("取消成功", lastToast());
        assertEquals("8", server.state().find("torders", "torder_id", "2").optString("torder_status"));
        assertEquals(0, coming.getAdapter().getItemCount());

        rowView(gone, 0).findViewById(R.id.tv_code).performClick();
        // Ending a past trip asks for confirmation first. Confirming sets play order 1 to status
        // 2.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_sure).performClick();
        settle();
        assertEquals("行程已完成", lastToast());
        assertEquals("2", server.state().find("play_orders", "act_order_id", "1").optString("act_order_status"));
        rowView(gone, 0).findViewById(R.id.tv_code_pingjia).performClick();
        assertEquals("¥ 398.00", text(start(SenAppraiseActivity.class, started(SenAppraiseActivity.class)), R.id.tv_money));
        rowView(gone, 1).findViewById(R.id.tv_money).performClick();
        ApplyRefundActivity refund = start(ApplyRefundActivity.class, started(ApplyRefundActivity.class));
        // The refund screen for the second past trip shows 898.50. After the refund is sent,
        // opening it again from the refreshed row still shows that amount.
        assertEquals("¥ 898.50", text(refund, R.id.tv_money));
        refund.findViewById(R.id.rl_refund).performClick();
        View reasons = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        reasons.findViewById(R.id.rB_wan).performClick();
        reasons.findViewById(R.id.tv_close).performClick();
        refund.findViewById(R.id.rl_code).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_close).performClick();
        refund.findViewById(R.id.titlebar_menuTv).performClick();
        waitUntil(refund::isFinishing);
        settle();
        rowView(gone, 1).findViewById(R.id.tv_money).performClick();
        assertEquals("¥ 898.50", text(start(ApplyRefundActivity.class, started(ApplyRefundActivity.class)), R.id.tv_money));
    }

    static void confirmCancel(String word) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Checks the confirm button's own text before clicking it, so the test fails if a dialog
        // with other wording is showing.
        assertEquals(word, ((TextView) dialog.findViewById(R.id.dialog_sure)).getText().toString());
        dialog.findViewById(R.id.dialog_sure).performClick();
    }

    @Test
    public void e1_e3_bookingRulesNoOwnRouteNoUnpricedDayNoMissingTraveller() {
        logIn("13800000002");
        MainActivity main = playTab();
        View guides = fragmentView(main, JourneyGuideFragment.class);
        guides.findViewById(R.id.ly_address).performClick();
        shadowOf(main).receiveResult(started(CitySelectActivity.class), Activity.RESULT_OK, cityResult("36", "北京"));
        settle();
        // Member 2 owns Beijing guide row 0, so booking it is refused with the own-route toast.
        tapChild(guides.findViewById(R.id.rv_journey_guide), 0, R.id.rl_guide_reservation);
        assertEquals("这是自己发布的向导游路线", lastToast());

        RouteInfoActivity tour = start(RouteInfoActivity.class, new Intent().putExtra("play_id", "2"));
        tour.findViewById(R.id.buy_now_text).performClick();
        DataPriceActivity dates = start(DataPriceActivity.class, started(DataPriceActivity.class));
        // Play 2 has no price for today, so picking today is refused with the unpriced-day toast.
        pickDay(dates, java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH));
        assertEquals("您选择的当天没有设置价格,不能选择", lastToast());

        // The fill-in screen is started directly with a priced day, so that only the missing
        // traveller stops the booking.
        Intent form = new Intent().putExtra("bean", ((GuideTravelBean) dates.getIntent().getSerializableExtra("bean")))
                .putExtra("order_play_date", "2030-01-01").putExtra("moeny", "599").putExtra("moeny1", "599");
        GuideOrderFillInActivity fill = start(GuideOrderFillInActivity.class, form);
        ((TextView) fill.findViewById(R.id.et_name)).setText("王明");
        ((TextView) fill.findViewById(R.id.et_phone)).setText("13800000001");
        fill.findViewById(R.id.ly_yuyue).performClick();
        assertEquals("出行人不能为空,快去添加吧.", lastToast());
    }

    @Test
    public void e7_remindMeOfAComingGuidedRoute() {
        logIn("13800000001");
        // `%tF` formats as yyyy-MM-dd. Adding 86,400,000 ms, one day, gives tomorrow, which goes
        // both into the copied order and into the screen's date.
        String tomorrow = String.format("%tF", new java.util.Date(System.currentTimeMillis() + 86400000L));
        org.json.JSONObject booked = server.state().insert("play_orders", "act_order_id",
                com.melmelix.server.State.copy(server.state().find("play_orders", "act_order_id", "1")));
        com.melmelix.server.State.set(booked, "act_order_play_date", tomorrow);
        JourneyActivity trips = start(JourneyActivity.class, new Intent().putExtra("date", tomorrow).putExtra("dateTitle", "明天"));
        RecyclerView coming = fragmentView(trips, com.melmelix.client.view.fragment.journey.StartOutFragment.class).findViewById(R.id.recyclerView);
        assertEquals(asList("胡同深度一日游"), column(coming, R.id.tv_address));
        int mails = server.state().where("mails", "member_id", "1").size();
        rowView(coming, 0).findViewById(R.id.tv_code).performClick();
        settle();
        // Reminding about member 1's trip tomorrow adds exactly one mail for member 1.
        assertEquals(mails + 1, server.state().where("mails", "member_id", "1").size());
    }
}
