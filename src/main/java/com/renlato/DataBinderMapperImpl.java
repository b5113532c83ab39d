package com.renlato;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.renlato.databinding.ActivePlansItemBinding;
import com.renlato.databinding.BankFilterItemBinding2;
import com.renlato.databinding.BasicDetailsFormBinding;
import com.renlato.databinding.BillAmountBinding;
import com.renlato.databinding.BookingDetailBinding3;
import com.renlato.databinding.BookingItemBinding;
import com.renlato.databinding.BookingMenuBinding2;
import com.renlato.databinding.RestaurantCardBinding7;
import com.renlato.databinding.HeadingDescriptionBinding;
import com.renlato.databinding.LoginTabsBinding;
import com.renlato.databinding.PrimeBannerBinding;
import com.renlato.databinding.SingleTextBinding10;
import com.renlato.databinding.FoodieTabsBinding;
import com.renlato.databinding.PaymentActivityBinding;
import com.renlato.databinding.MainActivityBindingImpl;
import com.renlato.databinding.OnboardingBinding2;
import com.renlato.databinding.TabPagerBinding;
import com.renlato.databinding.SearchListBinding;
import com.renlato.databinding.CardDigitsBinding;
import com.renlato.databinding.ImageUploadOptionsBinding;
import com.renlato.databinding.ConfirmDialogBinding;
import com.renlato.databinding.ExtraInfoBinding;
import com.renlato.databinding.TimingListBinding;
import com.renlato.databinding.LoaderAnimationBinding;
import com.renlato.databinding.PersonalDetailsFormBindingImpl;
import com.renlato.databinding.NameCardBinding;
import com.renlato.databinding.CouponSearchBinding;
import com.renlato.databinding.CouponItemBindingImpl;
import com.renlato.databinding.TitleBinding;
import com.renlato.databinding.CouponBinding;
import com.renlato.databinding.CardDialogBinding;
import com.renlato.databinding.BalanceCardBinding;
import com.renlato.databinding.ProgressListBinding3;
import com.renlato.databinding.PrimeMembershipCardBinding;
import com.renlato.databinding.LogoBinding;
import com.renlato.databinding.OutlineTitleItemBinding;
import com.renlato.databinding.PrimeBenefitsSheetBinding;
import com.renlato.databinding.PrimeHomeBindingImpl;
import com.renlato.databinding.SectionCardBindingImpl;
import com.renlato.databinding.SuccessViewBindingImpl;
import com.renlato.databinding.WriteSectionBinding;
import com.renlato.databinding.TooltipBinding3;
import com.renlato.databinding.CollapsingHeaderBinding2;
import com.renlato.databinding.TermsConditionsBinding2;
import com.renlato.databinding.IconTextItemBinding2;
import com.renlato.databinding.EmptyStateCardBinding;
import com.renlato.databinding.ProgressBarBindingImpl;
import com.renlato.databinding.DialogHeaderBinding;
import com.renlato.databinding.DayTimeBinding;
import com.renlato.databinding.DeleteAccountBinding;
import com.renlato.databinding.InfoTitleBinding;
import com.renlato.databinding.LottieCardBinding;
import com.renlato.databinding.SeekbarSectionBinding;
import com.renlato.databinding.LabelledBannerBinding;
import com.renlato.databinding.PackageDetailBinding;
import com.renlato.databinding.HeaderDescriptionBinding;
import com.renlato.databinding.TierTabsBinding;
import com.renlato.databinding.BenefitItemBinding;
import com.renlato.databinding.BuffetItemBinding2;
import com.renlato.databinding.SingleTextBinding4;
import com.renlato.databinding.SavingsSeekBarBinding;
import com.renlato.databinding.ExpiryInfoBinding;
import com.renlato.databinding.DateListBinding;
import com.renlato.databinding.DescriptionBinding;
import com.renlato.databinding.TextOnlyBinding;
import com.renlato.databinding.CrossTitleBinding;
import com.renlato.databinding.BuffetSheetBinding2;
import com.renlato.databinding.BenefitsSectionBinding;
import com.renlato.databinding.HeaderAnimationBinding;
import com.renlato.databinding.ImageHeaderBinding;
import com.renlato.databinding.CheckBoxMessageBinding;
import com.renlato.databinding.KeyValueBinding;
import com.renlato.databinding.ImageSliderBinding;
import com.renlato.databinding.TextOnlyBinding2;
import com.renlato.databinding.SampleBillContainerBinding;
import com.renlato.databinding.SheetInfoBinding;
import com.renlato.databinding.SliderBinding;
import com.renlato.databinding.OnboardingBinding;
import com.renlato.databinding.TooltipBindingImpl;
import com.renlato.databinding.FaqBinding;
import com.renlato.databinding.TncDialogBinding;
import com.renlato.databinding.RestaurantBannerBinding;
import com.renlato.databinding.SimilarRestaurantsBinding;
import com.renlato.databinding.FaqItemBinding;
import com.renlato.databinding.CollapsingToolbarBinding4;
import com.renlato.databinding.RestaurantItemBinding;
import com.renlato.databinding.CancelBookingBinding;
import com.renlato.databinding.HtmlSheetBinding;
import com.renlato.databinding.ImageTextCardBinding;
import com.renlato.databinding.RadioItemBinding;
import com.renlato.databinding.ListStateBinding;
import com.renlato.databinding.PointsRedeemBindingImpl;
import com.renlato.databinding.ServerSettingsBinding;
import com.renlato.databinding.ScrollableRecyclerBinding;
import com.renlato.databinding.ImageTileBinding;
import com.renlato.databinding.TabSwitcherBinding;
import com.renlato.databinding.RestaurantDetailsSheetBinding;
import com.renlato.databinding.SavingsSummaryBinding;
import com.renlato.databinding.PointsHeaderBinding;
import com.renlato.databinding.RestaurantSectionBinding;
import com.renlato.databinding.LocationSearchBinding;
import com.renlato.databinding.CuisineItemBindingImpl;
import com.renlato.databinding.RestaurantInfoBinding2;
import com.renlato.databinding.DineOptionBinding;
import com.renlato.databinding.CouponsDialogBinding;
import com.renlato.databinding.SavingPayBinding;
import com.renlato.databinding.CitiBankPrivilegeBinding3;
import com.renlato.databinding.CityNameBinding;
import com.renlato.databinding.ClaimedSectionBindingImpl;
import com.renlato.databinding.ListWithEmptyBinding;
import com.renlato.databinding.TipInfoBinding;
import com.renlato.databinding.UserProfileBinding;
import com.renlato.databinding.ContactItemBinding2;
import com.renlato.databinding.SearchToolbarBinding;
import com.renlato.databinding.CountrySelectorBinding;
import com.renlato.databinding.CountryCodeInputBinding;
import com.renlato.databinding.SuccessDialogBinding;
import com.renlato.databinding.OfferInfoBinding;
import com.renlato.databinding.QuantityCounterBinding;
import com.renlato.databinding.CouponCartSummaryItemBindingImpl;
import com.renlato.databinding.CouponSheetBindingImpl;
import com.renlato.databinding.OfferDetailBindingImpl;
import com.renlato.databinding.CouponsListBinding;
import com.renlato.databinding.CartBinding;
import com.renlato.databinding.PromoCardBinding2;
import com.renlato.databinding.ApplyNowTileBinding;
import com.renlato.databinding.GradientPagerBinding;
import com.renlato.databinding.CreditCardItemsBindingImpl;
import com.renlato.databinding.RecyclerSectionBindingImpl;
import com.renlato.databinding.DescriptionSectionBindingImpl;
import com.renlato.databinding.CreditCardSelectionBinding;
import com.renlato.databinding.CreditCardEligibilityBinding;
import com.renlato.databinding.ErrorInfoBinding2;
import com.renlato.databinding.ToolTipStepBinding;
import com.renlato.databinding.ScrollableImageBinding;
import com.renlato.databinding.DatePickerDialogBinding;
import com.renlato.databinding.PaxInfoBinding;
import com.renlato.databinding.ImageOnlyBindingImpl;
import com.renlato.databinding.OfferListBindingImpl;
import com.renlato.databinding.DealItemBinding2;
import com.renlato.databinding.TextViewBinding;
import com.renlato.databinding.TitleTextBinding3;
import com.renlato.databinding.RestaurantDealBindingImpl;
import com.renlato.databinding.SlotDealsBinding;
import com.renlato.databinding.DealPriceBinding2;
import com.renlato.databinding.DeleteOptionsBinding;
import com.renlato.databinding.SettingsDeleteBinding;
import com.renlato.databinding.JetPrivilegeBinding;
import com.renlato.databinding.DestinationBottomSheetBinding2;
import com.renlato.databinding.NameItemBindingImpl;
import com.renlato.databinding.TimingListBindingImpl;
import com.renlato.databinding.TimeBinding;
import com.renlato.databinding.CancelBookingReasonsBinding;
import com.renlato.databinding.ReferralBookingBinding;
import com.renlato.databinding.DetailsConfirmBinding;
import com.renlato.databinding.LogoutDialogBindingImpl;
import com.renlato.databinding.CancelContinueBinding;
import com.renlato.databinding.PasscodeBinding;
import com.renlato.databinding.DotIndicatorBinding;
import com.renlato.databinding.DealPriceBinding;
import com.renlato.databinding.DealDetailsBinding;
import com.renlato.databinding.EazyPointFilterHolderBinding;
import com.renlato.databinding.NameCardBindingImpl;
import com.renlato.databinding.EarnedPointsBindingImpl;
import com.renlato.databinding.EazyPointBinding;
import com.renlato.databinding.RewardsInfoBinding;
import com.renlato.databinding.OfferDetailBinding2;
import com.renlato.databinding.RedeemTermsBinding;
import com.renlato.databinding.TncItemBindingImpl;
import com.renlato.databinding.ImageCardBinding3;
import com.renlato.databinding.BannerCardBinding3;
import com.renlato.databinding.EazyPointsBinding;
import com.renlato.databinding.EazyPointsBinding2;
import com.renlato.databinding.CouponBottomSheetBinding;
import com.renlato.databinding.EliteBenefitsItemsBinding;
import com.renlato.databinding.EliteItemBindingImpl;
import com.renlato.databinding.OtpBindingImpl;
import com.renlato.databinding.SimpleRootBinding;
import com.renlato.databinding.EmptyStateBinding2;
import com.renlato.databinding.ErrorViewBinding2;
import com.renlato.databinding.ComposeContainerBinding;
import com.renlato.databinding.PromoCardBinding;
import com.renlato.databinding.TierDiscountBinding;
import com.renlato.databinding.TierCardsBinding;
import com.renlato.databinding.TopLottieListBinding;
import com.renlato.databinding.LocationCardBinding;
import com.renlato.databinding.ImageTextBinding;
import com.renlato.databinding.ExploreInfoBottomSheetBinding2;
import com.renlato.databinding.ListSectionBindingImpl;
import com.renlato.databinding.ExploreListBindingImpl;
import com.renlato.databinding.CheckoutSummaryBinding;
import com.renlato.databinding.UploadBillPhotosBinding;
import com.renlato.databinding.ResumeBookingCardBinding;
import com.renlato.databinding.SignLoginBinding;
import com.renlato.databinding.ImageGalleryBinding;
import com.renlato.databinding.OfferCardBinding;
import com.renlato.databinding.RatingDialogBinding;
import com.renlato.databinding.FragmentGridBinding;
import com.renlato.databinding.WalletCheckoutBinding;
import com.renlato.databinding.CouponDetailBinding;
import com.renlato.databinding.ProfileBinding2;
import com.renlato.databinding.BillUploadBinding;
import com.renlato.databinding.WebViewBinding;
import com.renlato.databinding.HowItWorksBinding;
import com.renlato.databinding.ReferShareBinding;
import com.renlato.databinding.SearchTabsBinding;
import com.renlato.databinding.GalleryImageBinding;
import com.renlato.databinding.PhotoSelectorBinding;
import com.renlato.databinding.RestaurantListingBindingImpl;
import com.renlato.databinding.DiscountSelectionBinding;
import com.renlato.databinding.ErrorViewBinding;
import com.renlato.databinding.AddPhotosBinding;
import com.renlato.databinding.TrendsBinding;
import com.renlato.databinding.RestaurantReviewsBinding;
import com.renlato.databinding.FooterButtonsBinding;
import com.renlato.databinding.ImageListBinding;
import com.renlato.databinding.SwipeListBinding;
import com.renlato.databinding.SlotSelectionBinding;
import com.renlato.databinding.ToolbarTabsBinding;
import com.renlato.databinding.HeaderPagerBinding;
import com.renlato.databinding.PassbookBinding;
import com.renlato.databinding.ContactsBinding;
import com.renlato.databinding.HeaderSheetBinding;
import com.renlato.databinding.MembershipDetailBinding;
import com.renlato.databinding.UpiInputBindingImpl;
import com.renlato.databinding.MobileLoginBindingImpl;
import com.renlato.databinding.GiftCardBindingImpl;
import com.renlato.databinding.TicketBindingImpl;
import com.renlato.databinding.PrimeSubscriptionBinding2;
import com.renlato.databinding.SlotSelectionBinding2;
import com.renlato.databinding.DealsListBinding;
import com.renlato.databinding.MembershipBinding;
import com.renlato.databinding.PrimeLandingBinding;
import com.renlato.databinding.ConstraintRootBinding;
import com.renlato.databinding.CallChatSheetBinding;
import com.renlato.databinding.WelcomeStepsBinding;
import com.renlato.databinding.OffersListBinding;
import com.renlato.databinding.WebViewBinding2;
import com.renlato.databinding.BankLogoBinding;
import com.renlato.databinding.ErrorScreenBinding;
import com.renlato.databinding.VoucherDetailBinding;
import com.renlato.databinding.FilterItemBinding;
import com.renlato.databinding.CheckProgressBinding;
import com.renlato.databinding.BannerBinding;
import com.renlato.databinding.SingleTextBinding2;
import com.renlato.databinding.CouponCardBinding;
import com.renlato.databinding.PaymentOffersBinding;
import com.renlato.databinding.ProfileHeaderBinding;
import com.renlato.databinding.TextBgBinding;
import com.renlato.databinding.DurationCardBinding;
import com.renlato.databinding.LocationPickerBinding;
import com.renlato.databinding.PrimeMembershipBinding2;
import com.renlato.databinding.CountryItemBinding;
import com.renlato.databinding.CardLandingBinding;
import com.renlato.databinding.MovingBannerBinding;
import com.renlato.databinding.ExpandableInfoBindingImpl;
import com.renlato.databinding.TextItemBinding;
import com.renlato.databinding.CardLandingBinding2;
import com.renlato.databinding.BookingBottomSheetBinding;
import com.renlato.databinding.ProfileTitledRecyclerBinding;
import com.renlato.databinding.MenuItemBinding;
import com.renlato.databinding.LocationBinding;
import com.renlato.databinding.BookingDateGuestsBinding;
import com.renlato.databinding.PartnerDateRangeBinding;
import com.renlato.databinding.FilterItemBinding2;
import com.renlato.databinding.LocationBinding2;
import com.renlato.databinding.MenuRecyclerCardBinding;
import com.renlato.databinding.TitleSubtitleRecyclerBinding;
import com.renlato.databinding.DealItemBinding3;
import com.renlato.databinding.RestaurantListBinding2;
import com.renlato.databinding.RestaurantDiscountBinding;
import com.renlato.databinding.ReferAndEarnBinding;
import com.renlato.databinding.DrawableTextBinding;
import com.renlato.databinding.LeaderboardItemBinding;
import com.renlato.databinding.DealContainerBinding;
import com.renlato.databinding.BottomSheetListBinding;
import com.renlato.databinding.SettingsItemBindingImpl;
import com.renlato.databinding.LeaderboardItemBinding2;
import com.renlato.databinding.IconTitleItemBinding;
import com.renlato.databinding.PrimeSubscriptionCardBinding;
import com.renlato.databinding.PrimeHowItWorkBinding;
import com.renlato.databinding.InsiderTipsRowBinding;
import com.renlato.databinding.LottieStatusBindingImpl;
import com.renlato.databinding.EazyWalletBindingImpl;
import com.renlato.databinding.RestaurantCardBinding11;
import com.renlato.databinding.BannerCardBinding2;
import com.renlato.databinding.TncFragmentBinding;
import com.renlato.databinding.RestaurantItemBinding3;
import com.renlato.databinding.RestaurantDetailItemBinding;
import com.renlato.databinding.ImageMaskItemBinding;
import com.renlato.databinding.RestaurantCardBinding2;
import com.renlato.databinding.EnterAmountFragmentBinding;
import com.renlato.databinding.ReasonBottomSheetBinding;
import com.renlato.databinding.TitleListBinding;
import com.renlato.databinding.ErrorStateBinding;
import com.renlato.databinding.RestaurantCardBinding4;
import com.renlato.databinding.ReasonBinding;
import com.renlato.databinding.VoucherRowBinding;
import com.renlato.databinding.RestaurantCardBinding6;
import com.renlato.databinding.ProfileBinding;
import com.renlato.databinding.TncSheetBinding;
import com.renlato.databinding.SelectableItemBinding;
import com.renlato.databinding.EditProfileBinding2;
import com.renlato.databinding.PrimeEazyPointsBinding;
import com.renlato.databinding.KeyValueItemBinding;
import com.renlato.databinding.PartnerItemBinding;
import com.renlato.databinding.OtpVerificationBindingImpl;
import com.renlato.databinding.ProfileHeaderBindingImpl;
import com.renlato.databinding.OnboardingSlideBindingImpl;
import com.renlato.databinding.SuccessDialogBinding2;
import com.renlato.databinding.ProfileFragmentBinding;
import com.renlato.databinding.CityItemBinding;
import com.renlato.databinding.BottomSheetHeaderBinding;
import com.renlato.databinding.NumberPickerDialogBinding2;
import com.renlato.databinding.CityListBinding;
import com.renlato.databinding.TagCardBinding;
import com.renlato.databinding.OrderStatusBinding;
import com.renlato.databinding.BookingTypeBinding;
import com.renlato.databinding.BannerTitleBinding;
import com.renlato.databinding.CollapsingToolbarBinding2;
import com.renlato.databinding.DealImageLayoutBinding;
import com.renlato.databinding.TitleAmountBinding;
import com.renlato.databinding.RestaurantListItemBinding;
import com.renlato.databinding.ListingSearchBinding;
import com.renlato.databinding.OtpVerificationBinding;
import com.renlato.databinding.ReturnInfoBindingImpl;
import com.renlato.databinding.ChainOutletItemBinding;
import com.renlato.databinding.UploadBillBinding;
import com.renlato.databinding.ToolbarBinding;
import com.renlato.databinding.PaymentFailedBinding;
import com.renlato.databinding.FilterItemBinding3;
import com.renlato.databinding.CloseableInfoCardBinding;
import com.renlato.databinding.ProgressReloadBinding;
import com.renlato.databinding.ImageHeaderDescBinding;
import com.renlato.databinding.SelectableItemBindingImpl;
import com.renlato.databinding.ErrorStateBindingImpl;
import com.renlato.databinding.PaginatedReloadBindingImpl;
import com.renlato.databinding.CheckBoxItemBinding3;
import com.renlato.databinding.NotBookableBinding;
import com.renlato.databinding.PanDetailsBinding;
import com.renlato.databinding.DescriptionItemBinding;
import com.renlato.databinding.BillItemBinding;
import com.renlato.databinding.GrantPermissionsBinding;
import com.renlato.databinding.ExpandableInfoBinding;
import com.renlato.databinding.PriceLabelBinding;
import com.renlato.databinding.OrDividerCardBinding;
import com.renlato.databinding.IconMainSubBinding;
import com.renlato.databinding.BannerCardBinding;
import com.renlato.databinding.ApplyCardBinding;
import com.renlato.databinding.PaymentOfferItemBinding;
import com.renlato.databinding.RedeemPointsBinding;
import com.renlato.databinding.CollapsingPagerBinding2;
import com.renlato.databinding.TransactionDetailBinding2;
import com.renlato.databinding.BillSummaryBinding;
import com.renlato.databinding.ConvenienceTooltipBinding;
import com.renlato.databinding.PrimePlansBinding;
import com.renlato.databinding.PaymentSummaryBinding;
import com.renlato.databinding.InfoDialogBinding;
import com.renlato.databinding.DealDataBinding;
import com.renlato.databinding.PrimePlanDialogBinding;
import com.renlato.databinding.PaymentSummaryBinding2;
import com.renlato.databinding.ListHeaderBinding;
import com.renlato.databinding.PrimeImagesBindingImpl;
import com.renlato.databinding.FooterTncBindingImpl;
import com.renlato.databinding.SavingsBinding;
import com.renlato.databinding.PaymentDetailsBinding;
import com.renlato.databinding.PrimeActivationBinding;
import com.renlato.databinding.SingleTextBinding9;
import com.renlato.databinding.TitleSubTitleAmountBinding;
import com.renlato.databinding.CardCarouselBinding;
import com.renlato.databinding.IconBannerBinding;
import com.renlato.databinding.PlanPriceBinding;
import com.renlato.databinding.PaymentStatusBindingImpl;
import com.renlato.databinding.OfferCarouselBindingImpl;
import com.renlato.databinding.PrimeBenefitsBindingImpl;
import com.renlato.databinding.IconDescriptionBindingImpl2;
import com.renlato.databinding.PaymentStatusBinding;
import com.renlato.databinding.SelectableCardItemBinding;
import com.renlato.databinding.PrimeDealTextBinding;
import com.renlato.databinding.SuccessSavedBinding;
import com.renlato.databinding.PaymentOptionsBinding;
import com.renlato.databinding.BlockerIconBinding;
import com.renlato.databinding.DiningHomeBinding;
import com.renlato.databinding.PrimeSavingsSheetBinding2;
import com.renlato.databinding.SingleTextBinding12;
import com.renlato.databinding.PrimeMembershipBinding3;
import com.renlato.databinding.PayeazyOffersBinding;
import com.renlato.databinding.FeeItemBinding;
import com.renlato.databinding.PaymentProgressBinding;
import com.renlato.databinding.PrimePlanCardBinding;
import com.renlato.databinding.ReviewFilterItemBinding;
import com.renlato.databinding.ReviewUploadImageFragmentBinding;
import com.renlato.databinding.SelectedNameLayoutBinding;
import com.renlato.databinding.SplashScreenBinding;
import com.renlato.databinding.RatingTableBinding;
import com.renlato.databinding.TitleSubtitleBinding;
import com.renlato.databinding.PartnerNameBinding;
import com.renlato.databinding.RestaurantListBinding;
import com.renlato.databinding.ReviewListBinding;
import com.renlato.databinding.CouponItemBinding;
import com.renlato.databinding.AccountBinding;
import com.renlato.databinding.ReviewRatingBinding;
import com.renlato.databinding.BillSummaryBindingImpl;
import com.renlato.databinding.SingleTextBindingImpl;
import com.renlato.databinding.ExploreCategoryCardBindingImpl;
import com.renlato.databinding.CouponOfferCardBindingImpl;
import com.renlato.databinding.UserReviewCardBinding;
import com.renlato.databinding.TextItemBinding2;
import com.renlato.databinding.ImageOnlyBinding2;
import com.renlato.databinding.DealCardBindingImpl;
import com.renlato.databinding.OnboardingBindingImpl;
import com.renlato.databinding.SearchResultItemBindingImpl;
import com.renlato.databinding.GuidelineInfoBinding;
import com.renlato.databinding.ServerSuggestionBinding;
import com.renlato.databinding.LocationListBinding;
import com.renlato.databinding.ErrorInfoBinding;
import com.renlato.databinding.QuestionListBindingImpl;
import com.renlato.databinding.RestaurantCardBindingImpl;
import com.renlato.databinding.ErrorInfoBindingImpl;
import com.renlato.databinding.RatingQuestionBinding;
import com.renlato.databinding.PopularSearchBinding;
import com.renlato.databinding.SortButtonBinding;
import com.renlato.databinding.SelectableTagBinding;
import com.renlato.databinding.SortingBottomSheetBinding;
import com.renlato.databinding.DealCardBinding4;
import com.renlato.databinding.BookingDetailsBinding;
import com.renlato.databinding.SingleTextBinding11;
import com.renlato.databinding.SkipOnboardingBinding;
import com.renlato.databinding.RedeemClaimBinding;
import com.renlato.databinding.ImageHeadingBindingImpl;
import com.renlato.databinding.ShareCongratsBindingImpl;
import com.renlato.databinding.FilterCheckBindingImpl;
import com.renlato.databinding.SpinWheelFragmentBindingImpl;
import com.renlato.databinding.ViewAllBindingImpl2;
import com.renlato.databinding.ShareContactsBinding;
import com.renlato.databinding.DealCardBinding;
import com.renlato.databinding.RestaurantReviewCardBindingImpl;
import com.renlato.databinding.TextPairBindingImpl;
import com.renlato.databinding.RestaurantCardBinding5;
import com.renlato.databinding.PaymentSummaryBindingImpl;
import com.renlato.databinding.BenefitSheetBindingImpl;
import com.renlato.databinding.BirthdayAnniversaryBinding;
import com.renlato.databinding.BookingBillBindingImpl;
import com.renlato.databinding.BookingCardBinding;
import com.renlato.databinding.BookingCardBindingImpl;
import com.renlato.databinding.ClaimInfoBinding;
import com.renlato.databinding.CnyVoucherBindingImpl;
import com.renlato.databinding.CountrySelectionSheetBinding;
import com.renlato.databinding.DealBottomSheetBinding;
import com.renlato.databinding.DealCardBinding2;
import com.renlato.databinding.DetailListBinding;
import com.renlato.databinding.EnabledTextBinding;
import com.renlato.databinding.HeadingContentListBinding;
import com.renlato.databinding.IconDescriptionBindingImpl;
import com.renlato.databinding.IconTitleSubtitleBinding;
import com.renlato.databinding.LifetimeSavingsBinding;
import com.renlato.databinding.ListWithDividerBinding;
import com.renlato.databinding.LocationSearchToolbarBinding;
import com.renlato.databinding.LockedUnlockedBindingImpl;
import com.renlato.databinding.MaskedImageBinding;
import com.renlato.databinding.OfferCardBindingImpl;
import com.renlato.databinding.PaymentOfferCardBinding2;
import com.renlato.databinding.PaymentOptionBinding;
import com.renlato.databinding.PhotoCaptureBinding;
import com.renlato.databinding.PrimeMetaBinding;
import com.renlato.databinding.PrimeUpgradeBinding;
import com.renlato.databinding.RecentRestaurantBindingImpl;
import com.renlato.databinding.ReferralBannerBinding;
import com.renlato.databinding.ReservationDetailBinding;
import com.renlato.databinding.RestaurantCardBinding;
import com.renlato.databinding.SelectedCouponsBindingImpl;
import com.renlato.databinding.TableRowItemBinding;
import com.renlato.databinding.TextLinearBinding;
import com.renlato.databinding.TermsConditionsBinding;
import com.renlato.databinding.TimeSlotPaginationBinding;
import com.renlato.databinding.TimingIconBindingImpl;
import com.renlato.databinding.TimingsSheetBinding;
import com.renlato.databinding.TitleAmountItemBinding;
import com.renlato.databinding.TncDialogBindingImpl;
import com.renlato.databinding.TncWebViewBinding;
import com.renlato.databinding.TokenTipBottomSheetBinding;
import com.renlato.databinding.TrendsItemBinding2;
import com.renlato.databinding.UploadImageBinding;
import com.renlato.databinding.AppUpdateBinding;
import com.renlato.databinding.VoucherDetailsBinding;
import com.renlato.databinding.LoginSignupBindingImpl;
import com.renlato.databinding.ActiveInactiveListBinding;
import com.renlato.databinding.AlphabeticListBindingImpl;
import com.renlato.databinding.BillSummaryBinding2;
import com.renlato.databinding.BookingDetailBinding;
import com.renlato.databinding.BookingListBinding;
import com.renlato.databinding.BottomBarBinding;
import com.renlato.databinding.BrandsListBinding;
import com.renlato.databinding.CardTypeBinding;
import com.renlato.databinding.CheckBoxItemBinding2;
import com.renlato.databinding.CitiBankPrivilegeBinding4;
import com.renlato.databinding.ComposeContainerBinding2;
import com.renlato.databinding.CouponCodeBinding;
import com.renlato.databinding.CouponItemBindingImpl2;
import com.renlato.databinding.CouponTicketBinding;
import com.renlato.databinding.DealListBinding;
import com.renlato.databinding.DealSummaryBindingImpl;
import com.renlato.databinding.DotTitleBinding;
import com.renlato.databinding.ErrorDialogBinding;
import com.renlato.databinding.GalleryBinding;
import com.renlato.databinding.HeaderTitleBinding;
import com.renlato.databinding.ImageLayoutBinding;
import com.renlato.databinding.PaymentOffersBinding2;
import com.renlato.databinding.PrimeBannerBinding2;
import com.renlato.databinding.PrimeMemberBinding;
import com.renlato.databinding.PrimeSubscriptionBinding;
import com.renlato.databinding.ProfileBindingImpl;
import com.renlato.databinding.RadioCardBindingImpl;
import com.renlato.databinding.RatingRowBindingImpl;
import com.renlato.databinding.RestaurantDetailBinding2;
import com.renlato.databinding.RestaurantDetailBindingImpl;
import com.renlato.databinding.RestaurantInfoBindingImpl;
import com.renlato.databinding.SavingBannerBinding;
import com.renlato.databinding.SavingsPredictionBindingImpl;
import com.renlato.databinding.ShareSheetBinding;
import com.renlato.databinding.SimpleTextBindingImpl;
import com.renlato.databinding.ToolbarBindingImpl;
import com.renlato.databinding.FragmentAllowLocationBindingImpl;
import com.renlato.databinding.FragmentForgotPasswordBinding;
import com.renlato.databinding.FragmentSpecialRequestBindingImpl;
import com.renlato.databinding.FragmentHomeUploadBillBindingImpl;
import com.renlato.databinding.AnimationFragmentLayoutBindingImpl;
import com.renlato.databinding.FragmentDealDetailBindingImpl;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps a layout index to the ViewDataBinding subclass for that layout. The indices are fixed at
 * compile time. The only mutable state is layoutIds, which is filled in the static initialiser.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Indices start at 1, so 0 matches no case in bindingForLayout and ends in the null return. 0
     * is also the value SparseIntArray.get yields for a key it does not hold.
     */
    private static final int LAYOUT_ACCOUNTDELETEOPTIONCARD = 0x1;

    /**
     * Everything after this chains from this value, so changing it moves all 48 later indices
     * along with it.
     */
    private static final int LAYOUT_ACTIVATIONBOTTOMSHEET = 0x2;

    /**
     * Each index from here on is the one before plus one, so this one is 3, LAYOUT_ACTIVITYMAIN is
     * 8 and LAYOUT_BOTTOMNAVIGATIONCUSTOM is 50. Inserting or removing a constant in the middle
     * shifts every later value by one. Any stored number that pointed at a later layout would then
     * select a different case in bindingForLayout.
     */
    private static final int LAYOUT_ACTIVEPERIODITEM = LAYOUT_ACTIVATIONBOTTOMSHEET + 1;

    private final static int LAYOUT_ACTIVEPLANSITEM = LAYOUT_ACTIVEPERIODITEM + 1;

    private static final int LAYOUT_ACTIVITYBOOKINGDETAIL = LAYOUT_ACTIVEPLANSITEM + 1;

    private static final int LAYOUT_ACTIVITYDEEPLINK = LAYOUT_ACTIVITYBOOKINGDETAIL + 1;

    private static final int LAYOUT_ACTIVITYGENERIC = LAYOUT_ACTIVITYDEEPLINK + 1;

    private static final int LAYOUT_ACTIVITYMAIN = LAYOUT_ACTIVITYGENERIC + 1;

    private static final int LAYOUT_ACTIVITYONBOARDING = LAYOUT_ACTIVITYMAIN + 1;

    private static final int LAYOUT_ACTIVITYPROMOCODE = LAYOUT_ACTIVITYONBOARDING + 1;

    private static final int LAYOUT_ACTIVITYSEARCH = LAYOUT_ACTIVITYPROMOCODE + 1;

    private static final int LAYOUT_ADDCREDITCARDSHEET = LAYOUT_ACTIVITYSEARCH + 1;

    private static final int LAYOUT_ADDPHOTOSDIALOG = LAYOUT_ADDCREDITCARDSHEET + 1;

    private static final int LAYOUT_ADDRESSDELETEDIALOG = LAYOUT_ADDPHOTOSDIALOG + 1;

    private static final int LAYOUT_ALERTMSGLAYOUTITEM = LAYOUT_ADDRESSDELETEDIALOG + 1;

    private static final int LAYOUT_ALLDEALTIMINGITEM = LAYOUT_ALERTMSGLAYOUTITEM + 1;

    private static final int LAYOUT_APPLAUNCHLOADER = LAYOUT_ALLDEALTIMINGITEM + 1;

    private static final int LAYOUT_APPLYCARDBOTTOMSHEET = LAYOUT_APPLAUNCHLOADER + 1;

    private static final int LAYOUT_APPLYCARDINCOMEITEMS = LAYOUT_APPLYCARDBOTTOMSHEET + 1;

    private static final int LAYOUT_APPLYCOUPONFRAGMENT = LAYOUT_APPLYCARDINCOMEITEMS + 1;

    private static final int LAYOUT_APPLYCOUPONITEM = LAYOUT_APPLYCOUPONFRAGMENT + 1;

    private static final int LAYOUT_APPLYCOUPONSECTIONITEM = LAYOUT_APPLYCOUPONITEM + 1;

    private static final int LAYOUT_APPLYCOUPONSHEET = LAYOUT_APPLYCOUPONSECTIONITEM + 1;

    private static final int LAYOUT_APPLYFORCARDBOTTOMVIEW = LAYOUT_APPLYCOUPONSHEET + 1;

    private static final int LAYOUT_AVAILABLEDISCOUNTLAYOUT = LAYOUT_APPLYFORCARDBOTTOMVIEW + 1;

    private static final int LAYOUT_AXISLANDINGFRAGMENT = LAYOUT_AVAILABLEDISCOUNTLAYOUT + 1;

    private static final int LAYOUT_AXISLANDINGITEM = LAYOUT_AXISLANDINGFRAGMENT + 1;

    private static final int LAYOUT_BANKFILTERITEM = LAYOUT_AXISLANDINGITEM + 1;

    private static final int LAYOUT_BANKLOGOITEM = LAYOUT_BANKFILTERITEM + 1;

    private static final int LAYOUT_BANKSUBFILTERITEM = LAYOUT_BANKLOGOITEM + 1;

    private static final int LAYOUT_BASICDETAILLAYOUT = LAYOUT_BANKSUBFILTERITEM + 1;

    private static final int LAYOUT_BEPRIMESHEET = LAYOUT_BASICDETAILLAYOUT + 1;

    private static final int LAYOUT_BILLCALCULATORSHEET = LAYOUT_BEPRIMESHEET + 1;

    private static final int LAYOUT_BILLUPLOADEDSUCCESSSCREEN = LAYOUT_BILLCALCULATORSHEET + 1;

    private static final int LAYOUT_BOOKINGDETAILREVIEW = LAYOUT_BILLUPLOADEDSUCCESSSCREEN + 1;

    private static final int LAYOUT_BOOKINGDETAILSUPPORTTOOLTIP = LAYOUT_BOOKINGDETAILREVIEW + 1;

    private static final int LAYOUT_BOOKINGDETAILTOOLBAR = LAYOUT_BOOKINGDETAILSUPPORTTOOLTIP + 1;

    private static final int LAYOUT_BOOKINGDETAILSTNC = LAYOUT_BOOKINGDETAILTOOLBAR + 1;

    private static final int LAYOUT_BOOKINGDETAILSTNCITEM = LAYOUT_BOOKINGDETAILSTNC + 1;

    private static final int LAYOUT_BOOKINGEMPTYVIEW = LAYOUT_BOOKINGDETAILSTNCITEM + 1;

    private static final int LAYOUT_BOOKINGHISTORYVIEW = LAYOUT_BOOKINGEMPTYVIEW + 1;

    private static final int LAYOUT_BOOKINGMENU = LAYOUT_BOOKINGHISTORYVIEW + 1;

    private static final int LAYOUT_BOOKINGOFFERITEMLAYOUT = LAYOUT_BOOKINGMENU + 1;

    private static final int LAYOUT_BOOKINGOFFERITEMVIEW = LAYOUT_BOOKINGOFFERITEMLAYOUT + 1;

    private static final int LAYOUT_BOOKINGPAGERFRAGMENT = LAYOUT_BOOKINGOFFERITEMVIEW + 1;

    private static final int LAYOUT_BOOKINGRESTDETAILSCARD = LAYOUT_BOOKINGPAGERFRAGMENT + 1;

    private static final int LAYOUT_BOOKINGSECTIONROW = LAYOUT_BOOKINGRESTDETAILSCARD + 1;

    private static final int LAYOUT_BOOKINGSUMMARYRESTAURANTNEWPRIMECARD = LAYOUT_BOOKINGSECTIONROW + 1;

    private static final int LAYOUT_BOOKINGTABLAYOUT = LAYOUT_BOOKINGSUMMARYRESTAURANTNEWPRIMECARD + 1;

    /**
     * This is the highest index, 50. A layout added after it takes LAYOUT_BOTTOMNAVIGATIONCUSTOM +
     * 1 and needs its own case in bindingForLayout, or that index falls through to the null
     * return.
     */
    private static final int LAYOUT_BOTTOMNAVIGATIONCUSTOM = LAYOUT_BOOKINGTABLAYOUT + 1;

    /**
     * The 596 passed here is only a starting capacity. SparseIntArray grows when more keys are
     * put, and a get on a key that was never put returns 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(596);

    // The layout ids are registered in two batches.
    static {
        // Both calls run once, when the class is initialised, before any instance can use the
        // mapper. If both put the same key, the value from initLayoutIds stays, because
        // SparseIntArray.put replaces an existing entry.
        registerLayoutIds();
        initLayoutIds();
    }

    // Creates the binding for a layout index after checking the view's tag.
    private final ViewDataBinding getDataBinderForLayouts1To50(DataBindingComponent component, View view, int i, Object tag) {
        // The two failures are kept apart: an unknown index returns null, while a known index with
        // a mismatched tag throws IllegalArgumentException. The tag must equal the case's string
        // exactly, including case and the "_0" suffix.
        switch (i) {
            // Case labels must be compile-time constants. The LAYOUT_ fields qualify only because
            // each is static final and built from literals and other such fields. Giving one a
            // value computed at run time would stop this switch from compiling.
            case LAYOUT_ACCOUNTDELETEOPTIONCARD: {
                // The literal is the receiver of equals, so a null tag gives false and reaches the
                // exception below instead of a NullPointerException. Every case below follows the
                // same order.
                if ("layout/account_delete_option_card_0".equals(tag)) {
                    return new DeleteAccountBinding(component, view);
                }

                // String concatenation turns a null tag into the text "null", so the message reads
                // "Received: null" when the view carries no tag at all.
                throw new IllegalArgumentException(("The tag for account_delete_option_card is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVATIONBOTTOMSHEET: {
                if ("layout/activation_bottom_sheet_0".equals(tag)) {
                    return new DialogHeaderBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for activation_bottom_sheet is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVEPERIODITEM: {
                if ("layout/active_period_item_0".equals(tag)) {
                    return new DayTimeBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for active_period_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVEPLANSITEM: {
                if ("layout/active_plans_item_0".equals(tag)) {
                    return new ActivePlansItemBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for active_plans_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVITYBOOKINGDETAIL: {
                if ("layout/activity_booking_detail_0".equals(tag)) {
                    // The binding class built here is fixed by this case alone and does not follow
                    // from the layout name, so activity_booking_detail yields a
                    // PrimeHomeBindingImpl. Changing which class a layout gets means editing the
                    // matching case, keeping its tag string and class together.
                    return new PrimeHomeBindingImpl(component, view);
                }

                throw new IllegalArgumentException(("The tag for activity_booking_detail is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVITYDEEPLINK: {
                if ("layout/activity_deeplink_0".equals(tag)) {
                    return new ProgressBarBindingImpl(component, view);
                }

                throw new IllegalArgumentException(("The tag for activity_deeplink is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVITYGENERIC: {
                if ("layout/activity_generic_0".equals(tag)) {
                    return new PaymentActivityBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for activity_generic is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVITYMAIN: {
                if ("layout/activity_main_0".equals(tag)) {
                    return new MainActivityBindingImpl(component, view);
                }

                throw new IllegalArgumentException(("The tag for activity_main is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVITYONBOARDING: {
                if ("layout/activity_onboarding_0".equals(tag)) {
                    return new OnboardingBinding2(component, view);
                }

                throw new IllegalArgumentException(("The tag for activity_onboarding is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVITYPROMOCODE: {
                if ("layout/activity_promo_code_0".equals(tag)) {
                    return new TabPagerBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for activity_promo_code is invalid. Received: ") + (tag));
            }
            case LAYOUT_ACTIVITYSEARCH: {
                if ("layout/activity_search_0".equals(tag)) {
                    return new SearchListBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for activity_search is invalid. Received: ") + (tag));
            }
            case LAYOUT_ADDCREDITCARDSHEET: {
                if ("layout/add_credit_card_sheet_0".equals(tag)) {
                    return new CardDigitsBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for add_credit_card_sheet is invalid. Received: ") + (tag));
            }
            case LAYOUT_ADDPHOTOSDIALOG: {
                if ("layout/add_photos_dialog_0".equals(tag)) {
                    return new ImageUploadOptionsBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for add_photos_dialog is invalid. Received: ") + (tag));
            }
            case LAYOUT_ADDRESSDELETEDIALOG: {
                if ("layout/address_delete_dialog_0".equals(tag)) {
                    return new ConfirmDialogBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for address_delete_dialog is invalid. Received: ") + (tag));
            }
            case LAYOUT_ALERTMSGLAYOUTITEM: {
                if ("layout/alert_msg_layout_item_0".equals(tag)) {
                    return new ExtraInfoBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for alert_msg_layout_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_ALLDEALTIMINGITEM: {
                if ("layout/all_deal_timing_item_0".equals(tag)) {
                    return new TimingListBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for all_deal_timing_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLAUNCHLOADER: {
                if ("layout/app_launch_loader_0".equals(tag)) {
                    return new LoaderAnimationBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for app_launch_loader is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLYCARDBOTTOMSHEET: {
                if ("layout/apply_card_bottom_sheet_0".equals(tag)) {
                    return new PersonalDetailsFormBindingImpl(component, view);
                }

                throw new IllegalArgumentException(("The tag for apply_card_bottom_sheet is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLYCARDINCOMEITEMS: {
                if ("layout/apply_card_income_items_0".equals(tag)) {
                    return new NameCardBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for apply_card_income_items is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLYCOUPONFRAGMENT: {
                if ("layout/apply_coupon_fragment_0".equals(tag)) {
                    return new CouponSearchBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for apply_coupon_fragment is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLYCOUPONITEM: {
                if ("layout/apply_coupon_item_0".equals(tag)) {
                    return new CouponItemBindingImpl(component, view);
                }

                throw new IllegalArgumentException(("The tag for apply_coupon_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLYCOUPONSECTIONITEM: {
                if ("layout/apply_coupon_section_item_0".equals(tag)) {
                    return new TitleBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for apply_coupon_section_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLYCOUPONSHEET: {
                if ("layout/apply_coupon_sheet_0".equals(tag)) {
                    return new CouponBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for apply_coupon_sheet is invalid. Received: ") + (tag));
            }
            case LAYOUT_APPLYFORCARDBOTTOMVIEW: {
                if ("layout/apply_for_card_bottom_view_0".equals(tag)) {
                    return new CardDialogBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for apply_for_card_bottom_view is invalid. Received: ") + (tag));
            }
            case LAYOUT_AVAILABLEDISCOUNTLAYOUT: {
                if ("layout/available_discount_layout_0".equals(tag)) {
                    return new BalanceCardBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for available_discount_layout is invalid. Received: ") + (tag));
            }
            case LAYOUT_AXISLANDINGFRAGMENT: {
                if ("layout/axis_landing_fragment_0".equals(tag)) {
                    return new ProgressListBinding3(component, view);
                }

                throw new IllegalArgumentException(("The tag for axis_landing_fragment is invalid. Received: ") + (tag));
            }
            case LAYOUT_AXISLANDINGITEM: {
                if ("layout/axis_landing_item_0".equals(tag)) {
                    return new PrimeMembershipCardBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for axis_landing_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_BANKFILTERITEM: {
                if ("layout/bank_filter_item_0".equals(tag)) {
                    return new BankFilterItemBinding2(component, view);
                }

                throw new IllegalArgumentException(("The tag for bank_filter_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_BANKLOGOITEM: {
                if ("layout/bank_logo_item_0".equals(tag)) {
                    return new LogoBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for bank_logo_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_BANKSUBFILTERITEM: {
                if ("layout/bank_sub_filter_item_0".equals(tag)) {
                    return new OutlineTitleItemBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for bank_sub_filter_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_BASICDETAILLAYOUT: {
                if ("layout/basic_detail_layout_0".equals(tag)) {
                    return new BasicDetailsFormBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for basic_detail_layout is invalid. Received: ") + (tag));
            }
            case LAYOUT_BEPRIMESHEET: {
                if ("layout/be_prime_sheet_0".equals(tag)) {
                    return new PrimeBenefitsSheetBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for be_prime_sheet is invalid. Received: ") + (tag));
            }
            case LAYOUT_BILLCALCULATORSHEET: {
                if ("layout/bill_calculator_sheet_0".equals(tag)) {
                    return new BillAmountBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for bill_calculator_sheet is invalid. Received: ") + (tag));
            }
            case LAYOUT_BILLUPLOADEDSUCCESSSCREEN: {
                if ("layout/bill_uploaded_success_screen_0".equals(tag)) {
                    return new SuccessViewBindingImpl(component, view);
                }

                throw new IllegalArgumentException(("The tag for bill_uploaded_success_screen is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGDETAILREVIEW: {
                if ("layout/booking_detail_review_0".equals(tag)) {
                    return new WriteSectionBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_detail_review is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGDETAILSUPPORTTOOLTIP: {
                if ("layout/booking_detail_support_tooltip_0".equals(tag)) {
                    return new TooltipBinding3(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_detail_support_tooltip is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGDETAILTOOLBAR: {
                if ("layout/booking_detail_toolbar_0".equals(tag)) {
                    return new CollapsingHeaderBinding2(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_detail_toolbar is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGDETAILSTNC: {
                if ("layout/booking_details_tnc_0".equals(tag)) {
                    return new TermsConditionsBinding2(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_details_tnc is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGDETAILSTNCITEM: {
                if ("layout/booking_details_tnc_item_0".equals(tag)) {
                    return new IconTextItemBinding2(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_details_tnc_item is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGEMPTYVIEW: {
                if ("layout/booking_empty_view_0".equals(tag)) {
                    return new EmptyStateCardBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_empty_view is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGHISTORYVIEW: {
                if ("layout/booking_history_view_0".equals(tag)) {
                    return new BookingItemBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_history_view is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGMENU: {
                if ("layout/booking_menu_0".equals(tag)) {
                    return new BookingMenuBinding2(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_menu is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGOFFERITEMLAYOUT: {
                if ("layout/booking_offer_item_layout_0".equals(tag)) {
                    return new RestaurantCardBinding7(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_offer_item_layout is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGOFFERITEMVIEW: {
                if ("layout/booking_offer_item_view_0".equals(tag)) {
                    return new HeadingDescriptionBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_offer_item_view is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGPAGERFRAGMENT: {
                if ("layout/booking_pager_fragment_0".equals(tag)) {
                    return new LoginTabsBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_pager_fragment is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGRESTDETAILSCARD: {
                if ("layout/booking_rest_details_card_0".equals(tag)) {
                    return new BookingDetailBinding3(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_rest_details_card is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGSECTIONROW: {
                if ("layout/booking_section_row_0".equals(tag)) {
                    return new SectionCardBindingImpl(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_section_row is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGSUMMARYRESTAURANTNEWPRIMECARD: {
                if ("layout/booking_summary_restaurant_new_prime_card_0".equals(tag)) {
                    return new PrimeBannerBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_summary_restaurant_new_prime_card is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOOKINGTABLAYOUT: {
                if ("layout/booking_tab_layout_0".equals(tag)) {
                    return new SingleTextBinding10(component, view);
                }

                throw new IllegalArgumentException(("The tag for booking_tab_layout is invalid. Received: ") + (tag));
            }
            case LAYOUT_BOTTOMNAVIGATIONCUSTOM: {
                if ("layout/bottom_navigation_custom_0".equals(tag)) {
                    return new FoodieTabsBinding(component, view);
                }

                throw new IllegalArgumentException(("The tag for bottom_navigation_custom is invalid. Received: ") + (tag));
            }
        }

        // Reached only when i is none of the 50 constants, for example 0 or 51. Callers get null
        // here rather than an exception, unlike a known index with a wrong tag, which throws.
        return null;
    }

  /**
   * Maps a layout id and the tag found on that layout's root view to the binding class generated for
   * the layout. Every id from 51 to 100 has exactly one expected tag and one binding class.
   */
  // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
  private final ViewDataBinding getDataBinderForLayouts51To100(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // No case needs a break, because each one either returns a new binding or throws, so control
    // never falls into the next case. A case number must stay paired with its tag and its class.
    // If a number is moved without its tag check, the view is given to the wrong binding, and that
    // is only caught when the tag comparison fails.
    switch(layoutId) {
      // The lowest id handled here is 51. Any lower id skips every case and gets the null return
      // at the end.
      case  51: {
        // The literal comes first so that a null tag compares false instead of throwing
        // NullPointerException. A null tag then reaches the throw below and is reported as
        // "Received: null". The match is exact and case-sensitive, so both the "layout/" prefix
        // and the trailing "_0" must be present.
        if ("layout/bottom_sheet_server_selection_0".equals(tag)) {
          // The binding is built on the same root view whose tag was just checked. The component
          // passed in is handed through unchanged, including when it is null.
          return new ServerSettingsBinding(bindingComponent, view);
        }
        // A known id with the wrong tag is an error, not a null return. A view from some other
        // layout therefore fails loudly here instead of looking like an unhandled id. The message
        // names the bare layout, without the prefix and suffix that the tag carries.
        throw new IllegalArgumentException("The tag for bottom_sheet_server_selection is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/brands_items_view_0".equals(tag)) {
          // Binding class names do not follow the layout names. For example, brands_items_view
          // builds ImageTileBinding, so this case body is the only place where that pairing is
          // recorded.
          return new ImageTileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for brands_items_view is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/buffet_date_item_view_0".equals(tag)) {
          return new InfoTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buffet_date_item_view is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/buffet_detail_layout_0".equals(tag)) {
          return new PackageDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buffet_detail_layout is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/buffet_item_layout_0".equals(tag)) {
          return new BuffetItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buffet_item_layout is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/buffet_list_layout_0".equals(tag)) {
          return new DateListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buffet_list_layout is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/buffet_sheet_0".equals(tag)) {
          return new BuffetSheetBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for buffet_sheet is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/cake_offer_view_0".equals(tag)) {
          return new CheckBoxMessageBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cake_offer_view is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/calculated_discount_sheet_0".equals(tag)) {
          return new SampleBillContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for calculated_discount_sheet is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/calculator_popup_item_0".equals(tag)) {
          return new TooltipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for calculator_popup_item is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/cancel_booking_sheet_0".equals(tag)) {
          return new SimilarRestaurantsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cancel_booking_sheet is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/cancel_reason_bottom_sheet_0".equals(tag)) {
          return new CancelBookingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cancel_reason_bottom_sheet is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/cancel_reason_item_0".equals(tag)) {
          return new RadioItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cancel_reason_item is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/card_animation_layout_0".equals(tag)) {
          return new ScrollableRecyclerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_animation_layout is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/card_custom_tab_layout_0".equals(tag)) {
          return new TabSwitcherBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_custom_tab_layout is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/card_detail_image_item_0".equals(tag)) {
          return new LottieCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_detail_image_item is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/card_landing_benefit_points_0".equals(tag)) {
          return new HeaderDescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_benefit_points is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/card_landing_benefit_sheet_inner_item_0".equals(tag)) {
          return new SingleTextBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_benefit_sheet_inner_item is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/card_landing_benefits_item_0".equals(tag)) {
          return new DescriptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_benefits_item is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/card_landing_benefits_sheet_item_0".equals(tag)) {
          return new BenefitsSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_benefits_sheet_item is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/card_landing_charges_sheet_item_0".equals(tag)) {
          return new KeyValueBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_charges_sheet_item is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/card_landing_dynamic_height_sheet_0".equals(tag)) {
          return new SheetInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_dynamic_height_sheet is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/card_landing_faq_0".equals(tag)) {
          return new FaqBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_faq is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/card_landing_faq_item_0".equals(tag)) {
          return new FaqItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_faq_item is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/card_landing_fixed_height_sheet_0".equals(tag)) {
          return new HtmlSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_fixed_height_sheet is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/card_landing_fragment_0".equals(tag)) {
          return new ListStateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_fragment is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/card_landing_header_0".equals(tag)) {
          return new PointsHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_header is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/card_landing_item_0".equals(tag)) {
          return new RestaurantDetailsSheetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_item is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/card_landing_saving_seekbar_item_0".equals(tag)) {
          return new SeekbarSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_saving_seekbar_item is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/card_landing_savings_cal_0".equals(tag)) {
          return new TierTabsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_savings_cal is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/card_landing_savings_calculator_0".equals(tag)) {
          return new SavingsSeekBarBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_savings_calculator is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/card_landing_sheet_item_0".equals(tag)) {
          return new TextOnlyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_sheet_item is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/card_landing_single_image_0".equals(tag)) {
          return new HeaderAnimationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_single_image is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/card_landing_slider_image_0".equals(tag)) {
          return new ImageSliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_slider_image is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/card_landing_slider_image_item_0".equals(tag)) {
          return new SliderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_slider_image_item is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/card_landing_tnc_bottom_sheet_0".equals(tag)) {
          return new TncDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_tnc_bottom_sheet is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/card_landing_toolbar_0".equals(tag)) {
          return new CollapsingToolbarBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_landing_toolbar is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/card_pager_option_benefit_item_0".equals(tag)) {
          return new ImageTextCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_pager_option_benefit_item is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/card_point_items_0".equals(tag)) {
          return new PointsRedeemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_point_items is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/card_rest_listing_item_0".equals(tag)) {
          return new RestaurantSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_rest_listing_item is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/card_saving_details_0".equals(tag)) {
          return new SavingsSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_saving_details is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/card_tier_layout_0".equals(tag)) {
          return new LabelledBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_tier_layout is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/card_user_benefits_sheet_item_0".equals(tag)) {
          return new BenefitItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_user_benefits_sheet_item is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/card_user_prime_item_0".equals(tag)) {
          return new ExpiryInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_user_prime_item is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/card_user_welcome_sheet_0".equals(tag)) {
          return new CrossTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_user_welcome_sheet is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/card_user_welcome_sheet_item_0".equals(tag)) {
          return new ImageHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for card_user_welcome_sheet_item is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/cards_tab_layout_0".equals(tag)) {
          return new TextOnlyBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cards_tab_layout is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/cart_coupons_sold_out_0".equals(tag)) {
          return new OnboardingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for cart_coupons_sold_out is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/chain_header_0".equals(tag)) {
          return new RestaurantBannerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chain_header is invalid. Received: " + tag);
      }
      // The highest id handled here is 100. Each of the fifty cases from 51 to 100 follows the
      // same check-then-build shape.
      case  100: {
        if ("layout/chain_list_item_0".equals(tag)) {
          return new RestaurantItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for chain_list_item is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids outside 51 to 100. Null means this switch does not handle the
    // id, which is different from the exceptions above, where the id is known but the view carries
    // another tag. Code calling this method with other ids receives null and has to handle it.
    return null;
  }

  /**
   * Maps a data-binding layout id to its generated binding class. Each id pairs with exactly one tag
   * string and one binding class, so the case number, the tag text and the constructed class have to
   * be kept in step when any of them changes.
   */

  // Creates the binding for layout ids 101 to 150 after checking the root view's tag.
  private final ViewDataBinding getDataBinderForLayouts101To150(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // The cases run without gaps from 101 to 150, one per binding class imported above. A new
    // layout needs its own case with both the tag check and the constructor, following the same
    // pattern.
    switch (layoutId) {
      // Every case has the same two outcomes: build the binding when the tag matches, or throw.
      // None of them falls through to the next case.
      case 101: {
        // The literal is the receiver of equals, so a null tag is a plain mismatch and ends in the
        // exception below, not a NullPointerException. The match is exact and case-sensitive,
        // including the "layout/" prefix and the "_0" suffix. Any other string is rejected, even
        // one that differs only in the suffix.
        if ("layout/chain_location_bottom_sheet_0".equals(tag)) {
          return new LocationSearchBinding(component, view);
        }
        // A mismatched tag for a known id throws instead of returning null. This keeps it distinct
        // from an id this method does not handle. The received tag is appended as is, so a null
        // tag shows up as "Received: null".
        throw new IllegalArgumentException("The tag for chain_location_bottom_sheet is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/chain_location_header_0".equals(tag)) {
          return new CuisineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for chain_location_header is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/chain_location_item_0".equals(tag)) {
          return new RestaurantInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for chain_location_item is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/chain_promotional_item_0".equals(tag)) {
          return new DineOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for chain_promotional_item is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/check_offer_bottom_sheet_0".equals(tag)) {
          return new CouponsDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for check_offer_bottom_sheet is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/checkout_cny_qsr_bottom_view_0".equals(tag)) {
          return new SavingPayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for checkout_cny_qsr_bottom_view is invalid. Received: " + tag);
      }
      case 107: {
        // The spelling in this tag is compared character for character. Changing it here alone
        // would make this case throw for the same view. The layout name, this string and the
        // message text must stay identical.
        if ("layout/citi_constarint_toolbar_0".equals(tag)) {
          return new CitiBankPrivilegeBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for citi_constarint_toolbar is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/city_item_view_0".equals(tag)) {
          return new CityNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for city_item_view is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/claimed_section_0".equals(tag)) {
          return new ClaimedSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for claimed_section is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/common_claimed_items_0".equals(tag)) {
          return new ListWithEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for common_claimed_items is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/contact_details_sharing_consent_layout_0".equals(tag)) {
          return new TipInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_details_sharing_consent_layout is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/contact_details_view_0".equals(tag)) {
          return new UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_details_view is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/contacts_item_0".equals(tag)) {
          return new ContactItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_item is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/contacts_toolbar_0".equals(tag)) {
          return new SearchToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for contacts_toolbar is invalid. Received: " + tag);
      }
      case 115: {
        // For example, layout id 115 with the tag "layout/country_selection_fragment_0" returns a
        // new CountrySelectionFragmentBindingImpl. The same id with a null tag throws "The tag for
        // country_selection_fragment is invalid. Received: null".
        if ("layout/country_selection_fragment_0".equals(tag)) {
          return new AlphabeticListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for country_selection_fragment is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/country_selection_view_0".equals(tag)) {
          return new CountrySelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for country_selection_view is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/country_spinner_view_0".equals(tag)) {
          return new CountryCodeInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for country_spinner_view is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/coupon_applied_dialog_0".equals(tag)) {
          return new SuccessDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_applied_dialog is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/coupon_applied_view_0".equals(tag)) {
          return new OfferInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_applied_view is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/coupon_cart_item_0".equals(tag)) {
          return new QuantityCounterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_cart_item is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/coupon_cart_summary_item_0".equals(tag)) {
          return new CouponCartSummaryItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_cart_summary_item is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/coupon_code_bottom_sheet_0".equals(tag)) {
          return new CouponSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_code_bottom_sheet is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/coupon_detail_bottom_sheet_0".equals(tag)) {
          return new OfferDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_detail_bottom_sheet is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/coupon_failed_dialog_0".equals(tag)) {
          return new ErrorDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_failed_dialog is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/coupon_item_0".equals(tag)) {
          return new CouponTicketBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_item is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/coupon_layout_0".equals(tag)) {
          return new CouponsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_layout is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/coupon_list_point_layout_0".equals(tag)) {
          return new DotTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_list_point_layout is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/coupon_offer_item_0".equals(tag)) {
          return new CouponItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_offer_item is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/coupons_cart_sheet_0".equals(tag)) {
          return new CartBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupons_cart_sheet is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/credit_card_benefits_items_0".equals(tag)) {
          return new PromoCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_benefits_items is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/credit_card_brands_view_0".equals(tag)) {
          return new BrandsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_brands_view is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/credit_card_eazy_apply_0".equals(tag)) {
          return new ApplyNowTileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_eazy_apply is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/credit_card_hotel_layout_0".equals(tag)) {
          return new GradientPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_hotel_layout is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/credit_card_items_0".equals(tag)) {
          return new CreditCardItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_items is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/credit_card_items_rv_0".equals(tag)) {
          return new RecyclerSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_items_rv is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/credit_card_landing_brands_animation_layout_0".equals(tag)) {
          return new DescriptionSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_landing_brands_animation_layout is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/credit_card_layout_0".equals(tag)) {
          return new CardTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_layout is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/credit_card_select_layout_0".equals(tag)) {
          return new CreditCardSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_select_layout is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/credit_card_total_saving_layout_0".equals(tag)) {
          return new SavingsPredictionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_total_saving_layout is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/credit_card_verification_layout_0".equals(tag)) {
          return new CreditCardEligibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for credit_card_verification_layout is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/custom_rating_row_0".equals(tag)) {
          return new RatingRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_rating_row is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/custom_snack_bar_0".equals(tag)) {
          return new ErrorInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_snack_bar is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/custom_tooltip_0".equals(tag)) {
          return new ToolTipStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_tooltip is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/customer_review_0".equals(tag)) {
          return new ScrollableImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for customer_review is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/date_meal_period_selector_dialog_layout_0".equals(tag)) {
          return new DatePickerDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for date_meal_period_selector_dialog_layout is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/date_slot_pax_item_0".equals(tag)) {
          return new PaxInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for date_slot_pax_item is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/deal_benefit_item_0".equals(tag)) {
          return new SimpleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deal_benefit_item is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/deal_image_tag_0".equals(tag)) {
          return new ImageOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deal_image_tag is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/deal_info_section_item_0".equals(tag)) {
          return new OfferListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for deal_info_section_item is invalid. Received: " + tag);
      }
      // This is the highest id handled here. A layout id of 151 or above skips every case.
      case 150: {
        if ("layout/deal_list_0".equals(tag)) {
          return new DealListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for deal_list is invalid. Received: " + tag);
      }
    }
    // This point is reached only when layoutId is outside 101 to 150, because every case either
    // returns or throws. A null result therefore means this method has no binding for that id, not
    // that a tag check failed.
    return null;
  }

  /**
   * Maps an internal layout index and the tag on a root view to the binding class for that layout.
   * Each index accepts exactly one tag. A matching pair always builds a new binding instance. A
   * mismatched pair always throws, and an unknown index yields null.
   */
  // internalId is the mapper's own layout index, not an R.layout resource id
  private final ViewDataBinding getDataBinderForLayouts151To200(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The indices here run from 151 to 200 without gaps, one per layout. Each index is paired with
    // one tag string and one binding class, so changing any of the three means changing that whole
    // case together.
    switch(internalId) {
        case  151: {
          // The literal sits on the left so a null tag compares as false instead of throwing
          // NullPointerException. A null tag therefore reaches the throw below, with the message
          // ending in "Received: null". The match is exact and case-sensitive, and the "_0" suffix
          // is part of the required string.
          if ("layout/deal_row_0".equals(tag)) {
            return new DealItemBinding2(component, view);
          }
          // This throw means a known index was passed with the wrong tag. The message names the
          // layout this index expects plus the tag actually received, so the two can be compared
          // directly when the exception is traced.
          throw  new IllegalArgumentException("The tag for deal_row is invalid. Received: " + tag);
        }
        case  152: {
          if ("layout/deal_tag_0".equals(tag)) {
            return new TextViewBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for deal_tag is invalid. Received: " + tag);
        }
        case  153: {
          if ("layout/deal_tag_bill_calculator_0".equals(tag)) {
            return new TitleTextBinding3(component, view);
          }
          throw  new IllegalArgumentException("The tag for deal_tag_bill_calculator is invalid. Received: " + tag);
        }
        case  154: {
          if ("layout/deal_view_regular_0".equals(tag)) {
            return new RestaurantDealBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for deal_view_regular is invalid. Received: " + tag);
        }
        case  155: {
          if ("layout/deals_fragment_0".equals(tag)) {
            return new SlotDealsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for deals_fragment is invalid. Received: " + tag);
        }
        case  156: {
          if ("layout/deals_price_slash_0".equals(tag)) {
            return new DealPriceBinding2(component, view);
          }
          throw  new IllegalArgumentException("The tag for deals_price_slash is invalid. Received: " + tag);
        }
        // The tag string must stay identical, character for character, to the tag on the inflated
        // root view. Changing the spelling here alone makes this case throw for every view of this
        // layout.
        case  157: {
          if ("layout/delecte_account_options_bottom_sheet_0".equals(tag)) {
            return new DeleteOptionsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for delecte_account_options_bottom_sheet is invalid. Received: " + tag);
        }
        case  158: {
          if ("layout/delete_account_confirmation_bottom_sheet_0".equals(tag)) {
            return new SettingsDeleteBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for delete_account_confirmation_bottom_sheet is invalid. Received: " + tag);
        }
        case  159: {
          if ("layout/destination_banner_view_0".equals(tag)) {
            return new JetPrivilegeBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for destination_banner_view is invalid. Received: " + tag);
        }
        case  160: {
          if ("layout/destination_bottom_sheet_0".equals(tag)) {
            return new DestinationBottomSheetBinding2(component, view);
          }
          throw  new IllegalArgumentException("The tag for destination_bottom_sheet is invalid. Received: " + tag);
        }
        case  161: {
          if ("layout/detail_cuisine_item_0".equals(tag)) {
            return new NameItemBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for detail_cuisine_item is invalid. Received: " + tag);
        }
        case  162: {
          if ("layout/detail_timing_item_0".equals(tag)) {
            return new TimingListBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for detail_timing_item is invalid. Received: " + tag);
        }
        case  163: {
          if ("layout/detail_timing_subitem_0".equals(tag)) {
            return new TimeBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for detail_timing_subitem is invalid. Received: " + tag);
        }
        case  164: {
          if ("layout/dialog_cancel_prime_0".equals(tag)) {
            return new CancelBookingReasonsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for dialog_cancel_prime is invalid. Received: " + tag);
        }
        case  165: {
          if ("layout/dialog_detail_0".equals(tag)) {
            return new ReferralBookingBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for dialog_detail is invalid. Received: " + tag);
        }
        case  166: {
          if ("layout/dialog_items_will_removed_0".equals(tag)) {
            return new DetailsConfirmBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for dialog_items_will_removed is invalid. Received: " + tag);
        }
        case  167: {
          if ("layout/dialog_logout_0".equals(tag)) {
            return new LogoutDialogBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
        }
        case  168: {
          if ("layout/dialog_more_than_ten_0".equals(tag)) {
            return new CancelContinueBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for dialog_more_than_ten is invalid. Received: " + tag);
        }
        case  169: {
          if ("layout/dialog_passcode_input_0".equals(tag)) {
            return new PasscodeBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for dialog_passcode_input is invalid. Received: " + tag);
        }
        case  170: {
          if ("layout/dot_layout_0".equals(tag)) {
            return new DotIndicatorBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for dot_layout is invalid. Received: " + tag);
        }
        case  171: {
          if ("layout/eat_out_deal_0".equals(tag)) {
            return new DealPriceBinding(component, view);
          }
          // The tags are matched whole, never by prefix, so neighbouring layouts do not overlap.
          // For example, index 189 with "layout/empty_0" builds SimpleRootBinding. Index 189 with
          // "layout/empty_view_0" throws, even though that tag is the valid one for index 190.
          throw  new IllegalArgumentException("The tag for eat_out_deal is invalid. Received: " + tag);
        }
        case  172: {
          if ("layout/eatout_deal_item_0".equals(tag)) {
            return new DealDetailsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for eatout_deal_item is invalid. Received: " + tag);
        }
        case  173: {
          if ("layout/eazy_point_filter_holder_0".equals(tag)) {
            return new EazyPointFilterHolderBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_filter_holder is invalid. Received: " + tag);
        }
        case  174: {
          if ("layout/eazy_point_filter_items_0".equals(tag)) {
            return new NameCardBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_filter_items is invalid. Received: " + tag);
        }
        case  175: {
          if ("layout/eazy_point_history_details_items_0".equals(tag)) {
            return new EarnedPointsBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_history_details_items is invalid. Received: " + tag);
        }
        case  176: {
          if ("layout/eazy_point_history_items_0".equals(tag)) {
            return new EazyPointBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_history_items is invalid. Received: " + tag);
        }
        case  177: {
          if ("layout/eazy_point_how_redeem_items_0".equals(tag)) {
            return new RewardsInfoBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_how_redeem_items is invalid. Received: " + tag);
        }
        case  178: {
          if ("layout/eazy_point_offer_details_bottom_sheet_0".equals(tag)) {
            return new OfferDetailBinding2(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_offer_details_bottom_sheet is invalid. Received: " + tag);
        }
        case  179: {
          if ("layout/eazy_point_tc_bottom_sheet_0".equals(tag)) {
            return new RedeemTermsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_tc_bottom_sheet is invalid. Received: " + tag);
        }
        case  180: {
          if ("layout/eazy_point_tc_items_0".equals(tag)) {
            return new TncItemBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_tc_items is invalid. Received: " + tag);
        }
        // As with other cases, the layout name in the tag is compared exactly as written. The
        // binding class for a layout is chosen only by this tag and index, not by any similarity
        // between the two names.
        case  181: {
          if ("layout/eazy_point_terms_conditions_itms_0".equals(tag)) {
            return new ImageCardBinding3(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_point_terms_conditions_itms is invalid. Received: " + tag);
        }
        case  182: {
          if ("layout/eazy_points_banner_items_0".equals(tag)) {
            return new BannerCardBinding3(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazy_points_banner_items is invalid. Received: " + tag);
        }
        case  183: {
          if ("layout/eazypoint_pager_toolbar_0".equals(tag)) {
            return new EazyPointsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazypoint_pager_toolbar is invalid. Received: " + tag);
        }
        case  184: {
          if ("layout/eazypoints_pager_header_0".equals(tag)) {
            return new EazyPointsBinding2(component, view);
          }
          throw  new IllegalArgumentException("The tag for eazypoints_pager_header is invalid. Received: " + tag);
        }
        case  185: {
          if ("layout/elite_benefit_details_bottom_sheet_0".equals(tag)) {
            return new CouponBottomSheetBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for elite_benefit_details_bottom_sheet is invalid. Received: " + tag);
        }
        case  186: {
          if ("layout/elite_benefits_items_0".equals(tag)) {
            return new EliteBenefitsItemsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for elite_benefits_items is invalid. Received: " + tag);
        }
        case  187: {
          if ("layout/elite_benefits_single_item_0".equals(tag)) {
            return new EliteItemBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for elite_benefits_single_item is invalid. Received: " + tag);
        }
        case  188: {
          if ("layout/email_verification_bottom_sheet_0".equals(tag)) {
            return new OtpBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for email_verification_bottom_sheet is invalid. Received: " + tag);
        }
        case  189: {
          if ("layout/empty_0".equals(tag)) {
            return new SimpleRootBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for empty is invalid. Received: " + tag);
        }
        case  190: {
          if ("layout/empty_view_0".equals(tag)) {
            return new EmptyStateBinding2(component, view);
          }
          throw  new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
        }
        case  191: {
          if ("layout/error_view_0".equals(tag)) {
            return new ErrorViewBinding2(component, view);
          }
          throw  new IllegalArgumentException("The tag for error_view is invalid. Received: " + tag);
        }
        // The binding class name here shares nothing with the layout name. The pairing comes only
        // from this switch, so renaming either the class or the layout does not update the other
        // side.
        case  192: {
          if ("layout/event_detail_fragment_0".equals(tag)) {
            return new ComposeContainerBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for event_detail_fragment is invalid. Received: " + tag);
        }
        case  193: {
          if ("layout/explore_banner_layout_0".equals(tag)) {
            return new PromoCardBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_banner_layout is invalid. Received: " + tag);
        }
        case  194: {
          if ("layout/explore_card_discount_layout_0".equals(tag)) {
            return new TierDiscountBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_card_discount_layout is invalid. Received: " + tag);
        }
        case  195: {
          if ("layout/explore_card_discount_view_0".equals(tag)) {
            return new TierCardsBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_card_discount_view is invalid. Received: " + tag);
        }
        case  196: {
          if ("layout/explore_festive_item_layout_0".equals(tag)) {
            return new TopLottieListBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_festive_item_layout is invalid. Received: " + tag);
        }
        case  197: {
          if ("layout/explore_image_only_layout_0".equals(tag)) {
            return new LocationCardBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_image_only_layout is invalid. Received: " + tag);
        }
        case  198: {
          if ("layout/explore_image_text_new_item_view_0".equals(tag)) {
            return new ImageTextBinding(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_image_text_new_item_view is invalid. Received: " + tag);
        }
        case  199: {
          if ("layout/explore_info_bottom_sheet_0".equals(tag)) {
            return new ExploreInfoBottomSheetBinding2(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  200: {
          if ("layout/explore_item_layout_0".equals(tag)) {
            return new ListSectionBindingImpl(component, view);
          }
          throw  new IllegalArgumentException("The tag for explore_item_layout is invalid. Received: " + tag);
        }
    }
    // Reached only when internalId matches none of the cases above; a bad tag on a known index
    // throws instead of arriving here. Callers must treat null as "this mapper has no binding for
    // the index" and must not use the result unchecked.
    return null;
  }

  /**
   * Each layout number from 201 to 250 is paired with exactly one tag string and one binding class.
   * The tag has the form "layout/<layout name>_0" and must match exactly, including the "_0" suffix.
   */

  // Creates the binding for the layouts numbered 201 to 250 once the view's tag matches the layout.
  private final ViewDataBinding getDataBinderForLayouts201To250(DataBindingComponent bindingComponent, View view, int localizedLayoutId, Object tag) {
      // Each case ends in a return or a throw, so the absent break statements cause no
      // fall-through. A case added that can complete normally would run on into the next one.
      switch(localizedLayoutId) {
        case  201: {
          // The literal sits on the left of equals, so a null tag compares false instead of
          // throwing NullPointerException. It then reaches the IllegalArgumentException below,
          // whose message reads "Received: null".
          if ("layout/explore_list_0".equals(tag)) {
            // Only this case builds an Impl class. Every other case here constructs the binding
            // class named in it directly.
            return new ExploreListBindingImpl(bindingComponent, view);
          }
          // A known id with a mismatched tag throws instead of returning null. A view inflated
          // from another layout, or whose root carries a different tag, fails here rather than
          // being bound with the wrong class.
          throw new IllegalArgumentException("The tag for explore_list is invalid. Received: " + tag);
        }
        case  202: {
          if ("layout/explore_pager_fragment_0".equals(tag)) {
            // The binding class is fixed per case, not derived from the layout name: the
            // explore_pager_fragment tag builds HomeBinding. Changing a layout or a binding class
            // means keeping the tag string and the constructed class in that case in step.
            return new com.renlato.databinding.HomeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_pager_fragment is invalid. Received: " + tag);
        }
        case  203: {
          if ("layout/explore_payeazy_bottom_sheet_0".equals(tag)) {
            return new com.renlato.databinding.PaymentSummaryBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_payeazy_bottom_sheet is invalid. Received: " + tag);
        }
        case  204: {
          if ("layout/explore_prime_item_0".equals(tag)) {
            return new com.renlato.databinding.SeeAllListingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_prime_item is invalid. Received: " + tag);
        }
        case  205: {
          if ("layout/explore_restaurant_grid_item_0".equals(tag)) {
            // Here too the names do not line up: the explore_restaurant_grid_item tag builds
            // PrimeDealItemBinding, while case 209 builds ExploreRestaurantGridItemBinding for
            // explore_restaurant_view. Go by the class written in each case, not by its name.
            return new com.renlato.databinding.PrimeDealItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_restaurant_grid_item is invalid. Received: " + tag);
        }
        case  206: {
          if ("layout/explore_restaurant_horizontal_item_0".equals(tag)) {
            return new com.renlato.databinding.DealCardBinding5(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_restaurant_horizontal_item is invalid. Received: " + tag);
        }
        case  207: {
          if ("layout/explore_restaurant_horizontal_large_item_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantCardBinding10(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_restaurant_horizontal_large_item is invalid. Received: " + tag);
        }
        case  208: {
          if ("layout/explore_restaurant_item_view_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantCardBinding13(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_restaurant_item_view is invalid. Received: " + tag);
        }
        case  209: {
          if ("layout/explore_restaurant_view_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantCardBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_restaurant_view is invalid. Received: " + tag);
        }
        case  210: {
          if ("layout/explore_text_icon_item_0".equals(tag)) {
            return new com.renlato.databinding.OfferItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_text_icon_item is invalid. Received: " + tag);
        }
        case  211: {
          if ("layout/explore_trends_info_bottom_sheet_0".equals(tag)) {
            return new com.renlato.databinding.ListWithButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_trends_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  212: {
          if ("layout/explore_trends_item_layout_0".equals(tag)) {
            return new com.renlato.databinding.ExploreTrendsItemLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_trends_item_layout is invalid. Received: " + tag);
        }
        case  213: {
          if ("layout/explore_trends_viewall_layout_0".equals(tag)) {
            return new com.renlato.databinding.ViewAllBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explore_trends_viewall_layout is invalid. Received: " + tag);
        }
        case  214: {
          if ("layout/famous_for_item_0".equals(tag)) {
            return new com.renlato.databinding.LinearTextBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for famous_for_item is invalid. Received: " + tag);
        }
        case  215: {
          if ("layout/faq_item_view_0".equals(tag)) {
            return new com.renlato.databinding.InfoItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for faq_item_view is invalid. Received: " + tag);
        }
        case  216: {
          if ("layout/faq_main_item_0".equals(tag)) {
            return new com.renlato.databinding.TitledListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for faq_main_item is invalid. Received: " + tag);
        }
        case  217: {
          if ("layout/faq_prime_items_0".equals(tag)) {
            return new com.renlato.databinding.FaqBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for faq_prime_items is invalid. Received: " + tag);
        }
        case  218: {
          if ("layout/fast_food_deal_item_0".equals(tag)) {
            return new PaymentOffersBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fast_food_deal_item is invalid. Received: " + tag);
        }
        case  219: {
          if ("layout/fast_food_payment_item_0".equals(tag)) {
            return new com.renlato.databinding.ApplySoonCardBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fast_food_payment_item is invalid. Received: " + tag);
        }
        case  220: {
          if ("layout/fastfood_deal_item_new_0".equals(tag)) {
            return new DealSummaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fastfood_deal_item_new is invalid. Received: " + tag);
        }
        case  221: {
          if ("layout/fastfood_deal_item_payment_new_0".equals(tag)) {
            return new com.renlato.databinding.PaymentOffersBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fastfood_deal_item_payment_new is invalid. Received: " + tag);
        }
        case  222: {
          if ("layout/fastfood_deal_payment_item_0".equals(tag)) {
            return new com.renlato.databinding.ApplySoonCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fastfood_deal_payment_item is invalid. Received: " + tag);
        }
        case  223: {
          if ("layout/feedback_bottom_sheet_layout_0".equals(tag)) {
            return new com.renlato.databinding.FeedbackDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for feedback_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  224: {
          if ("layout/filter_deal_item_view_0".equals(tag)) {
            return new CheckBoxItemBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_deal_item_view is invalid. Received: " + tag);
        }
        case  225: {
          // Example: id 225 with tag "layout/filter_icon_0" yields a FilterIconBinding. Id 225
          // with "layout/filter_icon" or any other string throws. Id 251 returns null whatever the
          // tag.
          if ("layout/filter_icon_0".equals(tag)) {
            return new com.renlato.databinding.FilterIconBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_icon is invalid. Received: " + tag);
        }
        case  226: {
          if ("layout/filter_listing_bottom_dialog_0".equals(tag)) {
            return new com.renlato.databinding.FilterSheetBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for filter_listing_bottom_dialog is invalid. Received: " + tag);
        }
        case  227: {
          if ("layout/final_review_item_0".equals(tag)) {
            return new RadioCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for final_review_item is invalid. Received: " + tag);
        }
        case  228: {
          if ("layout/footer_sorting_0".equals(tag)) {
            return new BottomBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for footer_sorting is invalid. Received: " + tag);
        }
        case  229: {
          if ("layout/frag_payment_options_0".equals(tag)) {
            return new com.renlato.databinding.PaymentListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_payment_options is invalid. Received: " + tag);
        }
        case  230: {
          if ("layout/frag_referral_reward_0".equals(tag)) {
            return new com.renlato.databinding.ListContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_referral_reward is invalid. Received: " + tag);
        }
        case  231: {
          if ("layout/frag_restaurant_detail_0".equals(tag)) {
            return new RestaurantDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frag_restaurant_detail is invalid. Received: " + tag);
        }
        case  232: {
          if ("layout/fragment_activate_gift_card_0".equals(tag)) {
            return new CouponCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activate_gift_card is invalid. Received: " + tag);
        }
        case  233: {
          if ("layout/fragment_allow_location_0".equals(tag)) {
            return new FragmentAllowLocationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_allow_location is invalid. Received: " + tag);
        }
        case  234: {
          if ("layout/fragment_axis_festive_success_0".equals(tag)) {
            return new com.renlato.databinding.PrimeSuccessBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_axis_festive_success is invalid. Received: " + tag);
        }
        case  235: {
          if ("layout/fragment_booking_detail_0".equals(tag)) {
            return new BookingDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_detail is invalid. Received: " + tag);
        }
        case  236: {
          if ("layout/fragment_booking_listing_0".equals(tag)) {
            return new BookingListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking_listing is invalid. Received: " + tag);
        }
        case  237: {
          if ("layout/fragment_citi_promo_0".equals(tag)) {
            return new CitiBankPrivilegeBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_citi_promo is invalid. Received: " + tag);
        }
        case  238: {
          if ("layout/fragment_claimed_eazy_point_0".equals(tag)) {
            return new ActiveInactiveListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_claimed_eazy_point is invalid. Received: " + tag);
        }
        case  239: {
          if ("layout/fragment_claimed_offer_0".equals(tag)) {
            return new com.renlato.databinding.ListWithStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_claimed_offer is invalid. Received: " + tag);
        }
        case  240: {
          if ("layout/fragment_eazy_point_history_0".equals(tag)) {
            return new com.renlato.databinding.TotalPointsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eazy_point_history is invalid. Received: " + tag);
        }
        case  241: {
          if ("layout/fragment_eazy_points_how_to_0".equals(tag)) {
            return new com.renlato.databinding.ListWithStatesBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eazy_points_how_to is invalid. Received: " + tag);
        }
        case  242: {
          if ("layout/fragment_eazy_points_offers_0".equals(tag)) {
            return new com.renlato.databinding.FilterResultsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eazy_points_offers is invalid. Received: " + tag);
        }
        case  243: {
          if ("layout/fragment_eazy_points_pager_0".equals(tag)) {
            return new com.renlato.databinding.EazyPointsBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_eazy_points_pager is invalid. Received: " + tag);
        }
        case  244: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new ProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        case  245: {
          if ("layout/fragment_event_home_0".equals(tag)) {
            return new ComposeContainerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_home is invalid. Received: " + tag);
        }
        case  246: {
          if ("layout/fragment_forgot_password_0".equals(tag)) {
            return new FragmentForgotPasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
        }
        case  247: {
          if ("layout/fragment_gallery_view_0".equals(tag)) {
            return new GalleryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_view is invalid. Received: " + tag);
        }
        case  248: {
          if ("layout/fragment_inactive_deals_0".equals(tag)) {
            return new com.renlato.databinding.InactiveDealsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inactive_deals is invalid. Received: " + tag);
        }
        case  249: {
          if ("layout/fragment_leaderboard_layout_0".equals(tag)) {
            return new com.renlato.databinding.InfoTabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_leaderboard_layout is invalid. Received: " + tag);
        }
        case  250: {
          if ("layout/fragment_list_0".equals(tag)) {
            return new com.renlato.databinding.SwipeRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
      }
    // Reached only when localizedLayoutId is outside 201 to 250, because every case above either
    // returns or throws. So null means "not in this range", and a known id never yields null even
    // with a bad tag.
    return null;
  }

  /**
   * Maps an internal layout id and the tag on a layout's root view to the binding class for that
   * layout. Only ids 251 to 300 are handled here. Each id is tied to exactly one layout name and one
   * binding class, so changing one side of a pair without the other breaks inflation for that
   * layout.
   */
  // Creates the binding for layout ids 251..300 after checking the root view's tag.
  private final ViewDataBinding getDataBinderForLayouts251To300(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The ids are contiguous and run in alphabetical order of layout name, from fragment_me to
    // inline_signup_login_view. Inserting a layout into that order means renumbering every later
    // case. Each case number must still agree with whatever produced internalId.
    switch(internalId) {
      // No case falls through to the next, because each one ends in a return or a throw.
      case 251: {
        // The literal is the receiver of equals, so a null tag is never dereferenced. It fails the
        // check and reaches the throw below, whose message then reads "Received: null". Tags take
        // the form layout/<name>_0, and only that exact string passes. Any other string, including
        // another suffix for the same layout name, throws.
        if ("layout/fragment_me_0".equals(tag)) {
          // Binding class names do not follow layout names here; fragment_me builds
          // ProfileBinding2. When tracing a layout to its binding, the tag string is the key, not
          // the class name.
          return new ProfileBinding2(component, view);
        }
        // A handled id with the wrong tag throws instead of returning null. That keeps a tag
        // mismatch distinct from an id this method does not handle.
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/fragment_new_referral_0".equals(tag)) {
          return new ReferShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_referral is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/fragment_new_restaurant_0".equals(tag)) {
          return new RestaurantListingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_restaurant is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/fragment_pager_trends_0".equals(tag)) {
          return new TrendsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pager_trends is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/fragment_past_list_0".equals(tag)) {
          return new SwipeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_past_list is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/fragment_payeazy_passbook_0".equals(tag)) {
          return new PassbookBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payeazy_passbook is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/fragment_payment_upi_0".equals(tag)) {
          return new UpiInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_payment_upi is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/fragment_prime_subscriptions_0".equals(tag)) {
          return new PrimeSubscriptionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prime_subscriptions is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/fragment_prime_user_0".equals(tag)) {
          return new PrimeLandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_prime_user is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/fragment_rdv_offer_0".equals(tag)) {
          return new OffersListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rdv_offer is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/fragment_restaurant_checkout_0".equals(tag)) {
          return new CheckoutSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_checkout is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/fragment_restaurant_image_0".equals(tag)) {
          return new ImageGalleryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_image is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/fragment_restaurant_image_grid_0".equals(tag)) {
          return new FragmentGridBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_image_grid is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/fragment_restaurant_image_upload_multiple_0".equals(tag)) {
          return new BillUploadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_image_upload_multiple is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/fragment_restaurant_offer_bottom_sheet_0".equals(tag)) {
          return new SearchTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_offer_bottom_sheet is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/fragment_restaurant_payment_bottom_sheet_0".equals(tag)) {
          return new DiscountSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_payment_bottom_sheet is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/fragment_restaurant_reviews_0".equals(tag)) {
          return new RestaurantReviewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_restaurant_reviews is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/fragment_select_data_pax_sheet_0".equals(tag)) {
          return new SlotSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_data_pax_sheet is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/fragment_share_booking_0".equals(tag)) {
          return new ContactsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_booking is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/fragment_signup_login_0".equals(tag)) {
          return new MobileLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_signup_login is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/fragment_slot_deal_0".equals(tag)) {
          // SlotSelectionBinding2 belongs to fragment_slot_deal. It is a separate class from
          // SlotSelectionBinding, which case 268 builds for fragment_select_data_pax_sheet, and
          // the two cannot be swapped.
          return new SlotSelectionBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_slot_deal is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/fragment_test_0".equals(tag)) {
          return new ConstraintRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/fragment_trend_detail_0".equals(tag)) {
          return new WebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_trend_detail is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/fragment_upload_bill_0".equals(tag)) {
          return new UploadBillPhotosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_bill is invalid. Received: " + tag);
      }
      case 275: {
        // The tag must match the layout name character for character as it is spelled here.
        // Changing the spelling on one side only makes this case throw for every inflation of that
        // layout.
        if ("layout/fragment_voucher_caimed_dialog_0".equals(tag)) {
          return new OfferCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_caimed_dialog is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/fragment_wallet_stmt_0".equals(tag)) {
          return new WalletCheckoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wallet_stmt is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/gallery_item_0".equals(tag)) {
          return new GalleryImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_item is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/gallery_pager_item_view_0".equals(tag)) {
          return new ErrorViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gallery_pager_item_view is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/generic_button_layout_0".equals(tag)) {
          return new FooterButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_button_layout is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/generic_tab_toolbar_0".equals(tag)) {
          return new ToolbarTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for generic_tab_toolbar is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/get_card_bottom_sheet_0".equals(tag)) {
          return new HeaderSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for get_card_bottom_sheet is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/gift_card_item_0".equals(tag)) {
          return new GiftCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_card_item is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/gift_card_view_0".equals(tag)) {
          return new DealsListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for gift_card_view is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/help_bottomsheet_0".equals(tag)) {
          return new CallChatSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_bottomsheet is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/home_bank_offer_layout_0".equals(tag)) {
          return new BankLogoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_bank_offer_layout is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/home_booking_details_snackbar_0".equals(tag)) {
          return new ResumeBookingCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_booking_details_snackbar is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/home_rating_snackbar_0".equals(tag)) {
          return new RatingDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_rating_snackbar is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/hotel_offer_bottom_sheet_0".equals(tag)) {
          return new CouponDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hotel_offer_bottom_sheet is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/how_it_works_0".equals(tag)) {
          return new HowItWorksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for how_it_works is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/image_item_view_0".equals(tag)) {
          return new PhotoSelectorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_item_view is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/image_list_empty_layout_0".equals(tag)) {
          return new AddPhotosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for image_list_empty_layout is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/images_list_fragment_0".equals(tag)) {
          return new ImageListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for images_list_fragment is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/images_pager_fragment_0".equals(tag)) {
          return new HeaderPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for images_pager_fragment is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/indigo_blu_chip_user_layout_0".equals(tag)) {
          return new MembershipDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for indigo_blu_chip_user_layout is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/indigo_blue_chip_0".equals(tag)) {
          return new TicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for indigo_blue_chip is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/indigo_blue_chips_landing_layout_0".equals(tag)) {
          return new MembershipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for indigo_blue_chips_landing_layout is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/indigo_blue_chips_success_layout_0".equals(tag)) {
          return new WelcomeStepsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for indigo_blue_chips_success_layout is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/indigo_error_bottom_sheet_0".equals(tag)) {
          return new ErrorScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for indigo_error_bottom_sheet is invalid. Received: " + tag);
      }
      case 300: {
        if ("layout/inline_signup_login_view_0".equals(tag)) {
          return new SignLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for inline_signup_login_view is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 251..300, since every case inside the range either
    // returns or throws. A null here means no binding for that id, never a tag mismatch.
    return null;
  }

  /**
   * Maps layout ids to their binding classes. This part covers one block of fifty ids, and each id
   * is tied to exactly one expected root tag and one binding class.
   */
  // Creates the binding for layout ids 301 to 350 after checking the root view's tag.
  private final ViewDataBinding getDataBinderForLayouts301To350(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    // Every case either returns a binding or throws, so no case falls through into the next even
    // though none has a break. Ids are matched exactly, so an id outside 301 to 350 skips every
    // case.
    switch(localizedLayoutId) {
        case  301: {
          // The literal is the receiver of equals, so a null tag compares false instead of
          // throwing NullPointerException. It then ends in the IllegalArgumentException below with
          // "null" in the message. Only the tag ending in "_0" is accepted, and a tag for the same
          // layout with any other suffix is rejected the same way. The same pattern holds in every
          // case below.
          if ("layout/inputfield_errorview_0".equals(tag)) {
            // The component and view go to the constructor as given. Neither is checked here.
            return new SingleTextBinding2(component, view);
          }
          // Throwing here instead of returning null separates a known id with the wrong root tag
          // from an id this method does not handle. The message carries the layout name and the
          // received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for inputfield_errorview is invalid. Received: " + tag);
        }
        case  302: {
          if ("layout/item_amount_0".equals(tag)) {
            return new TextBgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_amount is invalid. Received: " + tag);
        }
        case  303: {
          if ("layout/item_country_drop_0".equals(tag)) {
            return new CountryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country_drop is invalid. Received: " + tag);
        }
        case  304: {
          if ("layout/item_coupon_codes_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon_codes is invalid. Received: " + tag);
        }
        case  305: {
          if ("layout/item_deals_inactive_0".equals(tag)) {
            return new MenuItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_deals_inactive is invalid. Received: " + tag);
        }
        case  306: {
          if ("layout/item_filter_0".equals(tag)) {
            return new FilterItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
        }
        case  307: {
          if ("layout/item_inactive_deals_0".equals(tag)) {
            return new DealItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inactive_deals is invalid. Received: " + tag);
        }
        case  308: {
          if ("layout/item_insider_tips_0".equals(tag)) {
            return new DrawableTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_insider_tips is invalid. Received: " + tag);
        }
        case  309: {
          if ("layout/item_other_deals_0".equals(tag)) {
            return new SettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_other_deals is invalid. Received: " + tag);
        }
        case  310: {
          if ("layout/item_prime_hw_it_wrks_0".equals(tag)) {
            return new PrimeHowItWorkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_prime_hw_it_wrks is invalid. Received: " + tag);
        }
        case  311: {
          if ("layout/item_rest_payeazy_list_0".equals(tag)) {
            return new RestaurantCardBinding11(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rest_payeazy_list is invalid. Received: " + tag);
        }
        case  312: {
          // Example: id 312 with tag "layout/item_restaurant_list_0" gives a
          // RestaurantDetailItemBinding over the view. The same id with
          // "layout/item_restaurant_list_1" or a null tag throws. The binding class does not share
          // the layout's name, so the id, the tag string and the class must be changed together
          // when a layout changes.
          if ("layout/item_restaurant_list_0".equals(tag)) {
            return new RestaurantDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restaurant_list is invalid. Received: " + tag);
        }
        case  313: {
          if ("layout/item_smart_filter_0".equals(tag)) {
            return new FilterItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_smart_filter is invalid. Received: " + tag);
        }
        case  314: {
          if ("layout/jet_card_view_0".equals(tag)) {
            return new CouponCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for jet_card_view is invalid. Received: " + tag);
        }
        case  315: {
          if ("layout/key_benefits_items_0".equals(tag)) {
            return new DurationCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for key_benefits_items is invalid. Received: " + tag);
        }
        case  316: {
          if ("layout/layout_card_landing_new_0".equals(tag)) {
            return new CardLandingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_landing_new is invalid. Received: " + tag);
        }
        case  317: {
          if ("layout/layout_card_user_landing_new_0".equals(tag)) {
            return new CardLandingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_user_landing_new is invalid. Received: " + tag);
        }
        case  318: {
          if ("layout/layout_location_text_view_0".equals(tag)) {
            return new LocationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_location_text_view is invalid. Received: " + tag);
        }
        case  319: {
          if ("layout/layout_nearby_no_location_0".equals(tag)) {
            return new LocationBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_nearby_no_location is invalid. Received: " + tag);
        }
        case  320: {
          if ("layout/leaderboard_listing_frag_0".equals(tag)) {
            return new RestaurantListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for leaderboard_listing_frag is invalid. Received: " + tag);
        }
        case  321: {
          if ("layout/leaderboard_restaurant_item_0".equals(tag)) {
            return new LeaderboardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for leaderboard_restaurant_item is invalid. Received: " + tag);
        }
        case  322: {
          if ("layout/leaderboard_server_item_0".equals(tag)) {
            return new LeaderboardItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for leaderboard_server_item is invalid. Received: " + tag);
        }
        case  323: {
          if ("layout/list_layout_0".equals(tag)) {
            return new InsiderTipsRowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_layout is invalid. Received: " + tag);
        }
        case  324: {
          if ("layout/listing_banner_items_0".equals(tag)) {
            return new BannerCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for listing_banner_items is invalid. Received: " + tag);
        }
        case  325: {
          if ("layout/listing_image_item_0".equals(tag)) {
            return new ImageMaskItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for listing_image_item is invalid. Received: " + tag);
        }
        case  326: {
          if ("layout/loader_button_0".equals(tag)) {
            return new CheckProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loader_button is invalid. Received: " + tag);
        }
        case  327: {
          if ("layout/loader_deal_item_0".equals(tag)) {
            return new PaymentOffersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for loader_deal_item is invalid. Received: " + tag);
        }
        case  328: {
          if ("layout/location_suggestion_bottom_sheet_0".equals(tag)) {
            return new LocationPickerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for location_suggestion_bottom_sheet is invalid. Received: " + tag);
        }
        case  329: {
          if ("layout/main_loader_0".equals(tag)) {
            return new MovingBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_loader is invalid. Received: " + tag);
        }
        case  330: {
          if ("layout/materialization_bottom_sheet_0".equals(tag)) {
            return new BookingBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for materialization_bottom_sheet is invalid. Received: " + tag);
        }
        case  331: {
          if ("layout/meal_period_tutorial_0".equals(tag)) {
            return new BookingDateGuestsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for meal_period_tutorial is invalid. Received: " + tag);
        }
        case  332: {
          if ("layout/menu_layout_0".equals(tag)) {
            return new MenuRecyclerCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_layout is invalid. Received: " + tag);
        }
        case  333: {
          if ("layout/missed_savings_details_layout_0".equals(tag)) {
            return new RestaurantDiscountBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for missed_savings_details_layout is invalid. Received: " + tag);
        }
        case  334: {
          if ("layout/modify_booking_sheet_0".equals(tag)) {
            return new DealContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for modify_booking_sheet is invalid. Received: " + tag);
        }
        case  335: {
          if ("layout/money_back_view_0".equals(tag)) {
            return new IconTitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for money_back_view is invalid. Received: " + tag);
        }
        case  336: {
          if ("layout/monthly_saving_0".equals(tag)) {
            return new LottieStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for monthly_saving is invalid. Received: " + tag);
        }
        case  337: {
          if ("layout/multi_qsr_tnc_item_0".equals(tag)) {
            return new TncFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_qsr_tnc_item is invalid. Received: " + tag);
        }
        case  338: {
          if ("layout/multiple_claims_fragment_0".equals(tag)) {
            return new VoucherDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for multiple_claims_fragment is invalid. Received: " + tag);
        }
        case  339: {
          if ("layout/my_prime_banner_layout_0".equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_banner_layout is invalid. Received: " + tag);
        }
        case  340: {
          if ("layout/my_prime_benefits_item_layout_0".equals(tag)) {
            return new ProfileHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_benefits_item_layout is invalid. Received: " + tag);
        }
        case  341: {
          if ("layout/my_prime_details_layout_0".equals(tag)) {
            return new PrimeMembershipBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_details_layout is invalid. Received: " + tag);
        }
        case  342: {
          if ("layout/my_prime_faq_item_0".equals(tag)) {
            return new ExpandableInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_faq_item is invalid. Received: " + tag);
        }
        case  343: {
          if ("layout/my_prime_faq_layout_0".equals(tag)) {
            return new ProfileTitledRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_faq_layout is invalid. Received: " + tag);
        }
        case  344: {
          if ("layout/my_prime_partners_item_0".equals(tag)) {
            return new PartnerDateRangeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_partners_item is invalid. Received: " + tag);
        }
        case  345: {
          if ("layout/my_prime_partners_layout_0".equals(tag)) {
            return new TitleSubtitleRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_partners_layout is invalid. Received: " + tag);
        }
        case  346: {
          if ("layout/my_prime_refer_layout_0".equals(tag)) {
            return new ReferAndEarnBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_refer_layout is invalid. Received: " + tag);
        }
        case  347: {
          if ("layout/my_prime_savings_bottom_sheet_0".equals(tag)) {
            return new BottomSheetListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_savings_bottom_sheet is invalid. Received: " + tag);
        }
        case  348: {
          if ("layout/my_prime_time_layout_0".equals(tag)) {
            return new PrimeSubscriptionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for my_prime_time_layout is invalid. Received: " + tag);
        }
        case  349: {
          if ("layout/my_rewards_layout_0".equals(tag)) {
            return new EazyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_rewards_layout is invalid. Received: " + tag);
        }
        case  350: {
          if ("layout/near_by_hub_item_0".equals(tag)) {
            return new RestaurantItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for near_by_hub_item is invalid. Received: " + tag);
        }
    }
    // This is reached only when the id matched no case. Null here means the id is not one of 301
    // to 350, not that a tag check failed. An unknown id never causes an exception in this method.
    return null;
  }

  /**
   * Maps a layout id and its root view's tag to the generated binding class for that layout. Each
   * case pairs one layout name with one binding class by position only; the class names often don't
   * match the layout names, so moving a layout means changing the tag string and the constructor in
   * the same case.
   */

  // Layout ids 351..400: checks the root tag and creates the matching binding
  private final ViewDataBinding getDataBinderForLayouts351To400(DataBindingComponent component, View view, int tagtId,
      Object tag) {
    // Ids outside 351..400 fall through to the null return, while an id inside the range with the
    // wrong tag throws. So callers can tell "not handled here" from "handled but inconsistent".
    switch(tagtId) {
      // Every case follows the same rule: accept exactly one tag string and throw on anything
      // else. No case falls through to the null return once its id is matched.
      case  351: {
        // The literal is the receiver, so a null tag makes equals return false and reaches the
        // throw instead of causing a NullPointerException. Only the exact "_0" form is accepted; a
        // tag with any other suffix for the same layout is rejected.
        if ("layout/near_by_restaurant_item_0".equals(tag)) {
          return new RestaurantCardBinding2(component, view);
        }
        // The message carries the received tag, so a view whose id and tag disagree can be
        // identified from the exception alone.
        throw new IllegalArgumentException("The tag for near_by_restaurant_item is invalid. Received: " + tag);
      }
      case  352: {
        if ("layout/new_card_user_reward_item_0".equals(tag)) {
          // This layout is bound with ErrorStateBinding, not ErrorStateBindingImpl. The Impl class
          // belongs to no_search_result_view further down, and swapping the two constructs the
          // wrong class for the view.
          return new ErrorStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_card_user_reward_item is invalid. Received: " + tag);
      }
      case  353: {
        if ("layout/new_chain_outlet_items_0".equals(tag)) {
          return new RestaurantCardBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for new_chain_outlet_items is invalid. Received: " + tag);
      }
      case  354: {
        if ("layout/new_edit_profile_fragment_0".equals(tag)) {
          return new EditProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for new_edit_profile_fragment is invalid. Received: " + tag);
      }
      case  355: {
        if ("layout/new_fragment_change_password_0".equals(tag)) {
          // The Impl class is used for the change-password layout. The plain
          // OtpVerificationBinding belongs to otpview_layout; the two are separate classes tied to
          // separate layouts.
          return new OtpVerificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_change_password is invalid. Received: " + tag);
      }
      case  356: {
        if ("layout/new_fragment_me_0".equals(tag)) {
          return new ProfileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_me is invalid. Received: " + tag);
      }
      case  357: {
        if ("layout/new_fragment_select_city_0".equals(tag)) {
          return new CityListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_select_city is invalid. Received: " + tag);
      }
      case  358: {
        if ("layout/new_header_banner_listing_0".equals(tag)) {
          return new BannerTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_header_banner_listing is invalid. Received: " + tag);
      }
      case  359: {
        if ("layout/new_item_restaurant_list_0".equals(tag)) {
          return new RestaurantListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_item_restaurant_list is invalid. Received: " + tag);
      }
      case  360: {
        if ("layout/new_item_search_view_0".equals(tag)) {
          return new ChainOutletItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_item_search_view is invalid. Received: " + tag);
      }
      case  361: {
        if ("layout/new_item_smart_filter_0".equals(tag)) {
          return new FilterItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for new_item_smart_filter is invalid. Received: " + tag);
      }
      case  362: {
        if ("layout/new_list_filter_items_0".equals(tag)) {
          // The filter-items layout takes SelectableItemBindingImpl. The plain
          // SelectableItemBinding is reserved for partner_reward_category_item.
          return new SelectableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_list_filter_items is invalid. Received: " + tag);
      }
      case  363: {
        if ("layout/new_list_filter_value_items_0".equals(tag)) {
          return new CheckBoxItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for new_list_filter_value_items is invalid. Received: " + tag);
      }
      case  364: {
        if ("layout/new_payeazy_fragment_0".equals(tag)) {
          return new EnterAmountFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_payeazy_fragment is invalid. Received: " + tag);
      }
      case  365: {
        if ("layout/new_prime_restaurant_items_0".equals(tag)) {
          return new RestaurantCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for new_prime_restaurant_items is invalid. Received: " + tag);
      }
      case  366: {
        if ("layout/new_profile_layout_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_profile_layout is invalid. Received: " + tag);
      }
      // Although the layout is named as a toolbar, the class created here is
      // PrimeEazyPointsBinding. The pairing follows this case, not the names.
      case  367: {
        if ("layout/new_profile_toolbar_0".equals(tag)) {
          return new PrimeEazyPointsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_profile_toolbar is invalid. Received: " + tag);
      }
      case  368: {
        if ("layout/new_profile_toolbar_shot_0".equals(tag)) {
          return new ProfileHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_profile_toolbar_shot is invalid. Received: " + tag);
      }
      case  369: {
        if ("layout/new_search_location_item_0".equals(tag)) {
          return new CityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_search_location_item is invalid. Received: " + tag);
      }
      case  370: {
        if ("layout/new_tag_listing_items_0".equals(tag)) {
          return new TagCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_tag_listing_items is invalid. Received: " + tag);
      }
      case  371: {
        if ("layout/new_toolbar_chain_restaurant_0".equals(tag)) {
          return new CollapsingToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for new_toolbar_chain_restaurant is invalid. Received: " + tag);
      }
      case  372: {
        if ("layout/new_toolbar_restaurant_0".equals(tag)) {
          return new ListingSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_toolbar_restaurant is invalid. Received: " + tag);
      }
      case  373: {
        if ("layout/new_upload_bills_layout_0".equals(tag)) {
          return new UploadBillBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for new_upload_bills_layout is invalid. Received: " + tag);
      }
      case  374: {
        if ("layout/no_events_bottom_sheet_0".equals(tag)) {
          return new CloseableInfoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for no_events_bottom_sheet is invalid. Received: " + tag);
      }
      case  375: {
        if ("layout/no_search_result_view_0".equals(tag)) {
          // The Impl variant pairs with the empty search result view. Compare the reward item
          // case, which uses the non-Impl class.
          return new ErrorStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_search_result_view is invalid. Received: " + tag);
      }
      case  376: {
        if ("layout/not_bookable_deal_layout_0".equals(tag)) {
          return new NotBookableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for not_bookable_deal_layout is invalid. Received: " + tag);
      }
      case  377: {
        if ("layout/not_show_booking_bottom_sheet_0".equals(tag)) {
          return new ReasonBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for not_show_booking_bottom_sheet is invalid. Received: " + tag);
      }
      case  378: {
        if ("layout/not_show_reason_item_0".equals(tag)) {
          return new ReasonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for not_show_reason_item is invalid. Received: " + tag);
      }
      case  379: {
        if ("layout/offer_bottom_sheet_0".equals(tag)) {
          return new TncSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_bottom_sheet is invalid. Received: " + tag);
      }
      case  380: {
        if ("layout/offer_floating_item_0".equals(tag)) {
          return new KeyValueItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for offer_floating_item is invalid. Received: " + tag);
      }
      case  381: {
        if ("layout/onboarding_fragment_0".equals(tag)) {
          return new OnboardingSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_fragment is invalid. Received: " + tag);
      }
      case  382: {
        if ("layout/only_banner_bottomsheet_0".equals(tag)) {
          return new BottomSheetHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for only_banner_bottomsheet is invalid. Received: " + tag);
      }
      case  383: {
        if ("layout/order_status_layout_0".equals(tag)) {
          return new OrderStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for order_status_layout is invalid. Received: " + tag);
      }
      case  384: {
        if ("layout/other_deals_layout_0".equals(tag)) {
          return new DealImageLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for other_deals_layout is invalid. Received: " + tag);
      }
      case  385: {
        if ("layout/otpview_layout_0".equals(tag)) {
          // This is the non-Impl OTP binding, distinct from the one created for
          // new_fragment_change_password.
          return new OtpVerificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for otpview_layout is invalid. Received: " + tag);
      }
      case  386: {
        if ("layout/overlay_dummy_toolbar_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for overlay_dummy_toolbar is invalid. Received: " + tag);
      }
      case  387: {
        if ("layout/pagging_footer_view_0".equals(tag)) {
          return new ProgressReloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pagging_footer_view is invalid. Received: " + tag);
      }
      case  388: {
        if ("layout/paging_horizontal_view_0".equals(tag)) {
          return new PaginatedReloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for paging_horizontal_view is invalid. Received: " + tag);
      }
      case  389: {
        if ("layout/pan_detail_layout_0".equals(tag)) {
          return new PanDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pan_detail_layout is invalid. Received: " + tag);
      }
      case  390: {
        if ("layout/parent_search_recyclerview_items_0".equals(tag)) {
          return new TitleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for parent_search_recyclerview_items is invalid. Received: " + tag);
      }
      case  391: {
        if ("layout/partner_coupon_item_0".equals(tag)) {
          return new VoucherRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for partner_coupon_item is invalid. Received: " + tag);
      }
      case  392: {
        if ("layout/partner_reward_category_item_0".equals(tag)) {
          // This is the non-Impl selectable binding, distinct from the one created for
          // new_list_filter_items.
          return new SelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for partner_reward_category_item is invalid. Received: " + tag);
      }
      case  393: {
        if ("layout/partner_selection_item_0".equals(tag)) {
          return new PartnerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for partner_selection_item is invalid. Received: " + tag);
      }
      case  394: {
        if ("layout/partner_success_added_dialog_0".equals(tag)) {
          return new SuccessDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for partner_success_added_dialog is invalid. Received: " + tag);
      }
      case  395: {
        if ("layout/paxchooser_0".equals(tag)) {
          return new NumberPickerDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for paxchooser is invalid. Received: " + tag);
      }
      case  396: {
        if ("layout/payeazy_booking_detail_0".equals(tag)) {
          return new BookingTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_booking_detail is invalid. Received: " + tag);
      }
      case  397: {
        if ("layout/payeazy_details_saved_amount_item_0".equals(tag)) {
          return new TitleAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_details_saved_amount_item is invalid. Received: " + tag);
      }
      case  398: {
        if ("layout/payeazy_error_dialog_layout_0".equals(tag)) {
          return new ReturnInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_error_dialog_layout is invalid. Received: " + tag);
      }
      case  399: {
        if ("layout/payeazy_failed_dialog_0".equals(tag)) {
          return new PaymentFailedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_failed_dialog is invalid. Received: " + tag);
      }
      case  400: {
        if ("layout/payeazy_how_to_use_item_0".equals(tag)) {
          return new ImageHeaderDescBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_how_to_use_item is invalid. Received: " + tag);
      }
    }
    // Reached only when tagtId matches no case in 351..400. A tag mismatch inside the range never
    // returns null, because it always throws above.
    return null;
  }

  /*
   * Maps a layout id, with its tag, to the generated binding class for that layout and
   * returns it, or null when the id is unknown.
   */

  /**
   * Builds the binding for one layout id in the range 401 to 450 and returns null for any other
   * id. The id alone picks the binding class, and the tag is then only checked, never used to
   * choose. The binding class names need not resemble the layout names (payeazy_landing_fragment
   * maps to DiningHomeBinding), so renaming a binding or layout means editing the matching case by
   * hand.
   */
  private final ViewDataBinding getDataBinderForLayouts401To450(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Every case either returns or throws, so no case falls through into the next. The braces keep
    // each case's scope separate.
    switch(localizedLayoutId) {
      case  401: {
        // The constant string is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException. A null tag then reaches the throw below with "Received: null".
        if ("layout/payeazy_landing_fragment_0".equals(tag)) {
          return new DiningHomeBinding(component, view);
        }
        // A known id with the wrong tag is treated as an error rather than a miss. Returning null
        // here would look the same to the caller as an unknown id, so the mismatch would be
        // hidden. The message carries the layout name and the tag actually received.
        throw new IllegalArgumentException("The tag for payeazy_landing_fragment is invalid. Received: " + tag);
      }
      case  402: {
        if ("layout/payeazy_offer_item_layout_0".equals(tag)) {
          return new PayeazyOffersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_offer_item_layout is invalid. Received: " + tag);
      }
      case  403: {
        if ("layout/payeazy_offer_item_view_0".equals(tag)) {
          return new DescriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_offer_item_view is invalid. Received: " + tag);
      }
      case  404: {
        if ("layout/payeazy_other_charges_item_0".equals(tag)) {
          return new PriceLabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_other_charges_item is invalid. Received: " + tag);
      }
      case  405: {
        if ("layout/payeazy_passbook_empty_0".equals(tag)) {
          return new ApplyCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_passbook_empty is invalid. Received: " + tag);
      }
      case  406: {
        if ("layout/payeazy_passbook_view_0".equals(tag)) {
          return new TransactionDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_passbook_view is invalid. Received: " + tag);
      }
      case  407: {
        if ("layout/payeazy_summary_new_0".equals(tag)) {
          // Cases 407 and 408 are two separate layouts, payeazy_summary_new and
          // payeazy_summary_new_layout, and each has its own binding class. The tags differ only
          // by "_layout", so a view inflated from one cannot be bound with the other's class.
          return new PaymentSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_summary_new is invalid. Received: " + tag);
      }
      case  408: {
        if ("layout/payeazy_summary_new_layout_0".equals(tag)) {
          return new PaymentSummaryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_summary_new_layout is invalid. Received: " + tag);
      }
      case  409: {
        if ("layout/payeazy_total_saving_0".equals(tag)) {
          return new SavingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_total_saving is invalid. Received: " + tag);
      }
      case  410: {
        if ("layout/payeazy_total_saving_item_0".equals(tag)) {
          return new TitleSubTitleAmountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_total_saving_item is invalid. Received: " + tag);
      }
      case  411: {
        if ("layout/payeazy_trans_details_layout_0".equals(tag)) {
          // Cases 411 and 412 look alike but bind to different classes, PaymentStatusBindingImpl
          // and PaymentStatusBinding. The tag with "_new" before "_0" selects 412.
          return new PaymentStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_trans_details_layout is invalid. Received: " + tag);
      }
      case  412: {
        if ("layout/payeazy_trans_details_layout_new_0".equals(tag)) {
          return new PaymentStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_trans_details_layout_new is invalid. Received: " + tag);
      }
      case  413: {
        if ("layout/payeazy_trans_success_layout_0".equals(tag)) {
          return new SuccessSavedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_trans_success_layout is invalid. Received: " + tag);
      }
      case  414: {
        if ("layout/payeazy_transaction_details_popup_0".equals(tag)) {
          return new PrimeSavingsSheetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_transaction_details_popup is invalid. Received: " + tag);
      }
      case  415: {
        if ("layout/payeazy_tx_bill_item_0".equals(tag)) {
          return new FeeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_tx_bill_item is invalid. Received: " + tag);
      }
      case  416: {
        if ("layout/payeazy_tx_item_0".equals(tag)) {
          return new BillItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_tx_item is invalid. Received: " + tag);
      }
      case  417: {
        if ("layout/payeazy_tx_offer_item_0".equals(tag)) {
          return new OrDividerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payeazy_tx_offer_item is invalid. Received: " + tag);
      }
      case  418: {
        if ("layout/payment_deals_item_0".equals(tag)) {
          return new PaymentOfferItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_deals_item is invalid. Received: " + tag);
      }
      case  419: {
        if ("layout/payment_details_layout_layout_0".equals(tag)) {
          return new BillSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_details_layout_layout is invalid. Received: " + tag);
      }
      case  420: {
        if ("layout/payment_failure_bottom_sheet_0".equals(tag)) {
          return new InfoDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_failure_bottom_sheet is invalid. Received: " + tag);
      }
      case  421: {
        if ("layout/payment_mode_horizontal_item_0".equals(tag)) {
          return new ListHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_mode_horizontal_item is invalid. Received: " + tag);
      }
      case  422: {
        if ("layout/payment_mode_row_item_0".equals(tag)) {
          return new PaymentDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_mode_row_item is invalid. Received: " + tag);
      }
      case  423: {
        if ("layout/payment_offer_card_layout_0".equals(tag)) {
          return new CardCarouselBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_offer_card_layout is invalid. Received: " + tag);
      }
      case  424: {
        if ("layout/payment_offer_card_layout_variation2_0".equals(tag)) {
          // Case 424 is the variation2 form of the layout in case 423. It has its own tag and its
          // own class, so each form is matched separately.
          return new OfferCarouselBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_offer_card_layout_variation2 is invalid. Received: " + tag);
      }
      case  425: {
        if ("layout/payment_offer_item_ui_0".equals(tag)) {
          return new SelectableCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_offer_item_ui is invalid. Received: " + tag);
      }
      case  426: {
        if ("layout/payment_option_sheet_0".equals(tag)) {
          return new PaymentOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_option_sheet is invalid. Received: " + tag);
      }
      case  427: {
        if ("layout/payment_other_item_0".equals(tag)) {
          return new SingleTextBinding12(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_other_item is invalid. Received: " + tag);
      }
      case  428: {
        if ("layout/payment_success_fragment_0".equals(tag)) {
          return new PaymentProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for payment_success_fragment is invalid. Received: " + tag);
      }
      case  429: {
        if ("layout/permission_fragment_0".equals(tag)) {
          return new GrantPermissionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_fragment is invalid. Received: " + tag);
      }
      case  430: {
        if ("layout/permission_item_0".equals(tag)) {
          return new IconMainSubBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for permission_item is invalid. Received: " + tag);
      }
      case  431: {
        if ("layout/points_summary_sheet_0".equals(tag)) {
          return new RedeemPointsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for points_summary_sheet is invalid. Received: " + tag);
      }
      case  432: {
        if ("layout/popup_layout_0".equals(tag)) {
          return new ConvenienceTooltipBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_layout is invalid. Received: " + tag);
      }
      case  433: {
        if ("layout/prepaid_snackbar_layout_0".equals(tag)) {
          return new DealDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prepaid_snackbar_layout is invalid. Received: " + tag);
      }
      case  434: {
        if ("layout/prime_activation_header_0".equals(tag)) {
          return new PrimeImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_activation_header is invalid. Received: " + tag);
      }
      case  435: {
        if ("layout/prime_activation_toolbar_0".equals(tag)) {
          return new PrimeActivationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_activation_toolbar is invalid. Received: " + tag);
      }
      case  436: {
        if ("layout/prime_benefits_items_0".equals(tag)) {
          return new IconBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_benefits_items is invalid. Received: " + tag);
      }
      case  437: {
        if ("layout/prime_benefits_rl_0".equals(tag)) {
          return new PrimeBenefitsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_benefits_rl is invalid. Received: " + tag);
      }
      case  438: {
        if ("layout/prime_deal_layout_0".equals(tag)) {
          return new PrimeDealTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_deal_layout is invalid. Received: " + tag);
      }
      case  439: {
        if ("layout/prime_dialog_item_ui_0".equals(tag)) {
          return new BlockerIconBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_dialog_item_ui is invalid. Received: " + tag);
      }
      case  440: {
        if ("layout/prime_expired_sheet_0".equals(tag)) {
          return new PrimeMembershipBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_expired_sheet is invalid. Received: " + tag);
      }
      case  441: {
        if ("layout/prime_expiring_section_0".equals(tag)) {
          return new PrimePlanCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_expiring_section is invalid. Received: " + tag);
      }
      case  442: {
        if ("layout/prime_faq_item_0".equals(tag)) {
          return new ExpandableInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_faq_item is invalid. Received: " + tag);
      }
      case  443: {
        if ("layout/prime_hotels_benefits_items_0".equals(tag)) {
          return new BannerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_hotels_benefits_items is invalid. Received: " + tag);
      }
      case  444: {
        if ("layout/prime_landing_toolbar_0".equals(tag)) {
          return new CollapsingPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_landing_toolbar is invalid. Received: " + tag);
      }
      case  445: {
        if ("layout/prime_plan_bottom_sheet_0".equals(tag)) {
          return new PrimePlansBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_plan_bottom_sheet is invalid. Received: " + tag);
      }
      case  446: {
        if ("layout/prime_plan_dialog_fragment_0".equals(tag)) {
          return new PrimePlanDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_plan_dialog_fragment is invalid. Received: " + tag);
      }
      case  447: {
        if ("layout/prime_plan_footer_0".equals(tag)) {
          return new FooterTncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_plan_footer is invalid. Received: " + tag);
      }
      case  448: {
        if ("layout/prime_plan_header_0".equals(tag)) {
          return new SingleTextBinding9(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_plan_header is invalid. Received: " + tag);
      }
      case  449: {
        if ("layout/prime_plan_rv_item_0".equals(tag)) {
          return new PlanPriceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_plan_rv_item is invalid. Received: " + tag);
      }
      case  450: {
        if ("layout/prime_plan_rv_list_item_0".equals(tag)) {
          return new IconDescriptionBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for prime_plan_rv_list_item is invalid. Received: " + tag);
      }
    }
    // Any id outside 401 to 450 ends up here without its tag being looked at. For example, id 451
    // returns null whatever the tag is, while id 450 with tag "layout/prime_plan_header_0" throws.
    return null;
  }

  /**
   * Maps a layout id, together with the tag found on the inflated root view, to the binding class
   * for that layout. A binding is created only when both agree. The id chooses the case and the tag
   * confirms it, so a view cannot be bound with another layout's class through a wrong id.
   */
  // Checks the root tag of layouts 451 to 500 and creates their bindings.
  private final ViewDataBinding getDataBinderForLayouts451To500(final DataBindingComponent component,
      final View view, final int layoutId, final Object tag) {
    // Every case either returns a new binding or throws, so control never falls from one case into
    // the next. No break statements are needed. A case added without a return or throw would fall
    // into the case below and test the wrong tag.
    switch(layoutId) {
        // Each case pairs one id with one tag literal of the form "layout/" + name + "_0" and one
        // binding class. All three must refer to the same layout, because the tag check is the
        // only guard against an id that points at the wrong layout. A match builds a new binding
        // from the given component and view with no other argument.
        case 451: {
          // The literal is the receiver of equals, so a null tag or a tag that is not a String
          // gives false rather than a NullPointerException. Such a tag reaches the throw below
          // like any other mismatch. Every other case in this switch follows the same pattern.
          if ("layout/prime_purchase_loader_screen_0".equals(tag)) {
            return new com.renlato.databinding.ProgressDialogBinding(component, view);
          }
          // A view whose id matched but whose root tag did not fails here rather than getting a
          // null binding. The message keeps the raw tag, and string concatenation prints a null
          // tag as "null". For example, id 451 with tag "layout/prime_purchase_loader_screen_1"
          // throws "The tag for prime_purchase_loader_screen is invalid. Received:
          // layout/prime_purchase_loader_screen_1".
          throw new IllegalArgumentException("The tag for prime_purchase_loader_screen is invalid. Received: " + tag);
        }
        case  452: {
          if ("layout/prime_renew_banner_0".equals(tag)) {
            return new com.renlato.databinding.RenewNowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_renew_banner is invalid. Received: " + tag);
        }
        case  453: {
          if ("layout/prime_renewal_bottom_sheet_0".equals(tag)) {
            return new com.renlato.databinding.CancelBookingSavingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_renewal_bottom_sheet is invalid. Received: " + tag);
        }
        case  454: {
          if ("layout/prime_renewal_layout_0".equals(tag)) {
            return new com.renlato.databinding.RenewalBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_renewal_layout is invalid. Received: " + tag);
        }
        // Ids rise by one per case, and the layout names run in alphabetical order from
        // prime_purchase_loader_screen to restaurant_user_image_view. Keep new entries in that
        // order so the id-to-name pairing stays easy to check.
        case  455: {
          if ("layout/prime_restaurant_and_filter_rl_0".equals(tag)) {
            return new com.renlato.databinding.PrimeHotelsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_restaurant_and_filter_rl is invalid. Received: " + tag);
        }
        case  456: {
          if ("layout/prime_sale_bottom_sheet_0".equals(tag)) {
            return new com.renlato.databinding.PrimeMembershipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_sale_bottom_sheet is invalid. Received: " + tag);
        }
        case  457: {
          if ("layout/prime_saving_restaurants_layout_0".equals(tag)) {
            return new com.renlato.databinding.SavingsExpandableCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_saving_restaurants_layout is invalid. Received: " + tag);
        }
        case  458: {
          if ("layout/prime_savings_layout_0".equals(tag)) {
            return new SavingBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_savings_layout is invalid. Received: " + tag);
        }
        case  459: {
          if ("layout/prime_success_dialog_layout_0".equals(tag)) {
            return new com.renlato.databinding.MembershipSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for prime_success_dialog_layout is invalid. Received: " + tag);
        }
        case  460: {
          // The tag and class name follow the layout name exactly as written, "primetoolbar", with
          // no separator. A rename must change the tag literal, the class and the message
          // together.
          if ("layout/primetoolbar_0".equals(tag)) {
            return new PrimeMemberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for primetoolbar is invalid. Received: " + tag);
        }
        case  461: {
          if ("layout/prize_claim_fragment_0".equals(tag)) {
            return new com.renlato.databinding.ClaimCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for prize_claim_fragment is invalid. Received: " + tag);
        }
        case  462: {
          if ("layout/prize_tnc_layout_0".equals(tag)) {
            return new com.renlato.databinding.DualRecyclerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for prize_tnc_layout is invalid. Received: " + tag);
        }
        case  463: {
          if ("layout/profile_collapsible_header_0".equals(tag)) {
            return new com.renlato.databinding.EditProfileBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_collapsible_header is invalid. Received: " + tag);
        }
        case  464: {
          if ("layout/profile_extra_items_0".equals(tag)) {
            return new com.renlato.databinding.ProfileMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_extra_items is invalid. Received: " + tag);
        }
        case  465: {
          if ("layout/profile_feedback_section_0".equals(tag)) {
            return new com.renlato.databinding.HelpFeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_feedback_section is invalid. Received: " + tag);
        }
        case  466: {
          if ("layout/profile_prime_layout_0".equals(tag)) {
            return new PrimeBannerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_prime_layout is invalid. Received: " + tag);
        }
        case  467: {
          if ("layout/profile_saving_list_0".equals(tag)) {
            return new com.renlato.databinding.BenefitsOverviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_saving_list is invalid. Received: " + tag);
        }
        // For example, id 468 with tag "layout/rating_item_view_0" returns a new
        // RatingItemViewBindingImpl. The same id with tag "layout/rdv_menu_item_0" throws, even
        // though that tag is valid for id 469.
        case  468: {
          if ("layout/rating_item_view_0".equals(tag)) {
            return new com.renlato.databinding.RatingProgressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for rating_item_view is invalid. Received: " + tag);
        }
        // The tag must match the full name including the "rdv" prefix. A shorter or expanded
        // spelling fails the equals check and throws.
        case  469: {
          if ("layout/rdv_menu_item_0".equals(tag)) {
            return new com.renlato.databinding.FoodMenuPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rdv_menu_item is invalid. Received: " + tag);
        }
        case  470: {
          if ("layout/rdv_offer_item_0".equals(tag)) {
            return new com.renlato.databinding.OffersDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for rdv_offer_item is invalid. Received: " + tag);
        }
        case  471: {
          if ("layout/recommended_coupon_view_0".equals(tag)) {
            return new com.renlato.databinding.RecommendedCouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recommended_coupon_view is invalid. Received: " + tag);
        }
        case  472: {
          if ("layout/recommended_dishes_0".equals(tag)) {
            return new com.renlato.databinding.SingleTextBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for recommended_dishes is invalid. Received: " + tag);
        }
        case  473: {
          if ("layout/redemption_items_0".equals(tag)) {
            return new com.renlato.databinding.RedeemPointsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for redemption_items is invalid. Received: " + tag);
        }
        case  474: {
          if ("layout/redemption_option_bottom_sheet_0".equals(tag)) {
            return new com.renlato.databinding.OfferListBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for redemption_option_bottom_sheet is invalid. Received: " + tag);
        }
        case  475: {
          if ("layout/redemption_point_items_0".equals(tag)) {
            return new com.renlato.databinding.EazyPointBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for redemption_point_items is invalid. Received: " + tag);
        }
        case  476: {
          if ("layout/referral_details_sheet_0".equals(tag)) {
            return new com.renlato.databinding.RewardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_details_sheet is invalid. Received: " + tag);
        }
        case  477: {
          if ("layout/referral_reward_header_item_0".equals(tag)) {
            return new com.renlato.databinding.TextItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_reward_header_item is invalid. Received: " + tag);
        }
        case  478: {
          if ("layout/referral_reward_item_0".equals(tag)) {
            return new com.renlato.databinding.RewardsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_reward_item is invalid. Received: " + tag);
        }
        case  479: {
          if ("layout/referral_sheet_layout_0".equals(tag)) {
            return new ShareSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_sheet_layout is invalid. Received: " + tag);
        }
        case  480: {
          if ("layout/referral_toolbar_0".equals(tag)) {
            return new com.renlato.databinding.ReferralToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_toolbar is invalid. Received: " + tag);
        }
        case  481: {
          if ("layout/register_fragment_0".equals(tag)) {
            return new com.renlato.databinding.SignupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for register_fragment is invalid. Received: " + tag);
        }
        case  482: {
          if ("layout/report_bottom_sheet_layout_0".equals(tag)) {
            return new com.renlato.databinding.SupportScreenBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for report_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  483: {
          if ("layout/res_detail_rating_0".equals(tag)) {
            return new com.renlato.databinding.TotalReviewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for res_detail_rating is invalid. Received: " + tag);
        }
        case  484: {
          if ("layout/rest_detail_food_trends_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantCardBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for rest_detail_food_trends is invalid. Received: " + tag);
        }
        case  485: {
          if ("layout/rest_sample_bill_0".equals(tag)) {
            return new BillSummaryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for rest_sample_bill is invalid. Received: " + tag);
        }
        case  486: {
          if ("layout/restaurant_banner_item_0".equals(tag)) {
            return new com.renlato.databinding.BannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_banner_item is invalid. Received: " + tag);
        }
        case  487: {
          if ("layout/restaurant_detail_be_prime_sheet_0".equals(tag)) {
            return new PrimeSubscriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_detail_be_prime_sheet is invalid. Received: " + tag);
        }
        case  488: {
          if ("layout/restaurant_detail_gallery_view_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_detail_gallery_view is invalid. Received: " + tag);
        }
        case  489: {
          if ("layout/restaurant_detail_indicator_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantDetailIndicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_detail_indicator is invalid. Received: " + tag);
        }
        case  490: {
          if ("layout/restaurant_detail_toolbar_0".equals(tag)) {
            return new RestaurantDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_detail_toolbar is invalid. Received: " + tag);
        }
        case  491: {
          if ("layout/restaurant_details_deal_header_0".equals(tag)) {
            return new HeaderTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_details_deal_header is invalid. Received: " + tag);
        }
        case  492: {
          if ("layout/restaurant_info_sub_0".equals(tag)) {
            return new RestaurantInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_info_sub is invalid. Received: " + tag);
        }
        case  493: {
          if ("layout/restaurant_listing_banner_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantListingBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_listing_banner is invalid. Received: " + tag);
        }
        case  494: {
          if ("layout/restaurant_listing_empty_view_0".equals(tag)) {
            return new com.renlato.databinding.EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_listing_empty_view is invalid. Received: " + tag);
        }
        case  495: {
          if ("layout/restaurant_near_item_view_0".equals(tag)) {
            return new com.renlato.databinding.RestaurantOfferBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_near_item_view is invalid. Received: " + tag);
        }
        case  496: {
          if ("layout/restaurant_offer_item_0".equals(tag)) {
            return new com.renlato.databinding.ExpandableOfferCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_offer_item is invalid. Received: " + tag);
        }
        case  497: {
          if ("layout/restaurant_payment_offer_layout_0".equals(tag)) {
            return new com.renlato.databinding.OfferImagesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_payment_offer_layout is invalid. Received: " + tag);
        }
        case  498: {
          if ("layout/restaurant_review_item_0".equals(tag)) {
            return new com.renlato.databinding.UserReviewItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_review_item is invalid. Received: " + tag);
        }
        case  499: {
          if ("layout/restaurant_toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_toolbar is invalid. Received: " + tag);
        }
        // This is the last id this method handles. Any id above it goes to the default and yields
        // null.
        case  500: {
          if ("layout/restaurant_user_image_view_0".equals(tag)) {
            return new ImageLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for restaurant_user_image_view is invalid. Received: " + tag);
        }
      // Ids this method does not own land here and fall through to the null return. No exception
      // is raised for them.
      default: {
        }
    }
    // This is the only path that returns null, and it is reached only through the empty default.
    // So null means the id lies outside 451 to 500, never that the tag was wrong. Callers must
    // handle a null result, but they never need to catch a mismatch here.
    return null;
  }

  // Maps layout ids 501 to 550 to their generated binding classes, checking each layout tag.
  private final ViewDataBinding getDataBinderForLayouts501To550(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case  501: {
        if ("layout/restaurants_deal_item_0".equals(tag)) {
          return new DealCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for restaurants_deal_item is invalid. Received: " + tag);
      }
      case  502: {
        if ("layout/restaurants_deal_view_all_0".equals(tag)) {
          return new ViewAllBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for restaurants_deal_view_all is invalid. Received: " + tag);
      }
      case  503: {
        if ("layout/restaurants_detail_deal_item_0".equals(tag)) {
          return new DealCardBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for restaurants_detail_deal_item is invalid. Received: " + tag);
      }
      case  504: {
        if ("layout/review_autocomplete_item_0".equals(tag)) {
          return new SingleTextBinding11(component, view);
        }
        throw new IllegalArgumentException("The tag for review_autocomplete_item is invalid. Received: " + tag);
      }
      case  505: {
        if ("layout/review_dialog_0".equals(tag)) {
          return new ImageHeadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_dialog is invalid. Received: " + tag);
      }
      case  506: {
        if ("layout/review_filter_item_0".equals(tag)) {
          return new ReviewFilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_filter_item is invalid. Received: " + tag);
      }
      case  507: {
        if ("layout/review_header_0".equals(tag)) {
          return new RatingTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_header is invalid. Received: " + tag);
      }
      case  508: {
        if ("layout/review_list_frag_0".equals(tag)) {
          return new ReviewListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_list_frag is invalid. Received: " + tag);
      }
      case  509: {
        if ("layout/review_list_header_0".equals(tag)) {
          return new ReviewRatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_list_header is invalid. Received: " + tag);
      }
      case  510: {
        if ("layout/review_list_item_0".equals(tag)) {
          return new RestaurantReviewCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_list_item is invalid. Received: " + tag);
      }
      case  511: {
        if ("layout/review_listing_item_view_0".equals(tag)) {
          return new UserReviewCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_listing_item_view is invalid. Received: " + tag);
      }
      case  512: {
        if ("layout/review_pager_fragment_0".equals(tag)) {
          return new OnboardingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_pager_fragment is invalid. Received: " + tag);
      }
      case  513: {
        if ("layout/review_question_input_0".equals(tag)) {
          return new ServerSuggestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_question_input is invalid. Received: " + tag);
      }
      case  514: {
        if ("layout/review_question_list_0".equals(tag)) {
          return new QuestionListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_question_list is invalid. Received: " + tag);
      }
      case  515: {
        if ("layout/review_question_star_0".equals(tag)) {
          return new RatingQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_question_star is invalid. Received: " + tag);
      }
      case  516: {
        if ("layout/review_rest_details_card_0".equals(tag)) {
          return new BookingDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_rest_details_card is invalid. Received: " + tag);
      }
      case  517: {
        if ("layout/review_skip_dialog_0".equals(tag)) {
          return new SkipOnboardingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_skip_dialog is invalid. Received: " + tag);
      }
      case  518: {
        if ("layout/review_thanks_page_0".equals(tag)) {
          return new ShareCongratsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for review_thanks_page is invalid. Received: " + tag);
      }
      case  519: {
        if ("layout/review_upload_image_fragment_0".equals(tag)) {
          return new ReviewUploadImageFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_upload_image_fragment is invalid. Received: " + tag);
      }
      case  520: {
        if ("layout/review_upload_image_header_0".equals(tag)) {
          return new TitleSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for review_upload_image_header is invalid. Received: " + tag);
      }
      case  521: {
        if ("layout/reward_item_layout_0".equals(tag)) {
          return new CouponItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reward_item_layout is invalid. Received: " + tag);
      }
      case  522: {
        if ("layout/sample_bill_0".equals(tag)) {
          return new BillSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sample_bill is invalid. Received: " + tag);
      }
      case  523: {
        if ("layout/saving_tnc_item_0".equals(tag)) {
          return new SingleTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for saving_tnc_item is invalid. Received: " + tag);
      }
      case  524: {
        if ("layout/saving_tnc_title_0".equals(tag)) {
          return new TextItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for saving_tnc_title is invalid. Received: " + tag);
      }
      case  525: {
        if ("layout/search_item_view_0".equals(tag)) {
          return new SearchResultItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_item_view is invalid. Received: " + tag);
      }
      case  526: {
        if ("layout/search_layout_0".equals(tag)) {
          return new LocationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
      }
      case  527: {
        if ("layout/search_restaurant_item_variant1_0".equals(tag)) {
          return new RestaurantCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_restaurant_item_variant1 is invalid. Received: " + tag);
      }
      case  528: {
        if ("layout/search_restaurant_item_variant2_0".equals(tag)) {
          return new PopularSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_restaurant_item_variant2 is invalid. Received: " + tag);
      }
      case  529: {
        if ("layout/select_retaurant_offer_item_0".equals(tag)) {
          return new SelectableTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for select_retaurant_offer_item is invalid. Received: " + tag);
      }
      case  530: {
        if ("layout/selected_contacts_sheet_0".equals(tag)) {
          return new ShareContactsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_contacts_sheet is invalid. Received: " + tag);
      }
      case  531: {
        if ("layout/selected_filter_items_0".equals(tag)) {
          return new FilterCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_filter_items is invalid. Received: " + tag);
      }
      case  532: {
        if ("layout/selected_name_layout_0".equals(tag)) {
          return new SelectedNameLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_name_layout is invalid. Received: " + tag);
      }
      case  533: {
        if ("layout/selected_partner_view_0".equals(tag)) {
          return new PartnerNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for selected_partner_view is invalid. Received: " + tag);
      }
      case  534: {
        if ("layout/settings_layout_0".equals(tag)) {
          return new AccountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for settings_layout is invalid. Received: " + tag);
      }
      case  535: {
        if ("layout/show_case_view_button_0".equals(tag)) {
          return new TextPairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for show_case_view_button is invalid. Received: " + tag);
      }
      case  536: {
        if ("layout/similar_listing_item_view_0".equals(tag)) {
          return new ExploreCategoryCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for similar_listing_item_view is invalid. Received: " + tag);
      }
      case  537: {
        if ("layout/slider_image_layout_0".equals(tag)) {
          return new ImageOnlyBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for slider_image_layout is invalid. Received: " + tag);
      }
      case  538: {
        if ("layout/slot_alert_bottom_sheet_0".equals(tag)) {
          return new GuidelineInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for slot_alert_bottom_sheet is invalid. Received: " + tag);
      }
      case  539: {
        if ("layout/snackbar_layout_0".equals(tag)) {
          return new ErrorInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar_layout is invalid. Received: " + tag);
      }
      case  540: {
        if ("layout/snackbar_walkin_0".equals(tag)) {
          return new ErrorInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for snackbar_walkin is invalid. Received: " + tag);
      }
      case  541: {
        if ("layout/sort_icon_0".equals(tag)) {
          return new SortButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sort_icon is invalid. Received: " + tag);
      }
      case  542: {
        if ("layout/sort_restaurant_layout_0".equals(tag)) {
          return new SortingBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sort_restaurant_layout is invalid. Received: " + tag);
      }
      case  543: {
        if ("layout/spin_prize_fragment_0".equals(tag)) {
          return new RedeemClaimBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for spin_prize_fragment is invalid. Received: " + tag);
      }
      case  544: {
        if ("layout/spin_wheel_fragment_0".equals(tag)) {
          return new SpinWheelFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for spin_wheel_fragment is invalid. Received: " + tag);
      }
      case  545: {
        if ("layout/splash_activity_0".equals(tag)) {
          return new SplashScreenBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for splash_activity is invalid. Received: " + tag);
      }
      case  546: {
        if ("layout/suggest_restaurant_bottom_sheet_0".equals(tag)) {
          return new RestaurantListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for suggest_restaurant_bottom_sheet is invalid. Received: " + tag);
      }
      case  547: {
        if ("layout/suggested_restaurant_item_0".equals(tag)) {
          return new RestaurantCardBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for suggested_restaurant_item is invalid. Received: " + tag);
      }
      case  548: {
        if ("layout/summary_amount_calc_layout_0".equals(tag)) {
          return new PaymentSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_amount_calc_layout is invalid. Received: " + tag);
      }
      case  549: {
        if ("layout/summary_apply_coupon_0".equals(tag)) {
          return new CouponOfferCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_apply_coupon is invalid. Received: " + tag);
      }
      case  550: {
        if ("layout/summary_coupon_purchase_layout_0".equals(tag)) {
          return new DealCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_coupon_purchase_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Maps layout ids to their generated ViewDataBinding classes for the androidx data binding
   * runtime. Each layout appears three times: an id constant, a case in createLayoutBinding2, and
   * the tag string checked in that case. All three must change together.
   */

    /**
     * The layout ids run without gaps from 551 to 600, one per case, which gives 600 - 551 + 1 =
     * 50 layouts. A new id must not reuse a number already in the switch, because two case labels
     * with the same constant value will not compile.
     */
    private static final int LAYOUT_SUMMARYRESTDEALLAYOUT = 551;

  private static final int LAYOUT_SUMMARYRESTINFOLAYOUT = 552;

  private static final int LAYOUT_SUMMARYRESTVOUCHERLAYOUT = 553;

  private static final int LAYOUT_SUMMARYSAVINGPRIMESALE = 554;

  private static final int LAYOUT_SUMMARYSAVINGSLAYOUT = 555;

  private static final int LAYOUT_SUMMARYTNCLAYOUT = 556;

  private static final int LAYOUT_TABLAYOUTTIMINGITEM = 557;

  private static final int LAYOUT_TABLEBOOKINGFRAGMENT = 558;

  private static final int LAYOUT_TAGITEMVIEW = 559;

  private static final int LAYOUT_TAGSROW = 560;

  private static final int LAYOUT_TIERBENEFITLISTITEM = 561;

  private static final int LAYOUT_TIERINFOBOTTOMSHEET = 562;

  private static final int LAYOUT_TIMESLOTVIEW = 563;

  private static final int LAYOUT_TIMINGBOTTOMSHEET = 564;

  private static final int LAYOUT_TIPBOTTOMSHEET = 565;

  private static final int LAYOUT_TNCBOTTOMSHEETBLACK = 566;

  private static final int LAYOUT_TNCLAYOUT = 567;

  private static final int LAYOUT_TNCWEBVIEWBOTTOMSHEET = 568;

  private static final int LAYOUT_TOOLBARRESTAURANTLIST = 569;

  private static final int LAYOUT_TOPRECENTITEMSEARCH = 570;

  private static final int LAYOUT_TOPRESTAURANTVIEW = 571;

  private static final int LAYOUT_TRANSACTIONDETAILCARD = 572;

  private static final int LAYOUT_TRENDITEMVIEW = 573;

  private static final int LAYOUT_UNLOCKEAZYPOINT = 574;

  private static final int LAYOUT_UPCOMINGBOOKINGITEM = 575;

  private static final int LAYOUT_UPCOMINGBOOKINGNEWITEM = 576;

  private static final int LAYOUT_UPDATEDETAILSSHEET = 577;

  private static final int LAYOUT_UPDATEINFOFRAGMENT = 578;

  private static final int LAYOUT_UPDATEINFOLISTITEM = 579;

  private static final int LAYOUT_UPDATEVIEW = 580;

  private static final int LAYOUT_UPGRADEPLANLAYOUT = 581;

  private static final int LAYOUT_UPLOADBILLITEM = 582;

  private static final int LAYOUT_UPLOADBILLLAYOUT = 583;

  private static final int LAYOUT_UPLOADPHOTODIALOG = 584;

  private static final int LAYOUT_UPLOADEDIMAGESITEM = 585;

  private static final int LAYOUT_USERDETAILVIEW = 586;

  private static final int LAYOUT_VALIDATEOFFERBOTTOMSHEET = 587;

  private static final int LAYOUT_VOUCHERDETAILLAYOUT = 588;

  private static final int LAYOUT_VOUCHERITEM = 589;

  private static final int LAYOUT_VOUCHERLAYOUTITEM = 590;

  private static final int LAYOUT_VOUCHERTNC = 591;

  private static final int LAYOUT_VOUCHERTNCBOTTOMSHEET = 592;

  private static final int LAYOUT_WALKININFOLAYOUT = 593;

  private static final int LAYOUT_WALKINOFFERLAYOUT = 594;

  private static final int LAYOUT_WINNINGITEMROW = 595;

  private static final int LAYOUT_WITHOUTLOGINPROFILE = 596;

  private static final int LAYOUT_FRAGMENTSPECIALREQUEST = 597;

  private static final int LAYOUT_FRAGMENTHOMEUPLOADBILL = 598;

  private static final int LAYOUT_ANIMATIONFRAGMENTLAYOUT = 599;

  private static final int LAYOUT_FRAGMENTDEALDETAIL = 600;

  private static final int LAYOUT_FRAGMENTPROMOTIONS = 601;

  // Creates the binding for layout ids 551 to 600 after checking the root view's tag;
  // returns null for any other id.
  private final ViewDataBinding getDataBinderForLayouts551To600(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Dispatch is on the integer id alone. The tag check inside each case is what ties the id to
    // the view actually passed in.
    switch (layoutId) {
      case LAYOUT_SUMMARYRESTDEALLAYOUT: {
        // The tag is checked by calling equals on the string literal, so a null tag gives false
        // rather than a NullPointerException and ends up in the throw below. Only the "_0" form of
        // each tag is accepted here. A root view tagged with any other suffix or name is rejected
        // even when the layout id matches.
        if ("layout/summary_rest_deal_layout_0".equals(tag)) {
          return new DealCardBinding2(component, view);
        }
        // Every case either returns a binding or throws, so an id in this range never falls
        // through to the null return. The message carries the received tag so a mismatch between
        // the id and the inflated view can be traced. The same pattern repeats in each case below.
        throw new IllegalArgumentException("The tag for summary_rest_deal_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SUMMARYRESTINFOLAYOUT: {
        if ("layout/summary_rest_info_layout_0".equals(tag)) {
          return new ReservationDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_rest_info_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SUMMARYRESTVOUCHERLAYOUT: {
        if ("layout/summary_rest_voucher_layout_0".equals(tag)) {
          return new SelectedCouponsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_rest_voucher_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SUMMARYSAVINGPRIMESALE: {
        if ("layout/summary_saving_prime_sale_0".equals(tag)) {
          return new PrimeUpgradeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_saving_prime_sale is invalid. Received: " + tag);
      }
      case LAYOUT_SUMMARYSAVINGSLAYOUT: {
        if ("layout/summary_savings_layout_0".equals(tag)) {
          return new LifetimeSavingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_savings_layout is invalid. Received: " + tag);
      }
      case LAYOUT_SUMMARYTNCLAYOUT: {
        if ("layout/summary_tnc_layout_0".equals(tag)) {
          return new TermsConditionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for summary_tnc_layout is invalid. Received: " + tag);
      }
      case LAYOUT_TABLAYOUTTIMINGITEM: {
        if ("layout/tablayout_timing_item_0".equals(tag)) {
          return new TimingIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tablayout_timing_item is invalid. Received: " + tag);
      }
      // The binding class names here do not follow the layout names: table_booking_fragment is
      // bound by ReferralBannerBinding, not a class named after the layout. Each case has to be
      // kept exactly as written, and the class cannot be derived from the layout name when editing
      // or adding cases.
      case LAYOUT_TABLEBOOKINGFRAGMENT: {
        if ("layout/table_booking_fragment_0".equals(tag)) {
          return new ReferralBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for table_booking_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_TAGITEMVIEW: {
        if ("layout/tag_item_view_0".equals(tag)) {
          return new TextLinearBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tag_item_view is invalid. Received: " + tag);
      }
      case LAYOUT_TAGSROW: {
        if ("layout/tags_row_0".equals(tag)) {
          return new EnabledTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tags_row is invalid. Received: " + tag);
      }
      case LAYOUT_TIERBENEFITLISTITEM: {
        if ("layout/tier_benefit_list_item_0".equals(tag)) {
          return new IconDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tier_benefit_list_item is invalid. Received: " + tag);
      }
      case LAYOUT_TIERINFOBOTTOMSHEET: {
        if ("layout/tier_info_bottom_sheet_0".equals(tag)) {
          return new BenefitSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tier_info_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_TIMESLOTVIEW: {
        if ("layout/time_slot_view_0".equals(tag)) {
          return new TimeSlotPaginationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for time_slot_view is invalid. Received: " + tag);
      }
      case LAYOUT_TIMINGBOTTOMSHEET: {
        if ("layout/timing_bottomsheet_0".equals(tag)) {
          return new TimingsSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for timing_bottomsheet is invalid. Received: " + tag);
      }
      case LAYOUT_TIPBOTTOMSHEET: {
        if ("layout/tip_bottom_sheet_0".equals(tag)) {
          return new TokenTipBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tip_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_TNCBOTTOMSHEETBLACK: {
        if ("layout/tnc_bottom_sheet_black_0".equals(tag)) {
          return new TncDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tnc_bottom_sheet_black is invalid. Received: " + tag);
      }
      case LAYOUT_TNCLAYOUT: {
        if ("layout/tnc_layout_0".equals(tag)) {
          return new TableRowItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tnc_layout is invalid. Received: " + tag);
      }
      case LAYOUT_TNCWEBVIEWBOTTOMSHEET: {
        if ("layout/tnc_web_view_bottom_sheet_0".equals(tag)) {
          return new TncWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tnc_web_view_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARRESTAURANTLIST: {
        if ("layout/toolbar_restaurant_list_0".equals(tag)) {
          return new LocationSearchToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_restaurant_list is invalid. Received: " + tag);
      }
      case LAYOUT_TOPRECENTITEMSEARCH: {
        if ("layout/top_recent_item_search_0".equals(tag)) {
          return new RecentRestaurantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for top_recent_item_search is invalid. Received: " + tag);
      }
      case LAYOUT_TOPRESTAURANTVIEW: {
        if ("layout/top_restaurant_view_0".equals(tag)) {
          return new RestaurantCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for top_restaurant_view is invalid. Received: " + tag);
      }
      case LAYOUT_TRANSACTIONDETAILCARD: {
        if ("layout/transaction_detail_card_0".equals(tag)) {
          return new PaymentOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for transaction_detail_card is invalid. Received: " + tag);
      }
      case LAYOUT_TRENDITEMVIEW: {
        if ("layout/trend_item_view_0".equals(tag)) {
          return new TrendsItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for trend_item_view is invalid. Received: " + tag);
      }
      case LAYOUT_UNLOCKEAZYPOINT: {
        if ("layout/unlock_eazy_point_0".equals(tag)) {
          return new LockedUnlockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for unlock_eazy_point is invalid. Received: " + tag);
      }
      // This layout and upcoming_booking_new_item are bound by two different classes,
      // BookingCardBindingImpl here and BookingCardBinding in the next case. Swapping them would
      // build a binding against the wrong view tree.
      case LAYOUT_UPCOMINGBOOKINGITEM: {
        if ("layout/upcoming_booking_item_0".equals(tag)) {
          return new BookingCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upcoming_booking_item is invalid. Received: " + tag);
      }
      // The "new" variant of the booking item uses the non-Impl BookingCardBinding class, unlike
      // the case above.
      case LAYOUT_UPCOMINGBOOKINGNEWITEM: {
        if ("layout/upcoming_booking_new_item_0".equals(tag)) {
          return new BookingCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upcoming_booking_new_item is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATEDETAILSSHEET: {
        if ("layout/update_details_sheet_0".equals(tag)) {
          return new BirthdayAnniversaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_details_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATEINFOFRAGMENT: {
        if ("layout/update_info_fragment_0".equals(tag)) {
          return new DetailListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_info_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_UPDATEINFOLISTITEM: {
        if ("layout/update_info_list_item_0".equals(tag)) {
          return new HeadingContentListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_info_list_item is invalid. Received: " + tag);
      }
      // update_view is bound by AppUpdateBinding, which is imported separately from the rest of
      // the binding classes. It is still constructed the same way, from the component and the root
      // view.
      case LAYOUT_UPDATEVIEW: {
        if ("layout/update_view_0".equals(tag)) {
          return new AppUpdateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_view is invalid. Received: " + tag);
      }
      case LAYOUT_UPGRADEPLANLAYOUT: {
        if ("layout/upgrade_plan_layout_0".equals(tag)) {
          return new PrimeMetaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upgrade_plan_layout is invalid. Received: " + tag);
      }
      case LAYOUT_UPLOADBILLITEM: {
        if ("layout/upload_bill_item_0".equals(tag)) {
          return new UploadImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_bill_item is invalid. Received: " + tag);
      }
      case LAYOUT_UPLOADBILLLAYOUT: {
        if ("layout/upload_bill_layout_0".equals(tag)) {
          return new BookingBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_bill_layout is invalid. Received: " + tag);
      }
      case LAYOUT_UPLOADPHOTODIALOG: {
        if ("layout/upload_photo_dialog_0".equals(tag)) {
          return new PhotoCaptureBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for upload_photo_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_UPLOADEDIMAGESITEM: {
        if ("layout/uploaded_images_item_0".equals(tag)) {
          return new MaskedImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for uploaded_images_item is invalid. Received: " + tag);
      }
      case LAYOUT_USERDETAILVIEW: {
        if ("layout/user_detail_view_0".equals(tag)) {
          return new CountrySelectionSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for user_detail_view is invalid. Received: " + tag);
      }
      case LAYOUT_VALIDATEOFFERBOTTOMSHEET: {
        if ("layout/validate_offer_bottom_sheet_0".equals(tag)) {
          return new OfferCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for validate_offer_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_VOUCHERDETAILLAYOUT: {
        if ("layout/voucher_detail_layout_0".equals(tag)) {
          return new CnyVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for voucher_detail_layout is invalid. Received: " + tag);
      }
      case LAYOUT_VOUCHERITEM: {
        if ("layout/voucher_item_0".equals(tag)) {
          return new VoucherDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for voucher_item is invalid. Received: " + tag);
      }
      case LAYOUT_VOUCHERLAYOUTITEM: {
        if ("layout/voucher_layout_item_0".equals(tag)) {
          return new ClaimInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for voucher_layout_item is invalid. Received: " + tag);
      }
      case LAYOUT_VOUCHERTNC: {
        if ("layout/voucher_tnc_0".equals(tag)) {
          return new ListWithDividerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for voucher_tnc is invalid. Received: " + tag);
      }
      case LAYOUT_VOUCHERTNCBOTTOMSHEET: {
        if ("layout/voucher_tnc_bottom_sheet_0".equals(tag)) {
          return new DealBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for voucher_tnc_bottom_sheet is invalid. Received: " + tag);
      }
      case LAYOUT_WALKININFOLAYOUT: {
        if ("layout/walkin_info_layout_0".equals(tag)) {
          return new IconTitleSubtitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for walkin_info_layout is invalid. Received: " + tag);
      }
      case LAYOUT_WALKINOFFERLAYOUT: {
        if ("layout/walkin_offer_layout_0".equals(tag)) {
          return new PaymentOfferCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for walkin_offer_layout is invalid. Received: " + tag);
      }
      case LAYOUT_WINNINGITEMROW: {
        if ("layout/winning_item_row_0".equals(tag)) {
          return new TitleAmountItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for winning_item_row is invalid. Received: " + tag);
      }
      // An id added after 600 needs its own constant and a case in a method of its group, or it
      // falls through to the null return.
      case LAYOUT_WITHOUTLOGINPROFILE: {
        if ("layout/without_login_profile_0".equals(tag)) {
          return new LoginSignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for without_login_profile is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSPECIALREQUEST: {
        if ("layout/fragment_special_request_0".equals(tag)) {
          return new FragmentSpecialRequestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_special_request is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTHOMEUPLOADBILL: {
        if ("layout/fragment_home_upload_bill_0".equals(tag)) {
          return new FragmentHomeUploadBillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_upload_bill is invalid. Received: " + tag);
      }
      case LAYOUT_ANIMATIONFRAGMENTLAYOUT: {
        if ("layout/animation_fragment_layout_0".equals(tag)) {
          return new AnimationFragmentLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for animation_fragment_layout is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDEALDETAIL: {
        if ("layout/fragment_deal_detail_0".equals(tag)) {
          return new FragmentDealDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_deal_detail is invalid. Received: " + tag);
      }
    }
    // This is reached only when layoutId matches none of the 50 cases, because every case returns
    // or throws. A null result therefore means the id is outside 551 to 600, not that the tag was
    // wrong.
    return null;
  }

  // Creates the binding for layout id 601 after checking the root view's tag; null for any other id.
  private final ViewDataBinding getDataBinderForLayouts601To650(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    switch (layoutId) {
      case LAYOUT_FRAGMENTPROMOTIONS: {
        if ("layout/fragment_promotions_0".equals(tag)) {
          return new SimpleRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotions is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Fills layoutIds with one entry per layout, in alphabetical order of layout name, numbered 1,
   * 2, 3 and so on without gaps. Each value must stay unique; two layouts sharing a number could
   * not be told apart by a reader of the map. Running this twice is harmless, because put on an
   * existing key overwrites the old value with the same one.
   */
  private static void registerLayoutIds() {
    // Numbering starts at 1, not 0. SparseIntArray.get(key) returns 0 for a key that was never
    // put, so a 0 result can only mean the layout is not registered. Storing 0 here would make
    // that layout look absent.
    layoutIds.put(R.layout.account_delete_option_card, 1);
    layoutIds.put(R.layout.activation_bottom_sheet, 2);
    layoutIds.put(R.layout.active_period_item, 3);
    layoutIds.put(R.layout.active_plans_item, 4);
    layoutIds.put(R.layout.activity_booking_detail, 5);
    layoutIds.put(R.layout.activity_deeplink, 6);
    layoutIds.put(R.layout.activity_generic, 7);
    layoutIds.put(R.layout.activity_main, 8);
    layoutIds.put(R.layout.activity_onboarding, 9);
    layoutIds.put(R.layout.activity_promo_code, 10);
    layoutIds.put(R.layout.activity_search, 11);
    layoutIds.put(R.layout.add_credit_card_sheet, 12);
    layoutIds.put(R.layout.add_photos_dialog, 13);
    layoutIds.put(R.layout.address_delete_dialog, 14);
    layoutIds.put(R.layout.alert_msg_layout_item, 15);
    layoutIds.put(R.layout.all_deal_timing_item, 16);
    layoutIds.put(R.layout.app_launch_loader, 17);
    layoutIds.put(R.layout.apply_card_bottom_sheet, 18);
    layoutIds.put(R.layout.apply_card_income_items, 19);
    layoutIds.put(R.layout.apply_coupon_fragment, 20);
    layoutIds.put(R.layout.apply_coupon_item, 21);
    layoutIds.put(R.layout.apply_coupon_section_item, 22);
    layoutIds.put(R.layout.apply_coupon_sheet, 23);
    layoutIds.put(R.layout.apply_for_card_bottom_view, 24);
    layoutIds.put(R.layout.available_discount_layout, 25);
    layoutIds.put(R.layout.axis_landing_fragment, 26);
    layoutIds.put(R.layout.axis_landing_item, 27);
    layoutIds.put(R.layout.bank_filter_item, 28);
    layoutIds.put(R.layout.bank_logo_item, 29);
    layoutIds.put(R.layout.bank_sub_filter_item, 30);
    layoutIds.put(R.layout.basic_detail_layout, 31);
    layoutIds.put(R.layout.be_prime_sheet, 32);
    layoutIds.put(R.layout.bill_calculator_sheet, 33);
    layoutIds.put(R.layout.bill_uploaded_success_screen, 34);
    layoutIds.put(R.layout.booking_detail_review, 35);
    layoutIds.put(R.layout.booking_detail_support_tooltip, 36);
    layoutIds.put(R.layout.booking_detail_toolbar, 37);
    layoutIds.put(R.layout.booking_details_tnc, 38);
    layoutIds.put(R.layout.booking_details_tnc_item, 39);
    layoutIds.put(R.layout.booking_empty_view, 40);
    layoutIds.put(R.layout.booking_history_view, 41);
    layoutIds.put(R.layout.booking_menu, 42);
    layoutIds.put(R.layout.booking_offer_item_layout, 43);
    layoutIds.put(R.layout.booking_offer_item_view, 44);
    layoutIds.put(R.layout.booking_pager_fragment, 45);
    layoutIds.put(R.layout.booking_rest_details_card, 46);
    layoutIds.put(R.layout.booking_section_row, 47);
    layoutIds.put(R.layout.booking_summary_restaurant_new_prime_card, 48);
    layoutIds.put(R.layout.booking_tab_layout, 49);
    layoutIds.put(R.layout.bottom_navigation_custom, 50);
    layoutIds.put(R.layout.bottom_sheet_server_selection, 51);
    layoutIds.put(R.layout.brands_items_view, 52);
    layoutIds.put(R.layout.buffet_date_item_view, 53);
    layoutIds.put(R.layout.buffet_detail_layout, 54);
    layoutIds.put(R.layout.buffet_item_layout, 55);
    layoutIds.put(R.layout.buffet_list_layout, 56);
    layoutIds.put(R.layout.buffet_sheet, 57);
    layoutIds.put(R.layout.cake_offer_view, 58);
    layoutIds.put(R.layout.calculated_discount_sheet, 59);
    layoutIds.put(R.layout.calculator_popup_item, 60);
    layoutIds.put(R.layout.cancel_booking_sheet, 61);
    layoutIds.put(R.layout.cancel_reason_bottom_sheet, 62);
    layoutIds.put(R.layout.cancel_reason_item, 63);
    layoutIds.put(R.layout.card_animation_layout, 64);
    layoutIds.put(R.layout.card_custom_tab_layout, 65);
    layoutIds.put(R.layout.card_detail_image_item, 66);
    layoutIds.put(R.layout.card_landing_benefit_points, 67);
    layoutIds.put(R.layout.card_landing_benefit_sheet_inner_item, 68);
    layoutIds.put(R.layout.card_landing_benefits_item, 69);
    layoutIds.put(R.layout.card_landing_benefits_sheet_item, 70);
    layoutIds.put(R.layout.card_landing_charges_sheet_item, 71);
    layoutIds.put(R.layout.card_landing_dynamic_height_sheet, 72);
    layoutIds.put(R.layout.card_landing_faq, 73);
    layoutIds.put(R.layout.card_landing_faq_item, 74);
    layoutIds.put(R.layout.card_landing_fixed_height_sheet, 75);
    layoutIds.put(R.layout.card_landing_fragment, 76);
    layoutIds.put(R.layout.card_landing_header, 77);
    layoutIds.put(R.layout.card_landing_item, 78);
    layoutIds.put(R.layout.card_landing_saving_seekbar_item, 79);
    layoutIds.put(R.layout.card_landing_savings_cal, 80);
    layoutIds.put(R.layout.card_landing_savings_calculator, 81);
    layoutIds.put(R.layout.card_landing_sheet_item, 82);
    layoutIds.put(R.layout.card_landing_single_image, 83);
    layoutIds.put(R.layout.card_landing_slider_image, 84);
    layoutIds.put(R.layout.card_landing_slider_image_item, 85);
    layoutIds.put(R.layout.card_landing_tnc_bottom_sheet, 86);
    layoutIds.put(R.layout.card_landing_toolbar, 87);
    layoutIds.put(R.layout.card_pager_option_benefit_item, 88);
    layoutIds.put(R.layout.card_point_items, 89);
    layoutIds.put(R.layout.card_rest_listing_item, 90);
    layoutIds.put(R.layout.card_saving_details, 91);
    layoutIds.put(R.layout.card_tier_layout, 92);
    layoutIds.put(R.layout.card_user_benefits_sheet_item, 93);
    layoutIds.put(R.layout.card_user_prime_item, 94);
    layoutIds.put(R.layout.card_user_welcome_sheet, 95);
    layoutIds.put(R.layout.card_user_welcome_sheet_item, 96);
    layoutIds.put(R.layout.cards_tab_layout, 97);
    layoutIds.put(R.layout.cart_coupons_sold_out, 98);
    layoutIds.put(R.layout.chain_header, 99);
    layoutIds.put(R.layout.chain_list_item, 100);
    layoutIds.put(R.layout.chain_location_bottom_sheet, 101);
    layoutIds.put(R.layout.chain_location_header, 102);
    layoutIds.put(R.layout.chain_location_item, 103);
    layoutIds.put(R.layout.chain_promotional_item, 104);
    layoutIds.put(R.layout.check_offer_bottom_sheet, 105);
    layoutIds.put(R.layout.checkout_cny_qsr_bottom_view, 106);
    layoutIds.put(R.layout.citi_constarint_toolbar, 107);
    layoutIds.put(R.layout.city_item_view, 108);
    layoutIds.put(R.layout.claimed_section, 109);
    layoutIds.put(R.layout.common_claimed_items, 110);
    layoutIds.put(R.layout.contact_details_sharing_consent_layout, 111);
    layoutIds.put(R.layout.contact_details_view, 112);
    layoutIds.put(R.layout.contacts_item, 113);
    layoutIds.put(R.layout.contacts_toolbar, 114);
    layoutIds.put(R.layout.country_selection_fragment, 115);
    layoutIds.put(R.layout.country_selection_view, 116);
    layoutIds.put(R.layout.country_spinner_view, 117);
    layoutIds.put(R.layout.coupon_applied_dialog, 118);
    layoutIds.put(R.layout.coupon_applied_view, 119);
    layoutIds.put(R.layout.coupon_cart_item, 120);
    layoutIds.put(R.layout.coupon_cart_summary_item, 121);
    layoutIds.put(R.layout.coupon_code_bottom_sheet, 122);
    layoutIds.put(R.layout.coupon_detail_bottom_sheet, 123);
    layoutIds.put(R.layout.coupon_failed_dialog, 124);
    layoutIds.put(R.layout.coupon_item, 125);
    layoutIds.put(R.layout.coupon_layout, 126);
    layoutIds.put(R.layout.coupon_list_point_layout, 127);
    layoutIds.put(R.layout.coupon_offer_item, 128);
    layoutIds.put(R.layout.coupons_cart_sheet, 129);
    layoutIds.put(R.layout.credit_card_benefits_items, 130);
    layoutIds.put(R.layout.credit_card_brands_view, 131);
    layoutIds.put(R.layout.credit_card_eazy_apply, 132);
    layoutIds.put(R.layout.credit_card_hotel_layout, 133);
    layoutIds.put(R.layout.credit_card_items, 134);
    layoutIds.put(R.layout.credit_card_items_rv, 135);
    layoutIds.put(R.layout.credit_card_landing_brands_animation_layout, 136);
    layoutIds.put(R.layout.credit_card_layout, 137);
    layoutIds.put(R.layout.credit_card_select_layout, 138);
    layoutIds.put(R.layout.credit_card_total_saving_layout, 139);
    layoutIds.put(R.layout.credit_card_verification_layout, 140);
    layoutIds.put(R.layout.custom_rating_row, 141);
    layoutIds.put(R.layout.custom_snack_bar, 142);
    layoutIds.put(R.layout.custom_tooltip, 143);
    layoutIds.put(R.layout.customer_review, 144);
    layoutIds.put(R.layout.date_meal_period_selector_dialog_layout, 145);
    layoutIds.put(R.layout.date_slot_pax_item, 146);
    layoutIds.put(R.layout.deal_benefit_item, 147);
    layoutIds.put(R.layout.deal_image_tag, 148);
    layoutIds.put(R.layout.deal_info_section_item, 149);
    layoutIds.put(R.layout.deal_list, 150);
    layoutIds.put(R.layout.deal_row, 151);
    layoutIds.put(R.layout.deal_tag, 152);
    layoutIds.put(R.layout.deal_tag_bill_calculator, 153);
    layoutIds.put(R.layout.deal_view_regular, 154);
    layoutIds.put(R.layout.deals_fragment, 155);
    layoutIds.put(R.layout.deals_price_slash, 156);
    layoutIds.put(R.layout.delecte_account_options_bottom_sheet, 157);
    layoutIds.put(R.layout.delete_account_confirmation_bottom_sheet, 158);
    layoutIds.put(R.layout.destination_banner_view, 159);
    layoutIds.put(R.layout.destination_bottom_sheet, 160);
    layoutIds.put(R.layout.detail_cuisine_item, 161);
    layoutIds.put(R.layout.detail_timing_item, 162);
    layoutIds.put(R.layout.detail_timing_subitem, 163);
    layoutIds.put(R.layout.dialog_cancel_prime, 164);
    layoutIds.put(R.layout.dialog_detail, 165);
    layoutIds.put(R.layout.dialog_items_will_removed, 166);
    layoutIds.put(R.layout.dialog_logout, 167);
    layoutIds.put(R.layout.dialog_more_than_ten, 168);
    layoutIds.put(R.layout.dialog_passcode_input, 169);
    layoutIds.put(R.layout.dot_layout, 170);
    layoutIds.put(R.layout.eat_out_deal, 171);
    layoutIds.put(R.layout.eatout_deal_item, 172);
    layoutIds.put(R.layout.eazy_point_filter_holder, 173);
    layoutIds.put(R.layout.eazy_point_filter_items, 174);
    layoutIds.put(R.layout.eazy_point_history_details_items, 175);
    layoutIds.put(R.layout.eazy_point_history_items, 176);
    layoutIds.put(R.layout.eazy_point_how_redeem_items, 177);
    layoutIds.put(R.layout.eazy_point_offer_details_bottom_sheet, 178);
    layoutIds.put(R.layout.eazy_point_tc_bottom_sheet, 179);
    layoutIds.put(R.layout.eazy_point_tc_items, 180);
    layoutIds.put(R.layout.eazy_point_terms_conditions_itms, 181);
    layoutIds.put(R.layout.eazy_points_banner_items, 182);
    layoutIds.put(R.layout.eazypoint_pager_toolbar, 183);
    layoutIds.put(R.layout.eazypoints_pager_header, 184);
    layoutIds.put(R.layout.elite_benefit_details_bottom_sheet, 185);
    layoutIds.put(R.layout.elite_benefits_items, 186);
    layoutIds.put(R.layout.elite_benefits_single_item, 187);
    layoutIds.put(R.layout.email_verification_bottom_sheet, 188);
    // empty and empty_view are separate layouts with separate numbers, 189 and 190. Similar names
    // must not be merged into one entry, or one of the two ids would return 0.
    layoutIds.put(R.layout.empty, 189);
    layoutIds.put(R.layout.empty_view, 190);
    layoutIds.put(R.layout.error_view, 191);
    layoutIds.put(R.layout.event_detail_fragment, 192);
    layoutIds.put(R.layout.explore_banner_layout, 193);
    layoutIds.put(R.layout.explore_card_discount_layout, 194);
    layoutIds.put(R.layout.explore_card_discount_view, 195);
    layoutIds.put(R.layout.explore_festive_item_layout, 196);
    layoutIds.put(R.layout.explore_image_only_layout, 197);
    layoutIds.put(R.layout.explore_image_text_new_item_view, 198);
    layoutIds.put(R.layout.explore_info_bottom_sheet, 199);
    layoutIds.put(R.layout.explore_item_layout, 200);
    layoutIds.put(R.layout.explore_list, 201);
    layoutIds.put(R.layout.explore_pager_fragment, 202);
    layoutIds.put(R.layout.explore_payeazy_bottom_sheet, 203);
    layoutIds.put(R.layout.explore_prime_item, 204);
    layoutIds.put(R.layout.explore_restaurant_grid_item, 205);
    layoutIds.put(R.layout.explore_restaurant_horizontal_item, 206);
    layoutIds.put(R.layout.explore_restaurant_horizontal_large_item, 207);
    layoutIds.put(R.layout.explore_restaurant_item_view, 208);
    layoutIds.put(R.layout.explore_restaurant_view, 209);
    layoutIds.put(R.layout.explore_text_icon_item, 210);
    layoutIds.put(R.layout.explore_trends_info_bottom_sheet, 211);
    layoutIds.put(R.layout.explore_trends_item_layout, 212);
    layoutIds.put(R.layout.explore_trends_viewall_layout, 213);
    layoutIds.put(R.layout.famous_for_item, 214);
    layoutIds.put(R.layout.faq_item_view, 215);
    layoutIds.put(R.layout.faq_main_item, 216);
    layoutIds.put(R.layout.faq_prime_items, 217);
    layoutIds.put(R.layout.fast_food_deal_item, 218);
    layoutIds.put(R.layout.fast_food_payment_item, 219);
    layoutIds.put(R.layout.fastfood_deal_item_new, 220);
    layoutIds.put(R.layout.fastfood_deal_item_payment_new, 221);
    layoutIds.put(R.layout.fastfood_deal_payment_item, 222);
    layoutIds.put(R.layout.feedback_bottom_sheet_layout, 223);
    layoutIds.put(R.layout.filter_deal_item_view, 224);
    layoutIds.put(R.layout.filter_icon, 225);
    layoutIds.put(R.layout.filter_listing_bottom_dialog, 226);
    layoutIds.put(R.layout.final_review_item, 227);
    layoutIds.put(R.layout.footer_sorting, 228);
    layoutIds.put(R.layout.frag_payment_options, 229);
    layoutIds.put(R.layout.frag_referral_reward, 230);
    layoutIds.put(R.layout.frag_restaurant_detail, 231);
    layoutIds.put(R.layout.fragment_activate_gift_card, 232);
    layoutIds.put(R.layout.fragment_allow_location, 233);
    layoutIds.put(R.layout.fragment_axis_festive_success, 234);
    layoutIds.put(R.layout.fragment_booking_detail, 235);
    layoutIds.put(R.layout.fragment_booking_listing, 236);
    layoutIds.put(R.layout.fragment_citi_promo, 237);
    layoutIds.put(R.layout.fragment_claimed_eazy_point, 238);
    layoutIds.put(R.layout.fragment_claimed_offer, 239);
    layoutIds.put(R.layout.fragment_eazy_point_history, 240);
    layoutIds.put(R.layout.fragment_eazy_points_how_to, 241);
    layoutIds.put(R.layout.fragment_eazy_points_offers, 242);
    layoutIds.put(R.layout.fragment_eazy_points_pager, 243);
    layoutIds.put(R.layout.fragment_edit_profile, 244);
    layoutIds.put(R.layout.fragment_event_home, 245);
    layoutIds.put(R.layout.fragment_forgot_password, 246);
    layoutIds.put(R.layout.fragment_gallery_view, 247);
    layoutIds.put(R.layout.fragment_inactive_deals, 248);
    layoutIds.put(R.layout.fragment_leaderboard_layout, 249);
    layoutIds.put(R.layout.fragment_list, 250);
    layoutIds.put(R.layout.fragment_me, 251);
    layoutIds.put(R.layout.fragment_new_referral, 252);
    layoutIds.put(R.layout.fragment_new_restaurant, 253);
    layoutIds.put(R.layout.fragment_pager_trends, 254);
    layoutIds.put(R.layout.fragment_past_list, 255);
    layoutIds.put(R.layout.fragment_payeazy_passbook, 256);
    layoutIds.put(R.layout.fragment_payment_upi, 257);
    layoutIds.put(R.layout.fragment_prime_subscriptions, 258);
    layoutIds.put(R.layout.fragment_prime_user, 259);
    layoutIds.put(R.layout.fragment_rdv_offer, 260);
    layoutIds.put(R.layout.fragment_restaurant_checkout, 261);
    layoutIds.put(R.layout.fragment_restaurant_image, 262);
    layoutIds.put(R.layout.fragment_restaurant_image_grid, 263);
    layoutIds.put(R.layout.fragment_restaurant_image_upload_multiple, 264);
    layoutIds.put(R.layout.fragment_restaurant_offer_bottom_sheet, 265);
    layoutIds.put(R.layout.fragment_restaurant_payment_bottom_sheet, 266);
    layoutIds.put(R.layout.fragment_restaurant_reviews, 267);
    layoutIds.put(R.layout.fragment_select_data_pax_sheet, 268);
    layoutIds.put(R.layout.fragment_share_booking, 269);
    layoutIds.put(R.layout.fragment_signup_login, 270);
    layoutIds.put(R.layout.fragment_slot_deal, 271);
    layoutIds.put(R.layout.fragment_test, 272);
    layoutIds.put(R.layout.fragment_trend_detail, 273);
    layoutIds.put(R.layout.fragment_upload_bill, 274);
    // Numbers follow the alphabetical position of the name, not the resource id. Adding a layout
    // between home_bank_offer_layout (286) and home_booking_details_snackbar (287) therefore means
    // renumbering every later entry, or giving the new layout a number after the current last one.
    layoutIds.put(R.layout.fragment_voucher_caimed_dialog, 275);
    layoutIds.put(R.layout.fragment_wallet_stmt, 276);
    layoutIds.put(R.layout.fragment_web_view, 277);
    layoutIds.put(R.layout.gallery_item, 278);
    layoutIds.put(R.layout.gallery_pager_item_view, 279);
    layoutIds.put(R.layout.generic_button_layout, 280);
    layoutIds.put(R.layout.generic_tab_toolbar, 281);
    layoutIds.put(R.layout.get_card_bottom_sheet, 282);
    layoutIds.put(R.layout.gift_card_item, 283);
    layoutIds.put(R.layout.gift_card_view, 284);
    layoutIds.put(R.layout.help_bottomsheet, 285);
    layoutIds.put(R.layout.home_bank_offer_layout, 286);
    layoutIds.put(R.layout.home_booking_details_snackbar, 287);
    layoutIds.put(R.layout.home_rating_snackbar, 288);
    layoutIds.put(R.layout.hotel_offer_bottom_sheet, 289);
    layoutIds.put(R.layout.how_it_works, 290);
    layoutIds.put(R.layout.image_item_view, 291);
    layoutIds.put(R.layout.image_list_empty_layout, 292);
    layoutIds.put(R.layout.images_list_fragment, 293);
    layoutIds.put(R.layout.images_pager_fragment, 294);
    layoutIds.put(R.layout.indigo_blu_chip_user_layout, 295);
    layoutIds.put(R.layout.indigo_blue_chip, 296);
    layoutIds.put(R.layout.indigo_blue_chips_landing_layout, 297);
    layoutIds.put(R.layout.indigo_blue_chips_success_layout, 298);
    layoutIds.put(R.layout.indigo_error_bottom_sheet, 299);
    layoutIds.put(R.layout.inline_signup_login_view, 300);
    layoutIds.put(R.layout.inputfield_errorview, 301);
    layoutIds.put(R.layout.item_amount, 302);
    layoutIds.put(R.layout.item_country_drop, 303);
    layoutIds.put(R.layout.item_coupon_codes, 304);
    layoutIds.put(R.layout.item_deals_inactive, 305);
    layoutIds.put(R.layout.item_filter, 306);
    layoutIds.put(R.layout.item_inactive_deals, 307);
    layoutIds.put(R.layout.item_insider_tips, 308);
    layoutIds.put(R.layout.item_other_deals, 309);
    layoutIds.put(R.layout.item_prime_hw_it_wrks, 310);
    layoutIds.put(R.layout.item_rest_payeazy_list, 311);
    layoutIds.put(R.layout.item_restaurant_list, 312);
    layoutIds.put(R.layout.item_smart_filter, 313);
    layoutIds.put(R.layout.jet_card_view, 314);
    layoutIds.put(R.layout.key_benefits_items, 315);
    layoutIds.put(R.layout.layout_card_landing_new, 316);
    layoutIds.put(R.layout.layout_card_user_landing_new, 317);
    layoutIds.put(R.layout.layout_location_text_view, 318);
    layoutIds.put(R.layout.layout_nearby_no_location, 319);
    layoutIds.put(R.layout.leaderboard_listing_frag, 320);
    layoutIds.put(R.layout.leaderboard_restaurant_item, 321);
    layoutIds.put(R.layout.leaderboard_server_item, 322);
    layoutIds.put(R.layout.list_layout, 323);
    layoutIds.put(R.layout.listing_banner_items, 324);
    layoutIds.put(R.layout.listing_image_item, 325);
    layoutIds.put(R.layout.loader_button, 326);
    layoutIds.put(R.layout.loader_deal_item, 327);
    layoutIds.put(R.layout.location_suggestion_bottom_sheet, 328);
    layoutIds.put(R.layout.main_loader, 329);
    layoutIds.put(R.layout.materialization_bottom_sheet, 330);
    layoutIds.put(R.layout.meal_period_tutorial, 331);
    layoutIds.put(R.layout.menu_layout, 332);
    layoutIds.put(R.layout.missed_savings_details_layout, 333);
    layoutIds.put(R.layout.modify_booking_sheet, 334);
    layoutIds.put(R.layout.money_back_view, 335);
    layoutIds.put(R.layout.monthly_saving, 336);
    layoutIds.put(R.layout.multi_qsr_tnc_item, 337);
    layoutIds.put(R.layout.multiple_claims_fragment, 338);
    layoutIds.put(R.layout.my_prime_banner_layout, 339);
    layoutIds.put(R.layout.my_prime_benefits_item_layout, 340);
    layoutIds.put(R.layout.my_prime_details_layout, 341);
    layoutIds.put(R.layout.my_prime_faq_item, 342);
    layoutIds.put(R.layout.my_prime_faq_layout, 343);
    layoutIds.put(R.layout.my_prime_partners_item, 344);
    layoutIds.put(R.layout.my_prime_partners_layout, 345);
    layoutIds.put(R.layout.my_prime_refer_layout, 346);
    layoutIds.put(R.layout.my_prime_savings_bottom_sheet, 347);
    layoutIds.put(R.layout.my_prime_time_layout, 348);
    layoutIds.put(R.layout.my_rewards_layout, 349);
    layoutIds.put(R.layout.near_by_hub_item, 350);
    layoutIds.put(R.layout.near_by_restaurant_item, 351);
    layoutIds.put(R.layout.new_card_user_reward_item, 352);
    layoutIds.put(R.layout.new_chain_outlet_items, 353);
    layoutIds.put(R.layout.new_edit_profile_fragment, 354);
    layoutIds.put(R.layout.new_fragment_change_password, 355);
    layoutIds.put(R.layout.new_fragment_me, 356);
    layoutIds.put(R.layout.new_fragment_select_city, 357);
    layoutIds.put(R.layout.new_header_banner_listing, 358);
    layoutIds.put(R.layout.new_item_restaurant_list, 359);
    layoutIds.put(R.layout.new_item_search_view, 360);
    layoutIds.put(R.layout.new_item_smart_filter, 361);
    layoutIds.put(R.layout.new_list_filter_items, 362);
    layoutIds.put(R.layout.new_list_filter_value_items, 363);
    layoutIds.put(R.layout.new_payeazy_fragment, 364);
    layoutIds.put(R.layout.new_prime_restaurant_items, 365);
    layoutIds.put(R.layout.new_profile_layout, 366);
    layoutIds.put(R.layout.new_profile_toolbar, 367);
    layoutIds.put(R.layout.new_profile_toolbar_shot, 368);
    layoutIds.put(R.layout.new_search_location_item, 369);
    layoutIds.put(R.layout.new_tag_listing_items, 370);
    layoutIds.put(R.layout.new_toolbar_chain_restaurant, 371);
    layoutIds.put(R.layout.new_toolbar_restaurant, 372);
    layoutIds.put(R.layout.new_upload_bills_layout, 373);
    layoutIds.put(R.layout.no_events_bottom_sheet, 374);
    layoutIds.put(R.layout.no_search_result_view, 375);
    layoutIds.put(R.layout.not_bookable_deal_layout, 376);
    layoutIds.put(R.layout.not_show_booking_bottom_sheet, 377);
    layoutIds.put(R.layout.not_show_reason_item, 378);
    layoutIds.put(R.layout.offer_bottom_sheet, 379);
    layoutIds.put(R.layout.offer_floating_item, 380);
    layoutIds.put(R.layout.onboarding_fragment, 381);
    layoutIds.put(R.layout.only_banner_bottomsheet, 382);
    layoutIds.put(R.layout.order_status_layout, 383);
    layoutIds.put(R.layout.other_deals_layout, 384);
    layoutIds.put(R.layout.otpview_layout, 385);
    layoutIds.put(R.layout.overlay_dummy_toolbar, 386);
    layoutIds.put(R.layout.pagging_footer_view, 387);
    layoutIds.put(R.layout.paging_horizontal_view, 388);
    layoutIds.put(R.layout.pan_detail_layout, 389);
    layoutIds.put(R.layout.parent_search_recyclerview_items, 390);
    layoutIds.put(R.layout.partner_coupon_item, 391);
    layoutIds.put(R.layout.partner_reward_category_item, 392);
    layoutIds.put(R.layout.partner_selection_item, 393);
    layoutIds.put(R.layout.partner_success_added_dialog, 394);
    layoutIds.put(R.layout.paxchooser, 395);
    layoutIds.put(R.layout.payeazy_booking_detail, 396);
    layoutIds.put(R.layout.payeazy_details_saved_amount_item, 397);
    layoutIds.put(R.layout.payeazy_error_dialog_layout, 398);
    layoutIds.put(R.layout.payeazy_failed_dialog, 399);
    layoutIds.put(R.layout.payeazy_how_to_use_item, 400);
    layoutIds.put(R.layout.payeazy_landing_fragment, 401);
    layoutIds.put(R.layout.payeazy_offer_item_layout, 402);
    layoutIds.put(R.layout.payeazy_offer_item_view, 403);
    layoutIds.put(R.layout.payeazy_other_charges_item, 404);
    layoutIds.put(R.layout.payeazy_passbook_empty, 405);
    layoutIds.put(R.layout.payeazy_passbook_view, 406);
    layoutIds.put(R.layout.payeazy_summary_new, 407);
    layoutIds.put(R.layout.payeazy_summary_new_layout, 408);
    layoutIds.put(R.layout.payeazy_total_saving, 409);
    layoutIds.put(R.layout.payeazy_total_saving_item, 410);
    layoutIds.put(R.layout.payeazy_trans_details_layout, 411);
    layoutIds.put(R.layout.payeazy_trans_details_layout_new, 412);
    layoutIds.put(R.layout.payeazy_trans_success_layout, 413);
    layoutIds.put(R.layout.payeazy_transaction_details_popup, 414);
    layoutIds.put(R.layout.payeazy_tx_bill_item, 415);
    layoutIds.put(R.layout.payeazy_tx_item, 416);
    layoutIds.put(R.layout.payeazy_tx_offer_item, 417);
    layoutIds.put(R.layout.payment_deals_item, 418);
    layoutIds.put(R.layout.payment_details_layout_layout, 419);
    layoutIds.put(R.layout.payment_failure_bottom_sheet, 420);
    layoutIds.put(R.layout.payment_mode_horizontal_item, 421);
    layoutIds.put(R.layout.payment_mode_row_item, 422);
    layoutIds.put(R.layout.payment_offer_card_layout, 423);
    layoutIds.put(R.layout.payment_offer_card_layout_variation2, 424);
    layoutIds.put(R.layout.payment_offer_item_ui, 425);
    layoutIds.put(R.layout.payment_option_sheet, 426);
    layoutIds.put(R.layout.payment_other_item, 427);
    layoutIds.put(R.layout.payment_success_fragment, 428);
    layoutIds.put(R.layout.permission_fragment, 429);
    layoutIds.put(R.layout.permission_item, 430);
    layoutIds.put(R.layout.points_summary_sheet, 431);
    layoutIds.put(R.layout.popup_layout, 432);
    layoutIds.put(R.layout.prepaid_snackbar_layout, 433);
    layoutIds.put(R.layout.prime_activation_header, 434);
    layoutIds.put(R.layout.prime_activation_toolbar, 435);
    layoutIds.put(R.layout.prime_benefits_items, 436);
    layoutIds.put(R.layout.prime_benefits_rl, 437);
    layoutIds.put(R.layout.prime_deal_layout, 438);
    layoutIds.put(R.layout.prime_dialog_item_ui, 439);
    layoutIds.put(R.layout.prime_expired_sheet, 440);
    layoutIds.put(R.layout.prime_expiring_section, 441);
    layoutIds.put(R.layout.prime_faq_item, 442);
    layoutIds.put(R.layout.prime_hotels_benefits_items, 443);
    layoutIds.put(R.layout.prime_landing_toolbar, 444);
    layoutIds.put(R.layout.prime_plan_bottom_sheet, 445);
    layoutIds.put(R.layout.prime_plan_dialog_fragment, 446);
    layoutIds.put(R.layout.prime_plan_footer, 447);
    layoutIds.put(R.layout.prime_plan_header, 448);
    layoutIds.put(R.layout.prime_plan_rv_item, 449);
    layoutIds.put(R.layout.prime_plan_rv_list_item, 450);
    layoutIds.put(R.layout.prime_purchase_loader_screen, 451);
    layoutIds.put(R.layout.prime_renew_banner, 452);
    layoutIds.put(R.layout.prime_renewal_bottom_sheet, 453);
    layoutIds.put(R.layout.prime_renewal_layout, 454);
    layoutIds.put(R.layout.prime_restaurant_and_filter_rl, 455);
    layoutIds.put(R.layout.prime_sale_bottom_sheet, 456);
    layoutIds.put(R.layout.prime_saving_restaurants_layout, 457);
    layoutIds.put(R.layout.prime_savings_layout, 458);
    layoutIds.put(R.layout.prime_success_dialog_layout, 459);
    layoutIds.put(R.layout.primetoolbar, 460);
    layoutIds.put(R.layout.prize_claim_fragment, 461);
    layoutIds.put(R.layout.prize_tnc_layout, 462);
    layoutIds.put(R.layout.profile_collapsible_header, 463);
    layoutIds.put(R.layout.profile_extra_items, 464);
    layoutIds.put(R.layout.profile_feedback_section, 465);
    layoutIds.put(R.layout.profile_prime_layout, 466);
    layoutIds.put(R.layout.profile_saving_list, 467);
    layoutIds.put(R.layout.rating_item_view, 468);
    layoutIds.put(R.layout.rdv_menu_item, 469);
    layoutIds.put(R.layout.rdv_offer_item, 470);
    layoutIds.put(R.layout.recommended_coupon_view, 471);
    layoutIds.put(R.layout.recommended_dishes, 472);
    layoutIds.put(R.layout.redemption_items, 473);
    layoutIds.put(R.layout.redemption_option_bottom_sheet, 474);
    layoutIds.put(R.layout.redemption_point_items, 475);
    layoutIds.put(R.layout.referral_details_sheet, 476);
    layoutIds.put(R.layout.referral_reward_header_item, 477);
    layoutIds.put(R.layout.referral_reward_item, 478);
    layoutIds.put(R.layout.referral_sheet_layout, 479);
    layoutIds.put(R.layout.referral_toolbar, 480);
    layoutIds.put(R.layout.register_fragment, 481);
    layoutIds.put(R.layout.report_bottom_sheet_layout, 482);
    layoutIds.put(R.layout.res_detail_rating, 483);
    layoutIds.put(R.layout.rest_detail_food_trends, 484);
    layoutIds.put(R.layout.rest_sample_bill, 485);
    layoutIds.put(R.layout.restaurant_banner_item, 486);
    layoutIds.put(R.layout.restaurant_detail_be_prime_sheet, 487);
    layoutIds.put(R.layout.restaurant_detail_gallery_view, 488);
    // Last entry, so the highest number in use is 500, equal to the entry count because numbering
    // starts at 1 and has no gaps. A new layout appended here would take 501.
    layoutIds.put(R.layout.restaurant_detail_indicator, 489);
    layoutIds.put(R.layout.restaurant_detail_toolbar, 490);
    layoutIds.put(R.layout.restaurant_details_deal_header, 491);
    layoutIds.put(R.layout.restaurant_info_sub, 492);
    layoutIds.put(R.layout.restaurant_listing_banner, 493);
    layoutIds.put(R.layout.restaurant_listing_empty_view, 494);
    layoutIds.put(R.layout.restaurant_near_item_view, 495);
    layoutIds.put(R.layout.restaurant_offer_item, 496);
    layoutIds.put(R.layout.restaurant_payment_offer_layout, 497);
    layoutIds.put(R.layout.restaurant_review_item, 498);
    layoutIds.put(R.layout.restaurant_toolbar, 499);
    layoutIds.put(R.layout.restaurant_user_image_view, 500);
  }

  /**
   * Local ids must stay unique and contiguous. The switch in getDataBinder picks the handler
   * method from the id's block of 50.
   */
  private static void initLayoutIds() {
    SparseIntArray lookup = DataBinderMapperImpl.layoutIds;
    lookup.put(R.layout.restaurants_deal_item, 501);
    lookup.put(R.layout.restaurants_deal_view_all, 502);
    lookup.put(R.layout.restaurants_detail_deal_item, 503);
    lookup.put(R.layout.review_autocomplete_item, 504);
    lookup.put(R.layout.review_dialog, 505);
    lookup.put(R.layout.review_filter_item, 506);
    lookup.put(R.layout.review_header, 507);
    lookup.put(R.layout.review_list_frag, 508);
    lookup.put(R.layout.review_list_header, 509);
    lookup.put(R.layout.review_list_item, 510);
    lookup.put(R.layout.review_listing_item_view, 511);
    lookup.put(R.layout.review_pager_fragment, 512);
    lookup.put(R.layout.review_question_input, 513);
    lookup.put(R.layout.review_question_list, 514);
    lookup.put(R.layout.review_question_star, 515);
    lookup.put(R.layout.review_rest_details_card, 516);
    lookup.put(R.layout.review_skip_dialog, 517);
    lookup.put(R.layout.review_thanks_page, 518);
    lookup.put(R.layout.review_upload_image_fragment, 519);
    lookup.put(R.layout.review_upload_image_header, 520);
    lookup.put(R.layout.reward_item_layout, 521);
    lookup.put(R.layout.sample_bill, 522);
    lookup.put(R.layout.saving_tnc_item, 523);
    lookup.put(R.layout.saving_tnc_title, 524);
    lookup.put(R.layout.search_item_view, 525);
    lookup.put(R.layout.search_layout, 526);
    lookup.put(R.layout.search_restaurant_item_variant1, 527);
    lookup.put(R.layout.search_restaurant_item_variant2, 528);
    lookup.put(R.layout.select_retaurant_offer_item, 529);
    lookup.put(R.layout.selected_contacts_sheet, 530);
    lookup.put(R.layout.selected_filter_items, 531);
    lookup.put(R.layout.selected_name_layout, 532);
    lookup.put(R.layout.selected_partner_view, 533);
    lookup.put(R.layout.settings_layout, 534);
    lookup.put(R.layout.show_case_view_button, 535);
    lookup.put(R.layout.similar_listing_item_view, 536);
    lookup.put(R.layout.slider_image_layout, 537);
    lookup.put(R.layout.slot_alert_bottom_sheet, 538);
    lookup.put(R.layout.snackbar_layout, 539);
    lookup.put(R.layout.snackbar_walkin, 540);
    lookup.put(R.layout.sort_icon, 541);
    lookup.put(R.layout.sort_restaurant_layout, 542);
    lookup.put(R.layout.spin_prize_fragment, 543);
    lookup.put(R.layout.spin_wheel_fragment, 544);
    lookup.put(R.layout.splash_activity, 545);
    lookup.put(R.layout.suggest_restaurant_bottom_sheet, 546);
    lookup.put(R.layout.suggested_restaurant_item, 547);
    lookup.put(R.layout.summary_amount_calc_layout, 548);
    lookup.put(R.layout.summary_apply_coupon, 549);
    lookup.put(R.layout.summary_coupon_purchase_layout, 550);
    lookup.put(R.layout.summary_rest_deal_layout, 551);
    lookup.put(R.layout.summary_rest_info_layout, 552);
    lookup.put(R.layout.summary_rest_voucher_layout, 553);
    lookup.put(R.layout.summary_saving_prime_sale, 554);
    lookup.put(R.layout.summary_savings_layout, 555);
    lookup.put(R.layout.summary_tnc_layout, 556);
    lookup.put(R.layout.tablayout_timing_item, 557);
    lookup.put(R.layout.table_booking_fragment, 558);
    lookup.put(R.layout.tag_item_view, 559);
    lookup.put(R.layout.tags_row, 560);
    lookup.put(R.layout.tier_benefit_list_item, 561);
    lookup.put(R.layout.tier_info_bottom_sheet, 562);
    lookup.put(R.layout.time_slot_view, 563);
    lookup.put(R.layout.timing_bottomsheet, 564);
    lookup.put(R.layout.tip_bottom_sheet, 565);
    lookup.put(R.layout.tnc_bottom_sheet_black, 566);
    lookup.put(R.layout.tnc_layout, 567);
    lookup.put(R.layout.tnc_web_view_bottom_sheet, 568);
    lookup.put(R.layout.toolbar_restaurant_list, 569);
    lookup.put(R.layout.top_recent_item_search, 570);
    lookup.put(R.layout.top_restaurant_view, 571);
    lookup.put(R.layout.transaction_detail_card, 572);
    lookup.put(R.layout.trend_item_view, 573);
    lookup.put(R.layout.unlock_eazy_point, 574);
    lookup.put(R.layout.upcoming_booking_item, 575);
    lookup.put(R.layout.upcoming_booking_new_item, 576);
    lookup.put(R.layout.update_details_sheet, 577);
    lookup.put(R.layout.update_info_fragment, 578);
    lookup.put(R.layout.update_info_list_item, 579);
    lookup.put(R.layout.update_view, 580);
    lookup.put(R.layout.upgrade_plan_layout, 581);
    lookup.put(R.layout.upload_bill_item, 582);
    lookup.put(R.layout.upload_bill_layout, 583);
    lookup.put(R.layout.upload_photo_dialog, 584);
    lookup.put(R.layout.uploaded_images_item, 585);
    lookup.put(R.layout.user_detail_view, 586);
    lookup.put(R.layout.validate_offer_bottom_sheet, 587);
    lookup.put(R.layout.voucher_detail_layout, 588);
    lookup.put(R.layout.voucher_item, 589);
    lookup.put(R.layout.voucher_layout_item, 590);
    lookup.put(R.layout.voucher_tnc, 591);
    lookup.put(R.layout.voucher_tnc_bottom_sheet, 592);
    lookup.put(R.layout.walkin_info_layout, 593);
    lookup.put(R.layout.walkin_offer_layout, 594);
    lookup.put(R.layout.winning_item_row, 595);
    lookup.put(R.layout.without_login_profile, 596);
    lookup.put(R.layout.fragment_special_request, 597);
    lookup.put(R.layout.fragment_home_upload_bill, 598);
    lookup.put(R.layout.animation_fragment_layout, 599);
    lookup.put(R.layout.fragment_deal_detail, 600);
    lookup.put(R.layout.fragment_promotions, 601);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Lets bindings from the data binding base adapters library be resolved alongside this
    // module's layouts.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A layout not found in the lookup yields 0, so it skips the tag check and returns null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout's root view must carry a tag, and a missing tag fails fast here. The tag
      // is passed to the per-range handler.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local layout ids are resolved in groups of 50.
      switch((localizedLayoutId - 1) / 50) {
        case 0:
          return getDataBinderForLayouts1To50(component, view, localizedLayoutId, tag);
        case 1:
          return getDataBinderForLayouts51To100(component, view, localizedLayoutId, tag);
        case 2:
          return getDataBinderForLayouts101To150(component, view, localizedLayoutId, tag);
        case 3:
          return getDataBinderForLayouts151To200(component, view, localizedLayoutId, tag);
        case 4:
          return getDataBinderForLayouts201To250(component, view, localizedLayoutId, tag);
        case 5:
          return getDataBinderForLayouts251To300(component, view, localizedLayoutId, tag);
        case 6:
          return getDataBinderForLayouts301To350(component, view, localizedLayoutId, tag);
        case 7:
          return getDataBinderForLayouts351To400(component, view, localizedLayoutId, tag);
        case 8:
          return getDataBinderForLayouts401To450(component, view, localizedLayoutId, tag);
        case 9:
          return getDataBinderForLayouts451To500(component, view, localizedLayoutId, tag);
        case 10:
          return getDataBinderForLayouts501To550(component, view, localizedLayoutId, tag);
        case 11:
          return getDataBinderForLayouts551To600(component, view, localizedLayoutId, tag);
        // This group covers up to 650, but only local id 601 is assigned.
        case 12:
          return getDataBinderForLayouts601To650(component, view, localizedLayoutId, tag);
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for a layout found in the lookup.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // DataBindingUtil.bind(View) reads the root's "layout/<name>_0" tag and asks for its layout.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  private static class InnerBrLookup {
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(1);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(601);

    static {
      sKeys.put("layout/account_delete_option_card_0", R.layout.account_delete_option_card);
      sKeys.put("layout/activation_bottom_sheet_0", R.layout.activation_bottom_sheet);
      sKeys.put("layout/active_period_item_0", R.layout.active_period_item);
      sKeys.put("layout/active_plans_item_0", R.layout.active_plans_item);
      sKeys.put("layout/activity_booking_detail_0", R.layout.activity_booking_detail);
      sKeys.put("layout/activity_deeplink_0", R.layout.activity_deeplink);
      sKeys.put("layout/activity_generic_0", R.layout.activity_generic);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_onboarding_0", R.layout.activity_onboarding);
      sKeys.put("layout/activity_promo_code_0", R.layout.activity_promo_code);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/add_credit_card_sheet_0", R.layout.add_credit_card_sheet);
      sKeys.put("layout/add_photos_dialog_0", R.layout.add_photos_dialog);
      sKeys.put("layout/address_delete_dialog_0", R.layout.address_delete_dialog);
      sKeys.put("layout/alert_msg_layout_item_0", R.layout.alert_msg_layout_item);
      sKeys.put("layout/all_deal_timing_item_0", R.layout.all_deal_timing_item);
      sKeys.put("layout/app_launch_loader_0", R.layout.app_launch_loader);
      sKeys.put("layout/apply_card_bottom_sheet_0", R.layout.apply_card_bottom_sheet);
      sKeys.put("layout/apply_card_income_items_0", R.layout.apply_card_income_items);
      sKeys.put("layout/apply_coupon_fragment_0", R.layout.apply_coupon_fragment);
      sKeys.put("layout/apply_coupon_item_0", R.layout.apply_coupon_item);
      sKeys.put("layout/apply_coupon_section_item_0", R.layout.apply_coupon_section_item);
      sKeys.put("layout/apply_coupon_sheet_0", R.layout.apply_coupon_sheet);
      sKeys.put("layout/apply_for_card_bottom_view_0", R.layout.apply_for_card_bottom_view);
      sKeys.put("layout/available_discount_layout_0", R.layout.available_discount_layout);
      sKeys.put("layout/axis_landing_fragment_0", R.layout.axis_landing_fragment);
      sKeys.put("layout/axis_landing_item_0", R.layout.axis_landing_item);
      sKeys.put("layout/bank_filter_item_0", R.layout.bank_filter_item);
      sKeys.put("layout/bank_logo_item_0", R.layout.bank_logo_item);
      sKeys.put("layout/bank_sub_filter_item_0", R.layout.bank_sub_filter_item);
      sKeys.put("layout/basic_detail_layout_0", R.layout.basic_detail_layout);
      sKeys.put("layout/be_prime_sheet_0", R.layout.be_prime_sheet);
      sKeys.put("layout/bill_calculator_sheet_0", R.layout.bill_calculator_sheet);
      sKeys.put("layout/bill_uploaded_success_screen_0", R.layout.bill_uploaded_success_screen);
      sKeys.put("layout/booking_detail_review_0", R.layout.booking_detail_review);
      sKeys.put("layout/booking_detail_support_tooltip_0", R.layout.booking_detail_support_tooltip);
      sKeys.put("layout/booking_detail_toolbar_0", R.layout.booking_detail_toolbar);
      sKeys.put("layout/booking_details_tnc_0", R.layout.booking_details_tnc);
      sKeys.put("layout/booking_details_tnc_item_0", R.layout.booking_details_tnc_item);
      sKeys.put("layout/booking_empty_view_0", R.layout.booking_empty_view);
      sKeys.put("layout/booking_history_view_0", R.layout.booking_history_view);
      sKeys.put("layout/booking_menu_0", R.layout.booking_menu);
      sKeys.put("layout/booking_offer_item_layout_0", R.layout.booking_offer_item_layout);
      sKeys.put("layout/booking_offer_item_view_0", R.layout.booking_offer_item_view);
      sKeys.put("layout/booking_pager_fragment_0", R.layout.booking_pager_fragment);
      sKeys.put("layout/booking_rest_details_card_0", R.layout.booking_rest_details_card);
      sKeys.put("layout/booking_section_row_0", R.layout.booking_section_row);
      sKeys.put("layout/booking_summary_restaurant_new_prime_card_0", R.layout.booking_summary_restaurant_new_prime_card);
      sKeys.put("layout/booking_tab_layout_0", R.layout.booking_tab_layout);
      sKeys.put("layout/bottom_navigation_custom_0", R.layout.bottom_navigation_custom);
      sKeys.put("layout/bottom_sheet_server_selection_0", R.layout.bottom_sheet_server_selection);
      sKeys.put("layout/brands_items_view_0", R.layout.brands_items_view);
      sKeys.put("layout/buffet_date_item_view_0", R.layout.buffet_date_item_view);
      sKeys.put("layout/buffet_detail_layout_0", R.layout.buffet_detail_layout);
      sKeys.put("layout/buffet_item_layout_0", R.layout.buffet_item_layout);
      sKeys.put("layout/buffet_list_layout_0", R.layout.buffet_list_layout);
      sKeys.put("layout/buffet_sheet_0", R.layout.buffet_sheet);
      sKeys.put("layout/cake_offer_view_0", R.layout.cake_offer_view);
      sKeys.put("layout/calculated_discount_sheet_0", R.layout.calculated_discount_sheet);
      sKeys.put("layout/calculator_popup_item_0", R.layout.calculator_popup_item);
      sKeys.put("layout/cancel_booking_sheet_0", R.layout.cancel_booking_sheet);
      sKeys.put("layout/cancel_reason_bottom_sheet_0", R.layout.cancel_reason_bottom_sheet);
      sKeys.put("layout/cancel_reason_item_0", R.layout.cancel_reason_item);
      sKeys.put("layout/card_animation_layout_0", R.layout.card_animation_layout);
      sKeys.put("layout/card_custom_tab_layout_0", R.layout.card_custom_tab_layout);
      sKeys.put("layout/card_detail_image_item_0", R.layout.card_detail_image_item);
      sKeys.put("layout/card_landing_benefit_points_0", R.layout.card_landing_benefit_points);
      sKeys.put("layout/card_landing_benefit_sheet_inner_item_0", R.layout.card_landing_benefit_sheet_inner_item);
      sKeys.put("layout/card_landing_benefits_item_0", R.layout.card_landing_benefits_item);
      sKeys.put("layout/card_landing_benefits_sheet_item_0", R.layout.card_landing_benefits_sheet_item);
      sKeys.put("layout/card_landing_charges_sheet_item_0", R.layout.card_landing_charges_sheet_item);
      sKeys.put("layout/card_landing_dynamic_height_sheet_0", R.layout.card_landing_dynamic_height_sheet);
      sKeys.put("layout/card_landing_faq_0", R.layout.card_landing_faq);
      sKeys.put("layout/card_landing_faq_item_0", R.layout.card_landing_faq_item);
      sKeys.put("layout/card_landing_fixed_height_sheet_0", R.layout.card_landing_fixed_height_sheet);
      sKeys.put("layout/card_landing_fragment_0", R.layout.card_landing_fragment);
      sKeys.put("layout/card_landing_header_0", R.layout.card_landing_header);
      sKeys.put("layout/card_landing_item_0", R.layout.card_landing_item);
      sKeys.put("layout/card_landing_saving_seekbar_item_0", R.layout.card_landing_saving_seekbar_item);
      sKeys.put("layout/card_landing_savings_cal_0", R.layout.card_landing_savings_cal);
      sKeys.put("layout/card_landing_savings_calculator_0", R.layout.card_landing_savings_calculator);
      sKeys.put("layout/card_landing_sheet_item_0", R.layout.card_landing_sheet_item);
      sKeys.put("layout/card_landing_single_image_0", R.layout.card_landing_single_image);
      sKeys.put("layout/card_landing_slider_image_0", R.layout.card_landing_slider_image);
      sKeys.put("layout/card_landing_slider_image_item_0", R.layout.card_landing_slider_image_item);
      sKeys.put("layout/card_landing_tnc_bottom_sheet_0", R.layout.card_landing_tnc_bottom_sheet);
      sKeys.put("layout/card_landing_toolbar_0", R.layout.card_landing_toolbar);
      sKeys.put("layout/card_pager_option_benefit_item_0", R.layout.card_pager_option_benefit_item);
      sKeys.put("layout/card_point_items_0", R.layout.card_point_items);
      sKeys.put("layout/card_rest_listing_item_0", R.layout.card_rest_listing_item);
      sKeys.put("layout/card_saving_details_0", R.layout.card_saving_details);
      sKeys.put("layout/card_tier_layout_0", R.layout.card_tier_layout);
      sKeys.put("layout/card_user_benefits_sheet_item_0", R.layout.card_user_benefits_sheet_item);
      sKeys.put("layout/card_user_prime_item_0", R.layout.card_user_prime_item);
      sKeys.put("layout/card_user_welcome_sheet_0", R.layout.card_user_welcome_sheet);
      sKeys.put("layout/card_user_welcome_sheet_item_0", R.layout.card_user_welcome_sheet_item);
      sKeys.put("layout/cards_tab_layout_0", R.layout.cards_tab_layout);
      sKeys.put("layout/cart_coupons_sold_out_0", R.layout.cart_coupons_sold_out);
      sKeys.put("layout/chain_header_0", R.layout.chain_header);
      sKeys.put("layout/chain_list_item_0", R.layout.chain_list_item);
      sKeys.put("layout/chain_location_bottom_sheet_0", R.layout.chain_location_bottom_sheet);
      sKeys.put("layout/chain_location_header_0", R.layout.chain_location_header);
      sKeys.put("layout/chain_location_item_0", R.layout.chain_location_item);
      sKeys.put("layout/chain_promotional_item_0", R.layout.chain_promotional_item);
      sKeys.put("layout/check_offer_bottom_sheet_0", R.layout.check_offer_bottom_sheet);
      sKeys.put("layout/checkout_cny_qsr_bottom_view_0", R.layout.checkout_cny_qsr_bottom_view);
      sKeys.put("layout/citi_constarint_toolbar_0", R.layout.citi_constarint_toolbar);
      sKeys.put("layout/city_item_view_0", R.layout.city_item_view);
      sKeys.put("layout/claimed_section_0", R.layout.claimed_section);
      sKeys.put("layout/common_claimed_items_0", R.layout.common_claimed_items);
      sKeys.put("layout/contact_details_sharing_consent_layout_0", R.layout.contact_details_sharing_consent_layout);
      sKeys.put("layout/contact_details_view_0", R.layout.contact_details_view);
      sKeys.put("layout/contacts_item_0", R.layout.contacts_item);
      sKeys.put("layout/contacts_toolbar_0", R.layout.contacts_toolbar);
      sKeys.put("layout/country_selection_fragment_0", R.layout.country_selection_fragment);
      sKeys.put("layout/country_selection_view_0", R.layout.country_selection_view);
      sKeys.put("layout/country_spinner_view_0", R.layout.country_spinner_view);
      sKeys.put("layout/coupon_applied_dialog_0", R.layout.coupon_applied_dialog);
      sKeys.put("layout/coupon_applied_view_0", R.layout.coupon_applied_view);
      sKeys.put("layout/coupon_cart_item_0", R.layout.coupon_cart_item);
      sKeys.put("layout/coupon_cart_summary_item_0", R.layout.coupon_cart_summary_item);
      sKeys.put("layout/coupon_code_bottom_sheet_0", R.layout.coupon_code_bottom_sheet);
      sKeys.put("layout/coupon_detail_bottom_sheet_0", R.layout.coupon_detail_bottom_sheet);
      sKeys.put("layout/coupon_failed_dialog_0", R.layout.coupon_failed_dialog);
      sKeys.put("layout/coupon_item_0", R.layout.coupon_item);
      sKeys.put("layout/coupon_layout_0", R.layout.coupon_layout);
      sKeys.put("layout/coupon_list_point_layout_0", R.layout.coupon_list_point_layout);
      sKeys.put("layout/coupon_offer_item_0", R.layout.coupon_offer_item);
      sKeys.put("layout/coupons_cart_sheet_0", R.layout.coupons_cart_sheet);
      sKeys.put("layout/credit_card_benefits_items_0", R.layout.credit_card_benefits_items);
      sKeys.put("layout/credit_card_brands_view_0", R.layout.credit_card_brands_view);
      sKeys.put("layout/credit_card_eazy_apply_0", R.layout.credit_card_eazy_apply);
      sKeys.put("layout/credit_card_hotel_layout_0", R.layout.credit_card_hotel_layout);
      sKeys.put("layout/credit_card_items_0", R.layout.credit_card_items);
      sKeys.put("layout/credit_card_items_rv_0", R.layout.credit_card_items_rv);
      sKeys.put("layout/credit_card_landing_brands_animation_layout_0", R.layout.credit_card_landing_brands_animation_layout);
      sKeys.put("layout/credit_card_layout_0", R.layout.credit_card_layout);
      sKeys.put("layout/credit_card_select_layout_0", R.layout.credit_card_select_layout);
      sKeys.put("layout/credit_card_total_saving_layout_0", R.layout.credit_card_total_saving_layout);
      sKeys.put("layout/credit_card_verification_layout_0", R.layout.credit_card_verification_layout);
      sKeys.put("layout/custom_rating_row_0", R.layout.custom_rating_row);
      sKeys.put("layout/custom_snack_bar_0", R.layout.custom_snack_bar);
      sKeys.put("layout/custom_tooltip_0", R.layout.custom_tooltip);
      sKeys.put("layout/customer_review_0", R.layout.customer_review);
      sKeys.put("layout/date_meal_period_selector_dialog_layout_0", R.layout.date_meal_period_selector_dialog_layout);
      sKeys.put("layout/date_slot_pax_item_0", R.layout.date_slot_pax_item);
      sKeys.put("layout/deal_benefit_item_0", R.layout.deal_benefit_item);
      sKeys.put("layout/deal_image_tag_0", R.layout.deal_image_tag);
      sKeys.put("layout/deal_info_section_item_0", R.layout.deal_info_section_item);
      sKeys.put("layout/deal_list_0", R.layout.deal_list);
      sKeys.put("layout/deal_row_0", R.layout.deal_row);
      sKeys.put("layout/deal_tag_0", R.layout.deal_tag);
      sKeys.put("layout/deal_tag_bill_calculator_0", R.layout.deal_tag_bill_calculator);
      sKeys.put("layout/deal_view_regular_0", R.layout.deal_view_regular);
      sKeys.put("layout/deals_fragment_0", R.layout.deals_fragment);
      sKeys.put("layout/deals_price_slash_0", R.layout.deals_price_slash);
      sKeys.put("layout/delecte_account_options_bottom_sheet_0", R.layout.delecte_account_options_bottom_sheet);
      sKeys.put("layout/delete_account_confirmation_bottom_sheet_0", R.layout.delete_account_confirmation_bottom_sheet);
      sKeys.put("layout/destination_banner_view_0", R.layout.destination_banner_view);
      sKeys.put("layout/destination_bottom_sheet_0", R.layout.destination_bottom_sheet);
      sKeys.put("layout/detail_cuisine_item_0", R.layout.detail_cuisine_item);
      sKeys.put("layout/detail_timing_item_0", R.layout.detail_timing_item);
      sKeys.put("layout/detail_timing_subitem_0", R.layout.detail_timing_subitem);
      sKeys.put("layout/dialog_cancel_prime_0", R.layout.dialog_cancel_prime);
      sKeys.put("layout/dialog_detail_0", R.layout.dialog_detail);
      sKeys.put("layout/dialog_items_will_removed_0", R.layout.dialog_items_will_removed);
      sKeys.put("layout/dialog_logout_0", R.layout.dialog_logout);
      sKeys.put("layout/dialog_more_than_ten_0", R.layout.dialog_more_than_ten);
      sKeys.put("layout/dialog_passcode_input_0", R.layout.dialog_passcode_input);
      sKeys.put("layout/dot_layout_0", R.layout.dot_layout);
      sKeys.put("layout/eat_out_deal_0", R.layout.eat_out_deal);
      sKeys.put("layout/eatout_deal_item_0", R.layout.eatout_deal_item);
      sKeys.put("layout/eazy_point_filter_holder_0", R.layout.eazy_point_filter_holder);
      sKeys.put("layout/eazy_point_filter_items_0", R.layout.eazy_point_filter_items);
      sKeys.put("layout/eazy_point_history_details_items_0", R.layout.eazy_point_history_details_items);
      sKeys.put("layout/eazy_point_history_items_0", R.layout.eazy_point_history_items);
      sKeys.put("layout/eazy_point_how_redeem_items_0", R.layout.eazy_point_how_redeem_items);
      sKeys.put("layout/eazy_point_offer_details_bottom_sheet_0", R.layout.eazy_point_offer_details_bottom_sheet);
      sKeys.put("layout/eazy_point_tc_bottom_sheet_0", R.layout.eazy_point_tc_bottom_sheet);
      sKeys.put("layout/eazy_point_tc_items_0", R.layout.eazy_point_tc_items);
      sKeys.put("layout/eazy_point_terms_conditions_itms_0", R.layout.eazy_point_terms_conditions_itms);
      sKeys.put("layout/eazy_points_banner_items_0", R.layout.eazy_points_banner_items);
      sKeys.put("layout/eazypoint_pager_toolbar_0", R.layout.eazypoint_pager_toolbar);
      sKeys.put("layout/eazypoints_pager_header_0", R.layout.eazypoints_pager_header);
      sKeys.put("layout/elite_benefit_details_bottom_sheet_0", R.layout.elite_benefit_details_bottom_sheet);
      sKeys.put("layout/elite_benefits_items_0", R.layout.elite_benefits_items);
      sKeys.put("layout/elite_benefits_single_item_0", R.layout.elite_benefits_single_item);
      sKeys.put("layout/email_verification_bottom_sheet_0", R.layout.email_verification_bottom_sheet);
      sKeys.put("layout/empty_0", R.layout.empty);
      sKeys.put("layout/empty_view_0", R.layout.empty_view);
      sKeys.put("layout/error_view_0", R.layout.error_view);
      sKeys.put("layout/event_detail_fragment_0", R.layout.event_detail_fragment);
      sKeys.put("layout/explore_banner_layout_0", R.layout.explore_banner_layout);
      sKeys.put("layout/explore_card_discount_layout_0", R.layout.explore_card_discount_layout);
      sKeys.put("layout/explore_card_discount_view_0", R.layout.explore_card_discount_view);
      sKeys.put("layout/explore_festive_item_layout_0", R.layout.explore_festive_item_layout);
      sKeys.put("layout/explore_image_only_layout_0", R.layout.explore_image_only_layout);
      sKeys.put("layout/explore_image_text_new_item_view_0", R.layout.explore_image_text_new_item_view);
      sKeys.put("layout/explore_info_bottom_sheet_0", R.layout.explore_info_bottom_sheet);
      sKeys.put("layout/explore_item_layout_0", R.layout.explore_item_layout);
      sKeys.put("layout/explore_list_0", R.layout.explore_list);
      sKeys.put("layout/explore_pager_fragment_0", R.layout.explore_pager_fragment);
      sKeys.put("layout/explore_payeazy_bottom_sheet_0", R.layout.explore_payeazy_bottom_sheet);
      sKeys.put("layout/explore_prime_item_0", R.layout.explore_prime_item);
      sKeys.put("layout/explore_restaurant_grid_item_0", R.layout.explore_restaurant_grid_item);
      sKeys.put("layout/explore_restaurant_horizontal_item_0", R.layout.explore_restaurant_horizontal_item);
      sKeys.put("layout/explore_restaurant_horizontal_large_item_0", R.layout.explore_restaurant_horizontal_large_item);
      sKeys.put("layout/explore_restaurant_item_view_0", R.layout.explore_restaurant_item_view);
      sKeys.put("layout/explore_restaurant_view_0", R.layout.explore_restaurant_view);
      sKeys.put("layout/explore_text_icon_item_0", R.layout.explore_text_icon_item);
      sKeys.put("layout/explore_trends_info_bottom_sheet_0", R.layout.explore_trends_info_bottom_sheet);
      sKeys.put("layout/explore_trends_item_layout_0", R.layout.explore_trends_item_layout);
      sKeys.put("layout/explore_trends_viewall_layout_0", R.layout.explore_trends_viewall_layout);
      sKeys.put("layout/famous_for_item_0", R.layout.famous_for_item);
      sKeys.put("layout/faq_item_view_0", R.layout.faq_item_view);
      sKeys.put("layout/faq_main_item_0", R.layout.faq_main_item);
      sKeys.put("layout/faq_prime_items_0", R.layout.faq_prime_items);
      sKeys.put("layout/fast_food_deal_item_0", R.layout.fast_food_deal_item);
      sKeys.put("layout/fast_food_payment_item_0", R.layout.fast_food_payment_item);
      sKeys.put("layout/fastfood_deal_item_new_0", R.layout.fastfood_deal_item_new);
      sKeys.put("layout/fastfood_deal_item_payment_new_0", R.layout.fastfood_deal_item_payment_new);
      sKeys.put("layout/fastfood_deal_payment_item_0", R.layout.fastfood_deal_payment_item);
      sKeys.put("layout/feedback_bottom_sheet_layout_0", R.layout.feedback_bottom_sheet_layout);
      sKeys.put("layout/filter_deal_item_view_0", R.layout.filter_deal_item_view);
      sKeys.put("layout/filter_icon_0", R.layout.filter_icon);
      sKeys.put("layout/filter_listing_bottom_dialog_0", R.layout.filter_listing_bottom_dialog);
      sKeys.put("layout/final_review_item_0", R.layout.final_review_item);
      sKeys.put("layout/footer_sorting_0", R.layout.footer_sorting);
      sKeys.put("layout/frag_payment_options_0", R.layout.frag_payment_options);
      sKeys.put("layout/frag_referral_reward_0", R.layout.frag_referral_reward);
      sKeys.put("layout/frag_restaurant_detail_0", R.layout.frag_restaurant_detail);
      sKeys.put("layout/fragment_activate_gift_card_0", R.layout.fragment_activate_gift_card);
      sKeys.put("layout/fragment_allow_location_0", R.layout.fragment_allow_location);
      sKeys.put("layout/fragment_axis_festive_success_0", R.layout.fragment_axis_festive_success);
      sKeys.put("layout/fragment_booking_detail_0", R.layout.fragment_booking_detail);
      sKeys.put("layout/fragment_booking_listing_0", R.layout.fragment_booking_listing);
      sKeys.put("layout/fragment_citi_promo_0", R.layout.fragment_citi_promo);
      sKeys.put("layout/fragment_claimed_eazy_point_0", R.layout.fragment_claimed_eazy_point);
      sKeys.put("layout/fragment_claimed_offer_0", R.layout.fragment_claimed_offer);
      sKeys.put("layout/fragment_eazy_point_history_0", R.layout.fragment_eazy_point_history);
      sKeys.put("layout/fragment_eazy_points_how_to_0", R.layout.fragment_eazy_points_how_to);
      sKeys.put("layout/fragment_eazy_points_offers_0", R.layout.fragment_eazy_points_offers);
      sKeys.put("layout/fragment_eazy_points_pager_0", R.layout.fragment_eazy_points_pager);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_event_home_0", R.layout.fragment_event_home);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_gallery_view_0", R.layout.fragment_gallery_view);
      sKeys.put("layout/fragment_inactive_deals_0", R.layout.fragment_inactive_deals);
      sKeys.put("layout/fragment_leaderboard_layout_0", R.layout.fragment_leaderboard_layout);
      sKeys.put("layout/fragment_list_0", R.layout.fragment_list);
      sKeys.put("layout/fragment_me_0", R.layout.fragment_me);
      sKeys.put("layout/fragment_new_referral_0", R.layout.fragment_new_referral);
      sKeys.put("layout/fragment_new_restaurant_0", R.layout.fragment_new_restaurant);
      sKeys.put("layout/fragment_pager_trends_0", R.layout.fragment_pager_trends);
      sKeys.put("layout/fragment_past_list_0", R.layout.fragment_past_list);
      sKeys.put("layout/fragment_payeazy_passbook_0", R.layout.fragment_payeazy_passbook);
      sKeys.put("layout/fragment_payment_upi_0", R.layout.fragment_payment_upi);
      sKeys.put("layout/fragment_prime_subscriptions_0", R.layout.fragment_prime_subscriptions);
      sKeys.put("layout/fragment_prime_user_0", R.layout.fragment_prime_user);
      sKeys.put("layout/fragment_rdv_offer_0", R.layout.fragment_rdv_offer);
      sKeys.put("layout/fragment_restaurant_checkout_0", R.layout.fragment_restaurant_checkout);
      sKeys.put("layout/fragment_restaurant_image_0", R.layout.fragment_restaurant_image);
      sKeys.put("layout/fragment_restaurant_image_grid_0", R.layout.fragment_restaurant_image_grid);
      sKeys.put("layout/fragment_restaurant_image_upload_multiple_0", R.layout.fragment_restaurant_image_upload_multiple);
      sKeys.put("layout/fragment_restaurant_offer_bottom_sheet_0", R.layout.fragment_restaurant_offer_bottom_sheet);
      sKeys.put("layout/fragment_restaurant_payment_bottom_sheet_0", R.layout.fragment_restaurant_payment_bottom_sheet);
      sKeys.put("layout/fragment_restaurant_reviews_0", R.layout.fragment_restaurant_reviews);
      sKeys.put("layout/fragment_select_data_pax_sheet_0", R.layout.fragment_select_data_pax_sheet);
      sKeys.put("layout/fragment_share_booking_0", R.layout.fragment_share_booking);
      sKeys.put("layout/fragment_signup_login_0", R.layout.fragment_signup_login);
      sKeys.put("layout/fragment_slot_deal_0", R.layout.fragment_slot_deal);
      sKeys.put("layout/fragment_test_0", R.layout.fragment_test);
      sKeys.put("layout/fragment_trend_detail_0", R.layout.fragment_trend_detail);
      sKeys.put("layout/fragment_upload_bill_0", R.layout.fragment_upload_bill);
      sKeys.put("layout/fragment_voucher_caimed_dialog_0", R.layout.fragment_voucher_caimed_dialog);
      sKeys.put("layout/fragment_wallet_stmt_0", R.layout.fragment_wallet_stmt);
      sKeys.put("layout/fragment_web_view_0", R.layout.fragment_web_view);
      sKeys.put("layout/gallery_item_0", R.layout.gallery_item);
      sKeys.put("layout/gallery_pager_item_view_0", R.layout.gallery_pager_item_view);
      sKeys.put("layout/generic_button_layout_0", R.layout.generic_button_layout);
      sKeys.put("layout/generic_tab_toolbar_0", R.layout.generic_tab_toolbar);
      sKeys.put("layout/get_card_bottom_sheet_0", R.layout.get_card_bottom_sheet);
      sKeys.put("layout/gift_card_item_0", R.layout.gift_card_item);
      sKeys.put("layout/gift_card_view_0", R.layout.gift_card_view);
      sKeys.put("layout/help_bottomsheet_0", R.layout.help_bottomsheet);
      sKeys.put("layout/home_bank_offer_layout_0", R.layout.home_bank_offer_layout);
      sKeys.put("layout/home_booking_details_snackbar_0", R.layout.home_booking_details_snackbar);
      sKeys.put("layout/home_rating_snackbar_0", R.layout.home_rating_snackbar);
      sKeys.put("layout/hotel_offer_bottom_sheet_0", R.layout.hotel_offer_bottom_sheet);
      sKeys.put("layout/how_it_works_0", R.layout.how_it_works);
      sKeys.put("layout/image_item_view_0", R.layout.image_item_view);
      sKeys.put("layout/image_list_empty_layout_0", R.layout.image_list_empty_layout);
      sKeys.put("layout/images_list_fragment_0", R.layout.images_list_fragment);
      sKeys.put("layout/images_pager_fragment_0", R.layout.images_pager_fragment);
      sKeys.put("layout/indigo_blu_chip_user_layout_0", R.layout.indigo_blu_chip_user_layout);
      sKeys.put("layout/indigo_blue_chip_0", R.layout.indigo_blue_chip);
      sKeys.put("layout/indigo_blue_chips_landing_layout_0", R.layout.indigo_blue_chips_landing_layout);
      sKeys.put("layout/indigo_blue_chips_success_layout_0", R.layout.indigo_blue_chips_success_layout);
      sKeys.put("layout/indigo_error_bottom_sheet_0", R.layout.indigo_error_bottom_sheet);
      sKeys.put("layout/inline_signup_login_view_0", R.layout.inline_signup_login_view);
      sKeys.put("layout/inputfield_errorview_0", R.layout.inputfield_errorview);
      sKeys.put("layout/item_amount_0", R.layout.item_amount);
      sKeys.put("layout/item_country_drop_0", R.layout.item_country_drop);
      sKeys.put("layout/item_coupon_codes_0", R.layout.item_coupon_codes);
      sKeys.put("layout/item_deals_inactive_0", R.layout.item_deals_inactive);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_inactive_deals_0", R.layout.item_inactive_deals);
      sKeys.put("layout/item_insider_tips_0", R.layout.item_insider_tips);
      sKeys.put("layout/item_other_deals_0", R.layout.item_other_deals);
      sKeys.put("layout/item_prime_hw_it_wrks_0", R.layout.item_prime_hw_it_wrks);
      sKeys.put("layout/item_rest_payeazy_list_0", R.layout.item_rest_payeazy_list);
      sKeys.put("layout/item_restaurant_list_0", R.layout.item_restaurant_list);
      sKeys.put("layout/item_smart_filter_0", R.layout.item_smart_filter);
      sKeys.put("layout/jet_card_view_0", R.layout.jet_card_view);
      sKeys.put("layout/key_benefits_items_0", R.layout.key_benefits_items);
      sKeys.put("layout/layout_card_landing_new_0", R.layout.layout_card_landing_new);
      sKeys.put("layout/layout_card_user_landing_new_0", R.layout.layout_card_user_landing_new);
      sKeys.put("layout/layout_location_text_view_0", R.layout.layout_location_text_view);
      sKeys.put("layout/layout_nearby_no_location_0", R.layout.layout_nearby_no_location);
      sKeys.put("layout/leaderboard_listing_frag_0", R.layout.leaderboard_listing_frag);
      sKeys.put("layout/leaderboard_restaurant_item_0", R.layout.leaderboard_restaurant_item);
      sKeys.put("layout/leaderboard_server_item_0", R.layout.leaderboard_server_item);
      sKeys.put("layout/list_layout_0", R.layout.list_layout);
      sKeys.put("layout/listing_banner_items_0", R.layout.listing_banner_items);
      sKeys.put("layout/listing_image_item_0", R.layout.listing_image_item);
      sKeys.put("layout/loader_button_0", R.layout.loader_button);
      sKeys.put("layout/loader_deal_item_0", R.layout.loader_deal_item);
      sKeys.put("layout/location_suggestion_bottom_sheet_0", R.layout.location_suggestion_bottom_sheet);
      sKeys.put("layout/main_loader_0", R.layout.main_loader);
      sKeys.put("layout/materialization_bottom_sheet_0", R.layout.materialization_bottom_sheet);
      sKeys.put("layout/meal_period_tutorial_0", R.layout.meal_period_tutorial);
      sKeys.put("layout/menu_layout_0", R.layout.menu_layout);
      sKeys.put("layout/missed_savings_details_layout_0", R.layout.missed_savings_details_layout);
      sKeys.put("layout/modify_booking_sheet_0", R.layout.modify_booking_sheet);
      sKeys.put("layout/money_back_view_0", R.layout.money_back_view);
      sKeys.put("layout/monthly_saving_0", R.layout.monthly_saving);
      sKeys.put("layout/multi_qsr_tnc_item_0", R.layout.multi_qsr_tnc_item);
      sKeys.put("layout/multiple_claims_fragment_0", R.layout.multiple_claims_fragment);
      sKeys.put("layout/my_prime_banner_layout_0", R.layout.my_prime_banner_layout);
      sKeys.put("layout/my_prime_benefits_item_layout_0", R.layout.my_prime_benefits_item_layout);
      sKeys.put("layout/my_prime_details_layout_0", R.layout.my_prime_details_layout);
      sKeys.put("layout/my_prime_faq_item_0", R.layout.my_prime_faq_item);
      sKeys.put("layout/my_prime_faq_layout_0", R.layout.my_prime_faq_layout);
      sKeys.put("layout/my_prime_partners_item_0", R.layout.my_prime_partners_item);
      sKeys.put("layout/my_prime_partners_layout_0", R.layout.my_prime_partners_layout);
      sKeys.put("layout/my_prime_refer_layout_0", R.layout.my_prime_refer_layout);
      sKeys.put("layout/my_prime_savings_bottom_sheet_0", R.layout.my_prime_savings_bottom_sheet);
      sKeys.put("layout/my_prime_time_layout_0", R.layout.my_prime_time_layout);
      sKeys.put("layout/my_rewards_layout_0", R.layout.my_rewards_layout);
      sKeys.put("layout/near_by_hub_item_0", R.layout.near_by_hub_item);
      sKeys.put("layout/near_by_restaurant_item_0", R.layout.near_by_restaurant_item);
      sKeys.put("layout/new_card_user_reward_item_0", R.layout.new_card_user_reward_item);
      sKeys.put("layout/new_chain_outlet_items_0", R.layout.new_chain_outlet_items);
      sKeys.put("layout/new_edit_profile_fragment_0", R.layout.new_edit_profile_fragment);
      sKeys.put("layout/new_fragment_change_password_0", R.layout.new_fragment_change_password);
      sKeys.put("layout/new_fragment_me_0", R.layout.new_fragment_me);
      sKeys.put("layout/new_fragment_select_city_0", R.layout.new_fragment_select_city);
      sKeys.put("layout/new_header_banner_listing_0", R.layout.new_header_banner_listing);
      sKeys.put("layout/new_item_restaurant_list_0", R.layout.new_item_restaurant_list);
      sKeys.put("layout/new_item_search_view_0", R.layout.new_item_search_view);
      sKeys.put("layout/new_item_smart_filter_0", R.layout.new_item_smart_filter);
      sKeys.put("layout/new_list_filter_items_0", R.layout.new_list_filter_items);
      sKeys.put("layout/new_list_filter_value_items_0", R.layout.new_list_filter_value_items);
      sKeys.put("layout/new_payeazy_fragment_0", R.layout.new_payeazy_fragment);
      sKeys.put("layout/new_prime_restaurant_items_0", R.layout.new_prime_restaurant_items);
      sKeys.put("layout/new_profile_layout_0", R.layout.new_profile_layout);
      sKeys.put("layout/new_profile_toolbar_0", R.layout.new_profile_toolbar);
      sKeys.put("layout/new_profile_toolbar_shot_0", R.layout.new_profile_toolbar_shot);
      sKeys.put("layout/new_search_location_item_0", R.layout.new_search_location_item);
      sKeys.put("layout/new_tag_listing_items_0", R.layout.new_tag_listing_items);
      sKeys.put("layout/new_toolbar_chain_restaurant_0", R.layout.new_toolbar_chain_restaurant);
      sKeys.put("layout/new_toolbar_restaurant_0", R.layout.new_toolbar_restaurant);
      sKeys.put("layout/new_upload_bills_layout_0", R.layout.new_upload_bills_layout);
      sKeys.put("layout/no_events_bottom_sheet_0", R.layout.no_events_bottom_sheet);
      sKeys.put("layout/no_search_result_view_0", R.layout.no_search_result_view);
      sKeys.put("layout/not_bookable_deal_layout_0", R.layout.not_bookable_deal_layout);
      sKeys.put("layout/not_show_booking_bottom_sheet_0", R.layout.not_show_booking_bottom_sheet);
      sKeys.put("layout/not_show_reason_item_0", R.layout.not_show_reason_item);
      sKeys.put("layout/offer_bottom_sheet_0", R.layout.offer_bottom_sheet);
      sKeys.put("layout/offer_floating_item_0", R.layout.offer_floating_item);
      sKeys.put("layout/onboarding_fragment_0", R.layout.onboarding_fragment);
      sKeys.put("layout/only_banner_bottomsheet_0", R.layout.only_banner_bottomsheet);
      sKeys.put("layout/order_status_layout_0", R.layout.order_status_layout);
      sKeys.put("layout/other_deals_layout_0", R.layout.other_deals_layout);
      sKeys.put("layout/otpview_layout_0", R.layout.otpview_layout);
      sKeys.put("layout/overlay_dummy_toolbar_0", R.layout.overlay_dummy_toolbar);
      sKeys.put("layout/pagging_footer_view_0", R.layout.pagging_footer_view);
      sKeys.put("layout/paging_horizontal_view_0", R.layout.paging_horizontal_view);
      sKeys.put("layout/pan_detail_layout_0", R.layout.pan_detail_layout);
      sKeys.put("layout/parent_search_recyclerview_items_0", R.layout.parent_search_recyclerview_items);
      sKeys.put("layout/partner_coupon_item_0", R.layout.partner_coupon_item);
      sKeys.put("layout/partner_reward_category_item_0", R.layout.partner_reward_category_item);
      sKeys.put("layout/partner_selection_item_0", R.layout.partner_selection_item);
      sKeys.put("layout/partner_success_added_dialog_0", R.layout.partner_success_added_dialog);
      sKeys.put("layout/paxchooser_0", R.layout.paxchooser);
      sKeys.put("layout/payeazy_booking_detail_0", R.layout.payeazy_booking_detail);
      sKeys.put("layout/payeazy_details_saved_amount_item_0", R.layout.payeazy_details_saved_amount_item);
      sKeys.put("layout/payeazy_error_dialog_layout_0", R.layout.payeazy_error_dialog_layout);
      sKeys.put("layout/payeazy_failed_dialog_0", R.layout.payeazy_failed_dialog);
      sKeys.put("layout/payeazy_how_to_use_item_0", R.layout.payeazy_how_to_use_item);
      sKeys.put("layout/payeazy_landing_fragment_0", R.layout.payeazy_landing_fragment);
      sKeys.put("layout/payeazy_offer_item_layout_0", R.layout.payeazy_offer_item_layout);
      sKeys.put("layout/payeazy_offer_item_view_0", R.layout.payeazy_offer_item_view);
      sKeys.put("layout/payeazy_other_charges_item_0", R.layout.payeazy_other_charges_item);
      sKeys.put("layout/payeazy_passbook_empty_0", R.layout.payeazy_passbook_empty);
      sKeys.put("layout/payeazy_passbook_view_0", R.layout.payeazy_passbook_view);
      sKeys.put("layout/payeazy_summary_new_0", R.layout.payeazy_summary_new);
      sKeys.put("layout/payeazy_summary_new_layout_0", R.layout.payeazy_summary_new_layout);
      sKeys.put("layout/payeazy_total_saving_0", R.layout.payeazy_total_saving);
      sKeys.put("layout/payeazy_total_saving_item_0", R.layout.payeazy_total_saving_item);
      sKeys.put("layout/payeazy_trans_details_layout_0", R.layout.payeazy_trans_details_layout);
      sKeys.put("layout/payeazy_trans_details_layout_new_0", R.layout.payeazy_trans_details_layout_new);
      sKeys.put("layout/payeazy_trans_success_layout_0", R.layout.payeazy_trans_success_layout);
      sKeys.put("layout/payeazy_transaction_details_popup_0", R.layout.payeazy_transaction_details_popup);
      sKeys.put("layout/payeazy_tx_bill_item_0", R.layout.payeazy_tx_bill_item);
      sKeys.put("layout/payeazy_tx_item_0", R.layout.payeazy_tx_item);
      sKeys.put("layout/payeazy_tx_offer_item_0", R.layout.payeazy_tx_offer_item);
      sKeys.put("layout/payment_deals_item_0", R.layout.payment_deals_item);
      sKeys.put("layout/payment_details_layout_layout_0", R.layout.payment_details_layout_layout);
      sKeys.put("layout/payment_failure_bottom_sheet_0", R.layout.payment_failure_bottom_sheet);
      sKeys.put("layout/payment_mode_horizontal_item_0", R.layout.payment_mode_horizontal_item);
      sKeys.put("layout/payment_mode_row_item_0", R.layout.payment_mode_row_item);
      sKeys.put("layout/payment_offer_card_layout_0", R.layout.payment_offer_card_layout);
      sKeys.put("layout/payment_offer_card_layout_variation2_0", R.layout.payment_offer_card_layout_variation2);
      sKeys.put("layout/payment_offer_item_ui_0", R.layout.payment_offer_item_ui);
      sKeys.put("layout/payment_option_sheet_0", R.layout.payment_option_sheet);
      sKeys.put("layout/payment_other_item_0", R.layout.payment_other_item);
      sKeys.put("layout/payment_success_fragment_0", R.layout.payment_success_fragment);
      sKeys.put("layout/permission_fragment_0", R.layout.permission_fragment);
      sKeys.put("layout/permission_item_0", R.layout.permission_item);
      sKeys.put("layout/points_summary_sheet_0", R.layout.points_summary_sheet);
      sKeys.put("layout/popup_layout_0", R.layout.popup_layout);
      sKeys.put("layout/prepaid_snackbar_layout_0", R.layout.prepaid_snackbar_layout);
      sKeys.put("layout/prime_activation_header_0", R.layout.prime_activation_header);
      sKeys.put("layout/prime_activation_toolbar_0", R.layout.prime_activation_toolbar);
      sKeys.put("layout/prime_benefits_items_0", R.layout.prime_benefits_items);
      sKeys.put("layout/prime_benefits_rl_0", R.layout.prime_benefits_rl);
      sKeys.put("layout/prime_deal_layout_0", R.layout.prime_deal_layout);
      sKeys.put("layout/prime_dialog_item_ui_0", R.layout.prime_dialog_item_ui);
      sKeys.put("layout/prime_expired_sheet_0", R.layout.prime_expired_sheet);
      sKeys.put("layout/prime_expiring_section_0", R.layout.prime_expiring_section);
      sKeys.put("layout/prime_faq_item_0", R.layout.prime_faq_item);
      sKeys.put("layout/prime_hotels_benefits_items_0", R.layout.prime_hotels_benefits_items);
      sKeys.put("layout/prime_landing_toolbar_0", R.layout.prime_landing_toolbar);
      sKeys.put("layout/prime_plan_bottom_sheet_0", R.layout.prime_plan_bottom_sheet);
      sKeys.put("layout/prime_plan_dialog_fragment_0", R.layout.prime_plan_dialog_fragment);
      sKeys.put("layout/prime_plan_footer_0", R.layout.prime_plan_footer);
      sKeys.put("layout/prime_plan_header_0", R.layout.prime_plan_header);
      sKeys.put("layout/prime_plan_rv_item_0", R.layout.prime_plan_rv_item);
      sKeys.put("layout/prime_plan_rv_list_item_0", R.layout.prime_plan_rv_list_item);
      sKeys.put("layout/prime_purchase_loader_screen_0", R.layout.prime_purchase_loader_screen);
      sKeys.put("layout/prime_renew_banner_0", R.layout.prime_renew_banner);
      sKeys.put("layout/prime_renewal_bottom_sheet_0", R.layout.prime_renewal_bottom_sheet);
      sKeys.put("layout/prime_renewal_layout_0", R.layout.prime_renewal_layout);
      sKeys.put("layout/prime_restaurant_and_filter_rl_0", R.layout.prime_restaurant_and_filter_rl);
      sKeys.put("layout/prime_sale_bottom_sheet_0", R.layout.prime_sale_bottom_sheet);
      sKeys.put("layout/prime_saving_restaurants_layout_0", R.layout.prime_saving_restaurants_layout);
      sKeys.put("layout/prime_savings_layout_0", R.layout.prime_savings_layout);
      sKeys.put("layout/prime_success_dialog_layout_0", R.layout.prime_success_dialog_layout);
      sKeys.put("layout/primetoolbar_0", R.layout.primetoolbar);
      sKeys.put("layout/prize_claim_fragment_0", R.layout.prize_claim_fragment);
      sKeys.put("layout/prize_tnc_layout_0", R.layout.prize_tnc_layout);
      sKeys.put("layout/profile_collapsible_header_0", R.layout.profile_collapsible_header);
      sKeys.put("layout/profile_extra_items_0", R.layout.profile_extra_items);
      sKeys.put("layout/profile_feedback_section_0", R.layout.profile_feedback_section);
      sKeys.put("layout/profile_prime_layout_0", R.layout.profile_prime_layout);
      sKeys.put("layout/profile_saving_list_0", R.layout.profile_saving_list);
      sKeys.put("layout/rating_item_view_0", R.layout.rating_item_view);
      sKeys.put("layout/rdv_menu_item_0", R.layout.rdv_menu_item);
      sKeys.put("layout/rdv_offer_item_0", R.layout.rdv_offer_item);
      sKeys.put("layout/recommended_coupon_view_0", R.layout.recommended_coupon_view);
      sKeys.put("layout/recommended_dishes_0", R.layout.recommended_dishes);
      sKeys.put("layout/redemption_items_0", R.layout.redemption_items);
      sKeys.put("layout/redemption_option_bottom_sheet_0", R.layout.redemption_option_bottom_sheet);
      sKeys.put("layout/redemption_point_items_0", R.layout.redemption_point_items);
      sKeys.put("layout/referral_details_sheet_0", R.layout.referral_details_sheet);
      sKeys.put("layout/referral_reward_header_item_0", R.layout.referral_reward_header_item);
      sKeys.put("layout/referral_reward_item_0", R.layout.referral_reward_item);
      sKeys.put("layout/referral_sheet_layout_0", R.layout.referral_sheet_layout);
      sKeys.put("layout/referral_toolbar_0", R.layout.referral_toolbar);
      sKeys.put("layout/register_fragment_0", R.layout.register_fragment);
      sKeys.put("layout/report_bottom_sheet_layout_0", R.layout.report_bottom_sheet_layout);
      sKeys.put("layout/res_detail_rating_0", R.layout.res_detail_rating);
      sKeys.put("layout/rest_detail_food_trends_0", R.layout.rest_detail_food_trends);
      sKeys.put("layout/rest_sample_bill_0", R.layout.rest_sample_bill);
      sKeys.put("layout/restaurant_banner_item_0", R.layout.restaurant_banner_item);
      sKeys.put("layout/restaurant_detail_be_prime_sheet_0", R.layout.restaurant_detail_be_prime_sheet);
      sKeys.put("layout/restaurant_detail_gallery_view_0", R.layout.restaurant_detail_gallery_view);
      sKeys.put("layout/restaurant_detail_indicator_0", R.layout.restaurant_detail_indicator);
      sKeys.put("layout/restaurant_detail_toolbar_0", R.layout.restaurant_detail_toolbar);
      sKeys.put("layout/restaurant_details_deal_header_0", R.layout.restaurant_details_deal_header);
      sKeys.put("layout/restaurant_info_sub_0", R.layout.restaurant_info_sub);
      sKeys.put("layout/restaurant_listing_banner_0", R.layout.restaurant_listing_banner);
      sKeys.put("layout/restaurant_listing_empty_view_0", R.layout.restaurant_listing_empty_view);
      sKeys.put("layout/restaurant_near_item_view_0", R.layout.restaurant_near_item_view);
      sKeys.put("layout/restaurant_offer_item_0", R.layout.restaurant_offer_item);
      sKeys.put("layout/restaurant_payment_offer_layout_0", R.layout.restaurant_payment_offer_layout);
      sKeys.put("layout/restaurant_review_item_0", R.layout.restaurant_review_item);
      sKeys.put("layout/restaurant_toolbar_0", R.layout.restaurant_toolbar);
      sKeys.put("layout/restaurant_user_image_view_0", R.layout.restaurant_user_image_view);
      sKeys.put("layout/restaurants_deal_item_0", R.layout.restaurants_deal_item);
      sKeys.put("layout/restaurants_deal_view_all_0", R.layout.restaurants_deal_view_all);
      sKeys.put("layout/restaurants_detail_deal_item_0", R.layout.restaurants_detail_deal_item);
      sKeys.put("layout/review_autocomplete_item_0", R.layout.review_autocomplete_item);
      sKeys.put("layout/review_dialog_0", R.layout.review_dialog);
      sKeys.put("layout/review_filter_item_0", R.layout.review_filter_item);
      sKeys.put("layout/review_header_0", R.layout.review_header);
      sKeys.put("layout/review_list_frag_0", R.layout.review_list_frag);
      sKeys.put("layout/review_list_header_0", R.layout.review_list_header);
      sKeys.put("layout/review_list_item_0", R.layout.review_list_item);
      sKeys.put("layout/review_listing_item_view_0", R.layout.review_listing_item_view);
      sKeys.put("layout/review_pager_fragment_0", R.layout.review_pager_fragment);
      sKeys.put("layout/review_question_input_0", R.layout.review_question_input);
      sKeys.put("layout/review_question_list_0", R.layout.review_question_list);
      sKeys.put("layout/review_question_star_0", R.layout.review_question_star);
      sKeys.put("layout/review_rest_details_card_0", R.layout.review_rest_details_card);
      sKeys.put("layout/review_skip_dialog_0", R.layout.review_skip_dialog);
      sKeys.put("layout/review_thanks_page_0", R.layout.review_thanks_page);
      sKeys.put("layout/review_upload_image_fragment_0", R.layout.review_upload_image_fragment);
      sKeys.put("layout/review_upload_image_header_0", R.layout.review_upload_image_header);
      sKeys.put("layout/reward_item_layout_0", R.layout.reward_item_layout);
      sKeys.put("layout/sample_bill_0", R.layout.sample_bill);
      sKeys.put("layout/saving_tnc_item_0", R.layout.saving_tnc_item);
      sKeys.put("layout/saving_tnc_title_0", R.layout.saving_tnc_title);
      sKeys.put("layout/search_item_view_0", R.layout.search_item_view);
      sKeys.put("layout/search_layout_0", R.layout.search_layout);
      sKeys.put("layout/search_restaurant_item_variant1_0", R.layout.search_restaurant_item_variant1);
      sKeys.put("layout/search_restaurant_item_variant2_0", R.layout.search_restaurant_item_variant2);
      sKeys.put("layout/select_retaurant_offer_item_0", R.layout.select_retaurant_offer_item);
      sKeys.put("layout/selected_contacts_sheet_0", R.layout.selected_contacts_sheet);
      sKeys.put("layout/selected_filter_items_0", R.layout.selected_filter_items);
      sKeys.put("layout/selected_name_layout_0", R.layout.selected_name_layout);
      sKeys.put("layout/selected_partner_view_0", R.layout.selected_partner_view);
      sKeys.put("layout/settings_layout_0", R.layout.settings_layout);
      sKeys.put("layout/show_case_view_button_0", R.layout.show_case_view_button);
      sKeys.put("layout/similar_listing_item_view_0", R.layout.similar_listing_item_view);
      sKeys.put("layout/slider_image_layout_0", R.layout.slider_image_layout);
      sKeys.put("layout/slot_alert_bottom_sheet_0", R.layout.slot_alert_bottom_sheet);
      sKeys.put("layout/snackbar_layout_0", R.layout.snackbar_layout);
      sKeys.put("layout/snackbar_walkin_0", R.layout.snackbar_walkin);
      sKeys.put("layout/sort_icon_0", R.layout.sort_icon);
      sKeys.put("layout/sort_restaurant_layout_0", R.layout.sort_restaurant_layout);
      sKeys.put("layout/spin_prize_fragment_0", R.layout.spin_prize_fragment);
      sKeys.put("layout/spin_wheel_fragment_0", R.layout.spin_wheel_fragment);
      sKeys.put("layout/splash_activity_0", R.layout.splash_activity);
      sKeys.put("layout/suggest_restaurant_bottom_sheet_0", R.layout.suggest_restaurant_bottom_sheet);
      sKeys.put("layout/suggested_restaurant_item_0", R.layout.suggested_restaurant_item);
      sKeys.put("layout/summary_amount_calc_layout_0", R.layout.summary_amount_calc_layout);
      sKeys.put("layout/summary_apply_coupon_0", R.layout.summary_apply_coupon);
      sKeys.put("layout/summary_coupon_purchase_layout_0", R.layout.summary_coupon_purchase_layout);
      sKeys.put("layout/summary_rest_deal_layout_0", R.layout.summary_rest_deal_layout);
      sKeys.put("layout/summary_rest_info_layout_0", R.layout.summary_rest_info_layout);
      sKeys.put("layout/summary_rest_voucher_layout_0", R.layout.summary_rest_voucher_layout);
      sKeys.put("layout/summary_saving_prime_sale_0", R.layout.summary_saving_prime_sale);
      sKeys.put("layout/summary_savings_layout_0", R.layout.summary_savings_layout);
      sKeys.put("layout/summary_tnc_layout_0", R.layout.summary_tnc_layout);
      sKeys.put("layout/tablayout_timing_item_0", R.layout.tablayout_timing_item);
      sKeys.put("layout/table_booking_fragment_0", R.layout.table_booking_fragment);
      sKeys.put("layout/tag_item_view_0", R.layout.tag_item_view);
      sKeys.put("layout/tags_row_0", R.layout.tags_row);
      sKeys.put("layout/tier_benefit_list_item_0", R.layout.tier_benefit_list_item);
      sKeys.put("layout/tier_info_bottom_sheet_0", R.layout.tier_info_bottom_sheet);
      sKeys.put("layout/time_slot_view_0", R.layout.time_slot_view);
      sKeys.put("layout/timing_bottomsheet_0", R.layout.timing_bottomsheet);
      sKeys.put("layout/tip_bottom_sheet_0", R.layout.tip_bottom_sheet);
      sKeys.put("layout/tnc_bottom_sheet_black_0", R.layout.tnc_bottom_sheet_black);
      sKeys.put("layout/tnc_layout_0", R.layout.tnc_layout);
      sKeys.put("layout/tnc_web_view_bottom_sheet_0", R.layout.tnc_web_view_bottom_sheet);
      sKeys.put("layout/toolbar_restaurant_list_0", R.layout.toolbar_restaurant_list);
      sKeys.put("layout/top_recent_item_search_0", R.layout.top_recent_item_search);
      sKeys.put("layout/top_restaurant_view_0", R.layout.top_restaurant_view);
      sKeys.put("layout/transaction_detail_card_0", R.layout.transaction_detail_card);
      sKeys.put("layout/trend_item_view_0", R.layout.trend_item_view);
      sKeys.put("layout/unlock_eazy_point_0", R.layout.unlock_eazy_point);
      sKeys.put("layout/upcoming_booking_item_0", R.layout.upcoming_booking_item);
      sKeys.put("layout/upcoming_booking_new_item_0", R.layout.upcoming_booking_new_item);
      sKeys.put("layout/update_details_sheet_0", R.layout.update_details_sheet);
      sKeys.put("layout/update_info_fragment_0", R.layout.update_info_fragment);
      sKeys.put("layout/update_info_list_item_0", R.layout.update_info_list_item);
      sKeys.put("layout/update_view_0", R.layout.update_view);
      sKeys.put("layout/upgrade_plan_layout_0", R.layout.upgrade_plan_layout);
      sKeys.put("layout/upload_bill_item_0", R.layout.upload_bill_item);
      sKeys.put("layout/upload_bill_layout_0", R.layout.upload_bill_layout);
      sKeys.put("layout/upload_photo_dialog_0", R.layout.upload_photo_dialog);
      sKeys.put("layout/uploaded_images_item_0", R.layout.uploaded_images_item);
      sKeys.put("layout/user_detail_view_0", R.layout.user_detail_view);
      sKeys.put("layout/validate_offer_bottom_sheet_0", R.layout.validate_offer_bottom_sheet);
      sKeys.put("layout/voucher_detail_layout_0", R.layout.voucher_detail_layout);
      sKeys.put("layout/voucher_item_0", R.layout.voucher_item);
      sKeys.put("layout/voucher_layout_item_0", R.layout.voucher_layout_item);
      sKeys.put("layout/voucher_tnc_0", R.layout.voucher_tnc);
      sKeys.put("layout/voucher_tnc_bottom_sheet_0", R.layout.voucher_tnc_bottom_sheet);
      sKeys.put("layout/walkin_info_layout_0", R.layout.walkin_info_layout);
      sKeys.put("layout/walkin_offer_layout_0", R.layout.walkin_offer_layout);
      sKeys.put("layout/winning_item_row_0", R.layout.winning_item_row);
      sKeys.put("layout/without_login_profile_0", R.layout.without_login_profile);
      sKeys.put("layout/fragment_special_request_0", R.layout.fragment_special_request);
      sKeys.put("layout/fragment_home_upload_bill_0", R.layout.fragment_home_upload_bill);
      sKeys.put("layout/animation_fragment_layout_0", R.layout.animation_fragment_layout);
      sKeys.put("layout/fragment_deal_detail_0", R.layout.fragment_deal_detail);
      sKeys.put("layout/fragment_promotions_0", R.layout.fragment_promotions);
    }
  }
}
