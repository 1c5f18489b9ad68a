/*
 * Wrapper whose data list holds the parsed navigation sites.
 */
package com.veltetor.homepages.model;

import java.util.List;

/**
 * 导航网址列表
 */
public class NavSitesEnvelop {

    public List<NavSite> data;
}
