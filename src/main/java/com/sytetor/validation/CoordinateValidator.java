/*
 * Accepts a latitude in -90 to 90 and a longitude in -180 to 180, both bounds inclusive, so (90,
 * -180) is valid.
 */
package com.sytetor.validation;

public class CoordinateValidator {

    public static boolean isValidCoordinate(double lat,double lg) {

        if (lat < -90 || lat > 90) {
            return false;
        }
        if (lg < -180 || lg > 180) {
            return false;
        }
        return true;

    }

}
