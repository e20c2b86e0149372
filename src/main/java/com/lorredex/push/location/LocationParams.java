/*
 * Bundles the accuracy, update interval in milliseconds and minimum distance in metres that
 * LocationManager.startLocationUpdates turns into a fused LocationRequest. Three presets cover
 * fast, balanced and low-power updates. The Builder defaults (MEDIUM, 2500, 150) match
 * BEST_EFFORT, so an unconfigured build equals that preset.
 */
package com.lorredex.push.location;

public final class LocationParams {

	/**
	 * Half-second HIGH accuracy updates with no displacement filter.
	 */
	public static final LocationParams NAVIGATION = new LocationParams.Builder()
			.setAccuracy(LocationAccuracy.HIGH)
			.setDistance(0)
			.setInterval(500)
			.build();

	public static final LocationParams BEST_EFFORT = new LocationParams.Builder()
			.setAccuracy(LocationAccuracy.MEDIUM)
			.setDistance(150)
			.setInterval(2500)
			.build();

	/**
	 * Five-second LOW accuracy updates, reported only after moving 500 m.
	 */
	public static final LocationParams LAZY = new LocationParams.Builder()
			.setAccuracy(LocationAccuracy.LOW)
			.setDistance(500)
			.setInterval(5000)
			.build();

	public long interval;
	public float distance;
	public LocationAccuracy accuracy;

	public LocationParams(LocationAccuracy accuracy, long interval, float distance) {
		this.interval = interval;
		this.distance = distance;
		this.accuracy = accuracy;
	}

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LocationParams)) {
			return false;
		}

		LocationParams that = (LocationParams) o;

		// Float.compare treats NaN as equal to itself and -0.0 as different from +0.0, which stays
		// consistent with hashCode.
		if (Float.compare(that.distance, distance) != 0) {
			return false;
		}
		if (interval != that.interval) {
			return false;
		}
		return accuracy == that.accuracy;

	}

	public final LocationAccuracy getAccuracy() {
		return accuracy;
	}

	public final float getDistance() {
		return distance;
	}

	public final long getInterval() {
		return interval;
	}

	@Override
	public final int hashCode() {
		// Folds the long's two halves together; the distance term maps both zeros to 0, and
		// accuracy must be non-null.
		int result = (int)(interval ^ (interval >>> 32));
		result = 31 * result + (distance != +0.0f ? Float.floatToIntBits(distance) : 0);
		result = 31 * result + accuracy.hashCode();
		return result;
	}

	public static class Builder {

		private LocationAccuracy accuracy = LocationAccuracy.MEDIUM;
		private long interval = 2500;
		private float distance = 150;

		public LocationParams build() {
			return new LocationParams(accuracy, interval, distance);
		}

		public Builder setAccuracy(LocationAccuracy accuracy) {
			this.accuracy = accuracy;
			return this;
		}

		public Builder setDistance(float distance) {
			this.distance = distance;
			return this;
		}

		public Builder setInterval(long interval) {
			this.interval = interval;
			return this;
		}

	}

}
