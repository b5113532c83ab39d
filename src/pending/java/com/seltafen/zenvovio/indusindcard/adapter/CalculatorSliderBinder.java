/*
 * Material Slider change listener. It forwards each value change, together with the captured
 * CalculatorType, CalculatorAdapter2 and CalculatorViewHolder, to the static
 * CalculatorViewHolder.applySliderValue, and holds no state beyond those three references.
 */
package com.seltafen.zenvovio.indusindcard.adapter;

import com.seltafen.zenvovio.indusindcard.model.CalculatorType;
import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class CalculatorSliderBinder implements BaseOnChangeListener {
    public final CalculatorType calculatorType;
    public final CalculatorAdapter2 loanCalculator;
    public final CalculatorAdapter2.CalculatorViewHolder callbacks;

    public CalculatorSliderBinder(CalculatorType calculatorType, CalculatorAdapter2 loanCalculator, CalculatorAdapter2.CalculatorViewHolder callbacks) {
        this.calculatorType = calculatorType;
        this.loanCalculator = loanCalculator;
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
        CalculatorAdapter2.CalculatorViewHolder.applySliderValue(calculatorType, loanCalculator, callbacks, slider, value, fromUser);
    }
}
