/*
 * Binds one LeaderboardListingData record onto the views of a leaderboard row held by
 * LeaderboardServerItemBinding. setLeaderboardData stores the record, sets bit 0x1 in dirtyFlags
 * and requests a rebind. The framework then calls executeBindings, which takes and clears the
 * flags under the object's lock, reads each value from the record in one pass, derives
 * visibilities and colours, and writes them to the views. The private constructor maps the
 * inflated layout into an 18-slot array and hands the views to the superclass. It then calls
 * invalidateAll, so the row is bound once even before any record is set.
 */
package com.renlato.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.seltafen.zenvovio.model.LeaderboardListingData;
import com.seltafen.zenvovio.util.StringUtils;
import com.renlato.R;

import java.util.ArrayList;

public class LeaderboardItemBinding2 extends LeaderboardServerItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps layout ids that carry no binding expression to slots 11 to 17 of the bindings array;
     * slots 0 to 10 are the views whose tags the constructor clears.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * Holds the pending-change bits. The constructor's invalidateAll replaces the initial -1 with
     * 0x4, and executeBindings resets it to 0 after taking a copy.
     */
    private long dirtyFlags = -1;

    static {
        VIEW_ID_MAP.put(R.id.rating_view, 11);
        VIEW_ID_MAP.put(R.id.barrier, 12);
        VIEW_ID_MAP.put(R.id.collapseDivider, 13);
        VIEW_ID_MAP.put(R.id.collapsed_items, 14);
        VIEW_ID_MAP.put(R.id.infoParent, 15);
        VIEW_ID_MAP.put(R.id.divider, 16);
        VIEW_ID_MAP.put(R.id.view_restaurant_btn, 17);
    }

    public LeaderboardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 18 is the total slot count: 0 to 10 for tagged views, 11 to 17 for the ids in
        // VIEW_ID_MAP.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 18, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void setLeaderboardData(LeaderboardListingData leaderboardData) {
        this.mLeaderboardData = leaderboardData;
        // The flag update is locked because executeBindings reads and clears dirtyFlags under the
        // same monitor, so a set that races with a rebind still leaves its bit behind.
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable accepts, then asks the framework to
        // schedule executeBindings.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and then zeroes the flags in one locked step. A setter call that arrives
            // during this pass sets fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String restaurantNameData = null;
        LeaderboardListingData leaderboardData = this.mLeaderboardData;

        Integer ratingBgColorData = null;
        String cityRankStrData = null;
        String restaurantLocation = null;
        Integer badgeBackgroundColor = null;
        LeaderboardListingData.Badge badge = null;
        String ratingStrData = null;
        String serverName = null;
        Spanned fromHtmlBadgeText = null;
        int colorUtilGetColorRes = 0;
        int visibilityToVisible = 0;
        int famousForVisibility = 0;
        Drawable restaurantRankData = null;
        Drawable badgeDrawable = null;
        SpannableString points = null;
        boolean maxCityRank = false;
        ArrayList<String> famous_for = null;
        String badgeText = null;
        int badgeVisibility = 0;
        boolean hasFamousFor = false;
        boolean famousForVisible = false;
        boolean hasBadge = false;
        boolean showBadge = false;
        int cityRank = 0;

        // Bit 1 is set by the data setter, bit 4 by invalidateAll
        if ((dirtyFlags & 5L) != 0L) {

            // With a null record every value stays null, 0 or false. Texts are cleared, the badge
            // and famous-for views become GONE, and the avatar stays VISIBLE with a white level
            // colour.
            if (leaderboardData != null) {
                restaurantNameData = leaderboardData.getRestaurant_name();
                ratingBgColorData = leaderboardData.ratingBgColor(rankText);
                ratingStrData = leaderboardData.ratingStr();
                badge = leaderboardData.getBadge();
                serverName = leaderboardData.getServer_name();
                cityRankStrData = leaderboardData.cityRankStr(false);
                badgeBackgroundColor = leaderboardData.badgeBackgroundColor(pointsText);
                restaurantLocation = leaderboardData.getLocation();
                badgeText = leaderboardData.badgeText();
                badgeDrawable = leaderboardData.badgeDrawable(pointsText);
                points = leaderboardData.pointsStr(timeText);
                famous_for = leaderboardData.getFamous_for();
                cityRank = leaderboardData.getCity_rank();
                restaurantRankData = leaderboardData.serverRankDrawable(avatarImage);
            }

            if (badge != null) {
                hasBadge = true;
            }

            // Badge text is parsed as HTML, so markup in it renders as styled text in pointsText;
            // a null text leaves pointsText empty.
            fromHtmlBadgeText = badgeText != null ? Html.fromHtml(badgeText) : null;

            if (famous_for != null) {
                hasFamousFor = true;
            }

            // Ranks of 100 or more grey the level text and hide the avatar. For example, 100 gives
            // gray_shade_16 and INVISIBLE, while 99 gives white and VISIBLE.
            maxCityRank = cityRank > 99;

            // Bits 0x40 and 0x100 gate the later badge and famous-for checks, so those checks run
            // only when a badge or a famous-for list exists.
            if ((dirtyFlags & 5L) != 0L) {
                if (hasBadge) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (hasFamousFor) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            if ((dirtyFlags & 5L) != 0L) {
                if (maxCityRank) {
                    dirtyFlags |= 20480L;
                } else {
                    dirtyFlags |= 10240L;
                }
            }

            if (maxCityRank) {
                colorUtilGetColorRes = R.color.gray_shade_16;
            } else {
                colorUtilGetColorRes = R.color.white;
            }

            // Resolves the resource id into a colour value through levelText's context; from here
            // colorUtilGetColorRes holds a colour, not a resource id.
            colorUtilGetColorRes = getColorFromResource(levelText, colorUtilGetColorRes);

            if (maxCityRank) {
                // INVISIBLE, unlike GONE, keeps the avatar's space in the layout, so the row does
                // not shift for large ranks.
                visibilityToVisible = View.INVISIBLE;
            } else {
                visibilityToVisible = View.VISIBLE;
            }
        }

        if ((dirtyFlags & 0x100L) != 0) {
            // A list counts only if it has at least one entry. An empty list still gives GONE for
            // nameText and badgesRecycler; a list of two gives VISIBLE.
            if ((famous_for != null ? famous_for.size() : 0) > 0) {
                famousForVisible = true;
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // The badge is shown only when StringUtils.isEmpty rejects its text. A null badge does
            // not reach here, because bit 0x40 is set only when hasBadge is true.
            showBadge = !StringUtils.isEmpty((badge != null ? badge.getText() : null));
        }

        if ((dirtyFlags & 5L) != 0) {

            if (!hasBadge) {
                showBadge = false;
            }

            if (!hasFamousFor) {
                famousForVisible = false;
            }

            if ((dirtyFlags & 5L) != 0) {
                if (showBadge) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if ((dirtyFlags & 5L) != 0) {
                if (famousForVisible) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            // GONE rather than INVISIBLE lets the row collapse the space of a hidden badge or
            // famous-for section.
            if (showBadge) {
                badgeVisibility = View.VISIBLE;
            } else {
                badgeVisibility = View.GONE;
            }

            if (famousForVisible) {
                famousForVisibility = View.VISIBLE;
            } else {
                famousForVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 5L) != 0) {

            // setBackgroundTintList needs API 21, so on older builds rankText's tint is left
            // unchanged. A null rating colour unboxes to 0 through safeUnbox.
            if (getBuildSdkInt() >= Build.VERSION_CODES.LOLLIPOP) {
                this.rankText.setBackgroundTintList(Converters.convertColorToColorStateList(safeUnbox(ratingBgColorData)));
            }

            TextViewBindingAdapter.setText(this.rankText, ratingStrData);

            // The same famous-for visibility drives both nameText and badgesRecycler, so they
            // appear and disappear together.
            this.nameText.setVisibility(famousForVisibility);

            this.badgesRecycler.setVisibility(famousForVisibility);

            // pointsText carries the badge: its background colour, start drawable and HTML text
            // all come from the badge helpers, and badgeVisibility hides it when the badge text is
            // empty.
            ViewBindingAdapter.setBackground(this.pointsText, Converters.convertColorToDrawable(safeUnbox(badgeBackgroundColor)));

            TextViewBindingAdapter.setDrawableStart(this.pointsText, badgeDrawable);
            TextViewBindingAdapter.setText(this.pointsText, fromHtmlBadgeText);
            this.pointsText.setVisibility(badgeVisibility);

            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, restaurantRankData);
            this.avatarImage.setVisibility(visibilityToVisible);

            TextViewBindingAdapter.setText(this.levelText, cityRankStrData);
            // Applies the colour resolved earlier from maxCityRank.
            this.levelText.setTextColor(colorUtilGetColorRes);
            // Each remaining view gets a plain string from the record, and null values clear the
            // text.
            TextViewBindingAdapter.setText(this.countText, restaurantLocation);
            TextViewBindingAdapter.setText(this.streakText, restaurantNameData);
            TextViewBindingAdapter.setText(this.scoreText, serverName);
            // points is a SpannableString, so any spans built by pointsStr are kept.
            TextViewBindingAdapter.setText(this.timeText, points);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0x4 alone. executeBindings treats it like a data change through the 5L mask, so
        // each view is rewritten from the current record.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Slot order must match mapBindings' numbering: slot 0 is the CardView root, 1 to 10 are the
     * tagged views, and 11 to 17 are the ids from VIEW_ID_MAP. localFieldCount 0 means no
     * observable fields are tracked.
     */
    private LeaderboardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[3]
                , (androidx.constraintlayout.widget.Barrier) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[0]
                , (android.view.View) bindings[13]
                , (androidx.constraintlayout.widget.Group) bindings[14]
                , (android.view.View) bindings[16]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[8]
                , (android.widget.ImageView) bindings[1]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[7]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[6]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[5]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[4]
                , (com.seltafen.zenvovio.view.TypefacedTextView) bindings[17]
        );
        // Clearing the tags removes the markers mapBindings used to find these views, leaving the
        // tags free for other use.
        this.rankText.setTag(null);
        this.cardView.setTag(null);
        this.nameText.setTag(null);
        this.badgesRecycler.setTag(null);
        this.pointsText.setTag(null);
        this.avatarImage.setTag(null);
        this.levelText.setTag(null);
        this.countText.setTag(null);
        this.streakText.setTag(null);
        this.scoreText.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // Runs last, so the first binding pass is scheduled only after all view fields are
        // assigned.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 10 is handled; any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (10 == variableId) {
            setLeaderboardData((LeaderboardListingData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
