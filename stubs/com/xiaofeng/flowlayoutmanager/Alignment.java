// Stand-in for the xiaofeng FlowLayoutManager's row alignment (com.xiaofeng.flowlayoutmanager.Alignment),
// which no Maven registry serves.
package com.xiaofeng.flowlayoutmanager;

public enum Alignment {
    LEFT,
    RIGHT,
    CENTER
}
