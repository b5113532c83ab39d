package com.zenvovio.countryselector;

public final class BuildConfig {
}
