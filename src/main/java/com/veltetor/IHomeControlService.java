/*
 * Asks whether the home page is covered; BrowserActivity answers yes while a tab or the tab
 * switcher is shown.
 */
package com.veltetor;

public interface IHomeControlService {

    boolean hasCoverOnHomePage();
}
