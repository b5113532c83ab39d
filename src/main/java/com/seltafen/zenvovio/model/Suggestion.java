/*
 * Search suggestion record whose identity rests on id alone, and whose toString shows label.
 */
package com.seltafen.zenvovio.model;

import java.io.Serializable;

public class Suggestion implements Serializable {

    public String code;
    public String id;
    public String label;
    public String url;
    public String type;
    public boolean isRecent;
    public String deal;
    public boolean isQsr;
    public String image;
    public String couponCount;
    public String add;
    private static final long serialVersionUID = 888L;

    /**
     * Two suggestions with the same id are equal whatever their labels; hashCode parses that id,
     * so id "42" hashes to 42 and equal objects share a hash.
     */
    @Override
    public boolean equals(Object object) {
        return object != null && object instanceof Suggestion
                && id.equals(((Suggestion) object).id);
    }

    @Override
    public int hashCode() {
        return Integer.parseInt(id);
    }

    public String toString() {
        return label;
    }

}
