package app.rcm;

public class AppConfig {

    // topik sebelumnya
    public static String previousTopic = "-";

    // versi kode aplikasi saat ini
    public static String versionCode = "20190628";

    // versi nama aplikasi
    public static String versionName = "2019.1.0.0628";

    // alamat api utama
    public static String apiBaseUrl = "https://portal.example/api/v1/";

    // kode aplikasi
    public static String appCode = "1";

    // ads service
    public static String adsUrl = apiBaseUrl + "get_ads/";
}
