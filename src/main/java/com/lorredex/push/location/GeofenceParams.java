/*
 * Describes a circular geofence by its centre, radius, id and expiry, built directly or through
 * Builder. Equality and hashing use only the centre and radius. Two instances that differ only in
 * id or expire therefore match in sets and maps, and changing the mutable id or expire does not
 * move an instance to another hash bucket.
 */
package com.lorredex.push.location;

public final class GeofenceParams {
    public long expire;
    public String id;
    public final double latitude;
    public final double longitude;
    public final float radius;

    public GeofenceParams(String id, double latitude, double longitude, float radius, long expire) {
        this.id = id;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.expire = expire;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GeofenceParams)) {
            return false;
        }
        GeofenceParams that = (GeofenceParams) o;
        // radius is compared with Float.compare, while the coordinates use ==, under which -0.0
        // equals 0.0.
        return Float.compare(that.radius, radius) == 0 && latitude == that.latitude && longitude == that.longitude;
    }

    @Override
    public final int hashCode() {
        // Float.floatToIntBits agrees with Float.compare, so radii that are equal under equals
        // also hash alike.
        int result = Float.floatToIntBits(radius);
        result = 31 * result + hashDouble(latitude);
        result = 31 * result + hashDouble(longitude);
        return result;
    }

    private static int hashDouble(double value) {
        // -0.0 == 0.0 is true, so both zeros hash from the bits of +0.0, which agrees with the ==
        // test in equals. The high and low 32 bits are then folded together with XOR.
        long bits = Double.doubleToLongBits(value == 0.0 ? 0.0 : value);
        return (int) (bits ^ (bits >>> 32));
    }

    public final long getExpire() {
        return this.expire;
    }

    public final String getId() {
        return this.id;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final float getRadius() {
        return this.radius;
    }

    public static class Builder {
        private long expire;
        private String id;
        private double latitude;
        private double longitude;
        /**
         * Default radius when setRadius is never called; expire, id, latitude and longitude
         * default to 0 or null.
         */
        private float radius = 100.0F;

        /**
         * @return instance of {@link GeofenceParams}
         */
        public GeofenceParams build() {
            // No values are checked, so if the centre is never set the result is a geofence at 0,0
            // with a null id.
            return new GeofenceParams(id, latitude, longitude, radius, expire);
        }

        /**
         * @param latitude  geo latitude
         * @param longitude geo longitude
         * @param id        geofence identifier
         * @return instance of {@link Builder}
         */
        public Builder setCenter(String id, double latitude, double longitude) {
            this.id = id;
            this.latitude = latitude;
            this.longitude = longitude;
            return this;
        }

        /**
         * @param expire expiration value
         * @return instance of {@link Builder}
         */
        public Builder setExpire(long expire) {
            this.expire = expire;
            return this;
        }

        /**
         * @param radius geofence radius
         * @return instance of {@link Builder}
         */
        public Builder setRadius(float radius) {
            this.radius = radius;
            return this;
        }
    }
}
