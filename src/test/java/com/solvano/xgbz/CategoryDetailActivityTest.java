/*
 * Tests the category detail screen. The tag extra picks which table is read and the name extra
 * becomes the action bar title. The grid loads ten items a page, a refresh goes back to the first
 * page and stops the spinner, and a tap on a cell opens the image details at that position.
 */
package com.solvano.xgbz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.GridView;

import com.solvano.xgbz.ui.activity.CategoryDetailActivity;
import com.solvano.xgbz.ui.activity.ImageDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CategoryDetailActivityTest extends AppTestBase {

    private CategoryDetailActivity open(String tag, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryDetailActivity.class);
        intent.putExtra("KEY_TITLE_TAG", tag);
        intent.putExtra("KEY_TITLE_NAME", name);
        return start(CategoryDetailActivity.class, intent);
    }

    @Test
    public void tagPicksTableAndGridPagesByTen() throws Exception {
        // Fifteen rows give a first page of ten and a second page of five.
        table("Images_Photos", 15);
        CategoryDetailActivity activity = open("photos", "摄影");
        assertEquals("摄影", activity.getSupportActionBar().getTitle());
        GridView grid = (GridView) activity.findViewById(R.id.photo_grid);
        assertEquals(10, grid.getAdapter().getCount());

        // Selecting item 9 brings the last item into view, which makes the scroll listener ask for
        // the next page.
        grid.setSelection(9);
        idle();
        // A second idle runs work that the first one posted.
        idle();
        assertEquals(15, grid.getAdapter().getCount());

        grid.setSelection(0);
        idle();
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.findViewById(R.id.photo_grid_refresh);
        // Turned on by hand, as a pull would do; the refresh must turn it off.
        refresh.setRefreshing(true);
        activity.onRefresh();
        idle();
        // Back to a single page of ten after the refresh.
        assertEquals(10, grid.getAdapter().getCount());
        assertFalse(refresh.isRefreshing());

        // With the grid scrolled to the top, child 3 is item 3, the position the intent must
        // carry.
        grid.getChildAt(3).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(3, detail.getIntExtra("EXTRA_KEY_CURRENT_IMAGE_POS", -1));
    }
}
