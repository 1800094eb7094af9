// Stand-in support for the AMap location SDK (not the real SDK): reads the device location that a run
// or test sets as the system property "stub.location" = "latitude,longitude" (no property: no fix).
package com.amap.api.location;

final class StubLocation {

    private StubLocation() {
    }

    /** {latitude, longitude}, or null when no location is set. */
    static double[] read() {
        String value = System.getProperty("stub.location");
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }
}
