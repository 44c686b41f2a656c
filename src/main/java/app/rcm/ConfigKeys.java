package app.rcm;

public class ConfigKeys {

    //Key ini untuk mengecek apakah cloud config sudah diterima atau belum
    public static String cloudConfigHashKey = "hash_cloud_config";

    //Untuk Menyimpan alamat aktif terakhir
    public static String mainUrlKey = "main_url";

    //Waktu terakhir terambil cloud config
    public static String lastCloudConfigKey = "last_cloud_config";

    //Nilai integer dalam hari berapa lama cloud config dapat dianggap valid
    public static String cloudConfigIntervalKey = "cloud_config_interval";

    //Menyimpan berapa kali cloud config hanya diterima dari cache
    public static String hitCountKey = "hit_count";

    //Penanda untuk first run
    public static String firstRunKey = "rcm_first_run";
}
