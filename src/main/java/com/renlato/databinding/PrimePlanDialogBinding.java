/*
 * Fills a dialog layout from a PrimeDialogModel: two titles, a deal text, and the duration, price
 * and cashback of up to two plans, plus two Groups shown only when a first or second plan exists.
 * setPrimeDialogModel(), also reached through setVariable() with id 10, stores the model, sets bit
 * 4 and requests a rebind, while invalidateAll() sets bit 8. executeBindings() takes the flags and
 * reads the model when either bit is set. It adds per-plan bits so a plan is fetched only when the
 * list is long enough, then writes every text and visibility in one step. The dirty field is
 * shared between the setters and the pass under synchronized(this).
 */
package com.renlato.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.seltafen.zenvovio.model.PrimeDialogModel;
import com.seltafen.zenvovio.view.TypefacedTextView;
import com.renlato.R;

import java.util.ArrayList;

public class PrimePlanDialogBinding extends PrimeDialogBinding {
	
	private static final ViewDataBinding.IncludedLayouts
	includedLayouts;
	private static final SparseIntArray
	viewsWithIds;
	
	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.startMarginGuide, 12);
		viewsWithIds.put(R.id.endVerticalGuide, 13);
		viewsWithIds.put(R.id.secondVerticalGuide, 14);
		viewsWithIds.put(R.id.firstVerticalGuide, 15);
		viewsWithIds.put(R.id.view, 16);
		viewsWithIds.put(R.id.imageView5, 17);
		viewsWithIds.put(R.id.headerDivider, 18);
		viewsWithIds.put(R.id.headingDealInfo, 19);
		viewsWithIds.put(R.id.pricePlanHeading, 20);
		viewsWithIds.put(R.id.view8, 21);
		viewsWithIds.put(R.id.cashbackPlanHeading, 22);
		viewsWithIds.put(R.id.bottomLineCashback, 23);
		viewsWithIds.put(R.id.continueBookingButton, 24);
		viewsWithIds.put(R.id.buttonBuyPrime, 25);
	}
	
	/**
	 * Root from slot 0 and the two Groups from slots 4 and 5. Only executeBindings() changes the
	 * Groups, through their visibility.
	 */
	private final LinearLayout
	rootLayout;
	private final Group
	firstGroup;
	private final Group
	secondGroup;
	
	private long
	dirtyFlags = -1L;
	
	public PrimePlanDialogBinding(DataBindingComponent bindingComponent, View view) {
		// 26 slots: slot 0 is the root, slots 12 to 25 come from the id table, and slots 1 to 11
		// hold the views executeBindings() writes, whose tags the constructor clears.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 26, includedLayouts, viewsWithIds));
	}
	
	@Override
	public void setPrimeDialogModel(PrimeDialogModel primeDialogModel) {
		// The model is stored before the bit is raised, so the pass the bit schedules reads this
		// model.
		this.mPrimeDialogModel = primeDialogModel;
		synchronized (this) {
			// Bit 4 marks a new model. executeBindings() treats it like the full-rebind bit 8 through mask 12.
			dirtyFlags |= 4L;
		}
		// Notifies with the same id 10 that setVariable() accepts, then schedules the pass.
		notifyPropertyChanged(10);
		super.requestRebind();
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		PrimeDialogModel primeDialogModel = this.mPrimeDialogModel;
		String primeTitle = null;
		String primeSubTitle = null;
		String dealInfo = null;
		ArrayList<PrimeDialogModel.PrimePlan> primeDialogModelPlans = null;
		boolean hasMoreThanOnePlan = false;
		boolean hasPlans = false;
		int firstGroupVisibility = 0;
		int secondGroupVisibility = 0;
		// 12 is bit 4 (model set) or bit 8 (invalidateAll()). Either one means every model value is read
		// again.
		if ((dirtyFlags & 12L) != 0) {
			// With a null model every string stays null and the plan list stays null, so planCount
			// is 0 and both Groups become INVISIBLE.
			if (primeDialogModel != null) {
				primeTitle = primeDialogModel.getPrimeTitle();
				primeSubTitle = primeDialogModel.getPrimeSubTitle();
				dealInfo = primeDialogModel.getDealInfo();
				primeDialogModelPlans = primeDialogModel.plans;
			}
			int planCount = 0;
			if (primeDialogModelPlans != null) {
				planCount = primeDialogModelPlans.size();
			}
			// For example, two plans make both hasMoreThanOnePlan and hasPlans true, one plan
			// makes only hasPlans true, and no plans or a null list make both false.
			hasMoreThanOnePlan = planCount > 1;
			hasPlans = planCount > 0;
			// mark which plan values are read below, so plans are only fetched when they exist
			dirtyFlags |= hasMoreThanOnePlan ? 41504L : 20752L;
			// With plans, 657536 is 0xA0880, which contains 0x800, 0x20000 and 0x80 and so passes
			// the first-plan mask 0x20880; without plans, 328768 (0x50440) shares no bit with that
			// mask. Likewise, 41504 (0xA220) contains 0x8000, 0x2000 and 0x20 for the second-plan
			// mask 0xa020, while 20752 (0x5110) contains none of them.
			dirtyFlags |= hasPlans ? 657536L : 328768L;
			// INVISIBLE rather than GONE keeps the Group's views taking their layout space while
			// hidden.
			firstGroupVisibility = hasPlans ? View.VISIBLE : View.INVISIBLE;
			secondGroupVisibility = hasMoreThanOnePlan ? View.VISIBLE : View.INVISIBLE;
		}
		String firstPlanDuration = null;
		String firstPlanPrice = null;
		String firstPlanCashback = null;
		// This block runs only when the list has at least one plan, so get(0) never runs on an
		// empty list. A one-plan list reaches this block but not the next one, which calls get(1).
		if ((dirtyFlags & 0x20880L) != 0) {
			PrimeDialogModel.PrimePlan firstPlan = null;
			if (primeDialogModelPlans != null) {
				firstPlan = primeDialogModelPlans.get(0);
			}
			// Each value needs its own bit and a non-null plan element; otherwise it stays null.
			firstPlanDuration = (dirtyFlags & 0x800L) != 0 && firstPlan != null ? firstPlan.duration : null;
			firstPlanPrice = (dirtyFlags & 0x20000L) != 0 && firstPlan != null ? firstPlan.getPlanPrice() : null;
			firstPlanCashback = (dirtyFlags & 0x80L) != 0 && firstPlan != null ? firstPlan.cashback : null;
		}
		String secondPlanCashback = null;
		String secondPlanPrice = null;
		String secondPlanDuration = null;
		if ((dirtyFlags & 0xa020L) != 0) {
			PrimeDialogModel.PrimePlan secondPlan = null;
			if (primeDialogModelPlans != null) {
				secondPlan = primeDialogModelPlans.get(1);
			}
			secondPlanCashback = (dirtyFlags & 0x20L) != 0 && secondPlan != null ? secondPlan.cashback : null;
			secondPlanPrice = (dirtyFlags & 0x2000L) != 0 && secondPlan != null ? secondPlan.getPlanPrice() : null;
			secondPlanDuration = (dirtyFlags & 0x8000L) != 0 && secondPlan != null ? secondPlan.duration : null;
		}
		// All views are written together, and only on a pass where bit 4 or bit 8 was set.
		if ((dirtyFlags & 12L) != 0) {
			// A plan position past the end of the list gets the empty string. For example, with
			// one plan the three second-plan views receive "" while the first-plan views get that
			// plan's values.
			String secondPlanCashbackText = hasMoreThanOnePlan ? secondPlanCashback : "";
			String firstPlanCashbackText = hasPlans ? firstPlanCashback : "";
			String firstPlanDurationText = hasPlans ? firstPlanDuration : "";
			String firstPlanPriceText = hasPlans ? firstPlanPrice : "";
			String secondPlanDurationText = hasMoreThanOnePlan ? secondPlanDuration : "";
			String secondPlanPriceText = hasMoreThanOnePlan ? secondPlanPrice : "";
			
			TextViewBindingAdapter.setText(this.emailText, dealInfo);
			TextViewBindingAdapter.setText(this.mobileText, firstPlanDurationText);
			this.firstGroup.setVisibility(firstGroupVisibility);
			this.secondGroup.setVisibility(secondGroupVisibility);
			TextViewBindingAdapter.setText(this.benefitFive, firstPlanCashbackText);
			TextViewBindingAdapter.setText(this.benefitFour, firstPlanPriceText);
			TextViewBindingAdapter.setText(this.benefitOne, secondPlanCashbackText);
			TextViewBindingAdapter.setText(this.benefitSix, secondPlanPriceText);
			TextViewBindingAdapter.setText(this.benefitTwo, secondPlanDurationText);
			TextViewBindingAdapter.setText(this.footerText, primeSubTitle);
			TextViewBindingAdapter.setText(this.noteText, primeTitle);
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
		synchronized (this) {
			// Bit 8 alone requests a full rebind. It is part of mask 12 in executeBindings().
			dirtyFlags = 8L;
		}
		requestRebind();
	}
	
	private PrimePlanDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		super(bindingComponent, view, 0
				, (View) bindings[23]
				, (TypefacedTextView) bindings[25]
				, (TypefacedTextView) bindings[22]
				, (TypefacedTextView) bindings[24]
				, (TypefacedTextView) bindings[2]
				, (Guideline) bindings[13]
				, (TypefacedTextView) bindings[6]
				, (Guideline) bindings[15]
				, (View) bindings[18]
				, (TypefacedTextView) bindings[19]
				, (ImageView) bindings[17]
				, (TypefacedTextView) bindings[10]
				, (TypefacedTextView) bindings[8]
				, (TypefacedTextView) bindings[20]
				, (TypefacedTextView) bindings[11]
				, (TypefacedTextView) bindings[9]
				, (TypefacedTextView) bindings[7]
				, (Guideline) bindings[14]
				, (Guideline) bindings[12]
				, (TypefacedTextView) bindings[3]
				, (TypefacedTextView) bindings[1]
				, (View) bindings[16]
				, (View) bindings[21]
		);
		this
		.emailText
		.setTag(null);
		this
		.mobileText
		.setTag(null);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.firstGroup = (Group) bindings[4];
		this
		.firstGroup
		.setTag(null);
		this.secondGroup = (Group) bindings[5];
		this
		.secondGroup
		.setTag(null);
		this
		.benefitFive
		.setTag(null);
		this
		.benefitFour
		.setTag(null);
		this
		.benefitOne
		.setTag(null);
		this
		.benefitSix
		.setTag(null);
		this
		.benefitTwo
		.setTag(null);
		this
		.footerText
		.setTag(null);
		this
		.noteText
		.setTag(null);
		
		setRootTag(view);
		
		invalidateAll();
		
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Id 10 is the only variable. A non-null value of another type throws ClassCastException,
		// and any other id returns false.
		if (10 == variableId) {
			setPrimeDialogModel((PrimeDialogModel) variable);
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
