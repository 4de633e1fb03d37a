/*
 * Shows one image category as a grid with pull-to-refresh. setupContent reads the category tag and
 * name from the Intent and maps the tag to an ImageCategory. It then shows a pop-up ad, builds one
 * shared BmobQuery and requests the first page. requestData sets the query's skip from how many
 * images the adapter holds and passes a category-specific listener that carries the mode. Tapping
 * an image opens ImageDetailsActivity with every loaded image and the tapped position.
 */
package com.solvano.xgbz.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.GridView;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.waps.AppConnect;

import com.solvano.xgbz.R;
import com.solvano.xgbz.adapter.ImageGridAdapter;
import com.solvano.xgbz.adapter.ImageItemClickListener;
import com.solvano.xgbz.model.ImageCategory;
import com.solvano.xgbz.model.images.base.BaseImages;
import com.solvano.xgbz.ui.activity.base.BaseToolBarActivity;
import com.solvano.xgbz.view.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类详情界面
 *
 */
public class CategoryDetailActivity extends BaseToolBarActivity implements SwipeRefreshLayout.OnRefreshListener, ImageItemClickListener {
    /**
     * Pull-down calls onRefresh, which reloads from offset 0 and replaces the grid.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    private GridView gridView;
    private ImageGridAdapter photoAdapter;
    private EndlessScrollListener scrollListener;

    private String categoryTag;
    private String categoryName;
    private ImageCategory category;
    /**
     * Offset used by the latest request; requestData recomputes it each time, so it holds no
     * paging state of its own.
     */
    private int skip = 0;
/**
 * One query reused for every page and changed only by setSkip; it is null until setupContent calls
 * createQuery.
 */
BmobQuery query=null;
    /**
     * mode == 1 appends a further page; any other value replaces the grid contents. Copying
     * widens the wildcard element type to BaseImages.
     */
    void addImages(List<? extends BaseImages> images, int mode) {
        List<BaseImages> list = new ArrayList<>();
        list.addAll(images);
        if (mode == 1) {
            photoAdapter.appendImages(list);
        }else {
            photoAdapter.clear();
            photoAdapter.setImages(list);
        }
    }


    /**
     * mode 0 restarts at offset 0. Any other value skips the images already shown, so three
     * loads skip 0, 10, then 20.
     */
    final void requestData(final int mode) {
       Log.d(logTag, "requestData: " + (mode == 0 ? "下拉刷新" : "加载更多"));

        // Using the adapter count rather than a page number keeps short pages right: after 10 and
        // then 7 images, the next skip is 17.
        skip = (mode == 0 ? 0 : photoAdapter.getCount());
        Log.d(logTag, "page = " + skip);
        // No result limit is set in this class, so the page size is the query's own default.
        query.setSkip(skip);

        // Each category has its own listener type, and mode travels with it so the result is
        // appended or replaces the list. A category outside these cases sends no request.
        switch (category){
            case PHOTOS:
                query.findObjects(this, new ImagesPhotosQueryListener(this,mode));
                break;
            case NATURE:
                query.findObjects(this, new ImagesNatureQueryListener(this,mode));
                break;
            case ART:
                query.findObjects(this, new ImagesArtsQueryListener(this,mode));
                break;
            case GAMES:
                query.findObjects(this, new ImagesGamesQueryListener(this,mode));
                break;
            case MUSIC:
                query.findObjects(this, new ImagesMusicQueryListener(this,mode));
                break;
            case ABSTRACT:
                query.findObjects(this, new ImagesAbstractQueryListener(this,mode));
                break;
            case ANIMALS:
                query.findObjects(this, new ImagesAnimalsQueryListener(this,mode));
                break;
            case CARS:
                query.findObjects(this, new ImagesCarsQueryListener(this,mode));
                break;
            case MEINV:
                query.findObjects(this,  new ImagesMeinvQueryListener(this,mode));
                break;
            case FOOD:
                query.findObjects(this,  new ImagesFoodsQueryListener(this,mode));
                break;
            case SPORTS:
                query.findObjects(this, new ImagesSportsQueryListener(this,mode));
                break;
            case PLACES:
                query.findObjects(this,  new ImagesPlacesQueryListener(this,mode));
                break;
            case QUOTES:
                query.findObjects(this, new ImagesQuotesQueryListener(this,mode));
                break;
        }

    }

    /**
     * Called from setupContent, so an interstitial is initialised and shown each time this screen
     * is set up.
     */
    private void showPopAd() {
        // 插屏广告
        AppConnect.getInstance(this).initPopAd(this);
        AppConnect.getInstance(this).showPopAd(this);
    }

    private void initViews() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.photo_grid_refresh);
        swipeRefreshLayout.setOnRefreshListener(this);

        gridView = (GridView) findViewById(R.id.photo_grid);
        scrollListener = new CategoryDetailScrollListener(this);
        photoAdapter = new ImageGridAdapter(this);
        photoAdapter.setItemClickListener(this);
        gridView.setAdapter(photoAdapter);
        gridView.setOnScrollListener(scrollListener);
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {
        setToolbarTitle(0);
        // Must come before requestData, which reads the adapter's count.
        initViews();

        categoryTag = this.getIntent().getStringExtra("KEY_TITLE_TAG");
        Log.d(logTag, "tag = " + categoryTag);
        categoryName = this.getIntent().getStringExtra("KEY_TITLE_NAME");
        // createQuery and requestData both switch on this value, so a null category would throw
        // NullPointerException there.
        category = ImageCategory.fromTag(categoryTag);
        setTitle(categoryName);

        showPopAd();

        // Needs category to be set above, since createQuery switches on it.
        query= createQuery();
        requestData(0);
    }

    @Override
    public void onItemClick(View v, int position, BmobObject image) {
        Intent i = new Intent(this, ImageDetailsActivity.class);
        // The whole loaded list and the tapped index go across under the keys ImageDetailsActivity
        // reads.
        i.putExtra("EXTRA_KEY_IMAGE_LIST",
                (ArrayList) photoAdapter.getImages());
        i.putExtra("EXTRA_KEY_CURRENT_IMAGE_POS", position);
        this.startActivity(i);
    }

    @Override
    protected int getLayoutResId() {

        return R.layout.activity_category_detail;
    }

    /**
     * Every listed category builds the same untyped query, which is also stored in query; a
     * category outside the list leaves query as it was, null on the first call.
     */
    public BmobQuery createQuery()
    {
        switch (category){
            case PHOTOS:
                query=new BmobQuery<>();
                break;
            case NATURE:
                query=new BmobQuery<>();
                break;
            case ART:
                query=new BmobQuery<>();
                break;
            case GAMES:
                query=new BmobQuery<>();
                break;
            case MUSIC:
                query=new BmobQuery<>();
                break;
            case ABSTRACT:
                query=new BmobQuery<>();
                break;
            case ANIMALS:
                query=new BmobQuery<>();
                break;
            case CARS:
                query=new BmobQuery<>();
                break;
            case MEINV:
                query=new BmobQuery<>();
                break;
            case FOOD:
                query=new BmobQuery<>();
                break;
            case SPORTS:
                query=new BmobQuery<>();
                break;
            case PLACES:
                query=new BmobQuery<>();
                break;
            case QUOTES:
                query=new BmobQuery<>();
                break;
        }
        return query;
    }

    @Override
    public void onRefresh() {
        requestData(0);
    }

}
