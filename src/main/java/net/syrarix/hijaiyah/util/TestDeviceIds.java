/*
 * Ids of devices that createAdRequest registers to receive test ads rather than live ads.
 */
package net.syrarix.hijaiyah.util;

public class TestDeviceIds {
    public static String[] testDeviceIds = {
            "84ADEC3945E6ED3861CB8DCA7E9626A1",
            "011630DC49CA6A1E1A5EF48DFC765F83",
            "7170FE1F1EDD8401B4669566B94A9623",
            "30896FDEC1F47B20F5BD5DC2F6DBB894"
    };
}
