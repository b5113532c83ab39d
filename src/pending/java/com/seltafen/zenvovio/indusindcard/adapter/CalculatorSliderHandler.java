/*
 * Material Slider change listener. It forwards each value change, together with the captured
 * CalculatorType, CalculatorAdapter and CalculatorViewHolder, to the static
 * CalculatorViewHolder.applySliderValue, and holds no state beyond those three references.
 */
package com.seltafen.zenvovio.indusindcard.adapter;

import com.seltafen.zenvovio.indusindcard.model.CalculatorType;
import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class CalculatorSliderHandler implements BaseOnChangeListener {
    public final CalculatorType calculatorType;
    public final CalculatorAdapter emiCalculator;
    public final CalculatorAdapter.CalculatorViewHolder callbacks;

    public CalculatorSliderHandler(CalculatorType calculatorType, CalculatorAdapter emiCalculator, CalculatorAdapter.CalculatorViewHolder callbacks) {
        this.calculatorType = calculatorType;
        this.emiCalculator = emiCalculator;
        this.callbacks = callbacks;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        handleSliderChange((Slider) slider, value, fromUser);
    }

    /**
     * fromUser passes through unchanged, so applySliderValue can tell a user drag from a value set
     * in code.
     */
    public final void handleSliderChange(Slider slider, float value, boolean fromUser) {
        CalculatorAdapter.CalculatorViewHolder.applySliderValue(calculatorType, emiCalculator, callbacks, slider, value, fromUser);
    }
}
