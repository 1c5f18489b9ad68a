/*
 * Converts between stored CommWebsite records and the NavSite models shown in the home navigation
 * grid, and computes the grid's paging. getNavSites reads the stored sites, adds local defaults
 * when needed, caps the list at 83 and appends an add-more entry, so the grid holds at most 84
 * items. refreshLayoutConfig reads the saved row count and writes the page size (six items per
 * row) and maximum page count into static fields on HomePageMainFragment. getPageCount,
 * getVisiblePageCount and getPageItems read those fields, so it must run before them. The static
 * rowCount changes only in refreshLayoutConfig, while setRowCount only persists a value.
 */
package com.veltetor.homepages;

import com.veltetor.R;
import com.veltetor.base.util.ResourceUtils;
import com.veltetor.base.util.SpUtils;
import com.veltetor.commwebsite.CommWebsite;
import com.veltetor.compats.CompatBrowser;
import com.veltetor.homepages.model.NavSite;
import com.veltetor.homepages.model.NavSitesEnvelop;
import com.veltetor.homepages.navsiteutils.NavSiteStore;
import com.veltetor.jump.JumpBean;
import com.veltetor.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航功能辅助类，提供导航数据的获取
 *
 */

public class NavSiteHelper {

    public static final int MIN_ROW_COUNT = 1;
    /**
     * 显示行数
     */
    public static int rowCount = MIN_ROW_COUNT;

    public static NavSitesEnvelop getNavSites() {
        NavSitesEnvelop sites = fromCommSites(CommSiteRepository.getCommSites());
        List<NavSite> siteList = sites.data;
        if (siteList == null) {
            siteList = new ArrayList<>();
        }
        // Trims from the tail until 83 remain, so with the add-more entry appended next the list
        // holds at most 84. That matches the 84 used in refreshLayoutConfig. fromCommSites always
        // returns a fresh list, so trimming touches no stored data.
        while (siteList.size() > 83) {
            siteList.remove(siteList.size() - 1);
        }
        siteList.add(NavSite.createAddMoreLinksSite());
        sites.data = siteList;
        return sites;
    }

    public static int getRowCount() {
        int row = SpUtils.getInt(CompatBrowser.getApplication(), "sp_nav_site_row_count", MIN_ROW_COUNT);
        // A missing, zero or negative saved value falls back to MIN_ROW_COUNT, so callers always
        // get at least one row.
        row = row <= 0 ? MIN_ROW_COUNT : row;
        return row;
    }

    /**
     * 单个item的高度
     */
    public static int getItemHeight() {
        // Wide screens use a fixed 76dp item height; other screens use the single-row dimension
        // resource.
        return DeviceUtils.isWideScreen() ? ResourceUtils.getDimensionPixelSize(CompatBrowser.getApplication(), R.dimen.dimen_76dp) : ResourceUtils.getDimensionPixelSize(CompatBrowser.getApplication(), R.dimen.home_nav_sites_single_raw_height);
    }

    public static int getGridHeight() {
        // For example, 2 rows give twice the single item height.
        return rowCount * getItemHeight();
    }

    public static void refreshLayoutConfig() {
        // 设置行数
        rowCount = getRowCount();
        // 设置最大页数
        HomePageMainFragment.maxPageCount = 84/(rowCount*6);
        // 设置首页每页允许展示的item数量
        HomePageMainFragment.pageItemCount = rowCount * 6;
    }

    public static void setRowCount(int rowCount) {
        // Only persists the value; layout changes after the next refreshLayoutConfig, and
        // getRowCount maps values of zero or below to 1.
        SpUtils.putInt(CompatBrowser.getApplication(), "sp_nav_site_row_count", rowCount);
    }

    public static List<CommWebsite> toCommSites(List<NavSite> sites) {
        // Returns null, not an empty list, for null or empty input. A null entry becomes a null
        // element, because toCommSite returns null for it.
        if (sites == null || sites.size() == 0) {
            return null;
        }
        List<CommWebsite> commSites = new ArrayList<>();
        for (NavSite site: sites) {
            commSites.add(toCommSite(site));
        }
        return commSites;
    }

