/*
 * Renders one booking into a card. setBooking and setFlag store the two inputs, set bits in
 * mDirtyFlags and schedule a rebind; executeBindings later reads the stored values and writes
 * text, images and visibility to the views. Bit 0x1 stands for the flag, 0x2 for the booking and
 * 0x4 for a full invalidate, so mask 0x7 means any input and 0x6 means the booking or a full pass.
 * Higher bits are set only in the local copy, to record which branch each condition took in this
 * pass. The guest or ticket text on priceText depends on both inputs; every other view depends
 * only on the booking.
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.model.Booking;
import com.seltafen.zenvovio.util.StringUtils;
import com.seltafen.zenvovio.view.CustomImageView;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

import java.util.ArrayList;

public class BookingItemBinding extends BookingInfoBinding {
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  // views
  @NonNull
  private final ConstraintLayout container;

  /**
   * image (slot 1) and group (slot 2), like container (slot 0), are cast and kept in this class's
   * own fields rather than passed to the superclass constructor.
   */
  @NonNull
  private final CustomImageView image;

  @NonNull
  private final Group group;

  /**
   * Starting at -1 keeps the binding dirty until the first executeBindings().
   */
  private long mDirtyFlags = -1L;

  static {
    // Only slots 9 to 18 are filled from this id map, but the private constructor also reads slots
    // 0 to 8.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.deal_divider, 9);
    viewsWithIds.put(R.id.bill_divider, 10);
    viewsWithIds.put(R.id.booking_image_card, 11);
    viewsWithIds.put(R.id.booking_barrier, 12);
    viewsWithIds.put(R.id.image_guideline, 13);
    viewsWithIds.put(R.id.booking_type, 14);
    viewsWithIds.put(R.id.purchase_date, 15);
    viewsWithIds.put(R.id.booking_id, 16);
    viewsWithIds.put(R.id.bill_btn1, 17);
    viewsWithIds.put(R.id.bill_btn2, 18);
  }

  public BookingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 19 slots cover indexes 0 to 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, viewsWithIds));
  }

  @Override
  public void setFlag(@Nullable Boolean Flag) {
    // The value is stored before the bit is set, so a executeBindings() that sees 0x1 also sees this value.
    this.mFlag = Flag;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Property id 26 is the same id that setVariable routes to setFlag, so observers of this
    // binding learn which property changed.
    notifyPropertyChanged(26);
    super.requestRebind();
  }

  @Override
  public void setBooking(@Nullable Booking Booking) {
    this.mBooking = Booking;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    // Property id 3 matches the id that setVariable routes to setBooking.
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock. A setter that runs during the rest of executeBindings()
    // sets bits for the next pass instead of being lost.
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Both inputs are read once into locals, so a setter running mid-pass cannot change the values
    // this pass uses.
    Boolean flag = this.mFlag;
    Booking booking = this.mBooking;
    boolean flagValue = false;
    int pax = 0;
    String text = null;
    String restaurantName = null;
    boolean hasText = false;
    String date = null;
    int groupVisibility = 0;
    String imageUrl = null;
    String notes = null;
    int paxVisibility = 0;
    int codeVisibility = 0;
    String ticketLabel = null;
    String displayText = null;
    String paxText = null;

    // Entered on any input change, because paxText needs both the flag and the pax count;
    // safeUnbox makes a null flag count as false.
    if ((dirtyFlags & 0x7L) != 0) {
        // read flag
        flagValue = safeUnbox(flag);
        // Records the flag's branch: 0x10 for true, which later enables the ticket wording, or 0x8
        // for false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (flagValue) {
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }

        // pax is read here rather than in the booking-only block below, so a flag-only change
        // (0x1) still uses the current count; a null booking leaves pax at 0.
        if (booking != null) {
            pax = booking.getPax();
        }

        // Everything in this block depends only on the booking, so a flag-only change skips it and
        // those views keep their last values.
        if ((dirtyFlags & 0x6L) != 0) {
            ArrayList<String> code = null;
            boolean showPax = false;
            // With a null booking these all stay null and showPax stays false, so priceText,
            // guestCountText and group are hidden and dateText gets an empty string.
            if (booking != null) {
                date = booking.getDate();
                code = booking.getCode();
                imageUrl = booking.getImage();
                notes = booking.getNotes();
                text = booking.getText();
                showPax = booking.showPax();
                restaurantName = booking.getRestaurant_name();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (showPax) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }

            // A null code list counts as size 0, which hides guestCountText.
            int codeSize = code != null ? code.size() : 0;
            boolean notesEmpty = StringUtils.isEmpty(notes);
            boolean textEmpty = StringUtils.isEmpty(text);
            paxVisibility = showPax ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0x6L) != 0) {
                if (notesEmpty) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            boolean hasCode = codeSize != 0;
            // Notes that StringUtils.isEmpty reports as empty hide group; otherwise it is shown.
            groupVisibility = notesEmpty ? View.GONE : View.VISIBLE;
            hasText = !textEmpty;
            if ((dirtyFlags & 0x6L) != 0) {
                if (hasCode) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (!textEmpty) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            codeVisibility = hasCode ? View.VISIBLE : View.GONE;
        }
    }
    // Reached only when 0x10 was set above, that is when the flag is true in this pass; otherwise
    // ticketLabel stays null and paxText does not use it.
    if ((dirtyFlags & 0x10L) != 0) {
        // ticket wording is only used when flag is set
        boolean singleTicket = pax == 1;
        if ((dirtyFlags & 0x10L) != 0) {
            if (singleTicket) {
                dirtyFlags |= 0x4000L;
            }
            else {
                dirtyFlags |= 0x2000L;
            }
        }
        // Example: pax 1 gives " Ticket", while pax 0 or 3 gives " Tickets".
        ticketLabel = singleTicket ? " Ticket" : " Tickets";
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Text that StringUtils.isEmpty reports as empty is shown as "" instead.
        displayText = hasText ? text : "";
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Examples: flag true with pax 2 gives "2 Tickets"; flag false or null with pax 4 gives "4
        // Guests"; no booking gives pax 0, such as "0 Guests".
        paxText = pax + (flagValue ? ticketLabel : " Guests");
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // priceText's text is refreshed on any input change, but its visibility below only when
        // the booking changes or everything is invalidated.
        TextViewBindingAdapter.setText(this.priceText, paxText);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        this.priceText.setVisibility(paxVisibility);
        TextViewBindingAdapter.setText(this.dateText, displayText);
        this.guestCountText.setVisibility(codeVisibility);
        TextViewBindingAdapter.setText(this.timeText, date);
        // Notes go through setHtmlText rather than the plain setText adapter used for the other
        // text views.
        TypefacedTextView.setHtmlText(this.noteText, notes);
        // imageUrl is null when the booking is null; loadImage receives it as is.
        CustomImageView.loadImage(this.image, imageUrl);
        this.group.setVisibility(groupVisibility);
        TextViewBindingAdapter.setText(this.firstButton, restaurantName);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any bit is set, from construction until executeBindings copies and clears the
    // flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This replaces the flags rather than OR-ing into them. Bit 0x4 falls inside both masks,
        // so executeBindings() still recomputes everything.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }
      private BookingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
        @NonNull Object[] bindings) {
      // The order follows the superclass parameters, not slot order; slot 3 comes first.
      super(bindingComponent, root, 0
              ,(TypefacedTextView) bindings[3]
              ,(TypefacedTextView) bindings[18]
              ,(View) bindings[10]
              ,(Barrier) bindings[12]
              ,(TypefacedTextView) bindings[16]
              ,(CardView) bindings[11]
              ,(TypefacedTextView) bindings[14]
              ,(TypefacedTextView) bindings[7]
              ,(TypefacedTextView) bindings[4]
              ,(TypefacedTextView) bindings[17]
              ,(TypefacedTextView) bindings[5]
              ,(View) bindings[9]
              ,(TypefacedTextView) bindings[8]
              ,(Guideline) bindings[13]
              ,(TypefacedTextView) bindings[6]
              ,(TypefacedTextView) bindings[15]
              );
      // Tags on these views are reset to null once the binding holds the views.
      this.priceText.setTag(null);
      this.dateText.setTag(null);
      this.guestCountText.setTag(null);
      this.timeText.setTag(null);
      this.noteText.setTag(null);
      this.container = (ConstraintLayout) bindings[0];
      this.container.setTag(null);
      this.image = (CustomImageView) bindings[1];
      this.image.setTag(null);
      this.group = (Group) bindings[2];
      this.group.setTag(null);
      this.firstButton.setTag(null);
      setRootTag(root);
      // invalidateAll() runs only after every field is assigned, because executeBindings() writes to all of them.
      invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 26 and 3 are the ids the setters pass to notifyPropertyChanged. A value of the wrong
    // type makes the cast throw ClassCastException. Any other id returns false without storing
    // anything.
    if (26 == variableId) {
      setFlag((Boolean) variable);
    } else if (3 == variableId) {
      setBooking((Booking) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Neither input is an observable field, so field changes never trigger a rebind.
    return false;
  }
}
