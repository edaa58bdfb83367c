package com.sytetor.geo;

public class GeoUtils {
    // returns {lat - dLat, lon - dLon, lat + dLat, lon + dLon} for a distance given in metres
    public static double[] getBoundingBox(double latitude, double longitude, int distInMetres){
        double ret[] = new double[4];
        // Longitude degrees shrink with cos(latitude): about 55.29 km at 60 degrees. Near ±90 the
        // divisor nears zero and longitude offsets grow huge.
        double oneDegreeOfLongitudeInKm=Math.cos(Math.toRadians(latitude))*110.572833;

        // Example: 1000 m gives 1 / 110.574235, about 0.009044 degrees of latitude.
        double latDegrees = distInMetres / 1000.0 / 110.574235;
        double lngDegrees = distInMetres / 1000.0 / oneDegreeOfLongitudeInKm;

        // Results are not wrapped at ±180 or clamped at ±90.
        ret[0]=latitude-latDegrees;
        ret[1]=longitude-lngDegrees;
        ret[2]=latitude+latDegrees;
        ret[3]=longitude+lngDegrees;


        return ret;
    }
    // returns {lat, lon} of one corner of the bounding box; corners 2 and 3 use the negated distance
    public static double[] getBoundingCorners(double latitude, double longitude, int distInMetres, int corner){
        // A negative distance flips the signs, so box[0] becomes the larger latitude and box[3]
        // the smaller longitude.
        int diagonalRadius = distInMetres;
        if(corner ==2 || corner ==3){
            diagonalRadius = diagonalRadius*-1;
        }

        double box[] = GeoUtils.getBoundingBox(latitude, longitude, diagonalRadius);
        double retCoord[]= new double[2];
        retCoord[1] = box[3];

        // Corners map as: 1 (lat+d, lon+d), 2 (lat-d, lon-d), 3 (lat+d, lon-d), and any other
        // value (lat-d, lon+d).
        if(corner ==1 || corner ==2) {
            retCoord[0] = box[2];
        } else{
            retCoord[0] = box[0];
        }
        return retCoord;
    }

}