    /**
     * 将commSite列表构建成NavSitesEnvelop
     * 列表为空或首项为网络数据时，先加入本地导航数据
     */
    public static NavSitesEnvelop fromCommSites(List<CommWebsite> commsiteList) {

        NavSitesEnvelop navsiteEnvelopReturn = new NavSitesEnvelop();
        navsiteEnvelopReturn.data = new ArrayList<>();

        // Local defaults go first when the list is null or empty, or when its first entry came
        // from the server. If the first entry is not from the server, or is null, the stored list
        // is used alone.
        if (commsiteList == null || commsiteList.size() <= 0 || (commsiteList.get(0) != null && commsiteList.get(0).isFromServer())) {
            NavSitesEnvelop localNavsiteEnvelop = LocalNavSiteProvider.getLocalSites();
            if (localNavsiteEnvelop != null) {
                List<NavSite> localNavsiteList = localNavsiteEnvelop.data;
                if (localNavsiteList != null) {
                    navsiteEnvelopReturn.data.addAll(localNavsiteList);
                }
            }
        }

        if (commsiteList != null && !commsiteList.isEmpty()) {
            for (CommWebsite commSite : commsiteList) {
                if (commSite == null) {
                    continue;
                }
                NavSite site = new NavSite();
                site.jumpBean = new JumpBean();
                //id为Long类型
                site._ID = commSite.getDbId();
                site.id = commSite.getId();
                site.title = commSite.getTitle();
                site.iconUrl = commSite.getIconUrl();
                site.isAddByUser = commSite.getIsAddByUser();
                site.isDelAbled = commSite.getIsDelAbled();
                site.isDeskTop = commSite.getIsDeskTop();
                site.isLocked = commSite.getIsLocked();
                site.index = commSite.getIndex();
                site.scriptType = commSite.getScriptType();
                site.isScriptShow = commSite.getIsScriptShow();
                site.scriptDownUrl = commSite.getScriptDownUrl();
                site.scriptFileMd5 = commSite.getScriptFileMd5();
                site.iconType = commSite.getIconType();
                site.movedByUser = commSite.getMovedByUser();

                site.jumpBean.url = commSite.getJumpUrl();
                site.jumpBean.type = commSite.getJumpType();
                site.jumpBean.backupUrl = commSite.getJumpBackupUrl();
                site.jumpBean.channel = commSite.getJumpChannel();
                site.jumpBean.title = commSite.getJumpTitle();
                site.jumpBean.toast = commSite.getJumpToast();
                site.jumpBean.loginStatus = commSite.getJumpLoginStatus();

                navsiteEnvelopReturn.data.add(site);
            }
        }

        return navsiteEnvelopReturn;
    }

    public static int getVisiblePageCount(List<NavSite> sites) {
        // A null list counts as one page. Otherwise the count is capped at maxPageCount, so sites
        // beyond that many pages are never shown.
        if (sites == null) {
            return 1;
        }
        int pageCount = getPageCount(sites);
        return pageCount > HomePageMainFragment.maxPageCount ? HomePageMainFragment.maxPageCount : pageCount;
    }

    /**
     * Mutates the given NavSite objects: isDelAbled becomes 1 when a site is unlocked and 0 when
     * it is locked, so whether it can be deleted follows its lock state. Null sites are skipped,
     * and null or empty input returns null.
     */
    static List<CommWebsite> toEditableCommSites(List<NavSite> sites) {
        if (sites == null || sites.size() == 0) {
            return null;
        }
        List<CommWebsite> commSites = new ArrayList<>();
        for (NavSite site: sites) {
            if (site == null) {
                continue;
            }
            if (site.isLocked == 0) {
                site.isDelAbled = 1;
            } else {
                site.isDelAbled = 0;
            }
            commSites.add(NavSiteHelper.toCommSite(site));
        }
        return commSites;
    }

    public static List<NavSite> toNavSites(NavSitesEnvelop navSitesEnvelop) {
        List<NavSite> sites = new ArrayList<>();
        // Null or empty input returns an empty list without the add-more entry, whereas
        // getNavSites appends it in every case.
        if (navSitesEnvelop == null || navSitesEnvelop.data == null || navSitesEnvelop.data.size() <= 0) {
            return sites;
        }
        // Copies into a new list, so the envelope is untouched. For example, 100 entries give the
        // first 83 plus the add-more entry, 84 in all.
        if (navSitesEnvelop.data.size() > 83) {
            sites.addAll(navSitesEnvelop.data.subList(0, 83));
        } else {
            sites.addAll(navSitesEnvelop.data);
        }
        sites.add(NavSite.createAddMoreLinksSite());
        return sites;
    }

