/*
 * Immutable value that holds an index, an offset fraction and a progress number, with value-based
 * equality, hashing and a readable string form. Two instances compare equal when all three fields
 * match.
 */
package com.seltafen.zenvovio.view.rollinganimationtextview;

public final class NextProgress {
    private final int currentIndex;
    private final double offsetPercentage;
    private final double progress;

    public NextProgress(int currentIndex, double offsetPercentage, double progress) {
        this.currentIndex = currentIndex;
        this.offsetPercentage = offsetPercentage;
        this.progress = progress;
    }

    public final int getCurrentIndex() {
        return currentIndex;
    }

    public final double getOffsetPercentage() {
        return offsetPercentage;
    }

    public final double getProgress() {
        return progress;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof NextProgress)) return false;
        NextProgress other = (NextProgress) obj;
        if (this.currentIndex != other.currentIndex) return false;
        // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from -0.0,
        // which keeps equals reflexive and consistent with hashCode.
        if (Double.compare(this.offsetPercentage, other.offsetPercentage) != 0) return false;
        return Double.compare(this.progress, other.progress) == 0;
    }

    @Override
    public int hashCode() {
        // Double.hashCode hashes the raw bit pattern, which matches the equality that
        // Double.compare defines, so equal objects always share a hash.
        int result = Integer.hashCode(currentIndex);
        result = 31 * result + Double.hashCode(offsetPercentage);
        result = 31 * result + Double.hashCode(progress);
        return result;
    }

    @Override
    public String toString() {
        return "NextProgress(currentIndex=" + currentIndex + ", " +
                "offsetPercentage=" + offsetPercentage + ", progress=" + progress + ")";
    }
}
