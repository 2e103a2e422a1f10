/*
 * Screen of the TS_HOME tab: a ViewPager of fragments from ZhuYePagerAdapter, bound to a
 * PagerSlidingTabStrip, plus a RadioGroup whose changes go to ZhuYeTabListener. The two radio
 * button labels are set in onCreate and written again on every pause and resume.
 */
package com.ixmerex.rjiukuaijiu;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ssg.zhekouwang.R;
import com.umeng.analytics.MobclickAgent;
import com.ixmerex.rjiukuaijiu.view.PagerSlidingTabStrip;

public class ZhuYeActivity extends FragmentActivity {
    ZhuYePagerAdapter pagerAdapter;
    private PagerSlidingTabStrip tabStrip;
    ViewPager pager;
    private RadioButton dailyButton;
    private RadioButton flashSaleButton;
    /**
     * Static, so the value is shared by all instances and outlives a recreated activity within the
     * process; it starts at 1.
     */
    static int selectedTab = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuye_activity);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new ZhuYePagerAdapter(this, getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // 4 dp converted to pixels for this display, e.g. 8 px at density 2.0.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        // The strip is bound to the pager before its tabs are created, made to follow the pager
        // and given a selected tab, in that order.
        tabStrip.setViewPager(pager);
        tabStrip.createTabs();
        tabStrip.followPager();
        tabStrip.selectCurrentTab();
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.main_radio);
        radioGroup.setOnCheckedChangeListener(new ZhuYeTabListener(this));
        dailyButton = (RadioButton) findViewById(R.id.radio_button0);
        flashSaleButton = (RadioButton) findViewById(R.id.radio_button1);
        dailyButton.setText("每日精选");
        flashSaleButton.setText("超值购! ");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Labels are rewritten on pause and resume as well as in onCreate, so any text other code
        // set in between is replaced at these points.
        dailyButton.setText("每日精选");
        flashSaleButton.setText("超值购! ");
        MobclickAgent.onPause(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        dailyButton.setText("每日精选");
        flashSaleButton.setText("超值购! ");
        MobclickAgent.onResume(this);
    }
}
