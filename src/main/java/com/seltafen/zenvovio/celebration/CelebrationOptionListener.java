/*
 * Callbacks for picking an option item, closing a screen, and retrying it.
 */
package com.seltafen.zenvovio.celebration;

import com.seltafen.zenvovio.celebration.celebrationoption.model.OptionItem;

public interface CelebrationOptionListener {
    void onOptionSelected(OptionItem option);

    void onClose();

    void onRetry();
}
