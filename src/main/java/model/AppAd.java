/*
 * Holds one promoted app: its number, name, icon link and store link, all strings set through
 * plain setters.
 */
package model;

/**
 * One entry of the promo JSON's all_ads list.
 */
public class AppAd {
    /**
     * A string, so matching is by text, as in "3", not by number.
     */
    private String appNumber;
    private String appName;
    private String appIconLink;
    private String appPlayStoreLink;

    public String getAppNumber() { return appNumber; }
    public void setAppNumber(String appNumber) { this.appNumber = appNumber; }

    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }

    public String getAppIconLink() { return appIconLink; }
    public void setAppIconLink(String appIconLink) { this.appIconLink = appIconLink; }

    public String getAppPlayStoreLink() { return appPlayStoreLink; }
    public void setAppPlayStoreLink(String appPlayStoreLink) { this.appPlayStoreLink = appPlayStoreLink; }
}
