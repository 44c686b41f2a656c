package app.remote.util;

public class TimeUtil {

    // Converts a duration in the given unit ('d' days, 'h' hours, 'm' minutes, else seconds) to seconds
    public static long toSeconds(long value, char unit) {
        switch (unit) {
            case 'd':
                return value * 86400;
            case 'h':
                return value * 3600;
            case 'm':
                return value * 60;
            default:
                return value;
        }
    }
}
