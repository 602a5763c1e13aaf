/*
 * Holds static ad settings that AdManager.init reads, and registers the providers in a fixed order
 * of preference.
 */
package com.ads.manager;

public class AdConfig {
    public static int retryLimit = 10;
    public static int startDelay = 3;
    public static int fillTimeout = 3;
    public static int bannerHeight = 35;
    public static int sessionLimit = 30;
    public static String appPackage = "com.ixvedor.free.music";
    static int batchSize = 50;

    static String airpushKey = "YOUR_AIRPUSH_KEY";
    static String startAppKey = "YOUR_STARTAPP_KEY";
    static String chartboostId = "YOUR_CHARTBOOST_ID";
    public static String appId = "YOUR_APP_ID";
    public static String secretKey = "YOUR_SECRET_KEY";
    public static String apiToken = "YOUR_API_TOKEN";
    public static String admobUnitId = "YOUR_ADMOB_UNIT_ID";
    public static String airpushAppId = "YOUR_AIRPUSH_APP_ID";
    public static String uuidKey = "YOUR_UUID_KEY";
    public static String startAppId = "YOUR_STARTAPP_APP_ID";
    public static int requestCode = 0;


    /**
     * Order matters because AdManager searches providers from the front, so Airpush is tried
     * before StartApp. Both start as not ready until a callback flags a cached ad. Each call
     * appends to the list again.
     */
    static void setupProviders() {
        AdManager.providers.add(AdManager.AdProvider.Airpush);
        AdManager.providers.add(AdManager.AdProvider.StartApp);

        AdManager.enabledMap.put(AdManager.AdProvider.Airpush, false);
        AdManager.enabledMap.put(AdManager.AdProvider.StartApp, false);
    }
}
