package com.google.android.gms.samples.vision.barcodereader;

public final class BuildConfig {}
