/*
 * Holds one promo program's type, logo drawable id, line of text and applied flag, all fixed when
 * built; the promotions screen reads them back through the getters.
 */
package com.seltafen.zenvovio.model;

import com.seltafen.zenvovio.fragment.PromotionsFragment;

/**
 * One promo program on the promotions screen: its type, logo and line of text.
 */
public class PromoItem {

    private final PromotionsFragment.PromoType type;
    private final int imageRes;
    private final String text;
    private final boolean applied;

    /**
     * Nothing is checked, so a null type or text is kept as given.
     */
    public PromoItem(PromotionsFragment.PromoType type, int imageRes, String text, boolean applied) {
        this.type = type;
        this.imageRes = imageRes;
        this.text = text;
        this.applied = applied;
    }

    public PromotionsFragment.PromoType getType() {
        return type;
    }

    public int getImageRes() {
        return imageRes;
    }

    public String getText() {
        return text;
    }
}
