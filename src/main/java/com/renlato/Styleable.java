package com.renlato;

/**
 * The custom views' attribute sets under the name their code reads them by; each entry is the
 * matching R.styleable entry that aapt generates from res/values/attrs.xml.
 */
public final class Styleable {

    public static final int[] AutoViewPager = R.styleable.AutoViewPager;
    public static final int AutoViewPager_indeterminate = R.styleable.AutoViewPager_indeterminate;
    public static final int AutoViewPager_autoScroll = R.styleable.AutoViewPager_autoScroll;
    public static final int AutoViewPager_duration = R.styleable.AutoViewPager_duration;
    public static final int AutoViewPager_speed = R.styleable.AutoViewPager_speed;
    public static final int[] CountrySelectionViewOptions = R.styleable.CountrySelectionViewOptions;
    public static final int[] CustomBackground = R.styleable.CustomBackground;
    public static final int[] CustomBorderView = R.styleable.CustomBorderView;
    public static final int[] CustomPager = R.styleable.CustomPager;
    public static final int[] CustomTicketView = R.styleable.CustomTicketView;
    public static final int[] DateAndTimeView = R.styleable.DateAndTimeView;
    public static final int[] DotsIndicator = R.styleable.DotsIndicator;
    public static final int[] LinearPageIndicator = R.styleable.LinearPageIndicator;
    public static final int[] PagerIndicatorView = R.styleable.PagerIndicatorView;
    public static final int[] ToolTip = R.styleable.ToolTip;
    public static final int[] TypefacedView = R.styleable.TypefacedView;

    private Styleable() {
    }
}