    /**
     * NavSite转换为CommWebsite
     */
    public static CommWebsite toCommSite(NavSite site) {
        if (site == null) {
            return null;
        }

        // The field mapping mirrors fromCommSites. When jumpBean is null, all jump fields are left
        // unset.
        CommWebsite commSite = new CommWebsite();
        commSite.setId(site.id);
        commSite.setTitle(site.title);
        commSite.setIconUrl(site.iconUrl);
        commSite.setIsAddByUser(site.isAddByUser);
        commSite.setIsDelAbled(site.isDelAbled);
        commSite.setDbId(site._ID);
        commSite.setIsDeskTop(site.isDeskTop);
        commSite.setIsLocked(site.isLocked);
        commSite.setIndex(site.index);
        commSite.setScriptType(site.scriptType);
        commSite.setIsScriptShow(site.isScriptShow);
        commSite.setScriptDownUrl(site.scriptDownUrl);
        commSite.setScriptFileMd5(site.scriptFileMd5);
        commSite.setIconType(site.iconType);

        JumpBean jumpBean = site.jumpBean;
        if (jumpBean != null) {
            commSite.setJumpUrl(jumpBean.url);
            commSite.setJumpType(site.jumpBean.type);
            commSite.setJumpBackupUrl(site.jumpBean.backupUrl);
            commSite.setJumpChannel(site.jumpBean.channel);
            commSite.setJumpTitle(site.jumpBean.title);
            commSite.setJumpToast(site.jumpBean.toast);
            commSite.setJumpLoginStatus(site.jumpBean.loginStatus);
        }
        commSite.setMovedByUser(site.movedByUser);
        return commSite;
    }

    public static void saveSite(NavSite site) {
        if (site == null) {
            return;
        }
        CommWebsite commWebsite = NavSiteHelper.toCommSite(site);
        if (commWebsite != null) {
            // isScriptShow is forced to 1 only on the saved copy; the passed NavSite keeps its own
            // value.
            commWebsite.setIsScriptShow(1);
            NavSiteStore.getInstance().save(commWebsite);
        }
    }

    /**
     * 根据导航数据计算当前所需page的数目(使用ceil用于解决整除情况下需要避免出现两个page即使一个page完全为空的情况)
     */
    public static int getPageCount(List<NavSite> sites) {
        if (sites == null) {
            return 1;
        }
        // Example: 13 sites at 6 per page give 3 pages. An empty list gives 0 pages, while a null
        // list gives 1.
        return ceilDiv(sites.size(), HomePageMainFragment.pageItemCount);
    }

    /**
     * 防止整除情况下出现多余空page, 实现ceil(val1/val2)的效果
     */
    private static int ceilDiv(int val1, int val2) {
        // Returns 1 when the divisor is zero, for instance before refreshLayoutConfig has set
        // pageItemCount, instead of dividing by zero.
        if (val2 == 0) {
            return 1;
        }
        if (val1%val2 == 0) {
            return val1 / val2;
        }
        return val1 / val2 + 1;
    }

    /**
     * 根据当前page和数据得到相关联的NavSite
     */
    public static List<NavSite> getPageItems(int startPage, List<NavSite> navSites) {
        if (navSites != null) {
            int size = navSites.size();
            // Example with 12 per page and 20 sites: page 0 gives indices 0 to 11, page 1 gives 12
            // to 19, and page 2 starts at 24, which is past the end, so it gets an empty list.
            // Each sublist is copied, so callers can change the result without touching navSites.
            int startIndexInArray = startPage * HomePageMainFragment.pageItemCount;
            if ((startIndexInArray >= size)) {
                return new ArrayList<>();
            }
            int endIndexInArray = startIndexInArray + HomePageMainFragment.pageItemCount;
            if (endIndexInArray < size) {
                return new ArrayList<>(navSites.subList(startIndexInArray, endIndexInArray));
            } else {
                return new ArrayList<>(navSites.subList(startIndexInArray, size));
            }
        }
        return new ArrayList<>();
    }

    /**
     * 根据传入的数量计算所需要的行数（一行6个item）
     */
    public static int rowsFor(int size) {
        // Example: 13 items need 3 rows, 12 need 2 and 0 need 0.
        return size % 6 == 0 ? size/6 : (size/6 + 1);
    }

}
