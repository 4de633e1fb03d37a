/*
 * Checks the three tabs of MainActivity against the local tables the query backend reads. table()
 * supplies a table of a given row count and returns its URLs in order; the test starts the
 * activity, finds the tab's fragment and compares the grid's adapter contents. Pages come ten rows
 * at a time, and scrolling to the last cell loads the next page. Refresh starts over from the
 * first page, and a tap opens a detail screen with its data in extras.
 */
package com.solvano.xgbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.solvano.xgbz.fragments.base.BaseListFragment;
import com.solvano.xgbz.fragments.main.CategoryFragment;
import com.solvano.xgbz.fragments.main.FeaturedFragment;
import com.solvano.xgbz.fragments.main.NewestFragment;
import com.solvano.xgbz.model.images.base.BaseImages;
import com.solvano.xgbz.ui.activity.CategoryDetailActivity;
import com.solvano.xgbz.ui.activity.ImageDetailsActivity;
import com.solvano.xgbz.ui.activity.MainActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MainTabsTest extends AppTestBase {

    /**
     * The activity under test, set by each test before tab() is used.
     */
    private MainActivity main;

    /**
     * Finds the attached fragment of the given type; a tab that was never created fails the test
     * with an AssertionError naming the type.
     */
    private <T extends BaseListFragment> T tab(Class<T> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type + " not shown");
    }

    /**
     * Reads the grid's adapter cell by cell, so the list holds exactly what the grid holds, in its
     * order.
     */
    private static List<String> urls(GridView grid) {
        List<String> urls = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            urls.add(((BaseImages) adapter.getItem(i)).getUrl());
        }
        return urls;
    }

    /**
     * Selecting the last cell brings the grid to its end, which asks for the next page. The query
     * posts its answer to the main looper after it returns, so a second idle is needed before the
     * new rows show.
     */
    private static void scrollToEnd(GridView grid) {
        grid.setSelection(grid.getAdapter().getCount() - 1);
        idle();
        idle();
    }

    @Test
    public void featuredPagesByTenInCreationOrderAndOpensDetail() throws Exception {
        // With 25 rows the grid pages as 10, then 20, then all 25, since each load appends up to
        // ten more.
        List<String> urls = table("FeaturesImages", 25);
        main = start(MainActivity.class, new Intent());
        GridView grid = tab(FeaturedFragment.class).getGridView();
        assertEquals(urls.subList(0, 10), urls(grid));

        scrollToEnd(grid);
        assertEquals(urls.subList(0, 20), urls(grid));
        scrollToEnd(grid);
        assertEquals(urls, urls(grid));

        // pulled down at the top of the grid
        grid.setSelection(0);
        idle();
        // A refresh drops the paged rows and reloads only the first ten.
        tab(FeaturedFragment.class).onRefresh();
        idle();
        assertEquals(urls.subList(0, 10), urls(grid));

        grid.getChildAt(2).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(ImageDetailsActivity.class.getName(), detail.getComponent().getClassName());
        // The third cell was tapped, so position 2 is passed along with the ten rows now shown.
        assertEquals(2, detail.getIntExtra("EXTRA_KEY_CURRENT_IMAGE_POS", -1));
        assertEquals(10, ((List<?>) detail.getSerializableExtra("EXTRA_KEY_IMAGE_LIST")).size());
    }

    @Test
    public void featuredEmptyAnswerShowsMessageAndTapReloads() throws Exception {
        // An empty array is a successful answer with no rows, which shows the empty message rather
        // than an error.
        write("FeaturesImages.json", "[]");
        main = start(MainActivity.class, new Intent());
        FeaturedFragment featured = tab(FeaturedFragment.class);
        assertEquals("[空空如也]", texts(featured.getEmptyView()).toString());

        List<String> urls = table("FeaturesImages", 3);
        // The empty view is tappable and reloads from the table that now exists.
        featured.getEmptyView().performClick();
        idle();
        assertEquals(urls, urls(featured.getGridView()));

        // With the table gone, the query answers with an error. The refresh indicator must still
        // stop, and the empty view shows the error text, which names the missing file.
        new java.io.File(folder.getRoot(), "FeaturesImages.json").delete();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) featured.getView().findViewById(R.id.swipe_refresh_layout);
        refresh.setRefreshing(true);
        featured.onRefresh();
        idle();
        assertFalse(refresh.isRefreshing());
        assertTrue(texts(featured.getEmptyView()).toString().contains("FeaturesImages.json"));
    }

    @Test
    public void newestPagesAndMissingTableReloadsOnTap() throws Exception {
        main = start(MainActivity.class, new Intent());
        NewestFragment newest = tab(NewestFragment.class);
        // No NewestImages table exists at start, so the first load fails and the empty view names
        // the file.
        assertEquals(0, newest.getGridView().getAdapter().getCount());
        assertTrue(texts(newest.getEmptyView()).toString().contains("NewestImages.json"));

        List<String> urls = table("NewestImages", 15);
        newest.getEmptyView().performClick();
        idle();
        // With 15 rows, the reload gives the first 10 and one scroll to the end adds the last 5.
        assertEquals(urls.subList(0, 10), urls(newest.getGridView()));
        scrollToEnd(newest.getGridView());
        assertEquals(urls, urls(newest.getGridView()));
    }

    @Test
    public void categoryTabListsCategoriesAndOpensOne() throws Exception {
        // Two categories with images from image(); the grid shows their names in table order.
        write("CategoryList.json", "[{\"name\":\"摄影\",\"tag\":\"photos\",\"first_image_url\":\"" + image("a.png").toURI()
                + "\"},{\"name\":\"汽车\",\"tag\":\"cars\",\"first_image_url\":\"" + image("b.png").toURI() + "\"}]");
        main = start(MainActivity.class, new Intent());
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        idle();
        CategoryFragment category = tab(CategoryFragment.class);
        GridView grid = category.getGridView();
        assertEquals("[摄影, 汽车]", texts(grid).toString());
        assertFalse(((SwipeRefreshLayout) category.getView().findViewById(R.id.swipe_refresh_layout)).isRefreshing());

        // The second cell is clicked through the grid's item listener, and its tag and name travel
        // as extras.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CategoryDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("cars", detail.getStringExtra("KEY_TITLE_TAG"));
        assertEquals("汽车", detail.getStringExtra("KEY_TITLE_NAME"));

        // After the table is replaced by one row, refresh shows only that row, with none of the
        // old rows left beside it.
        write("CategoryList.json", "[{\"name\":\"运动\",\"tag\":\"sports\",\"first_image_url\":\"" + image("c.png").toURI() + "\"}]");
        category.onRefresh();
        idle();
        assertTrue(texts(grid).toString(), texts(grid).equals(List.of("运动")));
    }
}
