/*
 * ViewPager that builds each page of navigation sites in code: the inner adapter asks
 * NavSiteHelper how many pages to show and which sites fall on each page, and createPage lays them
 * out as rows of equal-width text cells. Any change to the sites or to night mode goes through
 * notifyDataSetChanged. Because getItemPosition returns POSITION_NONE, the pager then drops and
 * rebuilds every page, so new titles and colours appear. Clicks go to the EventListener, when one
 * is set, with a position counted across pages.
 */
package com.veltetor.homepages.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltetor.R;
import com.veltetor.base.util.ResourceUtils;
import com.veltetor.homepages.EventListener;
import com.veltetor.homepages.HomePageMainFragment;
import com.veltetor.homepages.NavSiteHelper;
import com.veltetor.homepages.model.NavSite;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页导航网址：按页显示，每页NavSiteHelper.getRowCount()行，每行6个
 */
public class NavSitesLayout extends ViewPager {

    private static final int ITEMS_PER_ROW = 6;

    private List<NavSite> sites = new ArrayList<>();
    private boolean nightMode;
    private EventListener eventListener;

    private PagerAdapter adapter = new PagerAdapter() {
        @Override
        public int getCount() {
            // An empty list gives zero pages without consulting NavSiteHelper.
            return sites.isEmpty() ? 0 : NavSiteHelper.getVisiblePageCount(sites);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = createPage(position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // 数据变化后重建所有页
            return POSITION_NONE;
        }
    };

    public NavSitesLayout(Context context) {
        super(context);
        setAdapter(adapter);
    }

    public NavSitesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to exactly NavSiteHelper.getGridHeight(), whatever the parent allows,
        // so the pager's size does not depend on its pages.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(NavSiteHelper.getGridHeight(), MeasureSpec.EXACTLY));
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void initSites(List<NavSite> sites, boolean nightMode) {
        updateSites(sites, nightMode);
        // Unlike updateSites, this also jumps to the first page without animation.
        setCurrentItem(0, false);
    }

    public void updateSites(List<NavSite> sites, boolean nightMode) {
        // Copies the list, so later edits to the caller's list are not seen until the next update;
        // a null list throws here.
        this.sites = new ArrayList<>(sites);
        this.nightMode = nightMode;
        adapter.notifyDataSetChanged();
        // Asks for a new measure pass so onMeasure runs again after the data change.
        requestLayout();
    }

    public void setNightMode(Boolean isNightMode) {
        nightMode = isNightMode;
        adapter.notifyDataSetChanged();
    }

    private View createPage(int page) {
        List<NavSite> pageItems = NavSiteHelper.getPageItems(page, sites);
        int itemHeight = NavSiteHelper.getItemHeight();
        // The colour is fixed when the page is built, which is why a night-mode change needs the
        // full page rebuild.
        int textColor = ResourceUtils.getColor(getContext(), nightMode ? R.color.nav_site_title_night : R.color.nav_site_title);
        LinearLayout pageView = new LinearLayout(getContext());
        pageView.setOrientation(LinearLayout.VERTICAL);
        for (int row = 0; row < NavSiteHelper.rowsFor(pageItems.size()); row++) {
            LinearLayout rowView = new LinearLayout(getContext());
            rowView.setOrientation(LinearLayout.HORIZONTAL);
            rowView.setWeightSum(ITEMS_PER_ROW);
            // Row r takes items from r*6 up to the smaller of the page size and (r+1)*6. Example:
            // 8 items give row 0 with indices 0 to 5 and row 1 with 6 and 7. Each cell has weight
            // 1 out of a weight sum of 6, so the short row keeps full-row cell widths and leaves
            // the rest blank.
            for (int i = row * ITEMS_PER_ROW; i < Math.min(pageItems.size(), (row + 1) * ITEMS_PER_ROW); i++) {
                final NavSite site = pageItems.get(i);
                // Position across pages: page 1, index 3 gives HomePageMainFragment.pageItemCount
                // + 3.
                final int position = page * HomePageMainFragment.pageItemCount + i;
                TextView itemView = new TextView(getContext());
                itemView.setText(site.title);
                itemView.setTextColor(textColor);
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                itemView.setGravity(Gravity.CENTER);
                itemView.setSingleLine(true);
                // one line cut to the cell, so that the text does not scroll sideways and keep swipes from the pager
                itemView.setHorizontallyScrolling(false);
                itemView.setEllipsize(TextUtils.TruncateAt.END);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (eventListener != null) {
                            eventListener.onSiteClick(site, position);
                        }
                    }
                });
                // Width 0 with weight 1 makes the row split its width by weight rather than by
                // text length.
                rowView.addView(itemView, new LinearLayout.LayoutParams(0, itemHeight, 1));
            }
            pageView.addView(rowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        return pageView;
    }
}
