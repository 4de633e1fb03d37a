/*
 * Home screen with a navigation drawer and three tabbed fragments. setupContent makes a
 * main-looper Handler, starts AppConnect, may show a launch interstitial and starts an
 * UmengUpdateAgent check. It then builds the toolbar drawer toggle, the drawer header and the
 * tabs. Points arrive asynchronously: onResume asks AppConnect for the balance, and the
 * UpdatePointsListener callbacks store it and post updatePointsTask to that Handler, so the task
 * runs on the main thread. Back first closes an open drawer; otherwise two presses within two
 * seconds end the process.
 */
package com.solvano.xgbz.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.waps.AppConnect;
import cn.waps.UpdatePointsListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solvano.xgbz.R;
import com.solvano.xgbz.base.App;
import com.solvano.xgbz.fragments.main.CategoryFragment;
import com.solvano.xgbz.fragments.main.FeaturedFragment;
import com.solvano.xgbz.fragments.main.NewestFragment;
import com.solvano.xgbz.ui.activity.base.BaseToolBarActivity;
import com.umeng.update.UmengUpdateAgent;

/**
 * 主界面
 *
 */
public class MainActivity extends BaseToolBarActivity implements NavigationView.OnNavigationItemSelectedListener,
        View.OnClickListener, UpdatePointsListener {

    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private TextView nameView;
    private SimpleDraweeView avatarView;
    private ViewPager viewPager;
    FragmentTabAdapter pagerAdapter;
    int points = 0;
    TextView pointsView;
    String pointsText;

    /**
     * A single runnable, given this activity, is reused for every post from both points callbacks.
     */
    final Runnable updatePointsTask = new MainTitleUpdater(this);
    /**
     * Zero, so the first Back press always shows the exit toast.
     */
    private long lastBackPressTime = 0;

    /**
     * Created on the main looper in setupContent; the points callbacks post through it, so they
     * rely on setupContent having run.
     */
    private Handler handler;


    private void initAppConnect() {
        // 互动广告初始化
        AppConnect.getInstance("YOUR_WAPS_APP_ID", App.getInstance(this).getChannelName(), this);

    }

    private void showLaunchAds() {

        if (getUserData().firstInstall.loadValue()) {
            getUserData().firstInstall.saveValue(false);
        }

        int popCount = getUserData().startTime.loadValue();
        // Shows the interstitial on every other launch: stored counts 0, 2 and 4 show it, while 1
        // and 3 skip it.
        if (popCount % 2 == 0 || popCount == 0) {
            // 插屏广告
            AppConnect.getInstance(this).initPopAd(this);
            AppConnect.getInstance(this).showPopAd(this);
        }

        // The count rises after the check, so a stored 0 shows the ad and the next launch, at 1,
        // skips it.
        getUserData().startTime.saveValue(getUserData().startTime.loadValue() + 1);
    }

    private void initNavigationView() {
        navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        View header = navigationView.inflateHeaderView(R.layout.drawer_header);
        nameView = (TextView) header.findViewById(R.id.tv_username);
        pointsView = (TextView) header.findViewById(R.id.tv_points);
        avatarView = (SimpleDraweeView) header.findViewById(R.id.iv_user_avatar);
        nameView.setOnClickListener(this);
        // The header first shows the stored balance; later updates come through updatePointsTask.
        if (pointsView != null) {
            pointsView.setText(String.valueOf(getUserData().userPoint.loadValue()));
        }
    }

    private void initUmengUpdate() {

        // 友盟自动更新
        UmengUpdateAgent.update(this);
        // false lets update checks run on any network, not only Wi-Fi.
        UmengUpdateAgent.setUpdateOnlyWifi(false);

    }

    private void initViewPager() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager());
        // Tab order follows adding order: featured, newest, category.
        pagerAdapter.addFragment(new FeaturedFragment(), "精选");
        pagerAdapter.addFragment(new NewestFragment(), "最新");
        pagerAdapter.addFragment(new CategoryFragment(), "分类");
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void checkLogin() {

        // Tapping the name opens the login screen only when no user name is stored.
        if (TextUtils.isEmpty(getUserData().userName.loadValue())) {
            openActivity(LoginActivity.class);
        }
    }

    @Override
    protected void setupContent(Bundle savedInstanceState) {

        handler = new Handler(getMainLooper());

        initToolbar();
        initAppConnect();
        showLaunchAds();
        initUmengUpdate();

        ActionBar actionBar = getSupportActionBar();
        // The indicator is set only on API 18 and up, while the toolbar icon below is set at every
        // API level.
        if (Build.VERSION.SDK_INT >= 18) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu_24dp);
        }
        actionBar.setDisplayHomeAsUpEnabled(true);

        // 使用自定义的导航图标
        getToolbar().setNavigationIcon(R.drawable.ic_menu_24dp);
        setupDrawerToggle();

        initNavigationView();

        initViewPager();


    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.nav_my_album:
                openActivity(MyAlbumActivity.class);
                break;
            case R.id.ad_wall:
                AppConnect.getInstance(this).showOffers(this);
                break;
            case R.id.nav_setting:
                openActivity(SettingActivity.class);
                break;
            case R.id.nav_about:
                openActivity(AboutActivity.class);
                break;

            default:
                break;

        }

        // Every item, matched or not, closes the drawer and is reported as handled.
        getDrawerLayout().closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    protected void setupDrawerToggle() {
        drawerLayout = getDrawerLayout();
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                getToolbar(), R.string.drawer_open, R.string.drawer_close);
        // Tie DrawerLayout events to the ActionBarToggle
        drawerLayout.setDrawerListener(mDrawerToggle);
        mDrawerToggle.syncState();
    }

    @Override
    public void getUpdatePoints(String currencyName, int pointTotal) {
        points = pointTotal;
        pointsText = currencyName + ": " + pointTotal;
        // Only the latest values count: a callback that arrives before the posted task runs
        // overwrites points and pointsText.
        handler.post(updatePointsTask);
    }

    @Override
    public void getUpdatePointsFailed(String error) {
        // Failure text is only posted when the header has a points view.
        if (pointsView != null) {
            pointsText = error;
            handler.post(updatePointsTask);
        }
    }

    public DrawerLayout getDrawerLayout() {
        return (DrawerLayout) findViewById(R.id.drawer_layout_main);
    }

    @Override
    public void onBackPressed() {

        DrawerLayout drawer = getDrawerLayout();
        if (drawer.isDrawerOpen(GravityCompat.START)) {

            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_username:
                // 登录
                checkLogin();
                break;

            default:
                break;

        }

    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
        AppConnect.getInstance(this).close();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With the drawer open, Back goes on to onBackPressed, which closes the drawer.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && !getDrawerLayout().isDrawerOpen(GravityCompat.START)) {
            // Exit needs two presses within 2000 ms: presses at 0 and 1500 ms exit, while presses
            // at 0 and 2500 ms show the toast twice.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                showToast(R.string.exit);
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // Ends the app process, not just this activity.
                finish();
                System.exit(0);
                android.os.Process.killProcess(android.os.Process.myPid());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the balance on each resume; the answer comes back through getUpdatePoints or
        // getUpdatePointsFailed on this activity.
        AppConnect.getInstance(this).getPoints(this);
    }
}
